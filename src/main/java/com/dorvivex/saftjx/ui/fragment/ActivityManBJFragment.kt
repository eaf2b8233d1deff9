/*
 * Shows a paged list of volunteer activities for the stored user, filtered by the status string
 * given to newInstance. The base fragment's init hooks load the user, read the filter, build the
 * list and fire the first request. getActiveList fills the shared `list` ten rows at a time, and
 * the adapter renders that list directly: "fresh" resets to page 1 and replaces the rows, while
 * "more" appends the next page. Each row can open an editor, a confirmed delete or the detail
 * screen. A delete reply of "删除成功", a matching activity result or an "upload_active" event all
 * reload from page 1.
 */
package com.dorvivex.saftjx.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseFragment
import com.dorvivex.saftjx.bean.ActiveDetailBean
import com.dorvivex.saftjx.bean.MessageEvent
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.bean.VolunteerActiveBean
import com.dorvivex.saftjx.bean.VolunteerActivePageBean
import com.dorvivex.saftjx.databinding.ActiveManBjFragmentBinding
import com.dorvivex.saftjx.expansion.FragmentBindingDelegate
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.expansion.getColor
import com.dorvivex.saftjx.expansion.getHtml
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.ui.activity.ActiveDetailActivity
import com.dorvivex.saftjx.ui.activity.EditActiveActivity
import com.dorvivex.saftjx.utils.BeanUtil
import com.dorvivex.saftjx.utils.DateUtils
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.utils.StringUtils
import com.dorvivex.saftjx.widget.CommTipDialog
import com.ruffian.library.widget.RTextView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.io.Serializable
import java.util.Date

class ActivityManBJFragment : BaseFragment() {
    private val binding: ActiveManBjFragmentBinding by FragmentBindingDelegate(ActiveManBjFragmentBinding::class.java)
    /**
     * Compared against requestCode in onActivityResult; nothing in this class assigns it, so it
     * stays 0.
     */
    private var REQUEST_CODE=0
    /**
     * 1-based number of the page to request. It is reset to 1 on "fresh", raised before a "more"
     * request, and lowered again if that request fails.
     */
    private var pageNo =1
    private val rows = 10
    /**
     * Sent unchanged as the "astate" filter. It is empty when the fragment was created without the
     * "typestr" argument.
     */
    private var typestr = ""

    private var userBean: UserBean? = null
    private var adapter :CommonAdapter<VolunteerActiveBean>?=null
    /**
     * The adapter is handed this same list object, so changing it and then calling
     * notifyDataSetChanged is the only way rows on screen change.
     */
    val list = mutableListOf<VolunteerActiveBean>()

    companion object {
        // The filter travels in the arguments Bundle under "typestr", which is the key
        // initBundleData reads back.
        fun newInstance(typestr:String): ActivityManBJFragment {
            val args = Bundle()
            args.putString("typestr",typestr)
            val fragment = ActivityManBJFragment()
            fragment.arguments=args
            return fragment
        }
    }

    override fun initHttpData() {
        getActiveList("fresh")
    }


