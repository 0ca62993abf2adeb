/*
 * Stand-in for mPaaS, the host framework that runs mini programs, which no registry serves:
 * the base of a JS plugin.
 */
package com.alipay.mobile.h5container.api;

public class H5SimplePlugin {

    public void onPrepare(H5EventFilter filter) {
    }

    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        return false;
    }
}
