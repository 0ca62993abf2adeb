package com.mpaas.opensdk.auth;

import android.content.Context;

/**
 * No third-party account: never logged in, nothing to log out.
 */
class NullAccountStrategy implements I3rdPartyAccountStrategy {

    /**
     * init and logout do nothing, so any number of calls has no effect.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void logout(Context context) {
    }

    @Override
    public boolean isLogin() {
        return false;
    }
}
