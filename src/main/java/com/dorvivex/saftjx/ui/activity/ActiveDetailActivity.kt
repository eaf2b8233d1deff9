/*
 * Shows one activity across four tabbed pages (detail, summary, score, participants) and fills
 * them from two network requests keyed by the "vpid" launch extra. initBundleData must run before
 * initData, because initData passes the extras it reads into the fragments it creates. initView
 * hands the adapter the still-empty fragment and title lists, and initData fills those same list
 * objects later. Request results go to the fragments through the stored references. A message
 * event reading "active_detail" reloads only the detail request.
 */
package com.dorvivex.saftjx.ui.activity

import androidx.fragment.app.Fragment
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.ActiveDetailBean
import com.dorvivex.saftjx.bean.MessageEvent
import com.dorvivex.saftjx.bean.PartInPerson
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.bean.VserhourBean
import com.dorvivex.saftjx.databinding.ActivityActiveDetailBinding
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.ui.adapter.SimpleFragmentPagerAdapter
import com.dorvivex.saftjx.ui.fragment.ActiveDetailFragment
import com.dorvivex.saftjx.ui.fragment.ActiveGradeFragment
import com.dorvivex.saftjx.ui.fragment.ActivePartakeFragment
import com.dorvivex.saftjx.ui.fragment.ActiveSummaryFragment
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.utils.StringUtils

class ActiveDetailActivity : BaseActivity() {

    /**
     * The first access to binding inflates the layout and sets it as the content view.
     */
    private val binding: ActivityActiveDetailBinding by lazy {
        ActivityActiveDetailBinding.inflate(layoutInflater).apply { setContentView(root) }
    }

    /**
     * Each extra falls back to an empty string when it is absent. vpid is sent unchanged in both
     * requests.
     */
    private var vpid : String = ""
    private var statue : String = ""
    private var forms : String = ""
    private var isissue : Boolean = false
    private var shownum : Boolean = false
    private var userBean : UserBean? = null

    /**
     * fragmentList and titleList are read by index together, so entry n of each must describe the
     * same page.
     */
    private val fragmentList : MutableList<Fragment> = ArrayList()
    /**
     * These are nullable because the request callbacks use safe calls on them. A callback that
     * arrives before initData has run changes nothing.
     */
    private var adf : ActiveDetailFragment? = null
    private var asf : ActiveSummaryFragment? = null
    private var agf : ActiveGradeFragment? = null
    private val titleList : MutableList<String> = ArrayList()

    override fun getContentViewId(): Int {
        return R.layout.activity_active_detail
    }

    override fun initEvent() {
        binding.header.back.setOnClickListener { finish() }
        binding.reportTab.setOnTabClickListener { position ->
            binding.reportViewpager.setCurrentItem(position, true)
        }
    }

    override fun initBundleData() {
        val data = intent
        if (data != null) {
            vpid = data.getStringExtra("vpid") ?: ""
            statue = data.getStringExtra("statue") ?: ""
            forms = data.getStringExtra("from") ?: ""
            isissue = data.getBooleanExtra("isissue", false)
            shownum = data.getBooleanExtra("shownum", false)
        }
    }

    override fun initView() {
        binding.header.title.text = getString(R.string.active_detail)
        val pagerAdapter = SimpleFragmentPagerAdapter(supportFragmentManager, mContext, fragmentList, titleList)
        binding.reportViewpager.apply {
            // With four pages and a limit of four, every page is within the limit from any tab.
            // Once created, all pages stay in memory, so callbacks can update pages that are off
            // screen.
            offscreenPageLimit = 4
            adapter = pagerAdapter
        }
        binding.reportTab.setViewPager(binding.reportViewpager)
    }

    override fun initData() {
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)

        //fragment
        adf = ActiveDetailFragment.newInstance(vpid, forms, isissue, shownum)
        asf = ActiveSummaryFragment.newInstance(vpid, forms, statue)      //工作总结fragment
        agf = ActiveGradeFragment.newInstance(vpid, shownum, statue)
        // Each assertion follows an assignment on the lines just above, so the value is non-null
        // here.
        fragmentList.add(adf!!)
        fragmentList.add(asf!!)
        fragmentList.add(agf!!)
        // The participants fragment is not stored in a field, so neither request updates it.
        fragmentList.add(ActivePartakeFragment.newInstance(vpid))

        // Titles are added in the same order as the fragments above.
        titleList.add(getString(R.string.active_detail))
        titleList.add(getString(R.string.active_summary))
        titleList.add(getString(R.string.active_score))
        titleList.add(getString(R.string.active_share))
    }

    /**
     * Both requests run on every return to the foreground, so the detail and participant views
     * reload after any screen launched from here closes; they go out once the pages are laid out.
     */
    override fun onResume() {
        super.onResume()
        binding.reportViewpager.post { getDetail(); getPersonalList() }
    }

    /**
     * 请求活动详情
     */
    private fun getDetail() {
        val param : MutableMap<String, Any> = mutableMapOf(
            "vpid" to vpid,
            "vid" to StringUtils.getNotNullString(userBean?.vid)
        )
        LogUtils.e("params : $param")
        val callback = object : ResultCallback<ActiveDetailBean> {
            override fun result(t: ActiveDetailBean) {
                // On success, both the detail and summary pages get the result. On failure, only
                // the summary page is given null, and the detail page keeps whatever it last
                // showed.
                adf?.freshDetailView(t)
                asf?.freshView(t)
            }

            override fun fail(code: Int, error: String) {
                asf?.freshView(null)
            }
        }
        doHttpWork("volunteer/api/activity/getActivityById", param, callback)
    }

    /**
     * 请求活动参与人员
     */
    private fun getPersonalList() {
        val param : MutableMap<String, Any> = mutableMapOf(
            "vpid" to vpid,
            "page" to 1,
            "rows" to 7
        )
        LogUtils.e("params : $param")
        val callback = object : ResultCallback<PartInPerson> {
            override fun result(t: PartInPerson) {
                val items = mutableListOf<VserhourBean>()
                // Copies the response list into a new mutable list, and that one list goes to both
                // fragments.
                items.addAll(t.list)

                adf?.freshRecycler(items)
                agf?.freshViewByListSize(items)
            }

            override fun fail(code: Int, error: String) {
                // On failure, both fragments receive null instead of a list.
                adf?.freshRecycler(null)
                agf?.freshViewByListSize(null)
            }
        }
        doHttpWork("volunteer/api/activity/getActivityPersonById", param, callback)
    }

    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        // The constant comes first in the comparison, so a null message compares unequal and does
        // not throw.
        if ("active_detail" == event.message) {
            getDetail()
        }
    }
}
