/*
 * Stand-in for the Alipay inside SDK, a sign-in service that no registry serves:
 * the account status changes an app reports.
 */
package com.alipay.android.phone.inside.api.model.accountopenauth;

public enum MCAccountStatusEnum {
    MC_LOGOUT, MC_UNBIND_ALIPAY
}
