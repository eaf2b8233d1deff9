/*
 * Shows a paged, pull-to-refresh list of volunteer activities for one unit, loaded from the unit
 * activity-list endpoint. initBundleData reads the state filter and the "from" mode, and initData
 * restores the saved user and takes its unit as the default unitId. initView builds an adapter
 * over the shared `list`, and initHttpData starts the first "fresh" load. getActiveList builds its
 * query from pageNo, rows, unitId, keyword and typestr, then either replaces `list` or appends to
 * it, and every request ends in finishFresh. In "manager" mode each row also gets edit and delete
 * actions, and setUnitId and setKeyword let a host change the filters and reload.
 */
package com.dorvivex.saftjx.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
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
import java.util.ArrayList
import java.util.Date

/**
 * 我管理的活动 fragment
 * */
class ActivityManUnitFragment : BaseFragment() {

    private val binding: ActiveManXqFragmentBinding by FragmentBindingDelegate(
            ActiveManXqFragmentBinding::class.java)

    private var adapter: CommonAdapter<VolunteerActiveBean>? = null

    private var userBean : UserBean? = null

    /**
     * The adapter renders this exact instance, so getActiveList mutates it in place and then calls
     * notifyDataSetChanged instead of replacing the reference.
     */
    val list = ArrayList<VolunteerActiveBean>()

    /**
     * One-based page index: reset to 1 by every "fresh" load, incremented by onLoadMore before a
     * "more" request and decremented again if that request fails.
     */
    private var pageNo = 1

    private var rows = 10

    /**
     * Stays empty until initData copies the user's unit into it; setUnitId can override it later,
     * which also decides whether userid is sent in manager mode.
     */
    private var unitId = ""

    private var keyword = ""

    private var typestr = ""

    /**
     * "manager" turns on the edit and delete controls in rows and the userid filter in requests.
     */
    var from = ""

    companion object{

        /**
         * initBundleData reads these two keys back, and an absent value becomes an empty string
         * there.
         */
        fun newInstance(typestr: String, from: String): ActivityManUnitFragment {

            val args = Bundle()

            val fragment = ActivityManUnitFragment()

            args.putString("typestr", typestr)

            args.putString("from", from)

            fragment.arguments = args

            return fragment
        }

    }

    override fun initView() {

        binding.load.showLoading()

        binding.refresh.setEnableLoadMore(true)

        binding.recycler.itemAnimator = DefaultItemAnimator()

        binding.recycler.layoutManager = LinearLayoutManager(mContext)

        val itemDecoration = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)

        ContextCompat.getDrawable(mContext, R.drawable.recycler_item_decoration)
                ?.let { itemDecoration.setDrawable(it) }

        binding.recycler.addItemDecoration(itemDecoration)

        binding.recycler.isNestedScrollingEnabled = false

