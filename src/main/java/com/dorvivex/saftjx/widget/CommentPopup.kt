/*
 * Shows a centered, focusable popup 80% of the screen wide where the user types a comment or a
 * reply, and dims the host Activity while it is open. The constructor inflates the layout, sizes
 * the window, sets the hint and wires the two buttons. The cancel button and every finished
 * request call dismiss, which restores full window alpha. Tapping confirm rejects empty text, then
 * sends a reply when both reply and mid are set and a comment otherwise. Each request posts form
 * fields to an endpoint chosen by the personal flag and shows a loading dialog while it runs.
 */
package com.dorvivex.saftjx.widget

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.bean.MessageEvent
import com.dorvivex.saftjx.databinding.CommentPopupBinding
import com.dorvivex.saftjx.rxhttp.ResponseParser
import com.dorvivex.saftjx.rxhttp.code
import com.dorvivex.saftjx.rxhttp.msg
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.StringUtils
import com.rxlife.coroutine.RxLifeScope
import org.greenrobot.eventbus.EventBus
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class CommentPopup (var mContext:Context,var gid:String,var guser:String,private var reply:String,private var mid:String) : PopupWindow(mContext) {

    /**
     * Passes empty reply and mid, so a popup built this way always takes the comment path.
     */
    constructor(context: Context, gid:String,guser:String):this(context,gid,guser,"","")

    var binding: CommentPopupBinding
    private var confimCallback:ConfimCallback? = null
    /**
     * Read when the request finishes, so it may be set any time before confirm is tapped.
     */
    fun setConfimCallback(value: ConfimCallback?) { confimCallback = value }
    private var personal:Boolean = false
    /**
     * Read inside doComment and doReply at click time, so set it before the user confirms.
     */
    fun setPersonal(value: Boolean) { personal = value }

    init {
        val inflater = LayoutInflater.from(mContext)
        val popView: View? = inflater.inflate(R.layout.comment_popup, null)
        // popView only supplies parent layout params; with attachToRoot false the binding root is
        // not added to it.
        binding = CommentPopupBinding.inflate(inflater,popView as ViewGroup,false)
        contentView = binding.root

        // For example, a 1080 px wide screen gives a popup 864 px wide.
        width = (mContext.resources.displayMetrics.widthPixels * 0.8F).toInt()
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isTouchable = true
        isOutsideTouchable = true
        isFocusable = true

        //弹出时背景变暗
        val params = (mContext as Activity).window.attributes
        // The context must be an Activity or this cast throws; alpha 0.5 dims the whole host
        // window until dismiss resets it.
        params.alpha = 0.5f
        params.gravity = Gravity.CENTER
        (mContext as Activity).window.attributes = params

        //设置popupwindow背景为透明
        setBackgroundDrawable(ColorDrawable(mContext.resources.getColor(R.color.transparent)))

        // Only a non-empty reply target changes the hint, prefixing it to the name.
        if(!TextUtils.isEmpty(reply)){
            binding.comment.hint = "回复$reply"
        }
        initEvent()
    }

    private fun initEvent(){
        //取消
        binding.cancel.setOnClickListener{
            dismiss()
        }
        //确定
        binding.sure.setOnClickListener{
            val mcomment = binding.comment.text.toString()
            if(TextUtils.isEmpty(mcomment)){
                Toast.makeText(mContext,"请填写评论内容",Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            // Both fields are needed for a reply, so a reply name without mid still posts a new
            // comment.
            if(!TextUtils.isEmpty(reply)&&!TextUtils.isEmpty(mid)){
                doReply()
            }else{
                doComment()
            }
        }
    }

    /**
     * Overridden so every close path, including outside touches, restores the host window to full
     * alpha.
     */
    override fun dismiss() {
        super.dismiss()
        //背景透明度恢复
        val params = (mContext as Activity).window.attributes
        params.alpha = 1f
        (mContext as Activity).window.attributes = params
    }

    /**
     * 发起评论请求
     */
    private fun doComment(){
        val minfo = binding.comment.text.toString()
        val customDialog = CustomDialog(mContext)
        val params = linkedMapOf<String, String>().apply {
            put("gid",gid)
            put("guser",guser)
            put("minfo",minfo)
        }
        LogUtils.e("params : $params")

        // The personal flag swaps in the alternate save endpoint; the form fields stay the same.
        var url = "volunteer/api/mien/saveComment"

        if(personal){
            url = "volunteer/api/mien/saveCommentStyle"
        }

        // onStart shows the loading dialog, the block posts and parses the result, onError shows
        // the error message, and onFinally hides the dialog and closes the popup in both outcomes.
        RxLifeScope().launch (
            block={
                val result =
                    RxHttp.postForm(url)
                        .addAll(params)
                        .toParser(object : ResponseParser<String>() {}).await()
                LogUtils.e("评价完成返回结果 ：$result")
                if(StringUtils.isOKStr(result)){
                    // The two refresh events and the callback below run after either toast,
                    // whenever the request itself did not throw.
                    Toast.makeText(mContext,"评论成功",Toast.LENGTH_LONG).show()
                }else{
                    Toast.makeText(mContext,"评论失败",Toast.LENGTH_LONG).show()
                }
                EventBus.getDefault().post(MessageEvent("personal_mien"))
                EventBus.getDefault().post(MessageEvent("fresh_volunteer"))
                confimCallback?.callback(minfo)
            },
            onError = {
                Toast.makeText(mContext,it.msg,Toast.LENGTH_LONG).show()
                LogUtils.e("请求出现错误：code:${it.code} msg:${it.msg}")
            },
            onStart = {
                if(!customDialog.isShowing) customDialog.show()
                LogUtils.e("开始网络请求")
            },
            onFinally = {
                if(customDialog.isShowing) customDialog.dismiss()
                LogUtils.e("网络请求完成")
                dismiss()
            }
        )
    }
    /**
     * 发起回复请求
     */
    private fun doReply(){
        val mreply = binding.comment.text.toString()
        val customDialog = CustomDialog(mContext)
        val params = linkedMapOf<String, String>().apply {
            put("gid",gid)
            put("guser",guser)
            // Here minfo carries the id of the item being replied to, while the typed text goes
            // under mreply.
            put("minfo",mid)
            put("mreply",mreply)
        }
        LogUtils.e("params : $params")

        var url = "volunteer/api/mien/saveReply"

        if(personal){
            url = "volunteer/api/mien/saveReplyStyle"
        }

        RxLifeScope().launch (
            block={
                val result =
                    RxHttp.postForm(url)
                        .addAll(params)
                        .toParser(object : ResponseParser<String>() {}).await()
                LogUtils.e("评价完成返回结果 ：$result")
                if(!StringUtils.isOKStr(result)){
                    // Unlike doComment, success gives no toast and no refresh events, only the
                    // callback.
                    Toast.makeText(mContext,"回复失败",Toast.LENGTH_LONG).show()
                }
                confimCallback?.callback(mreply)
            },
            onError = {
                Toast.makeText(mContext,it.msg,Toast.LENGTH_LONG).show()
                LogUtils.e("请求出现错误：code:${it.code} msg:${it.msg}")
            },
            onStart = {
                if(!customDialog.isShowing) customDialog.show()
                LogUtils.e("开始网络请求")
            },
            onFinally = {
                if(customDialog.isShowing) customDialog.dismiss()
                LogUtils.e("网络请求完成")
                dismiss()
            }
        )
    }

    /**
     * Declared as a fun interface so callers can pass a lambda that receives the submitted text.
     */
    fun interface ConfimCallback{
        fun callback(comment:String)
    }
}
