/*
 * Stand-in for mPaaS, the host framework that runs mini programs, which no registry serves:
 * the container's logger, on Android's log.
 */
package com.alipay.mobile.nebula.util;

import android.util.Log;

public final class H5Log {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, Throwable e) {
        Log.e(tag, "", e);
    }
}
