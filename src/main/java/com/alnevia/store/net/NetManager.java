/*
 * Holds the Application in one lazily created shared instance so non-UI code can reach resources,
 * strings, drawables, colors, system services and an app-wide broadcast without being handed a
 * Context. Call init before any getter. Every resource getter goes through getAppContext, which
 * throws IllegalStateException while no Application is set.
 */
package com.alnevia.store.net;

import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

public class NetManager {

    private static NetManager instance;

    public static NetManager getInstance(){
        if(instance == null){
            instance = new NetManager();
        }
        return instance;
    }

    public void sendBroadcastOverdue(){
        // Receivers must register for the action made of the app's package name plus ".overdue".
        // The intent carries no extras.
        Intent intent = new Intent(appContext.getPackageName() + ".overdue");
        appContext.sendBroadcast(intent);
    }

    private Application appContext;

    public void init(Application application){
        this.appContext = application;
    }

    /**
     * Every resource helper below funnels through here. Calling one before init therefore fails at
     * once with this exception rather than with a null dereference deeper in.
     */
    public Application getAppContext(){
        if(appContext == null){
            throw new IllegalStateException("NetManager => Application is Null");
        }
        return appContext;
    }

    public Resources getResources(){
        return getAppContext().getResources();
    }

    public String getString(@StringRes int resId){
        return getResources().getString(resId);
    }

    public String getString(@StringRes int resId,Object... formatArgs){
        return getResources().getString(resId,formatArgs);
    }

    public Drawable getDrawable(@NonNull @DrawableRes int id) {
        return ContextCompat.getDrawable(getAppContext(),id);
    }

    public @ColorInt int getColor(@ColorRes int id) {
        return ContextCompat.getColor(getAppContext(),id);
    }

    public <S> S getSystemService(final Class<S> serviceClass){
        return ContextCompat.getSystemService(getAppContext(),serviceClass);
    }
}
