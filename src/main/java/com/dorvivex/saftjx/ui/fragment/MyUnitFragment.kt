/*
 * Shows the user's units as a paged list fetched from the server, with pull-to-refresh and
 * load-more. BaseFragment's hooks build the list, read the stored user, wire the refresh layout
 * and start the first fetch. Each fetch posts the user's unit id, page and row count, then passes
 * the parsed page to a callback. A "fresh" fetch returns to page one and replaces the list. A
 * "more" fetch appends, and on failure steps pageNo back. Tapping a row opens MyUnitManActivity
 * for that unit.
 */
package com.dorvivex.saftjx.ui.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.rxLifeScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseFragment
import com.dorvivex.saftjx.bean.MyUnitBean
import com.dorvivex.saftjx.bean.MyUnitPageBean
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.FragmentMyUnitBinding
import com.dorvivex.saftjx.expansion.FragmentBindingDelegate
import com.dorvivex.saftjx.expansion.getHtml
import com.dorvivex.saftjx.expansion.httpErrorHandler
import com.dorvivex.saftjx.expansion.httpFinishHandler
import com.dorvivex.saftjx.expansion.httpStartHandler
import com.dorvivex.saftjx.rxhttp.ResponseParser
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.ui.activity.MyUnitManActivity
import com.dorvivex.saftjx.utils.DensityUtils
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.utils.StringUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class MyUnitFragment : BaseFragment() {

    private val binding by FragmentBindingDelegate(FragmentMyUnitBinding::class.java)

    private var userBean: UserBean? = null

    private var adapter :CommonAdapter<MyUnitBean>? = null

    /**
     * Shared by the refresh listener and getUnitList, and changed before each request goes out, so
     * it names the page being asked for.
     */
    private var pageNo = 1
    private var rows = 200
    /**
     * This same instance backs the adapter, so it is changed in place and then notified; assigning
     * a new list would leave the adapter showing the old one.
     */
    private var list: MutableList<MyUnitBean> = ArrayList()

    override fun getContentView(): View {
        val root = LayoutInflater.from(mContext).inflate(R.layout.fragment_my_unit,null)
        return root
    }

    override fun initView() {
        binding.load.showLoading()
        binding.recycler.itemAnimator = DefaultItemAnimator()
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recycler.layoutManager = layoutManager
        binding.recycler.isNestedScrollingEnabled = false

        adapter = object :
            CommonAdapter<MyUnitBean>(mContext, R.layout.gft_item, list) {
            override fun convert(holder: ViewHolder, bean: MyUnitBean, position: Int) {
                val item = holder.getView<TextView>(R.id.gft_item)
                // For example, name "A" with pnum 12 shows "A(12人)".
                item.text = bean.name + "(" + bean.pnum + "人)"
                item.setPadding(
                    DensityUtils.dp2px(mContext, 20f),
                    DensityUtils.dp2px(mContext, 10f),
                    DensityUtils.dp2px(mContext, 20f),
                    DensityUtils.dp2px(mContext, 10f)
                )
                // The listener holds the bean bound at this position and sends its orgId as
                // "vunit" and its name as "vnature".
                holder.setOnClickListener(R.id.gft_item,{
                    val intent = Intent(mContext, MyUnitManActivity::class.java)
                    intent.putExtra("vunit", bean.orgId)
                    intent.putExtra("vnature", bean.name)
                        mContext.startActivity(intent)
                })
            }

        }

        binding.recycler.adapter = adapter
    }

    override fun initData() {
        // getUnitList reads vunit from this bean, so it must be loaded before the first fetch in
        // initHttpData.
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
    }

    override fun initBundleData() {

    }

    override fun initEvent() {
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNo = 1
                getUnitList("fresh")
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request; fail undoes this, so a retry asks for
                // the same page again.
                pageNo++
                getUnitList("more")
            }

        })
    }
    override fun initHttpData() {
        getUnitList("fresh")
    }



    private fun getUnitList (type: String) {
        if ("fresh" == type) {
            pageNo = 1
        }
        // A LinkedHashMap keeps insertion order, so the log prints unitId, page, rows in that
        // order.
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["unitId"] = StringUtils.getNotNullString(userBean?.vunit)
        params["page"] = pageNo
        params["rows"] = rows

        LogUtils.e("params : $params")

        val callback: ResultCallback<MyUnitPageBean> =
            object : ResultCallback<MyUnitPageBean> {

                override fun result(t: MyUnitPageBean) {
                    if ("fresh" == type) {
                        list.clear()
                        // A first page that is null or empty clears the list and shows the empty
                        // state instead of content.
                        if (t.list.isNullOrEmpty()) {
                            binding.load.showEmpty()
                        } else {
                            list.addAll(t.list!!)
                            binding.load.showContent()
                        }
                        // The count shown is the server's total, whatever one page holds.
                        var totals = 0
                        if (t.list != null) {
                            // count is a string. "35" gives 35. A count that is null or not a
                            // number falls back to the page size, so "abc" with 12 items gives 12.
                            // A null list leaves totals at 0.
                            totals = t.count?.toIntOrNull() ?: t.list!!.size
                        }
                        val humanNum = "共<font color=\"#0ea300\">&nbsp;&nbsp;" +
                                totals +
                                "&nbsp;&nbsp;</font>个单位"
                        binding.tips.text = getHtml(humanNum)
                    } else {
                        // A later page with a null list adds nothing, but the adapter is still
                        // notified below.
                        if (t.list != null) {
                            list.addAll(t.list!!)
                        }
                    }
                    adapter?.notifyDataSetChanged()
                }

                override fun fail(code: Int, error: String) {
                    // The pageNo > 1 check stops a failed load-more from taking the page below
                    // one.
                    if ("more" == type && pageNo > 1) {
                        pageNo--
                    }
                    super.fail(code, error)
                }

                override fun complete() {
                    // complete runs through the finish handler whether the fetch worked or failed,
                    // so the indicators always stop.
                    finishFresh()
                }
            }

        // await suspends until ResponseParser has parsed the body. A thrown error goes to
        // httpErrorHandler, which is given the callback so fail can run.
        rxLifeScope.launch({
            val myUnitPage =
                RxHttp.postForm("volunteer/api/userInfo/queryMyUnits").addAll(params)
                    .toParser(object : ResponseParser<MyUnitPageBean>() {}).await()
            callback.result(myUnitPage)

        },
            httpErrorHandler(this,false,callback),
            httpStartHandler(this,false),
            httpFinishHandler(this,callback))
    }

    private fun finishFresh ()  {
        // One listener serves both gestures, so both indicators are stopped whichever one started.
        binding.refresh.finishLoadMore()
        binding.refresh.finishRefresh()
    }
}
