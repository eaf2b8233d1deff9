/*
 * Binds each step of a report's handling flow into a timeline row: time, status, handler, an
 * optional message, an image grid and at most one video thumbnail. It reads the activity's list to
 * find the last row, and calls back into the activity to get attachments, load thumbnails and
 * handle video taps.
 */
package com.dorvivex.saftjx.ui.activity

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.bean.ReportFlowBean
import com.dorvivex.saftjx.bean.VideoBean
import com.dorvivex.saftjx.utils.Constants
import com.dorvivex.saftjx.utils.DateUtils
import com.dorvivex.saftjx.utils.DensityUtils
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.StringUtils
import com.dorvivex.saftjx.widget.LodingCircleView
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.io.File

class FreshBottomAdapter(
        private val activity: ReportDetailActivity,
        context: Context?,
        layoutId: Int,
        datas: MutableList<ReportFlowBean>?
): CommonAdapter<ReportFlowBean>(context, layoutId, datas) {
    override fun convert(holder: ViewHolder?, bean: ReportFlowBean, position: Int) {
        LogUtils.e("size : ${activity.list.size}")
        //底部竖线
        holder!!.setVisible(R.id.tv_line_bottom, position != activity.list.size - 1)

        //日期
        val dealTime = try {
            // parseLong only checks that dealtime is numeric; a non-numeric or null value throws
            // and the raw dealtime is shown instead.
            java.lang.Long.parseLong(bean.dealtime)
            DateUtils.transLongToStringDate(bean.dealtime, "yyyy-MM-dd HH:mm:ss")
        } catch (ex: Exception) {
            bean.dealtime
        }

        holder.setText(R.id.time, dealTime)
        //当前状态
        holder.setText(R.id.state ,bean.dealdescription)
        //当前处理人
        holder.setText(R.id.tv_unit, bean.dealorgid)
        //内容
        var content = bean.content
        if (!TextUtils.isEmpty(content)) {
            // The wording is changed only in this display copy; the bean keeps its original text.
            content = content!!.replace("处理意见", "并留言")
        }
        // Visibility follows the original content, so empty or null text hides the view.
        if (TextUtils.isEmpty(bean.content)) {
            holder.setVisible(R.id.tv_desc, false)
        }else{
            holder.setVisible(R.id.tv_desc, true)
            holder.setText(R.id.tv_desc, StringUtils.getNotNullString(content))
        }

        //图片
        val recyclerView: RecyclerView = holder.getView(R.id.recycler_fj_imgs)
        val fjImageList = activity.getFJImageList(bean)
        recyclerView.visibility = if (fjImageList.isNullOrEmpty()) View.GONE else View.VISIBLE

        // A new animator, 3-column grid and image adapter are attached on every bind, so a
        // recycled row never keeps another step's images.
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.layoutManager = GridLayoutManager(mContext, 3)
        recyclerView.adapter = ReportDetailImageAdapter(fjImageList, mContext, R.layout.img_item, fjImageList)

        //视频
        val videoList = activity.getFJVideoList(bean)
        if (videoList.isNullOrEmpty()) {
            holder.setVisible(R.id.fj_video_ll, false)
        } else {
            holder.setVisible(R.id.fj_video_ll, true)
            val videoLoadingView: LodingCircleView = holder.getView(R.id.fj_video_loading)
            // Only the first video is shown; the cast fails if that entry is not a VideoBean.
            val videoBean = videoList[0] as VideoBean
            val fileUrl = Environment.getExternalStorageDirectory().toString()+ Constants.DM_TARGET_FOLDER + videoBean.name
            LogUtils.e("fileUrl==>$fileUrl")
            val file = File(fileUrl)
            // The loading view stays visible while no file exists at the path built from external
            // storage, Constants.DM_TARGET_FOLDER and the video name.
            videoLoadingView.visibility = if(file.exists()) View.GONE else View.VISIBLE
            val videoLoadingPath = videoBean.thumbnailUrl
            val videoThumView: ImageView = holder.getView(R.id.fj_video_thum)
            val dw = DensityUtils.getDisplayWidth(
                mContext
            )
            // Square side is a third of the display width minus 107dp; for example, 1080px wide at
            // density 3 gives (1080 - 321) / 3 = 253px.
            val tW = (dw - DensityUtils.dp2px(mContext, 107f)) / 3
            val lp = RelativeLayout.LayoutParams(tW, tW)
            videoThumView.layoutParams = lp
            activity.loadVideoThumbnail(videoLoadingPath, videoThumView)
            videoThumView.setOnClickListener {
                activity.setVideoClick(videoBean, 0, videoLoadingView, fileUrl)
            }
        }
        // The attachment label appears when either images or a video exist.
        holder.setVisible(R.id.fj_tv, !fjImageList.isNullOrEmpty() || !videoList.isNullOrEmpty())
    }

}
