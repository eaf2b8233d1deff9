/*
 * Shows the user's joined activities in five swipeable tabs, each a MyPartActiveFragment created
 * with its own status code. initView builds the fragment and title lists in matching order and
 * hands them to a pager adapter. The tab strip is then bound to the pager, so swiping and tapping
 * stay in step.
 */
package com.dorvivex.saftjx.ui.activity

import androidx.fragment.app.Fragment
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.databinding.ActivityMyActiveListBinding
import com.dorvivex.saftjx.ui.adapter.SimpleFragmentPagerAdapter
import com.dorvivex.saftjx.ui.fragment.MyPartActiveFragment
import com.ogaclejapan.smarttablayout.SmartTabLayout
import java.util.ArrayList

/**
 * @description 类描述 参与活动列表
 */
class MyActiveListActivity : BaseActivity() {

    private val binding: ActivityMyActiveListBinding by lazy {
        ActivityMyActiveListBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * Index-aligned with titleList: the title at position i labels fragment i, so both lists must
     * be filled in the same order.
     */
    private val fragmentList: MutableList<Fragment> = ArrayList()
    private val titleList: MutableList<String> = ArrayList()

    override fun getContentViewId() = R.layout.activity_my_active_list

    override fun initBundleData() {

    }

    override fun initEvent() {
        binding.header.back.setOnClickListener { finish() }
        // Tapping a tab scrolls the pager to that page with animation.
        binding.reportTab.setOnTabClickListener(object : SmartTabLayout.OnTabClickListener {
            override fun onTabClicked(position: Int) {
                binding.reportViewpager.setCurrentItem(position, true)
            }
        })
    }

    override fun initView() {
        binding.header.title.text = getString(R.string.enroll_active)
        // The codes "" and then "1" to "4" follow the order of the titles below: all, unstart,
        // going, ended, scored.
        fragmentList.add(MyPartActiveFragment.newInstance(""))
        fragmentList.add(MyPartActiveFragment.newInstance("1"))
        fragmentList.add(MyPartActiveFragment.newInstance("2"))
        fragmentList.add(MyPartActiveFragment.newInstance("3"))
        fragmentList.add(MyPartActiveFragment.newInstance("4"))
        titleList.add(getString(R.string.all))
        titleList.add(getString(R.string.unstart))
        titleList.add(getString(R.string.going))
        titleList.add(getString(R.string.ended))
        titleList.add(getString(R.string.scored))
        val adapter = SimpleFragmentPagerAdapter(supportFragmentManager, mContext, fragmentList, titleList)
        binding.reportViewpager.adapter = adapter
        // With five pages, a limit of 5 covers every other page, so all tabs are kept rather than
        // recreated when swiped away.
        binding.reportViewpager.offscreenPageLimit = 5
        // Bound after the adapter is set, since the tab strip builds its tabs from the pager's
        // adapter.
        binding.reportTab.setViewPager(binding.reportViewpager)
    }

    override fun initData() {

    }
}
