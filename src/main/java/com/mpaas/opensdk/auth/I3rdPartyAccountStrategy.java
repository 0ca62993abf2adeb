package com.mpaas.opensdk.auth;

import android.content.Context;

/**
 * Account of a third party that the app signs in with besides Alipay.
 */
public interface I3rdPartyAccountStrategy {

    /**
     * Implementations: NullAccountStrategy, never logged in, and TbAccountStrategy, through
     * AliMemberSDK.
     */
    void init(Context context);

    void logout(Context context);

    boolean isLogin();
}
