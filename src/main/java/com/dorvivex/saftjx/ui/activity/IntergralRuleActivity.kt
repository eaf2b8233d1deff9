/*
 * Shows a static rules screen: the header title is set from a string resource, the right header
 * button is hidden, and back closes the screen.
 */
package com.dorvivex.saftjx.ui.activity

import android.view.LayoutInflater
import android.view.View
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.databinding.ActivityIntergralRuleBinding

class IntergralRuleActivity : BaseActivity() {

    //通过反射调用 inflate 生成视图绑定，并设为内容视图
    private val binding by lazy {
        val binding = ActivityIntergralRuleBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityIntergralRuleBinding
        setContentView(binding.root)
        binding
    }

    override fun getContentViewId() = R.layout.activity_intergral_rule

    override fun initBundleData() {

    }

    override fun initEvent() {
        binding.header.back.setOnClickListener {
            finish()
        }
    }

    override fun initView() {
        // GONE hides the button and removes the space it would take in the header layout.
        binding.header.rightBtn.visibility = View.GONE
        binding.header.title.text = getString(R.string.intergral_rule)
    }

    override fun initData() {

    }

}
