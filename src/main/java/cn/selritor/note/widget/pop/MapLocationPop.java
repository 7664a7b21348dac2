/*
 * Dialog showing a map centered on one location, with a pushpin marker, a title and a date.
 * onCreate sizes the window to 80% of the display width, forwards the saved state to the map view
 * and configures the camera and marker. onDetachedFromWindow destroys the map view, so the map's
 * lifecycle is bounded by the dialog's window.
 */
package cn.selritor.note.widget.pop;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.databinding.PopUpMapLocationBinding;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

public class MapLocationPop extends Dialog {

    private final String title;
    private final LatLng latLng;
    private final String date;
    private PopUpMapLocationBinding mBinding;

    public MapLocationPop(@NonNull Context context, String title, String date, LatLng latLng) {
        super(context, R.style.customDialog);
        this.title = title;
        this.date = date;
        this.latLng = latLng;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = PopUpMapLocationBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        Window window = getWindow();
        // Without a window the method stops here, so the map, the marker, the labels and the close
        // buttons are never set up.
        if (window == null) return;
        final Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        final Point size = new Point();
        defaultDisplay.getSize(size);
        // The width comes from the display size; for example, a display 1080 px wide gives a
        // dialog 864 px wide.
        attributes.width = (int) (size.x * 0.8);
        window.setAttributes(attributes);
        mBinding.close.setOnClickListener(v -> dismiss());
        // The map view receives onCreate with the saved state before getMap is used.
        mBinding.map.onCreate(savedInstanceState);
        AMap map = mBinding.map.getMap();
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        // Centers on the location at zoom level 16, with tilt 0 and bearing 0, so the view is flat
        // and north-up.
        map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                latLng,
                16,
                0,
                0)));
        Marker marker = map.addMarker(new MarkerOptions()
                .position(latLng)
                .draggable(true)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_pushpin)));
        // The marker has no title and its info window is hidden, so only the pushpin icon shows.
        marker.setTitle(null);
        marker.hideInfoWindow();
        mBinding.name.setText(title);
        mBinding.date.setText(date);
        mBinding.done.setOnClickListener(v -> dismiss());
    }

    @Override
    public void onDetachedFromWindow() {
        // The map view is destroyed when the dialog leaves its window, and any exception is
        // printed so detaching still finishes.
        super.onDetachedFromWindow();
        try {
            mBinding.map.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
