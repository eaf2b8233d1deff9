/*
 * Shows a paged list of users, filtered by organization, role, unit and a search keyword, with
 * pull-to-refresh and load-more. Fragment arguments fill the filter fields. Both swipe gestures
 * and the public setters then go through getVolList. That method sends the current filters and
 * pageNo, and its callback either replaces or appends to the shared list that the adapter reads
 * from. Any filter still empty when a request is built is sent as an empty string.
 */
package com.dorvivex.saftjx.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseFragment
import com.dorvivex.saftjx.bean.UnderVolPageBean
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.FragmentUnderVolBinding
import com.dorvivex.saftjx.expansion.FragmentBindingDelegate
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.expansion.getHtml
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.ui.activity.PersonInfoActivity
import com.dorvivex.saftjx.utils.LogUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/** fragment 下属志愿者 */
class UnderVolFragment : BaseFragment() {
    private val binding: FragmentUnderVolBinding by FragmentBindingDelegate(FragmentUnderVolBinding::class.java)
    private var adapter: CommonAdapter<UserBean>? = null
    /**
     * One-based page index sent as "page". A fresh load resets it to 1, a load-more raises it
     * before the request, and a failed load-more lowers it again.
     */
    private var pageNo: Int = 1
    private var rows: Int = 10
    private var keyword = ""
    private var roleType = ""
    private var orgId = ""
    private var unitId = ""
    /**
     * The adapter holds this same list instance, and the callbacks change it in place before
     * notifying. Reassigning the field would leave the adapter showing a stale list.
     */
    private val list: MutableList<UserBean> = mutableListOf()
    companion object {
        // The bundle keys must match the ones initBundleData reads back, or the filters stay
        // empty.
        fun newInstance(orgId: String, roleType: String,unitId:String) = UnderVolFragment().apply {
            arguments = Bundle().apply {
                putString("orgId", orgId)
                putString("roleType", roleType)
                putString("unitId",unitId)
            }
        }
    }

    override fun initData() {

    }

    override fun initHttpData() {
        getVolList("fresh")
    }

