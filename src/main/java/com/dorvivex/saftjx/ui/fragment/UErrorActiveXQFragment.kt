/*
 * Shows a paged, pull-to-refresh list of one unit's volunteer activities, loaded from the
 * abnormal-activities endpoint. initData takes the starting unit id from the saved user, and
 * initView binds an adapter directly to the shared list. getActiveList fills that list: a "fresh"
 * request restarts at page 1 and replaces the rows, while a "more" request appends the next page.
 * The refresh listener and the public setters setUnitId and setKeyword all lead into
 * getActiveList. The adapter's convert sets each row's texts, status colours and image, and adds a
 * click that opens ActiveDetailActivity.
 */
package com.dorvivex.saftjx.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseFragment
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.bean.VolunteerActiveBean
import com.dorvivex.saftjx.bean.VolunteerActivePageBean
import com.dorvivex.saftjx.databinding.FragmentUerrorActiveXqBinding
import com.dorvivex.saftjx.expansion.FragmentBindingDelegate
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.expansion.getColor
import com.dorvivex.saftjx.expansion.getHtml
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.utils.StringUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import com.dorvivex.saftjx.utils.DateUtils
import com.dorvivex.saftjx.ui.activity.ActiveDetailActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.ruffian.library.widget.RTextView
import android.content.Intent
import android.widget.ImageView

class UErrorActiveXQFragment : BaseFragment() {

    private val binding: FragmentUerrorActiveXqBinding by FragmentBindingDelegate(FragmentUerrorActiveXqBinding::class.java)

    /**
     * The first load always goes through the "fresh" path, so it starts from page 1.
     */
    override fun initHttpData() {
        getActiveList("fresh")
    }

    override fun initBundleData() {

    }

    override fun initEvent() {
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getActiveList("fresh")
            }

