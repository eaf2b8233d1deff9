package com.dorvivex.saftjx.ui.activity

import android.view.View
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.databinding.ActivityDoubtBinding

/**
 * The help page behind the "?" icon of the publish/edit activity screens; its text is the
 * layout's own.
 */
class DoubtActivity : BaseActivity() {

    private val binding by lazy { ActivityDoubtBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    override fun getContentViewId() = R.layout.activity_doubt

    override fun initBundleData() {
    }

    override fun initView() {
        binding.header.title.text = "发布说明"
        binding.header.rightBtn.visibility = View.GONE
        binding.header.rightImage.visibility = View.GONE
    }

    override fun initData() {
    }

    override fun initEvent() {
        binding.header.back.setOnClickListener { finish() }
    }
}
