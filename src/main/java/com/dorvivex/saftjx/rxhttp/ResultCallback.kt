package com.dorvivex.saftjx.rxhttp

import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.expansion.doHttpWorkError
import com.dorvivex.saftjx.expansion.doHttpWorkFinally
import com.dorvivex.saftjx.expansion.doHttpWorkStart
import com.dorvivex.saftjx.expansion.showToast

/** What a request hands back: the parsed result, or the failure's code and message; then complete. */
interface ResultCallback<T> {
    fun result(t: T)

    /** By default the failure's message is shown. */
    fun fail(code: Int, msg: String) {
        msg.showToast()
    }

    fun complete() {}

    /** Whether the loading dialog is to be closed when the request ends. */
    fun isFinish(): Boolean = true

    /** The onError, onStart and onFinally blocks of rxLifeScope.launch for this callback, as doHttpWork runs them. */
    fun httpError(host: BaseActivity, showErrorTip: Boolean): (Throwable) -> Unit = doHttpWorkError(host, showErrorTip, this)

    fun httpStart(host: BaseActivity, showDialog: Boolean): () -> Unit = doHttpWorkStart(host, showDialog)

    fun httpFinally(host: BaseActivity, result: ResultCallback<T>): () -> Unit = doHttpWorkFinally(host, result)
}
