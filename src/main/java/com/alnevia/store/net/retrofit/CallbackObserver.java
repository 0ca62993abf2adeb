/*
 * Adapts an RxJava Observer of HttpResult into two subclass hooks, onHandleSuccess and
 * onHandleError, and turns server-side failures and transport exceptions into readable messages.
 * The Disposable saved in onSubscribe is disposed after onNext, onError or onComplete, so each
 * observer handles a single response. Failure paths call both error overloads; the two-argument
 * one shows a toast when mIsShowErrorMsg is set and always logs.
 */
package com.alnevia.store.net.retrofit;

import com.alnevia.store.R;
import com.alnevia.store.net.NetManager;
import com.alnevia.store.net.api.HttpResult;
import com.alnevia.store.utils.LogUtils;
import com.alnevia.store.utils.NetworkUtils;
import com.alnevia.store.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.SocketException;
import java.util.concurrent.TimeoutException;

public abstract class CallbackObserver<T> implements Observer<HttpResult<T>> {
    private static final String TAG = "CallbackObserver";
    /**
     * Code passed when there is no server code, as for the transport exceptions handled in
     * onError.
     */
    public static final String RESPONSE_CODE_NULL = "-100";

    public Disposable mDisposable;
    public boolean mIsShowErrorMsg = true;

    public CallbackObserver() {
        mIsShowErrorMsg = true;
    }

    public CallbackObserver(boolean isShowErrorMsg) {
        mIsShowErrorMsg = isShowErrorMsg;
    }

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
    }

    @Override
    public void onNext(HttpResult<T> result) {
        if (result != null) {
            if (result.isSuccess()) {
                if (result.hasData()) {
                    onHandleSuccess(result.getData());
                } else {
                    // A successful response without data still counts as success, so
                    // implementations of onHandleSuccess must accept null.
                    onHandleSuccess(null);
                }
            } else {
                // An overdue result first sends the app-wide overdue broadcast, then goes through
                // the same two error callbacks as any other failure.
                if (result.isOverdue()) {
                    NetManager.getInstance().sendBroadcastOverdue();
                    onHandleError(result.getCode(), result.getMsg());
                    onHandleError(result.getMsg());
                } else {
                    onHandleError(result.getCode(), result.getMsg());
                    onHandleError(result.getMsg());
                }
            }
        } else {
            String resMsg = NetManager.getInstance().getString(R.string.request_fail);
            onHandleError(RESPONSE_CODE_NULL, result.getMsg());
            onHandleError(resMsg);
            NetManager.getInstance().sendBroadcastOverdue();
        }

        mDisposable.dispose();
    }

    @Override
    public void onError(Throwable e) {
        String errorMsg = "";

        // Connectivity is checked before the exception type, so any error while offline reports
        // disconnection. SocketException is tested before IOException because it is a subclass and
        // would otherwise get the generic I/O message. TimeoutException here is the
        // java.util.concurrent one, not an IOException.
        if (!NetworkUtils.isNetworkAvailable()) {
            errorMsg = NetManager.getInstance().getString(R.string.network_disconnection);
        } else if (e instanceof SocketException) {
            errorMsg = NetManager.getInstance().getString(R.string.network_exception);
        } else if (e instanceof TimeoutException) {
            errorMsg = NetManager.getInstance().getString(R.string.request_timeout);
        } else if (e instanceof IOException) {
            errorMsg = NetManager.getInstance().getString(R.string.network_io_exception);
        } else {
            errorMsg = NetManager.getInstance().getString(R.string.network_exception);
        }
        LogUtils.e(TAG, errorMsg + ", " + e.getMessage());

        onHandleError(errorMsg);
        onHandleError(RESPONSE_CODE_NULL, errorMsg);

        mDisposable.dispose();
    }

    @Override
    public void onComplete() {
        mDisposable.dispose();
    }

    protected abstract void onHandleSuccess(T result);

    protected abstract void onHandleError(String errorMsg);

    protected void onHandleError(String code, String msg) {
        if (mIsShowErrorMsg) {
            ToastUtils.showToast(msg);
        }
        LogUtils.e("code = > " + code, "msg = >" + msg);
    }
}
