/*
 * Lets page script show or hide the title bar and the native back button of the H5 page currently
 * on top. onPrepare registers four action names, and the container passes matching bridge calls to
 * handleEvent. For each one, handleEvent looks up H5Service, changes the top page's title bar and
 * replies with {"success": true}.
 */
package com.module.mpaas.js;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.h5container.service.H5Service;
import com.mpaas.framework.adapter.api.MPFramework;

/**
 * 控制h5标题栏及原生back按钮显示的js插件
 */
public class DarenJsPlugin extends H5SimplePlugin {

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        // Registers the actions this plugin answers to; handleEvent compares them with
        // equalsIgnoreCase, so differences in letter case still match.
        filter.addAction(JsPluginConstant.SHOW_NAVIGATION_BAR);
        filter.addAction(JsPluginConstant.HIDE_NAVIGATION_BAR);
        filter.addAction(JsPluginConstant.SHOW_NATIVE_BACK);
        filter.addAction(JsPluginConstant.HIDE_NATIVE_BACK);
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        String action = event.getAction();
        if (JsPluginConstant.SHOW_NAVIGATION_BAR.equalsIgnoreCase(action)) {
            // The service is looked up on every call, and the change goes to the page on top at
            // that moment rather than to a page tied to the event.
            H5Service h5Service = (H5Service) MPFramework.getExternalService(H5Service.class.getName());
            // VISIBLE shows the bar's content view again; the hide action uses GONE, so the hidden
            // bar also frees its layout space.
            h5Service.getTopH5Page().getH5TitleBar().getContentView().setVisibility(View.VISIBLE);
            JSONObject object = new JSONObject();
            object.put("success", true);
            context.sendBridgeResult(object);
            return true;
        }
        if (JsPluginConstant.HIDE_NAVIGATION_BAR.equalsIgnoreCase(action)) {
            H5Service h5Service = (H5Service) MPFramework.getExternalService(H5Service.class.getName());
            h5Service.getTopH5Page().getH5TitleBar().getContentView().setVisibility(View.GONE);
            JSONObject object = new JSONObject();
            object.put("success", true);
            context.sendBridgeResult(object);
            return true;
        }
        if (JsPluginConstant.SHOW_NATIVE_BACK.equalsIgnoreCase(action)) {
            H5Service h5Service = (H5Service) MPFramework.getExternalService(H5Service.class.getName());
            // Only the back button is toggled here; the title bar's own visibility is left as it
            // is.
            h5Service.getTopH5Page().getH5TitleBar().showBackButton(true);
            JSONObject object = new JSONObject();
            object.put("success", true);
            context.sendBridgeResult(object);
            return true;
        }
        if (JsPluginConstant.HIDE_NATIVE_BACK.equalsIgnoreCase(action)) {
            H5Service h5Service = (H5Service) MPFramework.getExternalService(H5Service.class.getName());
            h5Service.getTopH5Page().getH5TitleBar().showBackButton(false);
            JSONObject object = new JSONObject();
            object.put("success", true);
            context.sendBridgeResult(object);
            return true;
        }
        // Actions not matched above return false, so they are not handled here; each handled
        // action returns true after sending its result.
        return false;
    }
}
