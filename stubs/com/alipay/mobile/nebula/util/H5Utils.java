/*
 * Stand-in for mPaaS, the host framework that runs mini programs, which no registry serves:
 * the registry of providers by name.
 */
package com.alipay.mobile.nebula.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class H5Utils {

    private static final Map<String, Object> PROVIDERS = new ConcurrentHashMap<>();

    public static void setProvider(String name, Object provider) {
        PROVIDERS.put(name, provider);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getProvider(String name) {
        return (T) PROVIDERS.get(name);
    }
}
