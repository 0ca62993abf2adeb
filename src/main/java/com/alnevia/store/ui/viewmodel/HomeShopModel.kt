/*
 * Loads a shop's details, its product list and whether a good can be reviewed, each request going
 * through the shared HttpClient on the IO scheduler with its callback on the main thread. Each
 * method writes only its own LiveData field, so the three may run in any order or at the same
 * time. Errors post null. The review check differs from the other two in turning a null success
 * into an empty bean.
 */
package com.alnevia.store.ui.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.alnevia.store.base.BaseViewModel
import com.alnevia.store.bean.HomeProductDataBean
import com.alnevia.store.bean.HomeShopBean
import com.alnevia.store.bean.ShopIsReViewBean
import com.alnevia.store.net.HttpClient
import com.alnevia.store.net.retrofit.CallbackObserver

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HomeShopModel(application: Application) : BaseViewModel(application) {

    var shopInfoLiveData = MutableLiveData<HomeShopBean?>()
    var productListLiveData = MutableLiveData<HomeProductDataBean?>()

    var shopIsReViewLiveData = MutableLiveData<ShopIsReViewBean?>()

    //商家详情
    fun getShopInfo(shopId: String) {
        HttpClient.getInstance().getShopInfo(shopId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CallbackObserver<HomeShopBean?>() {
                override fun onHandleSuccess(result: HomeShopBean?) {
                    shopInfoLiveData.postValue(result)
                }

                override fun onHandleError(msg: String) {
                    shopInfoLiveData.postValue(null)
                }
            })
    }

    //商家产品列表信息
    fun getProductListInfo(shopId: String) {
        HttpClient.getInstance().getProductListInfo(shopId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CallbackObserver<HomeProductDataBean?>() {
                override fun onHandleSuccess(result: HomeProductDataBean?) {
                    productListLiveData.postValue(result)
                }

                override fun onHandleError(msg: String) {
                    productListLiveData.postValue(null)
                }
            })
    }

    //查看是否可以评论
    fun getShopIsReView(goodId: String) {
        HttpClient.getInstance().getShopIsReView(goodId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CallbackObserver<ShopIsReViewBean?>() {
                override fun onHandleSuccess(result: ShopIsReViewBean?) {
                    // A successful response without data is posted as a default-constructed
                    // ShopIsReViewBean, so for observers null means only that the request failed,
                    // and any non-null value means it succeeded, whatever its fields hold.
                    if (result == null) {
                        shopIsReViewLiveData.postValue(ShopIsReViewBean())
                    } else {
                        shopIsReViewLiveData.postValue(result)
                    }
                }

                override fun onHandleError(msg: String) {
                    shopIsReViewLiveData.postValue(null)
                }
            })
    }
}
