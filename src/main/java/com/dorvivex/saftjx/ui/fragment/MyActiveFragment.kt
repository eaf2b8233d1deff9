/*
 * Shows a paged list of the activities the stored user has enrolled in, fetched from the
 * enrolled-activities endpoint. The refresh layout's callbacks drive getActiveList. "fresh" resets
 * to page 1 and replaces the shared list. "more" advances the page and appends to it. The adapter
 * renders that same list. userBean, read in initData, supplies the vid for every request, so it
 * has to be loaded before the first request. A MessageEvent carrying "my_active" forces a fresh
 * reload from outside.
 */
package com.dorvivex.saftjx.ui.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.ui.activity.ActiveDetailActivity
import com.dorvivex.saftjx.base.BaseFragment
import com.dorvivex.saftjx.bean.MessageEvent
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.bean.VolunteerActiveBean
import com.dorvivex.saftjx.bean.VolunteerActivePageBean
import com.dorvivex.saftjx.databinding.MyActiveListBinding
import com.dorvivex.saftjx.expansion.FragmentBindingDelegate
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.expansion.getColor
import com.dorvivex.saftjx.expansion.getHtml
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.utils.DateUtils
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.utils.StringUtils
import com.ruffian.library.widget.RTextView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class MyActiveFragment : BaseFragment() {
    private val binding: MyActiveListBinding by FragmentBindingDelegate(MyActiveListBinding::class.java)

    private var userBean: UserBean? = null
    /**
     * One-based page index sent as "page". It is reset to 1 on a fresh load, raised before a
     * load-more request, and lowered again if that request fails, so the next attempt asks for the
     * same page.
     */
    private var pageNo = 1
    /**
     * Page size sent as "rows" with every request.
     */
    private var rows = 10

    private var adapter : CommonAdapter<VolunteerActiveBean>? = null
    /**
     * The adapter is built over this list, and results are written into it in place, each change
     * followed by notifyDataSetChanged.
     */
    val list = mutableListOf<VolunteerActiveBean>()

    override fun initEvent() {
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is raised before the request, and fail() undoes it.
                pageNo += 1
                getActiveList("more")
            }

            // Also reached through autoRefresh in initView, which makes this the path for the
            // first page.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getActiveList("fresh")
            }
        })
    }

    override fun initBundleData() {
    }

    override fun initData() {
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
    }

    override fun getContentView(): View {
        return LayoutInflater.from(mContext).inflate(R.layout.my_active_list, null)
    }

    override fun initView() {
        // The loading state stays until the first result or failure switches it to content or
        // empty.
        binding.load.showLoading()
        binding.refresh.autoRefresh()

        binding.refresh.setEnableLoadMore(true)
        binding.recycler.setItemAnimator(DefaultItemAnimator())
        binding.recycler.setLayoutManager(LinearLayoutManager(mContext))

        val dividerItemDecoration = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(mContext,
                R.drawable.recycler_item_decoration)
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable)
        }
        binding.recycler.addItemDecoration(dividerItemDecoration)
        // Turns off nested scrolling for the recycler so that it does not dispatch nested scroll
        // events to its parent.
        binding.recycler.setNestedScrollingEnabled(false)

       adapter = object : CommonAdapter<VolunteerActiveBean>(mContext, R.layout.volunteer_active_recycler_item, list) {
            override fun convert(holder: ViewHolder, o: VolunteerActiveBean, position: Int) {
                val bean = list[position]

                val status = holder.getView<RTextView>(R.id.status)
                status.text = bean.astate
                // The join action is always hidden in this list.
                holder.setVisible(R.id.joinActive, false)

                // a finished activity that has been summarized is shown as rated
                if ("已结束" == bean.astate && "2" == bean.summary) {
                    status.text = "已评分"
                }

                // Read after the override so the rated label drives both the colours below and the
                // status passed to the detail screen.
                val statusStr = status.text.toString()

                val shape = status.helper

                // Any status text not listed here leaves the badge colours untouched.
                when (statusStr) {
                    "已结束" -> {
                        shape.setBackgroundColorNormal(getColor(R.color.active_yjs_bg))
                        shape.setTextColorNormal(getColor(R.color.active_yjs_text))
                    }

                    "已评分" -> {
                        shape.setBackgroundColorNormal(getColor(R.color.active_ypf_bg))
                        shape.setTextColorNormal(getColor(R.color.active_ypf_text))
                    }

                    "未开始" -> {
                        shape.setBackgroundColorNormal(getColor(R.color.active_wks_bg))
                        shape.setTextColorNormal(getColor(R.color.active_wks_text))
                    }

                    "进行中" -> {
                        shape.setBackgroundColorNormal(getColor(R.color.active_jxz_bg))
                        shape.setTextColorNormal(getColor(R.color.report_flow_desc))
                    }
                }

                // Hidden, although its text is still set further down.
                holder.setVisible(R.id.activeLeafTime, false)

                holder.setText(R.id.activeName, bean.vpname)
                holder.setText(R.id.activeAdd, bean.vpaddress)
                holder.setText(R.id.activeCompany, bean.orgname)

                // Start and end times are formatted with the same pattern and joined with the
                // range separator.
                var str = DateUtils.transLongToStringDate(bean.vpbegin, "yyyy-MM-dd HH:mm:ss")

                str += " 至 " + DateUtils.transLongToStringDate(bean.vpend, "yyyy-MM-dd HH:mm:ss")
                holder.setText(R.id.activeTime, str)
                holder.setText(R.id.activeLeafTime, DateUtils.timeDiffWithToday(bean.vpbegin) + "后截止报名")
                // Shows vpositionnum over vpnumber, e.g. 3 and 20 give "3/20".
                holder.setText(R.id.activePersonNum, "${bean.vpositionnum}/${bean.vpnumber}")
                holder.setText(R.id.vpclass, bean.vpclass)

                val img = holder.getView<ImageView>(R.id.activePic)
                // Only the first file's path is used. A null or empty file list gives an empty
                // path.
                val path = if (null == bean.files || bean.files.isEmpty()) "" else bean.files[0].fpath
                val url = "https://volunteer.example/$path"

                Glide.with(mContext)
                        .load(url)
                        .apply(RequestOptions()
                                .fitCenter()
                                .placeholder(R.drawable.cover_default)
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(img)

                // Opens the detail screen with the activity id, the displayed status, the shownum
                // flag and the "myreg" origin tag.
                holder.setOnClickListener(R.id.llitem) {
                    val intent = Intent(mContext, ActiveDetailActivity::class.java)
                    intent.putExtra("vpid", o.vpid)
                    intent.putExtra("statue", statusStr)
                    intent.putExtra("shownum", true)
                    intent.putExtra("from", "myreg")
                    mContext.startActivity(intent)
                }
            }
        }

        binding.recycler.setAdapter(adapter)

    }

    override fun initHttpData() {
    }

    /**
     * Builds the page request for the current pageNo and hands a callback to doHttpWork. The
     * callback either replaces the list ("fresh") or appends to it (any other type).
     */
    private fun getActiveList(type: String) {

        // Only a fresh load resets the page. "more" keeps the value already raised in onLoadMore.
        if ("fresh" == type) {
            pageNo = 1
        }

        val params = LinkedHashMap<String, Any>()
        params["page"] = pageNo
        params["rows"] = rows
        // If no user was stored, vid falls back to whatever getNotNullString returns for null.
        params["vid"] = StringUtils.getNotNullString(userBean?.vid)

        LogUtils.e("params : $params")

        val result = object : ResultCallback<VolunteerActivePageBean> {
            override fun result(t: VolunteerActivePageBean) {
                if ("fresh" == type) {
                    // The list is cleared before the null or empty check, so an empty first page
                    // leaves no stale rows behind the empty state.
                    list.clear()
                    if (null != t.list && !t.list!!.isEmpty()) {
                        list.addAll(t.list!!)
                        binding.load.showContent()
                        adapter?.notifyDataSetChanged()
                    } else {
                        binding.load.showEmpty()
                        adapter?.notifyDataSetChanged()
                    }

                    // The count is substituted into the HTML template, e.g. count 5 puts 5 in
                    // green between non-breaking spaces. getHtml then renders it into the tips
                    // text.
                    val education = "已报名活动<font color=\"#0ea300\">&nbsp;&nbsp;%s&nbsp;&nbsp;</font>个"
                    val texts = String.format(education, t.count)
                    binding.tips.text = getHtml(texts)
                } else {
                    // A null or empty later page changes nothing, and pageNo stays advanced.
                    if (null != t.list && !t.list!!.isEmpty()) {
                        binding.load.showContent()
                        list.addAll(t.list!!)
                        adapter?.notifyDataSetChanged()
                    }
                }
            }

            override fun fail(code: Int, error: String) {
                // A failed fresh load shows the empty state but keeps the current list contents.
                if ("fresh" == type) {
                    binding.load.showEmpty()
                } else {
                    pageNo -= 1
                }
            }

            // Runs after either outcome and stops both indicators, whichever one started the
            // request.
            override fun complete() {
                finishFresh()
            }
        }

        doHttpWork("volunteer/api/activity/getEnrolledActivities", params, result)
    }

    private fun finishFresh() {
        binding.refresh.finishLoadMore()
        binding.refresh.finishRefresh()
    }

    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        // Other broadcasts reach only the base handler.
        if ("my_active" == event.message) {
            getActiveList("fresh")
        }
    }
}
