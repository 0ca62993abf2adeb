/*
 * Stand-in for the Taobao member SDK (com.ali.user.open.core.AliMemberSDK), a sign-in service that
 * no registry serves. No Taobao account can sign in here: after init it reports no login, and
 * logout has nothing to end.
 */
package com.ali.user.open.core;

import android.content.Context;

public final class AliMemberSDK {

    public static void init(Context context) {
    }

    public static boolean isLogin() {
        return false;
    }

    public static void logout() {
    }
}
