/*
 * Top-level functions that forward their arguments unchanged to the expansion package's doHttpWork
 * helpers. They add no behaviour of their own.
 */
package com.dorvivex.saftjx.ui.activity

import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.expansion.doHttpWorkError
import com.dorvivex.saftjx.expansion.doHttpWorkFinally
import com.dorvivex.saftjx.expansion.doHttpWorkStart
import com.dorvivex.saftjx.rxhttp.ResultCallback

/** The onError, onStart and onFinally blocks of rxLifeScope.launch, as doHttpWork runs them. */
fun <T> onDoHttpError(h: BaseActivity, showErrorTip: Boolean, cb: ResultCallback<T>) = doHttpWorkError(h, showErrorTip, cb)

fun onDoHttpStart(h: BaseActivity, showDialog: Boolean) = doHttpWorkStart(h, showDialog)

fun <T> onDoHttpFinish(h: BaseActivity, cb: ResultCallback<T>) = doHttpWorkFinally(h, cb)
