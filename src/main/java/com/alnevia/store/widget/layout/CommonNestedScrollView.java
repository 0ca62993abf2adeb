/*
 * Extends NestedScrollView with smooth-scroll helpers and one scroll listener, installed by every
 * constructor through initConfig, that drives two features. Fading: a view registered with
 * setAlphaByView goes from hidden to fully opaque as scrollY grows from 0 to a fade distance. That
 * distance is the reference view's bottom minus the faded view's height, or 500 px when no
 * reference is set. Position tracking: point views added through addPointView or setPointViewList
 * are matched against scrollY, offset by the target view's height, and the matching index is
 * reported to OnScrollToPointViewListener. The setters return this so calls can be chained.
 */
package com.alnevia.store.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：NestedScrollView，控制了滑动定位到指定view和透明度渐变
 */
public class CommonNestedScrollView extends NestedScrollView {

    /** 根据滑动程度进行透明渐变的View */
    private View mAlphaView;

    /** 根据滑动距离渐变透明时根据的高度进行换算 */
    private View mAlphaReferenceView;
    /**
     * Fade distance in pixels; recomputed on every scroll event while a reference view is set.
     */
    private float mAlphaByHeight = 500;
    private OnScrollToPointViewListener mOnScrollToPointViewListener;

    private List<View> mPointViewList = new ArrayList<>();

    private View mTargetView;

    public CommonNestedScrollView(Context context) {
        super(context);

        initConfig();
    }

    public CommonNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initConfig();
    }

    public CommonNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initConfig();
    }

    /**
     * 初始化配置
     */
    public void initConfig() {
        setSmoothScrollingEnabled(true);

        dealAction();
    }

    /**
     * 事件逻辑处理
     */
    private void dealAction() {
        // A later call to setOnScrollChangeListener from outside replaces this listener and stops
        // both fading and point tracking.
        setOnScrollChangeListener(new DefaultOnScrollChange());
    }

    private class DefaultOnScrollChange implements OnScrollChangeListener {

        int top = 0;

        int bottom = 0;

        // 所监听的位置顶部View
        View view;

        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            attachAlphaAction(scrollY);

            attachScrollPointListener(scrollY, oldScrollY);
        }

        /**
         * 透明渐变的处理逻辑
         *
         * @param scrollY
         */
        private void attachAlphaAction(int scrollY) {
            if (mAlphaReferenceView != null) {
                // Recomputed on each scroll so layout changes in the reference view are picked up;
                // for example, a reference bottom of 600 with a 100 px faded view gives a 500 px
                // fade.
                mAlphaByHeight = mAlphaReferenceView.getBottom() - mAlphaView.getMeasuredHeight();
            }
            if (mAlphaView != null) {
                if (scrollY == 0) {
                    mAlphaView.setVisibility(GONE);
                    mAlphaView.setAlpha(0);
                } else if (scrollY < mAlphaByHeight) {
                    mAlphaView.setVisibility(VISIBLE);

                    // Linear fade: scrollY 250 over a 500 px distance gives alpha 0.5.
                    float alpha = (float) scrollY / mAlphaByHeight;

                    mAlphaView.setAlpha(alpha);
                } else if (mAlphaView.getAlpha() < 1 || mAlphaView.getVisibility() != VISIBLE) {
                    mAlphaView.setVisibility(VISIBLE);
                    mAlphaView.setAlpha(1);
                }
            }
        }

        /**
         * 滚动进度的监听
         *
         * @param scrollY
         * @param oldScrollY
         */
        private void attachScrollPointListener(int scrollY, int oldScrollY) {
            View child = CommonNestedScrollView.this.getChildAt(0);
            if (mOnScrollToPointViewListener != null && mPointViewList.size() > 0) {
                // When the viewport's bottom edge reaches the content's end, the last index is
                // reported with the content child rather than a point view. This selects the final
                // point even if it is too short to scroll into its own range.
                if (getHeight() + getScrollY() == child.getMeasuredHeight()) {
                    mOnScrollToPointViewListener.onScrollToView(mPointViewList.size() - 1, child);
                } else {
                    for (int i = 0; i < mPointViewList.size(); i++) {
                        View pointView = mPointViewList.get(i);
                        // Each point's range is shifted up by the target view's height. A point
                        // with top 800 and bottom 1200 under a 100 px target matches scrollY in
                        // [700, 1100). The callback fires on every scroll event within a range,
                        // and once for each matching point if ranges overlap.
                        top = pointView.getTop() - mTargetView.getMeasuredHeight();
                        bottom = pointView.getBottom() - mTargetView.getMeasuredHeight();

                        if (scrollY >= top && scrollY < bottom) {
                            mOnScrollToPointViewListener.onScrollToView(i, pointView);
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置滑动后，根据距离透明渐变的View
     * @param view 透明渐变的View
     * @param referenceView 渐变根据高度的View对象
     */
    public void setAlphaByView(View view, View referenceView) {
        mAlphaView = view;
        mAlphaReferenceView = referenceView;
        if (view != null) {
            // Starts the faded view transparent before any scroll; its visibility stays unchanged
            // until the first scroll event.
            view.setAlpha(0);
        }
    }

    /**
     * 平滑滚动到顶部
     */
    public void smoothScrollToTop() {
        smoothScrollTo(0, 0);
    }

    /**
     * 平滑滚动到底部
     */
    public void smoothScrollToBottom() {
        // Asks for the content's whole height; smoothScrollTo clamps that to the end of the
        // scroll range.
        smoothScrollTo(0, getChildAt(0).getHeight());
    }

    /**
     * 平滑滚动到View
     * @param view
     */
    public void smoothScrollTo(View view) {
        smoothScrollTo(view, 0);
    }

    /**
     * 平滑滚动到指定View
     * @param view 目标View
     * @param bottomView 底部所要减去的View
     */
    public void smoothScrollTo(View view, View bottomView) {
        // Scrolls to the view's top minus bottomView's measured height, so the target appears that
        // many pixels below the viewport's top edge.
        smoothScrollTo(view, -bottomView.getMeasuredHeight());
    }

    /**
     * 平滑滚动到指定View
     * @param view 目标View
     * @param offset 偏移量
     */
    public void smoothScrollTo(View view, int offset) {
        // getTop is relative to the view's parent, so the scroll position matches only for direct
        // children of the scroll content. Positive offsets scroll past the view's top; negative
        // ones stop before it.
        smoothScrollTo(0, view.getTop() + offset);
    }

    public CommonNestedScrollView setTargetView(View targetView) {
        mTargetView = targetView;
        return this;
    }

    public CommonNestedScrollView addPointView(View view) {
        // Points keep insertion order; the list index is the position reported to the listener.
        mPointViewList.add(view);
        return this;
    }

    public CommonNestedScrollView setPointViewList(List<View> pointViewList) {
        // Replaces rather than appends; a null list simply clears all points.
        mPointViewList.clear();
        if (pointViewList != null) {
            mPointViewList.addAll(pointViewList);
        }
        return this;
    }

    public CommonNestedScrollView setOnScrollToPointViewListener(OnScrollToPointViewListener onScrollToPointViewListener) {
        this.mOnScrollToPointViewListener = onScrollToPointViewListener;
        return this;
    }

    /**
     * 位置滚动监听
     */
    public interface OnScrollToPointViewListener {

        /**
         * 返回当前所在的View对象
         * @param position
         * @param targetView
         */
        void onScrollToView(int position, View targetView);
    }
}
