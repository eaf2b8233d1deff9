/*
 * Posts map as form fields to url, suspends until the reply is parsed as MyReportBean, then passes
 * it to result; if the request or parsing throws, result is not called.
 */
package com.dorvivex.saftjx.ui.activity

import com.dorvivex.saftjx.bean.MyReportBean
import com.dorvivex.saftjx.rxhttp.ResponseParser
import com.dorvivex.saftjx.rxhttp.ResultCallback
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * des:获取我的上报详情数据
 */
suspend fun dynamicsDetailRequest(
    url: String,
    map: Map<String, Any>,
    result: ResultCallback<MyReportBean>
) {
    val await = RxHttp.postForm(url)
        .addAll(map)
        .toParser(object : ResponseParser<MyReportBean>() {})
        .await()
    result.result(await)
}
