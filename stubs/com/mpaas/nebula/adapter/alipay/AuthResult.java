/*
 * Stand-in for mPaaS, the host framework that runs mini programs, which no registry serves:
 * the outcome of fetching an auth code: 0 with the code, else an error code.
 */
package com.mpaas.nebula.adapter.alipay;

public class AuthResult {

    private final int resultCode;
    private final String authCode;

    public AuthResult(int resultCode) {
        this(resultCode, null);
    }

    public AuthResult(int resultCode, String authCode) {
        this.resultCode = resultCode;
        this.authCode = authCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
