/*
 * Hosts three child list pages in a view pager under a tab strip, for the recommended, hot and
 * personal sections. initView builds the fragment and title lists and passes both to the pager
 * adapter, so they must stay index-aligned. It links the tab strip to the pager only after the
 * adapter is set. initEvent makes a tab click move to its page with a smooth scroll.
 */
package com.dorvivex.saftjx.ui.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseFragment
import com.dorvivex.saftjx.databinding.MiensFragmentBinding
import com.dorvivex.saftjx.expansion.FragmentBindingDelegate
import com.dorvivex.saftjx.ui.adapter.SimpleFragmentPagerAdapter

class MiensFragment : BaseFragment() {
    private val binding: MiensFragmentBinding by FragmentBindingDelegate(MiensFragmentBinding::class.java)
    private val fragmentList: MutableList<Fragment> = ArrayList()
    private val titleList: MutableList<String> = ArrayList()

    override fun initBundleData() {

    }

    override fun initEvent() {
        binding.reportTab.setOnTabClickListener { position -> binding.reportViewpager.setCurrentItem(position, true) }
    }

    override fun initData() {

    }

    override fun initHttpData() {

    }

    override fun getContentView(): View {
        return LayoutInflater.from(mContext).inflate(R.layout.miens_fragment,null)
    }

    override fun initView() {
        // The back button in the shared header is hidden on this screen.
        binding.header.back.visibility = View.GONE
        //添加页卡标题
        fragmentList.add(VolunteeringFragment())//推荐
        fragmentList.add(HotFragment())//热点
        fragmentList.add(PersonalMienFragment())//个人
        titleList.add("推荐")
        titleList.add("热榜")
        titleList.add("个人")
        val sadapter =
            SimpleFragmentPagerAdapter(childFragmentManager, mContext, fragmentList, titleList)
        binding.reportViewpager.adapter = sadapter
        // With three pages, a limit of 3 keeps every page attached once it has been created, so
        // swiping between them does not tear pages down.
        binding.reportViewpager.offscreenPageLimit = 3
        // Linked after the adapter is assigned so the tab strip can read the page count and
        // titles.
        binding.reportTab.setViewPager(binding.reportViewpager)
    }
}
