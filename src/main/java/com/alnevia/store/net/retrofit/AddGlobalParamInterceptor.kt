/*
 * Adds the shared global headers and query parameters from HttpConfig to every outgoing request.
 * Each call first rebuilds the HttpConfig maps, then copies the maps' entries onto the request.
 * The method and body are kept unchanged.
 */
package com.alnevia.store.net.retrofit

import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 处理全局请求头和请求参数
 */
class AddGlobalParamInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        //获取请求头和参数
        HttpConfig.configHeaderAndParamMap()
        // These are read after the refresh above, so a login or logout is reflected from the next
        // request on.
        val param = HttpConfig.param
        val header = HttpConfig.header
        //获取原始请求
        val request = chain.request()
        //创建请求构建器
        val builder = request.newBuilder()

        /*
         * 处理请求头
         */
        var newBuilderHeader: Headers.Builder
        //判断请求头参数是否为空
        if (header != null && header.isNotEmpty()) {
            //设置header
            newBuilderHeader = request.headers().newBuilder()
            for ((key, value) in header) {
                // add does not replace a header of the same name, so a name that is already on the
                // request ends up sent twice.
                newBuilderHeader.add(key, value)
            }
            // This swaps in the whole rebuilt header set: the original headers plus the global
            // ones.
            builder.headers(newBuilderHeader.build())
        }

        /*
         * 处理请求参数
         */
        val newBuilderUrl: HttpUrl.Builder
        //判断请求参数是否为空
        if (param != null && param.isNotEmpty()) {
            //设置参数
            newBuilderUrl = request.url().newBuilder()
            // Scheme and host are set to the values they already have, so only the query changes.
            newBuilderUrl.scheme(request.url().scheme())
            newBuilderUrl.host(request.url().host())
            for ((key, value) in param) {
                // This appends the parameter, so a key already in the URL gets a second value.
                newBuilderUrl.addQueryParameter(key, value)
            }
            //设置新的Url
            builder.url(newBuilderUrl.build())
        }

        //处理请求体
        val newRequest = builder.method(request.method(), request.body()).build()
        //响应拦截
        return chain.proceed(newRequest)
    }
}
