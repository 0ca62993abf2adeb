/*
 * Forwards the loading, complete and empty calls to whatever status layout the implementer
 * returns. Each default fetches the layout afresh and does nothing when it is null, so calls made
 * before a layout exists are ignored.
 */
package com.alnevia.store.action;

import android.view.View;

import com.alnevia.store.widget.StatusLayout;

/**
 * 状态布局意图：加载中、完成、空数据
 */
public interface StatusAction {

    StatusLayout getStatusLayout();

    default void showLoading() {
        StatusLayout layout = getStatusLayout();
        if (layout != null) {
            layout.showLoading();
        }
    }

    default void showComplete() {
        StatusLayout layout = getStatusLayout();
        if (layout != null) {
            layout.showComplete();
        }
    }

    default void showEmpty(int emptyViewId, View.OnClickListener listener) {
        StatusLayout layout = getStatusLayout();
        if (layout != null) {
            layout.showEmpty(listener);
        }
    }
}
