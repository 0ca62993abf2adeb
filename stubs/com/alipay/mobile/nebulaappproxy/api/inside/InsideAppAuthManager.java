/*
 * Stand-in for mPaaS, the host framework that runs mini programs, which no registry serves:
 * keeps the app's handler of mini apps' account auth requests.
 */
package com.alipay.mobile.nebulaappproxy.api.inside;

import com.alipay.android.phone.inside.api.accountopenauth.IAccountOAuthService;

public final class InsideAppAuthManager {

    private static final InsideAppAuthManager INSTANCE = new InsideAppAuthManager();
    private IAccountOAuthService mCallback;

    public static InsideAppAuthManager get() {
        return INSTANCE;
    }

    public void registerAuthCallback(IAccountOAuthService callback) {
        mCallback = callback;
    }

    IAccountOAuthService getAuthCallback() {
        return mCallback;
    }
}