            // pageNo is advanced before the request; if the request fails, fail() steps it back so
            // the next load-more asks for the same page again.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNo++
                getActiveList("more")
            }
        })
    }

    /**
     * The adapter reads this list directly, so it must only change inside getActiveList's result,
     * followed by notifyDataSetChanged.
     */
    val list = mutableListOf<VolunteerActiveBean>()

    private var userBean: UserBean? = null
    private var adapter: CommonAdapter<VolunteerActiveBean>? = null //志愿者适配器
    /**
     * pageNo is 1-based, and rows is the page size sent with every request.
     */
    private var pageNo = 1
    private var rows = 10
    private var unitId = ""
    private var typestr = ""
    private var keyword = ""

    /**
     * unitId is the saved user's vunit until setUnitId replaces it.
     */
    override fun initData() {
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
        unitId = StringUtils.getNotNullString(userBean?.vunit)
    }

    override fun getContentView(): View {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_uerror_active_xq, null)
    }

    override fun initView() {
        // The loading view stays up until the first fresh result or failure switches it to content
        // or empty.
        binding.load.showLoading()
        binding.refresh.setEnableLoadMore(true)  //开启加载
        binding.recycler.itemAnimator = DefaultItemAnimator()
        binding.recycler.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(mContext) //设置布局管理器
        val itemDecoration = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        // If the drawable cannot be found, the divider keeps its default look.
        ContextCompat.getDrawable(mContext, R.drawable.recycler_item_decoration)?.let { itemDecoration.setDrawable(it) }

        binding.recycler.addItemDecoration(itemDecoration)//显示分割线，注释掉之后，没有分割线
        binding.recycler.isNestedScrollingEnabled = false  //禁止嵌套滚动

        adapter = object : CommonAdapter<VolunteerActiveBean>(mContext, R.layout.volunteer_active_recycler_item, list) {
            override fun convert(holder: ViewHolder, o: VolunteerActiveBean, position: Int) {
                val bean = list[position]
                holder.setText(R.id.status, bean.astate)
                holder.setVisible(R.id.joinActive, true)
                // joinActive shows vpclass as plain text with no border, and the separate vpclass
                // view is hidden further down.
                holder.setText(R.id.joinActive, o.vpclass)
                val status: RTextView = holder.getView(R.id.joinActive)
                status.helper.setTextColorNormal(getColor(R.color.tab_normal_color))
                    .setBorderWidth(0, 0, 0, 0, 0)
                holder.setText(R.id.activeName, bean.vpname)
                holder.setText(R.id.activeAdd, bean.vpaddress)
                holder.setText(R.id.activeCompany, bean.orgname)
                // vpbegin and vpend are formatted to the second and joined with "至" into one time
                // range.
                val startTime = DateUtils.transLongToStringDate(bean.vpbegin, "yyyy-MM-dd HH:mm:ss")
                val endTime = DateUtils.transLongToStringDate(bean.vpend, "yyyy-MM-dd HH:mm:ss")
                holder.setText(R.id.activeTime, "$startTime 至 $endTime")
                holder.setVisible(R.id.activeLeafTime, false)
                //活动人数
                val strTemp = "<font color=\"#1e9ddf\">${bean.vpositionnum}</font>/${bean.vpnumber}"
                holder.getView<TextView>(R.id.activePersonNum).text = getHtml(strTemp)

                holder.setVisible(R.id.vpclass, false)
                holder.setVisible(R.id.rstatus, true)
                holder.setText(R.id.rstatus, bean.astate)
                val rstatus = holder.getView<RTextView>(R.id.rstatus)

                // One colour is used for both the border and the text of rstatus. Any astate not
                // listed here, including null, gets the same colour as "未开始".
                val status1color = when (bean.astate) {
                    "未开始" -> getColor(R.color.report_status_ypj)
                    "进行中" -> getColor(R.color.active_wks_text)
                    "已结束" -> getColor(R.color.red)
                    "已评分" -> getColor(R.color.report_status_ybj)
                    else -> getColor(R.color.report_status_ypj)
                }
                rstatus.helper.setBorderColor(
                    status1color,
                    status1color,
                    status1color,
                    status1color,
                    status1color
                )
                rstatus.helper.setTextColorNormal(status1color)
                holder.setVisible(R.id.status, false)
                val activePic = holder.getView<ImageView>(R.id.activePic)
                // The image path is built from the first file's fpath, or from nothing when the
                // bean has no files. The placeholder is shown while Glide loads the image.
                val picUrl =
                    "https://volunteer-files.example/${if (bean.files != null && bean.files.isNotEmpty()) bean.files[0].fpath else ""}"
                Glide.with(mContext).load(picUrl).apply(
                    RequestOptions().fitCenter().placeholder(R.drawable.cover_default)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                ).into(activePic)
                holder.setOnClickListener(R.id.llitem) {
                    mContext.startActivity(Intent(mContext, ActiveDetailActivity::class.java).apply {
                        putExtra("states", bean.astate)
                        putExtra("vpid", o.vpid)
                        putExtra("isissue", true)
                        putExtra("shownum", true)
                        // If astate is "已结束" and summary is "2", "已评分" is sent. Any other pair,
                        // such as "已结束" with summary "1", sends "0".
                        putExtra("statue", if ("已结束" == o.astate && ("2" == o.summary)) "已评分" else "0")
                    })
                }
            }
        }
        binding.recycler.adapter = adapter
    }

    /**
     * type is either "fresh" or "more". Only "fresh" resets pageNo to 1 and clears the list.
     */
    private fun getActiveList(type: String) {
        if ("fresh" == type) {
            pageNo = 1
        }
        val map = mutableMapOf<String, Any>()
        map["page"] = pageNo
        map["rows"] = rows
        map["unitId"] = unitId
        map["searchCriteria"] = keyword
        map["astate"] = typestr
        LogUtils.e("params : $map")
        // This flag is true only when rows are already on screen, and it is passed as doHttpWork's
        // last argument.
        val isShowLoading = list.size > 0
        val rc = object : ResultCallback<VolunteerActivePageBean> {
            override fun result(t: VolunteerActivePageBean) {

                // A fresh result clears the list before adding, so repeated refreshes never
                // duplicate rows. An empty page switches to the empty view, and the total-count
                // tip is updated only on this path.
                if ("fresh" == type) {
                    list.clear()
                    if (t.list.isNullOrEmpty()) {
                        binding.load.showEmpty()
                        adapter?.notifyDataSetChanged()
                    } else {
                        list.addAll(t.list)
                        binding.load.showContent()
                        adapter?.notifyDataSetChanged()
                    }
                    binding.tips.text =
                        getHtml("共<font color=\"#0ea300\">&nbsp;&nbsp;${t.count}&nbsp;&nbsp;</font>个活动")
                } else {
                    // A load-more that returns no rows leaves the list and the view as they are.
                    if (!t.list.isNullOrEmpty()) {
                        binding.load.showContent()
                        list.addAll(t.list)
                        adapter?.notifyDataSetChanged()
                    }
                }
            }

            // A failed fresh request shows the empty view but keeps the old list contents; a
            // failed load-more undoes the page increment.
            override fun fail(code: Int, error: String) {
                if ("fresh" == type) {
                    binding.load.showEmpty()
                } else {
                    pageNo--
                }
            }

            // complete runs after both result and fail, and finishFresh stops both the refresh
            // indicator and the load-more indicator, whichever one was started.
            override fun complete() {
                finishFresh()
            }
        }
        doHttpWork<VolunteerActivePageBean>("volunteer/api/activity/getUnitActivitiesAbnormal", map, rc, isShowLoading)
    }

    private fun finishFresh() {
        binding.refresh.finishLoadMore()
        binding.refresh.finishRefresh()
    }

    /**
     * A new unit id triggers a reload from page 1 with the current keyword.
     */
    fun setUnitId(unitIdTemp: String) {
        unitId = unitIdTemp
        getActiveList("fresh")
    }

    /**
     * The keyword is sent as searchCriteria, and setting it reloads the list from page 1.
     */
    fun setKeyword(kwTemp: String) {
        keyword = kwTemp
        getActiveList("fresh")
    }

}
