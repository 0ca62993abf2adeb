/*
 * Stand-in for mPaaS, the host framework that runs mini programs, which no registry serves:
 * the framework's base activity, here a plain FragmentActivity.
 */
package com.alipay.mobile.framework.app.ui;

import androidx.fragment.app.FragmentActivity;

public class BaseFragmentActivity extends FragmentActivity {
}
