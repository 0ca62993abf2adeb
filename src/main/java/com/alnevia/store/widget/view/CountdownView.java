/*
 * Runs a one-minute countdown on a text view. start saves the text, disables the view and posts
 * itself. Each run shows the remaining seconds and reposts after 1000 ms until zero, when stop
 * restores the text and re-enables the view.
 */
package com.alnevia.store.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 验证码倒计时：开始后不可点击，每秒显示剩余秒数，结束后恢复原来的文字
 */
public class CountdownView extends AppCompatTextView implements Runnable {

    /** 倒计时秒数 */
    private static final int TOTAL_SECOND = 60;
    private static final String TIME_UNIT = "S";

    private int mCurrentSecond;
    private CharSequence mRecordText;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        mRecordText = getText();
        setEnabled(false);
        mCurrentSecond = TOTAL_SECOND;
        // The first tick runs on the next message and shows "60 S"; the last shown is "1 S", and
        // the following run stops.
        post(this);
    }

    private void stop() {
        removeCallbacks(this);
        setText(mRecordText);
        setEnabled(true);
    }

    @Override
    public void run() {
        if (mCurrentSecond == 0) {
            stop();
        } else {
            setText(mCurrentSecond + " " + TIME_UNIT);
            mCurrentSecond--;
            postDelayed(this, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending ticks are dropped once the view leaves the window.
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
