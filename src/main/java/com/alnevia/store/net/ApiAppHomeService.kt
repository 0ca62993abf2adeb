package com.alnevia.store.net

import com.alnevia.store.bean.AdData
import com.alnevia.store.bean.BannerBean
import com.alnevia.store.bean.CheckUserBean
import com.alnevia.store.bean.HomeBean
import com.alnevia.store.bean.HomeLocationDataBean
import com.alnevia.store.bean.HomeProductDataBean
import com.alnevia.store.bean.HomeSearchBean
import com.alnevia.store.bean.HomeShopBean
import com.alnevia.store.bean.HomeUpdateDataBean
import com.alnevia.store.bean.ShopIsReViewBean
import com.alnevia.store.net.api.HttpResult
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 描述: 首页接口
 */
interface ApiAppHomeService {

    /**
     * 广告信息
     */
    @FormUrlEncoded
    @POST("app/index/startimg")
    fun getAdInfo(@FieldMap map: MutableMap<String, String>): Observable<HttpResult<AdData>>

    /**
     * Banner信息
     */
    @POST("app/index/bannerIndex")
    fun getBannerInfo(): Observable<HttpResult<List<BannerBean>>>

    /**
     * 校验用户状态
     */
    @FormUrlEncoded
    @POST("/api/unipay/checkUser")
    fun getCheckUser(@FieldMap map: MutableMap<String, String>): Observable<HttpResult<CheckUserBean>>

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
    @GET("/app/product/list/{mchId}")
    fun getProductListInfo(@Path("mchId") shopId: String): Observable<HttpResult<HomeProductDataBean>>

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
     *  商品审核信息
     */
    @GET("/app/product/list/{mchId}")
    fun getShopIsReView(@Path("mchId") goodId: String): Observable<HttpResult<ShopIsReViewBean>>

    /**
     * 首页检查更新和版本信息
     */
    @POST("/app/index/updVersion")
    fun getUpdateVersion(): Observable<HttpResult<List<HomeUpdateDataBean>>>

}
