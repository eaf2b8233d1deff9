/*
 * Shows a paged, pull-to-refresh list of volunteer activities for the saved user, filtered by an
 * activity state passed in through the fragment arguments. The base fragment's hooks do the setup:
 * they read the arguments and the stored user, build the RecyclerView with a CommonAdapter bound
 * to the shared list, and wire the refresh layout to getActiveList. A "fresh" request replaces the
 * list and the count tip, while a "more" request appends the next page. The complete callback
 * stops both refresh indicators, and tapping a row opens the activity detail screen with that
 * row's state and id.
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
import com.dorvivex.saftjx.databinding.FragmentMyPartActiveBinding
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

/**
 * 已参与的活动
 */
class MyPartActiveFragment : BaseFragment() {

    /**
     * The refresh layout, loading view, recycler and tips views are all reached through this
     * binding, which FragmentBindingDelegate supplies from the binding class.
     */
    private val binding by FragmentBindingDelegate(FragmentMyPartActiveBinding::class.java)


    companion object {
        // Stores the state filter under the "astate" key, which initBundleData reads back, so a
        // fragment built without this factory filters by an empty string.
        fun newInstance(astate: String): MyPartActiveFragment {
            val fragment = MyPartActiveFragment()
            val bundle = Bundle()
            bundle.putString("astate", astate)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var userBean: UserBean? = null
    /**
     * One-based page index sent as "page". onRefresh resets it to 1, onLoadMore raises it before
     * requesting, and a failed load-more lowers it again so the same page is asked for next time.
     */
    private var pageNo = 1
    /**
     * Page size sent as "rows".
     */
    private var rows = 10
    private var astate = ""
    private var adapter: CommonAdapter<VolunteerActiveBean>? = null
    /**
     * Shared with the adapter and always changed in place before notifyDataSetChanged, so
     * replacing it with a new list would leave the adapter showing the old one.
     */
    val list = ArrayList<VolunteerActiveBean>()


    override fun initHttpData() {
        // The first request uses pageNo as initialised, that is page 1.
        getActiveList("fresh")
    }

    override fun initEvent() {
        // Both gestures use the same request method, and the type string decides between replacing
        // and appending results.
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNo = 1
                getActiveList("fresh")
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNo++
                getActiveList("more")
            }

        })
    }

    override fun initData() {
        // The stored user supplies the vid request parameter, and it stays null when nothing is
        // saved under "user_key".
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
    }

    override fun getContentView(): View =
            LayoutInflater.from(mContext).inflate(R.layout.fragment_my_part_active, null)

    override fun initBundleData() {
        // A missing argument leaves the filter as an empty string.
        astate = arguments?.getString("astate") ?: ""
    }

    override fun initView() {
        // The loading state stays until the first fresh response switches it to content or empty.
        binding.load.showLoading()
        binding.refresh.autoRefresh()
        binding.refresh.setEnableLoadMore(true)
        binding.recycler.itemAnimator = DefaultItemAnimator()
        binding.recycler.layoutManager = LinearLayoutManager(mContext)
        // The custom divider drawable is used only when the resource resolves, otherwise the
        // decoration keeps its default divider.
        val decoration = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(mContext, R.drawable.recycler_item_decoration)
        if (drawable != null) decoration.setDrawable(drawable)
        binding.recycler.addItemDecoration(decoration)
        binding.recycler.isNestedScrollingEnabled = false
        adapter = object : CommonAdapter<VolunteerActiveBean>(
                mContext,
                R.layout.volunteer_active_recycler_item,
                list
        ) {
            override fun convert(holder: ViewHolder, o: VolunteerActiveBean, position: Int) {
                val bean = list[position]
                holder.setText(R.id.status,bean.astate)
                holder.setVisible(R.id.joinActive, true)
                holder.setText(R.id.joinActive, o.vpclass)
                // The joinActive label is restyled with the normal tab text colour and zero border
                // width.
                val sure = holder.getView<RTextView>(R.id.joinActive)
                sure.helper.setTextColorNormal(getColor(R.color.tab_normal_color))
                        .setBorderWidth(0, 0, 0, 0, 0)
                holder.setText(R.id.activeName,bean.vpname)
                holder.setText(R.id.activeAdd,bean.vpaddress)
                holder.setText(R.id.activeCompany,bean.orgname)
                // Both timestamps are formatted as full date and time and then joined into one
                // range string.
                val startTime = DateUtils.transLongToStringDate(bean.vpbegin, "yyyy-MM-dd HH:mm:ss")
                val endTime = DateUtils.transLongToStringDate(bean.vpend, "yyyy-MM-dd HH:mm:ss")
                holder.setText(R.id.activeTime,"$startTime 至 $endTime")
                holder.setVisible(R.id.activeLeafTime, false)
                // Renders as HTML with the first number coloured, so vpositionnum 3 and vpnumber
                // 20 show as "3/20" with the 3 highlighted.
                val activeNum =
                        "<font color=\"#1e9ddf\">${bean.vpositionnum}</font>/${bean.vpnumber}"
                val activePersonNum = holder.getView<TextView>(R.id.activePersonNum)
                activePersonNum!!.text = activeNum.getHtml()
                val activePic = holder.getView<ImageView>(R.id.activePic)
                // Takes the path of the first attached file, and with no files the URL is only the
                // base address, so the placeholder stays or loading fails.
                val url =
                        "https://files.example/${if (!bean.files.isNullOrEmpty()) bean.files[0].fpath else ""}"
                Glide.with(mContext).load(url).apply(
                        RequestOptions().fitCenter().placeholder(R.drawable.cover_default)
                            .diskCacheStrategy(
                            DiskCacheStrategy.ALL
                    )
                ).into(activePic)
                holder.setVisible(R.id.vpclass, false)
                holder.setVisible(R.id.rstatus, true)
                holder.setText(R.id.rstatus, bean.astate)
                val status = holder.getView<RTextView>(R.id.rstatus)
                val helper = status.helper
                // Picks one colour for both the border and the text of the status badge, and any
                // state not listed gets the same colour as the third case.
                val color = when (bean.astate) {
                    "进行中" -> getColor(R.color.active_wks_text)
                    "已结束" -> getColor(R.color.red)
                    "未开始" -> getColor(R.color.report_status_ypj)
                    "已评分" -> getColor(R.color.report_status_ybj)
                    else -> getColor(R.color.report_status_ypj)
                }
                helper.setBorderColor(color, color, color, color, color)
                helper.setTextColorNormal(color)
                // The plain status text is hidden because rstatus now shows the state as a
                // coloured badge.
                holder.setVisible(R.id.status, false)
                holder.setOnClickListener(R.id.llitem, object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        // Both "states" and "statue" carry the row's state, but only "statue" can
                        // be replaced by the rating-based override.
                        mContext.startActivity(Intent(mContext, ActiveDetailActivity::class.java).apply {
                            putExtra("states", bean.astate)
                            putExtra("vpid", o.vpid)
                            putExtra("shownum", true)
                            // An ended activity whose summary is "2" is shown as already rated
                            putExtra("statue", if ("已结束" == o.astate && "2" == o.summary) "已评分" else o.astate)
                        })
                    }

                })
            }
        }
        binding.recycler.adapter = adapter
    }

    private fun getActiveList(type: String) {
        // With pageNo 2 and a saved vid, the map holds page 2, the state filter, rows 10 and that
        // vid.
        val params = mutableMapOf<String, Any>()
        params["page"] = pageNo
        params["astate"] = astate
        params["rows"] = rows
        // A missing user or vid is passed through StringUtils.getNotNullString, so the key is
        // still sent.
        params["vid"] = StringUtils.getNotNullString(userBean?.vid)
        LogUtils.e("params : $params")
        doHttpWork("volunteer/api/activity/getEnrolledActivities", params,
                object : ResultCallback<VolunteerActivePageBean> {
                    override fun result(t: VolunteerActivePageBean) {
                        // A fresh result clears the list first and then shows content or empty
                        // depending on the new page. The count tip is rewritten from t.count in
                        // either case.
                        if (type == "fresh") {
                            list.clear()
                            if (!t.list.isNullOrEmpty()) {
                                list.addAll(t.list)
                                binding.load.showContent()
                            } else {
                                binding.load.showEmpty()
                            }
                            val tips = "共<font color=\"#0ea300\">&nbsp;&nbsp;${t.count}&nbsp;&nbsp;</font>个活动"
                            binding.tips.text = tips.getHtml()
                        } else {
                            // A load-more that returns no items appends nothing, but pageNo stays
                            // advanced.
                            if (!t.list.isNullOrEmpty()) {
                                list.addAll(t.list)
                            }
                        }
                        // Called after both kinds of result, because the list is mutated in place.
                        adapter?.notifyDataSetChanged()
                    }

                    override fun fail(code: Int, error: String) {
                        // A failed refresh empties the list and shows the empty state, while a
                        // failed load-more only rolls pageNo back.
                        if (type == "fresh") {
                            list.clear()
                            adapter?.notifyDataSetChanged()
                            binding.load.showEmpty()
                        } else {
                            pageNo--
                        }
                    }

                    override fun complete() {
                        // Runs after success or failure and stops whichever indicator was active.
                        finishFresh()
                    }
                })
    }

    private fun finishFresh() {
        // Both finish calls are made so that one method serves refresh and load-more alike.
        binding.refresh.finishLoadMore()
        binding.refresh.finishRefresh()
    }


}
