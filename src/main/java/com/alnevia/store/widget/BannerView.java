/*
 * Shows a paged banner. setPages copies the data and installs an adapter that builds each page
 * with a fresh holder from the given creator. A row of dots at the bottom marks the current page.
 * start posts a repeating main-thread task that advances one page every DELAY milliseconds and
 * wraps from the last page to the first. pause, and detaching the view, cancel that task. The page
 * listener, setPages and setIndicatorVisible each rebuild the dots, so the dots follow the current
 * page and the page count.
 */
package com.alnevia.store.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：页面由 HolderCreator 创建的 Holder 提供，开始后每隔一段时间翻到下一页，底部圆点指示当前页
 */
public class BannerView extends FrameLayout {

    /** 翻页间隔 */
    private static final long DELAY = 3000;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    /**
     * Bound to the main looper, so the timed page turn runs on the UI thread where the pager may
     * be changed.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Object> mDatas = new ArrayList<>();
    private HolderCreator<?> mCreator;
    private boolean mIndicatorVisible = true;
    private boolean mRunning;

    /**
     * Moves to the next page and reschedules itself. With 3 pages, page 2 wraps to (2 + 1) % 3 =
     * 0. It stops rescheduling once paused or when there are fewer than two pages, and only start
     * posts it again.
     */
    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            if (mRunning && mDatas.size() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mDatas.size(), true);
                mHandler.postDelayed(this, DELAY);
            }
        }
    };

    public BannerView(@NonNull Context context) {
        this(context, null);
    }

    public BannerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        mIndicator.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        params.bottomMargin = dp(8);
        addView(mIndicator, params);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    private int dp(int value) {
        // Truncates instead of rounding: 8dp at density 2.75 gives 22 pixels.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /**
     * Replaces the pages; each page's view comes from a holder that the creator makes.
     */
    public <T> void setPages(List<T> datas, HolderCreator<? extends Holder<T>> creator) {
        mDatas.clear();
        if (datas != null) {
            // Copies the items, so later changes to the caller's list do not reach the pager. A
            // null list gives no pages.
            mDatas.addAll(datas);
        }
        mCreator = creator;
        // A new adapter on each call makes the pager drop the old pages and ask for the new ones.
        mViewPager.setAdapter(new BannerAdapter());
        updateIndicator();
    }

    public void setIndicatorVisible(boolean visible) {
        mIndicatorVisible = visible;
        updateIndicator();
    }

    public void start() {
        // Cancels any pending turn first, so repeated calls never queue two turns at double the
        // pace.
        pause();
        mRunning = true;
        mHandler.postDelayed(mTurn, DELAY);
    }

    public void pause() {
        mRunning = false;
        mHandler.removeCallbacks(mTurn);
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    private void updateIndicator() {
        mIndicator.removeAllViews();
        mIndicator.setVisibility(mIndicatorVisible ? VISIBLE : GONE);
        // Rebuilt from scratch on each call: one 6dp round dot per page with 3dp on each side. The
        // dot for the current page is opaque white and the others are half-transparent white.
        for (int i = 0; i < mDatas.size(); i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == mViewPager.getCurrentItem() ? 0xFFFFFFFF : 0x80FFFFFF);
            dot.setBackground(shape);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = params.rightMargin = dp(3);
            mIndicator.addView(dot, params);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer, so no turns are posted while the view is off screen. Reattaching does
        // not restart it; start must be called again.
        pause();
    }

    /** Makes the holder of one page. */
    public interface HolderCreator<H extends Holder<?>> {
        H createViewHolder();
    }

    /** Creates a page's view and binds its data. */
    public interface Holder<T> {
        View createView(Context context);

        void onBind(Context context, int position, T data);
    }

    private final class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key, so key and view are
            // compared directly.
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A fresh holder is made for each page. The unchecked cast relies on setPages pairing
            // the data type with the holder type.
            Holder<Object> holder = (Holder<Object>) mCreator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), position, mDatas.get(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
