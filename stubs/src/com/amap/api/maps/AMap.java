// Stand-in for com.amap.api.maps.AMap (AMap map SDK, native code): the map of a MapView: camera,
// markers, circles and the device location. With my-location enabled it reports a fix at the place
// set in com.amap.api.location.LocationSetting (system properties stub.amap.*) at once and then
// every MyLocationStyle interval while the view is resumed. Camera moves, by code or by dragging,
// reach the camera-change listener. Info windows are never opened; their adapter is only kept.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.location.LocationSetting;
import com.amap.api.maps.model.AMapGestureListener;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public final class AMap {

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<>();
    final List<CircleOptions> circles = new ArrayList<>();
    CameraPosition camera = new CameraPosition(new LatLng(LocationSetting.latitude(), LocationSetting.longitude()), 10, 0, 0);
    MyLocationStyle myLocationStyle = new MyLocationStyle();
    Location myLocation;
    AMapGestureListener gestureListener;
    private OnCameraChangeListener cameraListener;
    private OnMyLocationChangeListener myLocationListener;
    private InfoWindowAdapter infoWindowAdapter;
    private boolean myLocationEnabled;
    private boolean resumed = true;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition position = update.applyTo(camera);
        if (position.equals(camera)) {
            return;
        }
        camera = position;
        view.invalidate();
        handler.post(() -> {
            if (cameraListener != null) {
                cameraListener.onCameraChange(position);
                cameraListener.onCameraChangeFinish(position);
            }
        });
    }

    /** Moves at once: this plain map does not animate. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** A drag: the listener hears every step, and the end when the finger comes up. */
    void drag(CameraPosition position, boolean finished) {
        camera = position;
        view.invalidate();
        if (cameraListener != null) {
            if (finished) {
                cameraListener.onCameraChangeFinish(position);
            } else {
                cameraListener.onCameraChange(position);
            }
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, view::invalidate);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public void addCircle(CircleOptions options) {
        circles.add(options);
        view.invalidate();
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void setAMapGestureListener(AMapGestureListener listener) {
        gestureListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        view.invalidate();
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        handler.removeCallbacks(locate);
        if (enabled && resumed) {
            handler.post(locate);
        }
    }

    void setResumed(boolean resumed) {
        this.resumed = resumed;
        setMyLocationEnabled(myLocationEnabled);
    }

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (myLocationStyle.interval > 0) {
                handler.postDelayed(this, myLocationStyle.interval);
            }
            myLocation = LocationSetting.location();
            view.invalidate();
            if (myLocationListener != null) {
                myLocationListener.onMyLocationChange(myLocation);
            }
        }
    };
}
