/*
 * Stand-in for mPaaS, the host framework that runs mini programs, which no registry serves:
 * the log reporter, keeping the user id that reports are tagged with.
 */
package com.mpaas.mas.adapter.api;

public final class MPLogger {

    private static String sUserId;

    public static void setUserId(String userId) {
        sUserId = userId;
    }

    public static void reportUserLogin(String userId) {
        android.util.Log.i("MPLogger", "user login: " + userId);
    }
}
