/*
 * Supplies the shop-search screen with hot search entries and keyword results from the network,
 * and with the search history kept in local MmKv storage. Network calls run on the IO scheduler
 * and post to their LiveData on the main thread, with null on error. The history is read and
 * parsed synchronously on whatever thread calls getSearchShopHistory, then posted to
 * shopHistoryLiveData.
 */
package com.alnevia.store.ui.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.alnevia.store.base.BaseViewModel
import com.alnevia.store.bean.HomeBean
import com.alnevia.store.bean.HomeSearchBean
import com.alnevia.store.bean.HomeSearchHistoryBean
import com.alnevia.store.net.HttpClient
import com.alnevia.store.net.retrofit.CallbackObserver
import com.alnevia.store.utils.MmKvUtils
import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HomeSearchShopModel(application: Application) : BaseViewModel(application) {

    companion object {
        /**
         * 商家搜索记录
         */
        const val KEY_SHOP_SEARCH_HISTORY = "key_shop_search_history"
    }

    var shopInfoLiveData = MutableLiveData<List<HomeSearchBean>?>()
    var homeIndexInfoLiveData = MutableLiveData<HomeBean.HomeDataBean?>()
    var shopHistoryLiveData = MutableLiveData<HomeSearchHistoryBean?>()

    fun getSearchShopHotInfo() {
        HttpClient.getInstance().getSearchShopHotInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CallbackObserver<List<HomeSearchBean>?>() {
                override fun onHandleSuccess(result: List<HomeSearchBean>?) {
                    shopInfoLiveData.postValue(result)
                }

                override fun onHandleError(msg: String) {
                    shopInfoLiveData.postValue(null)
                }
            })
    }

    //获取商家搜索历史
    fun getSearchShopHistory() {
        // Gson throws JsonSyntaxException when the stored text is not valid JSON for
        // HomeSearchHistoryBean; nothing here catches it, so it reaches the caller and nothing is
        // posted.
        val saveResult = Gson().fromJson(
            MmKvUtils.getString(KEY_SHOP_SEARCH_HISTORY, ""),
            HomeSearchHistoryBean::class.java
        )
        Log.e("devtag", ">>>>>>>>>>>>>>>> saveResult = $saveResult")
        shopHistoryLiveData.postValue(saveResult)
    }

    //通过搜索获取列表信息
    fun getHomeIndexInfo(
        page: Int = 1,
        pageSize: Int = 10,
        type: Int = 1,
        lng: String,
        lat: String,
        keywords: String = ""
    ) {
        HttpClient.getInstance().getHomeIndexInfo(page, pageSize, type, lng, lat, keywords)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CallbackObserver<HomeBean.HomeDataBean?>() {
                override fun onHandleSuccess(result: HomeBean.HomeDataBean?) {
                    homeIndexInfoLiveData.postValue(result)
                }

                override fun onHandleError(msg: String) {
                    homeIndexInfoLiveData.postValue(null)
                }
            })
    }
}
