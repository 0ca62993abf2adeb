/*
 * Implementers provide only a Context; the defaults fetch resources, strings and colours through
 * it, with colours resolved by ContextCompat so older platform versions are covered too.
 */
package com.alnevia.store.base.action;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

/**
 * 资源获取意图
 */
public interface ResourcesAction {

    Context getContext();

    default Resources getResources() {
        return getContext().getResources();
    }

    default String getString(@StringRes int id) {
        return getContext().getString(id);
    }

    default int getColor(@ColorRes int id) {
        return ContextCompat.getColor(getContext(), id);
    }
}
