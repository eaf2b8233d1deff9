/*
 * Shows a paged, pull-to-refresh list of volunteer activities fetched from the
 * "getActivitiesAbnormal" endpoint and opens ActiveDetailActivity when a row is tapped. Refresh
 * and load-more both go through getActiveList, which builds the request from pageNo, rows, the
 * stored user id and keyword. Its callback either replaces or appends to the shared list that the
 * CommonAdapter renders. pageNo is the shared paging state: a fresh load resets it to 1,
 * onLoadMore raises it, and a failed load-more lowers it again. setKeyword and an "upload_active"
 * message both start a fresh reload, and userBean must be loaded by initData before any request.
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
import com.dorvivex.saftjx.bean.MessageEvent
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.bean.VolunteerActiveBean
import com.dorvivex.saftjx.bean.VolunteerActivePageBean
import com.dorvivex.saftjx.databinding.FragmentErrorActiveBjBinding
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

class ErrorActiveBJFragment : BaseFragment() {
    override fun getContentView(): View {
        // Inflated with a null parent, so no parent layout params are applied to the root view.
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_error_active_bj, null)
    }

    override fun initBundleData() {

    }

    private val binding by FragmentBindingDelegate(FragmentErrorActiveBjBinding::class.java)

    override fun initView() {
        binding.load.showLoading()
        // Load-more is on from the start; the only limit on paging is what the server returns for
        // each page.
        binding.refresh.setEnableLoadMore(true)
        binding.recycler.itemAnimator = DefaultItemAnimator()
        binding.recycler.layoutManager = LinearLayoutManager(mContext)
        val itemDecoration =
            DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        val d = ContextCompat.getDrawable(mContext, R.drawable.recycler_item_decoration)
        if (d != null) itemDecoration.setDrawable(d)
        binding.recycler.addItemDecoration(itemDecoration)
        // Disabling nested scrolling lets an enclosing scrolling container handle the fling
        // instead of the RecyclerView.
        binding.recycler.isNestedScrollingEnabled = false
        // The adapter is bound to the same list instance that getActiveList fills, so later
        // changes to that list only need a notify call.
        initRecycler()
    }

    override fun initEvent() {
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // pageNo is raised before the request so the call asks for the next page; fail()
                // lowers it again if the request fails.
                pageNo += 1
                getActiveList("more")
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNo = 1
                getActiveList("fresh")
            }

        })
    }

    private var adapter: CommonAdapter<VolunteerActiveBean>? = null
    private var userBean: UserBean? = null

    override fun initData() {
        // Read once here; getActiveList dereferences it with !!, so a missing "user_key" entry
        // throws on the first request.
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
    }

    override fun initHttpData() {
        getActiveList("fresh")
    }

    /**
     * Sent as "searchCriteria"; an empty string is passed as-is to the server.
     */
    private var keyword = ""
    /**
     * 1-based page index, paired with rows as the page size of 10.
     */
    private var pageNo = 1
    private var rows = 10

    private fun getActiveList(type: String) {
        val isFresh = "fresh" == type
        // Resets the page for every fresh load, including calls from setKeyword and onMessageEvent
        // that bypass onRefresh.
        if (isFresh) pageNo = 1
        val params = mutableMapOf<String, Any>()
        params["page"] = pageNo
        params["rows"] = rows
        params["userid"] = StringUtils.getNotNullString(userBean!!.userid)
        params["searchCriteria"] = keyword
        params["astate"] = ""

        LogUtils.e("params : $params")
        // Evaluated before the request, so it is false on the very first load (empty list) and
        // true once any rows are shown.
        val isLoading = list.size > 0
        doHttpWork(
            "volunteer/api/activity/getActivitiesAbnormal",
            params,
            object : ResultCallback<VolunteerActivePageBean> {
                override fun result(t: VolunteerActivePageBean) {
                    if (isFresh) {
                        list.clear()
                        // An empty fresh page clears the rows and shows the empty state; the tips
                        // text keeps whatever count it showed before.
                        if (t.list.size <= 0) {
                            binding.load.showEmpty()
                            adapter?.notifyDataSetChanged()
                        } else {
                            list.addAll(t.list)
                            binding.load.showContent()
                            adapter?.apply { notifyDataSetChanged() }
                            // The count is wrapped in coloured markup and run through getHtml,
                            // e.g. a count of 7 shows the number 7 highlighted between the two
                            // labels.
                            binding.tips.text ="共<font color=\"#0ea300\">&nbsp;&nbsp;${t.count}&nbsp;&nbsp;</font>个活动".getHtml()
                        }
                        // Runs after every fresh result, empty or not, so a new search always
                        // starts at the top.
                        binding.recycler.scrollToPosition(0) //返回到顶部
                    } else {
                        // An empty load-more page changes nothing and leaves pageNo raised, e.g.
                        // an empty page 3 makes the next load-more ask for page 4.
                        if (t.list.size > 0) {
                            binding.load.showContent()
                            list.addAll(t.list)
                            adapter?.apply { notifyDataSetChanged() }
                        }
                    }
                }

                override fun fail(code: Int, error: String) {
                    // A failed fresh load shows the empty state; a failed load-more rolls pageNo
                    // back, e.g. 3 returns to 2 so the next attempt asks for page 3 again.
                    if (isFresh) binding.load.showEmpty() else pageNo -= 1
                }

                override fun complete() {
                    // Called for every request, so both the refresh and load-more indicators are
                    // stopped whichever one started it.
                    finishFresh()
                }
            },
            isLoading
        )
    }

    private fun finishFresh() {
        // Both finish calls are made because finishFresh does not know which gesture triggered the
        // request.
        binding.refresh.finishLoadMore()
        binding.refresh.finishRefresh()
    }

    /**
     * Backing store shared by the adapter and the request callback; only getActiveList changes it.
     */
    val list = mutableListOf<VolunteerActiveBean>()

    private fun initRecycler() {
        adapter = object : CommonAdapter<VolunteerActiveBean>(
            mContext, R.layout.volunteer_active_recycler_item, list
        ) {
            override fun convert(
                holder: ViewHolder,
                itemBean: VolunteerActiveBean,
                position: Int
            ) {
                // Reads the row from the shared list by position; the click handler below uses
                // itemBean for vpid, astate and summary.
                val bean = list[position]

                holder.setText(R.id.status, bean.astate)
                holder.setVisible(R.id.joinActive, true)
                holder.setText(R.id.joinActive, itemBean.vpclass)
                val joinActive = holder.getView<RTextView>(R.id.joinActive)
                joinActive.helper.apply {
                    setTextColorNormal(getColor(R.color.tab_normal_color))
                    // All border widths are zeroed so joinActive shows only the coloured vpclass
                    // text, unlike rstatus below.
                    setBorderWidth(0, 0, 0, 0, 0)
                }


                holder.setText(R.id.activeName, bean.vpname)
                holder.setText(R.id.activeAdd, bean.vpaddress)
                holder.setText(R.id.activeCompany, bean.orgname)
                val textTime = "${
                    DateUtils.transLongToStringDate(
                        bean.vpbegin,
                        "yyyy-MM-dd HH:mm:ss"
                    )
                } 至 ${DateUtils.transLongToStringDate(bean.vpend, "yyyy-MM-dd HH:mm:ss")}"
                holder.setText(
                    R.id.activeTime,
                    textTime
                )
                holder.setVisible(R.id.activeLeafTime, false)

                holder.getView<TextView>(R.id.activePersonNum).text =
                    "<font color=\"#1e9ddf\">${bean.vpositionnum}</font>/${bean.vpnumber}".getHtml()
                holder.setVisible(R.id.vpclass, false)
                holder.setVisible(R.id.rstatus, true)
                holder.setText(R.id.rstatus, bean.astate)


                val rstatus = holder.getView<RTextView>(R.id.rstatus)
                rstatus.helper.apply {
                    // Matches the exact astate strings; any other value, including null, falls
                    // back to the same colour as "已评分".
                    val colorId = when (bean.astate) {
                        "未开始" -> getColor(R.color.report_status_ypj)
                        "已评分" -> getColor(R.color.report_status_ybj)
                        "进行中" -> getColor(R.color.active_wks_text)
                        "已结束" -> getColor(R.color.red)
                        else -> getColor(R.color.report_status_ybj)
                    }
                    // The same colour is set for all five border states and the text, so the badge
                    // looks the same whether pressed or not.
                    setBorderColor(colorId, colorId, colorId, colorId, colorId)
                    setTextColorNormal(colorId)

                }

                holder.setVisible(R.id.status, false)

                val activePic = holder.getView<ImageView>(R.id.activePic)
                var activePicUrl = "https://volunteer.example/"
                // With no files, the bare base URL is loaded and the placeholder is shown while
                // Glide loads it.
                if (bean.files != null && bean.files.size > 0) {
                    val pic = bean.files[0]
                    activePicUrl += pic.fpath
                }
                Glide.with(mContext).load(activePicUrl).apply(
                    RequestOptions()
                        .fitCenter()
                        .placeholder(R.drawable.cover_default)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                ).into(activePic)

                holder.setOnClickListener(R.id.llitem) {
                    val intent = Intent(mContext, ActiveDetailActivity::class.java)
                    intent.putExtra("states", bean.astate)
                    intent.putExtra("vpid", itemBean.vpid)
                    intent.putExtra("isissue", true)
                    intent.putExtra("shownum", true)
                    // "已评分" is sent only when the activity is "已结束" and summary is "2"; every
                    // other combination sends "0".
                    val statue = if ("已结束" == itemBean.astate) {
                        if ("2" == itemBean.summary) "已评分"
                        else "0"
                    } else "0"
                    intent.putExtra("statue", statue)
                    mContext.startActivity(intent)
                }
            }
        }
        binding.recycler.adapter = adapter
    }

    fun setKeyword(keywordTemp: String?) {
        // A null argument throws here; any other value replaces the keyword and reloads from page
        // 1.
        this.keyword = keywordTemp!!
        getActiveList("fresh")
    }

    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        // Only the "upload_active" message reloads the list; other events are left to the base
        // class.
        if ("upload_active" == event.message) {
            getActiveList("fresh")
        }
    }


}
