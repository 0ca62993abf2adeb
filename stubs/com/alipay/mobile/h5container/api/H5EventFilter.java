/*
 * Stand-in for mPaaS, the host framework that runs mini programs, which no registry serves:
 * the actions that a plugin takes.
 */
package com.alipay.mobile.h5container.api;

import java.util.LinkedHashSet;
import java.util.Set;

public class H5EventFilter {

    private final Set<String> actions = new LinkedHashSet<>();

    public void addAction(String action) {
        actions.add(action);
    }

    public Set<String> getActions() {
        return actions;
    }
}
