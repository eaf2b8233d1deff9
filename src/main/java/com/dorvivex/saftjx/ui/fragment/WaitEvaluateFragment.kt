/*
 * Shows a paged list of reports awaiting evaluation for the stored user, fetched from the
 * queryWaitEvaluate endpoint. initView builds the RecyclerView and adapter, and initEvent wires
 * pull-to-refresh and load-more. Every request then goes through getMyReportList, which shares
 * pageNo and the list with the adapter. A "fresh" request restarts at page 1 and replaces the
 * list, while "more" appends. userBean is filled by initData; a request made while it is null
 * sends an empty userId.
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
import com.dorvivex.saftjx.databinding.WaitEvaluateFragmentBinding
import com.dorvivex.saftjx.expansion.FragmentBindingDelegate
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.expansion.getHtml
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.ui.adapter.ReportedAdapter
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class WaitEvaluateFragment: BaseFragment() {

    private val binding: WaitEvaluateFragmentBinding by FragmentBindingDelegate(WaitEvaluateFragmentBinding::class.java)

    /**
     * Page numbers are 1-based. onLoadMore advances this before requesting, and fail steps it
     * back, so a failed load of page 3 returns it to 2.
     */
    private  var pageNo = 1
    private  var rows = 10
    private var userBean: UserBean? =null

    /**
     * Handed to the adapter at construction; responses change it in place and then call
     * notifyDataSetChanged instead of assigning a new list.
     */
    private val list: MutableList<MyReportBean> = mutableListOf()
    private var adapter: ReportedAdapter? = null

    override fun getContentView(): View {
        return LayoutInflater.from(mContext).inflate(R.layout.wait_evaluate_fragment,null)
    }

    override fun initView() {
        binding.load.showLoading()

        //开启上拉加载
        binding.refresh.setEnableLoadMore(true)
        //RecyclerView装配
        binding.recycler.itemAnimator = DefaultItemAnimator()
        binding.recycler.layoutManager  = LinearLayoutManager(mContext)
        //设置RecyclerView分隔线
        val itemDecoration = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        val drawable =  ContextCompat.getDrawable(mContext, R.drawable.recycler_item_decoration)
        if (drawable != null) {
            itemDecoration.setDrawable(drawable)
        }
        binding.recycler.addItemDecoration(itemDecoration)
        adapter = ReportedAdapter(mContext, R.layout.unsolve_report_recycler_item, list, 1)
        adapter?.setReportType(5)
        adapter?.setIsShowComm(true)
        adapter?.setCallback(object : ReportedAdapter.CallBack{
            // The adapter's callback reloads from page 1, replacing the whole list.
            override fun callback() {
                getMyReportList("fresh")
            }

        })
        binding.recycler.adapter = adapter
    }

    override fun initEvent() {
        //下拉刷新与上拉加载
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {//上拉加载
                pageNo += 1
                getMyReportList("more")
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {//下拉刷新
                getMyReportList("fresh")
            }
        })
    }

    override fun initHttpData() {
        getMyReportList("fresh")
    }


    override fun initData() {
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
    }

    override fun initBundleData() {

    }

    private fun getMyReportList(type: String) {
        // Any type other than "fresh" keeps the current pageNo, so load-more must increment it
        // first.
        if (type == "fresh") { // 刷新
            pageNo = 1
        }
        val map: MutableMap<String, Any> = LinkedHashMap()
        // page is sent as a string while rows stays an Int.
        map["page"] = pageNo.toString()
        map["rows"] = rows
        val vid = userBean?.vid ?: ""
        map["userId"] = vid
        LogUtils.e("params : $map")

        val callback = object : ResultCallback<MyReportPageBean> {
            override fun result(res: MyReportPageBean) {
                if (type == "fresh") {//刷新
                    list.clear()
                    // An empty first page still needs the notify call, because list was just
                    // cleared and the old rows must disappear.
                    if (res.list.size<=0) {
                        binding.load.showEmpty()
                        adapter?.notifyDataSetChanged()
                    } else {
                        list.addAll(res.list)
                        binding.load.showContent()
                        adapter?.notifyDataSetChanged()
                    }
                    // With count 7, the text shows 7 in green, padded by two non-breaking spaces
                    // on each side.
                    val s = "待评价问题<font color=\"#0ea300\">&nbsp;&nbsp;" + res.count + "&nbsp;&nbsp;</font>个"
                    binding.tips.text = s.getHtml()
                } else {//加载
                    // An empty load-more page leaves the list untouched and pageNo stays advanced,
                    // so the next load-more asks for the page after it.
                    if (res.list.size > 0) {
                        binding.load.showContent()
                        list.addAll(res.list)
                        adapter?.notifyDataSetChanged()
                    }
                }
            }

            override fun fail(code: Int, error: String) {
                if (type == "fresh") {
                    // A failed refresh shows the empty state but keeps whatever rows the list
                    // already holds.
                    binding.load.showEmpty()
                } else if (pageNo > 1) {
                    pageNo -= 1
                }
            }

            override fun complete() {
                // Both finish calls run, because the same callback serves refresh and load-more
                // and either indicator may be active.
                binding.refresh.finishLoadMore()
                binding.refresh.finishRefresh()
            }

        }


        doHttpWork("volunteer/api/event/queryWaitEvaluate", map, callback)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (adapter != null) {
            // Releases the adapter's resources when the fragment is destroyed.
            adapter?.destory()
        }
    }

}
