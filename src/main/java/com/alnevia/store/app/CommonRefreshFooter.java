/*
 * Load-more footer for SmartRefreshLayout. It inflates a layout holding a Lottie animation and a
 * no-more-data text and starts the animation at once. While the footer is pulled, onMoving scales
 * it in proportion to the pulled offset, and setNoMoreData switches between the running animation
 * and the text. Most other RefreshFooter callbacks are empty.
 */
package com.alnevia.store.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alnevia.store.R;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * @desc：通用加载更多底部
 */

public class CommonRefreshFooter extends LinearLayout implements RefreshFooter {

    /**
     * inflate with this as the root returns the root itself, so this field refers to the footer
     * and the scaling in onMoving applies to the whole footer.
     */
    View mFooterView;

    LottieAnimationView mAnimationView;
    AppCompatTextView mTvNoMore;
    private boolean mNoMoreData;

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // The return value is the delay before the layout closes the footer; 0 closes it at once.
        return 0;
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Scale tracks how far the footer is pulled: offset 30 of height 60 gives 0.5, and pulling
        // past the full height gives more than 1.
        float scale = offset * 1.0f / height;
        if (mFooterView != null) {
            mFooterView.setScaleX(scale);
            mFooterView.setScaleY(scale);
        }
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int extendHeight) {
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the footer move together with the content.
        return SpinnerStyle.Translate;
    }

    public CommonRefreshFooter(Context context) {
        super(context);
        // Only a Context constructor exists, so the footer is created in code.
        initView(context);
    }

    /**
     * 初始化动画
     */
    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mFooterView = inflater.inflate(R.layout.layout_footer_loading_lottie, this);
        mAnimationView = mFooterView.findViewById(R.id.loading_lottie);
        mTvNoMore = mFooterView.findViewById(R.id.tv_load_no);
        mAnimationView.playAnimation();
    }


    private void setNoMoreDataStatus() {
        // Returns quietly if the layout lacked either view.
        if (mAnimationView == null || mTvNoMore == null) return;
        // No more data stops and hides the animation and shows the text; otherwise the animation
        // is shown and restarted.
        if (mNoMoreData) {
            mAnimationView.cancelAnimation();
            mAnimationView.setVisibility(View.GONE);
            mTvNoMore.setVisibility(View.VISIBLE);
        } else {
            mAnimationView.setVisibility(View.VISIBLE);
            mAnimationView.playAnimation();
            mTvNoMore.setVisibility(View.GONE);
        }
    }

    public void setAnimationViewJson(String url) {
        // Lottie treats this string as an asset file name.
        mAnimationView.setAnimation(url);
    }

    public void setAnimationViewJson(Animation animation) {
        // This resolves to View.setAnimation, which attaches an android.view.animation.Animation
        // to the view instead of loading a Lottie file.
        mAnimationView.setAnimation(animation);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        setNoMoreDataStatus();
        // Returning true tells the layout that this footer handles the no-more-data state itself.
        return true;
    }
}
