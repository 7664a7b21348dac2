package cn.selritor.note.common;

import com.amap.api.maps.model.AMapGestureListener;

/**
 * Map gesture listener with empty bodies; callers override only what they need.
 */
public class OnSimpleAMapGestureCallback implements AMapGestureListener {
    @Override
    public void onDown(float x, float y) {
    }

    @Override
    public void onUp(float x, float y) {
    }
}
