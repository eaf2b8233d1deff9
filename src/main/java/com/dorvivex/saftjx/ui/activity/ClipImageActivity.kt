/*
 * Loads the image at the "path" extra, shrunk to about the screen's size and turned upright, into
 * the crop view. On "确定" it writes the cropped bitmap to a new JPEG in the cache and finishes with
 * its path. If the image is missing or cannot be decoded, a toast is shown and the screen closes
 * at once.
 */
package com.dorvivex.saftjx.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.text.TextUtils
import android.view.View
import androidx.exifinterface.media.ExifInterface
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.databinding.ActivityClipImageBinding
import com.dorvivex.saftjx.utils.LogUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * Crops a square out of a picked image. Started for a result with the image file in the extra
 * "path"; "确定" writes the part inside the frame to a JPEG in the cache folder and returns its path
 * in the extra "result_path" (RESULT_OK). Back returns nothing.
 */
class ClipImageActivity : BaseActivity() {

    /**
     * The first use of binding inflates the layout and makes it the content view.
     */
    private val binding by lazy { ActivityClipImageBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    private var path = ""

    override fun getContentViewId() = R.layout.activity_clip_image

    override fun initBundleData() {
        path = intent?.getStringExtra("path") ?: ""
    }

    override fun initView() {
        binding.header.title.text = "裁剪图片"
        binding.header.rightImage.visibility = View.GONE
        binding.header.rightBtn.visibility = View.VISIBLE
        binding.header.rightBtn.text = "确定"
    }

    override fun initData() {
        // An empty path skips decoding, so it takes the same toast-and-finish path as an
        // unreadable file.
        val bitmap = if (TextUtils.isEmpty(path)) null else loadBitmap(path)
        if (bitmap == null) {
            showToast("图片加载失败")
            finish()
            return
        }
        binding.clipImageLayout.setImageBitmap(bitmap)
    }

    override fun initEvent() {
        binding.header.back.setOnClickListener { finish() }
        binding.header.rightBtn.setOnClickListener { saveClip() }
    }

    private fun saveClip() {
        val clipped = binding.clipImageLayout.clip()
        // The current time in milliseconds gives each crop its own file name. The internal cache
        // is used when there is no external cache dir.
        val file = File(externalCacheDir ?: cacheDir, "clip_${System.currentTimeMillis()}.jpg")
        try {
            FileOutputStream(file).use { clipped.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        } catch (e: Exception) {
            LogUtils.e("ClipImageActivity: cannot write ${file.path}: $e")
            showToast("图片保存失败")
            return
        } finally {
            // Runs on success and on failure, so the cropped bitmap is always recycled once the
            // write ends.
            clipped.recycle()
        }
        setResult(Activity.RESULT_OK, Intent().putExtra("result_path", file.absolutePath))
        finish()
    }

    /** The image scaled down to about the screen's size and turned upright by its EXIF tag. */
    private fun loadBitmap(path: String): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        decode(path, bounds)
        // When decoding fails, the bounds are not positive, so a file that is not an image is
        // rejected before any pixels are decoded.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        val metrics = resources.displayMetrics
        // The floor of 1 lets the loop below end even if the display reports a size of zero.
        val maxSide = maxOf(metrics.widthPixels, metrics.heightPixels, 1)
        var sample = 1
        // Keeps halving while the longest side would still reach the screen's longest side. For an
        // 8000x6000 image on a 1080x2340 screen, 8000/2 = 4000 ≥ 2340 gives 2, then 8000/4 = 2000
        // < 2340 stops, so the sample is 2.
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSide) sample *= 2
        val bitmap = decode(path, BitmapFactory.Options().apply { inSampleSize = sample }) ?: return null
        // A missing or unreadable EXIF tag counts as 0 degrees, so the bitmap is kept as decoded.
        val degrees = try {
            ExifInterface(path).rotationDegrees
        } catch (e: Exception) {
            0
        }
        if (degrees == 0) return bitmap
        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        // createBitmap can return its input unchanged. The source is recycled only when a new
        // bitmap was made.
        if (rotated != bitmap) bitmap.recycle()
        return rotated
    }

    private fun decode(path: String, options: BitmapFactory.Options): Bitmap? = try {
        FileInputStream(path).use { BitmapFactory.decodeStream(it, null, options) }
    } catch (e: Exception) {
        LogUtils.e("ClipImageActivity: cannot read $path: $e")
        null
    }
}
