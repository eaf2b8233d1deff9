/*
 * Shows a paged list of subordinate units for an area and opens UnitVolActivity for any unit whose
 * volunteer count is not "0". initView reads the userBean loaded by initData, so initData must run
 * first for the label and area id to be filled. Several actions call getUnitListById: the first
 * load, a dialog choice, pull-to-refresh, load-more, each search edit and the keyboard's done or
 * enter key. It posts the page number, page size, area id and search text. Its callback fills the
 * shared list behind the adapter, and pageNo is the paging state that those triggers share.
 */
package com.dorvivex.saftjx.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.UnderUnitBean
import com.dorvivex.saftjx.bean.UnderUnitPageBean
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.ActivityVolunteerListByUnitBinding
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.expansion.getHtml
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.utils.StringUtils
import com.dorvivex.saftjx.widget.AreaLevelDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * 下属单位列表，点击单位查看其志愿者
 */
class VolunteerListByUnitActivity : BaseActivity() {

    // 首次使用时加载布局并设置为内容视图
    private val binding by lazy {
        ActivityVolunteerListByUnitBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    /**
     * Read from shared preferences under "user_key", so it can be null, and every use goes through
     * safe calls.
     */
    private var userBean : UserBean? = null
    private var adapter : CommonAdapter<UnderUnitBean>? = null

    /**
     * varea is the orgId sent with each request. It starts as the user's own area and is replaced
     * by whatever unit the area dialog returns, while vareaName holds the label text.
     */
    private var varea = ""
    private var vareaName = ""

    /**
     * Pages are counted from 1, and rows is a fixed page size of 50.
     */
    private var pageNo = 1
    private var rows = 50

    /**
     * The adapter is given this list itself, so clearing or appending to it and then calling
     * notifyDataSetChanged is how the rows on screen change.
     */
    private val list : MutableList<UnderUnitBean> = mutableListOf()

    override fun initBundleData() {
    }

    override fun initView() {
        binding.header.title.text = getString(R.string.under_unit)
        binding.unitLevel.text = userBean?.manageArea
        // The loading state stays until the first result switches the view to content or empty.
        binding.load.showLoading()

        binding.refresh.setEnableLoadMore(true)
        binding.recycler.itemAnimator = DefaultItemAnimator()
        binding.recycler.layoutManager = LinearLayoutManager(getMContext())
        adapter = object : CommonAdapter<UnderUnitBean>(getMContext(),R.layout.unit_item,list) {
            override fun convert(holder: ViewHolder, o: UnderUnitBean, position: Int) {
                // For example, a unit named "A" with vnum "12" is shown as "A (12人)".
                holder.setText(R.id.name,o.name + " (${o.vnum}人)")
                holder.setOnClickListener(R.id.unit_item,object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // vnum is compared as a string, so only exactly "0" blocks the tap,
                        // because a unit without volunteers has nothing to open.
                        if("0" == o.vnum){
                            return
                        }
                        val intent = Intent(mContext,UnitVolActivity::class.java)
                        intent.putExtra("orgId", o.orgId)
                        intent.putExtra("orgName", o.name)
                        intent.putExtra("zzadmin",true)
                        startActivity(intent)
                    }
                })
            }
        }
        binding.recycler.adapter = adapter
        // The area id and label are taken again from userBean here, so the first request below
        // uses the user's own area.
        varea = StringUtils.getNotNullString(userBean?.varea)
        vareaName = userBean?.manageArea ?: ""
        binding.unitLevel.text = vareaName
        getUnitListById("fresh")
    }

    override fun initData() {
        userBean = SharedPreferencesUtil.getBean(getMContext(),"user_key", UserBean::class.java)
        varea = StringUtils.getNotNullString(userBean?.varea)
    }

    override fun initEvent() {
        binding.header.back.setOnClickListener {
            finish()
        }
        binding.unitLevel.setOnClickListener {
            val dialog = AreaLevelDialog(getMContext())
            dialog.setResultCallback(object : AreaLevelDialog.ResultCallback {
                @SuppressLint("SetTextI18n")
                override fun onResult(data: Bundle) {
                    val orgName = data.getString("orgName") ?: ""
                    val orgId = data.getString("orgId") ?: ""
                    binding.unitLevel.text = orgName
                    vareaName = orgName
                    // After a unit is picked, its id becomes the area, so the fresh request below
                    // lists that unit's subordinates.
                    varea = orgId
                    getUnitListById("fresh")
                }
            })
            dialog.showDialog(userBean)
        }

        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page advances before the request, and complete() gives it back if no result
                // arrives.
                pageNo++
                getUnitListById("more")
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                getUnitListById("fresh")
            }
        })

        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                // Each edit, including clearing the field, starts a page-1 request with the
                // current text as searchCriteria.
                getUnitListById("fresh")
            }
        })

        binding.searchEdit.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Matches either the IME done action or a hardware enter key on press. Returning
                // true consumes the event, and any other action falls through to the default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
                    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager) // 隐藏键盘
                        .hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    getUnitListById("fresh")
                    return true
                }
                return false
            }
        })

    }

    override fun getContentViewId(): Int {
        return R.layout.activity_volunteer_list_by_unit
    }

    @SuppressLint("NotifyDataSetChanged")
    fun getUnitListById(type : String){
        // Only "fresh" resets paging, so any other type string requests the current pageNo.
        if("fresh" == type){
            pageNo = 1
        }
        val map = mutableMapOf<String, Any>()
        map["page"] = pageNo.toString()
        map["rows"] = rows
        map["orgId"] = varea
        map["searchCriteria"] = binding.searchEdit.text.toString()
        LogUtils.e("params : $map")

        val hasData = list.size > 0
        // Only result() sets this flag, which lets complete() tell a request that delivered a
        // response from one that did not.
        var succeeded = false

        doHttpWork<UnderUnitPageBean>("volunteer/api/userInfo/queryUnitInfos", map, hasData,
            object : ResultCallback<UnderUnitPageBean> {
                override fun result(t: UnderUnitPageBean) {
                    succeeded = true
                    if ("fresh" == type) {
                        // A fresh load replaces the whole list. On an empty result it still
                        // notifies the adapter, so old rows disappear before the empty view shows.
                        list.clear()
                        if (t.list.isNullOrEmpty()) {
                            adapter?.notifyDataSetChanged()
                            binding.load.showEmpty()
                        } else {
                            list.addAll(t.list)
                            binding.load.showContent()
                            adapter?.notifyDataSetChanged()
                        }
                        // The server's total count is shown in green between non-breaking spaces,
                        // so a count of 7 reads "共  7  个单位".
                        val tipsHtml =
                            "共<font color=\"#0ea300\">&nbsp;&nbsp;${t.count}&nbsp;&nbsp;</font>个单位"
                        binding.tips.text = getHtml(tipsHtml)
                    } else {
                        // A load-more that returns an empty page leaves the list as it is. Because
                        // succeeded is still true, pageNo stays advanced.
                        if (!t.list.isNullOrEmpty()) {
                            binding.load.showContent()
                            list.addAll(t.list)
                            adapter?.notifyDataSetChanged()
                        }
                    }
                }

                override fun complete() {
                    // Runs after each request ends, stopping whichever indicator the request
                    // started. A load-more that got no result gives its page number back.
                    if ("fresh" != type && !succeeded) {
                        pageNo--
                    }
                    finishFresh()
                }
            })
    }

    /**
     * Both indicators are finished every time, so one helper ends either a refresh or a load-more
     * without tracking which one started.
     */
    private fun finishFresh() {
        binding.refresh.finishLoadMore()
        binding.refresh.finishRefresh()
    }
}
