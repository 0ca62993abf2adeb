package com.alnevia.store.widget.titlebar.initializer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * 浅色标题栏的默认样式：背景、返回图标与文字视图
 */
public class LightBarInitializer {

    public Drawable getBackgroundDrawable(Context context) {
        return new ColorDrawable(Color.WHITE);
    }

    public Drawable getBackIcon(Context context) {
        // No back icon unless a subclass returns one.
        return null;
    }

    /**
     * Subclasses override this to change the view type; createView still applies colour, size and
     * single line.
     */
    protected TextView createTextView(Context context) {
        return new TextView(context);
    }

    /** The views of a bar: the left one carries the back icon, the title is centred and dark. */
    public TextView createView(Context context) {
        TextView view = createTextView(context);
        view.setTextColor(0xFF333333);
        view.setTextSize(16);
        view.setSingleLine(true);
        return view;
    }
}
