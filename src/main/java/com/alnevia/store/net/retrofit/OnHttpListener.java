package com.alnevia.store.net.retrofit;

import okhttp3.Call;

/**
 * 网络请求监听器
 *
 */
public interface OnHttpListener<T> {

    /**
     * 请求成功
     */
    void onSucceed(T result);

    /**
     * 请求失败：发生异常，network error
     */
    void onFail(Exception e);

    /**
     * 请求开始：发生在onSucceed/onFail之前
     */
    default void onStart(Call call) {}

    /**
     * 请求结束
     */
    default void onEnd(Call call) {}

}
