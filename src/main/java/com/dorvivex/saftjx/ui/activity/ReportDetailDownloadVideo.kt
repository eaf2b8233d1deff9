/*
 * Downloads a report video to destPath and shows progress on a circular view. Once the download
 * finishes, it clears the item's flag in videoSparse, hides the loading view and opens the file in
 * PictureSelector's external video player.
 */
package com.dorvivex.saftjx.ui.activity

import android.view.View
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.VideoBean
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.widget.LodingCircleView
import com.luck.picture.lib.PictureSelector
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import rxhttp.toAppendDownload
import rxhttp.wrapper.param.RxHttp

// 下载视频
suspend fun ReportDetailActivity.downloadVideo(bean: VideoBean, destPath: String, size: Ref.LongRef, view: LodingCircleView, position: Int) {
    // An append download resumes after any bytes already in destPath. Its progress callbacks run
    // on Dispatchers.Main, so the view can be updated directly, and each callback copies the total
    // byte count into size for the caller.
    RxHttp.get(bean.url)
        .toAppendDownload(destPath, Dispatchers.Main) { progress ->
            size.element = progress.totalSize
            view.setProgerss(progress.progress, true)
            LogUtils.e("下载完成进度" + progress.progress + " totalSize:" + progress.totalSize)
            LogUtils.e("downloadThread: ${Thread.currentThread().name}")
        }.await()

    // The steps below run only when the download completes without throwing.
    LogUtils.e("下载完成 destPath==>" + destPath)
    videoSparse.put(position, false)
    binding.videoLoading.setVisibility(View.GONE)
    PictureSelector.create(mContext as BaseActivity).externalPictureVideo(destPath)
}
