// Part of the stand-in for the AMap SDK (com.amap.api, whose served jars need native code that does
// not load here): the one place the device is. Read from Java system properties:
//   stub.amap.lat, stub.amap.lng   coordinates (default 39.908823, 116.397470)
//   stub.amap.province, stub.amap.city, stub.amap.district   (default 北京市, 北京市, 东城区)
//   stub.amap.address   name of the place there (default 天安门)
package com.amap.api.location;

public final class LocationSetting {

    private LocationSetting() {
    }

    public static double latitude() {
        return Double.parseDouble(System.getProperty("stub.amap.lat", "39.908823"));
    }

    public static double longitude() {
        return Double.parseDouble(System.getProperty("stub.amap.lng", "116.397470"));
    }

    public static String province() {
        return System.getProperty("stub.amap.province", "北京市");
    }

    public static String city() {
        return System.getProperty("stub.amap.city", "北京市");
    }

    public static String district() {
        return System.getProperty("stub.amap.district", "东城区");
    }

    public static String address() {
        return System.getProperty("stub.amap.address", "天安门");
    }

    /** A fix at the set place. */
    public static AMapLocation location() {
        AMapLocation location = new AMapLocation("stub");
        location.setLatitude(latitude());
        location.setLongitude(longitude());
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
