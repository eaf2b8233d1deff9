/*
 * Turns a host screen into the three blocks a request runs, built by errorBlock, startBlock and
 * finallyBlock from the host's toast, dialog and destroyed check; every alias family below returns
 * one of those same blocks. Building a block only captures its arguments, and nothing shows,
 * dismisses or calls back until the returned lambda runs.
 */
package com.dorvivex.saftjx.expansion

import android.app.Dialog
import android.content.Context
import android.text.Spanned
import androidx.core.content.ContextCompat
import com.dorvivex.saftjx.appliction.SafeJxApplication
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.base.BaseFragment
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.rxhttp.code
import com.dorvivex.saftjx.rxhttp.msg
import com.dorvivex.saftjx.utils.LogUtils

/*
 * The onError / onStart / onFinally blocks of rxLifeScope.launch, as doHttpWork runs them: on error the
 * message is shown (showErrorTip) or handed to fail; on start the loading dialog shows (showDialog); at
 * the end it closes and complete runs unless the host is destroyed. The families below are names that
 * callers use for these same three blocks.
 */

fun <T> errorBlock(toast: (String) -> Unit, showErrorTip: Boolean, result: ResultCallback<T>): (Throwable) -> Unit = {
    if (showErrorTip) toast(it.msg) else result.fail(it.code, it.msg)
    LogUtils.e("请求出现错误：code:${it.code} msg:${it.msg}")
}

/**
 * Shows only when asked, when a dialog exists and when it is not already up, so a second request
 * sharing the dialog does not show it again.
 */
fun startBlock(dialog: Dialog?, showDialog: Boolean): () -> Unit = {
    if (showDialog && dialog != null && !dialog.isShowing) dialog.show()
}

/**
 * The dialog is dismissed whatever the host's state; destroyed is called only now, at the end, so
 * complete is skipped for a host destroyed during the request.
 */
fun <T> finallyBlock(dialog: Dialog?, destroyed: () -> Boolean, result: ResultCallback<T>): () -> Unit = {
    if (dialog?.isShowing == true) dialog.dismiss()
    if (!destroyed()) result.complete()
}

/**
 * Read when a fragment helper builds its block, not when the block runs: a block built while the
 * fragment is not added never shows or dismisses a dialog.
 */
private val BaseFragment.loadingDialog: Dialog? get() = if (isAdded) mDialog else null

/**
 * With showErrorTip true only the activity's toast runs and the callback's fail is skipped; code
 * and message are logged either way.
 */
fun <T> doHttpWorkError(h: BaseActivity, showErrorTip: Boolean, cb: ResultCallback<T>) = errorBlock(h::showToast, showErrorTip, cb)
fun doHttpWorkStart(h: BaseActivity, showDialog: Boolean) = startBlock(h.dialog, showDialog)
/**
 * isDestroyed goes in as a function reference, so it is read when the finally block runs, not when
 * it is built.
 */
fun <T> doHttpWorkFinally(h: BaseActivity, cb: ResultCallback<T>) = finallyBlock(h.dialog, h::isDestroyed, cb)

fun <T> doHttpWorkError(h: BaseFragment, showErrorTip: Boolean, cb: ResultCallback<T>) = errorBlock(h::showToast, showErrorTip, cb)
fun doHttpWorkStart(h: BaseFragment, showDialog: Boolean) = startBlock(h.loadingDialog, showDialog)
fun <T> doHttpWorkEnd(h: BaseFragment, cb: ResultCallback<T>) = finallyBlock(h.loadingDialog, { h.isDestroyed }, cb)

fun <T> doHttpWorkFail(h: BaseActivity, showErrorTip: Boolean, cb: ResultCallback<T>) = doHttpWorkError(h, showErrorTip, cb)
fun <T> doHttpWorkFinish(h: BaseActivity, cb: ResultCallback<T>) = doHttpWorkFinally(h, cb)

/**
 * Each alias returns exactly the block of the doHttpWork function it calls, so the families can be
 * mixed.
 */
fun <T> onHttpError(h: BaseActivity, showErrorTip: Boolean, cb: ResultCallback<T>) = doHttpWorkError(h, showErrorTip, cb)
fun onHttpStart(h: BaseActivity, showDialog: Boolean) = doHttpWorkStart(h, showDialog)
fun <T> onHttpFinish(h: BaseActivity, cb: ResultCallback<T>) = doHttpWorkFinally(h, cb)
fun <T> onHttpComplete(h: BaseActivity, cb: ResultCallback<T>) = doHttpWorkFinally(h, cb)

fun <T> errorHandler(h: BaseActivity, showErrorTip: Boolean, cb: ResultCallback<T>) = doHttpWorkError(h, showErrorTip, cb)
fun startHandler(h: BaseActivity, showDialog: Boolean) = doHttpWorkStart(h, showDialog)
fun <T> finishHandler(h: BaseActivity, cb: ResultCallback<T>) = doHttpWorkFinally(h, cb)

fun <T> httpErrorHandler(h: BaseFragment, showErrorTip: Boolean, cb: ResultCallback<T>) = doHttpWorkError(h, showErrorTip, cb)
fun httpStartHandler(h: BaseFragment, showDialog: Boolean) = doHttpWorkStart(h, showDialog)
fun <T> httpFinishHandler(h: BaseFragment, cb: ResultCallback<T>) = doHttpWorkEnd(h, cb)

fun <T> BaseFragment.onError(cb: ResultCallback<T>, showErrorTip: Boolean) = doHttpWorkError(this, showErrorTip, cb)
fun BaseFragment.onStart(showDialog: Boolean) = doHttpWorkStart(this, showDialog)
fun <T> BaseFragment.onComplete(cb: ResultCallback<T>) = doHttpWorkEnd(this, cb)

/** Shows the loading dialog of the screen this context is. */
fun Context.showLoading() {
    (this as? BaseActivity)?.dialog?.let { if (!it.isShowing) it.show() }
}

/**
 * Unlike the builders, this runs the error block at once on e, and the tip goes through showToast
 * on the message string rather than a screen's toast.
 */
fun <T> Context.onError(showErrorTip: Boolean, cb: ResultCallback<T>, e: Throwable) =
    errorBlock({ it.showToast() }, showErrorTip, cb)(e)

/** A colour resource's value. */
fun getColor(id: Int): Int = ContextCompat.getColor(SafeJxApplication.context, id)

fun getHtml(source: String): Spanned = source.getHtml()

/**
 * Without the JvmName this getter would compile to a static getHtml(String) beside the top-level
 * getHtml(String) and clash, so Java callers use htmlOf; both call String.getHtml.
 */
@get:JvmName("htmlOf")
val String.html: Spanned get() = getHtml()
