/*
 * Shows the app version and lets the user clear cached data, meaning the files under a folder in
 * external storage plus Glide's disk cache. The cache size label is computed on the main thread
 * when the view is set up and again after each clear. Clearing runs in a coroutine on the IO
 * dispatcher under a shared job, and onDestroy cancels that job along with any clear still
 * running.
 */
package com.dorvivex.saftjx.ui.activity

import android.os.Environment
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.databinding.ActivityShareBinding
import com.dorvivex.saftjx.utils.Constants
import com.dorvivex.saftjx.utils.DeviceUtils
import com.dorvivex.saftjx.utils.FileUtils
import com.dorvivex.saftjx.widget.CommTipDialog
import java.io.File
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 分享应用
 */
class ShareActivity : BaseActivity() {
    // 通过反射调用 inflate 并设置为内容视图
    private val binding by lazy {
        val binding = ActivityShareBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityShareBinding
        setContentView(binding.root)
        binding
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_share
    }

    override fun initBundleData() {

    }

    override fun initView() {
        binding.header.title.text = getString(R.string.share_app)
        binding.version.text = "当前版本：V"+ DeviceUtils.getLocalVersionName(mContext)
        freshCacheSize()
    }

    override fun initData() {

    }

    /**
     * This single job is the parent of every clear-cache coroutine, so cancelling it in onDestroy
     * stops all of them.
     */
    private val job: CompletableJob by lazy {
        Job()
    }
    /**
     * The path is built once when the activity is constructed, from the external storage root with
     * Constants.DM_TARGET_FOLDER appended.
     */
    private val path = Environment.getExternalStorageDirectory().toString() + Constants.DM_TARGET_FOLDER

    override fun initEvent() {
        binding.header.back.setOnClickListener { finish() }
        binding.cache.setOnClickListener {
            val dialog = CommTipDialog(mContext, "是否要清除缓存数据？")
            dialog.setCommTipListener(object : CommTipDialog.CommTipListener {
                override fun onConfim(isConfim: Boolean) {
                    if (isConfim) {
                        // The work runs on Dispatchers.IO because both file deletion and Glide's
                        // clearDiskCache do blocking disk work that Glide requires off the main
                        // thread.
                        var scope = CoroutineScope(Dispatchers.IO + job)
                        scope.launch {
                            FileUtils.deleteFolderFile(path, true)
                            Glide.get(mContext.applicationContext).clearDiskCache()
                            // The cache label must be updated on the UI thread, and it is
                            // recomputed only after both deletions have finished.
                            runOnUiThread {
                                showToast("清除完成")
                                freshCacheSize()
                            }
                        }
                    }
                }
            })
            dialog.show()
        }
    }

    private fun freshCacheSize(){
        // This walks the folder synchronously on whatever thread calls it, which is the main
        // thread both from initView and from the runOnUiThread block.
        val size =FileUtils.getFolderSize(File(path))
        binding.cache.text = "缓存数据："+ FileUtils.getFormatSize(size)
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }
}
