/*
 * Shows a paged list of the stored user's reports, requested with pstatus "0", inside a layout
 * that supports pull-to-refresh and load-more. initData reads the user, initView wires the
 * RecyclerView to a ReportedAdapter over the shared list, and initHttpData loads the first page.
 * Refresh resets pageNo to 1 and replaces the list, while load-more advances pageNo and appends to
 * it. Each request's callback updates the list, the loading view and the header count, then stops
 * the refresh animations.
 */
package com.dorvivex.saftjx.ui.fragment

import android.graphics.drawable.Drawable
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
import com.dorvivex.saftjx.databinding.UnsolveReportFragmentBinding
import com.dorvivex.saftjx.expansion.FragmentBindingDelegate
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.expansion.html
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.ui.adapter.ReportedAdapter
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class UnSolveReportFragment : BaseFragment() {

    private val binding: UnsolveReportFragmentBinding by
    FragmentBindingDelegate(UnsolveReportFragmentBinding::class.java)

    private var pageNo: Int = 1
    private var rows: Int = 10

    /**
     * The adapter holds this same instance, so it is changed in place and followed by
     * notifyDataSetChanged, never reassigned.
     */
    private val list: MutableList<MyReportBean> = ArrayList()

    private var adapter: ReportedAdapter? = null

    /**
     * Must be set before getMyReportList runs, because the request reads vid through !! and throws
     * if this is null.
     */
    private var userBean: UserBean? = null

    override fun initBundleData() {
    }

    override fun initHttpData() {
        getMyReportList("fresh")
    }

    override fun initEvent() {
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNo = 1
                getMyReportList("fresh")
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // pageNo is raised before the request, and fail lowers it again. For example, from
                // page 2 this sets 3, and a failure puts it back to 2 so the next load-more asks
                // for page 3 again.
                ++pageNo

                getMyReportList("more")
            }

        })
    }

    override fun initData() {
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
    }

    override fun getContentView(): View {
        return LayoutInflater.from(mContext).inflate(R.layout.unsolve_report_fragment, null)
    }

    override fun initView() {
        binding.load.showLoading()

        binding.refresh.setEnableLoadMore(true)


        binding.recycler.itemAnimator = DefaultItemAnimator()
        binding.recycler.layoutManager = LinearLayoutManager(mContext)
        val recyclerDivider: DividerItemDecoration =
            DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        val drawable: Drawable? =
            ContextCompat.getDrawable(mContext, R.drawable.recycler_item_decoration)
        if (drawable != null) {
            recyclerDivider.setDrawable(drawable)
        }
        binding.recycler.addItemDecoration(recyclerDivider)
        binding.recycler.setNestedScrollingEnabled(false)
        // The adapter gets the list itself rather than a copy of its items, so later changes to
        // the list show up after a notify.
        adapter = ReportedAdapter(mContext,R.layout.unsolve_report_recycler_item, list,1, true)
        adapter?.setReportType(4)
        adapter?.setIsShowComm(true)
        binding.recycler.adapter = adapter;
    }

    private fun getMyReportList(type: String) {
        val params = mutableMapOf<String, Any>()
        params["pageNo"] = pageNo
        params["rows"] = rows
        params["userId"] = userBean!!.vid
        params["pstatus"] = "0"

        LogUtils.e("params : $params")

        val callback: ResultCallback<MyReportPageBean> = object : ResultCallback<MyReportPageBean> {
            override fun result(t: MyReportPageBean) {
                // type is captured by this callback, so each response is handled by the mode of
                // the request that produced it.
                if ("fresh" == type) {
                    list.clear()

                    // The list has already been cleared, so notifying here still empties the
                    // RecyclerView while the empty state is shown.
                    if (t.list.size <= 0) {
                        binding.load.showEmpty()
                        adapter?.notifyDataSetChanged()
                    } else {
                        list.addAll(t.list)
                        binding.load.showContent()
                        adapter?.notifyDataSetChanged()
                    }
                    // The header shows t.count, the total the server reports, not the size of this
                    // page.
                    val reportTitle = "待解决问题<font color=\"#0ea300\">&nbsp;&nbsp;" + t.count + "&nbsp;&nbsp;</font>个"
                    binding.tips.text = reportTitle.html
                } else {
                    // On load-more, an empty page leaves the list and the load view unchanged.
                    if (t.list.size > 0) {
                        binding.load.showContent()
                        list.addAll(t.list)
                        adapter?.notifyDataSetChanged()
                    }
                }
            }

            override fun fail(code: Int, error: String) {
                if ("fresh" == type) {
                    // A failed refresh shows the empty view but does not clear items left in the
                    // list.
                    binding.load.showEmpty()
                } else {
                    --pageNo
                }
            }

            override fun complete() {
                // Both finish calls run whichever gesture started the request, so every indicator
                // stops on success or failure.
                binding.refresh.finishRefresh()
                binding.refresh.finishLoadMore()
            }
        }
        doHttpWork<MyReportPageBean>("volunteer/api/event/eventList", params, callback)
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter?.destory()
    }

}
