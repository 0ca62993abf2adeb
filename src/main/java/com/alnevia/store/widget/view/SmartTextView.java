/*
 * Keeps a text view's visibility in step with its text: GONE while empty, VISIBLE once text is
 * set. Both the constructor and every setText call go through refreshVisibility.
 */
package com.alnevia.store.widget.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 智能显示的 TextView：没有文字时隐藏，设置了文字时显示
 */
public class SmartTextView extends AppCompatTextView {

    public SmartTextView(Context context) {
        this(context, null);
    }

    public SmartTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshVisibility();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // TextView's one-argument setText delegates to this overload, so every text change passes
        // here.
        refreshVisibility();
    }

    private void refreshVisibility() {
        // Called from the super constructor before this class is ready, when nothing is to be done.
        if (getVisibility() != GONE && TextUtils.isEmpty(getText())) {
            setVisibility(GONE);
        } else if (getVisibility() == GONE && !TextUtils.isEmpty(getText())) {
            // Only GONE is switched back, so a view made INVISIBLE stays INVISIBLE when text
            // arrives.
            setVisibility(VISIBLE);
        }
    }
}
