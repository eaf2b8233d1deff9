/*
 * Lets the user pick one unit from a paged, searchable server list and hands its id and name back
 * to the calling screen. initBundleData and initData decide which orgId to query, initView builds
 * the list and starts the first load, and initEvent wires the back, confirm, refresh, load-more
 * and search controls. Every load goes through queryVinfosByOrgId, which either replaces or
 * appends to the shared list that the adapter displays. The field index holds the tapped row's
 * position in that list and is cleared on every fresh load, so the confirm button never reads a
 * row from a replaced page set.
 */
package com.dorvivex.saftjx.ui.activity

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.rxLifeScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.UnderUnitBean
import com.dorvivex.saftjx.bean.UnderUnitPageBean
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.ActivityUnderSelectUnitBinding
import com.dorvivex.saftjx.expansion.doHttpWorkError
import com.dorvivex.saftjx.expansion.doHttpWorkStart
import com.dorvivex.saftjx.expansion.doHttpWorkFinally
import com.dorvivex.saftjx.expansion.getColor
import com.dorvivex.saftjx.rxhttp.ResponseParser
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class UnderSelectUnitActivity : BaseActivity() {

    /**
     * Inflated on first access, and that first access also installs the root view as the content
     * view.
     */
    private val binding: ActivityUnderSelectUnitBinding by lazy {
        ActivityUnderSelectUnitBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private var userBean : UserBean ?= null

    override fun getContentViewId(): Int {
        return R.layout.activity_under_select_unit
    }

    override fun initEvent() {
        binding.header.back.setOnClickListener { finish() }
        // With no row selected both extras are empty strings; the result code is 1 in both cases.
        binding.sure.setOnClickListener {
            val intent = Intent()
            if (index < 0) {
                intent.putExtra("unitId", "")
                intent.putExtra("unitName", "")
            }else {
                val data = list[index]
                intent.putExtra("unitId", data.orgId)
                intent.putExtra("unitName", data.name)
            }
            setResult(1, intent)
            finish()
        }

        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request; the fail handler steps it back, so
                // after a failure the next load-more asks for the same page again (2 becomes 3,
                // fails, returns to 2).
                pageNo += 1
                queryVinfosByOrgId("more")
            }
            override fun onRefresh(refreshLayout: RefreshLayout) {
                queryVinfosByOrgId("fresh")
            }
        })

        binding.searchEdit.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Every edit reloads from page 1 with the current text as searchCriteria.
            override fun afterTextChanged(s: Editable) {
                queryVinfosByOrgId("fresh")
            }
        })
        // The search key hides the keyboard and reloads; returning true consumes the action, any
        // other action is passed on.
        binding.searchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(currentFocus.windowToken, 2)
                queryVinfosByOrgId("fresh")
                true
            }else {
                false
            }
        }
    }

    override fun initBundleData() {
        // A missing extra becomes an empty string, which initData treats as not given.
        orgId = intent?.getStringExtra("orgId")?:""
    }

    private var pageNo = 1
    private var rows = 30
    /**
     * Default only; initBundleData overwrites it with the extra or an empty string.
     */
    private var orgId = "36"
    private val list : MutableList<UnderUnitBean> = mutableListOf()

    override fun initView() {
        binding.header.title.text = getString(R.string.select_unit)
        binding.load.showLoading()
        //列表初始化
        binding.recycler.run {
            itemAnimator = DefaultItemAnimator()
            layoutManager = LinearLayoutManager(mContext)
            // The adapter wraps the same list instance, so changes to list show up after
            // notifyDataSetChanged.
            this@UnderSelectUnitActivity.adapter = object : CommonAdapter<UnderUnitBean>(mContext, R.layout.unit_item, list){
                override fun convert(holder: ViewHolder, bean: UnderUnitBean, position: Int) {
                    holder.setText(R.id.name, bean.name)
                    // The selected row is light blue and every other row black; a tap stores the
                    // position and redraws all rows to move the highlight.
                    holder.setTextColor(R.id.name, if (index == position) R.color.ligth_blue.getColor() else R.color.black.getColor())
                    holder.setOnClickListener(R.id.unit_item) {
                        index = position
                        notifyDataSetChanged()
                    }
                }
            }
            adapter = this@UnderSelectUnitActivity.adapter
        }
        queryVinfosByOrgId("fresh")
    }

    override fun initData() {
        userBean= SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
        // Falls back to the stored user's varea, or an empty string when no user or varea is
        // stored.
        if (TextUtils.isEmpty(orgId)) {
            orgId = userBean?.varea?:""
        }
    }

    private var adapter : CommonAdapter<UnderUnitBean>?= null

    /**
     * -1 means no row is selected.
     */
    var index = -1
    private fun queryVinfosByOrgId(type : String) {
        //刷新
        if ("fresh" == type) {
            // A fresh load starts again at page 1 and drops the selection, since positions will
            // refer to new rows.
            index = -1
            pageNo = 1
        }
        val params : MutableMap<String, Any?> = mutableMapOf()
        //分页参数
        params["page"] = pageNo
        params["rows"] = rows
        //查询参数
        params["searchCriteria"] = binding.searchEdit.text.toString()
        params["orgId"] =  orgId
        LogUtils.e("params : $params")
        // Taken before the request, while the list still holds the previous results.
        val notEmpty = list.isNotEmpty()
        val callback = object : ResultCallback<UnderUnitPageBean> {
            override fun result(t: UnderUnitPageBean) {
                // Fresh results replace the list and switch the loader to empty or content;
                // load-more results are appended after the existing rows.
                if ("fresh" == type) {
                    list.clear()
                    if (t.list.isNullOrEmpty()) {
                        binding.load.showEmpty()
                    }else {
                        binding.load.showContent()
                        list.addAll(t.list)
                    }
                }else {
                    list.addAll(t.list)
                }
                adapter?.notifyDataSetChanged()
            }

            override fun fail(code: Int, error: String) {
                super.fail(code, error)
                if ("fresh" == type) {
                    binding.load.showEmpty()
                } else if (pageNo > 1) {
                    pageNo -= 1
                }
            }

            // Stops both the refresh and load-more indicators, whichever one started this request.
            override fun complete() {
                finishRefresh()
            }
        }
        // Arguments are, in order, the request and its result handling, the error handler, the
        // start hook and the finally hook; the coroutine is tied to this activity's lifecycle.
        rxLifeScope.launch(
            { RxHttp
                    .postForm("volunteer/api/userInfo/queryUnitInfos")
                    .addAll(params)
                    .toParser(object : ResponseParser<UnderUnitPageBean>() {})
                    .await()
                    .let { callback.result(it) } },
            doHttpWorkError(this, false, callback),
            doHttpWorkStart(this, notEmpty),
            doHttpWorkFinally(this, callback))
    }

    private fun finishRefresh() {
        binding.refresh.finishLoadMore()
        binding.refresh.finishRefresh()
    }
}
