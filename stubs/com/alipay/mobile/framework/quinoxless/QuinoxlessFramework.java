/*
 * Stand-in for mPaaS, the host framework that runs mini programs, which no registry serves:
 * setup keeps the application and the callback, init starts the framework and runs onPostInit
 * once.
 */
package com.alipay.mobile.framework.quinoxless;

import android.app.Application;

import com.alipay.mobile.framework.LauncherApplicationAgent;

public final class QuinoxlessFramework {

    private static IInitCallback sCallback;
    private static boolean sStarted;

    public static void setup(Application application, IInitCallback callback) {
        LauncherApplicationAgent.getInstance().attach(application);
        sCallback = callback;
    }

    public static synchronized void init() {
        if (sStarted) {
            return;
        }
        sStarted = true;
        if (sCallback != null) {
            sCallback.onPostInit();
        }
    }
}
