/*
 * Posts the map as form fields to url and parses the reply with ReportDetailDeleteParser. The
 * parsed string then goes to the callback.
 */
package com.dorvivex.saftjx.ui.activity

import com.dorvivex.saftjx.rxhttp.ResultCallback
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

// 删除报事
suspend fun dodelete(url: String, map: Map<String, Any>, result: ResultCallback<String>) {
    val await = RxHttp.postForm(url)
        .addAll(map)
        .toParser(ReportDetailDeleteParser())
        .await()

    // This is reached only if the request and parse succeed, because a failure is thrown from
    // await.
    result.result(await)
}
