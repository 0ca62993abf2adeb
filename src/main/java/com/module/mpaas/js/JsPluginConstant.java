package com.module.mpaas.js;

/**
 * 所有JS插件的action常量类
 */
public final class JsPluginConstant {

    /**
     * 是否显示h5标题
     */
    public static final String SHOW_NAVIGATION_BAR = "show_navigation_bar";

    /**
     * 是否隐藏h5标题
     */
    public static final String HIDE_NAVIGATION_BAR = "hide_navigation_bar";

    /**
     * 展示原生back按钮
     */
    public static final String SHOW_NATIVE_BACK = "show_native_back";

    /**
     * 隐藏原生back按钮
     */
    public static final String HIDE_NATIVE_BACK = "hide_native_back";

    /**
     * 微信朋友圈分享
     */
    public static final String SHARE_WX_CIRCLE = "share_wx_circle";

    /**
     * 微信好友分享
     */
    public static final String SHARE_WX_FRIEND = "share_wx_friend";
}
