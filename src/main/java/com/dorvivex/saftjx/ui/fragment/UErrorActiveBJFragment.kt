/*
 * Shows a pull-to-refresh, load-more list of volunteer activities fetched from the
 * getUnitActivitiesAbnormal endpoint, and opens ActiveDetailActivity when an item is tapped.
 * initData reads the stored user, initView builds an adapter over the shared list, and
 * initHttpData starts the first request. Every load goes through getActiveList, which sends
 * pageNo, rows, keyword and typestr as parameters. A "fresh" load resets to page 1 and replaces
 * the list, while a "more" load appends the next page. setKeyword and a matching activity result
 * both start a fresh load.
 */
package com.dorvivex.saftjx.ui.fragment

import android.content.Intent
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
import com.dorvivex.saftjx.databinding.FragmentUerrorActiveBjBinding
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
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import com.ruffian.library.widget.RTextView

/**
 * BaseFragment drives the init hooks. The list is shared by the adapter and the request callback,
 * and every change to it here is followed by notifyDataSetChanged so the RecyclerView stays
 * consistent with it.
 */
class UErrorActiveBJFragment : BaseFragment() {

    private val binding by FragmentBindingDelegate(FragmentUerrorActiveBjBinding::class.java)

    /**
     * Backing store handed to the adapter by reference, so items added or cleared here are what
     * the adapter renders.
     */
    val list: MutableList<VolunteerActiveBean> = arrayListOf()

    /**
     * One-based page index: onLoadMore advances it, a fresh load resets it to 1, and a failed
     * load-more steps it back.
     */
    private var pageNo = 1
    private var rows = 10
    /**
     * Sent as the astate filter. It stays at its initial value because nothing in this class
     * assigns it.
     */
    private var typestr = ""
    private var keyword = ""

    private var adapter: CommonAdapter<VolunteerActiveBean>? = null

    private var userBean: UserBean? = null

    /**
     * Compared against requestCode in onActivityResult. It is never reassigned, so only a result
     * with request code 0 can trigger a reload.
     */
    private var REQUEST_CODE: Int = 0

