/*
 * Stand-in for the AMap location SDK (com.amap.api.location), a device service that no registry
 * serves:
 * the listener that a location is delivered to.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
