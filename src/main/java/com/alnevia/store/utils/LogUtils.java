/*
 * Sends debug, info and error messages to Logcat, under a fixed tag or one the caller chooses. Any
 * object is accepted and turned into text with String.valueOf, so a null message logs as "null".
 */
package com.alnevia.store.utils;

import android.util.Log;

/**
 * 日志工具类
 */
public final class LogUtils {

    private static final String TAG = "store";

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(Object tag, Object msg) {
        Log.d(tagOf(tag), String.valueOf(msg));
    }

    public static void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(Object tag, Object msg) {
        Log.e(tagOf(tag), String.valueOf(msg));
    }

    private static String tagOf(Object tag) {
        // A tag that is not a String logs under its class's simple name. Passing an activity
        // instance, for example, uses that activity's class name.
        return tag instanceof String ? (String) tag : tag.getClass().getSimpleName();
    }
}
