/*
 * Shows a header and a tab strip bound to a ViewPager of five ActivityManBJFragment pages, each
 * made with a different filter argument. The adapter keeps a reference to fragmentList and
 * titleList. initData fills both lists in the same order, so the page at index i shows the title
 * at index i.
 */
package com.dorvivex.saftjx.ui.activity

import androidx.fragment.app.Fragment
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.databinding.ActivityZzBjActiveBinding
import com.dorvivex.saftjx.ui.adapter.SimpleFragmentPagerAdapter
import com.dorvivex.saftjx.ui.fragment.ActivityManBJFragment

class ZzBjActiveActivity : BaseActivity() {

    private val binding: ActivityZzBjActiveBinding by lazy {
        ActivityZzBjActiveBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private val fragmentList = mutableListOf<Fragment>()
    private val titleList = mutableListOf<String>()

    override fun initBundleData() {
    }

    override fun initEvent() {
        // Tapping a tab moves the pager to the same index, with animation.
        binding.reportTab.setOnTabClickListener { position ->
            binding.reportViewpager.setCurrentItem(position, true)
        }
        binding.header.back.setOnClickListener {
            finish()
        }
    }

    override fun initView() {
        binding.header.title.text = getString(R.string.bj_active)
        binding.reportViewpager.adapter =
            SimpleFragmentPagerAdapter(supportFragmentManager, getMContext(), fragmentList, titleList)
        // With five pages, the farthest page from any position is four steps away, so a limit of 5
        // keeps every page alive.
        binding.reportViewpager.offscreenPageLimit = 5
        binding.reportTab.setViewPager(binding.reportViewpager)
    }

    override fun initData() {
        // The arguments "" through "4" match the titles added below, one for one; fragments and
        // titles must be added in matching order and count.
        fragmentList.add(ActivityManBJFragment.newInstance(""))
        fragmentList.add(ActivityManBJFragment.newInstance("1"))
        fragmentList.add(ActivityManBJFragment.newInstance("2"))
        fragmentList.add(ActivityManBJFragment.newInstance("3"))
        fragmentList.add(ActivityManBJFragment.newInstance("4"))
        titleList.add("全部")
        titleList.add("未开始")
        titleList.add("进行中")
        titleList.add("已结束")
        titleList.add("已评分")
    }

    override fun getContentViewId() = R.layout.activity_zz_bj_active
}
