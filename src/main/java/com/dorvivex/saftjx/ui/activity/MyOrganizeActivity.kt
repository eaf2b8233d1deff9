/*
 * Shows a two-page pager for the user's community and unit, with a tab strip and a header title
 * that follow the selected page. initData loads the stored UserBean, initView builds the pages and
 * sets the first title, and initEvent wires up back navigation, tab clicks and page changes. Each
 * title reads userBean, so initData has to run before initView or any page event, or the fixed
 * fallback labels are shown.
 */
package com.dorvivex.saftjx.ui.activity

import android.text.TextUtils
import androidx.viewpager.widget.ViewPager
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.ActivityMyOrganizeBinding
import com.dorvivex.saftjx.ui.adapter.SimpleFragmentPagerAdapter
import com.dorvivex.saftjx.ui.fragment.MyCommunitFragment
import com.dorvivex.saftjx.ui.fragment.MyUnitFragment
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import androidx.fragment.app.Fragment

class MyOrganizeActivity : BaseActivity() {

    /**
     * The layout is inflated on first access and its root is installed as the content view at that
     * moment, so the first use of binding is what puts the layout on screen.
     */
    private val binding: ActivityMyOrganizeBinding by lazy {
        ActivityMyOrganizeBinding
            .inflate(layoutInflater)
            .also { setContentView(it.root) }
    }

    /**
     * Matches titleList by index: entry 0 is the community page and entry 1 is the unit page.
     */
    private val fragmentList = mutableListOf<Fragment>()
    private val titleList = mutableListOf<String>()

    private var userBean: UserBean? = null

    override fun getContentViewId(): Int {
        return R.layout.activity_my_organize
    }

    override fun initEvent() {

        binding.header.back.setOnClickListener { finish() }

        // Position 0 sets the title to orgname and position 1 sets it to vnature, with the fixed
        // labels used when the value is null or empty; any other position leaves the title
        // unchanged.
        binding.reportTab.setOnTabClickListener { position ->
            binding.reportViewpager.setCurrentItem(position, true)
            if (position==0){
                binding.header.title.text = if (TextUtils.isEmpty(userBean?.orgname)) "我的社区" else userBean?.orgname
            }else if (1 == position){
                binding.header.title.text = if (TextUtils.isEmpty(userBean?.vnature)) "我的单位" else userBean?.vnature
            }
        }

        binding.reportViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Repeats the tab-click title rule so that swiping between pages also updates the
            // header.
            override fun onPageSelected(position: Int) {
                if (position==0){
                    binding.header.title.text = if (TextUtils.isEmpty(userBean?.orgname)) "我的社区" else userBean?.orgname
                }else if (1 == position){
                    binding.header.title.text = if (TextUtils.isEmpty(userBean?.vnature)) "我的单位" else userBean?.vnature
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }


    override fun initData() {
        // If this gives null, every title uses its fallback label.
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
    }

    override fun initBundleData() {

    }

    override fun initView() {

        // Page 0 is shown first, so the first title matches the community page.
        binding.header.title.text = if (TextUtils.isEmpty(userBean?.orgname)) "我的社区" else userBean?.orgname


        fragmentList.add(MyCommunitFragment())
        fragmentList.add(MyUnitFragment())

        titleList.add("我的社区")
        titleList.add("我的单位")

        binding.reportViewpager.adapter = SimpleFragmentPagerAdapter(supportFragmentManager,mContext,fragmentList,titleList)
        binding.reportTab.setViewPager(binding.reportViewpager)

    }
}
