/*
 * Stand-in for the Alipay inside SDK, a sign-in service that no registry serves:
 * the outcomes of an auth code request.
 */
package com.alipay.android.phone.inside.api.result.accountopenauth;

public enum AOAuthCode {
    SUCCESS, FAILED, CANCELLED, INTERRUPTED, ALIPAY_VERSION_UNMATCH
}
