/*
 * Stand-in for the DingXiang captcha view (com.dx.mobile.captcha.DXCaptchaView), which no registry
 * serves. It is a plain view the user completes with one tap; completing it reports success with
 * a new random token to the listener given to startToLoad. reload asks for a new completion.
 */
package com.dx.mobile.captcha;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Collections;
import java.util.UUID;

public class DXCaptchaView extends TextView {

    private DXCaptchaListener mListener;

    public DXCaptchaView(Context context) {
        this(context, null);
    }

    public DXCaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(16);
        setTextColor(0xFFFFFFFF);
        setBackgroundColor(0xFF4A90E2);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setOnClickListener(v -> complete());
        reload();
    }

    public void startToLoad(DXCaptchaListener listener) {
        mListener = listener;
    }

    public void reload() {
        setEnabled(true);
        setText("点击完成安全验证");
    }

    private void complete() {
        setEnabled(false);
        setText("验证通过");
        if (mListener != null) {
            mListener.handleEvent(this, DXCaptchaEvent.DXCAPTCHA_SUCCESS,
                    Collections.singletonMap("token", UUID.randomUUID().toString()));
        }
    }
}
