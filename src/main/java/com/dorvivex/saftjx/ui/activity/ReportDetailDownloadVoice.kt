/*
 * Downloads a voice clip to destPath and copies the total byte count into size from the
 * main-thread progress callback. After the download it clears the item's flag in voiceSparse,
 * hides the given view, plays the file and shows its duration in tv.
 */
package com.dorvivex.saftjx.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorvivex.saftjx.bean.VideoBean
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.VoiceUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import rxhttp.toDownload
import rxhttp.wrapper.param.RxHttp

// 下载语音
suspend fun ReportDetailActivity.downloadVoice(bean: VideoBean, destPath: String, size: Ref.LongRef, position: Int, view: ImageView, tv: TextView) {
    // This is a plain download, not an append one, so any earlier file at destPath is not resumed.
    RxHttp.get(bean.url)
        .toDownload(destPath, Dispatchers.Main) { progress ->
            size.element = progress.totalSize
            LogUtils.e("下载完成进度" + progress.progress)
            LogUtils.e("downloadThread: ${Thread.currentThread().name}")
        }.await()

    LogUtils.e("下载完成 destPath==>" + destPath)


    voiceSparse.put(position, false)
    view.setVisibility(View.GONE)
    VoiceUtils.playSound(destPath, null)
    // The duration is read from the saved file, so it can only be shown after the download
    // completes.
    tv.text = VoiceUtils.getVoiceDuration(destPath)
}
