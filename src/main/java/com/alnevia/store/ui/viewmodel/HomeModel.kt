/*
 * Backs the home screen with three independent requests for paged index data, banners and
 * version-update info, each sent through the shared HttpClient with work on the IO scheduler and
 * callbacks on the main thread. Every request writes only its own LiveData field: the result on
 * success, null on error. Because postValue is asynchronous, repeated calls that finish before the
 * main thread runs deliver only the last posted value to observers.
 */
package com.alnevia.store.ui.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.alnevia.store.base.BaseViewModel
import com.alnevia.store.bean.BannerBean
import com.alnevia.store.bean.HomeBean
import com.alnevia.store.bean.HomeUpdateDataBean
import com.alnevia.store.net.HttpClient
import com.alnevia.store.net.retrofit.CallbackObserver

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HomeModel(application: Application) : BaseViewModel(application) {

    var homeIndexInfoLiveData = MutableLiveData<HomeBean.HomeDataBean?>()
    var bannerInfoLiveData = MutableLiveData<List<BannerBean>?>()
    var updateVersionInfoLiveData = MutableLiveData<List<HomeUpdateDataBean?>?>()

    /**
     * lng and lat have no defaults and follow defaulted parameters, so callers that skip page,
     * pageSize or type must name them; for example getHomeIndexInfo(lng = a, lat = b) requests
     * page 1 with 10 items, type 1 and empty keywords.
     */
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

    fun getBannerInfo() {
        HttpClient.getInstance().getBannerInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CallbackObserver<List<BannerBean>?>() {
                override fun onHandleSuccess(result: List<BannerBean>?) {
                    bannerInfoLiveData.postValue(result)
                }

                override fun onHandleError(msg: String) {
                    bannerInfoLiveData.postValue(null)
                }
            })
    }

    fun getUpdateVersion() {
        HttpClient.getInstance().getUpdateVersion()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CallbackObserver<List<HomeUpdateDataBean?>?>(false) {
                override fun onHandleSuccess(result: List<HomeUpdateDataBean?>?) {
                    updateVersionInfoLiveData.postValue(result)
                }

                override fun onHandleError(msg: String) {
                    updateVersionInfoLiveData.postValue(null)
                }
            })
    }
}
