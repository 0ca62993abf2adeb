/*
 * Keeps the Application passed to init in a lazily created singleton and serves resources,
 * strings, drawables, colors and system services from it. init must run first: each getter goes
 * through getAppContext, which throws IllegalStateException while no Application is set.
 */
package com.alnevia.store.utils;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

/**
 * 工具管理类
 */
public class UtilsManager {

    private static UtilsManager instance;
    private Application appContext;

    public static UtilsManager getInstance() {
        if (instance == null) {
            instance = new UtilsManager();
        }
        return instance;
    }

    public void init(Application appContext) {
        this.appContext = appContext;
    }

    public Application getAppContext() {
        if (appContext == null) {
            throw new IllegalStateException("UtilsManager => Application is Null");
        }
        return appContext;
    }

    public Resources getResources() {
        return getAppContext().getResources();
    }

    public String getString(int id) {
        return getResources().getString(id);
    }

    public String getString(int id, Object... formatArgs) {
        // formatArgs fill the resource's format placeholders: "%1$d items" with 3 gives "3 items".
        return getResources().getString(id, formatArgs);
    }

    public Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(getAppContext(), id);
    }

    public @ColorInt
    int getColor(int id) {
        // Returns the resolved ARGB color, not the resource id.
        return ContextCompat.getColor(getAppContext(), id);
    }

    public <S> S getSystemService(Class<S> cls) {
        return ContextCompat.getSystemService(getAppContext(), cls);
    }
}
