/*
 * Shows a paged, pull-to-refresh list of volunteer activities from the abnormal-activities
 * endpoint, filtered by area and keyword. initData reads the stored user's area, initView builds
 * the RecyclerView adapter over the shared `list`, and initHttpData starts the first "fresh" load.
 * Refresh and load-more both go through getActiveList, which posts the current page parameters
 * and, through a ResultCallback, either replaces or appends to `list` and switches the loading
 * view. setVarea and setKeyword change a filter and reload from page one. Tapping a row opens
 * ActiveDetailActivity with the activity's id and status.
 */
package com.dorvivex.saftjx.ui.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import androidx.core.content.ContextCompat
import androidx.lifecycle.rxLifeScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseFragment
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.bean.VolunteerActiveBean
import com.dorvivex.saftjx.bean.VolunteerActivePageBean
import com.dorvivex.saftjx.databinding.FragmentErrorActiveXqBinding
import com.dorvivex.saftjx.expansion.FragmentBindingDelegate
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
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class ErrorActiveXQFragment : BaseFragment() {

    private val binding: FragmentErrorActiveXqBinding by FragmentBindingDelegate(
        FragmentErrorActiveXqBinding::class.java
    )

    /**
     * Null until initView builds it; the network callback calls it through ?. so notifications are
     * skipped while it is null.
     */
    private var adapter: CommonAdapter<VolunteerActiveBean>? = null
    private var userBean: UserBean? = null

    /**
     * Area filter sent as "vparea"; initData seeds it from the stored user and setVarea replaces
     * it.
     */
    private var varea = ""
    /**
     * Sent as "astate" on every request; nothing here assigns it, so the empty string is sent.
     */
    private var typestr = ""
    private var keyword = ""
    /**
     * One-based page index. Load-more increments it before requesting, and a failed load-more
     * decrements it, so after page 2 fails the next load-more asks for page 2 again.
     */
    private var pageNo = 1
    private var rows = 10
    /**
     * The adapter is built over this same instance, so loads change it in place and then notify
     * the adapter.
     */
    val list: MutableList<VolunteerActiveBean> = ArrayList()

    override fun initBundleData() {

    }

    override fun initHttpData() {
        getActiveList("fresh")
    }

    override fun initEvent() {
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // The page counter moves first so getActiveList sends the next page number.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                //更新数据
                pageNo++
                getActiveList("more")
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNo = 1
                getActiveList("fresh")
            }
        })
    }

    override fun initData() {
        // getBean may find nothing, so userBean can be null and ?. passes null on to
        // getNotNullString.
        userBean = SharedPreferencesUtil.getBean(
            mContext,
            "user_key",
            UserBean::class.java
        )
        varea = StringUtils.getNotNullString(userBean?.varea)
    }

    override fun getContentView(): View {
        val view = LayoutInflater.from(mContext).inflate(R.layout.fragment_error_active_xq, null)
        return view
    }

    override fun initView() {
        // The loading state stays until a result or failure calls showContent or showEmpty.
        binding.load.showLoading()
        binding.refresh.setEnableLoadMore(true)
        binding.recycler.setItemAnimator(DefaultItemAnimator())
        binding.recycler.setLayoutManager(LinearLayoutManager(mContext))
        val itemDecoration = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(
            mContext,
            R.drawable.recycler_item_decoration
        )?.let { itemDecoration.setDrawable(it) }
        binding.recycler.addItemDecoration(itemDecoration)
        binding.recycler.setNestedScrollingEnabled(false)

        adapter = object :
            CommonAdapter<VolunteerActiveBean>(mContext, R.layout.volunteer_active_recycler_item, list) {
            // Binds one row; most fields come from list[position], while the join label and click
            // extras read `o`.
            override fun convert(holder: ViewHolder, o: VolunteerActiveBean, position: Int) {
                val bean = list[position]
                holder.setText(R.id.status, bean.astate)
                holder.setVisible(R.id.joinActive, true)
                val joinActiveTextView = holder.getView<RTextView>(R.id.joinActive)
                val joinActive = o.vpclass
                holder.setText(R.id.joinActive, joinActive)
                // The join label shows vpclass in the normal tab color with every border width set
                // to zero.
                val helper = joinActiveTextView.helper
                helper.setTextColorNormal(getColor(R.color.tab_normal_color))
                    .setBorderWidth(0, 0, 0, 0, 0)


                holder.setText(R.id.activeName, bean.vpname)
                holder.setText(R.id.activeAdd, bean.vpaddress)
                holder.setText(R.id.activeCompany, bean.orgname)

                val startTime = DateUtils.transLongToStringDate(bean.vpbegin, "yyyy-MM-dd HH:mm:ss")
                val endTime = DateUtils.transLongToStringDate(bean.vpend, "yyyy-MM-dd HH:mm:ss")
                holder.setText(R.id.activeTime, "$startTime 至 $endTime")
                holder.setVisible(R.id.activeLeafTime, false)

                val activePersonNum = holder.getView<TextView>(R.id.activePersonNum)
                // Enrolled count is colored and followed by the total; with vpositionnum 3 and
                // vpnumber 10 the HTML renders a colored "3" then "/10".
                val personNum = "<font color=\"#1e9ddf\">" + bean.vpositionnum.toString() + "</font>" + "/" + bean.vpnumber.toString()
                activePersonNum.text = getHtml(personNum)
                holder.setVisible(R.id.vpclass, false)
                holder.setVisible(R.id.rstatus, true)
                holder.setText(R.id.rstatus, bean.astate)
                val statusTextView = holder.getView<RTextView>(R.id.rstatus)
                val statusTextViewHelper = statusTextView.helper
                val statue = bean.astate
                // Each of the four status strings picks a color; the fourth status and any unknown
                // status share the same color.
                var color = when (statue) {
                    "未开始" -> {
                        getColor(R.color.report_status_ypj)
                    }
                    "进行中" -> {
                        getColor(R.color.active_wks_text)
                    }
                    "已结束" -> {
                        getColor(R.color.red)
                    }
                    "已评分" -> {
                        getColor(R.color.report_status_ybj)
                    }
                    else -> {
                        getColor(R.color.report_status_ybj)
                    }
                }
                statusTextViewHelper.setBorderColor(color, color, color, color, color)
                    .setTextColorNormal(color)
                // The plain status view is hidden and the bordered rstatus view shows the state
                // instead.
                holder.setVisible(R.id.status, false)

                val activePic = holder.getView<ImageView>(R.id.activePic)
                val files = bean.files
                var href = "https://files.example/"
                // Only the first file's fpath is appended; with no files the bare prefix is
                // requested and the placeholder shows meanwhile.
                if (files != null && files.size > 0) {
                    val activeBean = files[0]
                    href += activeBean.fpath
                }
                Glide.with(mContext).load(href)
                    .apply(
                        RequestOptions()
                            .fitCenter()
                            .placeholder(R.drawable.cover_default)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                    )
                    .into(activePic)

                val context = mContext
                holder.setOnClickListener(R.id.llitem, object : View.OnClickListener {
                    override fun onClick(view: View) {
                        val intent = Intent(context, ActiveDetailActivity::class.java)
                        intent.putExtra(
                            "states",
                            bean.astate
                        )
                        intent.putExtra("vpid", o.vpid)
                        intent.putExtra("isissue", true)
                        intent.putExtra("shownum", true)
                        // An ended activity whose summary is "2" is passed as the scored status
                        // under "statue", while "states" keeps the raw astate.
                        var statue = o.astate
                        if ("已结束" == o.astate && "2" == o.summary) {
                            statue = "已评分"
                        }
                        intent.putExtra("statue", statue)
                        context.startActivity(intent)
                    }
                })
            }
        }
        binding.recycler.setAdapter(adapter)
    }

    /**
     * `type` "fresh" restarts at page one and replaces the list; any other value appends the
     * returned page.
     */
    private fun getActiveList(type: String) {
        if ("fresh" == type) {
            pageNo = 1
        }
        // LinkedHashMap keeps the form fields in insertion order when they are added to the
        // request.
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["page"] = pageNo
        params["rows"] = rows
        params["vparea"] = varea
        params["searchCriteria"] = keyword
        params["astate"] = typestr
        LogUtils.e("params : $params")
        val callback = object : ResultCallback<VolunteerActivePageBean> {
            override fun result(t: VolunteerActivePageBean) {
                // A fresh load clears first, so an empty result leaves an empty list and the empty
                // view; the count tip is updated only when rows arrive.
                if ("fresh" == type) {
                    list.clear()
                    if (t.list.size <= 0) {
                        adapter?.notifyDataSetChanged()
                        binding.load.showEmpty()
                    } else {
                        list.addAll(t.list)
                        binding.load.showContent()
                        adapter?.notifyDataSetChanged()
                        val tips = "共<font color=\"#0ea300\">&nbsp;&nbsp;" + t.count + "&nbsp;&nbsp;</font>个活动"
                        binding.tips.text = getHtml(tips)
                    }
                } else if (t.list.size > 0) {
                    binding.load.showContent()
                    list.addAll(t.list)
                    adapter?.notifyDataSetChanged()
                }
            }

            // A failed refresh shows the empty view but keeps the old rows in `list`; a failed
            // load-more rolls pageNo back.
            override fun fail(code: Int, error: String) {
                if ("fresh" == type) {
                    binding.load.showEmpty()
                } else {
                    pageNo--
                }
            }

            // Reached through onFinally after either result or failure, so the refresh spinners
            // always stop.
            override fun complete() {
                finishFresh()
            }
        }
        // The request runs in a coroutine tied to the fragment's lifecycle; any thrown exception
        // becomes fail(-1, message).
        rxLifeScope.launch({
            val page = RxHttp.postForm("volunteer/api/activity/getActivitiesAbnormal")
                .addAll(params)
                .toParser<VolunteerActivePageBean>(
                    VolunteerActivePageParser()
                )
                .await()
            callback.result(page)
        }, onError = {
            callback.fail(-1, it.message.toString())
        }, onFinally = {
            callback.complete()
        })
    }

    /**
     * Both are called because one callback serves refresh and load-more, and finishing the idle
     * one has no effect.
     */
    private fun finishFresh() {
        binding.refresh.finishLoadMore()
        binding.refresh.finishRefresh()
    }

    /**
     * Changing the area restarts from page one through a fresh load.
     */
    fun setVarea(vareaTemp: String?) {
        varea = vareaTemp!!
        getActiveList("fresh")
    }

    /**
     * Changing the keyword replaces the list with page one of the new search.
     */
    fun setKeyword(keywordTemp: String?) {
        keyword = keywordTemp!!
        getActiveList("fresh")
    }
}
