/*
 * Stand-in for the Alipay inside SDK, a sign-in service that no registry serves:
 * the answer to a mini app's account auth request; all nulls when it failed or was cancelled.
 */
package com.alipay.android.phone.inside.api.accountopenauth;

import android.os.Bundle;

public interface IAccountOAuthCallback {
    void onAuthResult(String mcUid, String aliUid, String accessToken, Bundle extra);
}
