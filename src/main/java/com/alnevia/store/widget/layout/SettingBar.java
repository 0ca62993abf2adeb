/*
 * Builds a horizontal settings row in code. A title text takes the free width and a grey
 * description sits at the right end. Both texts come from XML attributes, and the description can
 * also be changed with setRightText.
 */
package com.alnevia.store.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevia.store.R;

/**
 * 设置条：左侧标题、右侧说明
 */
public class SettingBar extends LinearLayout {

    private final TextView mLeftView;
    private final TextView mRightView;

    public SettingBar(Context context) {
        this(context, null);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 16dp padding on every side, converted by screen density and truncated.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(0xFFFFFFFF);

        mLeftView = new TextView(context);
        mLeftView.setTextColor(0xFF333333);
        mLeftView.setTextSize(15);
        // Zero width with weight 1 lets the title take the rest of the row, pushing the
        // description to the right edge.
        addView(mLeftView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mRightView = new TextView(context);
        mRightView.setTextColor(0xFF8C8C8C);
        mRightView.setTextSize(14);
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SettingBar);
        mLeftView.setText(array.getString(R.styleable.SettingBar_bar_leftText));
        mRightView.setText(array.getString(R.styleable.SettingBar_bar_rightText));
        // Recycled after reading, as TypedArray requires.
        array.recycle();
    }

    public SettingBar setRightText(CharSequence text) {
        mRightView.setText(text);
        return this;
    }
}
