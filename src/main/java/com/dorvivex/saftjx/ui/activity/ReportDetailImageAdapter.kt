/*
 * RecyclerView adapter that shows report images as square thumbnails, three to a row. Each cell
 * loads bigImageUrl with Glide. A tap opens ImagePreviewActivity with the whole imageInfoList and
 * the tapped position, so data and imageInfoList must list the images in the same order.
 */
package com.dorvivex.saftjx.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.utils.DensityUtils
import com.lzy.ninegrid.ImageInfo
import com.lzy.ninegrid.preview.ImagePreviewActivity
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.io.Serializable

class ReportDetailImageAdapter(private val imageInfoList: List<ImageInfo>, context: Context, layoutResId: Int, data: List<ImageInfo>?) : CommonAdapter<ImageInfo>(context, layoutResId, data) {
    override fun convert(holder: ViewHolder, imageInfo: ImageInfo, position: Int) {
        val imageView = holder.getView<ImageView>(R.id.item_img)
        // The cell width is the screen width minus 107dp, divided by three. For example, a 1080px
        // screen at density 3 gives (1080 - 321) / 3 = 253px.
        val width = (DensityUtils.getDisplayWidth(mContext) - DensityUtils.dp2px(mContext, 107f)) / 3
        // Using the same value for width and height keeps each cell square.
        val lp: ViewGroup.LayoutParams = ViewGroup.LayoutParams(width, width)
        imageView.layoutParams = lp
        //构建RequestOptions
        val options = RequestOptions().fitCenter().placeholder(R.drawable.placeholder).diskCacheStrategy(DiskCacheStrategy.ALL)
        //绑定
        Glide.with(mContext).load(imageInfo.bigImageUrl).apply(options).into(imageView)
        imageView.setOnClickListener {
            val intent = Intent(mContext, ImagePreviewActivity::class.java)
            val bundle = Bundle()
            // The list is cast to Serializable, so its concrete type must be serializable or the
            // cast throws.
            bundle.putSerializable("IMAGE_INFO", imageInfoList as Serializable)
            bundle.putInt("CURRENT_ITEM", position)
            intent.putExtras(bundle)
            // The context must be an Activity for the cast below, and overridePendingTransition(0,
            // 0) turns off the transition animation.
            mContext.startActivity(intent)
            (mContext as Activity).overridePendingTransition(0, 0)
        }
    }
}
