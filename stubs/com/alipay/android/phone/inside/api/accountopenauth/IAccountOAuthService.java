/*
 * Stand-in for the Alipay inside SDK, a sign-in service that no registry serves: the service that
 * takes a mini app's account auth request.
 */
package com.alipay.android.phone.inside.api.accountopenauth;

public interface IAccountOAuthService {
    void requestAuth(String requestId, IAccountOAuthCallback callback);
}
