/*
 * Stand-in for mPaaS, the host framework that runs mini programs, which no registry serves:
 * the adapter that finds a framework service by its interface name.
 */
package com.mpaas.framework.adapter.api;

import com.alipay.mobile.framework.LauncherApplicationAgent;

public final class MPFramework {

    public static Object getExternalService(String name) {
        return LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(name);
    }
}