    override fun initEvent() {
        binding.refresh.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getActiveList("fresh")
            }
            override fun onLoadMore(refreshLayout: RefreshLayout) {
               // The counter is raised before the call so the request asks for the next page. If
               // page 3 fails, fail() puts pageNo back to 2, so the next pull asks for 3 again.
               pageNo++
               getActiveList("more")
            }
        })
    }

    override fun initData() {
        // userBean stays null when nothing is stored under "user_key". The request parameters
        // built from it then fall back to StringUtils.getNotNullString or to empty strings.
        userBean = SharedPreferencesUtil.getBean(mContext,
            "user_key",UserBean::class.java)
    }

    override fun getContentView(): View {
        return LayoutInflater.from(mContext).inflate(R.layout.active_man_bj_fragment,null)
    }

    override fun initBundleData() {
        typestr = arguments?.getString("typestr")?:""
    }

    override fun initView() {
        // The loading view stays up until a request result calls showContent or showEmpty.
        binding.load.showLoading()
        binding.refresh.setEnableLoadMore(true)
        binding.recycler.itemAnimator=DefaultItemAnimator()
        binding.recycler.layoutManager=LinearLayoutManager(mContext)
        val itemDecoration = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        //添加item间的线
        ContextCompat.getDrawable(mContext, R.drawable.recycler_item_decoration)?.let { itemDecoration.setDrawable(it) }
        binding.recycler.addItemDecoration(itemDecoration)
        binding.recycler.isNestedScrollingEnabled=false;
        adapter=object :CommonAdapter<VolunteerActiveBean>(mContext,
            R.layout.volunteer_active_recycler_item,list){
            override fun convert(holder: ViewHolder, o: VolunteerActiveBean, position: Int) {
                val bean =list[position]
                holder.setText(R.id.status,bean.astate)//状态
                holder.setVisible(R.id.joinActive,true)
                // The joinActive badge is reused to show the sign-up method as plain text. Its
                // colour is reset and its border width set to zero.
                holder.setText(R.id.joinActive,o.vpclass)//报名方式
                holder.getView<RTextView>(R.id.joinActive).helper
                    .setTextColorNormal(getColor(R.color.tab_normal_color))//textColor
                    .setBorderWidth(0,0,0,0,0)//border
                holder.setText(R.id.activeName,bean.vpname)//title
                holder.setText(R.id.activeAdd,bean.vpaddress)//add
                holder.setText(R.id.activeCompany,bean.orgname)
                //time
                holder.setText(R.id.activeTime,DateUtils.transLongToStringDate(bean.vpbegin,"yyyy-MM-dd HH:mm:ss")
                        +" 至 "+DateUtils.transLongToStringDate(bean.vpend,"yyyy-MM-dd HH:mm:ss"))
                //leaf time
                holder.setVisible(R.id.activeLeafTime,false)
                // The count is rendered as HTML with vpositionnum in blue before "/" and vpnumber.
                // For example, 3 and 20 show as a blue 3 followed by "/20".
                holder.getView<TextView>(R.id.activePersonNum).text = getHtml("<font color=\"#1e9ddf\">${bean.vpositionnum}</font>/${bean.vpnumber}")

                holder.setVisible(R.id.vpclass,false)
                holder.setVisible(R.id.rstatus,true)//right_status
                holder.setText(R.id.rstatus,bean.astate)//right_status text
                val helper = holder.getView<RTextView>(R.id.rstatus).helper
                // The badge colour follows the astate text: in progress, not started, ended or
                // rated. Any other value gets the same colour as "未开始".
                val color = when (bean.astate) {
                    "进行中" -> {
                        getColor(R.color.active_wks_text)
                    }
                    "未开始" -> {
                        getColor(R.color.report_status_ypj)
                    }
                    "已结束"->{
                        getColor(R.color.red)
                    }
                    "已评分"->{
                        getColor(R.color.report_status_ybj)
                    }
                    else ->{
                        getColor(R.color.report_status_ypj)
                    }
                }
                //status活动状态
                helper.setBorderColor(color,color,color,color,color)
                helper.setTextColorNormal(color)
                // Both the current time and the activity end are cut to the hour before being
                // compared. The edit button is visible only when getDateDis returns a negative
                // value for that pair.
                val curTime=DateUtils.transLongToStringDate(Date().time.toString(),"yyyy-MM-dd HH")
                val activeEndTime=DateUtils.transLongToStringDate(bean.vpend,"yyyy-MM-dd HH")
                val downtime=DateUtils.getDateDis(activeEndTime,curTime,"yyyy-MM-dd HH")
                holder.setVisible(R.id.aedit,downtime<0)
                holder.setVisible(R.id.status,false)
                holder.setVisible(R.id.adelete,true)
                // The row is wrapped in a one-element list for BeanUtil.copyProperties, and the
                // first result is cast to ActiveDetailBean. Any exception is logged and leaves the
                // value null, which shows a toast instead of opening EditActiveActivity.
                holder.setOnClickListener(R.id.aedit, View.OnClickListener {
                    val list= mutableListOf(bean)
                    var bean:ActiveDetailBean?=null
                    try {
                         bean= BeanUtil.copyProperties(list,ActiveDetailBean::class.java)[0] as ActiveDetailBean
                    }catch (e:Exception){
                        LogUtils.e("转换失败 : ${e.message}")
                    }
                    if (bean==null){
                        showToast("暂时无法进行此操作")
                        return@OnClickListener
                    }else{
                        val intent=Intent(mContext,EditActiveActivity::class.java)
                        intent.putExtra("bean",bean as Serializable)
                        startActivity(intent)
                    }
                })
                // Deleting is not immediate; deleteActiveTip asks for confirmation first.
                holder.setOnClickListener(R.id.adelete, View.OnClickListener {
                    deleteActiveTip(bean)
                })
                //pic
               val picIv =holder.getView<ImageView>(R.id.activePic)
                // The image URL is the fixed prefix plus the first file's fpath. With no files it
                // is the bare prefix, and cover_default is shown as the placeholder while Glide
                // loads.
                val picPath="https://images.example/"+ if (bean.files.isNullOrEmpty()){
                   ""
             }else{
                  bean.files[0].fpath
             }
                Glide.with(mContext)
                    .load(picPath)
                    .apply(
                        RequestOptions().fitCenter().placeholder(R.drawable.cover_default).diskCacheStrategy(
                            DiskCacheStrategy.ALL)
                    )
                    .into(picIv)

                //clickevent
                holder.setOnClickListener(R.id.llitem, View.OnClickListener {
                    // The "statue" extra is "已评分" when astate is "已结束" and summary is "2". For
                    // example, an ended activity with summary "1" passes "已结束" unchanged.
                    val intent=Intent(mContext,ActiveDetailActivity::class.java)
                    intent.putExtra("states",bean.astate)
                    intent.putExtra("vpid",o.vpid)
                    intent.putExtra("from","manager")
                    intent.putExtra("shownum",true)
                    intent.putExtra("statue",if("已结束"==o.astate&&"2"==o.summary) "已评分" else o.astate)
                    mContext.startActivity(intent)
                })
            }
        }
        binding.recycler.adapter=adapter
    }

    fun deleteActiveTip(bean: VolunteerActiveBean){
        // deleteActive runs only when the listener reports true; cancelling does nothing.
        val commTipDialog=CommTipDialog(mContext,"是否要删除此活动？")
        commTipDialog.setCommTipListener(object : CommTipDialog.CommTipListener{
            override fun onConfim(isConfim: Boolean) {
                if (isConfim){
                    deleteActive(bean)
                }
            }
        })
        commTipDialog.show()
    }

    /**
     * "fresh" reloads page 1 and replaces the rows. Any other value requests the current pageNo
     * and appends the result.
     */
    private fun getActiveList(type:String){
        if("fresh"==type){
            pageNo=1
        }
        val params =LinkedHashMap<String, String>()
        params["page"]=pageNo.toString()
        params["rows"]=rows.toString()
        params["userid"]=StringUtils.getNotNullString(userBean?.userid)
        // The search criteria are always empty here. Only the user id and the status filter narrow
        // the results.
        params["searchCriteria"]=""
        params["astate"]=typestr
        LogUtils.e("params : $params")
        // This is true when rows were already shown before the request started, as in a
        // pull-to-refresh of a filled list. It is passed to doHttpWork along with false.
        val loadingStatus=list.size>0
        doHttpWork<VolunteerActivePageBean>("volunteer/api/activity/getActivitiesManager",params,object :ResultCallback<VolunteerActivePageBean>{
            override fun result(t: VolunteerActivePageBean) {
                // A fresh result always clears the old rows first. An empty page shows the empty
                // view but still notifies the adapter, so stale rows disappear.
                if("fresh"==type){
                    list.clear()
                    if(t.list.isNullOrEmpty()){
                        binding.load.showEmpty()
                        adapter?.notifyDataSetChanged()
                    }else{
                        list.addAll(t.list)
                        binding.load.showContent()
                        // The &nbsp; pairs pad the count on both sides, for example "共  25  个活动".
                        val str="共<font color=\"#0ea300\">&nbsp;&nbsp;${t.count}&nbsp;&nbsp;</font>个活动"
                        binding.tips.text=getHtml(str)
                        adapter?.notifyDataSetChanged()
                    }
                    // The view jumps back to the top so a reloaded list is not left scrolled into
                    // rows that no longer exist.
                    binding.recycler.scrollToPosition(0)
                }else{
                    // An empty "more" page changes nothing, and pageNo keeps its raised value. If
                    // page 4 comes back empty, the next pull asks for page 5.
                    if (!t.list.isNullOrEmpty()){
                        binding.load.showContent()
                        list.addAll(t.list)
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
            // A failed fresh load shows the empty view but keeps the old rows in the list. A
            // failed "more" load rolls pageNo back one.
            override fun fail(code: Int, error: String) {
                if("fresh"==type){
                    binding.load.showEmpty()
                }else{
                    pageNo--
                }
            }
            // complete() stops both indicators, because the same callback serves both
            // pull-to-refresh and load-more.
            override fun complete() {
                finishFresh()
            }
        },loadingStatus,false)

    }

    private fun deleteActive(activeBean:VolunteerActiveBean){
        val params=LinkedHashMap<String, String>()
        params["vpid"]=activeBean.vpid
        // The username parameter is filled from vmobile. roleid falls back to an empty string when
        // no user is stored.
        params["username"]=userBean?.vmobile?:""
        params["roleid"]=userBean?.roleId?:""
        params["vpobject"]=activeBean.vpobject
        LogUtils.e("params : $params")
        doHttpWork<String>("volunteer/api/activity/deleteActivity",params,object :ResultCallback<String>{
            override fun result(t: String) {
                showToast(t)
                // The list reloads only when the reply text exactly equals "删除成功". Any other reply
                // is only shown as a toast.
                if("删除成功"==t){
                    getActiveList("fresh")
                }
            }
        },true,true)
    }

    private fun finishFresh(){
        // Both are finished together because this fragment does not track which gesture started
        // the request.
        binding.refresh.finishLoadMore()
        binding.refresh.finishRefresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The list reloads only when the result carries the extra "flag" equal to "report" and the
        // request code equals REQUEST_CODE.
        if (requestCode==REQUEST_CODE&&data!=null&&"report"==data.getStringExtra("flag")){
            getActiveList("fresh")
        }
    }

    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        // The "upload_active" message reloads from page 1; other messages are left to the base
        // class.
        if ("upload_active"==event.message){
            getActiveList("fresh")
        }
    }
}
