/*
 * Adds an Encryption_Token header that SignManager computes from the request's parameters. For a
 * POST, the parameters come from a form body. For a GET, they come from the URL query. Other
 * methods and other body types pass through unchanged.
 */
package com.alnevia.store.net.retrofit

import com.alnevia.store.manager.SignManager
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 添加接口验签
 */
class SignInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        val method = request.method()
        if (method.equals("POST", ignoreCase = true)) {
            val body = request.body()
            // Only form bodies are signed; a POST with any other body type is sent without the
            // token.
            if (body is FormBody) {
                val map = HashMap<String, String>()
                for (i in 0 until body.size()) {
                    // Names and values are taken in encoded form, so the sign covers the
                    // URL-encoded text.
                    map[body.encodedName(i)] = body.encodedValue(i)
                }
                val sign = SignManager.sign(map)
                val newHeader: Headers.Builder = request.headers().newBuilder()
                newHeader.add("Encryption_Token", sign)
                builder.headers(newHeader.build())
            }
        } else if (method.equals("GET", ignoreCase = true)) {
            val queryParameterNames: Set<String> = request.url().queryParameterNames()
            val map = HashMap<String, String>()
            // The sign is recomputed after each parameter. Each pass rebuilds from the original
            // headers, so only the last header survives, covering all parameters. A GET with no
            // query gets no token.
            for (queryParameterName in queryParameterNames) {
                map[queryParameterName] = request.url().queryParameter(queryParameterName) ?: ""
                val sign = SignManager.sign(map)
                val newHeader: Headers.Builder = request.headers().newBuilder()
                newHeader.add("Encryption_Token", sign)
                builder.headers(newHeader.build())

            }
        }
        // The body is passed through as is, so a signed form body is not rebuilt.
        val newRequest = builder.method(request.method(), request.body()).build()
        return chain.proceed(newRequest)
    }
}
