/*
 * Supplies the right-hand menu of the mini-program title bar. The layout is inflated once, with no
 * parent, in the constructor, and getContentView returns that same view on every call.
 */
package com.module.mpaas.title;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.alipay.mobile.nebula.view.AbsTinyOptionMenuView;
import com.module.mpaas.R;

/**
 * 小程序标题栏右侧的自定义菜单
 */
public class TinyOptionMenuView extends AbsTinyOptionMenuView {

    private final View mContentView;

    public TinyOptionMenuView(Context context) {
        mContentView = LayoutInflater.from(context).inflate(R.layout.layout_tiny_right, null);
    }

    @Override
    public View getContentView() {
        return mContentView;
    }
}
