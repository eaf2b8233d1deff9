/*
 * Scans a QR code either from the live camera preview or from one image picked from the gallery.
 * The decoded text is returned to the calling activity under the "result" extra with result code
 * 1, and the screen then closes. Camera frames arrive through dealDecode, which the
 * BaseCaptureActivity base calls. Gallery picks arrive in onActivityResult under request code
 * Pic_OK and are decoded by scanningImage. A frame or image with no readable code shows a toast
 * and keeps the screen open.
 */
package com.dorvivex.saftjx.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceView
import android.widget.Toast
import com.google.zxing.BinaryBitmap
import com.google.zxing.ChecksumException
import com.google.zxing.FormatException
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.client.android.BaseCaptureActivity
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.databinding.ActivityScanBinding
import com.dorvivex.saftjx.utils.LogUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import java.io.FileInputStream
import java.io.FileNotFoundException

class ScanActivity : BaseCaptureActivity() {
    // 通过反射调用 inflate 并设置为内容视图
    private val binding by lazy {
        val binding = ActivityScanBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityScanBinding
        setContentView(binding.root)
        binding
    }
    /**
     * This is the request code that gallery() passes to forResult, and the only one that
     * onActivityResult acts on.
     */
    private val Pic_OK = 2
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan)
        setListener()
    }

    private fun setListener() {
        binding.back.setOnClickListener { finish() }
        binding.album.setOnClickListener { gallery() }
    }

    //相冊
    private fun gallery() {
        // Opens the picker for images only, with no camera entry and no compression, and limits
        // the selection to exactly one image. The result comes back through onActivityResult with
        // request code Pic_OK.
        PictureSelector.create(this@ScanActivity)
            .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .theme(R.style.picture_default_style)
            .maxSelectNum(1)// 最大图片选择数量
            .minSelectNum(1)// 最小选择数量
            .isCamera(false)
            .imageSpanCount(5)// 每行显示个数
            .compress(false)
            .maxSelectNum(1)// 最大图片选择数量
            .isZoomAnim(true)// 图片列表点击 缩放效果
            .synOrAsy(true)//同步true或异步false 压缩
            .glideOverride(120, 120)// glide 加载宽高
            .minimumCompressSize(100)// 小于多少kb的图片不压缩
            .forResult(Pic_OK)
    }

    /**
     * The base capture class renders the camera preview onto the preview view from the binding.
     */
    override fun getSurfaceView(): SurfaceView = binding.previewView

    override fun dealDecode(rawResult: Result?, barcode: Bitmap, scaleFactor: Float) {
        LogUtils.e("dealDecode ~~~~~ " + rawResult?.text +" ${barcode} ${scaleFactor}")
        // The beep or vibration feedback plays before the null check, so it happens even when
        // nothing was decoded.
        playBeepSoundAndVibrate(true, false)
        if (rawResult != null) {
            val reslut = rawResult.text
            setResult(reslut)
        } else {
            Toast.makeText(
                this@ScanActivity, "未识别到二维码", Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the scanner overlay is handed the cameraManager that the
        // base class holds at that moment.
        binding.autoscannerView.setCameraManager(cameraManager)
    }

    /**
     * This overloads Activity.setResult with a String parameter. It always reports result code 1
     * rather than RESULT_OK and then finishes, so callers must check for 1 and read the "result"
     * extra.
     */
    private fun setResult(reslut: String) {
        val i = Intent()
        i.putExtra("result", reslut)
        setResult(1, i)
        finish()
    }

    /**
     * 图库的响应事件
     * @param requestCode    图片的请求码
     * @param resultCode    图片的结果码
     * @param data    图片的返回的数据
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.e("requestCode : $requestCode")
        // The resultCode is not checked, so any return under this request code is handled by the
        // selection-list check below.
        if (requestCode == Pic_OK) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            if (selectList != null && selectList.isNotEmpty()) {
                // 图片路径
                val path = selectList[0].path
                LogUtils.e("path : $path")
                try {
                    // 从文件解码图片
                    val mBitmap: Bitmap? =
                        FileInputStream(path).use { BitmapFactory.decodeStream(it) }
                    // If decodeStream returns null because the file is not a readable image,
                    // scanning is skipped and the toast below is shown.
                    val result = mBitmap?.let { scanningImage(it) }
                    if (result != null) {
                        val reslut = result.text
                        LogUtils.e("result : $reslut")
                        setResult(reslut)
                    } else {
                        Toast.makeText(
                            this@ScanActivity, "未识别到二维码", Toast.LENGTH_LONG
                        ).show()
                    }
                } catch (e1: FileNotFoundException) {
                    e1.printStackTrace()
                }
            }
        }
    }

    // 扫描二维码图片的方法
    fun scanningImage(bitmap: Bitmap): Result? {
        var result: Result? = null
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val source = RGBLuminanceSource(width, height, pixels)
        val bitmap1 = BinaryBitmap(HybridBinarizer(source))
        val reader = QRCodeReader()
        try {
            result = reader.decode(bitmap1)
        } catch (e: NotFoundException) {
            e.printStackTrace()
        } catch (e: ChecksumException) {
            e.printStackTrace()
        } catch (e: FormatException) {
            e.printStackTrace()
        }
        return result
    }
}
