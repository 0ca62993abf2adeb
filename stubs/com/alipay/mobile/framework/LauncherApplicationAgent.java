/*
 * Stand-in for mPaaS, the host framework that runs mini programs, which no registry serves:
 * the agent that holds the application and its MicroApplicationContext, where services are found
 * by interface name. The H5 service is there from the start.
 */
package com.alipay.mobile.framework;

import android.app.Application;

import com.alipay.mobile.h5container.service.H5Service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LauncherApplicationAgent {

    private static final LauncherApplicationAgent INSTANCE = new LauncherApplicationAgent();

    private final MicroApplicationContext mContext = new MicroApplicationContext();
    private Application mApplication;

    public static LauncherApplicationAgent getInstance() {
        return INSTANCE;
    }

    public void attach(Application application) {
        mApplication = application;
    }

    public Application getApplicationContext() {
        return mApplication;
    }

    public MicroApplicationContext getMicroApplicationContext() {
        return mContext;
    }

    /** Services of the framework by interface name. */
    public static final class MicroApplicationContext {

        private final Map<String, Object> mServices = new ConcurrentHashMap<>();

        MicroApplicationContext() {
            mServices.put(H5Service.class.getName(), new H5Service());
        }

        public Object findServiceByInterface(String name) {
            return mServices.get(name);
        }
    }
}
