/*
 * Receives the two sharing actions from page script. It hands the event's parameter object to the
 * handler for that action, which reads the share type from it. shareImage and shareToWeb read the
 * image URL, link, title and text fields from the same object.
 */
package com.module.mpaas.js;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;

public class WxShareJsPlugin extends H5SimplePlugin {

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);

        // 微信好友分享
        filter.addAction(JsPluginConstant.SHARE_WX_FRIEND);

        // 微信朋友圈分享
        filter.addAction(JsPluginConstant.SHARE_WX_CIRCLE);
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        String action = event.getAction();
        // The JSON parameters sent with the bridge call, passed on as they are to the matching
        // handler.
        JSONObject params = event.getParam();

        // Matching ignores case, so "SHARE_WX_CIRCLE" is also handled here.
        if (JsPluginConstant.SHARE_WX_CIRCLE.equalsIgnoreCase(action)) {
            shareToWxCircle(params);
            return true;
        }
        if (JsPluginConstant.SHARE_WX_FRIEND.equalsIgnoreCase(action)) {
            shareToWxFriend(params);
            return true;
        }

        // Returning false leaves every action other than the two share actions unhandled by this
        // plugin.
        return false;
    }

    private void shareToWxCircle(JSONObject params) {
        // A missing "shareType" reads as 0.
        int shareType = params.getIntValue("shareType");
    }

    private void shareToWxFriend(JSONObject params) {
        int shareType = params.getIntValue("shareType");
    }

    private void shareImage(JSONObject params, int shareType) {
        // getString gives the value's text form, or null when "imgUrl" is absent.
        String imgUrl = params.getString("imgUrl");
    }

    private void shareToWeb(JSONObject params,int shareType) {
        // Each of these reads is null when its key is missing from params.
        String url = params.getString("url");
        String title = params.getString("title");
        String content = params.getString("content");
        String imgUrl = params.getString("imgUrl");
    }
}
