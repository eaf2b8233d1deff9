/*
 * Shows a paged list of volunteer activities for the stored user and lets the user sign up for
 * one. Setup reads the user from shared preferences and wires the recycler and refresh layout,
 * then getActiveList fetches pages from the server: "fresh" requests restart at page 1 and replace
 * the shared list, while "more" requests append to it. Tapping an item opens a confirm dialog, and
 * a confirmed sign-up calls joinActive, which reloads page 1 and posts a "my_active" event on the
 * EventBus.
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
import com.dorvivex.saftjx.bean.MessageEvent
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.bean.VolunteerActiveBean
import com.dorvivex.saftjx.bean.VolunteerActivePageBean
import com.dorvivex.saftjx.databinding.ActivityVolunteerRecommFragmentBinding
import com.dorvivex.saftjx.expansion.FragmentBindingDelegate
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.expansion.html
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.ui.adapter.VolunteerActiveAdapter
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.utils.StringUtils
import com.dorvivex.saftjx.widget.CommTipDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus

class VolunteerRecommFragment:BaseFragment() {
    private val binding by FragmentBindingDelegate(ActivityVolunteerRecommFragmentBinding::class.java)
    /**
     * One-based page index sent as "page"; onLoadMore raises it before requesting, and a failed
     * "more" request lowers it again so the next attempt asks for the same page.
     */
    private var pageNo = 1
    private var rows = 10
    /**
     * The adapter holds this exact instance, so rows are changed in place with clear and addAll
     * and followed by notifyDataSetChanged; reassigning it would leave the adapter on the old
     * list.
     */
    internal val list = mutableListOf<VolunteerActiveBean>()
    private var adapter: VolunteerActiveAdapter? = null
    internal var dialog: CommTipDialog? = null
    private var userBean: UserBean? = null
    override fun initBundleData() {
    }

    override fun initData() {
        // Read once here; the request builders use safe calls on userBean, so they still run when
        // nothing is stored.
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key",UserBean::class.java)
    }

    override fun getContentView(): View {
        return LayoutInflater.from(mContext).inflate(R.layout.activity_volunteer_recomm_fragment,null)
    }

    override fun initView() {
        // The loading state stays until the first result or failure switches it to content or
        // empty.
        binding.load.showLoading()
        binding.refresh.setEnableLoadMore(true)
        binding.recycler.itemAnimator = DefaultItemAnimator()
        binding.recycler.layoutManager = LinearLayoutManager(mContext)
        val divider: DividerItemDecoration =
            DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        val drawable2 = ContextCompat.getDrawable(mContext, R.drawable.recycler_item_decoration)
        if (drawable2 != null) {
            divider.setDrawable(drawable2)
        }
        binding.recycler.addItemDecoration(divider)
        adapter = VolunteerActiveAdapter(mContext, R.layout.volunteer_active_recycler_item, list)
        binding.recycler.adapter = adapter
    }

    override fun initEvent() {
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNo++
                getActiveList("more")
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                getActiveList("fresh")
            }

        })
        adapter?.setOnMyItemClickListener(object : VolunteerActiveAdapter.OnMyItemClickListener {
            override fun myClick(v: View, pos: Int) {
                val bean = list[pos]
                // The item counts as full when vpositionnum equals vpnumber (for example 10 and
                // 10); then a toast is shown and no dialog opens.
                if(bean.vpositionnum==bean.vpnumber){
                    showToast("招募人数已满!")
                    return
                }
                // A new dialog is made for every tap; the bean is captured, so confirming joins
                // the tapped item even if the list changes meanwhile.
                dialog = CommTipDialog(mContext, "确定加入该活动吗？")
                dialog?.setCommTipListener(object : CommTipDialog.CommTipListener{
                    override fun onConfim(isConfim: Boolean) {
                        if(isConfim){
                            joinActive(bean)
                        }
                    }
                })
                dialog?.show()

            }

        })
    }

    override fun initHttpData() {
        getActiveList("fresh")
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads page 1, so any extra pages loaded earlier are dropped.
        initHttpData()
    }

    fun refresh(){
        // autoRefresh starts the refresh animation and fires onRefresh, which runs a "fresh" load.
        binding.refresh.autoRefresh()
    }

    private fun getActiveList(type: String){
        // Only "fresh" resets the page; for "more" pageNo was already advanced by onLoadMore.
        if(type == "fresh"){
            pageNo = 1
        }
        val params = mutableMapOf<String, Any>()
        params["page"] = pageNo
        params["rows"] = rows
        params["orgId"] =  StringUtils.getNotNullString(userBean?.vcommunity)
        params["vparea"] = StringUtils.getNotNullString(userBean?.varea)
        params["vid"] = StringUtils.getNotNullString(userBean?.vid)
        LogUtils.e("params : ${params}")
        val callback = object : ResultCallback<VolunteerActivePageBean> {
            // Runs after success or failure and stops both indicators, since either a refresh or a
            // load-more may have started this request.
            override fun complete() {
                finishFresh()
            }

            override fun result(t: VolunteerActivePageBean) {
                if(type == "fresh"){
                    list.clear()
                    // The list is already cleared, so the adapter is still notified to drop the
                    // old rows before the empty state shows.
                    if(t.list.isNullOrEmpty()){
                        binding.load.showEmpty()
                        adapter?.notifyDataSetChanged()
                    }else{
                        list.addAll(t.list)
                        binding.load.showContent()
                        adapter?.notifyDataSetChanged()
                    }
                    // t.count is shown in green between non-breaking spaces and then parsed as
                    // HTML by the html extension.
                    var tip = "可报名活动<font color=\"#0ea300\">&nbsp;&nbsp;${t.count}&nbsp;&nbsp;</font>个"
                    binding.tips.text = tip.html
                }else{
                    // An empty later page leaves the list and the shown state unchanged.
                    if(!t.list.isNullOrEmpty()){
                        binding.load.showContent()
                        list.addAll(t.list)
                        adapter?.notifyDataSetChanged()
                    }
                }

            }

            override fun fail(code: Int, error: String) {
                if(type == "fresh"){
                    binding.load.showEmpty()
                }else{
                    pageNo--
                }

            }

        }
        doHttpWork("volunteer/api/activity/getActivityList", params, callback, false)
    }

    private fun finishFresh(){
        binding.refresh.finishLoadMore()
        binding.refresh.finishRefresh()
    }

    internal fun joinActive(bean: VolunteerActiveBean){
        val params = mutableMapOf<String, Any>()
        params["vpid"] = bean.vpid
        params["vid"] = StringUtils.getNotNullString(userBean?.vid)
        LogUtils.e("params : ${params}")
        val callback = object : ResultCallback<String> {
            override fun complete() {
                super.complete()
            }

            override fun fail(code: Int, error: String) {
                super.fail(code, error)
            }

            override fun result(t: String) {
                // StringUtils.isOKStr decides success; on any other reply the server text itself
                // is shown as a toast.
                if(StringUtils.isOKStr(t)){
                    showTipDialog()
                }else{
                    showToast(t)
                }
                // Page 1 is reloaded whatever the reply, so the full count reflects the sign-up.
                getActiveList("fresh")
                //刷新我的活动
                var msg = MessageEvent("my_active")
                EventBus.getDefault().post(msg)
            }

        }
        doHttpWork("volunteer/api/activity/signActivity", params, callback, true)
    }

    private fun showTipDialog(){
        CommTipDialog(mContext,"报名成功，请去当前页面<已报名活动>页卡查看，或者去我的，<已报名活动>列表查看。").show()
    }
}
