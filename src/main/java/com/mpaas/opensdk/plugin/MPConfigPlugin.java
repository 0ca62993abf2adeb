/*
 * onPrepare registers the getConfig action on the filter. handleEvent answers only that action,
 * replying through the bridge context with the asked key mapped to its meta-data value.
 */
package com.mpaas.opensdk.plugin;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;

/**
 * JS plugin "getConfig": answers the page the app's configuration value of the key it asks for,
 * read from the application's meta-data.
 */
public class MPConfigPlugin extends H5SimplePlugin {

    private static final String GET_CONFIG = "getConfig";

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        filter.addAction(GET_CONFIG);
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        if (!GET_CONFIG.equals(event.getAction())) {
            return false;
        }
        // A missing parameter object or configKey gives a null key, and the reply then carries a
        // null value.
        String key = event.getParam() == null ? null : event.getParam().getString("configKey");
        Context app = LauncherApplicationAgent.getInstance().getApplicationContext();
        Bundle metaData = app.getApplicationInfo().metaData;
        JSONObject result = new JSONObject();
        // For configKey "a" with no such meta-data entry, Bundle.get returns null and the object
        // maps "a" to null.
        result.put(key, metaData == null || key == null ? null : metaData.get(key));
        context.sendBridgeResult(result);
        return true;
    }
}