    override fun getContentView(): View {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_uerror_active_bj, null)
    }

    override fun initBundleData() {

    }

    override fun initData() {
        // May be null if nothing is stored under "user_key". The userid parameter then goes
        // through StringUtils.getNotNullString instead of failing.
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
    }

    override fun initView() {
        // Shows the loading state until the first response switches it to content or empty.
        binding.load.showLoading()
        binding.refresh.setEnableLoadMore(true)
        binding.recycler.itemAnimator = DefaultItemAnimator()
        binding.recycler.layoutManager = LinearLayoutManager(mContext)
        val decor = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(mContext, R.drawable.recycler_item_decoration)?.let { decor.setDrawable(it) }
        binding.recycler.addItemDecoration(decor)
        // Disables nested scrolling so the list does not take scroll gestures from the enclosing
        // refresh layout.
        binding.recycler.isNestedScrollingEnabled = false
        adapter = object : CommonAdapter<VolunteerActiveBean>(
            mContext,
            R.layout.volunteer_active_recycler_item, list
        ) {
            override fun convert(holder: ViewHolder, o: VolunteerActiveBean, position: Int) {
                val temp = list[position]
                // Status text is set here, but R.id.status is hidden further down and the same
                // text is shown in R.id.rstatus.
                holder.setText(R.id.status, temp.astate)

                holder.setVisible(R.id.joinActive, true)
                holder.setText(R.id.joinActive, o.vpclass)
                val joinActive = holder.getView<RTextView>(R.id.joinActive)
                // Removes the border and uses the normal tab colour, so joinActive shows vpclass
                // as plain text rather than a framed badge.
                joinActive.helper
                    .setTextColorNormal(getColor(R.color.tab_normal_color))
                    .setBorderWidth(0, 0, 0, 0, 0)

                holder.setText(R.id.activeName, temp.vpname)
                holder.setText(R.id.activeAdd, temp.vpaddress)
                holder.setText(R.id.activeCompany, temp.orgname)
                /**
                 * 开始时间
                 * 结束时间
                 */
                holder.setText(
                    R.id.activeTime,
                    DateUtils.transLongToStringDate(
                        temp.vpbegin,
                        "yyyy-MM-dd HH:mm:ss"
                    ) + " 至 " + DateUtils.transLongToStringDate(temp.vpend, "yyyy-MM-dd HH:mm:ss")
                )
                // The remaining-time field is hidden for every row in this list.
                holder.setVisible(R.id.activeLeafTime, false)
                /**
                 * 招募人数
                 * 已报名人数
                 */
                var position = "<font color=\"#1e9ddf\">" + temp.vpositionnum + "</font>" + "/" + temp.vpnumber
                holder.getView<TextView>(R.id.activePersonNum).text = getHtml(position)
                holder.setVisible(R.id.vpclass, false)
                holder.setVisible(R.id.rstatus, true)
                holder.setText(R.id.rstatus, temp.astate)
                val rstatus = holder.getView<RTextView>(R.id.rstatus)
                val helper = rstatus.helper
                // Picks one colour for each of four astate values. Any other value, including
                // null, falls back to the same colour as the first case.
                val color = when (temp.astate) {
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
                        getColor(R.color.report_status_ypj)
                    }
                }


                // Border and text get the same colour, so the status chip appears as a coloured
                // outline with matching text.
                helper.setBorderColor(color, color, color, color, color).textColorNormal = color
                holder.setVisible(R.id.status,false)
                val mImage = holder.getView<ImageView>(R.id.activePic)
                // Appends the first file's fpath to the fixed base address. When files is null or
                // empty, only the base address is loaded, and the placeholder is shown while it
                // loads.
                val imgUrl = "https://volunteer-portal.example/" + (if (null != temp.files && temp.files.isNotEmpty()) temp.files[0].fpath else "")
                Glide.with(mContext).load(imgUrl).apply(
                    RequestOptions().fitCenter()
                        .placeholder(R.drawable.cover_default)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                ).into(mImage)
                holder.setOnClickListener(R.id.llitem, object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val intent = Intent(mContext, ActiveDetailActivity::class.java)
                        intent.putExtra("states", temp.astate)
                        intent.putExtra("vpid", o.vpid)
                        // The detail screen receives fixed isissue and shownum flags from this
                        // list in addition to the item's state and id.
                        intent.putExtra("isissue", true)
                        intent.putExtra("shownum", true)
                        // Sends the scored label only when the item is in the ended state and its
                        // summary is "2"; every other case sends "0".
                        intent.putExtra("statue",
                            if ("已结束" == o.astate && "2" == o.summary) {
                                "已评分"
                            } else {
                                "0"
                            }
                        )
                        mContext.startActivity(intent)
                    }
                })
            }
        }
        binding.recycler.adapter = adapter
    }

    override fun initEvent() {
        binding.refresh.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advances the page before the request so getActiveList asks for the next page.
                // fail undoes this when the request does not succeed.
                pageNo++
                getActiveList("more")
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                getActiveList("fresh")
            }
        })
    }

    override fun initHttpData() {

        getActiveList("fresh")
    }

    //更新对应的 list
    //获取活动列表
    private fun getActiveList(type: String) {
        // A fresh load always restarts from the first page, whatever page was reached before.
        if ("fresh" == type) {
            pageNo = 1
        }
        var map = mutableMapOf<String, Any>()
        map["page"] = pageNo
        map["rows"] = rows
        map["userid"] = StringUtils.getNotNullString(userBean?.userid)
        map["searchCriteria"] = keyword
        map["astate"] = typestr
        LogUtils.e("params : $map")

        // Records whether items were already shown before this request and passes that to
        // doHttpWork along with the parameters.
        val hadData = list.size > 0
        val callback: ResultCallback<VolunteerActivePageBean> =
            object : ResultCallback<VolunteerActivePageBean> {
                override fun result(t: VolunteerActivePageBean) {
                    if ("fresh" == type) {
                        // Cleared only once a response arrives, so the old rows stay visible
                        // during the request.
                        list.clear()
                        if (null == t.list || t.list.isEmpty()) {
                            binding.load.showEmpty()
                            adapter?.notifyDataSetChanged()
                        } else {
                            list.addAll(t.list)
                            binding.load.showContent()
                            adapter?.notifyDataSetChanged()
                            // The total count comes from the response's count field, not from the
                            // size of the list, so it can be larger than the number of rows loaded
                            // so far.
                            var tipStr = "共<font color=\"#0ea300\">&nbsp;&nbsp;" + t.count + "&nbsp;&nbsp;</font>个活动"
                            binding.tips.text = getHtml(tipStr)
                        }
                        // Returns to the top after a refresh so the first page is what the user
                        // sees.
                        binding.recycler.scrollToPosition(0)
                    } else {
                        // An empty load-more page leaves the list unchanged and keeps pageNo
                        // advanced. The next load-more therefore asks for the page after it.
                        if (null != t.list && t.list.isNotEmpty()) {
                            binding.load.showContent()
                            list.addAll(t.list)
                            adapter?.notifyDataSetChanged()
                        }
                    }
                }

                override fun fail(code: Int, error: String) {
                    if ("fresh" == type) {
                        // A failed refresh shows the empty state but leaves the already
                        // cleared-or-kept list as it was.
                        binding.load.showEmpty()
                    } else {
                        // Rolls back the increment from onLoadMore, e.g. page 3 becomes 4 on
                        // load-more and goes back to 3 on failure, so a retry asks for the same
                        // page.
                        pageNo--
                    }
                }

                override fun complete() {
                    // Runs after either outcome, so the refresh layout's spinner stops even when
                    // the request fails.
                    finishFresh()
                }
            }

        doHttpWork<VolunteerActivePageBean>(
            "volunteer/api/activity/getUnitActivitiesAbnormal", map, callback, hadData
        )

    }


    /**
     * Ends both indicators at once because the callback does not track which gesture started the
     * request.
     */
    private fun finishFresh() {
        binding.refresh.finishLoadMore()
        binding.refresh.finishRefresh()
    }

    /**
     * Stores the search text and reloads from page 1, so results from an earlier keyword are
     * replaced rather than appended.
     */
    fun setKeyword(kwTemp: String) {
        keyword = kwTemp
        getActiveList("fresh")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.e("requestCode : ${requestCode}")
        if (requestCode == REQUEST_CODE){
            if (data != null){
                // Reloads only when the returned intent carries the flag value "report". Other
                // results, or a null intent, leave the list as it is.
                if ("report" == data?.getStringExtra("flag")){
                    getActiveList("fresh")
                }

            }
        }
    }
}
