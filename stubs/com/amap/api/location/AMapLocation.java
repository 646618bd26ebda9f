// Stand-in for the AMap location SDK 6.x (the served jar reaches AMap's servers, which can't be had here): the fix comes from Android's LocationManager.
package com.amap.api.location;

import android.location.Address;
import android.location.Location;

public class AMapLocation extends Location {
    private String province = "", city = "", district = "", address = "";
    private int errorCode;

    AMapLocation(Location fix) { super(fix); }

    AMapLocation(int errorCode) {
        super("lbs");
        this.errorCode = errorCode;
    }

    void setAddress(Address a) {
        province = a.getAdminArea() != null ? a.getAdminArea() : "";
        city = a.getLocality() != null ? a.getLocality() : "";
        district = a.getSubLocality() != null ? a.getSubLocality() : a.getSubAdminArea() != null ? a.getSubAdminArea() : "";
        address = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : "";
    }

    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getAddress() { return address; }
    public int getErrorCode() { return errorCode; }
}
