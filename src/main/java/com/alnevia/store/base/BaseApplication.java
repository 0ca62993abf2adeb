/*
 * Stores the application as a static context as early as attachBaseContext, so it is available
 * before onCreate runs.
 */
package com.alnevia.store.base;

import android.app.Application;
import android.content.Context;

/**
 * Application 基类，持有全局的 Context
 */
public abstract class BaseApplication extends Application {

    public static Context appContext;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        appContext = this;
    }
}
