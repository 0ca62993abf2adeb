/*
 * Stand-in for mPaaS, the host framework that runs mini programs, which no registry serves:
 * the callback that QuinoxlessFramework runs once the framework has started.
 */
package com.alipay.mobile.framework.quinoxless;

public interface IInitCallback {
    void onPostInit();
}
