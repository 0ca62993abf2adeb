/*
 * Stamps every request with client identity headers: platform, request source, app version,
 * channel and phone model. It also adds a timestamp and an MD5-based sign derived from that
 * timestamp. The Authorization header is added only when a login token exists.
 */
package com.alnevia.store.net.retrofit

import com.alnevia.store.app.App
import com.alnevia.store.manager.LoginManager
import com.alnevia.store.utils.AppUtil
import com.alnevia.store.utils.EmptyUtil
import com.alnevia.store.utils.MD5Util
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class HeaderInterceptor : Interceptor {

    companion object {
        val deviceOs = "android"
        //请求来源
        val req_source = "metaverse-store-app"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()

        val request = interceptRequest(builder).build()

        return chain.proceed(request)
    }

    private fun interceptRequest(builder: Request.Builder): Request.Builder {
        // One timestamp feeds both the sign and the timestamp header, so the server can check the
        // sign against the same value.
        val timestamp = System.currentTimeMillis().toString()

        val loginManager = LoginManager.getInstance()
        val loginBean = loginManager.loginInfo
        // With no login info this is an empty token, and the check below then skips Authorization.
        val token = if (loginBean != null) loginBean.authorization else ""

        // 添加通用的项
        builder.header("terminal", deviceOs)
        // header() replaces any earlier value with this name, unlike Headers.Builder.add.
        builder.header("reqSource", req_source)
        builder.header("version", AppUtil.getAppVersionName())

        builder.header("sign", MD5Util.MD5ApiSalt(timestamp))
        //渠道
        builder.header("channel", App.getChannel())
        //机型
        builder.header("phoneModel", AppUtil.getSystemModel())

        //签名参数
        builder.header("timestamp", timestamp)

        if (!EmptyUtil.isEmpty(token)) {
            builder.header("Authorization", token)
        }

        return builder
    }
}
