package com.alnevia.store.net

import android.text.TextUtils
import android.util.ArrayMap
import android.util.Log
import com.alnevia.store.app.Constants
import com.alnevia.store.net.retrofit.AddGlobalParamInterceptor
import com.alnevia.store.net.retrofit.SignInterceptor
import com.alnevia.store.utils.EmptyUtil
import com.alnevia.store.utils.GsonUtil
import com.alnevia.store.utils.MmKvUserUtils
import com.alnevia.store.utils.NetworkUtils
import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Base for Retrofit service clients where T is the service interface; making any instance first
 * ensures the shared OkHttpClient exists, and the remaining helpers turn maps, strings, objects
 * and file paths into JSON bodies or multipart parts for service methods.
 */
open class BaseHttpClient<T> {
    /**
     * Taken from the runtime class, so each subclass gets its own simple name rather than
     * BaseHttpClient.
     */
    val TAG = this::class.java.simpleName

    init {
        // Must run before getRetrofitBuilder, which dereferences mOkHttpClient with !!; the
        // returned client is ignored here.
        initOkHttpClient()
    }

    companion object {
        //设置缓存到期时间
        private val CACHE_STALE_SEC = 60 * 60 * 24.toLong()

        //设置缓存大小为10M
        private val CACHE_SIZE = (10 * 1024 * 1024).toLong()

        //设置缓存文件名称
        private const val CACHE_FILE_NAME = "HttpCache"

        /**
         * Held in the companion, so every subclass and instance shares one client, cache and
         * connection pool; null until initOkHttpClient first runs.
         */
        var mOkHttpClient: OkHttpClient? = null

        var token: String? = ""
            get() {
                // While the cached value is empty, each read goes back to MMKV; once a non-empty
                // token is found it is kept until something assigns token again.
                if (EmptyUtil.isEmpty(field)) {
                    field = MmKvUserUtils.getString(Constants.USER_TOKEN)
                }
                return field
            }

        /**
         * 分段打印长日志
         */
        fun i(tag: String, msg: String) {
            var msg = msg
            // Chunk length shrinks with the tag; for tag "HttpClient" (10 chars) it is 1991, so a
            // 5000-char message prints as 1991, 1991 and 1018 chars.
            val maxLogSize = 2000 + 1 - tag.length
            while (msg.length > maxLogSize) {
                Log.i(tag, msg.substring(0, maxLogSize))
                msg = msg.substring(maxLogSize)
            }
            Log.i(tag, msg)
        }

        fun initOkHttpClient() :OkHttpClient? {
            val loggingInterceptor = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
                override fun log(message: String) {
                    Log.d("HttpClient", message)
                }
            })
            // Request and response lines only: headers carry the token and bodies the passwords.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)
            // Only the first call builds the client; later calls return the existing one and the
            // logger made above is not used.
            if (mOkHttpClient == null) {
                //设置 请求的缓存的大小跟位置
                val cacheFile =
                    File(NetManager.getInstance().appContext.cacheDir, CACHE_FILE_NAME)
                // Stored under the app cache directory in HttpCache, capped at 10 MB; needs
                // NetManager to already hold an application context.
                val cache = Cache(cacheFile, CACHE_SIZE)
                // The interceptor order matters: application interceptors run in the order added
                // (global params, then signing, then logging), so the log shows the request after
                // both have changed it, while CacheInterceptor runs only for requests that
                // actually reach the network layer below OkHttp's cache.
                mOkHttpClient = OkHttpClient.Builder()
                    .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                    .hostnameVerifier(CommonHostnameVerifier())
                    .addInterceptor(AddGlobalParamInterceptor())
                    .addInterceptor(SignInterceptor())
                    .addNetworkInterceptor(CacheInterceptor())
                    .addInterceptor(loggingInterceptor)
                    .retryOnConnectionFailure(true)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build()
            }
            return mOkHttpClient
        }
    }

    fun createApi(clazz: Class<T>, builder: Retrofit.Builder): T {
        // Retrofit.build() throws IllegalStateException if no base URL was set, so callers must
        // add one to the builder before passing it in.
        return builder.build().create(clazz)
    }

    /**
     * Open so subclasses can add a base URL or more factories; Gson converts bodies and RxJava2
     * adapts calls to Observables and similar types.
     */
    open fun getRetrofitBuilder(): Retrofit.Builder {
        return Retrofit.Builder()
            .client(mOkHttpClient!!)
            .addConverterFactory(
                GsonConverterFactory.create()
            )
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.create()
            )
    }

    fun toRequestBody(params: Map<String, String?>): RequestBody {
        return RequestBody.create(
            MediaType.parse("application/json;charset=utf-8"),
            JSONObject(params as Map<*, *>?).toString()
        )
    }

    @get:JvmName("baseMap")
    val baseMap: ArrayMap<String, String> get() = getBaseMap()

    @JvmOverloads
    fun getBaseMap(isAddToken: Boolean = false): ArrayMap<String, String> {
        val baseMap: ArrayMap<String, String> = ArrayMap()
        if (isAddToken) {
            if (!TextUtils.isEmpty(token)) {
                baseMap["token"] = token!!
            }
        }
        return baseMap
    }

    fun getRequestBodyBaseMap(requestDataMap: Map<String, String?>): Map<String, RequestBody> {
        val params: MutableMap<String, RequestBody> = HashMap()
        for (key in requestDataMap.keys) {
            val mediaType = MediaType.parse("multipart/form-data")
            // A null value becomes an empty part, e.g. {"remark": null} sends "remark" with empty
            // content rather than skipping it.
            val requestBody = RequestBody.create(
                mediaType, if (requestDataMap[key] == null) "" else requestDataMap[key]!!
            )
            params[key] = requestBody
        }
        return params
    }

    fun convertPartList(list: MutableList<String>): MutableList<MultipartBody.Part> {
        val parts = mutableListOf<MultipartBody.Part>()
        for (item in list) {
            // Goes through the two-argument overload with key "files", so local files use "files"
            // but URL strings end up under "file".
            parts.add(getUploadPart(item, "files"))
        }
        return parts
    }

    /**
     * 网络地址直接作为表单值提交，本地路径作为文件上传
     */
    fun getUploadPart(imgPath: String): MultipartBody.Part {
        // Strings starting with http are sent as a plain text field holding the URL; anything else
        // is treated as a local file path.
        if (imgPath.startsWith("http") || imgPath.startsWith("https")) {
            return MultipartBody.Part.createFormData("fileList", imgPath)
        }
        val file = File(imgPath) // 生成实例

        // The file is read only when OkHttp writes the body, so a missing or unreadable path fails
        // during the call, not here.
        val requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file)

        //MultipartBody.Part用于携带文件名的封装
        return MultipartBody.Part.createFormData("fileList", file.getName(), requestBody)
    }

    /**
     * Same as getUploadPart(String) except that local files go under key "file"; URLs still use
     * "fileList".
     */
    fun getUploadPartSingle(imgPath: String): MultipartBody.Part {
        if (imgPath.startsWith("http") || imgPath.startsWith("https")) {
            return MultipartBody.Part.createFormData("fileList", imgPath)
        }
        val file = File(imgPath) // 生成实例

        val requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file)

        //MultipartBody.Part用于携带文件名的封装
        return MultipartBody.Part.createFormData("file", file.getName(), requestBody)
    }

    /**
     * Unlike the path overloads, the part is typed multipart/form-data and has no URL branch.
     */
    fun getUploadPart(file: File): MultipartBody.Part {
        val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)

        //MultipartBody.Part用于携带文件名的封装
        return MultipartBody.Part.createFormData("file", file.getName(), requestBody)
    }

    fun getFilesToMultipartBodyParts(files: List<String>): List<MultipartBody.Part> {
        val parts: MutableList<MultipartBody.Part> = ArrayList(files.size)
        for (item in files) {
            // Uses the single-argument overload, so every entry, URL or local file, is sent under
            // "fileList".
            parts.add(getUploadPart(item))
        }
        return parts
    }

    fun getUploadPart(imgPath: String, fileKey: String): MultipartBody.Part {
        if (imgPath.startsWith("http") || imgPath.startsWith("https")) {
            // URLs ignore fileKey and always use "file"; only local files use the caller's key.
            return MultipartBody.Part.createFormData("file", imgPath)
        }
        val file = File(imgPath) // 生成实例

        val requestBody =
            RequestBody.create(MediaType.parse("application/octet-stream"), file)

        //MultipartBody.Part用于携带文件名的封装
        return MultipartBody.Part.createFormData(fileKey, file.name, requestBody)
    }


    /**
     * A RequestBody parameter passes through Retrofit as-is, so the value is not run through the
     * Gson converter and gains no JSON quotes.
     */
    fun toRequestBody(value: String): RequestBody {
        return RequestBody.create(
            MediaType.parse("text/plain"),
            value
        )
    }


    fun toRequestBodyValue(value: String): MultipartBody.Part {
        // The field name is fixed to groupName; use the two-argument overload for any other key.
        return MultipartBody.Part.createFormData("groupName", value)
    }

    fun toRequestBodyValue(key: String, value: String): MultipartBody.Part {
        return MultipartBody.Part.createFormData(key, value)
    }

    fun convertRequestBody(map: Map<String, Any?>): RequestBody {
        // Unlike toRequestBody(Map), values may be any type, and serialization is left to
        // GsonUtil.
        val jsonString = GsonUtil.toJsonString(map)
        return RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            jsonString
        )
    }

    /**
     * 返回 RequestBody 对象
     * @param json json 数据
     * @return
     * 类型：application/json; charset=utf-8
     */
    fun convertRequestBody(json: String): RequestBody {
        // The string is sent verbatim with a JSON content type; it is not parsed or checked.
        return RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            json
        )
    }

    /**
     * 返回 RequestBody 对象
     * @param any 要转换为 json 的对象
     * 类型：application/json; charset=utf-8
     */
    fun convertRequestBody(any: Any): RequestBody {
        val jsonString = GsonUtil.toJsonString(any)
        return RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            jsonString
        )
    }

    /**
     * Network interceptor that picks FORCE_NETWORK or FORCE_CACHE for the request from current
     * connectivity, then rewrites the response's Cache-Control so OkHttp stores it: max-age=3600
     * when online, max-stale=86400 when offline.
     */
    private class CacheInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            var request = chain.request()
            //netWorkConnected：自定义网络判断
            request = if (NetworkUtils.isNetworkAvailable(NetManager.getInstance().appContext)) {
                request.newBuilder()
                    .cacheControl(CacheControl.FORCE_NETWORK) //有网络时只从网络获取
                    .build()
            } else {
                request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE) //无网络时只从缓存中读取
                    .build()
            }
            val proceed = chain.proceed(request)

            //netWorkConnected：自定义网络判断
            return if (NetworkUtils.isNetworkAvailable(NetManager.getInstance().appContext)) {
                proceed.newBuilder()
                    //有网络时 设置缓存过期时间为1小时
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, max-age=" + 3600)
                    .build()
            } else {
                //无网络时，设置缓存过期为 1 天
                proceed.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, only-if-cached, max-stale=$CACHE_STALE_SEC")
                    .build()
            }
        }
    }


    //设置 SSl

    /**
     * 重写HostnameVerifier
     */
    class CommonHostnameVerifier : HostnameVerifier {
        /**
         * Delegates to the platform's default HttpsURLConnection verifier, so hostnames are
         * checked exactly as that default checks them.
         */
        override fun verify(hostname: String, session: SSLSession): Boolean {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        }
    }
}
