/*
 * Holds shared key names and paging sizes, and builds web page URLs under URL_WEB_HOME_BASE. Every
 * builder funnels into getWebUrlByParam(path, params), which adds the current login token and a
 * native=android marker to the query before joining it. The single-pair overload, the banner and
 * goods-detail helpers, and getWebUrlByAction only choose the path and the first parameters.
 */
package com.alnevia.store.app

import com.alnevia.store.manager.LoginManager

object Constants {

    const val BUILD_TYPE_ON_LINE = "release"

    const val USER_ID = "user_id"
    const val USER_TOKEN = "user_token"
    const val USER_INVITE_CODE = "invite_code"
    const val LOGIN_INFO = "login_info"
    const val APP_AGREE = "app_agree"
    const val USER_INFO = "user_info"
    /**
     * Page sizes are kept as text, not as numbers.
     */
    const val PAGE_SIZE = "10"
    const val PAGE_SIZE_BIG = "1000"

    const val URL_DEFAULT_APK_DOWNLOAD = ""
    const val URL_PROTOCOL_USER = ""
    const val URL_PROTOCOL_PRIVATE = ""

    const val API_ROOT_URL = ""

    const val APK_WEB_URL = "https://a.app.qq.com/o/simple.jsp?pkgname=com.smallstore.www"

    //web
    const val URL_WEB_HOME_BASE = "https://web.example/"
    const val URL_WEB_ACTION_LIKE = "like"
    const val URL_WEB_ACTION_FANS = "fans"
    const val URL_WEB_ACTION_FOLLOW = "follow"
    const val URL_WEB_ACTION_HEAD = "head"
    const val URL_WEB_ACTION_BUY = "buy"
    const val URL_WEB_ACTION_HISTORY = "history"
    const val URL_WEB_ACTION_COLLECTION = "collection"
    const val URL_WEB_ACTION_SELLOUT = "sellout"
    const val URL_WEB_ACTION_EXCHANGE = "exchange"
    const val URL_WEB_ACTION_BIND = "bind"
    const val URL_WEB_ACTION_WALLET = "wallet"
    fun getWebUrlByParam(path: String, key: String, value: String? = ""): String {
        val params: MutableMap<String,String?> = mutableMapOf()
        // A null value becomes an empty string, so the query still carries the key with "=" and
        // nothing after it.
        params[key] = value ?: ""
        return getWebUrlByParam(path, params)
    }

    fun getWebUrlByParam(path: String, params: MutableMap<String, String?>?): String {
        // A non-null params map is changed in place: token and native are written into the
        // caller's own map.
        val param = params ?: mutableMapOf()
        param["token"] = LoginManager.getInstance().token
        param["native"] = "android"
        var paramString = ""
        // Pairs are joined in insertion order, so caller keys come first and token and native
        // last, unless the caller already supplied those keys, which keep their place.
        param.forEach {
            paramString += it.key + "=" + it.value + "&"
        }
        if (paramString.endsWith("&"))
            // This drops the trailing "&" left by the loop.
            paramString = paramString.substring(0, paramString.lastIndex)
        return "${URL_WEB_HOME_BASE}$path${if (param.isEmpty()) "" else "?"}${paramString}"
    }

    //首页顶部通知栏预热链接
    fun getWebUrlHomeBannerPre(value: String?): String {
        return getWebUrlByParam("notice", "type", value)
    }

    //首页活动链接 activityId
    fun getWebUrlHomeBanner(value: String?): String {
        return getWebUrlByParam("pullNew", "activityId", value)
    }

    //首页列表详情
    fun getWebUrlHomeListItem(gid: String? = "", inviteCode: String? = ""): String {
        var params: MutableMap<String,String?> = mutableMapOf()
        // Both keys are always present, defaulting to empty when an argument is null or omitted.
        // For example, gid "9" gives goodsDetail?gid=9&invite_code=&token=...&native=android.
        params["gid"] = ""
        params["invite_code"] = ""
        gid?.let { params["gid"] = it }
        inviteCode?.let { params["invite_code"] = it }
        return getWebUrlByParam("goodsDetail", params)
    }


    fun getWebUrlByAction(action: String): String {
        // Passing null gives a query that holds only token and native.
        return getWebUrlByParam(action, null)
    }


}
