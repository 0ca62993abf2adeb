/*
 * Wraps two Retrofit service interfaces behind one shared object: ApiAppService on API_ROOT and
 * ApiAppHomeService on API_ROOT_HOME, each created by its own BaseHttpClient. Most calls take the
 * main client's baseMap, put their own fields in it and hand it to a service method. Each service
 * method returns an RxJava Observable of HttpResult. The home feed, banner, shop and product calls
 * pass plain arguments instead of a map. The auth token is stored on BaseHttpClient itself through
 * setToken, and callers reach everything through the lazily created instance from getInstance.
 */
package com.alnevia.store.net

import android.util.ArrayMap
import com.alnevia.store.bean.AdData
import com.alnevia.store.bean.AnchorAuthStateBean
import com.alnevia.store.bean.BannerBean
import com.alnevia.store.bean.CheckUserBean
import com.alnevia.store.bean.HomeBean
import com.alnevia.store.bean.HomeLocationDataBean
import com.alnevia.store.bean.HomeProductDataBean
import com.alnevia.store.bean.HomeSearchBean
import com.alnevia.store.bean.HomeShopBean
import com.alnevia.store.bean.HomeUpdateDataBean
import com.alnevia.store.bean.LoginBean
import com.alnevia.store.bean.ResetPwdBean
import com.alnevia.store.bean.ShopIsReViewBean
import com.alnevia.store.bean.SimpleResult
import com.alnevia.store.bean.UploadBean
import com.alnevia.store.bean.UserBean
import com.alnevia.store.net.api.HttpResult
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.Retrofit

/**
 * 所有网络请求统一入口。
 */
class HttpClient {

    /**
     * Both roots are read from JVM system properties once, when the instance is built, and fall
     * back to the literal defaults. They sit above init because property initializers and init run
     * in textual order, and init reads them through the builder helpers.
     */
    val API_ROOT: String = System.getProperty("store.api.root", "https://open.shop-api.example/")
    val API_ROOT_HOME: String = System.getProperty("store.api.root.home", "https://home.shop-api.example/")

    private var baseHttpClient: BaseHttpClient<ApiAppService>
    private var baseHomeHttpClient: BaseHttpClient<ApiAppHomeService>
    private var apiAppService: ApiAppService
    private var apiAppHomeService: ApiAppHomeService

    init {

        //注意：必须先初始化httpClient再去获取Retrofit实例
        baseHttpClient = BaseHttpClient()
        baseHomeHttpClient = BaseHttpClient()

        // The helper called here reads baseHttpClient, and the home helper reads
        // baseHomeHttpClient, which is the reason both assignments above must run first.
        this.apiAppService = baseHttpClient.createApi(ApiAppService::class.java, createRetrofitBuilder())
        this.apiAppHomeService = baseHomeHttpClient.createApi(ApiAppHomeService::class.java, createHomeRetrofitBuilder())
    }

    private fun createRetrofitBuilder(): Retrofit.Builder {
        // Each builder comes from the BaseHttpClient that then creates the matching service, so
        // the two paths differ in client instance and base URL.
        return baseHttpClient.getRetrofitBuilder().baseUrl(API_ROOT)
    }

    private fun createHomeRetrofitBuilder(): Retrofit.Builder {
        return baseHomeHttpClient.getRetrofitBuilder().baseUrl(API_ROOT_HOME)
    }

    //创建解析RequestBody
    fun parseRequestBody(json: String): RequestBody {
        // All three overloads convert with the main baseHttpClient; the home client is never used
        // to build bodies here.
        return baseHttpClient.convertRequestBody(json)
    }

    fun parseRequestBody(map: Map<String, String>): RequestBody {
        return baseHttpClient.convertRequestBody(map)
    }

    fun parseRequestBody(any: Any): RequestBody {
        return baseHttpClient.convertRequestBody(any)
    }

    fun setToken(token: String) {
        // Written to BaseHttpClient at class level rather than to either instance, so one call
        // replaces the token seen through both clients.
        BaseHttpClient.token = token
    }

