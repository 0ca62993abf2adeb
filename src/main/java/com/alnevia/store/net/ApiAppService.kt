/*
 * Declares the app's HTTP endpoints for Retrofit, which builds the implementation at runtime from
 * the method annotations. Every method returns an RxJava Observable wrapping an HttpResult, and
 * with the usual RxJava call adapter nothing is sent until the Observable is subscribed, each
 * subscription sending a fresh request. Form-encoded POSTs take a caller-built MutableMap that
 * @FieldMap sends field by field, and Retrofit rejects a null key or value there with
 * IllegalArgumentException. GET methods put their values in the query or the path instead, and
 * uploadImage sends a single multipart part.
 */
package com.alnevia.store.net

import com.alnevia.store.bean.AdData
import com.alnevia.store.bean.AnchorAuthStateBean
import com.alnevia.store.bean.BannerBean
import com.alnevia.store.bean.HomeBean
import com.alnevia.store.bean.HomeLocationDataBean
import com.alnevia.store.bean.HomeProductDataBean
import com.alnevia.store.bean.HomeSearchBean
import com.alnevia.store.bean.HomeShopBean
import com.alnevia.store.bean.HomeUpdateDataBean
import com.alnevia.store.bean.LoginBean
import com.alnevia.store.bean.ResetPwdBean
import com.alnevia.store.bean.SimpleResult
import com.alnevia.store.bean.UploadBean
import com.alnevia.store.bean.UserBean
import com.alnevia.store.net.api.HttpResult
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths differ in how they resolve: a relative one such as app/auth/appLogin goes under the base
 * URL's path, while one starting with a slash, such as /app/index/city/list, replaces that path
 * and resolves from the host root. getHomeIndexInfo is overloaded by its parameters: the GET form,
 * called from Kotlin with only lng and lat, sends page=1, limit=10, type=1 and an empty keywords
 * value, while the POST form takes a field map. getProductListInfo puts shopId into {id}, which
 * Retrofit URL-encodes as a path segment.
 */
interface ApiAppService {

    /**
     * 广告信息
     */
    @FormUrlEncoded
    @POST("app/ad/getAd")
    fun getAdInfo(@FieldMap map: MutableMap<String, String>): Observable<HttpResult<AdData>>

    /**
     * Banner信息
     */
    @POST("app/index/bannerIndex")
    fun getBannerInfo(): Observable<HttpResult<List<BannerBean>>>

    /**
     *   城市列表
     */
    @GET("/app/index/city/list")
    fun getCityList(): Observable<HttpResult<HomeLocationDataBean>>

    /**
     * 首页商家信息列表
     */
    @GET("app/shop/list")
    fun getHomeIndexInfo(
        @Query("lng") lng: String, @Query("lat") lat: String,
        @Query("page") page: String = "1", @Query("limit") limit: String = "10",
        @Query("type") type: String = "1", @Query("keywords") keywords: String = ""
    ): Observable<HttpResult<HomeBean.HomeDataBean>>

    /**
     * 首页信息列表
     */
    @FormUrlEncoded
    @POST("front/goods/indexSpecialList")
    fun getHomeIndexInfo(@FieldMap map: MutableMap<String, String>): Observable<HttpResult<MutableList<HomeBean>>>

    /**
     * 商家商品列表
     */
    @GET("/app/product/list/{id}")
    fun getProductListInfo(@Path("id") shopId: String): Observable<HttpResult<HomeProductDataBean>>

    /**
     * 搜索下方热门搜索信息
     */
    @GET("/app/shop/hotSearch")
    fun getSearchShopHotInfo(): Observable<HttpResult<List<HomeSearchBean>>>

    /**
     * 商家详情信息
     */
    @GET("/app/shop/detail/{id}")
    fun getShopInfo(@Path("id") shopId: String): Observable<HttpResult<HomeShopBean>>

    /**
     * 首页检查更新和版本信息
     */
    @POST("/app/index/updVersion")
    fun getUpdateVersion(): Observable<HttpResult<List<HomeUpdateDataBean>>>

    /**
     * 获取用户信息
     */
    @FormUrlEncoded
    @POST("app/auth/getUserinfoV2")
    fun getUserInfo(@FieldMap map: MutableMap<String, String>): Observable<HttpResult<UserBean>>


    /**
     * 查看是否实名认证
     */
    @FormUrlEncoded
    @POST("app/UserCertify/hasCertify")
    fun hasCertify(@FieldMap map: MutableMap<String, String>): Observable<HttpResult<AnchorAuthStateBean>>

    /**
     * 用户登录密码模式
     */
    @FormUrlEncoded
    @POST("app/auth/appLogin")
    fun loginByPassword(@FieldMap map: MutableMap<String, String>): Observable<HttpResult<LoginBean>>

    /**
     * 用户登录验证码模式
     */
    @FormUrlEncoded
    @POST("app/auth/mobileCodeLogin")
    fun loginByMobile(@FieldMap map: MutableMap<String, String>): Observable<HttpResult<LoginBean>>

    /**
     *app用户退出
     */
    @FormUrlEncoded
    @POST("front/login/loginOut")
    fun loginOut(@FieldMap map: MutableMap<String, String>): Observable<HttpResult<List<SimpleResult>>>

    /**
     * 重置登录密码
     */
    @FormUrlEncoded
    @POST("app/auth/resetPwd")
    fun resetPassword(@FieldMap map: MutableMap<String, String>): Observable<HttpResult<ResetPwdBean>>

    /**
     *  发送手机验证码
     */
    @FormUrlEncoded
    @POST("app/auth/sendMobileCode")
    fun sendPhoneCode(@FieldMap map: MutableMap<String, String>): Observable<HttpResult<SimpleResult>>

    /**
     * 提交实名认证信息
     */
    @FormUrlEncoded
    @POST("app/certification/auth")
    fun submitCertifyInfo(@FieldMap map: MutableMap<String, String>): Observable<HttpResult<List<SimpleResult>>>

    /**
     * app留言反馈
     */
    @FormUrlEncoded
    @POST("app/auth/feedBack")
    fun submitOpinion(@FieldMap map: MutableMap<String, String>): Observable<HttpResult<List<SimpleResult>>>

    /**
     * app账号注销
     */
    @FormUrlEncoded
    @POST("app/auth/cancellationUser")
    fun unRegister(@FieldMap map: MutableMap<String, String>): Observable<HttpResult<List<SimpleResult>>>

    /**
     * 更新用户信息
     */
    @FormUrlEncoded
    @POST("app/users/settings/modifyUserinfo")
    fun updateUserInfo(@FieldMap map: MutableMap<String, String>): Observable<HttpResult<Int>>

    /**
     * 图片上传
     */
    @Multipart
    @POST("uploadImageNew")
    fun uploadImage(@Part file: MultipartBody.Part): Observable<HttpResult<UploadBean>>

    /**
     * 顶象token
     */
    @FormUrlEncoded
    @POST("app/auth/dingXiangToken")
    fun dingXiangToken(@FieldMap map: MutableMap<String, String>): Observable<HttpResult<SimpleResult>>
}
