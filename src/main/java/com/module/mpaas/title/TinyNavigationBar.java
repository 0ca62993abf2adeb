/*
 * Provides the mini-program container's title bar as an H5TitleView. The constructor inflates one
 * layout, keeps its title and back views, and adds the registered option-menu provider's view into
 * the options slot. The interface methods then only change the title text and the back button's
 * visibility.
 */
package com.module.mpaas.title;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.mobile.nebula.provider.TinyOptionMenuViewProvider;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.view.AbsTinyOptionMenuView;
import com.alipay.mobile.nebula.view.H5TitleView;
import com.module.mpaas.R;

/**
 * 小程序自定义标题栏：返回、首页、标题、右侧菜单与关闭
 */
public class TinyNavigationBar implements H5TitleView {

    private final View mContentView;
    private final TextView mTitleView;
    private final ImageView mBackView;

    public TinyNavigationBar(Context context) {
        // Inflated with no parent, so the view comes back detached for the container to attach
        // through getContentView.
        mContentView = LayoutInflater.from(context).inflate(R.layout.h5_new_title_layout, null);
        mTitleView = mContentView.findViewById(R.id.mainTitle);
        mBackView = mContentView.findViewById(R.id.back);

        // The right menu comes from the registered provider; a provider that makes no view, or
        // none registered, leaves the slot empty.
        TinyOptionMenuViewProvider provider = H5Utils.getProvider(TinyOptionMenuViewProvider.class.getName());
        AbsTinyOptionMenuView menu = provider == null ? null : provider.createView(context);
        if (menu != null) {
            ((ViewGroup) mContentView.findViewById(R.id.options)).addView(menu.getContentView());
        }
    }

    @Override
    public View getContentView() {
        return mContentView;
    }

    @Override
    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    @Override
    public void showBackButton(boolean show) {
        // GONE rather than INVISIBLE, so a hidden back button takes no space in the bar.
        mBackView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
