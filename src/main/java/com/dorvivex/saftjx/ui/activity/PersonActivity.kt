/*
 * Shows a paged, searchable list of people for one activity identified by vpid, loaded from the
 * server. Intent extras set the mode and flags before initView builds the list and loads page one.
 * Pull-to-refresh, load-more and the search field's done or enter action all go through
 * getPersonList, which either replaces or appends to the shared list behind the adapter. pageNo is
 * shared state: it is raised before a load-more request and lowered again if that request fails.
 */
package com.dorvivex.saftjx.ui.activity

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.PartInPerson
import com.dorvivex.saftjx.bean.VserhourBean
import com.dorvivex.saftjx.databinding.ActivityPersonBinding
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.expansion.html
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.ui.adapter.PersonAdapter
import com.dorvivex.saftjx.utils.LogUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class PersonActivity : BaseActivity() {

    // Inflating the binding also installs it as the content view
    private val binding by lazy {
        ActivityPersonBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private var type = "scorePerson"
    private var vpid = ""
    private var pageNo = 1
    private var rows = 30
    private var shownum = false

    /**
     * The same instance is handed to the adapter, so it must be changed in place; assigning a new
     * list would leave the adapter showing the old one.
     */
    private var list = mutableListOf<VserhourBean>()
    private var adapter: PersonAdapter? = null

    override fun getContentViewId() = R.layout.activity_person

    override fun initData() {

    }

    override fun initBundleData() {
        intent?.run {
            // A missing extra gives "", not the field's default, so the title falls to the scoring
            // branch.
            type = getStringExtra("type") ?: ""
            vpid = getStringExtra("vpid") ?: ""
            shownum = getBooleanExtra("shownum", false)
        }
    }

    override fun initView() {
        // Any type other than "joinPerson", including "", gets the scoring title.
        binding.header.title.text = if (type == "joinPerson") "报名人员" else "打分情况"
        binding.refresh.setEnableLoadMore(true)
        binding.recycler.apply {
            itemAnimator = DefaultItemAnimator()
            layoutManager = LinearLayoutManager(mContext)
        }
        adapter = PersonAdapter(mContext, R.layout.activity_person_adapter, list, type, shownum)
        binding.recycler.adapter = adapter
        getPersonList("fresh")
    }

    override fun initEvent() {
        binding.header.back.setOnClickListener { finish() }
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Raised before the request so the next page is asked for; for example, after page
                // 1 this sends page 2, and a failure rolls it back to 1.
                pageNo += 1
                getPersonList("more")
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNo = 1
                getPersonList("fresh")
            }
        })

        // IME_ACTION_DONE covers soft keyboards; the key check covers a hardware Enter on key down
        // only, so one press runs one search.
        binding.searchEdit.setOnEditorActionListener { _, i, event ->
            if (i == EditorInfo.IME_ACTION_DONE || (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
                val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(binding.searchEdit.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                // A new search always starts again from the first page.
                pageNo = 1
                getPersonList("fresh")
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    private fun getPersonList(loadType: String) {
        val map = mutableMapOf<String, Any>(
                "vpid" to vpid,
                "page" to pageNo,
                "rows" to rows,
                "searchCriteria" to binding.searchEdit.text.toString()
        )
        LogUtils.e("getPersonList params : $map")
        val netCallBack = object : ResultCallback<PartInPerson> {
            override fun result(t: PartInPerson) {
                // A fresh load replaces the list and updates the empty or content state; a "more"
                // load only appends.
                if ("fresh" == loadType) {
                    list.clear()
                    if (t.list.isNullOrEmpty()) {
                        binding.load.showEmpty()
                    } else {
                        list.addAll(t.list)
                        binding.load.showContent()
                    }
                    // The total shown comes from the server's count, not the list size, and only
                    // changes on a fresh load.
                    binding.tips.text = "共<font color=\"#0ea300\">&nbsp;&nbsp;${t.count}&nbsp;&nbsp;</font>位志愿者".html
                } else {
                    // An empty extra page leaves pageNo raised, so the next load-more asks for the
                    // page after it.
                    if (!t.list.isNullOrEmpty())
                        list.addAll(t.list)
                }
                adapter?.notifyDataSetChanged()
            }

            override fun fail(code: Int, error: String) {
                if ("fresh" == loadType) {
                    binding.load.showEmpty()
                } else {
                    // Undoes the increment from onLoadMore so a retry asks for the same page; a
                    // failed fresh load leaves pageNo at 1.
                    pageNo -= 1
                }
                showToast(error)
            }

            override fun complete() {
                // Stops both indicators, since the callback does not track whether a refresh,
                // load-more or search started the request.
                finishFresh()
            }
        }
        doHttpWork<PartInPerson>("volunteer/api/activity/getActivityPersonById", map, netCallBack)
    }

    private fun finishFresh() {
        binding.refresh.finishLoadMore()
        binding.refresh.finishRefresh()
    }
}
