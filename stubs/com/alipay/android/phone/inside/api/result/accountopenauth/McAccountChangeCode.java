/*
 * Stand-in for the Alipay inside SDK, a sign-in service that no registry serves:
 * the outcomes of an account status report.
 */
package com.alipay.android.phone.inside.api.result.accountopenauth;

public enum McAccountChangeCode {
    SUCCESS("mc_account_change_success"), FAILED("mc_account_change_failed");

    private final String value;

    McAccountChangeCode(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
