/*
 * Stand-in for the AMap location SDK (com.amap.api.location), a device service that no registry
 * serves:
 * a location with its address (a part the address lacks reads as empty), or an error code and
 * text (0 is success).
 */
package com.amap.api.location;

import android.location.Address;
import android.location.Location;

public class AMapLocation extends Location {

    /** 定位失败：没有可用的位置 */
    public static final int ERROR_CODE_FAILURE_LOCATION = 12;

    private int errorCode;
    private String errorInfo = "success";
    private Address address;

    public AMapLocation(Location location, Address address) {
        super(location);
        this.address = address;
    }

    public AMapLocation(int errorCode, String errorInfo) {
        super("amap");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCountry() {
        return address == null || address.getCountryName() == null ? "" : address.getCountryName();
    }

    public String getProvince() {
        return address == null || address.getAdminArea() == null ? "" : address.getAdminArea();
    }

    public String getCity() {
        return address == null || address.getLocality() == null ? "" : address.getLocality();
    }

    public String getDistrict() {
        return address == null || address.getSubLocality() == null ? "" : address.getSubLocality();
    }

    public String getStreet() {
        return address == null || address.getThoroughfare() == null ? "" : address.getThoroughfare();
    }

    public String getStreetNum() {
        return address == null || address.getSubThoroughfare() == null ? "" : address.getSubThoroughfare();
    }

    /**
     * Always empty in this stub, unlike AMap, whose getCityCode gives the city's code.
     */
    public String getCityCode() {
        return "";
    }

    /**
     * Gives the address's postal code here, unlike AMap, whose adcode is the administrative
     * division code.
     */
    public String getAdCode() {
        return address == null || address.getPostalCode() == null ? "" : address.getPostalCode();
    }
}
