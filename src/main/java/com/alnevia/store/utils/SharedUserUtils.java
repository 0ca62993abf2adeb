/*
 * Reads and writes boolean settings in one private preferences file shared by all keys.
 */
package com.alnevia.store.utils;

import android.content.Context;

/**
 * SharedPreferences 用户配置
 */
public final class SharedUserUtils {

    private static final String NAME = "user_config";

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply writes to disk in the background. getBoolean sees the new value at once.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
