/*
 * Stand-in for mPaaS, the host framework that runs mini programs, which no registry serves:
 * a JS call from a mini app's page: its action and parameters.
 */
package com.alipay.mobile.h5container.api;

import com.alibaba.fastjson.JSONObject;

public class H5Event {

    private final String action;
    private final JSONObject param;

    public H5Event(String action, JSONObject param) {
        this.action = action;
        this.param = param;
    }

    public String getAction() {
        return action;
    }

    public JSONObject getParam() {
        return param;
    }
}
