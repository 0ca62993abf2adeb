/*
 * Stand-in for mPaaS, the host framework that runs mini programs, which no registry serves:
 * the title bar of a mini app's page.
 */
package com.alipay.mobile.nebula.view;

import android.view.View;

public interface H5TitleView {

    View getContentView();

    void setTitle(String title);

    void showBackButton(boolean show);
}
