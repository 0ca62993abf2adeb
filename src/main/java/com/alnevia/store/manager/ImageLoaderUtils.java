/*
 * Decides whether an image request may go ahead by checking that the Activity behind a Context is
 * neither finishing nor destroyed.
 */
package com.alnevia.store.manager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * 描述 ${GLIDE 图片加载}
 */

public class ImageLoaderUtils {
    public static boolean assertValidRequest(Context context) {
        if (context instanceof Activity)
            return !isDestroy((Activity) context);
        else if (context instanceof ContextWrapper) {
            // Only one level of wrapping is unwrapped; any other context, including one that wraps
            // no Activity, counts as valid.
            ContextWrapper wrapper = (ContextWrapper) context;
            if (wrapper.getBaseContext() instanceof Activity)
                return !isDestroy((Activity) wrapper.getBaseContext());
        }
        return true;
    }

    private static boolean isDestroy(Activity activity) {
        if (activity == null) {
            return true;
        } else return activity.isFinishing() || activity.isDestroyed();
    }
}
