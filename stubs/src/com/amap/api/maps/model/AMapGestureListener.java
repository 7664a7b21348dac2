// Stand-in for com.amap.api.maps.model.AMapGestureListener (AMap map SDK, native code): told when a
// finger goes down on the map and when it comes up (view coordinates). No settings.
package com.amap.api.maps.model;

public interface AMapGestureListener {

    void onDown(float x, float y);

    void onUp(float x, float y);
}
