/*
 * Stand-in for mPaaS, the host framework that runs mini programs, which no registry serves:
 * the registration of a JS plugin: its class and the actions ("a|b") it takes.
 */
package com.alipay.mobile.nebula.config;

import java.util.Arrays;
import java.util.List;

public class H5PluginConfig {

    public String bundleName;
    public String scope;
    private String className;
    private List<String> events;

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public void setEvents(String events) {
        this.events = Arrays.asList(events.split("\\|"));
    }

    public List<String> getEvents() {
        return events;
    }
}
