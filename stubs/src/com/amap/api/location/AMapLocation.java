// Stand-in for com.amap.api.location.AMapLocation (AMap location SDK, native code): a fix with its
// address parts, taken from the settings in LocationSetting. Error code 0 means success.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    /** Where the fix comes from: here always the set place, reported as a satellite fix (1). */
    public static final int LOCATION_TYPE_GPS = 1;

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return 0;
    }

    public String getErrorInfo() {
        return "success";
    }

    public int getLocationType() {
        return LOCATION_TYPE_GPS;
    }

    public String getProvince() {
        return LocationSetting.province();
    }

    public String getCity() {
        return LocationSetting.city();
    }

    public String getDistrict() {
        return LocationSetting.district();
    }

    public String getAoiName() {
        return LocationSetting.address();
    }

    public String getDescription() {
        return getProvince() + getCity() + getDistrict() + getAoiName();
    }

    @Override
    public String toString() {
        return "AMapLocation{lat=" + getLatitude() + ", lng=" + getLongitude() + ", " + getDescription() + "}";
    }
}
