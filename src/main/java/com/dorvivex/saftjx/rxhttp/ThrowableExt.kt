package com.dorvivex.saftjx.rxhttp

import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/** The server's code for a business failure, the HTTP status for an HTTP failure, else -1. */
val Throwable.code: Int
    get() = when (this) {
        is ParseException -> errorCode.toIntOrNull() ?: -1
        is HttpStatusCodeException -> statusCode
        else -> -1
    }

/** The server's msg for a business failure, else a message for the user. */
val Throwable.msg: String
    get() = when (this) {
        is ParseException -> message ?: ""
        is UnknownHostException, is ConnectException -> "网络连接失败，请检查网络"
        is SocketTimeoutException -> "网络连接超时"
        is HttpStatusCodeException -> "服务器错误($statusCode)"
        else -> message ?: toString()
    }

@JvmName("codeOf")
fun Throwable.getCode(): Int = code

@JvmName("msgOf")
fun Throwable.getMsg(): String = msg
