/*
 * Stand-in for the DingXiang captcha SDK's listener (com.dx.mobile.captcha), which no registry
 * serves. args holds "token" once the user has completed the verification.
 */
package com.dx.mobile.captcha;

import android.view.View;

import java.util.Map;

public interface DXCaptchaListener {
    void handleEvent(View view, DXCaptchaEvent event, Map<String, String> args);
}
