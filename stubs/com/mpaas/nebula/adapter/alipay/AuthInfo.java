/*
 * Stand-in for mPaaS, the host framework that runs mini programs, which no registry serves:
 * the account that an auth code stands for.
 */
package com.mpaas.nebula.adapter.alipay;

import android.text.TextUtils;

public class AuthInfo {

    private final String mcUid;
    private final String aliUid;
    private final String accessToken;

    public AuthInfo(String mcUid, String aliUid, String accessToken) {
        this.mcUid = mcUid;
        this.aliUid = aliUid;
        this.accessToken = accessToken;
    }

    public static boolean isValid(AuthInfo info) {
        return info != null && !TextUtils.isEmpty(info.mcUid) && !TextUtils.isEmpty(info.aliUid)
                && !TextUtils.isEmpty(info.accessToken);
    }

    public String getMcUid() {
        return mcUid;
    }

    public String getAliUid() {
        return aliUid;
    }

    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public String toString() {
        return "AuthInfo{mcUid=" + mcUid + ", aliUid=" + aliUid + "}";
    }
}
