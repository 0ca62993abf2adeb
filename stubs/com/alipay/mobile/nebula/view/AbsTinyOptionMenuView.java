/*
 * Stand-in for mPaaS, the host framework that runs mini programs, which no registry serves:
 * the option menu at the right of a mini app's title bar.
 */
package com.alipay.mobile.nebula.view;

import android.view.View;

public abstract class AbsTinyOptionMenuView {

    public abstract View getContentView();
}
