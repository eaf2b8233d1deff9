/*
 * Shows a paged list of reported events for one unit, loaded from the unitEventList endpoint into
 * a pull-to-refresh RecyclerView. initData reads the stored user and seeds the unit id. initView
 * builds the list and fires the first load, and initEvent wires refresh, load-more, the unit
 * picker dialog, the back button and the search box. Each of these paths ends in getMyReportList,
 * which reads the shared pageNo, vunit and search text; its callback rewrites the shared list that
 * the adapter displays.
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
import com.dorvivex.saftjx.databinding.ActivityUnitEventBinding
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.expansion.getHtml
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.ui.adapter.ReportedAdapter
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.utils.StringUtils
import com.dorvivex.saftjx.widget.UnitLevelDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class UnitEventActivity : BaseActivity() {

    private var adapter: ReportedAdapter? = null
    private var userBean: UserBean? = null
    /**
     * Unit id sent as unitId; it starts from the stored user's vunit and is replaced by the id
     * picked in UnitLevelDialog.
     */
    private var vunit: String  = ""
    /**
     * Inflated and set as the content view on first access, so whichever lifecycle method touches
     * binding first attaches the layout.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityUnitEventBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    /**
     * Backing list handed to the adapter; it is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private val list = ArrayList<MyReportBean>()

    /**
     * 1-based number of the last requested page; fresh loads reset it to 1.
     */
    private var pageNo = 1
    private val rows = 10

    override fun getContentViewId() = R.layout.activity_unit_event

    override fun initBundleData() {

    }


    override fun initEvent() {
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Incremented before the request; the callback decrements it again if the page is
                // empty or fails. For example, 2 becomes 3, no rows arrive, it drops back to 2,
                // and the next pull asks for page 3 again.
                pageNo += 1
                getMyReportList("more")
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                getMyReportList("fresh")
            }

        })

        binding.unitLevel.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                // The dialog gets the user's vnature and vunit to build its choices, or empty
                // strings when no user was stored.
                val dialog = UnitLevelDialog(getMContext(), userBean?.vnature?: "",
                    userBean?.vunit?: "")
                dialog.setResultCallback(object : UnitLevelDialog.ResultCallback{
                    override fun onResult(data: Bundle) {
                        val orgName = data.getString("orgName") ?: ""
                        val orgId = data.getString("orgId") ?: ""
                        LogUtils.e("unitName : $orgName unitId : $orgId")

                        binding.unitLevel.text = orgName

                        // Changing the unit changes the filter, so the list reloads from page 1.
                        vunit = orgId
                        getMyReportList("fresh")
                    }

                })

                dialog.show()
            }

        })

        binding.header.back.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                this@UnitEventActivity.finish()
            }

        })

        binding.searchEdit.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Handles both the IME done action and a hardware Enter key-down; only these
                // return true and consume the event.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)){
                    val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // hide the soft keyboard before searching
                    inputManager.hideSoftInputFromWindow(currentFocus.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS)

                    // The search text is read inside getMyReportList, so this fresh load applies
                    // it from page 1.
                    getMyReportList("fresh")

                    return true
                }
                return false
            }

        })
    }

    override fun initView() {
        binding.header.title.text = getString(R.string.unit_report)
        // userBean is null here unless initData has already run; the label is set again after the
        // adapter setup.
        binding.unitLevel.text = userBean?.vnature

        // The loading state stays until the first response switches to content or empty.
        binding.load.showLoading()

        binding.refresh.setEnableLoadMore(true)

        binding.recycler.itemAnimator = DefaultItemAnimator()
        binding.recycler.layoutManager = LinearLayoutManager(getMContext())

        val itemDecoration = DividerItemDecoration(getMContext(),DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(getMContext(), R.drawable.recycler_item_decoration)
        drawable?.let { itemDecoration.setDrawable(it) }
        binding.recycler.addItemDecoration(itemDecoration)

        // The adapter shares the same list instance that the callbacks fill.
        adapter = ReportedAdapter(getMContext(),R.layout.unsolve_report_recycler_item,list,2)
        adapter?.setIsShowComm(true)
        adapter?.setCallback(object : ReportedAdapter.CallBack{
            // Reloads triggered from the adapter restart from page 1.
            override fun callback() {
                getMyReportList("fresh")
            }
        })
        binding.recycler.adapter = adapter

        binding.unitLevel.text = userBean?.vnature

        getMyReportList("fresh")
    }

    override fun initData() {
        // May be null when nothing is stored under user_key; vunit goes through
        // StringUtils.getNotNullString so it stays a String either way.
        userBean = SharedPreferencesUtil.getBean(getMContext(), "user_key", UserBean::class.java)

        vunit = StringUtils.getNotNullString(userBean?.vunit)
    }


    /**
     * With type "fresh" it restarts at page 1 and replaces the list; any other value appends the
     * page that pageNo already points to.
     */
    fun getMyReportList(type: String){
        if ("fresh" == type) pageNo = 1

        val map: MutableMap<String, Any> = LinkedHashMap()
        map["pageNo"] = pageNo
        map["rows"] = rows
        map["unitId"] = vunit
        map["searchCriteria"] = binding.searchEdit.text.toString()

        LogUtils.e("params : $map")

        val resultCallback = object : ResultCallback<MyReportPageBean> {
            override fun result(t: MyReportPageBean) {
                // Append path: rows go after the existing ones, while an empty page only undoes
                // the earlier pageNo increment.
                if (!"fresh".equals(type)) {
                    if (!t.list.isNullOrEmpty()) {
                        binding.load.showContent()
                        list.addAll(t.list)
                        adapter?.notifyDataSetChanged()
                    } else if (pageNo > 1) {
                        pageNo -= 1
                    }
                } else {
                    // The list is cleared only when the response arrives, so old rows stay visible
                    // during the refresh.
                    list.clear()
                    if (t.list.isNullOrEmpty()) {
                        binding.load.showEmpty()
                        adapter?.notifyDataSetChanged()
                    } else {
                        list.addAll(t.list)
                        binding.load.showContent()
                        adapter?.notifyDataSetChanged()
                    }
                    // The tip shows t.count from the response inside a colored font span, rendered
                    // through getHtml.
                    val html = """上报问题<font color="#0ea300">&nbsp;&nbsp;""" + t.count + """&nbsp;&nbsp;</font>个"""
                    binding.tips.text = html.getHtml()

                }
            }

            override fun fail(code: Int, error: String) {
                // A failed refresh shows the empty state without clearing list; a failed load-more
                // only rolls pageNo back.
                if ("fresh".equals(type)) {
                    binding.load.showEmpty()
                } else if (pageNo > 1) {
                    pageNo -= 1
                }
            }

            override fun complete() {
                // Stops both the refresh and load-more indicators, whichever gesture started the
                // request.
                finishFresh()
            }
        }

        doHttpWork("volunteer/api/event/unitEventList", map, resultCallback)
    }

    private fun finishFresh() {
        binding.refresh.finishLoadMore()
        binding.refresh.finishRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the adapter when the activity is destroyed.
        adapter?.destory()
    }

}
