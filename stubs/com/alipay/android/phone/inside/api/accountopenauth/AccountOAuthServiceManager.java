/*
 * Stand-in for the Alipay inside SDK, a sign-in service that no registry serves:
 * holds the service that mini apps' account auth requests go to.
 */
package com.alipay.android.phone.inside.api.accountopenauth;

public final class AccountOAuthServiceManager {

    private static final AccountOAuthServiceManager INSTANCE = new AccountOAuthServiceManager();
    private IAccountOAuthService mService;

    public static AccountOAuthServiceManager getInstance() {
        return INSTANCE;
    }

    public void setOAuthService(IAccountOAuthService service) {
        mService = service;
    }

    public IAccountOAuthService getOAuthService() {
        return mService;
    }
}
