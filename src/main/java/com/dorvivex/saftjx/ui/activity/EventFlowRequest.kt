/*
 * Posts map as form fields to url, suspends until the reply is parsed as a list of nullable
 * ReportFlowBean entries, then hands it to result; a thrown error skips result.
 */
package com.dorvivex.saftjx.ui.activity

import com.dorvivex.saftjx.bean.ReportFlowBean
import com.dorvivex.saftjx.rxhttp.ResponseParser
import com.dorvivex.saftjx.rxhttp.ResultCallback
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * des:获取某事件流程
 */
suspend fun eventFlowRequest(
    url: String,
    map: Map<String, Any>,
    result: ResultCallback<List<ReportFlowBean?>>
) {
    val await = RxHttp.postForm(url)
        .addAll(map)
        .toParser(object : ResponseParser<List<ReportFlowBean?>>() {})
        .await()
    result.result(await)
}
