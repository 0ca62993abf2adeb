/*
 * Stand-in for mPaaS, the host framework that runs mini programs, which no registry serves:
 * the H5 service. It keeps the plugin registrations and the top page, and delivers a JS event to
 * the plugin registered for its action, made once from its class name and prepared with its
 * filter, when that filter takes the action.
 */
package com.alipay.mobile.h5container.service;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.config.H5PluginConfig;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class H5Service {

    private final List<H5PluginConfig> configs = new CopyOnWriteArrayList<>();
    private final Map<String, H5SimplePlugin> plugins = new ConcurrentHashMap<>();
    private final Map<String, H5EventFilter> filters = new ConcurrentHashMap<>();
    private volatile H5Page topPage;

    public void addPluginConfig(H5PluginConfig config) {
        configs.add(config);
    }

    public H5Page getTopH5Page() {
        return topPage;
    }

    public void setTopH5Page(H5Page page) {
        topPage = page;
    }

    /** True when a registered plugin took the event. */
    public boolean sendEvent(H5Event event, H5BridgeContext context) {
        for (H5PluginConfig config : configs) {
            if (config.getEvents().contains(event.getAction())) {
                H5SimplePlugin plugin = plugin(config.getClassName());
                if (plugin != null && filters.get(config.getClassName()).getActions().contains(event.getAction())
                        && plugin.handleEvent(event, context)) {
                    return true;
                }
            }
        }
        return false;
    }

    private H5SimplePlugin plugin(String className) {
        H5SimplePlugin plugin = plugins.get(className);
        if (plugin == null) {
            try {
                plugin = (H5SimplePlugin) Class.forName(className).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                // A plugin class that is not in this app, such as the open auth plugin.
                return null;
            }
            H5EventFilter filter = new H5EventFilter();
            plugin.onPrepare(filter);
            filters.put(className, filter);
            plugins.put(className, plugin);
        }
        return plugin;
    }
}
