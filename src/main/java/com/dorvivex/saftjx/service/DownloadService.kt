/*
 * Downloads a file for each intent that carries a url and a destination path as extras.
 * onHandleIntent starts an RxLifeScope coroutine that appends the response to the destination
 * file, logging progress, start, end and errors through LogUtils, and deletes the file on failure.
 */
package com.dorvivex.saftjx.service

import android.app.IntentService
import android.content.Intent
import com.dorvivex.saftjx.rxhttp.code
import com.dorvivex.saftjx.rxhttp.msg
import com.dorvivex.saftjx.utils.LogUtils
import com.rxlife.coroutine.RxLifeScope
import kotlinx.coroutines.Dispatchers
import rxhttp.toAppendDownload
import rxhttp.wrapper.param.RxHttp
import java.io.File

class DownloadService : IntentService("DownloadService") {

    //创建服务时调用
    override fun onCreate() {
        super.onCreate()
        LogUtils.e("DownloadService onCreate")


    }

    //处理intent任务

    override fun onHandleIntent(intent: Intent) {

        // Without a url and a destination there is nothing to download.
        val urlStr=intent.extras?.getString("url") ?: return
        // If either extra is absent, the intent is dropped silently with no log.
        val destPathStr=intent.extras?.getString("destPath") ?: return

        LogUtils.e("url : ${urlStr} destPath : ${destPathStr}")

        RxLifeScope().launch({
            val destPath=destPathStr
            // An append download adds to any existing file at destPath rather than overwriting it;
            // progress callbacks run on Dispatchers.Main, which the logged thread name reflects.
            val await = RxHttp.get(urlStr).toAppendDownload(destPath, Dispatchers.Main){
                //下载进度回调
                LogUtils.e("下载完成进度" + it.progress + " totalSize:" + it.totalSize)
            (Thread.currentThread()).run {
                    LogUtils.e("downloadThread: ${this.name}")
                }

            }.await()
            // Reached only after await returns, so the download has fully finished.
            LogUtils.e("下载完成 destPath==>" + "${destPath}")
        }, {
            //出错时删除已下载的文件
            File(destPathStr).delete()
            LogUtils.e("请求出现错误：code:" + "${it.code}" + " msg:" + "${it.msg}")
        }, {
            //请求开始
            LogUtils.e("开始网络请求")


        }, {
            //请求结束
            LogUtils.e("网络请求完成")
        })


    }

    //任务结束后调用
    override fun onDestroy() {
        super.onDestroy()
        LogUtils.e("DownloadService onDestroy")
    }
}
