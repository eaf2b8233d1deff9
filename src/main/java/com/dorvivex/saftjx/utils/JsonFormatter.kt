package com.dorvivex.saftjx.utils

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser

class JsonFormatter {
    companion object {
        /** The JSON text indented for the log; text that isn't JSON comes back as it is. */
        fun formatJson(json: String): String = try {
            GsonBuilder().setPrettyPrinting().create().toJson(JsonParser.parseString(json))
        } catch (e: Exception) {
            json
        }
    }
}
