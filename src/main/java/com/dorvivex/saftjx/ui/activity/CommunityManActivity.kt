/*
 * Community management screen whose header back button closes it and whose mjhwgz view opens
 * PliceActivity.
 */
package com.dorvivex.saftjx.ui.activity

import android.content.Intent
import android.view.LayoutInflater
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.databinding.ActivityCommunityManBinding

class CommunityManActivity : BaseActivity() {
    // Inflates the binding through its static inflate method and sets it as the content view
    private val binding: ActivityCommunityManBinding by lazy {
        val inflated = ActivityCommunityManBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityCommunityManBinding
        setContentView(inflated.root)
        inflated
    }

    override fun getContentViewId() = R.layout.activity_community_man

    override fun initBundleData() {}

    override fun initEvent() {
        binding.header.back.setOnClickListener {
            finish()
        }

        // Starts PliceActivity with an explicit intent that carries no extras; this screen stays
        // on the back stack below it.
        binding.mjhwgz.setOnClickListener {
            val intent = Intent(getMContext(), PliceActivity::class.java)
            startActivity(intent)
        }
    }

    override fun initView() {
        binding.header.title.text = getString(R.string.community_mange)
    }

    override fun initData() {}
}
