// Stand-in for com.amap.api.services.poisearch.PoiSearch (AMap search SDK, native code): finds
// places. The only known place is the one set in com.amap.api.location.LocationSetting (system
// properties stub.amap.*): it is the one result when it lies within the search bound, else there
// are none; keyword and type filters are not applied to it. The answer comes on the main thread with
// code 1000.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.LocationSetting;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        private final String keyword;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        ArrayList<PoiItem> found = new ArrayList<>();
        LatLonPoint place = new LatLonPoint(LocationSetting.latitude(), LocationSetting.longitude());
        // With no bound set, the configured place is always the result in this stub; AMap then
        // searches the query's city for the keyword instead.
        if (bound == null || AMapUtils.calculateLineDistance(new LatLng(place.getLatitude(), place.getLongitude()),
                new LatLng(bound.center.getLatitude(), bound.center.getLongitude())) <= bound.radius) {
            found.add(new PoiItem("stub", place, LocationSetting.address(), LocationSetting.address(),
                    LocationSetting.city(), LocationSetting.district()));
        }
        // With at most one item and pageSize 20, pageCount is 1 or 0, and a pageNum of 2 or more
        // gives an empty page.
        int pageCount = (found.size() + query.pageSize - 1) / query.pageSize;
        int from = Math.min(found.size(), (query.pageNum - 1) * query.pageSize);
        ArrayList<PoiItem> page = new ArrayList<>(found.subList(from, Math.min(found.size(), from + query.pageSize)));
        PoiResult result = new PoiResult(page, pageCount);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
