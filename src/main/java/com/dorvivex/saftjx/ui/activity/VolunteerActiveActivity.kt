/*
 * Shows volunteer activities in two swipeable tabs, "可报名活动" and "已报名活动", each backed by its own
 * fragment in a ViewPager. Tab clicks scroll the pager with animation, and setViewPager links the
 * tab strip back to it. The user bean saved under "user_key" controls the header's right image: it
 * is visible only for role "5" or "4", and tapping it opens UploadVolActiveActivity.
 */
package com.dorvivex.saftjx.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.ActivityVolunteeringBinding
import com.dorvivex.saftjx.ui.adapter.SimpleFragmentPagerAdapter
import com.dorvivex.saftjx.utils.SharedPreferencesUtil

/**
 * 描述: 志愿者招募展示列表
 */
class VolunteerActiveActivity : BaseActivity() {

    /**
     * Null until initData loads it; while it is null, isShow is false and the upload button is
     * hidden.
     */
    private var userBean: UserBean? = null

    // Inflates the binding on first access and sets it as the content view
    private val binding: ActivityVolunteeringBinding by lazy {
        val viewBinding = ActivityVolunteeringBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding
    }
    /**
     * Paired by index with titleList: fragment 0 gets title 0, and fragment 1 gets title 1.
     */
    private val fragmentList = ArrayList<Fragment>()
    private val titleList = ArrayList<String>()

    override fun initBundleData() {
    }

    override fun initEvent() {
        binding.header.back.setOnClickListener { finish() }
        binding.reportTab.setOnTabClickListener { index ->
            binding.reportViewpager.setCurrentItem(index, true)
        }
        binding.header.rightImage.setOnClickListener {
            startActivity(Intent(mContext, com.dorvivex.saftjx.ui.activity.UploadVolActiveActivity::class.java))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {

        binding.header.title.text = "${getString(R.string.volnteer_active)}"

        // For example, roleId "4" gives true and shows the button, while "3" or a missing bean
        // gives false and hides it.
        val isShow: Boolean = "5" == userBean?.roleId || "4" == userBean?.roleId
        binding.header.rightImage.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.header.rightImage.setImageResource(R.drawable.auv)

        fragmentList.add(com.dorvivex.saftjx.ui.fragment.VolunteerRecommFragment())
        fragmentList.add(com.dorvivex.saftjx.ui.fragment.MyActiveFragment())
        titleList.add("可报名活动")
        titleList.add("已报名活动")

        // The adapter takes both lists together, so adding a tab means appending to each list in
        // the same order.
        val pagerAdapter = SimpleFragmentPagerAdapter(supportFragmentManager, mContext, fragmentList, titleList)
        binding.reportViewpager.adapter = pagerAdapter
        binding.reportTab.setViewPager(binding.reportViewpager)

    }

    override fun initData() {
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
    }

    override fun getContentViewId() = R.layout.activity_volunteering


}
