/*
 * Extension helpers for toasts, colors and HTML text built from the application context, for form
 * POST requests tied to an activity's or fragment's lifecycle, and for creating view bindings by
 * reflection. The shorter request overloads pass their arguments on to the five-argument
 * doHttpWork of the same host type. That version parses the reply as T and hands it to result. On
 * error it either shows a toast or calls fail. A loading dialog is shown at the start when
 * requested and dismissed at the end, after which complete runs unless the host is destroyed.
 */
package com.dorvivex.saftjx.expansion

import android.app.Activity
import android.app.Dialog
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.rxLifeScope
import androidx.viewbinding.ViewBinding
import com.dorvivex.saftjx.appliction.SafeJxApplication
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.base.BaseFragment
import com.dorvivex.saftjx.rxhttp.ResponseParser
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.rxhttp.code
import com.dorvivex.saftjx.rxhttp.msg
import com.dorvivex.saftjx.utils.LogUtils
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * Description 一些扩展
 */

/**
 * 吐司
 */
fun String.showToast(duration: Int = Toast.LENGTH_LONG){
    Toast.makeText(SafeJxApplication.context,this,duration).show()
}

/**
 * 获取颜色
 */
fun Int.getColor():Int{
    return ContextCompat.getColor(SafeJxApplication.context,this)
}

fun String.getHtml():Spanned{
    var source:Spanned
    // From API 24 the overload with flags is used in legacy mode, and older releases only offer
    // the single-argument form.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
        source = Html.fromHtml(this,Html.FROM_HTML_MODE_LEGACY)
    }else{
        source = Html.fromHtml(this)
    }
    return source
}

/**
 * 请求网络
 * @param map 参数集合
 * @param url 接口链接
 * @param showDialog 是否显示加载弹窗
 * @param showErrorTip 是否自动提示详细错误信息
 * @param result 返回请求结果
 * @param T 返回结果类型
 */
inline fun <reified T : Any> BaseActivity.doHttpWork(
    url: String,
    map: Map<String,Any?>,
    showDialog: Boolean,
    showErrorTip: Boolean,
    result: ResultCallback<T>
){
    rxLifeScope.launch({
        // The anonymous subclass writes the concrete reified T into a generic superclass signature
        // that stays readable at runtime, and await suspends until the parsed body is ready.
        val response = RxHttp.postForm(url).addAll(map).toParser(object : ResponseParser<T>(){}).await()
        result.result(response)
    },{
        // When showErrorTip is true, the message is only toasted and fail never sees the error.
        if (showErrorTip){
            showToast(it.msg)
        }else{
            result.fail(it.code,it.msg)
        }

        LogUtils.e("请求出现错误：code:${it.code} msg:${it.msg}")
    },{
        LogUtils.e("开始网络请求")
        try {
            if (showDialog){
                // Show is skipped if the dialog is already visible, so overlapping requests do not
                // call it again.
                if(dialog?.isShowing != true){
                    dialog?.show()
                }
            }
        } catch (e: UninitializedPropertyAccessException) {
            // Dialog 没有绑定
        }
    },{
        // 关闭 Dialog
        LogUtils.e("网络请求完成")
        // This block runs after success and after failure, so the dialog is dismissed in both
        // cases, and reading a dialog that was never set is caught and ignored.
        try {
            if (dialog?.isShowing == true){
                dialog?.dismiss()
            }
        } catch (e: UninitializedPropertyAccessException) {
            // Dialog 没有绑定
        }
        // Complete is dropped once the activity is destroyed, so the callback does not touch a
        // torn-down screen.
        if(!isDestroyed){
            result.complete()
        }

    })

}

/**
 * 请求网络
 * @param map 参数集合
 * @param url 接口链接
 * @param showDialog 是否显示加载弹窗
 * @param showErrorTip 是否自动提示详细错误信息
 * @param result 返回请求结果
 * @param T 返回结果类型
 */
inline fun <reified T : Any> BaseFragment.doHttpWork(
    url: String,
    map: Map<String,Any?>,
    showDialog: Boolean,
    showErrorTip: Boolean,
    result: ResultCallback<T>
){
    rxLifeScope.launch({
        val response = RxHttp.postForm(url).addAll(map).toParser(object : ResponseParser<T>(){}).await()
        result.result(response)
    },{
        if (showErrorTip){
            showToast(it.msg)
        }else{
            result.fail(it.code,it.msg)
        }

        LogUtils.e("请求出现错误：code:${it.code} msg:${it.msg}")
    },{
        LogUtils.e("开始网络请求")
        try {
            if (showDialog){
                if(mDialog?.isShowing != true){
                    mDialog?.show()
                }
            }
        } catch (e: UninitializedPropertyAccessException) {
            // Dialog 没有绑定
        }
    },{
        // 关闭 Dialog
        LogUtils.e("网络请求完成")
        try {
            if (mDialog?.isShowing == true){
                mDialog?.dismiss()
            }
        } catch (e: UninitializedPropertyAccessException) {
            // Dialog 没有绑定
        }
        // The fragment base's isDestroyed decides whether complete runs.
        if(!isDestroyed){
            result.complete()
        }
    })

}

/** doHttpWork(url, map, showDialog, result): the server's message is shown on failure. */
inline fun <reified T : Any> BaseActivity.doHttpWork(url: String, map: Map<String, Any?>, showDialog: Boolean, result: ResultCallback<T>) =
    doHttpWork(url, map, showDialog, true, result)

/** doHttpWork(url, map, result[, showDialog[, showErrorTip]]): by default fail gets the failure. */
inline fun <reified T : Any> BaseActivity.doHttpWork(
    url: String, map: Map<String, Any?>, result: ResultCallback<T>, showDialog: Boolean = false, showErrorTip: Boolean = false
) = doHttpWork(url, map, showDialog, showErrorTip, result)

/**
 * Unlike the four-argument activity overload, these defaults leave showErrorTip false, so errors
 * reach fail unless the caller opts in.
 */
inline fun <reified T : Any> BaseFragment.doHttpWork(
    url: String, map: Map<String, Any?>, result: ResultCallback<T>, showDialog: Boolean = false, showErrorTip: Boolean = false
) = doHttpWork(url, map, showDialog, showErrorTip, result)

/**
 * 初始化 ViewBind
 */
inline fun <reified VB : ViewBinding> Activity.inflate() = lazy {
    val layoutInflater = layoutInflater
    // The generated binding class has a static inflate(LayoutInflater), so it is invoked with a
    // null receiver, and lazy makes setContentView happen only on first access.
    val inflateMethod = VB::class.java.getMethod("inflate", LayoutInflater::class.java)
    val viewBinding = inflateMethod.invoke(null, layoutInflater) as VB
    setContentView(viewBinding.root)
    viewBinding
}

/**
 * The same reflective inflate is used here, setting the dialog's content view on first access.
 */
inline fun <reified VB : ViewBinding> Dialog.inflate() = lazy {
    val layoutInflater = layoutInflater
    val inflateMethod = VB::class.java.getMethod("inflate", LayoutInflater::class.java)
    val viewBinding = inflateMethod.invoke(null, layoutInflater) as VB
    setContentView(viewBinding.root)
    viewBinding
}

/**
 * The binding is returned without attaching its root, so the caller must add the view itself.
 */
inline fun <reified VB: ViewBinding> inflateBinding(layoutInflater: LayoutInflater)=
    VB::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null,layoutInflater) as VB

/**
 * The reified binding class is passed on as a plain Class object.
 */
inline fun <reified VB : ViewBinding> Fragment.bindView() = FragmentBindingDelegate(VB::class.java)