    /**
     * 获取广告
     */
    fun getAdInfo(): Observable<HttpResult<AdData>> {
            // The base map comes from the main client even though the request goes to the home
            // service.
            val map = baseHttpClient.baseMap
            return apiAppHomeService.getAdInfo(getReqMap(map))
        }

    /**
     * 获取手机验证码
     */
    fun sendPhoneCode(mobile: String, token: String): Observable<HttpResult<SimpleResult>> {
        // Shared pattern of the map-based calls: start from baseMap, put the request fields, then
        // pass the map through getReqMap, which hands back the same map.
        val map = baseHttpClient.baseMap
        map.put("mobile", mobile)
        map.put("token", token)
        return apiAppService.sendPhoneCode(getReqMap(map))
    }

    /**
     * 手机验证码登录
     */
    fun loginByMobile(mobile: String, verifyCode: String): Observable<HttpResult<LoginBean>> {
        val map = baseHttpClient.baseMap
        map.put("mobile", mobile)
        map.put("verifyCode", verifyCode)
        return apiAppService.loginByMobile(getReqMap(map))
    }

    /**
     * 密码登录
     */
    fun loginByPassword(mobile: String, password: String): Observable<HttpResult<LoginBean>> {
        val map = baseHttpClient.baseMap
        map.put("mobile", mobile)
        map.put("password", password)
        return apiAppService.loginByPassword(getReqMap(map))
    }

    /**
     * 重置密码
     */
    fun resetPassword(mobile: String, verifyCode: String, password: String): Observable<HttpResult<ResetPwdBean>> {
        val map = baseHttpClient.baseMap
        map.put("mobile", mobile)
        map.put("verifyCode", verifyCode)
        map.put("password", password)
        // Passes the map without getReqMap; as shown that gives the same result, because getReqMap
        // returns its argument untouched.
        return apiAppService.resetPassword(map)
    }

    /**
     * 注销
     */
    fun unRegister(mid: String? = ""): Observable<HttpResult<List<SimpleResult>>> {
        val map = baseHttpClient.baseMap
        // A null mid is sent as an empty value, like the default when the argument is omitted.
        map.put("mid", mid ?: "")
        return apiAppService.unRegister(getReqMap(map))
    }

    /**
     * 退出
     */
    fun loginOut(mid: String): Observable<HttpResult<List<SimpleResult>>> {
        val map = baseHttpClient.baseMap
        map.put("mid", mid)
        return apiAppService.loginOut(getReqMap(map))
    }

    /**
     * 获取个人用户信息
     */
    fun getUserInfo(mid: String? = "", visitors_mid: String? = ""): Observable<HttpResult<UserBean>> {
        val map = baseHttpClient.baseMap
        // A null id is sent as an empty value, for mid and visitors_mid alike.
        map.put("mid", mid ?: "")
        map.put("visitors_mid", visitors_mid ?: "")
        return apiAppService.getUserInfo(getReqMap(map))
    }

    /**
     * 意见反馈
     */
    fun submitOpinion(mid: String?, mobile: String?, content: String?): Observable<HttpResult<List<SimpleResult>>> {
        val map = baseHttpClient.baseMap
        // Any null argument here is sent as an empty value.
        map.put("mid", mid ?: "")
        map.put("mobile", mobile ?: "")
        map.put("content", content ?: "")
        return apiAppService.submitOpinion(getReqMap(map))
    }

    /**
     * 修改个人用户信息
     */
    fun updateUserInfo(map: ArrayMap<String, String>): Observable<HttpResult<Int>> {
        // No baseMap fields are added here: the caller's map is sent as given, so it must already
        // hold every field the server expects.
        return apiAppService.updateUserInfo(getReqMap(map))
    }

    /**
     * 获取主播认证状态
     */
    fun hasCertify(mid: String?): Observable<HttpResult<AnchorAuthStateBean>> {
        val map = baseHttpClient.baseMap
        map.put("mid", mid ?: "")
        return apiAppService.hasCertify(getReqMap(map))
    }

    //上传单张图片
    fun uploadImage(imagePath: String): Observable<HttpResult<UploadBean>> {
        // The main client turns the path into a single multipart part; no baseMap fields go with
        // the upload.
        return apiAppService.uploadImage(baseHttpClient.getUploadPartSingle(imagePath))
    }

