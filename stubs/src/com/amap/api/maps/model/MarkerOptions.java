// Stand-in for com.amap.api.maps.model.MarkerOptions (AMap map SDK, native code): how a new marker
// looks and where it stands. No settings.
package com.amap.api.maps.model;

public final class MarkerOptions {

    LatLng position;
    boolean draggable;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
