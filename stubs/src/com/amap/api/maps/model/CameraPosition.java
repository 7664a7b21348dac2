// Stand-in for com.amap.api.maps.model.CameraPosition (AMap map SDK, native code): where the map
// looks: centre, zoom level, tilt and bearing. No settings.
package com.amap.api.maps.model;

import java.util.Objects;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CameraPosition)) {
            return false;
        }
        CameraPosition p = (CameraPosition) o;
        return Objects.equals(target, p.target) && zoom == p.zoom && tilt == p.tilt && bearing == p.bearing;
    }

    @Override
    public int hashCode() {
        return Objects.hash(target, zoom, tilt, bearing);
    }
}
