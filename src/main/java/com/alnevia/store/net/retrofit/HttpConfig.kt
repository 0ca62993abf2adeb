/*
 * A process-wide singleton that holds the global header and parameter maps read by
 * AddGlobalParamInterceptor. configHeaderAndParamMap is called once per request. It builds an
 * app-info map and writes that map as JSON into the header map, along with version and pay-from
 * style fields. addHeader and addParam merge extra entries that persist across requests.
 */
package com.alnevia.store.net.retrofit

import android.content.pm.PackageManager
import android.os.Build
import android.util.ArrayMap
import com.alnevia.store.app.App
import com.alnevia.store.manager.LoginManager
import com.google.gson.Gson

/**
 * 类描述：设置全局请求头与请求参数
 */
object HttpConfig {
    //请求头
    private var mHeaderMap = HashMap<String, String>()
    //请求参数
    private var mParamMap = HashMap<String, String>()

    //配置请求头，包含app的信息
    fun configHeaderAndParamMap() {
        // This map is serialised by Gson into the app-info header. In this example, a logged-in
        // user adds USER_ID and token to the other fields.
        val map = ArrayMap<String, String>()
        //需要加的字段
        map["appName"] = "storeapp"
        map["codepushVersion"] = "5"
        // version stays empty when the package lookup throws, and the empty value is still written
        // to the version header.
        var version = ""
        try {
            val packageManager = App.application.packageManager
            val pi =
                packageManager.getPackageInfo(App.application.packageName, 0)
            version = pi.versionName.toString()
            map["version"] = version
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        map["systemVersion"] = Build.VERSION.RELEASE
        map["systemType"] = "android"
        map["clientType"] = "APP"
        map["model"] = Build.MODEL
        map["brand"] = Build.BRAND
        map["device_id"] = Build.FINGERPRINT
        map["uuid"] = Build.FINGERPRINT
        map["pay-from"] = "126"
        // app-info is rebuilt on every call, so after logout the next request carries no USER_ID
        // or token.
        if (LoginManager.getInstance().loginInfo != null) {
            map["USER_ID"] = LoginManager.getInstance().loginInfo.mid
            map["token"] = LoginManager.getInstance().loginInfo.token
        }
        // Only these four keys are rewritten each time. Entries added through addHeader stay until
        // they are overwritten.
        mHeaderMap["version"] = version
        mHeaderMap["app-info"] = Gson().toJson(map)
        mHeaderMap["from"] = "126"
        mHeaderMap["pay-from"] = "126"
    }

    //设置请求头
    fun addHeader(map: HashMap<String, String>) {
        // An empty map is ignored. For duplicate keys, putAll keeps the newest value.
        if (map.isNotEmpty()) {
            mHeaderMap.putAll(map)
        }
    }

    //设置请求参数
    fun addParam(map: HashMap<String, String>) {
        if (map.isNotEmpty()) {
            mParamMap.putAll(map)
        }
    }

    /**
     * The getter returns the live map itself, which the interceptor iterates.
     */
    val header: HashMap<String, String>?
        get() = mHeaderMap

    val param: HashMap<String, String>?
        get() = mParamMap
}
