package com.dorvivex.saftjx.rxhttp

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import okhttp3.Response
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.AbstractParser

/**
 * Reads the server's reply envelope {code, msg, data}. Code "0" is success: the result is data converted
 * to T, or for T = String (and a missing data) the data as text if present, otherwise msg. Any other
 * code becomes a ParseException that carries the server's code and msg (see Throwable.code / .msg).
 * Subclassed with a concrete type, e.g. `object : ResponseParser<UserBean>() {}`.
 */
open class ResponseParser<T> protected constructor() : AbstractParser<T>() {

    override fun onParse(response: Response): T {
        val body = response.body?.string() ?: throw ParseException("-1", "empty reply", response)
        val envelope = JsonParser.parseString(body).asJsonObject
        val code = envelope.text("code") ?: "-1"
        val msg = envelope.text("msg") ?: ""
        if (code != SUCCESS) {
            throw ParseException(code, msg, response)
        }
        val data = envelope.get("data")?.takeUnless { it.isJsonNull }
        @Suppress("UNCHECKED_CAST")
        return when {
            mType == String::class.java -> (data?.let { if (it.isJsonPrimitive) it.asString else it.toString() } ?: msg) as T
            data == null -> (if (mType == Any::class.java) msg else null) as T
            else -> GSON.fromJson(data, mType)
        }
    }

    private fun com.google.gson.JsonObject.text(key: String): String? =
        get(key)?.takeUnless(JsonElement::isJsonNull)?.asString

    companion object {
        const val SUCCESS = "0"
        private val GSON = Gson()
    }
}
