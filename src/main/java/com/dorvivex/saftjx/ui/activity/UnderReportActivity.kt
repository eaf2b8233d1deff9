/*
 * Shows a paged, searchable list of reported events for one area, loaded from
 * "volunteer/api/event/eventList". The area starts as the stored user's own and can be changed
 * through AreaLevelDialog. Pull-to-refresh, load-more, the area dialog and the keyboard search
 * action all set pageNo and then call getMyReportList. Its callback either replaces or appends to
 * the list that the adapter shares, and complete() rolls back an empty load-more page and stops
 * the refresh animations. initView relies on userBean having been read in initData.
 */
package com.dorvivex.saftjx.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.MyReportBean
import com.dorvivex.saftjx.bean.MyReportPageBean
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.ActivityUnderReportBinding
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.expansion.getHtml
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.ui.adapter.ReportedAdapter
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.utils.StringUtils
import com.dorvivex.saftjx.widget.AreaLevelDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 下达举报
 */
class UnderReportActivity : BaseActivity() {
    /**
     * The first access inflates the layout and calls setContentView, so the first use of binding
     * is what installs this screen's views.
     */
    private val binding: ActivityUnderReportBinding by lazy {
        ActivityUnderReportBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    private var adapter: ReportedAdapter? = null
    /**
     * This is the same list instance given to the adapter, so it is changed in place and followed
     * by notifyDataSetChanged. Assigning a new list here would leave the adapter showing the old
     * one.
     */
    private val list: MutableList<MyReportBean> = ArrayList()
    /**
     * Page size sent as "rows".
     */
    private var rows = 10
    private var userBean: UserBean? = null
    private var vareaName = ""
    /**
     * varea is the area id sent as "parea", while vareaName is only the label shown in unitLevel.
     */
    private var varea = ""
    /**
     * Pages are 1-based: every fresh load resets this to 1.
     */
    private var pageNo = 1

    override fun getContentViewId(): Int = R.layout.activity_under_report

    override fun initBundleData() {

    }

    override fun initData() {
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
        varea = StringUtils.getNotNullString(userBean?.varea)
    }

    override fun initView() {
        binding.header.title.text = getString(R.string.under_report)
        binding.unitLevel.text = userBean?.manageArea
        binding.load.showLoading()
        binding.refresh.setEnableLoadMore(true)
        binding.recycler.itemAnimator = DefaultItemAnimator()
        binding.recycler.layoutManager = LinearLayoutManager(mContext)
        val divider = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        val decoration = ContextCompat.getDrawable(mContext, R.drawable.recycler_item_decoration)
        if (decoration != null) {
            divider.setDrawable(decoration)
        }
        binding.recycler.addItemDecoration(divider)
        adapter = ReportedAdapter(mContext, R.layout.unsolve_report_recycler_item, list, 2)
        adapter?.run {
            setIsShowComm(true)
        }
        binding.recycler.adapter = adapter
        vareaName = userBean?.manageArea ?: ""
        binding.unitLevel.text = vareaName
        getMyReportList("fresh")
    }

    override fun initEvent() {
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request. complete() steps it back if that page
                // returns no rows.
                pageNo++
                getMyReportList("more")
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNo = 1
                // Refreshing drops any area picked in the dialog and returns to the user's own
                // area.
                varea = StringUtils.getNotNullString(userBean?.varea)
                vareaName = userBean?.manageArea ?: ""
                binding.unitLevel.text = vareaName
                getMyReportList("fresh")
            }

        })

        binding.unitLevel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val areaLevelDialog = AreaLevelDialog(mContext)
                areaLevelDialog.setResultCallback(object : AreaLevelDialog.ResultCallback {
                    override fun onResult(data: Bundle) {
                        // Missing keys in the dialog result become empty strings, so an empty id
                        // is then sent as "parea".
                        val orgName = data.getString("orgName") ?: ""
                        val orgId = data.getString("orgId") ?: ""
                        binding.unitLevel.text = orgName
                        vareaName = orgName
                        varea = orgId
                        pageNo = 1
                        getMyReportList("fresh")
                    }
                })
                areaLevelDialog.showDialog(userBean)
            }
        })
        binding.header.back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })

        // 输入框完成键/回车键监听
        binding.searchEdit.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
                // 1、隐藏键盘
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                // A search always restarts from the first page and replaces the list.
                pageNo = 1
                getMyReportList("fresh")
                // Returning true consumes the Done or Enter action, so the default editor handling
                // does not also run.
                return@OnEditorActionListener true
            }
            false
        })

    }

    private fun getMyReportList(type: String) {
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["pageNo"] = pageNo
        params["rows"] = rows
        params["searchCriteria"] = binding.searchEdit.text.toString()
        params["parea"] = varea
        LogUtils.e("params : $params")
        // This is true only when rows are already shown, and it is handed to doHttpWork as its
        // third argument.
        val isLoading = list.size > 0
        // The requested page is captured so complete() can tell whether pageNo was changed by
        // another action while this request was in flight.
        val requestedPage = pageNo
        var pageLoaded = false

        doHttpWork("volunteer/api/event/eventList", params, isLoading, object : ResultCallback<MyReportPageBean> {
            override fun result(data: MyReportPageBean) {
                if ("fresh" == type) {
                    // A fresh load clears the list even when the result is empty, so stale rows
                    // from the previous area or search do not remain behind the empty state.
                    list.clear()
                    if (data.list == null || data.list.size == 0) {
                        adapter?.notifyDataSetChanged()
                        binding.load.showEmpty()
                    } else {
                        list.addAll(data.list)
                        binding.load.showContent()
                        adapter?.notifyDataSetChanged()
                    }

                    // The total from data.count is shown in green and rendered as HTML.
                    var tips = "上报问题<font color=\"#0ea300\">&nbsp;&nbsp;" + data.count + "&nbsp;&nbsp;</font>个"
                    binding.tips.text = getHtml(tips)
                } else {
                    // An empty "more" page leaves the list and the load state untouched.
                    if (data.list != null && data.list.size > 0) {
                        pageLoaded = true
                        binding.load.showContent()
                        list.addAll(data.list)
                        adapter?.notifyDataSetChanged()
                    }
                }
            }

            override fun complete() {
                // Example: on page 3, load-more sets pageNo to 4 and gets no rows. Since 4 == 4,
                // pageNo drops back to 3, and the next load-more asks for 4 again. If a refresh
                // had reset pageNo to 1 meanwhile, 1 != 4 and nothing is decremented.
                if ("more" == type && !pageLoaded && pageNo == requestedPage) {
                    pageNo--
                }
                finishFresh()
            }
        })

    }

    /**
     * Both animations are ended whichever gesture started the request.
     */
    private fun finishFresh() {
        binding.refresh.finishLoadMore()
        binding.refresh.finishRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the adapter once the activity is destroyed.
        adapter?.destory()
    }

}
