/*
 * Adapts the inside SDK's IAccountOAuthService to AlipayOpenAuthService, passing every auth
 * request, with its id and callback, to the singleton along with the context given at
 * construction.
 */
package com.mpaas.opensdk.auth;

import android.content.Context;

import com.alipay.android.phone.inside.api.accountopenauth.IAccountOAuthCallback;
import com.alipay.android.phone.inside.api.accountopenauth.IAccountOAuthService;

/**
 * Takes a mini app's account auth request and hands it to AlipayOpenAuthService.
 */
class AccountAuthCallback implements IAccountOAuthService {

    private final Context context;

    AccountAuthCallback(Context context) {
        this.context = context;
    }

    @Override
    public void requestAuth(String requestId, IAccountOAuthCallback callback) {
        AlipayOpenAuthService.getInstance().requestAuth(context, requestId, callback);
    }
}
