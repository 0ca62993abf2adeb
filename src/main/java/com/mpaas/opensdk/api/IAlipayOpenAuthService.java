/*
 * Declares the mini-program auth service's operations: setup, getting an auth code, logging out
 * with an unbind choice, and reporting the third-party login state and account strategy.
 */
package com.mpaas.opensdk.api;

import android.content.Context;

import com.mpaas.nebula.adapter.alipay.AuthResult;
import com.mpaas.opensdk.auth.I3rdPartyAccountStrategy;

/**
 * Authorization service of Alipay Open Platform for mini programs.
 */
public interface IAlipayOpenAuthService {

    void init(Context context);

    AuthResult getAuthCode(Context context);

    void logout(Context context, boolean unbind);

    boolean isTaobaoLogin();

    I3rdPartyAccountStrategy getExternalAccountService();

    boolean useTaobaoSdk();
}
