/*
 * Shows a paged list of notices fetched from the server, with pull-to-refresh. initData reads the
 * stored user, whose vcommunity value becomes the orgId request parameter. initView builds the
 * list and starts a refresh, and the refresh listener set in initEvent resets pageNo and calls
 * getMyNoticeList. Each response is written into the list field that was handed to the adapter,
 * and the loading view switches between loading, empty and content states. Load-more is switched
 * off in initView, so as shown only refreshes send requests.
 */
package com.dorvivex.saftjx.ui.activity

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.NoticeBean
import com.dorvivex.saftjx.bean.NoticePageBean
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.ActivityNoticeBinding
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.ui.adapter.NoticeAdapter
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.utils.StringUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class NoticeActivity : BaseActivity() {

    /**
     * Inflating the binding also sets it as the content view, so the first access to binding (in
     * initView) is what attaches this layout.
     */
    private val binding: ActivityNoticeBinding by lazy {
        ActivityNoticeBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private var adapter: NoticeAdapter? = null

    private var userBean: UserBean? = null

    override fun getContentViewId(): Int {
        return R.layout.activity_notice
    }

    override fun initBundleData() {
    }

    override fun initView() {
        binding.header.title.text = getString(R.string.board)

        // Starts in the loading state; the result callback later replaces it with the empty or
        // content state.
        binding.load.showLoading()
        // autoRefresh leads to onRefresh, which requests page 1 as a "fresh" load.
        binding.refresh.autoRefresh()
        binding.refresh.setEnableLoadMore(false)

        binding.recycler.itemAnimator = DefaultItemAnimator()
        binding.recycler.layoutManager = LinearLayoutManager(mContext)
        val dividerItemDecoration = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(mContext, R.drawable.recycler_item_decoration)
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable)
        }
        binding.recycler.addItemDecoration(dividerItemDecoration)

        // The adapter is given list; getMyNoticeList changes list in place and then calls
        // notifyDataSetChanged instead of passing new data to the adapter.
        adapter = NoticeAdapter(mContext, R.layout.notice_recycler_item, list)
        binding.recycler.adapter = adapter
    }

    override fun initData() {
        userBean =  SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
    }

    override fun initEvent() {
        binding.header.back.setOnClickListener {
            finish()
        }

        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advances the page before requesting it, so the first load-more after a refresh
                // asks for page 2.
                pageNo++
                getMyNoticeList("more")
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh always restarts from page 1, and its result replaces the whole list.
                pageNo = 1
                getMyNoticeList("fresh")
            }

        })
    }

    private var pageNo = 1
    /**
     * Page size sent with every request.
     */
    private var rows = 10
    private val list = mutableListOf<NoticeBean>()

    private fun getMyNoticeList(type: String) {
        val param = mutableMapOf<String, Any>()
        param["page"] = pageNo
        param["rows"] = rows
        param["fileType"] = "0"
        param["orgId"] = StringUtils.getNotNullString(userBean?.vcommunity)
        LogUtils.e("params : $param")

        val callback: ResultCallback<NoticePageBean> = object :
            ResultCallback<NoticePageBean> {
            override fun fail(errorCode: Int, error: String) {
                super.fail(errorCode, error)
            }

            override fun result(data: NoticePageBean) {
                // A "fresh" result clears the old items first, so an empty first page leaves the
                // list empty and shows the empty view.
                if (type == "fresh") {
                    list.clear()
                    if (data.list.size <= 0) {
                        binding.load.showEmpty()
                        adapter?.notifyDataSetChanged()
                    } else {
                        list.addAll(data.list)
                        binding.load.showContent()
                        adapter?.notifyDataSetChanged()
                    }
                } else {
                    // For "more", an empty page changes nothing, leaving the existing items and
                    // view state as they were.
                    if (data.list.size > 0) {
                        binding.load.showContent()
                        list.addAll(data.list)
                        adapter?.notifyDataSetChanged()
                    }
                }
            }

            override fun complete() {
                // Ends both the refresh and the load-more indicators, whichever one started this
                // request.
                finishFresh()
            }
        }
        doHttpWork<NoticePageBean>("volunteer/api/news/getNoticeList", param, callback)
    }

    private fun finishFresh() {
        binding.refresh.finishLoadMore()
        binding.refresh.finishRefresh()
    }

}
