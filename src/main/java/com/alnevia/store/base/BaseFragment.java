/*
 * Base fragment that inflates its layout when the view is created but runs its setup hooks only on
 * the first resume after each view creation. mLoading is cleared in onCreateView and set on
 * resume, so a fragment whose view is rebuilt runs initFragment again. It keeps its host activity
 * between attach and detach.
 */
package com.alnevia.store.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment 基类：布局在创建视图时加载，初始化在第一次 onResume 时进行（懒加载）
 */
public abstract class BaseFragment<A extends BaseActivity> extends Fragment {

    private A mActivity;
    private View mRootView;
    private boolean mLoading;

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A is erased to BaseActivity, so a host of any other class fails this cast with
        // ClassCastException.
        mActivity = (A) requireActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mLoading = false;
        // A layout id of 0 or less gives no view.
        mRootView = getLayoutId() > 0 ? inflater.inflate(getLayoutId(), container, false) : null;
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mRootView = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mLoading) {
            mLoading = true;
            initFragment();
        }
    }

    protected void initFragment() {
        setContentPrepare();
        initPrepare();
        initView();
        initData();
    }

    protected void setContentPrepare() {
    }

    protected void initPrepare() {
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    public A getAttachActivity() {
        return mActivity;
    }

    public <V extends View> V findViewById(int id) {
        // Needs the view from onCreateView; mRootView is null before it and after onDestroyView.
        return mRootView.findViewById(id);
    }
}
