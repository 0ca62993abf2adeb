/*
 * Base screen that runs a fixed setup sequence from onCreate: a pre-layout hook, the content view
 * from a layout id, a prepare hook, then subclass view and data setup. It also offers a
 * main-thread handler for posting work, cleared when the screen is destroyed, and readers for
 * Intent extras that return null instead of failing.
 */
package com.alnevia.store.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.io.Serializable;

/**
 * Activity 基类：布局、初始化顺序与 Intent 参数读取
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Bound to the main looper, so posted runnables run on the UI thread whatever thread posts
     * them.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity();
    }

    /**
     * Runs in order: content preparation, the layout, the prepare step, then the views and data.
     */
    protected void initActivity() {
        setContentPrepare();
        initLayout();
        initPrepare();
        initView();
        initData();
    }

    protected void setContentPrepare() {
    }

    protected void initLayout() {
        // Only a positive id is set, so a subclass returning 0 gets no content view here.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }
    }

    protected void initPrepare() {
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * The window's content frame; its first child is the inflated layout.
     */
    public ViewGroup getContentView() {
        return findViewById(Window.ID_ANDROID_CONTENT);
    }

    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    public boolean post(Runnable runnable) {
        return mHandler.post(runnable);
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return mHandler.postDelayed(runnable, delayMillis);
    }

    public String getString(String name) {
        Bundle extras = getIntent().getExtras();
        // Returns null both when the Intent carries no extras and when the key is absent.
        return extras == null ? null : extras.getString(name);
    }

    @Nullable
    public Serializable getSerializable(String name) {
        Bundle extras = getIntent().getExtras();
        return extras == null ? null : extras.getSerializable(name);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every pending runnable and message so nothing posted earlier runs against a
        // destroyed screen.
        mHandler.removeCallbacksAndMessages(null);
    }
}
