/*
 * Stand-in for the Alipay inside SDK, a sign-in service that no registry serves:
 * the request for an auth code at an auth url.
 */
package com.alipay.android.phone.inside.api.model.accountopenauth;

public class AOAuthModel {

    private String authUrl;

    public void setAuthUrl(String authUrl) {
        this.authUrl = authUrl;
    }

    public String getAuthUrl() {
        return authUrl;
    }
}
