/*
 * Shows the usage-guide screen, whose only action is closing itself from the header back button.
 * The view binding is inflated lazily through reflection and installed as the content view the
 * first time initView or initEvent reads it.
 */
package com.dorvivex.saftjx.ui.activity

import android.view.LayoutInflater
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.databinding.ActivityOperationBinding

/**
 * 操作说明
 */
class OperationActivity : BaseActivity() {
    // 通过反射调用 inflate 并设置为内容视图
    private val binding by lazy {
        val binding = ActivityOperationBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityOperationBinding
        setContentView(binding.root)
        binding
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_operation
    }

    override fun initView() {
        binding.header.title.text = getString(R.string.guide)
    }

    override fun initEvent() {
        binding.header.back.setOnClickListener { finish() }
    }

    override fun initBundleData() {

    }

    override fun initData() {

    }
}
