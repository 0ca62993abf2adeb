/*
 * Loads the city list through the shared HttpClient on the IO scheduler and hands the outcome to
 * cityListLiveData on the main thread: the parsed HomeLocationDataBean on success, null on error,
 * so a null value does not tell a failure apart from an empty successful response.
 */
package com.alnevia.store.ui.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.alnevia.store.base.BaseViewModel
import com.alnevia.store.bean.HomeLocationDataBean
import com.alnevia.store.net.HttpClient
import com.alnevia.store.net.retrofit.CallbackObserver

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HomeLocationModel(application: Application) : BaseViewModel(application) {

    var cityListLiveData = MutableLiveData<HomeLocationDataBean?>()

    fun getCityList() {
        HttpClient.getInstance().getCityList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CallbackObserver<HomeLocationDataBean>() {
                override fun onHandleSuccess(result: HomeLocationDataBean?) {
                    cityListLiveData.postValue(result)
                }

                override fun onHandleError(msg: String) {
                    cityListLiveData.postValue(null)
                }
            })
    }
}
