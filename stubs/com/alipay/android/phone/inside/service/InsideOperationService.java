/*
 * Stand-in for the Alipay inside SDK, a sign-in service that no registry serves:
 * runs an action off the main thread. There is no Alipay app to consent in, so an auth code
 * request at an auth url is granted a new random code, one without a url fails, and an account
 * status report is taken.
 */
package com.alipay.android.phone.inside.service;

import android.content.Context;
import android.os.Looper;

import com.alipay.android.phone.inside.api.model.accountopenauth.AOAuthModel;
import com.alipay.android.phone.inside.api.model.accountopenauth.McAccountStatusChangeModel;
import com.alipay.android.phone.inside.api.result.OperationResult;
import com.alipay.android.phone.inside.api.result.accountopenauth.AOAuthCode;
import com.alipay.android.phone.inside.api.result.accountopenauth.McAccountChangeCode;

import java.util.UUID;

public final class InsideOperationService {

    private static final InsideOperationService INSTANCE = new InsideOperationService();

    public static InsideOperationService getInstance() {
        return INSTANCE;
    }

    public OperationResult startAction(Context context, Object model) throws RunInMainThreadException {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new RunInMainThreadException();
        }
        if (model instanceof AOAuthModel) {
            String url = ((AOAuthModel) model).getAuthUrl();
            if (url == null || url.isEmpty()) {
                return new OperationResult<>(AOAuthCode.FAILED, null);
            }
            return new OperationResult<>(AOAuthCode.SUCCESS, "{\"auth_code\":\"" + UUID.randomUUID() + "\"}");
        }
        if (model instanceof McAccountStatusChangeModel) {
            return new OperationResult<>(McAccountChangeCode.SUCCESS, null);
        }
        return null;
    }

    /** Thrown when an action is started on the main thread. */
    public static class RunInMainThreadException extends Exception {
    }
}
