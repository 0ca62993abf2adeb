/*
 * Implements the third-party account strategy by forwarding init, logout and the login check
 * straight to AliMemberSDK; logout ignores its context.
 */
package com.mpaas.opensdk.auth;

import android.content.Context;

import com.ali.user.open.core.AliMemberSDK;

/**
 * The Taobao account through AliMemberSDK.
 */
class TbAccountStrategy implements I3rdPartyAccountStrategy {

    @Override
    public void init(Context context) {
        AliMemberSDK.init(context);
    }

    @Override
    public void logout(Context context) {
        AliMemberSDK.logout();
    }

    @Override
    public boolean isLogin() {
        return AliMemberSDK.isLogin();
    }
}
