// Stand-in for com.amap.api.maps.model.BitmapDescriptorFactory (AMap map SDK, native code): makes
// marker images. No settings.
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
