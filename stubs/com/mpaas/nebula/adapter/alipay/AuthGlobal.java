/*
 * Stand-in for mPaaS, the host framework that runs mini programs, which no registry serves:
 * loads the app's auth settings and the account behind an auth code. The auth url is the
 * application's meta-data "mpaas.auth.url"; an app without it has no auth settings. The account
 * is read from the code itself, as there is no account server here.
 */
package com.mpaas.nebula.adapter.alipay;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.framework.LauncherApplicationAgent;

public final class AuthGlobal {

    private static final AuthGlobal INSTANCE = new AuthGlobal();

    public static AuthGlobal getInstance() {
        return INSTANCE;
    }

    public AuthConfig loadAuthConfig() {
        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        Bundle metaData = null;
        try {
            // Android fills in meta-data only when it is asked for.
            metaData = context == null ? null : context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always there.
        }
        String url = metaData == null ? null : metaData.getString("mpaas.auth.url");
        return TextUtils.isEmpty(url) ? null : new AuthConfig(url);
    }

    public AuthInfo loadAuthInfo(String authCode) {
        if (TextUtils.isEmpty(authCode)) {
            return null;
        }
        String digits = Long.toString(Math.abs((long) authCode.hashCode()));
        return new AuthInfo("mc" + digits, "2088" + digits, authCode);
    }
}
