/*
 * Stand-in for mPaaS, the host framework that runs mini programs, which no registry serves:
 * the app's Alipay auth settings: the auth url.
 */
package com.mpaas.nebula.adapter.alipay;

public class AuthConfig {

    private final String authUrl;

    public AuthConfig(String authUrl) {
        this.authUrl = authUrl;
    }

    public String getAuthUrl() {
        return authUrl;
    }
}
