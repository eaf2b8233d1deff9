/*
 * Shows a paged, pull-to-refresh list of the user's reports fetched with pstatus "1", above a
 * header line holding a count from the server. initData reads the saved user and initView binds
 * the recycler to an adapter over the shared list. Pull-to-refresh, load-more and the adapter's
 * callback all call getMyReportList. For "fresh" it resets to page 1 and replaces the list, and
 * for "more" it appends the next page. The request sends a userId that getMyReportList reads from
 * userBean.
 */
package com.dorvivex.saftjx.ui.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseFragment
import com.dorvivex.saftjx.bean.MyReportBean
import com.dorvivex.saftjx.bean.MyReportPageBean
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.SolveReportFragmentBinding
import com.dorvivex.saftjx.expansion.FragmentBindingDelegate
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.expansion.getHtml
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.ui.adapter.ReportedAdapter
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class SolveReportFragment: BaseFragment(){

    private var adapter: ReportedAdapter? = null
    private val binding by FragmentBindingDelegate(SolveReportFragmentBinding::class.java)
    /**
     * One-based page index. Load-more advances it before the request and a fresh load resets it to
     * 1.
     */
    private var pageNo = 1
    private var rows = 10
    /**
     * The same instance is handed to the adapter, so it is changed in place and then followed by
     * notifyDataSetChanged.
     */
    private val list = ArrayList<MyReportBean>()
    private var userBean: UserBean?=null

    override fun initBundleData() {
        
    }

    override fun initHttpData() {
        getMyReportList("fresh")
    }

    override fun initEvent() {
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advanced before the request. If the request fails, fail() steps it back, so a
                // failed page 3 returns pageNo to 2 and the next load-more asks for 3 again.
                pageNo ++
                getMyReportList("more")
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                getMyReportList("fresh")
            }

        })
    }

    override fun initData() {
        userBean = SharedPreferencesUtil.getBean(mContext,"user_key",UserBean::class.java)
    }

    override fun getContentView(): View = LayoutInflater.from(mContext).inflate(R.layout.solve_report_fragment,null)

    override fun initView() {
        binding.load.showLoading()
        binding.refresh.setEnableLoadMore(true)
        binding.recycler.itemAnimator = DefaultItemAnimator()
        binding.recycler.layoutManager = LinearLayoutManager(mContext)
        val itemDecoration = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(mContext, R.drawable.recycler_item_decoration)
        if (drawable != null) {
            itemDecoration.setDrawable(drawable)
        }
        binding.recycler.addItemDecoration(itemDecoration)
        // Passes the shared list, so later additions and clears show up once the adapter is
        // notified.
        adapter = ReportedAdapter(mContext, R.layout.unsolve_report_recycler_item, list, 1)
        adapter?.setReportType(3)
        adapter?.setIsShowComm(true)
        adapter?.setCallback(object : ReportedAdapter.CallBack {
            override fun callback() {
                // Any change signalled by the adapter reloads from page 1.
                getMyReportList("fresh")
            }
        })
        binding.recycler.adapter = adapter
    }

    private fun getMyReportList(type:String){
        // Any type other than "fresh" keeps the current page number.
        if("fresh" == type) pageNo = 1
        val params = mutableMapOf<String,Any>()
        params["pageNo"] = pageNo
        params["rows"] = rows
        // With no saved user, userId is sent as an empty string.
        params["userId"] = userBean?.vid ?: ""
        params["pstatus"] = "1"

        LogUtils.e("params : " + params)

        val callback = object : ResultCallback<MyReportPageBean> {
            override fun result(t: MyReportPageBean) {
                // A fresh load replaces all rows. A page with no rows switches the loader to its
                // empty view.
                if ("fresh" == type) {
                    list.clear()
                    if (t.list.size <= 0){
                        adapter?.notifyDataSetChanged()
                        binding.load.showEmpty()
                    }else{
                        list.addAll(t.list)
                        binding.load.showContent()
                        adapter?.notifyDataSetChanged()
                    }
                    // The count comes from t.count in the response, not from the number of rows
                    // held. It is shown in green between non-breaking spaces.
                    val s = "已解决问题<font color=\"#0ea300\">&nbsp;&nbsp;${t.count}&nbsp;&nbsp;</font>个"
                    binding.tips.text = s.getHtml()
                }else if (t.list.size > 0){
                    binding.load.showContent()
                    list.addAll(t.list)
                    adapter?.notifyDataSetChanged()
                }
            }

            override fun fail(code: Int, error: String) {
                if ("fresh" == type) {
                    // A failed refresh shows the empty view.
                    binding.load.showEmpty()
                } else {
                    pageNo--
                }
            }

            // Runs after either outcome and stops both indicators, whichever one started the
            // request.
            override fun complete() {
                binding.refresh.finishLoadMore()
                binding.refresh.finishRefresh()
            }
        }

        doHttpWork("volunteer/api/event/eventList", params, callback, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the adapter release its own resources when the fragment is destroyed.
        adapter?.destory()
    }
}
