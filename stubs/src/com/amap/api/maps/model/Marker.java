// Stand-in for com.amap.api.maps.model.Marker (AMap map SDK, native code): a marker drawn by its
// MapView; changes redraw the map. No settings.
package com.amap.api.maps.model;

public final class Marker {

    private final Runnable redraw;
    private LatLng position;
    private String title;
    public final BitmapDescriptor icon;
    public final boolean draggable;

    public Marker(MarkerOptions options, Runnable redraw) {
        this.position = options.position;
        this.icon = options.icon;
        this.draggable = options.draggable;
        this.redraw = redraw;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        redraw.run();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** This plain map never opens info windows, so there is none to hide. */
    public void hideInfoWindow() {
    }
}
