/*
 * Shows the detail of one submission, looked up by the "tgid" intent extra. initView sets the
 * header title and also starts the request, so the fetch runs whenever initView is called. The
 * callback fills in the title, the formatted creation time, the content and the author line. When
 * the file list is non-empty, it also loads the first file as an image.
 */
package com.dorvivex.saftjx.ui.activity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.GuideFileBean
import com.dorvivex.saftjx.databinding.ActivityTgDetailBinding
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.utils.DateUtils
import com.dorvivex.saftjx.utils.LogUtils

/**
 * 投稿详情页面
 */
class TGDetailActivity : BaseActivity() {

    private val binding: ActivityTgDetailBinding by lazy { ActivityTgDetailBinding.inflate(layoutInflater).apply { setContentView(root) } }
    private var tgid: String = ""

    override fun getContentViewId(): Int {
        return R.layout.activity_tg_detail
    }

    override fun initBundleData() {
        // A null intent or a missing extra gives "", and that empty id is still sent as tgid.
        tgid = intent?.getStringExtra("tgid") ?: ""
    }

    override fun initView() {
        binding.header.title.text = getString(R.string.tou_gao_detail)
        getGuideDetail()
    }

    override fun initData() {
    }


    override fun initEvent() {
        binding.header.back.setOnClickListener { finish() }
    }


    private fun getGuideDetail() {
        val map = mutableMapOf<String, String>()
        map["tgid"] = tgid 
        LogUtils.e("getGuideDetail params : $map")
        doHttpWork<GuideFileBean>("volunteer/api/community/queryTrainGuidanceInfo", map, object : ResultCallback<GuideFileBean> {
            override fun result(t: GuideFileBean) {
                binding.titleText.text = t.title
                // crdate is formatted with a year-month-day, hour:minute:second pattern, so the
                // time is shown to the second.
                binding.pubTime.text = DateUtils.transLongToStringDate(t.crdate, "yyyy-MM-dd HH:mm:ss")
                binding.content.text = t.content
                binding.author.text = "投稿人："+t.username
                // isNullOrEmpty covers both a null list and an empty one, so files[0] exists
                // below; any later files are ignored.
                if (!t.files.isNullOrEmpty()) {
                    // The relative fpath is appended to a fixed server base. The placeholder shows
                    // while the image loads, and DiskCacheStrategy.ALL keeps both the original and
                    // the transformed image in the disk cache.
                    Glide.with(mContext)
                        .load("https://app-server.example/" + t.files[0].fpath)
                        .apply(RequestOptions().fitCenter().placeholder(R.drawable.placeholder).diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(binding.newPic)
                }
            }
        })
    }

}
