/*
 * A popup window that asks the user for a typed reason and passes that text to a registered
 * callback when they confirm. Building it dims the host activity's whole window to half opacity,
 * and the overridden dismiss restores full opacity. Cancel, confirm and any dismissal through
 * dismiss() all lead back to full opacity. The context must be an Activity, because both steps
 * cast it to one.
 */
package com.dorvivex.saftjx.widget

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.databinding.CommentPopupBinding
import com.dorvivex.saftjx.expansion.getColor

class ErrorActiveApplyPopup(var mContext: Context) : PopupWindow(mContext) {
    var binding: CommentPopupBinding
    private var confimCallback: ConfimCallback? = null
    fun setConfimCallback(value: ConfimCallback?) { confimCallback = value }
    interface ConfimCallback {
        fun callback(comment: String)
    }

    init {
        val layoutInflater = LayoutInflater.from(mContext)
        val root = layoutInflater.inflate(R.layout.comment_popup, null) as ViewGroup
        // The root view is passed only so the binding's layout params are built against a parent;
        // attachToParent is false, so the binding root stays detached and becomes the content
        // view.
        binding = CommentPopupBinding.inflate(layoutInflater, root, false)
        contentView = binding.root
        val resources = mContext.resources
        val displayMetrics = resources.displayMetrics
        // The popup is 80% of the screen width, for example 1080 px gives 864.
        val width = (displayMetrics.widthPixels * 0.8f).toInt()
        setWidth(width)
        height = WindowManager.LayoutParams.WRAP_CONTENT

        isTouchable = true
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(getColor(R.color.transparent)))
        // Casting throws if the popup was built from a non-Activity context. The dimming happens
        // at construction, not when the popup is shown.
        val lp = (mContext as Activity).window.attributes
        lp.alpha = 0.5f
        lp.gravity = Gravity.CENTER
        (mContext as Activity).window.attributes = lp
        binding.comment.hint = "请输入您申请复核的原因"
        initEvent()
    }

    private fun initEvent() {
        binding.cancel.setOnClickListener {
            dismiss()
        }
        binding.sure.setOnClickListener {
            // The callback gets the text even when it is empty. With no callback set, confirm only
            // dismisses.
            confimCallback?.callback(binding.comment.text.toString())
            dismiss()
        }
    }

    /**
     * Outside touches also dismiss through this override, so the dimming is cleared on every close
     * path.
     */
    override fun dismiss() {
        super.dismiss()
        val lp = (mContext as Activity).window.attributes
        lp.alpha = 1.0f
        (mContext as Activity).window.attributes = lp
    }
}