        adapter = object : CommonAdapter<VolunteerActiveBean>(mContext,
                R.layout.volunteer_active_recycler_item, list) {

            override fun convert(holder: ViewHolder, o: VolunteerActiveBean, position: Int) {

                val bean = list[position]

                holder.setText(R.id.status, bean.astate)

                holder.setVisible(R.id.joinActive, true)

                holder.setText(R.id.joinActive, o.vpclass)

                val joinActive=holder.getView<RTextView>(R.id.joinActive)

                // Clears the border and applies the normal tab color so the category label reads
                // as plain text.
                joinActive.helper.setTextColorNormal(getColor(R.color.tab_normal_color))
                        .setBorderWidth(0,0,0,0,0)

                holder.setText(R.id.activeName, bean.vpname)

                holder.setText(R.id.activeAdd, bean.vpaddress)

                holder.setText(R.id.activeCompany, bean.orgname)

                holder.setText(R.id.activeTime,
                        DateUtils.transLongToStringDate(bean.vpbegin, "yyyy-MM-dd HH:mm:ss") + " 至 " + DateUtils.transLongToStringDate(
                                bean.vpend, "yyyy-MM-dd HH:mm:ss"))

                holder.setVisible(R.id.activeLeafTime, false)      //报名截至

                // Filled count in blue over capacity, so vpositionnum 3 and vpnumber 20 render as
                // "3/20" with the 3 colored.
                holder.getView<TextView>(R.id.activePersonNum).text =
                        getHtml("<font color=\"#1e9ddf\">" + bean.vpositionnum + "</font>/" + bean.vpnumber)


                holder.setVisible(R.id.vpclass, false)      //活动类别



                holder.setVisible(R.id.rstatus, true)

                holder.setText(R.id.rstatus, bean.astate)

                val rstatus = holder.getView<RTextView>(R.id.rstatus)

                // Maps each of the four known astate labels to a color, and any other value falls
                // back to the same color as "未开始"; the border and the text both use the result.
                val statusColor = when (bean.astate) {
                    "未开始" -> getColor(R.color.report_status_ypj)
                    "进行中" -> getColor(R.color.active_wks_text)
                    "已结束" -> getColor(R.color.red)
                    "已评分" -> getColor(R.color.report_status_ybj)
                    else -> getColor(R.color.report_status_ypj)
                }

                rstatus.helper.setBorderColor(statusColor,
                        statusColor,
                        statusColor,
                        statusColor,
                        statusColor).setTextColorNormal(statusColor)

                holder.setVisible(R.id.status, false)

                if (!TextUtils.isEmpty(from) && "manager" == from) {

                    // Both times are formatted to the hour with the same pattern, so the
                    // comparison ignores minutes; the edit button is visible only when getDateDis
                    // returns a negative value.
                    val systemTime = DateUtils.transLongToStringDate(Date().time.toString() + "", "yyyy-MM-dd HH")

                    val activeTime = DateUtils.transLongToStringDate(bean.vpend, "yyyy-MM-dd HH")

                    holder.setVisible(R.id.aedit, DateUtils.getDateDis(activeTime, systemTime, "yyyy-MM-dd HH") < 0)

                    holder.setVisible(R.id.status, false)

                    holder.setVisible(R.id.adelete, true)

                    holder.setOnClickListener(R.id.aedit, object : View.OnClickListener {

                        override fun onClick(view: View) {

                            val list = ArrayList<VolunteerActiveBean>()

                            list.add(bean)

                            // Copies the row into an ActiveDetailBean through a one-element list;
                            // any exception, including an empty copied list, yields null, so a
                            // toast appears instead of the editor opening.
                            var detailBean = try {

                                BeanUtil.copyProperties(list, ActiveDetailBean::class.java)[0]

                            } catch (e: Exception) {

                                null
                            }

                            if (detailBean == null) {

                                showToast("暂时无法进行此操作")

                                return
                            }

                            val intent = Intent(mContext, EditActiveActivity::class.java)

                            intent.putExtra("bean", detailBean as Serializable)

                            startActivity(intent)
                        }
                    })


                    holder.setOnClickListener(R.id.adelete, object : View.OnClickListener {

                        override fun onClick(v: View) {

                            deleteActiveTip(bean)
                        }

                    })
                }

                // Uses the first file's fpath appended to the base address, or the bare base
                // address when files is null or empty; the placeholder shows until the image
                // loads.
                Glide.with(mContext)

                        .load("https://volunteer-portal.example/" + if (bean.files!=null && !bean.files.isEmpty() ) bean.files[0].fpath else "")

                        .apply(RequestOptions().fitCenter()
                                .placeholder(R.drawable.cover_default)
                                .diskCacheStrategy(DiskCacheStrategy.ALL))

                        .into(holder.getView<ImageView>(R.id.activePic))

                holder.setOnClickListener(R.id.llitem, object : View.OnClickListener {

                    override fun onClick(v: View) {

                        val intent = Intent(mContext, ActiveDetailActivity::class.java)

                        intent.putExtra("states", bean.astate)

                        intent.putExtra("vpid", o.vpid)

                        intent.putExtra("from", from)

                        intent.putExtra("shownum", true)

                        // An ended activity whose summary is "2" is passed on as "已评分"; otherwise
                        // astate goes through unchanged.
                        intent.putExtra("statue",
                                if ("已结束" == o.astate && "2" == o.summary) "已评分" else o.astate)

                        mContext.startActivity(intent)
                    }
                })


            }

        }

