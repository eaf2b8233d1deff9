/*
 * Completion callback for a voice download that removes a partial file.
 */
package com.dorvivex.saftjx.ui.activity

import com.dorvivex.saftjx.utils.LogUtils
import java.io.File
import kotlin.jvm.internal.Ref

internal class ReportDetailVoiceDownloadComplete(private val destPath: String, private val size: Ref.LongRef): () -> Unit {
    override fun invoke() {
        LogUtils.e("网络请求完成")
        val file = File(destPath)
        LogUtils.e("filelength: " + file.length() + " size: " + size.element)
        // If 40000 bytes were written against a total of 52000, the file is deleted. If the total
        // in size is still 0, the file is kept.
        if (file.length() < size.element) {
            file.delete()
        }
    }
}
