/*
 * Shows a paged, searchable list of units as checkboxes and returns the chosen units' ids and
 * names to the calling activity. initData reads the stored user and seeds orgName and orgId from
 * it. initView builds the list and fetches the first page, and initEvent wires the back button,
 * the area dialog, the search key, load-more and the confirm button. Every fetch goes through
 * getUnitListById, which either replaces or extends the shared list. Choices live in listSelected
 * and are matched by orgId, so they survive reloads and paging.
 */
package com.dorvivex.saftjx.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.UnderUnitBean
import com.dorvivex.saftjx.bean.UnderUnitPageBean
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.ActivityUnitScopeBinding
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.widget.AreaLevelDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class UnitScopeActivity : BaseActivity(){

    /**
     * On first access this calls the binding class's static inflate(LayoutInflater) by reflection
     * and sets its root as the content view, so the first use of binding also installs the layout.
     */
    val binding: ActivityUnitScopeBinding by lazy {
        ActivityUnitScopeBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(null, layoutInflater).also {
            setContentView((it as ActivityUnitScopeBinding).root)
        } as ActivityUnitScopeBinding
    }

    var userBean: UserBean? = null

    /**
     * The page number starts at 1. Fresh loads reset it to 1, load-more raises it before the
     * request, and a failed request lowers it again.
     */
    var pageNo: Int = 1

    /**
     * orgName and orgId hold the area used to filter the query. They start from the user's
     * manageArea and varea and are replaced by the area dialog's result.
     */
    var orgName: String = ""
    var orgId: String = ""

    private val list: MutableList<UnderUnitBean> = ArrayList()
    /**
     * This list is never cleared by a reload, so units stay selected across searches, area changes
     * and pages.
     */
    val listSelected: MutableList<UnderUnitBean> = ArrayList()
    override fun getContentViewId(): Int {
        return R.layout.activity_unit_scope
    }

    override fun initEvent() {
        binding.header.back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })

        binding.unitLevel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                val areaLevelDialog = AreaLevelDialog(mContext)
                areaLevelDialog.setResultCallback(object : AreaLevelDialog.ResultCallback{
                    override fun onResult(data: Bundle) {
                        // A key missing from the dialog's bundle becomes an empty string rather
                        // than null.
                        orgName = data.getString("orgName") ?: ""
                        orgId = data.getString("orgId") ?: ""
                        LogUtils.e("orgName : " + orgName + " orgid : " + orgId)
                        binding.unitLevel.text = orgName
                        // Picking an area restarts paging, so the list is replaced rather than
                        // extended.
                        pageNo = 1
                        getUnitListById("fresh")
                    }

                })
                areaLevelDialog.showDialog(userBean)
            }

        })

        binding.searchEdit.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Since && binds tighter than ||, this accepts the keyboard's Done action, or a
                // hardware Enter key only on key-down, so the search is not sent twice.
                if (actionId == EditorInfo.IME_ACTION_DONE || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // The !! throws if no view has focus when the key arrives.
                    imm.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    pageNo = 1
                    getUnitListById("fresh")
                    return true
                }
                return false
            }

        })

        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page number is raised before the request, and fail() lowers it again so the
                // next load-more asks for the same page.
                pageNo += 1
                getUnitListById("more")
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNo = 1
                getUnitListById("fresh")
            }

        })

        binding.sure.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The ids and names are joined with commas only between entries. For example,
                // selected orgIds 11 and 12 give "11,12", and no selection gives two empty
                // strings.
                var ids = StringBuilder()
                var names = StringBuilder()

                for (i in  listSelected.indices) {
                    val bean = listSelected[i]
                    if (i == listSelected.size - 1) {
                        ids.append(bean.orgId)
                        names.append(bean.name)
                    } else {
                        ids.append(bean.orgId).append(",")
                        names.append(bean.name).append(",")
                    }
                }
                LogUtils.e("ids : " + ids + " names : " + names)

                val it = Intent()
                it.putExtra("orgId", ids.toString())
                it.putExtra("orgName", names.toString())
                // The result code is the literal 1, so the caller has to compare against 1.
                setResult(1, it)
                finish()
            }

        })
    }

    override fun initView() {
        binding.header.title.text = getString(R.string.scope)

        binding.unitLevel.text = orgName
        // Pull-to-refresh is off, so a fresh reload comes only from start-up, search or an area
        // change, while swiping up loads more.
        binding.refresh.setEnableRefresh(false)
        binding.refresh.setEnableLoadMore(true)
        binding.recycler.itemAnimator = DefaultItemAnimator()
        binding.recycler.layoutManager = LinearLayoutManager(mContext)
        adapter = object : CommonAdapter<UnderUnitBean>(mContext, R.layout.unit_scope_item, list) {
            override fun convert(holder: ViewHolder, bean: UnderUnitBean, position: Int) {
                val view = holder.getView<CheckBox>(R.id.checkbox)
                view.text = bean.name
                // The check state is worked out from listSelected by orgId on every bind, so
                // recycled rows and objects from a newer fetch show the right state.
                view.isChecked = listSelected.any { it.orgId == bean.orgId }
                view.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        LogUtils.e("isChecked : " + bean.isChecked + " name : " + bean.name)
                        // The add and remove steps check listSelected first, so repeated taps never
                        // add a duplicate or remove a missing entry.
                        if (listSelected.none { it.orgId == bean.orgId }) {

                            if (!listSelected.contains(bean)) {
                                listSelected.add(bean)
                                bean.isChecked = true
                            }
                        } else {

                            // Every entry with this orgId is removed, not only this object,
                            // because a selected entry may come from an earlier fetch.
                            listSelected.removeAll { it.orgId == bean.orgId }
                            bean.isChecked = false
                        }
                    }

                })
            }

        }
        binding.recycler.adapter = adapter
        getUnitListById("fresh")
    }

    private var adapter: CommonAdapter<UnderUnitBean>? = null;

    override fun initData() {

        userBean =
            SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)

        orgName = userBean?.manageArea ?: ""
        orgId = userBean?.varea ?: ""
    }

    override fun initBundleData() {
    }

    /**
     * A type of "fresh" replaces the list with the response, and any other value appends to it.
     */
    fun getUnitListById(type: String){

        val params: MutableMap<String, Any> = LinkedHashMap()
        params["page"] = pageNo
        // Each page asks for a fixed 200 rows, sent as a string while page is sent as an Int.
        params["rows"] = "200"
        params["orgId"] = orgId
        params["searchCriteria"] = binding.searchEdit.text.toString()
        LogUtils.e("params : " + params)
        doHttpWork("volunteer/api/userInfo/queryUnitInfos", params, object : ResultCallback<UnderUnitPageBean> {
            override fun fail(type: Int, errorMsg: String) {
                super.fail(type, errorMsg)
                // The page number is lowered only above 1, so it never drops below the first page.
                if (pageNo > 1) pageNo -= 1
            }

            override fun result(data: UnderUnitPageBean) {
                if ("fresh" == type) {
                    list.clear()
                    // An empty or null first page clears the list and shows the empty state.
                    if (data.list == null || data.list.isEmpty()) {
                        binding.load.showEmpty()
                        adapter?.notifyDataSetChanged()
                    } else {
                        list.addAll(data.list)
                        binding.load.showContent()
                        adapter?.notifyDataSetChanged()
                    }
                } else {
                    // An empty or null "more" page leaves the list and the load view as they were.
                    if (!(data.list == null || data.list.isEmpty())) {
                        binding.load.showContent()
                        list.addAll(data.list)
                        adapter?.notifyDataSetChanged()
                    }
                }
            }

            override fun complete() {
                // complete() runs after both success and failure, so the refresh indicators always
                // stop.
                finishFresh()
            }

        }, list.size > 0)
    }

    /**
     * Both indicators are stopped because the callback does not track whether a refresh or a
     * load-more started the request.
     */
    private fun finishFresh() {
        binding.refresh.finishLoadMore()
        binding.refresh.finishRefresh()
    }
}
