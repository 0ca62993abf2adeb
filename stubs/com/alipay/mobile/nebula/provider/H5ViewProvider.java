/*
 * Stand-in for mPaaS, the host framework that runs mini programs, which no registry serves:
 * makes the views of a mini app's page.
 */
package com.alipay.mobile.nebula.provider;

import android.content.Context;
import android.view.ViewGroup;

import com.alipay.mobile.nebula.view.H5NavMenuView;
import com.alipay.mobile.nebula.view.H5PullHeaderView;
import com.alipay.mobile.nebula.view.H5TitleView;
import com.alipay.mobile.nebula.view.H5WebContentView;

public interface H5ViewProvider {

    H5TitleView createTitleView(Context context);

    H5NavMenuView createNavMenu();

    H5PullHeaderView createPullHeaderView(Context context, ViewGroup parent);

    H5WebContentView createWebContentView(Context context);
}
