/*
 * Pull-to-refresh header for the SmartRefreshLayout library that shows a Lottie animation. The
 * constructor inflates the layout straight into this LinearLayout and keeps the animation view.
 * While the user drags, onMoving scales the whole header with the pull distance; onStartAnimator
 * starts the animation when refreshing begins and onFinish stops it. Horizontal drag and auto-open
 * are declined.
 */
package com.alnevia.store.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.alnevia.store.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * @desc：通用下拉刷新头部
 */
public class CommonRefreshHeader extends LinearLayout implements RefreshHeader {

    private final View mHeaderView;
    private final LottieAnimationView mAnimationView;

    public CommonRefreshHeader(Context context) {
        super(context);
        // Passing this as the parent attaches the inflated layout, so the returned view is this
        // header itself.
        mHeaderView = LayoutInflater.from(context).inflate(R.layout.layout_header_loading_lottie, this);
        mAnimationView = mHeaderView.findViewById(R.id.loading_lottie);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move down with the content rather than stay fixed behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Grows with the pull, like the footer.
        float scale = Math.min(1f, offset * 1.0f / height);
        // Scale is offset over header height, capped at 1: offset 30 with height 120 gives 0.25,
        // and any pull past the full height stays at 1.
        mHeaderView.setScaleX(scale);
        mHeaderView.setScaleY(scale);
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        mAnimationView.playAnimation();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        mAnimationView.cancelAnimation();
        // Returning 0 keeps no extra time for a finish animation before the header closes.
        return 0;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }
}