    /**
     * 提交 token
     */
    fun dingXiangToken(token: String): Observable<HttpResult<SimpleResult>> {
        val map = baseHttpClient.baseMap
        map.put("token", token)
        return apiAppService.dingXiangToken(getReqMap(map))
    }

    /**
     * 提交认证信息
     */
    fun submitCertifyInfo(mid: String?, name: String, cardid: String, idcar_front: String, idcar_back: String, verifyCode: String,
                          mobile: String): Observable<HttpResult<List<SimpleResult>>> {
        val map = baseHttpClient.baseMap
        map.put("mid", mid ?: "")
        map.put("name", name)
        map.put("cardid", cardid)
        map.put("idcar_front", idcar_front)
        map.put("idcar_back", idcar_back)
        map.put("verifyCode", verifyCode)
        map.put("mobile", mobile)
        // from is fixed at "0" for this call.
        map.put("from", "0")
        return apiAppService.submitCertifyInfo(map)
    }


    /**
     * 首页接口
     */
    fun getHomeIndexInfo(page: Int = 1,
                         pageSize: Int = 10,
                         type: Int = 1,
                         lng: String,
                         lat: String,
                         keywords: String = ""): Observable<HttpResult<HomeBean.HomeDataBean>> {

        // The defaults ask for page 1 of 10 items, type 1, no keywords. For example,
        // getHomeIndexInfo(lng = "116.4", lat = "39.9") sends "116.4", "39.9", "1", "10", "1", "".
        // The numbers are turned into strings, and lng and lat go first in the service call,
        // whatever their place in this signature.
        return apiAppHomeService.getHomeIndexInfo(lng, lat, page.toString(), pageSize.toString(), type.toString(),
                keywords)
    }

    fun getBannerInfo(): Observable<HttpResult<List<BannerBean>>> {

        return apiAppHomeService.getBannerInfo()
    }

    fun getShopInfo(shopId: String): Observable<HttpResult<HomeShopBean>> {

        return apiAppHomeService.getShopInfo(shopId)
    }

    fun getProductListInfo(shopId: String): Observable<HttpResult<HomeProductDataBean>> {

        return apiAppHomeService.getProductListInfo(shopId)
    }

    fun getShopIsReView(goodId: String): Observable<HttpResult<ShopIsReViewBean>> {

        return apiAppHomeService.getShopIsReView(goodId)
    }

    fun getSearchShopHotInfo(): Observable<HttpResult<List<HomeSearchBean>>> {

        return apiAppHomeService.getSearchShopHotInfo()
    }

    fun getCityList(): Observable<HttpResult<HomeLocationDataBean>> {

        return apiAppHomeService.getCityList()
    }

    fun getUpdateVersion(): Observable<HttpResult<List<HomeUpdateDataBean>>> {

        return apiAppHomeService.getUpdateVersion()
    }

    fun checkUserInfo(phone: String): Observable<HttpResult<CheckUserBean>> {

        val map = baseHttpClient.baseMap
        map.put("phone", phone)
        // eq_type is fixed to "android", and the map goes straight to the home service without
        // getReqMap.
        map.put("eq_type", "android")
        return apiAppHomeService.getCheckUser(map)
    }


    /**
     * 获取请求Map
     */
    fun getReqMap(map: ArrayMap<String, String>): ArrayMap<String, String> {
        // Identity step: the same map object comes back unchanged, so fields reach the service
        // exactly as they were put.
        return map
    }


    companion object {

        //私有静态域
        @Volatile
        private var INSTANCE: HttpClient? = null

        //公共静态方法
        @JvmStatic
        fun getInstance(): HttpClient {
                // Double-checked locking. The unlocked check skips synchronization once an
                // instance exists, and @Volatile makes the assignment visible to other threads.
                // The second check stops two threads that both saw null from each building a
                // client.
                if (INSTANCE == null) {
                    synchronized(HttpClient::class.java) {
                        if (INSTANCE == null) {
                            INSTANCE = HttpClient()
                        }
                    }
                }
                // Non-null at this point because the block above assigns INSTANCE whenever it is
                // null, and no code shown resets it.
                return INSTANCE!!
        }
    }
}
