package com.dorvivex.saftjx.utils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/** Copies the fields of each bean of a list into a new bean of another class, field by field name. */
public class BeanUtil {
    private static final Gson GSON = new Gson();

    public static <T> List<T> copyProperties(List<?> source, Class<T> target) {
        List<T> out = new ArrayList<>();
        if (source == null) {
            return out;
        }
        for (Object o : source) {
            out.add(o == null ? null : GSON.fromJson(GSON.toJsonTree(o), target));
        }
        return out;
    }
}
