/*
 * Binds notice rows, showing a shortened introduction, the title and the first attached image.
 * Tapping a row routes by the shape of `content`. Link-like content opens in `WebViewActivity`,
 * and anything else opens `NoticeDetailActivity` with the title, source, time, content and picture
 * passed as extras.
 */
package com.dorvivex.saftjx.ui.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.bean.NoticeBean
import com.dorvivex.saftjx.ui.activity.NoticeDetailActivity
import com.dorvivex.saftjx.ui.activity.WebViewActivity
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * @ClassName: NoticeAdapter
 * @Description: 通知列表的适配器
 */

class NoticeAdapter(context: Context, layout: Int, private val list: List<NoticeBean>) :
    CommonAdapter<NoticeBean>(context, layout, list) {
    override fun convert(holder: ViewHolder, t: NoticeBean, position: Int) {
        // Reads the bean from the adapter's own list at this position.
        val bean = list[position]
        val portraitView = holder.getView<ImageView>(R.id.iv_introduce_img)
        var introduce = bean.extend1
        // Truncates long text: a 150-character `extend1` becomes its first 100 characters plus
        // "...", 103 characters in total.
        if (introduce.length > 100) {//超过100字截断
            introduce = introduce.substring(0, 100) + "..."
        }
        holder.setText(R.id.tv_introduce_name, introduce)
        holder.setText(R.id.title, bean.fileName)
        var picStr: String = ""
        // `picStr` stays empty when `files` is null or empty; the same value is later passed as
        // `mPic`.
        if (bean.files != null && !bean.files.isEmpty()) {//有图片
            picStr = bean.files.get(0).fpath
        }
        Glide.with(mContext)
            .load(picStr)
            .apply(
                RequestOptions()
                    .fitCenter()
                    .placeholder(R.drawable.notice_default_icon)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            )
            .into(portraitView)
        holder.setOnClickListener(R.id.nitem, View.OnClickListener {
            // "http" already matches "https" prefixes; content ending in "html" also counts as a
            // web page, even without a scheme.
            if (bean.content.startsWith("https") || bean.content.endsWith("html") || bean.content.startsWith(
                    "http"
                )
            ) {
                mContext.startActivity(
                    Intent(
                        mContext,
                        WebViewActivity::class.java
                    ).putExtra("url", bean.content)
                )
            } else {
                var intent: Intent = Intent(mContext, NoticeDetailActivity::class.java)
                intent.putExtra("mTitle", bean.fileName)
                intent.putExtra("mPubSource", bean.fileArea)
                intent.putExtra("mPubTime", bean.fileTime)
                intent.putExtra("mContent", bean.content)
                intent.putExtra("mPic", picStr)
                mContext.startActivity(intent)
            }
        })
    }

}
