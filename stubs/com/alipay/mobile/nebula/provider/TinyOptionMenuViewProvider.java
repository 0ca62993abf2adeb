/*
 * Stand-in for mPaaS, the host framework that runs mini programs, which no registry serves:
 * makes the option menu view at the right of a mini app's title bar.
 */
package com.alipay.mobile.nebula.provider;

import android.content.Context;

import com.alipay.mobile.nebula.view.AbsTinyOptionMenuView;

public interface TinyOptionMenuViewProvider {

    AbsTinyOptionMenuView createView(Context context);
}
