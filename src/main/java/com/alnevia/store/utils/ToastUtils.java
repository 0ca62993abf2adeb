package com.alnevia.store.utils;

import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * 吐司工具类
 */
public final class ToastUtils {

    public static void showToast(CharSequence text) {
        // Empty texts are not shown, so a request that failed without a message stays silent.
        if (EmptyUtil.isEmpty(text)) {
            return;
        }
        // Toast needs a looper thread, so this is meant for the main thread.
        Toast.makeText(UtilsManager.getInstance().getAppContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Goes through the text overload, so an empty string resource shows nothing either.
     */
    public static void showToast(@StringRes int id) {
        showToast(UtilsManager.getInstance().getString(id));
    }
}
