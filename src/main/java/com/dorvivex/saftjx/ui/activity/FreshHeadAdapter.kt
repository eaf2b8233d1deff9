/*
 * Binds image thumbnails as square cells sized by the activity's ivWidth and opens a full-screen
 * preview on tap. Each cell loads bigImageUrl with Glide, and a tap sends the whole imageInfoList
 * plus the tapped position to ImagePreviewActivity.
 */
package com.dorvivex.saftjx.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorvivex.saftjx.R
import com.lzy.ninegrid.ImageInfo
import com.lzy.ninegrid.preview.ImagePreviewActivity
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.io.Serializable

class FreshHeadAdapter(
        private val activity: ReportDetailActivity,
        private val imageInfoList: List<ImageInfo>,
        context: Context?,
        layoutId: Int,
        datas: List<ImageInfo>?
): CommonAdapter<ImageInfo>(context, layoutId, datas) {
    override fun convert(holder: ViewHolder?, info: ImageInfo?, position: Int) {
        val imageView = holder!!.getView<ImageView>(R.id.item_img)
        imageView.layoutParams.width = activity.ivWidth
        imageView.layoutParams.height = activity.ivWidth
        Glide.with(mContext)
                .load(info!!.bigImageUrl)
                .apply(
                        RequestOptions()
                                .fitCenter()
                                .placeholder(R.drawable.placeholder)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                ).into(imageView)
        imageView.setOnClickListener {
            val intent = Intent(mContext, ImagePreviewActivity::class.java)
            val bundle = Bundle()
            // Sends imageInfoList from the constructor, not the adapter's data; the cast throws if
            // that list is not Serializable.
            bundle.putSerializable("IMAGE_INFO", imageInfoList as Serializable)
            // The preview opens at this position in imageInfoList, so that list needs the same
            // order as the adapter data to show the tapped image.
            bundle.putInt("CURRENT_ITEM", position)
            intent.putExtras(bundle)
            mContext.startActivity(intent)
            (mContext as Activity).overridePendingTransition(0, 0)
        }
    }
}
