/*
 * Shows a small popup with two actions on the item identified by gid: report sends type "2" and
 * screen sends type "1". Either action closes the popup, reads the stored user and posts a form
 * request with the type, item id and user fields. While the request runs, a progress dialog is
 * shown. On success, any non-empty reply is shown as a toast and a "personal_mien" event is posted
 * on EventBus; on failure, the error message is toasted.
 */
package com.dorvivex.saftjx.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.bean.MessageEvent
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.ScreenReportPopupBinding
import com.dorvivex.saftjx.expansion.getColor
import com.dorvivex.saftjx.rxhttp.ResponseParser
import com.dorvivex.saftjx.rxhttp.getCode
import com.dorvivex.saftjx.rxhttp.getMsg
import com.dorvivex.saftjx.utils.DensityUtils
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.rxlife.coroutine.RxLifeScope
import org.greenrobot.eventbus.EventBus
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class ScreenOrReportPopup(var mContext: Context, var gid: String) : PopupWindow(mContext) {
    lateinit var binding: ScreenReportPopupBinding

    init {
        val inflater = LayoutInflater.from(mContext)
        // A separately inflated copy of the same layout serves only as the parent for layout
        // params; passing false keeps the binding root detached from it.
        binding = ScreenReportPopupBinding.inflate(
            LayoutInflater.from(mContext),
            inflater.inflate(R.layout.screen_report_popup, null) as ViewGroup,
            false
        )
        contentView = binding.root
        width = DensityUtils.dp2px(mContext, 30f)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isTouchable = true
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(getColor(R.color.transparent)))

        initEvent()
    }

    private fun initEvent() {
        binding.report.setOnClickListener {
            doReportOrScreen("2")
        }

        binding.screen.setOnClickListener {
            doReportOrScreen("1")
        }
    }

    private fun doReportOrScreen(type: String) {
        // Closes the popup first, so it is gone even when no user is stored and nothing else
        // happens.
        dismiss()

        // A null result skips the whole request silently.
        val userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
        userBean?.let {
            val dialog = CustomDialog(mContext)
            val params = mutableMapOf<String, String>()
            params["type"] = type
            params["pmid"] = gid
            params["userid"] = it.vaddcode
            params["username"] = it.vname

            LogUtils.e("params : $params")

            // The four lambdas run as request body, error handler, start hook and finally hook;
            // the dialog, created per call, is shown at start and closed in finally after either
            // outcome.
            RxLifeScope().launch(
                {
                    val s = RxHttp.postForm("volunteer/api/mien/personalMienShield")
                        .addAll(params)
                        .toParser(object : ResponseParser<String>() {})
                        .await()
                    LogUtils.e("评价完成返回结果 ：$s")
                    // An empty reply gives no toast, but the event below is still posted.
                    if (!TextUtils.isEmpty(s)) {
                        Toast.makeText(mContext, s, Toast.LENGTH_LONG).show()
                    }

                    EventBus.getDefault().post(MessageEvent("personal_mien"))
                },
                {
                    Toast.makeText(mContext, it.getMsg(), Toast.LENGTH_LONG).show()
                    LogUtils.e("请求出现错误：code:${it.getCode()} msg:${it.getMsg()}")
                },
                {
                    if (!dialog.isShowing) {
                        dialog.show()
                    }

                    LogUtils.e("开始网络请求")
                },
                {
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }

                    LogUtils.e("网络请求完成")
                }
            )
        }
    }
}
