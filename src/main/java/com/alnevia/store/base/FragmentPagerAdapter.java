package com.alnevia.store.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的 Fragment 适配器：只有当前页进入 resumed，懒加载时只预留相邻一页
 */
public class FragmentPagerAdapter<F extends Fragment> extends androidx.fragment.app.FragmentPagerAdapter {

    private final List<F> mFragmentSet = new ArrayList<>();
    private boolean mLazyMode = true;

    public FragmentPagerAdapter(FragmentActivity activity) {
        // Pages other than the current one stop at STARTED, so onResume runs only for the visible
        // page.
        super(activity.getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(F fragment) {
        mFragmentSet.add(fragment);
    }

    @NonNull
    @Override
    public F getItem(int position) {
        return mFragmentSet.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentSet.size();
    }

    /**
     * The index of the first page of this class; -1 for null or a class with no page.
     */
    public int getFragmentIndex(Class<? extends Fragment> fragmentClass) {
        if (fragmentClass == null) {
            return -1;
        }
        for (int i = 0; i < mFragmentSet.size(); i++) {
            // Compared by class name, so a subclass does not match its parent class.
            if (fragmentClass.getName().equals(mFragmentSet.get(i).getClass().getName())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Lazy: only the neighbouring page is kept ready; otherwise every page is created at once.
     */
    public void setLazyMode(boolean lazy) {
        mLazyMode = lazy;
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        super.startUpdate(container);
        // Applied on every update, so a mode change takes effect on the next one. Math.max keeps
        // the limit at least 1 when there are no pages.
        if (container instanceof ViewPager) {
            ((ViewPager) container).setOffscreenPageLimit(mLazyMode ? 1 : Math.max(1, getCount()));
        }
    }
}
