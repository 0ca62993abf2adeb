/*
 * Turns any object into a JSON string through one Gson instance with default settings, created
 * once and shared by all calls.
 */
package com.alnevia.store.utils;

import com.google.gson.Gson;

/**
 * Gson 工具类
 */
public final class GsonUtil {

    private static final Gson GSON = new Gson();

    public static String toJsonString(Object object) {
        return GSON.toJson(object);
    }
}
