/*
 * Shows the user's reports on three pager pages (unsolved, solved and awaiting evaluation) under a
 * tab strip, with a camera button in the header that opens ReportActivity. initBundleData reads
 * the optional "page" extra and initView builds the pages. The extra therefore only takes effect
 * when initBundleData runs before initView.
 */
package com.dorvivex.saftjx.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.databinding.ActivityMyReportBinding
import com.dorvivex.saftjx.ui.adapter.SimpleFragmentPagerAdapter
import com.dorvivex.saftjx.ui.fragment.SolveReportFragment
import com.dorvivex.saftjx.ui.fragment.UnSolveReportFragment
import com.dorvivex.saftjx.ui.fragment.WaitEvaluateFragment

class MyReportActivity : BaseActivity() {

    private val binding: ActivityMyReportBinding by lazy {
        ActivityMyReportBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private val fragmentList = mutableListOf<Fragment>()
    private val titleList = mutableListOf<String>()
    /**
     * Holds the "page" intent extra, or an empty string when the extra is absent.
     */
    private var page = ""

    private var adapter:SimpleFragmentPagerAdapter?=null
    override fun getContentViewId(): Int {
        return R.layout.activity_my_report
    }

    override fun initEvent() {
        binding.header.back.setOnClickListener { finish() }

        // Tab clicks only move the pager, with animation; the header title stays on the my_report
        // string.
        binding.reportTab.setOnTabClickListener {position->
            binding.reportViewpager.setCurrentItem(position, true)
        }

        binding.header.rightImage.setOnClickListener {
            startActivity(Intent(mContext,ReportActivity::class.java))
        }
    }

    override fun initData() {
    }

    override fun initBundleData() {
        page = intent?.getStringExtra("page") ?: ""
    }

    override fun initView() {
        binding.header.title.text = getString(R.string.my_report)
        binding.header.rightImage.visibility = View.VISIBLE
        binding.header.rightImage.setImageResource(R.drawable.camera)

        fragmentList.add(UnSolveReportFragment())
        fragmentList.add(SolveReportFragment())
        fragmentList.add(WaitEvaluateFragment())

        titleList.add(getString(R.string.un_solve))
        titleList.add(getString(R.string.solved))
        titleList.add(getString(R.string.un_eval))

        adapter = SimpleFragmentPagerAdapter(supportFragmentManager,mContext,fragmentList,titleList)
        binding.reportViewpager.adapter = adapter
        // With three pages, a limit of 3 keeps each page's fragment alive while switching tabs.
        binding.reportViewpager.offscreenPageLimit = 3

        binding.reportTab.setViewPager(binding.reportViewpager)

        // A "page" value of "2" opens index 1, the solved page; any other value, or none, stays on
        // the unsolved page.
        if (!TextUtils.isEmpty(page) && "2" == page){
            binding.reportViewpager.currentItem = 1
        }
    }
}
