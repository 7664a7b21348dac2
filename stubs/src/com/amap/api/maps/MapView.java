// Stand-in for com.amap.api.maps.MapView (AMap map SDK, native code): a plain map drawing: a grid
// that moves with the camera, the circles, the markers' images and, when the style shows it, the
// device location as a blue dot. Scale is Web Mercator's metres per pixel at the camera's zoom.
// Dragging moves the camera. No settings (the location comes from LocationSetting).
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

/**
 * Draws a plain backdrop of grid lines, circles, the location dot and marker images, each placed
 * by a flat projection around the camera target, where the library renders real map tiles;
 * dragging pans AMap's camera, and the camera's target and zoom survive a saved Bundle under keys
 * of this stub.
 */
public class MapView extends View {

    private static final double METRES_PER_DEGREE = 111320;
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SparseArray<Bitmap> icons = new SparseArray<>();
    private float lastX, lastY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("stub.map.lat")) {
            map.camera = new CameraPosition(new LatLng(savedInstanceState.getDouble("stub.map.lat"),
                    savedInstanceState.getDouble("stub.map.lng")), savedInstanceState.getFloat("stub.map.zoom"), 0, 0);
        }
    }

    public void onResume() {
        map.setResumed(true);
    }

    public void onPause() {
        map.setResumed(false);
    }

    /**
     * Only pauses location updates, where the library releases the map and its resources.
     */
    public void onDestroy() {
        map.setResumed(false);
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putDouble("stub.map.lat", map.camera.target.latitude);
        outState.putDouble("stub.map.lng", map.camera.target.longitude);
        outState.putFloat("stub.map.zoom", map.camera.zoom);
    }

    private double metresPerPixel() {
        return 156543.034 * Math.cos(Math.toRadians(map.camera.target.latitude)) / Math.pow(2, map.camera.zoom);
    }

    private PointF toScreen(LatLng point) {
        double scale = metresPerPixel();
        double cos = Math.cos(Math.toRadians(map.camera.target.latitude));
        float x = (float) (getWidth() / 2.0 + (point.longitude - map.camera.target.longitude) * METRES_PER_DEGREE * cos / scale);
        float y = (float) (getHeight() / 2.0 - (point.latitude - map.camera.target.latitude) * METRES_PER_DEGREE / scale);
        return new PointF(x, y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(0xF2, 0xEF, 0xE9));
        PointF origin = toScreen(new LatLng(0, 0));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(Color.rgb(0xDD, 0xDA, 0xD2));
        int step = 100;
        for (float x = ((origin.x % step) + step) % step; x < getWidth(); x += step) {
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
        for (float y = ((origin.y % step) + step) % step; y < getHeight(); y += step) {
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
        for (CircleOptions circle : map.circles) {
            PointF c = toScreen(circle.center);
            float r = (float) (circle.radius / metresPerPixel());
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(circle.fillColor);
            canvas.drawCircle(c.x, c.y, r, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(circle.strokeWidth);
            paint.setColor(circle.strokeColor);
            canvas.drawCircle(c.x, c.y, r, paint);
        }
        if (map.myLocation != null && map.myLocationStyle.showMyLocation) {
            PointF p = toScreen(new LatLng(map.myLocation.getLatitude(), map.myLocation.getLongitude()));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(0x33, 0x88, 0xFF));
            canvas.drawCircle(p.x, p.y, 12, paint);
        }
        for (Marker marker : map.markers) {
            if (marker.getPosition() == null) {
                continue;
            }
            PointF p = toScreen(marker.getPosition());
            Bitmap icon = marker.icon == null ? null : icon(marker.icon.getResourceId());
            if (icon != null) {
                // The image stands on the point, centred across it.
                canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), null);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.RED);
                canvas.drawCircle(p.x, p.y, 10, paint);
            }
        }
    }

    private Bitmap icon(int resourceId) {
        if (icons.indexOfKey(resourceId) < 0) {
            icons.put(resourceId, BitmapFactory.decodeResource(getResources(), resourceId));
        }
        return icons.get(resourceId);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            // Only single-finger drags pan here; pinch zoom and rotation, which the library
            // handles, do nothing.
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                if (map.gestureListener != null) {
                    map.gestureListener.onDown(event.getX(), event.getY());
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                map.drag(moved(event.getX() - lastX, event.getY() - lastY), false);
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (map.gestureListener != null) {
                    map.gestureListener.onUp(event.getX(), event.getY());
                }
                map.drag(map.camera, true);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** The camera after the map content moved by (dx, dy) pixels under the finger. */
    private CameraPosition moved(float dx, float dy) {
        double scale = metresPerPixel();
        CameraPosition c = map.camera;
        double cos = Math.cos(Math.toRadians(c.target.latitude));
        LatLng target = new LatLng(c.target.latitude + dy * scale / METRES_PER_DEGREE,
                c.target.longitude - dx * scale / (METRES_PER_DEGREE * cos));
        return new CameraPosition(target, c.zoom, c.tilt, c.bearing);
    }
}
