/*
 * Decodes a reply from a JsonReader with one shared Gson; the Type overload keeps generic
 * arguments, while the Class overload casts unchecked to the caller's T.
 */
package com.dorvivex.saftjx.http.okgo.callback;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

/** Gson reading of a reply for JsonConvert. */
public class Convert {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(JsonReader reader, Type type) {
        return GSON.fromJson(reader, type);
    }

    @SuppressWarnings("unchecked")
    public static <T> T fromJson(JsonReader reader, Class<?> clazz) {
        return (T) GSON.fromJson(reader, clazz);
    }
}
