/*
 * Runs the store app's account requests and hands each outcome to the UI through LiveData fields
 * instead of return values. Each public method takes a request from the HttpClient singleton,
 * subscribes to it on the RxJava io scheduler and switches delivery to the Android main thread. A
 * CallbackObserver subclass then posts the parsed result to the one LiveData paired with that
 * method, or posts null when the request fails. UI code therefore observes a field before calling
 * its method, and treats null as failure. The methods share no state besides these fields, so they
 * can be called in any order.
 */
package com.alnevia.store.ui.viewmodel

import android.app.Application
import android.util.ArrayMap

import androidx.lifecycle.MutableLiveData

import com.alnevia.store.base.BaseViewModel
import com.alnevia.store.bean.AnchorAuthStateBean
import com.alnevia.store.bean.CheckUserBean
import com.alnevia.store.bean.LoginBean
import com.alnevia.store.bean.ResetPwdBean
import com.alnevia.store.bean.SimpleResult
import com.alnevia.store.bean.UserBean
import com.alnevia.store.net.HttpClient
import com.alnevia.store.net.retrofit.CallbackObserver

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoginModel(application: Application) : BaseViewModel(application) {

    /**
     * Each field is written only by its paired method below; because the fields are var, an
     * observer attached to an instance that is later replaced by reassignment stops receiving
     * results.
     */
    var loginByMobileLiveData: MutableLiveData<LoginBean> = MutableLiveData()//验证码登录
    var loginByPasswordLiveData: MutableLiveData<LoginBean> = MutableLiveData()//密码登录
    var loginOutLiveData: MutableLiveData<List<SimpleResult>> = MutableLiveData()//登出
    var userInfoLiveData: MutableLiveData<UserBean> = MutableLiveData()//个人信息
    var unRegisterLiveData: MutableLiveData<List<SimpleResult>> = MutableLiveData()//注销
    var submitOpinionLiveData: MutableLiveData<List<SimpleResult>> = MutableLiveData()//意见反馈
    var updateUserInfoLiveData: MutableLiveData<Int> = MutableLiveData()//更新个人信息
    var resetPasswordLiveData: MutableLiveData<ResetPwdBean> = MutableLiveData()//重置密码
    var submitCertifyLiveData: MutableLiveData<List<SimpleResult>> = MutableLiveData()//提交认证信息
    var hasCertifyLiveData: MutableLiveData<AnchorAuthStateBean> = MutableLiveData()//是否已认证
    var checkUserLiveData: MutableLiveData<CheckUserBean> =
            MutableLiveData()//校验手机号


    /**
     * 验证码登录
     */
    fun loginByMobile(mobile: String, code: String) {
        // Subscribing starts the request at once. subscribeOn(io) keeps the network work off the
        // caller's thread, and observeOn(mainThread) makes both callbacks below run on the main
        // thread.
        HttpClient.getInstance().loginByMobile(mobile, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CallbackObserver<LoginBean>() {
                    override fun onHandleSuccess(result: LoginBean) {
                        // postValue queues delivery to the main thread; if two results are posted
                        // before that runs, observers receive only the later one.
                        loginByMobileLiveData.postValue(result)
                    }

                    override fun onHandleError(msg: String) {
                        // Null is the only failure signal: the text in msg is not forwarded, so
                        // observers see the same value for every kind of error.
                        loginByMobileLiveData.postValue(null)
                    }
                })
    }

    /**
     * 密码登录
     */
    fun loginByPassword(mobile: String, password: String) {
        // Uses the same pipeline as loginByMobile but writes to its own field, so the code login
        // and the password login can be observed separately.
        HttpClient.getInstance().loginByPassword(mobile, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CallbackObserver<LoginBean>() {
                    override fun onHandleSuccess(result: LoginBean) {
                        loginByPasswordLiveData.postValue(result)
                    }

                    override fun onHandleError(msg: String) {
                        loginByPasswordLiveData.postValue(null)
                    }
                })
    }

    /**
     * 登出
     */
    fun loginOut(mid: String) {
        HttpClient.getInstance().loginOut(mid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CallbackObserver<List<SimpleResult>>() {
                    // The whole list from the server is posted unchanged; an empty list still
                    // counts as success and is not turned into null.
                    override fun onHandleSuccess(simpleResult: List<SimpleResult>) {
                        loginOutLiveData.postValue(simpleResult)
                    }

                    override fun onHandleError(msg: String) {
                        loginOutLiveData.postValue(null)
                    }
                })
    }

    /**
     * 个人信息
     */
    fun getUserInfo(mid: String? = "", visitors_mid: String? = "") {
        // Omitted arguments become empty strings, while an explicit null is passed to HttpClient
        // as null, so the two cases can reach the server differently.
        HttpClient.getInstance().getUserInfo(mid, visitors_mid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CallbackObserver<UserBean>() {
                    override fun onHandleSuccess(result: UserBean) {
                        userInfoLiveData.postValue(result)
                    }

                    override fun onHandleError(msg: String) {
                        userInfoLiveData.postValue(null)
                    }
                })
    }

    /**
     * 注销
     */
    fun unRegister(mid: String? = "") {
        // mid defaults to an empty string when the caller omits it, and is forwarded unchanged.
        HttpClient.getInstance().unRegister(mid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CallbackObserver<List<SimpleResult>>() {
                    override fun onHandleSuccess(result: List<SimpleResult>) {
                        unRegisterLiveData.postValue(result)
                    }

                    override fun onHandleError(msg: String) {
                        unRegisterLiveData.postValue(null)
                    }
                })
    }

    /**
     * 意见反馈
     */
    fun submitOpinion(mid: String?, mobile: String?, content: String?) {
        HttpClient.getInstance().submitOpinion(mid, mobile, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CallbackObserver<List<SimpleResult>>() {
                    override fun onHandleSuccess(result: List<SimpleResult>) {
                        submitOpinionLiveData.postValue(result)
                    }

                    override fun onHandleError(msg: String) {
                        submitOpinionLiveData.postValue(null)
                    }
                })
    }

    /**
     * 修改用户信息
     */
    fun updateUserInfo(mid: String?, nickname: String) {
        // The fields are sent as a map of form values rather than as separate parameters.
        val map = ArrayMap<String, String>()
        // toString on a nullable String turns null into the text "null"; for example,
        // updateUserInfo(null, "abc") sends mid as "null" and nickname as "abc".
        map["mid"] = mid.toString()
        map["nickname"] = nickname
        HttpClient.getInstance().updateUserInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CallbackObserver<Int>() {
                    // The Int from the response is posted as is, so observers read success from a
                    // non-null value and failure from null.
                    override fun onHandleSuccess(result: Int) {
                        updateUserInfoLiveData.postValue(result)
                    }

                    override fun onHandleError(msg: String) {
                        updateUserInfoLiveData.postValue(null)
                    }
                })
    }

    /**
     * 重置密码
     */
    fun resetPassword(mobile: String, verifyCode: String, password: String) {
        // The mobile number, verification code and new password go out in a single request, and
        // the ResetPwdBean from the response is the only result observers receive.
        HttpClient.getInstance().resetPassword(mobile, verifyCode, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CallbackObserver<ResetPwdBean>() {
                    override fun onHandleSuccess(result: ResetPwdBean) {
                        resetPasswordLiveData.postValue(result)
                    }

                    override fun onHandleError(msg: String) {
                        resetPasswordLiveData.postValue(null)
                    }
                })
    }

    /**
     * 提交认证信息
     */
    fun submitCertifyInfo(mid: String?, name: String, cardid: String, idcar_front: String,
                          idcar_back: String, verifyCode: String, mobile: String) {
        // All seven identity fields go out in one request. This method, hasCertify and
        // checkUserInfo pass false to the CallbackObserver constructor, while the other methods
        // use its default.
        HttpClient.getInstance().submitCertifyInfo(mid, name, cardid, idcar_front,
                idcar_back, verifyCode, mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CallbackObserver<List<SimpleResult>>(false) {
                    override fun onHandleSuccess(result: List<SimpleResult>) {
                        submitCertifyLiveData.postValue(result)
                    }

                    override fun onHandleError(msg: String) {
                        submitCertifyLiveData.postValue(null)
                    }
                })
    }

    /**
     * 是否已认证
     */
    fun hasCertify(mid: String?) {
        // A null mid is forwarded to HttpClient unchanged, and the answer arrives as an
        // AnchorAuthStateBean on hasCertifyLiveData.
        HttpClient.getInstance().hasCertify(mid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CallbackObserver<AnchorAuthStateBean>(false) {
                    override fun onHandleSuccess(result: AnchorAuthStateBean) {
                        hasCertifyLiveData.postValue(result)
                    }

                    override fun onHandleError(msg: String) {
                        hasCertifyLiveData.postValue(null)
                    }
                })
    }

    /**
     * 校验手机号
     */
    fun checkUserInfo(phone: String) {
        // Only the phone number is sent; the CheckUserBean result, or null on failure, goes to
        // checkUserLiveData.
        HttpClient.getInstance().checkUserInfo(phone)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CallbackObserver<CheckUserBean>(false) {
                override fun onHandleSuccess(result: CheckUserBean) {
                    checkUserLiveData.postValue(result)
                }

                override fun onHandleError(msg: String) {
                    checkUserLiveData.postValue(null)
                }
            })
    }
}
