/*
 * Stand-in for the DingXiang captcha SDK's event type (com.dx.mobile.captcha), which no registry
 * serves: the outcome of a verification reported to a DXCaptchaListener.
 */
package com.dx.mobile.captcha;

public enum DXCaptchaEvent {
    DXCAPTCHA_SUCCESS
}
