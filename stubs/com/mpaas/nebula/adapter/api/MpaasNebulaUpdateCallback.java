/*
 * Stand-in for mPaaS, the host framework that runs mini programs, which no registry serves:
 * the answer to MPNebula.updateAllApp.
 */
package com.mpaas.nebula.adapter.api;

public class MpaasNebulaUpdateCallback {

    public void onResult(boolean success, boolean isLimit) {
    }
}
