/*
 * Builds a fixed-height bar of three single-line text views placed in a FrameLayout at start,
 * centre and end, styled by a shared initializer. The left view carries the initializer's back
 * icon. Taps on any of the three go to one OnTitleBarListener, chosen by comparing the clicked
 * view with each field.
 */
package com.alnevia.store.widget.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alnevia.store.widget.titlebar.initializer.LightBarInitializer;

/**
 * 标题栏：左侧返回、居中标题、右侧文字
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {

    /**
     * Static and read only in the constructor, so setDefaultInitializer affects bars created after
     * the call, not ones already built.
     */
    private static LightBarInitializer sInitializer = new LightBarInitializer();

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LightBarInitializer initializer = sInitializer;
        setBackground(initializer.getBackgroundDrawable(context));
        // 48 dp tall with 12 dp side padding; at density 2 that is 96 px and 24 px.
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);

        mLeftView = initializer.createView(context);
        // A null icon, as LightBarInitializer returns, leaves the left view with text only.
        mLeftView.setCompoundDrawablesWithIntrinsicBounds(initializer.getBackIcon(context), null, null, null);
        mLeftView.setGravity(Gravity.CENTER_VERTICAL);
        mLeftView.setPadding(padding, 0, padding, 0);
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.START));

        mTitleView = initializer.createView(context);
        // Applied after createView, so it replaces the initializer's 16 sp with 17 sp for the
        // title alone.
        mTitleView.setTextSize(17);
        mTitleView.setGravity(Gravity.CENTER);
        // The title is centred in the whole bar's width, regardless of how wide the side views
        // are.
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.CENTER));

        mRightView = initializer.createView(context);
        mRightView.setGravity(Gravity.CENTER_VERTICAL);
        mRightView.setPadding(padding, 0, padding, 0);
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.END));

        mLeftView.setOnClickListener(this);
        mTitleView.setOnClickListener(this);
        mRightView.setOnClickListener(this);
    }

    public static void setDefaultInitializer(LightBarInitializer initializer) {
        sInitializer = initializer;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        mTitleView.setText(title);
        return this;
    }

    public TextView getLeftView() {
        return mLeftView;
    }

    @Override
    public void onClick(View view) {
        // With no listener set, taps on all three views do nothing.
        if (mListener == null) {
            return;
        }
        if (view == mLeftView) {
            mListener.onLeftClick(view);
        } else if (view == mTitleView) {
            mListener.onTitleClick(view);
        } else if (view == mRightView) {
            mListener.onRightClick(view);
        }
    }

    /**
     * 标题栏点击监听
     */
    public interface OnTitleBarListener {

        void onLeftClick(View view);

        void onTitleClick(View view);

        void onRightClick(View view);
    }
}
