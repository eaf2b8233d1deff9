/*
 * Shows a paged, pull-to-refresh list of volunteer activities, filtered by an activity state
 * passed in as a fragment argument, by the stored user's area and by a search keyword. The
 * BaseFragment hooks read the argument and the stored user, build the RecyclerView adapter over
 * the shared list and start the first request. The refresh listeners and the public setters all go
 * through getActiveList, which builds the query from pageNo, rows, varea, keyword and typestr. Its
 * callback either replaces or appends to list and then notifies the adapter, while a failed
 * load-more steps pageNo back. complete closes both refresh indicators.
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
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.bean.VolunteerActiveBean
import com.dorvivex.saftjx.bean.VolunteerActivePageBean
import com.dorvivex.saftjx.databinding.ActiveManXqFragmentBinding
import com.dorvivex.saftjx.expansion.FragmentBindingDelegate
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.expansion.getColor
import com.dorvivex.saftjx.expansion.getHtml
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.ui.activity.ActiveDetailActivity
import com.dorvivex.saftjx.utils.DateUtils
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.utils.StringUtils
import com.ruffian.library.widget.RTextView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class ActivityManXQFragment : BaseFragment() {

    private var userBean: UserBean? = null
    private val binding: ActiveManXqFragmentBinding by FragmentBindingDelegate(
        ActiveManXqFragmentBinding::class.java
    )
    /**
     * Page numbers start at 1. pageNo is reset to 1 by every "fresh" request and raised by one
     * before every "more" request.
     */
    private var pageNo: Int = 1
    /**
     * Page size, sent as rows on every request; nothing in this class changes it.
     */
    private var rows: Int = 10
    /**
     * Backing list for the adapter. It is mutated in place, because the adapter was built over
     * this same instance and only sees changes after notifyDataSetChanged.
     */
    val list = mutableListOf<VolunteerActiveBean>()
    /**
     * Starts from the stored user's varea in initData, can be replaced through setVarea, and is
     * sent as vparea.
     */
    private var varea: String = ""
    private var keyword: String = ""
    private var adapter:CommonAdapter<VolunteerActiveBean>?=null
    /**
     * Sent as astate, so each instance made by newInstance lists activities of only one state.
     */
    private var typestr:String = ""

    companion object {
        /**
         * Keeps typestr in the arguments Bundle under "typestr", where initBundleData reads it
         * back; Android restores the arguments when it recreates the fragment.
         */
        fun newInstance(typestr: String): ActivityManXQFragment {
            val args = Bundle()
            args.putString("typestr", typestr)
            val fragment = ActivityManXQFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initHttpData() {
        // The first load is a "fresh" one, so it requests page 1 and its result replaces list.
        getActiveList("fresh")
    }

    override fun initEvent() {
        binding.refresh.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request is sent; fail() undoes this so a later
                // load-more asks for the same page again.
                pageNo++
                getActiveList("more")
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                getActiveList("fresh")
            }

        })
    }

    override fun initData() {
        // The user is read from shared preferences under "user_key" and may be null, which is why
        // varea is read through a safe call.
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
        varea = StringUtils.getNotNullString(userBean?.varea)
    }

    override fun getContentView(): View {
        return LayoutInflater.from(mContext).inflate(R.layout.active_man_xq_fragment, null)
    }

    override fun initBundleData() {
        // An empty string is used when the argument is missing, and it is still sent as astate.
        typestr = this@ActivityManXQFragment.arguments?.getString("typestr") ?: ""
    }

    override fun initView() {
        // The loading state stays until the first result or failure calls showContent or
        // showEmpty.
        binding.load.showLoading()
        binding.refresh.setEnableLoadMore(true)

        binding.recycler.itemAnimator = DefaultItemAnimator()
        binding.recycler.layoutManager = LinearLayoutManager(mContext)
        val dividerItemDecoration = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(mContext, R.drawable.recycler_item_decoration)
        drawable?.let {
            dividerItemDecoration.setDrawable(it)
        }
        binding.recycler.addItemDecoration(dividerItemDecoration)
        binding.recycler.isNestedScrollingEnabled = false

        // Binds each VolunteerActiveBean into volunteer_active_recycler_item. Rows read their data
        // from list by position, while the click handler reads the bound item o.
        adapter = object :CommonAdapter<VolunteerActiveBean>(mContext, R.layout.volunteer_active_recycler_item, list){
            override fun convert(holder: ViewHolder, o: VolunteerActiveBean, position: Int) {
                val bean = list[position]
                holder?.setText(R.id.status, bean.astate)
                //活动类型
                holder?.setVisible(R.id.joinActive, true)
                holder?.setText(R.id.joinActive, bean.vpclass)
                val rTextView: RTextView = holder.getView<RTextView>(R.id.joinActive)
                val radiusHelper = rTextView.helper
                radiusHelper.setTextColorNormal(R.color.tab_normal_color.getColor())
                    .setBorderWidth(0, 0, 0, 0, 0)
                //活动名称
                holder?.setText(R.id.activeName, bean.vpname)
                //活动地址
                holder?.setText(R.id.activeAdd, bean.vpaddress)
                //所属机构
                holder?.setText(R.id.activeCompany, bean.orgname)
                //时间范围
                val bTime = DateUtils.transLongToStringDate(bean.vpbegin, "yyyy-MM-dd HH:mm:ss")
                val eTime = DateUtils.transLongToStringDate(bean.vpend, "yyyy-MM-dd HH:mm:ss")
                // The begin and end times are formatted with the same pattern and joined by a
                // fixed separator character.
                holder?.setText(R.id.activeTime, "$bTime \u81F3 $eTime")
                //结束剩余时间
                holder?.setVisible(R.id.activeLeafTime, false)
                //人员数
                val personNumTextView = holder?.getView<TextView>(R.id.activePersonNum)
                // vpositionnum is shown in colour, followed by a slash and vpnumber. For example,
                // 3 and 20 show as "3/20" with the 3 coloured.
                personNumTextView?.text =
                    "<font color=\"#1e9ddf\">${bean.vpositionnum}</font>/${bean.vpnumber}".getHtml()
                holder?.setVisible(R.id.vpclass, false)
                holder?.setVisible(R.id.rstatus,true)
                holder?.setText(R.id.rstatus,bean.astate)
                val rstatus = holder.getView<RTextView>(R.id.rstatus)
                val statusHelper = rstatus.helper
                 // Four known astate values each get their own colour, and any other value falls
                 // back to the same colour as "未开始".
                 val statusColorInt = when (bean.astate) {
                    "进行中" -> {
                        R.color.active_wks_text.getColor()
                    }
                    "已结束" -> {
                        R.color.red.getColor()
                    }
                    "未开始" -> {
                        R.color.report_status_ypj.getColor()
                    }
                    "已评分" -> {
                        R.color.report_status_ybj.getColor()
                    }
                    else ->R.color.report_status_ypj.getColor()
                }
                // The same colour goes into all five border arguments and the text colour, so the
                // badge outline and its label always match.
                statusHelper.setBorderColor(
                    statusColorInt, statusColorInt,
                    statusColorInt, statusColorInt, statusColorInt
                )
                statusHelper.setTextColorNormal(statusColorInt)
                holder?.setVisible(R.id.status, false)
                //图标
                val imageView = holder?.getView<ImageView>(R.id.activePic)
                // Only the first attached file gives the picture path.
                val originPic = if (bean.files.isNullOrEmpty()) "" else bean.files[0].fpath
                // The relative fpath is appended to a fixed host. cover_default shows while the
                // image loads, and DiskCacheStrategy.ALL caches both the original and the resized
                // image.
                Glide.with(mContext)
                    .load("https://pajx.jiangxi.gov.cn/$originPic")
                    .apply(
                        RequestOptions().fitCenter().placeholder(R.drawable.cover_default)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                    )
                    .into(imageView!!)
                holder?.setOnClickListener(R.id.llitem, object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val intent = Intent(mContext, ActiveDetailActivity::class.java)
                        intent.putExtra("states", bean.astate)
                        intent.putExtra("vpid", o?.vpid)
                        intent.putExtra("from", "")
                        intent.putExtra("shownum", true)
                        // An ended activity whose summary is "2" is passed on as "已评分"; every
                        // other activity passes its astate unchanged. The plain astate also goes
                        // separately as "states".
                        val statue = if("已结束"==o?.astate && "2"==o?.summary){
                            "已评分"
                        }else{
                            o?.astate
                        }
                        intent.putExtra("statue", statue)
                        mContext.startActivity(intent)
                    }
                })
            }

        }
        binding.recycler.adapter = adapter
    }

    private fun getActiveList(type: String) {
        // Resetting to page 1 here means refresh, setVarea and setKeyword all restart from the
        // first page.
        if ("fresh" == type) {
            pageNo = 1
        }
        val map = mutableMapOf<String, String>()
        map["page"] = pageNo.toString()
        map["rows"] = rows.toString()
        map["vparea"] = varea
        map["searchCriteria"] = keyword
        map["astate"] = typestr
        LogUtils.e("params : $map")
        // only show the loading dialog when the list already has items
        val showLoading = list.size > 0
        // Posts the query map to the manager activity endpoint. The last argument decides whether
        // a loading dialog is shown.
        doHttpWork<VolunteerActivePageBean>(
            "volunteer/api/activity/getActivitiesManager",
            map,
            object : ResultCallback<VolunteerActivePageBean> {
                override fun result(t: VolunteerActivePageBean) {
                    if ("fresh" == type) {
                        // The list is cleared before the result is checked, so an empty first page
                        // leaves no rows and shows the empty view.
                        list.clear()
                        if (t.list.isNullOrEmpty()) {
                            binding.load.showEmpty()
                            adapter?.notifyDataSetChanged()
                        } else {
                            list.addAll(t.list)
                            binding.load.showContent()
                            adapter?.notifyDataSetChanged()
                            // The total from t.count is written only when a fresh result is
                            // non-empty; otherwise tips keeps its earlier text.
                            val text = "共<font color=\"#0ea300\">&nbsp;&nbsp;${t.count}&nbsp;&nbsp;</font>个活动"
                            binding.tips.text = text.getHtml()
                        }
                    } else {
                        // An empty load-more page leaves list unchanged, and pageNo keeps its
                        // advanced value.
                        if (!t.list.isNullOrEmpty()) {
                            binding.load.showContent()
                            list.addAll(t.list)
                            adapter?.notifyDataSetChanged()
                        }
                    }
                }

                override fun fail(code: Int, error: String) {
                    // A failed fresh load shows the empty view but leaves list as it was. A failed
                    // load-more steps pageNo back by one.
                    if ("fresh" == type)
                        binding.load.showEmpty()
                    else
                        pageNo--
                }

                override fun complete() {
                    // Stops both the refresh and the load-more indicators without checking which
                    // one was active, so one call serves both kinds of request.
                    this@ActivityManXQFragment.finishFresh()
                }
            },
            showLoading
        )
    }

    private fun finishFresh() {
        binding.refresh.finishLoadMore()
        binding.refresh.finishRefresh()
    }

    /**
     * Changing the area triggers an immediate fresh reload with the current keyword and state.
     */
    fun setVarea(vareaTemp: String) {
        varea = vareaTemp
        getActiveList("fresh")
    }

    /**
     * Changing the keyword also reloads from page 1 at once; the area and state stay as they are.
     */
    fun setKeyword(keywordTemp: String) {
        keyword = keywordTemp
        getActiveList("fresh")
    }
}
