/*
 * Stand-in for mPaaS, the host framework that runs mini programs, which no registry serves:
 * the OAuth service that hands a mini app's account auth request to the handler registered with
 * InsideAppAuthManager; with none registered the request is answered with nulls.
 */
package com.alipay.mobile.nebulaappproxy.api.inside;

import android.os.Bundle;

import com.alipay.android.phone.inside.api.accountopenauth.IAccountOAuthCallback;
import com.alipay.android.phone.inside.api.accountopenauth.IAccountOAuthService;

public final class InsideAppAuthBridge implements IAccountOAuthService {

    private static final InsideAppAuthBridge INSTANCE = new InsideAppAuthBridge();

    public static InsideAppAuthBridge get() {
        return INSTANCE;
    }

    @Override
    public void requestAuth(String requestId, IAccountOAuthCallback callback) {
        IAccountOAuthService handler = InsideAppAuthManager.get().getAuthCallback();
        if (handler == null) {
            callback.onAuthResult(null, null, null, new Bundle());
        } else {
            handler.requestAuth(requestId, callback);
        }
    }
}
