/*
 * Reports whether the device has a connected active network. The app context is used when no
 * context is given.
 */
package com.alnevia.store.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具类
 */
public final class NetworkUtils {

    public static boolean isNetworkAvailable() {
        return isNetworkAvailable(UtilsManager.getInstance().getAppContext());
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service counts as offline, and so does no active network below.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
