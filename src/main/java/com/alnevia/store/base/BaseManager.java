/*
 * Lazily created single instance that keeps the Application passed to init; getInstance creates it
 * on the first call.
 */
package com.alnevia.store.base;

import android.app.Application;

/**
 * 基础库管理类
 */
public final class BaseManager {

    private static BaseManager instance;
    private Application application;

    public static BaseManager getInstance() {
        if (instance == null) {
            instance = new BaseManager();
        }
        return instance;
    }

    public void init(Application application) {
        this.application = application;
    }
}
