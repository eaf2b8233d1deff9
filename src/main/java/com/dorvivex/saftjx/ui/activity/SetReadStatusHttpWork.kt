/*
 * Posts map as form fields to url, parses the reply with ResponseParser and passes it to result;
 * any exception thrown by await skips the callback.
 */
package com.dorvivex.saftjx.ui.activity

import com.dorvivex.saftjx.rxhttp.ResponseParser
import com.dorvivex.saftjx.rxhttp.ResultCallback
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun setReadStatusHttpWork(url: String, map: Map<String, Any>, result: ResultCallback<Any?>) {
    val await = RxHttp.postForm(url)
        .addAll(map)
        .toParser(object : ResponseParser<Any>() {})
        .await()
    result.result(await)
}
