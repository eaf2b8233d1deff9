/*
 * Shows the signed-in user's volunteer points: an avatar, a star row, summary counts and ranks,
 * and a paged timeline of point records. The user is read from shared preferences in initData.
 * initView builds a RecyclerView adapter over the shared `list` and asks for the first page.
 * getIntegralInfo posts the query and, in its callback, refreshes the header figures and either
 * replaces or appends to `list`. `pageNo` and `type` are shared by all the handlers: the three
 * filter rows reset `pageNo` to 1 and reload, and load-more advances the page.
 */
package com.dorvivex.saftjx.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.lifecycle.rxLifeScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.IntegralBean
import com.dorvivex.saftjx.bean.IntegralInfoBean
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.ActivityMyIntegralBinding
import com.dorvivex.saftjx.expansion.getColor as getResColor
import com.dorvivex.saftjx.expansion.onHttpError
import com.dorvivex.saftjx.expansion.onHttpFinish
import com.dorvivex.saftjx.expansion.onHttpStart
import com.dorvivex.saftjx.rxhttp.ResponseParser
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.utils.DateUtils
import com.dorvivex.saftjx.utils.DensityUtils
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.PicPreviewUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.utils.StringUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class MyIntegralActivity : BaseActivity() {

    // Inflates the view binding reflectively on first access and sets it as the content view
    private val binding by lazy { 
        ActivityMyIntegralBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(null, layoutInflater).let {
            setContentView((it as ActivityMyIntegralBinding).root)
            it
        }
    }

    /**
     * Backing list owned by this activity and handed to the adapter, so it is mutated in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private val list: MutableList<IntegralBean> = ArrayList()
    private var adapter: CommonAdapter<IntegralBean>? = null
    /**
     * One-based page index sent as "page"; every filter switch sets it back to 1.
     */
    private var pageNo = 1
    private var userBean: UserBean? = null
    private var logoPath = ""
    /**
     * Sent as "ptype": empty for all points, "1" for problem reports, "2" for volunteer
     * activities, matching the vhremarks codes used in the adapter.
     */
    private var type = ""

    override fun getContentViewId(): Int {
        return R.layout.activity_my_integral
    }

    override fun initBundleData() {

    }

    override fun initView() {
        binding.header.title.text = getString(R.string.time_bank)
        if (userBean != null) {
            logoPath = "https://app-server.example/" + userBean?.headportrait
            Glide.with(mContext).load(logoPath).apply(RequestOptions()
                .fitCenter()
                .placeholder(R.drawable.default_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
            ).into(binding.logo)
            // Adds one 20dp star view per whole unit of starRating; a null user or rating adds
            // none.
            val startNum = userBean?.starRating?.toInt() ?: 0
            for (i in 0 until startNum) {
                val image = ImageView(mContext)
                image.setBackgroundResource(R.drawable.star)
                binding.stars.addView(
                    image,
                    DensityUtils.dp2px(mContext, 20f),
                    DensityUtils.dp2px(mContext, 20f)
                )
            }
        }
        binding.timeRecycler.itemAnimator = DefaultItemAnimator()
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.timeRecycler.layoutManager = linearLayoutManager
        binding.timeRecycler.isNestedScrollingEnabled = false
        // Each row shows the formatted creation time and the score with a leading "+"; only the
        // remark codes "1" and "2" set a description text.
        adapter = object : CommonAdapter<IntegralBean>(
            mContext, R.layout.intergral_timeaxis_recycler_item, list
        ) {
            override fun convert(holder: ViewHolder, integralBean: IntegralBean, position: Int) {
                val createTime = integralBean.createdate
                holder.setText(R.id.time, DateUtils.transLongToStringDate(createTime, "yyyy-MM-dd HH:mm:ss"))
                holder.setText(R.id.state, "+" + getScoreStr(integralBean.vhtimes))
                if ("1" == integralBean.vhremarks) {
                    holder.setText(R.id.tv_desc, "上报问题")
                } else if ("2" == integralBean.vhremarks) {
                    holder.setText(R.id.tv_desc, "参加志愿活动")
                }
            }
        }
        // Pull-to-refresh is off, so onRefresh stays empty and new pages arrive only through
        // load-more; filters reload through the click handlers instead.
        binding.refresh.setEnableRefresh(false)
        binding.refresh.setEnableLoadMore(true)
        binding.timeRecycler.adapter = adapter
        // The first load uses whatever `type` holds at this point, which is empty (all points)
        // unless it was changed earlier.
        getIntegralInfo("fresh",type)
    }

    override fun initData() {
        userBean = SharedPreferencesUtil.getBean(
            mContext,
            "user_key",
            UserBean::class.java
        )
    }

    override fun initEvent() {
        binding.header.back.setOnClickListener { finish() }
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {}
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request; a failed "more" request steps it back
                // in fail, so the next load-more asks for the same page again.
                pageNo++
                getIntegralInfo("more",type)
            }
        })
        binding.logo.setOnClickListener {
            PicPreviewUtils.preview(logoPath, mContext as BaseActivity)
        }
        binding.rule.setOnClickListener {
            startActivity(Intent(mContext, IntergralRuleActivity::class.java))
        }
        binding.sqpmLayout.setOnClickListener {
            startActivity(Intent(mContext, MyOrganizeActivity::class.java))
        }
        binding.unitRankLayout.setOnClickListener {
            startActivity(Intent(mContext, MyUnitManActivity::class.java))
        }
        binding.wdjfLayout.setOnClickListener {
            // Each filter click sets its ptype, restarts paging at page 1, highlights its row and
            // reloads in "fresh" mode, which replaces the list rather than appending.
            type = ""
            pageNo = 1
            setSelectByIndex(1)
            getIntegralInfo("fresh",type)
        }
        binding.ypfLayout.setOnClickListener {
            type = "2"
            pageNo = 1
            setSelectByIndex(3)
            getIntegralInfo("fresh",type)
        }
        binding.reportLayout.setOnClickListener {
            type = "1"
            pageNo = 1
            setSelectByIndex(2)
            getIntegralInfo("fresh",type)
        }

    }
    
    /**
     * Index 1 highlights the all-points row, 2 the report row and 3 the activity row, giving it
     * page_bg while the other two get white; any other index changes nothing.
     */
    private fun setSelectByIndex(index: Int) {
        when(index) {
            1 -> {
                binding.wdjfLayout.helper.setBackgroundColorNormal(getResColor(R.color.page_bg))
                binding.ypfLayout.helper.setBackgroundColorNormal(getResColor(R.color.white))
                binding.reportLayout.helper.setBackgroundColorNormal(getResColor(R.color.white))
            }
            2 -> {
                binding.wdjfLayout.helper.setBackgroundColorNormal(getResColor(R.color.white))
                binding.ypfLayout.helper.setBackgroundColorNormal(getResColor(R.color.white))
                binding.reportLayout.helper.setBackgroundColorNormal(getResColor(R.color.page_bg))
            }
            3 -> {
                binding.wdjfLayout.helper.setBackgroundColorNormal(getResColor(R.color.white))
                binding.ypfLayout.helper.setBackgroundColorNormal(getResColor(R.color.page_bg))
                binding.reportLayout.helper.setBackgroundColorNormal(getResColor(R.color.white))
            }
        }
    }

    /**
     * Ends both indicators because the same completion path serves first loads and load-more.
     */
    private fun endRefresh() {
        binding.refresh.finishLoadMore()
        binding.refresh.finishRefresh()
    }

    /**
     * `mode` is either "fresh" or "more" and only decides what happens to `list` and to `pageNo`
     * on failure; `queryType` goes into the request unchanged. Missing user fields are passed
     * through StringUtils.getNotNullString before being sent.
     */
    private fun getIntegralInfo(mode: String,queryType: String) {
        val params: LinkedHashMap<String, Any> = LinkedHashMap()
        params["vid"] = StringUtils.getNotNullString(userBean?.vid)
        params["orgId"] = StringUtils.getNotNullString(userBean?.vcommunity)
        params["unitId"] = StringUtils.getNotNullString(userBean?.vunit)
        params["countyId"] = StringUtils.getNotNullString(userBean?.vcounty)
        params["page"] = pageNo
        // Fixed page size of 10; a "more" response is simply appended with no check for duplicates
        // or for the last page.
        params["rows"] = 10
        params["ptype"] = queryType
        LogUtils.e("params : $params")
        val resultCallback: ResultCallback<IntegralInfoBean> =
            object : ResultCallback<IntegralInfoBean> {
                override fun fail(errCode: Int, errMsg: String) {
                    // Undoes the increment from onLoadMore. For example, pageNo 2 becomes 3 on
                    // load-more, and if that request fails it returns to 2.
                    if ("more" == mode) pageNo--
                    super.fail(errCode, errMsg)
                }

                override fun result(integralInfoBean: IntegralInfoBean) {
                    // The header figures are overwritten on every successful response, in both
                    // modes. An empty volunteer title falls back to a fixed default title.
                    binding.level.text = if (TextUtils.isEmpty(integralInfoBean.volTitle)) "热心志愿者" else integralInfoBean.volTitle
                    binding.wdjf.text = getScoreStr(integralInfoBean.vhtimes ?: "0")
                    binding.sbwt.text = integralInfoBean.reportnum
                    binding.cyhd.text = integralInfoBean.partakenum
                    binding.sqpm.text = integralInfoBean.communityRank
                    binding.dwpm.text = integralInfoBean.unitRank
                    binding.xhpm.text = integralInfoBean.associationRank
                    // An empty "fresh" page (a filter with no records) empties the list; an empty
                    // "more" page changes nothing, and pageNo stays advanced.
                    if ("fresh" == mode && integralInfoBean.vponits.isNullOrEmpty()) { list.clear(); adapter?.notifyDataSetChanged() }
                    // A non-empty page replaces the list in "fresh" mode and is appended in "more"
                    // mode. For example, 10 rows plus a "more" page of 10 gives 20 rows, while a
                    // "fresh" page gives 10.
                    integralInfoBean.vponits?.let { integrals ->
                        if (integrals.isNotEmpty()) {
                            if ("fresh" == mode) {
                                list.clear()
                                list.addAll(integrals)
                            } else if ("more" == mode) {
                                list.addAll(integrals)
                            }
                            adapter?.notifyDataSetChanged()
                        }
                    }
                }

                override fun complete() {
                    endRefresh()
                }
            }
        // The coroutine is bound to this activity's lifecycle through rxLifeScope. Success is
        // routed straight to resultCallback.result, and the error and finish handlers are built
        // from project helpers, both of which receive resultCallback.
        rxLifeScope.launch(
            {
                RxHttp.postForm("volunteer/api/userInfo/getPoints")
                    .addAll(params)
                    .toParser(object : ResponseParser<IntegralInfoBean>() {})
                    .await()
                    .let(resultCallback::result)
            },
            onHttpError(this,false, resultCallback),
            onHttpStart(this,false),
            onHttpFinish(this,resultCallback)
        )
    }

    // Drops the ".0" suffix of whole-number scores
    private fun getScoreStr(vstimes: String): String {
        // Examples: "12.0" becomes "12", "12.5" stays "12.5", and an empty string becomes "0".
        return if (TextUtils.isEmpty(vstimes)) {
            "0"
        } else {
            vstimes.removeSuffix(".0")
        }
    }
}
