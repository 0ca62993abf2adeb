/*
 * Stand-in for mPaaS, the host framework that runs mini programs, which no registry serves:
 * the way a plugin answers the page that called it.
 */
package com.alipay.mobile.h5container.api;

import com.alibaba.fastjson.JSONObject;

public interface H5BridgeContext {
    boolean sendBridgeResult(JSONObject result);
}
