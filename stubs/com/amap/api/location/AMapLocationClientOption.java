/*
 * Stand-in for the AMap location SDK (com.amap.api.location), a device service that no registry
 * serves:
 * the options of a location request. Only once-location changes what the client does here.
 */
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }

    private boolean onceLocation;

    public void setLocationMode(AMapLocationMode mode) {
    }

    public void setOnceLocation(boolean once) {
        onceLocation = once;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public void setOnceLocationLatest(boolean latest) {
    }

    public void setNeedAddress(boolean needAddress) {
    }

    public void setMockEnable(boolean mockEnable) {
    }

    public void setHttpTimeOut(long millis) {
    }

    public void setLocationCacheEnable(boolean enable) {
    }
}
