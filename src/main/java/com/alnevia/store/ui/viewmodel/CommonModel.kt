/*
 * Requests a phone verification code, submits a device token and fetches ad data, each through the
 * shared HttpClient instance, and publishes every outcome into its own LiveData field. Each call
 * runs the request on the RxJava IO scheduler, delivers the callback on the Android main thread,
 * and posts the result on success or null on error. Observers therefore see null for a failed
 * request and for a successful one with no data alike. The three calls share no state and may run
 * in any order.
 */
package com.alnevia.store.ui.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.alnevia.store.base.BaseViewModel
import com.alnevia.store.bean.AdData
import com.alnevia.store.bean.SimpleResult
import com.alnevia.store.net.HttpClient
import com.alnevia.store.net.retrofit.CallbackObserver

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CommonModel(application: Application) : BaseViewModel(application) {

    /**
     * Observers attach to the instance held in each field, so assigning a new MutableLiveData to
     * one of these vars leaves existing observers on the old one.
     */
    var sendPhoneCodeLiveData = MutableLiveData<SimpleResult?>()
    var dingXiangTokenLiveData = MutableLiveData<SimpleResult?>()
    var adDataLiveData = MutableLiveData<AdData?>()


    //发送手机验证码
    fun sendPhoneCode(mobile: String, token: String) {
        HttpClient.getInstance().sendPhoneCode(mobile, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CallbackObserver<SimpleResult>() {
                override fun onHandleSuccess(simpleResult: SimpleResult?) {
                    sendPhoneCodeLiveData.postValue(simpleResult)
                }

                override fun onHandleError(msg: String) {
                    sendPhoneCodeLiveData.postValue(null)
                }
            })
    }

    //设备标识
    fun dingXiangToken(token: String) {
        HttpClient.getInstance().dingXiangToken(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CallbackObserver<SimpleResult>() {
                override fun onHandleSuccess(result: SimpleResult?) {
                    dingXiangTokenLiveData.postValue(result)
                }

                override fun onHandleError(msg: String) {
                    dingXiangTokenLiveData.postValue(null)
                }
            })
    }

    //获取广告信息
    fun getAdInfo() {
        HttpClient.getInstance().getAdInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CallbackObserver<AdData>(false) {
                    override fun onHandleSuccess(data: AdData?) {
                        adDataLiveData.postValue(data)
                    }

                    override fun onHandleError(msg: String) {
                        adDataLiveData.postValue(null)
                    }
                })
    }
}
