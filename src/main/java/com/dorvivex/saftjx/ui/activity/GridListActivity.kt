/*
 * Shows a paged list of people fetched over HTTP for the community of the stored user, with
 * pull-to-refresh and load-more. initData reads the stored user, then initView builds an adapter
 * over the shared list and requests page 1. The refresh listeners request page 1 again or the next
 * page. A result replaces the list on refresh or extends it on load-more, and completion closes
 * the refresh indicators, rolling the page counter back when a load-more delivered nothing.
 */
package com.dorvivex.saftjx.ui.activity

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.GridBean
import com.dorvivex.saftjx.bean.GridPageBean
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.ActivityGridListBinding
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.utils.StringUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.LinkedHashMap

class GridListActivity: BaseActivity() {

    /**
     * Inflating lazily also sets the content view, so the first access to binding is what puts the
     * layout on screen.
     */
    private val binding: ActivityGridListBinding by lazy {
        ActivityGridListBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private var userBean: UserBean? = null

    /**
     * Page index starting at 1, sent as "page"; getGridList moves it before each request.
     */
    private var pageNo = 1

    private val rows = 10

    /**
     * The adapter holds this same list instance, so it is changed in place and never reassigned.
     */
    private var list: MutableList<GridBean> = mutableListOf()
    private var adapter: CommonAdapter<GridBean>? = null

    override fun initBundleData() {}

    override fun initEvent() {
        binding.header.back.setOnClickListener {
            finish()
        }
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getGridList("more")
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                getGridList("fresh")
            }
        })
    }

    override fun initView() {
        binding.header.title.text = "社区网格员"
        binding.load.showContent()
        binding.refresh.setEnableLoadMore(true)
        binding.recycler.itemAnimator = DefaultItemAnimator()
        binding.recycler.layoutManager = LinearLayoutManager(mContext)
        binding.recycler.isNestedScrollingEnabled = false
        adapter = object : CommonAdapter<GridBean>(mContext, R.layout.area_admin_item, list) {
            override fun convert(holder: ViewHolder, bean: GridBean, position: Int) {
                holder.setText(R.id.name, bean.userRealName)
                holder.setText(R.id.phone, bean.telephone)
                holder.setText(R.id.area, "所属网格：" + bean.orgName)
            }
        }
        binding.recycler.adapter = adapter

        // The first page is loaded as a refresh, which resets pageNo and clears the list.
        getGridList("fresh")
    }

    override fun getContentViewId() = R.layout.activity_grid_list

    override fun initData() {
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
    }

    private fun getGridList(type: String) {
        // "fresh" resets to page 1 and "more" advances, e.g. from 3 to 4; any other type resends
        // the current page.
        if ("fresh" == type) {
            pageNo = 1
        } else if ("more" == type) {
            pageNo++
        }

        val params: LinkedHashMap<String, Any> = linkedMapOf()
        params["orgId"] = StringUtils.getNotNullString(userBean?.vcommunity)
        params["page"] = pageNo
        params["rows"] = rows

        LogUtils.e("params : $params")

        val callback = object : ResultCallback<GridPageBean> {
            // Set only by result for this request, so complete can tell whether data arrived.
            private var delivered = false

            override fun result(t: GridPageBean) {
                delivered = true
                // A refresh discards the old rows, while load-more appends, so 10 shown rows plus
                // a page of 10 gives 20.
                if ("fresh" == type) {
                    list.clear()
                }
                list.addAll(t.list)
                adapter?.notifyDataSetChanged()
            }

            override fun complete() {
                // This undoes the increment when a load-more got no result, so a retry asks for
                // the same page: page 4 reverts to 3, and the next load-more requests 4 again.
                if ("more" == type && !delivered) {
                    pageNo--
                }
                finishFresh()
            }
        }

        doHttpWork("volunteer/api/userInfo/queryGridoperator", params, callback)

    }

    /**
     * Both indicators are closed whichever one started the request, since complete does not track
     * which.
     */
    private fun finishFresh() {
        binding.refresh.finishLoadMore()
        binding.refresh.finishRefresh()
    }

}
