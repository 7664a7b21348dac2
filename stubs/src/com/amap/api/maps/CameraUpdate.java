// Stand-in for com.amap.api.maps.CameraUpdate (AMap map SDK, native code): a change of the camera,
// applied to the current position. No settings.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {

    private final CameraPosition position;
    private final Float zoom;

    CameraUpdate(CameraPosition position, Float zoom) {
        this.position = position;
        this.zoom = zoom;
    }

    CameraPosition applyTo(CameraPosition current) {
        if (position != null) {
            return position;
        }
        return new CameraPosition(current.target, zoom, current.tilt, current.bearing);
    }
}
