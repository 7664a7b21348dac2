// Stand-in for com.amap.api.maps.model.MyLocationStyle (AMap map SDK, native code): whether the map
// draws its own location dot and how often a fix arrives (ms). No settings.
package com.amap.api.maps.model;

public final class MyLocationStyle {

    public boolean showMyLocation = true;
    public int myLocationType;
    public long interval = 1000;

    public MyLocationStyle showMyLocation(boolean show) {
        showMyLocation = show;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }
}
