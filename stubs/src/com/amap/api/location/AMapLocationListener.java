// Stand-in for com.amap.api.location.AMapLocationListener (AMap location SDK, native code): receives
// the fixes of an AMapLocationClient. No settings.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
