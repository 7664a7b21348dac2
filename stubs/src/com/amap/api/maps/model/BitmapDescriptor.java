// Stand-in for com.amap.api.maps.model.BitmapDescriptor (AMap map SDK, native code): the image of a
// marker, here a drawable resource id. No settings.
package com.amap.api.maps.model;

public final class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
