/*
 * Starts a mini program from a JSON launch string. It takes the page from "routerPath" and turns
 * the "params" object into a URL-style query. It then installs the title-bar and top-right-menu
 * providers chosen by "customTitle" and "customRightMenu". Last, it calls MPNebula.startApp with
 * appId, and with page and query in a Bundle. The provider setters are static and change a
 * container-wide setting, so each launch overwrites what the previous one installed; they run
 * before startApp.
 */
package com.module.mpaas.service;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebula.provider.H5ViewProvider;
import com.alipay.mobile.nebula.provider.TinyOptionMenuViewProvider;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.view.AbsTinyOptionMenuView;
import com.alipay.mobile.nebula.view.H5NavMenuView;
import com.alipay.mobile.nebula.view.H5PullHeaderView;
import com.alipay.mobile.nebula.view.H5TitleView;
import com.alipay.mobile.nebula.view.H5WebContentView;
import com.module.mpaas.title.TinyNavigationBar;
import com.module.mpaas.title.TinyOptionMenuView;
import com.mpaas.nebula.adapter.api.MPNebula;

import java.util.Iterator;

public class OpenMiniService {

    /**
     * @param params JSON格式的启动参数
     */
    public void openMiniApp(String params) {
        // params must be JSON object text with a "routerPath" string; malformed text, or a null
        // result or a missing routerPath, makes the calls below throw.
        JSONObject jsonParams = JSON.parseObject(params);
        String page;
        // With more than two colon-separated parts, the second part is the page, so
        // "a:pages/home:x" gives "pages/home". With one or two parts, the first is taken, so
        // "pages/home:x" gives "pages/home" and "pages/home" stays as it is.
        if (jsonParams.getString("routerPath").split(":").length > 2) {
            page = jsonParams.getString("routerPath").split(":")[1];
        } else {
            page = jsonParams.getString("routerPath").split(":")[0];
        }
        String appId = jsonParams.getString("appId");
        // Both switches default to 1 (custom view) when the key is absent. Only the exact value 1
        // selects the custom view, and any other number selects the plain one.
        int customTitle = 1;//是否显示自定义标题
        int customRightMenu = 1;//是否设置自定义右上角点击
        if (jsonParams.containsKey("customTitle")){
            customTitle = jsonParams.getInteger("customTitle");
        }
        if (jsonParams.containsKey("customRightMenu")){
            customRightMenu = jsonParams.getInteger("customRightMenu");
        }
        JSONObject paramsTemp;
        // Without "params", an empty object is used, so the query becomes the empty string.
        if (jsonParams.containsKey("params")){
            paramsTemp = jsonParams.getJSONObject("params");
        } else {
            paramsTemp = new JSONObject();
        }
        Iterator<String> it = paramsTemp.keySet().iterator();
        StringBuffer paramsBuffer = new StringBuffer();
        while (it.hasNext()) {
            String key = it.next();
            // A value of any type is taken as its text, e.g. the number 2 as "2".
            String value = paramsTemp.getString(key);
            // Null and empty values are skipped, so {"a":"","b":1} gives "b=1&".
            if (!TextUtils.isEmpty(value)) {
                // Produces a query like "k=v&x=y&", with a trailing '&'; keys and values are URL
                // encoded, so an '&' or '=' in them stays inside its pair.
                paramsBuffer.append(Uri.encode(key) + "=" + Uri.encode(value) + "&");
            }
        }
        Bundle startParam = new Bundle();
        startParam.putString("query", paramsBuffer.toString());
        startParam.putString("page", page);
        if (1==customTitle){
            initCustomTitle();
        } else {
            noCustomTitle();
        }
        if (1==customRightMenu){
            initRightMenu();
        } else {
            noRightMenu();
        }
        MPNebula.startApp(appId, startParam);
    }
    public static void noCustomTitle(){
        // Every factory method returns null, so no custom title bar, nav menu, pull header or web
        // content view is supplied.
        MPNebula.setCustomViewProvider(new H5ViewProvider() {
            @Override
            public H5TitleView createTitleView(Context context) {
                return null;
            }
            @Override
            public H5NavMenuView createNavMenu() {
                return null;
            }
            @Override
            public H5PullHeaderView createPullHeaderView(Context context, ViewGroup viewGroup) {
                return null;
            }
            @Override
            public H5WebContentView createWebContentView(Context context) {
                return null;
            }
        });
    }
    public static void initCustomTitle() {
        // Only the title view is custom; the other three factories return null, as in
        // noCustomTitle.
        MPNebula.setCustomViewProvider(new H5ViewProvider() {
            @Override
            public H5TitleView createTitleView(Context context) {
                //自定义的标题组件
                return new TinyNavigationBar(context);
            }

            @Override
            public H5NavMenuView createNavMenu() {
                return null;
            }

            @Override
            public H5PullHeaderView createPullHeaderView(Context context, ViewGroup viewGroup) {
                return null;
            }

            @Override
            public H5WebContentView createWebContentView(Context context) {
                return null;
            }
        });
    }
    public static void initRightMenu(){
        // Both this method and noRightMenu register under the same key, the provider class name,
        // so whichever ran last decides the menu.
        H5Utils.setProvider(TinyOptionMenuViewProvider.class.getName(),new TinyOptionMenuViewProvider() {
            @Override
            public AbsTinyOptionMenuView createView(Context context) {
                //自定义的页面右上角点击tab
                return new TinyOptionMenuView(context);
            }
        });
    }
    public static void noRightMenu(){
        // createView returns null, so no custom top-right menu view is supplied.
        H5Utils.setProvider(TinyOptionMenuViewProvider.class.getName(),new TinyOptionMenuViewProvider() {
            @Override
            public AbsTinyOptionMenuView createView(Context context) {
                //不使用自定义的页面右上角点击tab
                return null;
            }
        });
    }
}
