/*
 * Gives an implementer empty title bar click callbacks, a way to hide the bar, and a recursive
 * search for a title bar inside a view tree; only getTitleBar must be written.
 */
package com.alnevia.store.action;

import android.view.View;
import android.view.ViewGroup;

import com.alnevia.store.widget.titlebar.TitleBar;

/**
 * 标题栏意图
 */
public interface TitleBarAction extends TitleBar.OnTitleBarListener {

    TitleBar getTitleBar();

    @Override
    default void onTitleClick(View view) {
    }

    @Override
    default void onRightClick(View view) {
    }

    /**
     * 隐藏标题栏
     */
    default void hideTitleBar() {
        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            // GONE rather than INVISIBLE, so the bar also gives up its space in the layout.
            titleBar.setVisibility(View.GONE);
        }
    }

    /**
     * The first TitleBar in the given group, searched depth first; null when there is none.
     */
    default TitleBar obtainTitleBar(ViewGroup group) {
        if (group == null) {
            return null;
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            if (view instanceof TitleBar) {
                return (TitleBar) view;
            }
            // A nested group is searched fully before the next sibling, so the first match in
            // layout order wins.
            if (view instanceof ViewGroup) {
                TitleBar titleBar = obtainTitleBar((ViewGroup) view);
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        return null;
    }
}
