/*
 * Posts map as form fields to url, suspends until the reply is parsed as ReportEvaluateBean, then
 * hands it to result; if the request or parsing throws, result is not called.
 */
package com.dorvivex.saftjx.ui.activity

import com.dorvivex.saftjx.bean.ReportEvaluateBean
import com.dorvivex.saftjx.rxhttp.ResponseParser
import com.dorvivex.saftjx.rxhttp.ResultCallback
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * des:获取某上报活动评价情况
 */
suspend fun evaluateRequest(
    url: String,
    map: Map<String, Any>,
    result: ResultCallback<ReportEvaluateBean>
) {
    val await = RxHttp.postForm(url)
        .addAll(map)
        .toParser(object : ResponseParser<ReportEvaluateBean>() {})
        .await()
    result.result(await)
}
