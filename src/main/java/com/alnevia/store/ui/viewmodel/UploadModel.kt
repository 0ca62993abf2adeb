/*
 * Uploads one image file, given by its path, and reports the outcome through uploadImageLiveData.
 * The HttpClient request runs on the io scheduler, and its callbacks run on the main thread. The
 * observer posts the parsed UploadBean on success, or null on failure.
 */
package com.alnevia.store.ui.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.alnevia.store.base.BaseViewModel
import com.alnevia.store.bean.UploadBean
import com.alnevia.store.net.HttpClient
import com.alnevia.store.net.retrofit.CallbackObserver

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UploadModel(application: Application) : BaseViewModel(application) {

    var uploadImageLiveData: MutableLiveData<UploadBean> = MutableLiveData()

    fun uploadImage(imagePath: String) {
        HttpClient.getInstance().uploadImage(imagePath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CallbackObserver<UploadBean>() {
                    override fun onHandleSuccess(result: UploadBean) {
                        uploadImageLiveData.postValue(result)
                    }

                    override fun onHandleError(msg: String) {
                        // Null means the upload failed; the error text in msg is not forwarded to
                        // observers.
                        uploadImageLiveData.postValue(null)
                    }
                })
    }
}
