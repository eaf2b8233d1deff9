/*
 * Displays a single notice whose title, source, publish time, body and picture URL all arrive as
 * intent string extras. initBundleData copies them into fields, then initView writes them into the
 * bound views and loads the picture with Glide.
 */
package com.dorvivex.saftjx.ui.activity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.databinding.ActivityNoticeDetailBinding

class NoticeDetailActivity : BaseActivity() {

    private val binding: ActivityNoticeDetailBinding by lazy {
        ActivityNoticeDetailBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private var titleStr= ""
    private var pubSource= ""
    private var cpubTime= ""
    private var content= ""
    private var picUrl= ""

    override fun getContentViewId(): Int {
        return R.layout.activity_notice_detail
    }

    override fun initBundleData() {
        val intent = intent
        if (intent != null) {
            // Each missing extra becomes an empty string, so its view shows blank text.
            titleStr = intent.getStringExtra("mTitle") ?: ""
            pubSource = intent.getStringExtra("mPubSource") ?: ""
            cpubTime = intent.getStringExtra("mPubTime") ?: ""
            content = intent.getStringExtra("mContent") ?: ""
            picUrl = intent.getStringExtra("mPic") ?: ""
        }
    }

    override fun initView() {
        binding.header.title.text = getString(R.string.detail)
        binding.titleText.text = titleStr
        binding.content.text = content
        binding.pubsoure.text = pubSource
        binding.pubTime.text = cpubTime
        // Glide shows notice_default_icon until the picture loads, scales it to fit inside the
        // view, and with DiskCacheStrategy.ALL keeps it in the disk cache for later loads.
        Glide.with(mContext).load(picUrl).apply(
            RequestOptions()
                .fitCenter()
                .placeholder(R.drawable.notice_default_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(binding.newPic)
    }

    override fun initData() {
    }

    override fun initEvent() {
        binding.header.back.setOnClickListener {
            finish()
        }
    }

}