        binding.recycler.adapter = adapter
    }

    override fun initEvent() {

        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {

            override fun onLoadMore(refreshLayout: RefreshLayout) {

                // The page advances before the request, and fail() rolls it back so the next pull
                // asks for the same page again.
                pageNo++

                getActiveList("more")
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {

                getActiveList("fresh")
            }

        })

    }

    override fun initData() {

        // May be null when nothing is saved under "user_key", which is why later reads of userBean
        // use safe calls with defaults.
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)

        unitId = StringUtils.getNotNullString(userBean?.vunit)
    }

    /**
     * 删除活动提示
     */
    fun deleteActiveTip(bean: VolunteerActiveBean){

        // The delete request runs only when the dialog reports a confirmation; a cancel leaves the
        // list as it is.
        val dialog = CommTipDialog(mContext, "是否要删除此活动？")

        dialog.setCommTipListener(object : CommTipDialog.CommTipListener {

            override fun onConfim(isConfirm: Boolean) {

                if (isConfirm) deleteActive(bean)
            }
        })
        dialog.show()
    }


    override fun initBundleData() {
        arguments?.let {
            // getString can return null for an absent key, and ?: "" keeps both fields non-null.
            it.getString("typestr").let {
                typestr = it?:""
            }
            it.getString("from").let {
                from = it?:""
            }
        }
    }

    override fun getContentView(): View {
        // Inflated with a null parent, so the layout root's XML layout params are not resolved
        // against a container.
        return LayoutInflater.from(mContext).inflate(R.layout.active_man_xq_fragment, null)
    }

    override fun initHttpData() {
        getActiveList("fresh")
    }

    private fun getActiveList(type: String) {

        // A fresh load always restarts at page 1, while "more" uses the pageNo already incremented
        // by onLoadMore.
        if ("fresh" == type) {

            pageNo = 1
        }

        val map = mutableMapOf<String, Any>()

        map["page"] = pageNo

        map["rows"] = rows

        map["unitId"] = unitId

        map["searchCriteria"] = keyword

        map["astate"] = typestr

        if ("manager" == from) {

            // userid is added only when the current unitId is no longer than the user's own vunit:
            // with vunit "0102", a unitId of "0102" or "01" sends it and "010203" does not.
            if (unitId.length <= (userBean?.vunit?.length ?:0)) {

                map["userid"] = userBean?.userid ?: ""

            }

        }

        LogUtils.e("params : $map")

        // True only when rows are already shown; it is passed to doHttpWork as its dialog flag.
        val isShowDialog = !list.isNullOrEmpty()

        val callback = object : ResultCallback<VolunteerActivePageBean> {

            override fun result(t: VolunteerActivePageBean) {

                // A fresh result clears the old rows first, so pages never mix. An empty result
                // still notifies the adapter so the cleared rows disappear, and a non-empty one
                // also writes t.count into the header.
                if ("fresh" == type) {

                    list.clear()

                    if (t.list.isNullOrEmpty()) {

                        binding.load.showEmpty()
                        adapter?.notifyDataSetChanged()

                    } else {

                        list.addAll(t.list)

                        binding.load.showContent()

                        adapter?.notifyDataSetChanged()

                        val humpNum = "共<font color=\"#0ea300\">&nbsp;&nbsp;" + t.count + "&nbsp;&nbsp;</font>个活动"

                        binding.tips.text = getHtml(humpNum)
                    }

                } else {

                    // A later page is appended only when it has rows; an empty page leaves list
                    // untouched.
                    if (!t.list.isNullOrEmpty()) {

                        binding.load.showContent()

                        list.addAll(t.list)

                        adapter?.notifyDataSetChanged()
                    }

                }
            }

            override fun fail(code: Int, error: String) {

                // A failed fresh load switches to the empty view, and a failed load-more undoes
                // the increment from onLoadMore; the pageNo > 1 guard keeps the index at 1 or
                // above.
                if ("fresh" == type) {

                    binding.load.showEmpty()
                } else if (pageNo > 1) {

                    pageNo--
                }

            }

            override fun complete() {

                // Stops both the refresh and the load-more indicators, whichever one started this
                // request.
                finishFresh()
            }
        }

        doHttpWork<VolunteerActivePageBean>("volunteer/api/activity/getUnitActivityList", map, callback,
                isShowDialog, false)

    }

    private fun deleteActive(bean: VolunteerActiveBean) {

        val map = mutableMapOf<String, Any>()

        // The activity is identified by vpid and vpobject, and the acting user by vmobile and
        // roleId, which are sent blank when no user is saved.
        map["vpid"] = bean.vpid

        map["username"] = userBean?.vmobile?:""

        map["roleid"] = userBean?.roleId?:""

        map["vpobject"] = bean.vpobject


        LogUtils.e("params : $map")

        val callback = object : ResultCallback<String> {

            override fun result(t: String) {

                showToast(t)

                // Only this exact message triggers a reload from page one; any other server text
                // is just shown as a toast.
                if ("删除成功" == t) {

                    getActiveList("fresh")

                }

            }

            override fun fail(code: Int, error: String) {

                super.fail(code, error)

            }

            override fun complete() {

                super.complete()

            }

        }

        doHttpWork<String>("volunteer/api/activity/deleteActivity", map, callback, true, true)
    }

    private fun finishFresh() {

        binding.refresh.finishLoadMore()

        binding.refresh.finishRefresh()
    }

    fun setUnitId(vareaTemp: String?) {

        // Null becomes empty, then the list reloads from page one; the new value also changes
        // whether manager mode sends userid.
        unitId = vareaTemp?:""

        getActiveList("fresh")
    }

    fun setKeyword(keywordTemp: String?) {

        // Sent as searchCriteria; null becomes empty, and the list reloads from page one.
        keyword = keywordTemp?:""

        getActiveList("fresh")
    }

}
