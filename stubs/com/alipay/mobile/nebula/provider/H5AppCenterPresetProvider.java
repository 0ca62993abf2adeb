/*
 * Stand-in for mPaaS, the host framework that runs mini programs, which no registry serves:
 * the provider type of the preset app centre, registered in H5Utils under its class name.
 */
package com.alipay.mobile.nebula.provider;

public interface H5AppCenterPresetProvider {
}
