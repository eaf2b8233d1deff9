package com.dorvivex.saftjx.rxhttp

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
}
