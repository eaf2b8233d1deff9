/*
 * A centered popup lets the user rate the item identified by pid with a star bar and a written
 * comment, then posts both to an evaluate endpoint. Construction dims the host activity's window
 * to half alpha, and dismiss restores full alpha, so the context has to be an Activity. Pressing
 * sure validates the input, and doEvaluate then shows a loading dialog and sends the request in a
 * coroutine. On success it notifies the registered callback, and its finishing block closes the
 * popup.
 */
package com.dorvivex.saftjx.widget

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.Toast
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.databinding.ReportEvaluatePopupBinding
import com.dorvivex.saftjx.rxhttp.ResponseParser
import com.dorvivex.saftjx.rxhttp.code
import com.dorvivex.saftjx.rxhttp.msg
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.StringUtils
import com.rxlife.coroutine.RxLifeScope
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class ReportEvaluatePopup(var mContext: Context, var pid: String) : PopupWindow(mContext) {

    lateinit var binding: ReportEvaluatePopupBinding
    /**
     * Maps a rating's float text to its label; a rating of 3.0f prints as "3.0" and finds "一般"
     * here.
     */
    private val map: MutableMap<String, String> = mutableMapOf()
    private var confimCallback: ConfimCallback? = null
    fun setConfimCallback(value: ConfimCallback?) { confimCallback = value }
    interface ConfimCallback{
        fun callback()
    }

    init {
        map["1.0"] = "很差"
        map["2.0"] = "差"
        map["3.0"] = "一般"
        map["4.0"] = "好"
        map["5.0"] = "非常好"
        val inflater = LayoutInflater.from(mContext)
        val contentView = inflater.inflate(R.layout.report_evaluate_popup, null)
        // 使用 ViewBinding 初始化布局
        binding = ReportEvaluatePopupBinding.inflate(inflater, contentView as ViewGroup, false)

        // 设置 Pop 的布局
        setContentView(binding.root)

        // 设置 Pop 的宽高
        val metrics = mContext.resources.displayMetrics
        // On a 1080-pixel-wide screen this gives 864 pixels.
        width = (metrics.widthPixels * 0.8f).toInt()  // 设置popup的宽度为屏幕宽度的80%
        height = WindowManager.LayoutParams.WRAP_CONTENT

        // 设置 Pop 的属性
        isTouchable = true
        isOutsideTouchable = true
        // Focusable lets the comment field take keyboard input, and with outside touch on, tapping
        // outside closes the popup through dismiss, which restores the alpha.
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(mContext.resources.getColor(R.color.transparent)))

        // 设置背景颜色为半透明
        val window = (mContext as Activity).window
        val layoutParams = window.attributes
        layoutParams.alpha = 0.5f
        layoutParams.gravity = Gravity.CENTER
        (mContext as Activity).window.attributes = layoutParams
        // The bar starts at five stars, so the rating check passes unless the user lowers the
        // rating to zero.
        binding.star.rating = 5.0f

        initEvent()
    }

    private fun initEvent() {
        binding.cancel.setOnClickListener { dismiss() }
        binding.sure.setOnClickListener {
            val rating = binding.star.rating
            if (rating <= 0) {
                Toast.makeText(mContext, "评分不能少于一颗星", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }

            val comment = binding.comment.text.toString()
            if (TextUtils.isEmpty(comment)) {
                Toast.makeText(mContext, "请输入评价内容", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            // The rating goes as its float text, so 4.0f is sent as "4.0".
            doEvaluate(rating.toString(),comment)
        }

        binding.star.setRatingListener{
            binding.rating.text = map[it.toString()]
        }
    }

    /**
     * Closing from any button, outside tap or doEvaluate's finishing block comes through here, so
     * the window returns to full alpha.
     */
    override fun dismiss() {
        super.dismiss()
        // 恢复背景颜色为不透明
        val window = (mContext as Activity).window
        val layoutParams = window.attributes
        layoutParams.alpha = 1.0f
        (mContext as Activity).window.attributes = layoutParams
    }

    private fun doEvaluate(elevel: String, econtent: String) {
        val loadingDialog = CustomDialog(mContext)

        // This local map shadows the label field and holds only the form fields posted to the
        // server.
        var map: MutableMap<String, String> = mutableMapOf()
        map["pid"] = pid
        map["elevel"] = elevel
        map["econtent"] = econtent

        LogUtils.e("params : $map")

        RxLifeScope().launch(

            {
                var result = RxHttp.postForm("volunteer/api/event/evaluate")
                    .addAll(map)
                    .toParser<String>(object : ResponseParser<String>() {})
                    .await()

                LogUtils.e("评价完成返回结果 ："+result)

                // Success is judged only by StringUtils.isOKStr on the raw response string, and
                // the callback runs before the toast.
                if (StringUtils.isOKStr(result)){
                    confimCallback?.callback()
                    Toast.makeText(mContext, "评价成功", Toast.LENGTH_LONG).show()
                }else{
                    Toast.makeText(mContext, "评价失败", Toast.LENGTH_LONG).show()
                }
            },

            {
                // Request or parse errors land here, and msg and code are read through the
                // project's rxhttp extensions.
                Toast.makeText(mContext, it.msg, Toast.LENGTH_LONG).show()
                LogUtils.e("请求出现错误：code:${it.code} msg:${it.msg}")
            },

            {
                // Runs as the coroutine starts, before the request is sent.
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show()
                }
                LogUtils.e("开始网络请求")
            },
            {
                // Runs once the request ends in success or error, so a failed submit also closes
                // the popup and drops the typed comment.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss()
                }
                LogUtils.e("网络请求完成")
                dismiss()
            }

        )
    }

}
