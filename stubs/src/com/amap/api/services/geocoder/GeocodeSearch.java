// Stand-in for com.amap.api.services.geocoder.GeocodeSearch (AMap search SDK, native code): names a
// point. The only known place is the one set in com.amap.api.location.LocationSetting (system
// properties stub.amap.*): a point within the query's radius of it gets its address (province,
// city, district and place name joined), any other point an empty address. The answer comes on the
// main thread with code 1000.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.LocationSetting;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;

public class GeocodeSearch {

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        LatLng place = new LatLng(LocationSetting.latitude(), LocationSetting.longitude());
        LatLng point = new LatLng(query.getPoint().getLatitude(), query.getPoint().getLongitude());
        String address = AMapUtils.calculateLineDistance(place, point) <= query.getRadius()
                ? LocationSetting.province() + LocationSetting.city() + LocationSetting.district() + LocationSetting.address()
                : "";
        RegeocodeResult result = new RegeocodeResult(query, new RegeocodeAddress(address));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
