/*
 * Stand-in for the Alipay inside SDK, a sign-in service that no registry serves:
 * the report of an account status change.
 */
package com.alipay.android.phone.inside.api.model.accountopenauth;

public class McAccountStatusChangeModel {

    private MCAccountStatusEnum mcAccountStatus;

    public void setMcAccountStatus(MCAccountStatusEnum status) {
        this.mcAccountStatus = status;
    }

    public MCAccountStatusEnum getMcAccountStatus() {
        return mcAccountStatus;
    }
}