    override fun initEvent() {
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Incrementing first makes the request ask for the next page: after page 1 is shown, a
            // load-more asks for page 2.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNo += 1
                getVolList("more")
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                getVolList("fresh")
            }

        })
    }

    override fun getContentView(): View {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_under_vol, null)
    }

    override fun initBundleData() {
        arguments?.let {
            // A missing argument becomes an empty string, not null, so the request map never holds
            // nulls.
            orgId = it.getString("orgId") ?: ""
            roleType = it.getString("roleType") ?: ""
            unitId = it.getString("unitId") ?: ""
        }
    }

    override fun initView() {
        binding.load.showLoading()
        binding.refresh.setEnableLoadMore(true)
        binding.recycler.apply {
            itemAnimator = DefaultItemAnimator()
            layoutManager = LinearLayoutManager(mContext)
            isNestedScrollingEnabled = false
            // The adapter is stored in the fragment field as well as set on the RecyclerView,
            // because the request callbacks call notifyDataSetChanged through that field.
            this@UnderVolFragment.adapter = object : CommonAdapter<UserBean>(
                mContext,
                R.layout.activity_person_adapter,
                list
            ) {
                override fun convert(holder: ViewHolder, o: UserBean, position: Int) {
                    holder.apply {
                        setVisible(R.id.event, false)
                        setVisible(R.id.act, false)
                        setVisible(R.id.score_tv, true)
                        setVisible(R.id.score, true)
                        setText(R.id.name, o.vname)
                        // An empty points value is shown as "0" instead of a blank.
                        setText(R.id.score, if (TextUtils.isEmpty(o.points)) "0" else o.points)
                        // The badge view shows only when vpolitical equals this exact literal.
                        setVisible(R.id.timg, "党员" == o.vpolitical)
                        setText(R.id.community, o.orgname)
                        setText(
                            R.id.unit,
                            if (TextUtils.isEmpty(o.vnature)) "暂无单位" else o.vnature
                        )
                        val logo = getView<ImageView>(R.id.logo)
                        setText(R.id.telephone, o.vmobile)
                        // The avatar address is the base URL joined directly to headportrait. The
                        // default head drawable shows while the image loads.
                        Glide.with(mContext)
                            .load("https://volunteer.example/" + o.headportrait)
                            .apply(
                                RequestOptions().fitCenter()
                                    .placeholder(R.drawable.default_head)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                            )
                            .into(logo)
                        // Rows are recycled, so the else branch must hide the flag. Otherwise a
                        // reused row would keep the flag from an earlier item. Only "4" and "5"
                        // choose a flag drawable.
                        when (o.vjobyear) {
                            "4" -> {
                                setVisible(R.id.admin_flag, true)
                                setBackgroundRes(R.id.admin_flag, R.drawable.zzadminflag)
                            }
                            "5" -> {
                                setVisible(R.id.admin_flag, true)
                                setBackgroundRes(R.id.admin_flag, R.drawable.unitadminflag)
                            }
                            else -> {
                                setVisible(R.id.admin_flag, false)
                            }
                        }
                        // Tapping the avatar opens the detail screen, passing this user's vid.
                        setOnClickListener(R.id.logo) {
                            mContext.startActivity(
                                Intent(
                                    mContext,
                                    PersonInfoActivity::class.java
                                ).putExtra("vid", o.vid)
                            )
                        }
                    }
                }
            }
            adapter = this@UnderVolFragment.adapter
        }
    }

    private fun getVolList(type: String) {
        // A fresh load always starts from page 1, so a refresh or a filter change never continues
        // from a deeper page.
        if ("fresh" == type) pageNo = 1
        val params = mutableMapOf<String, Any>(
            "page" to pageNo,
            "rows" to rows,
            "searchCriteria" to keyword,
            "orgId" to orgId,
            "role" to roleType,
            "vunit" to unitId
        )
        LogUtils.e("params : $params")
        // This is read before the request, so it is true only when rows are already on screen.
        val isLoad = list.size > 0
        val callback = object : ResultCallback<UnderVolPageBean> {
            override fun result(t: UnderVolPageBean) {
                // A fresh result replaces the whole list. On an empty page, the adapter is still
                // notified so the cleared rows disappear behind the empty state.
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
                    // Builds HTML text that wraps t.count in a colored span. The trailing label
                    // depends on whether roleType is "1"; getHtml turns the text into styled text
                    // for the tips view.
                    val number = "共<font color=\"#0ea300\">&nbsp;&nbsp;" + t.count +
                            "&nbsp;&nbsp;</font>名" + if ("1" == roleType) "管理员" else "志愿者"
                    binding.tips.text = number.getHtml()
                } else {
                    // A load-more result only appends rows, so earlier pages stay in place.
                    if (!t.list.isNullOrEmpty()) {
                        binding.load.showContent()
                        list.addAll(t.list)
                        adapter?.notifyDataSetChanged()
                    }
                }
            }

            override fun fail(code: Int, error: String) {
                // A failed fresh load shows the empty state but leaves the old rows in list. A
                // failed load-more rolls pageNo back, so a failure on page 3 sets it to 2 and the
                // next load-more asks for page 3 again.
                if ("fresh" == type) binding.load.showEmpty() else pageNo -= 1
            }

            override fun complete() {
                // complete ends both indicators whichever gesture started the request.
                finishRefresh()
            }
        }
        doHttpWork<UnderVolPageBean>("volunteer/api/userInfo/queryVinfosByOrgId", params, callback, isLoad)
    }

    /**
     * Both calls are made because one method serves the refresh and the load-more paths alike.
     */
    private fun finishRefresh() {
        binding.refresh.finishLoadMore()
        binding.refresh.finishRefresh()
    }

    /**
     * Each setter replaces one filter, keeps the others and reloads from page 1.
     */
    fun setOrgId(orgIdTemp: String) {
        this.orgId = orgIdTemp
        getVolList("fresh")
    }

    fun setUnitId(unitIdTemp: String) {
        this.unitId = unitIdTemp
        getVolList("fresh")
    }

    fun setKeyword(keywordTemp: String) {
        keyword = keywordTemp
        getVolList("fresh")
    }

}
