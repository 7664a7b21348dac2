/*
 * Lets the user choose a sign-in place within NEAR_BY_DISTANCE metres of the device's first
 * location fix and returns it to the caller. The map shows the device marker with a red circle of
 * that radius, plus a pushpin at dragPoint, which is both the camera centre and the centre of a
 * paged nearby-POI search. The user either keeps "my location" selected or taps a list entry, and
 * moves that land too far away are snapped back. The title icon then returns the caller's position
 * extra, a timestamp, the chosen LatLng and its name. All state lives in the activity fields,
 * which the map, location, gesture and search callbacks update.
 */
package cn.selritor.note.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import cn.selritor.note.R;
import cn.selritor.note.adapter.TextMapAdapter2;
import cn.selritor.note.common.OnSimpleAMapGestureCallback;
import cn.selritor.note.databinding.ActivityLocationSignInBinding;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.Utils;
import cn.selritor.note.widget.LayoutTitleWithIconText;
import cn.selritor.note.widget.NoDataLayout;
import cn.selritor.note.widget.permission.PermissionInterceptor;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

public class LocationSignInActivity extends BaseActivity<IBasePresenter, ActivityLocationSignInBinding> {
    /**
     * Distance limit in metres. It sets the circle radius, the POI search radius, the
     * reverse-geocode radius and the snap-back check.
     */
    private static final int NEAR_BY_DISTANCE = 300;
    private TextMapAdapter2 adapter;
    private AMap aMap;
    /**
     * Zoom that initAMap applies when it moves the camera.
     */
    private float currentZoom;
    /**
     * Page count from the last successful POI search. loadMoreListener compares it with
     * currentPage.
     */
    private int totalPage;
    /**
     * 1-based page of the current POI query. initAMap(true) resets it to 1 and loadMoreListener
     * increments it.
     */
    private int currentPage = 1;
    private Marker locationMarker, marker;
    /**
     * dragPoint is the pushpin, camera and search centre. latestPoint and locationPoint are set
     * only on the first location fix and stay fixed after it.
     */
    private LatLng dragPoint, latestPoint, locationPoint;
    private String locationName;

    /**
     * The position extra is not used here. It is copied unchanged into the result so the caller
     * can tell which item it asked about. Request code is 1.
     */
    public static void startActivity(Activity activity, int position) {
        activity.startActivityForResult(new Intent(activity, LocationSignInActivity.class)
                .putExtra("position", position), 1);
    }


    /**
     * The map view must receive each lifecycle call from the activity, so onDestroy, onResume,
     * onPause and onSaveInstanceState all forward to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.map.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.map.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mBinding.map.onSaveInstanceState(outState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The map view has to be created with the saved state before getMap is called below.
        mBinding.map.onCreate(savedInstanceState);
        // Recentres on the device at zoom 16 and reloads page 1 of nearby POIs. The distance
        // checks also trigger it to snap back.
        mBinding.location.setOnClickListener(v -> {
            if (locationPoint == null) {
                ToastUtil.showToast(R.string.location_empty);
                return;
            }
            currentZoom = 16;
            dragPoint = locationPoint;
            initAMap(true);
        });
        // Animates to the device without a new search, clears every list selection and marks "my
        // location" as the choice onClickIcon will return.
        mBinding.myLocation.setOnClickListener(v -> {
            if (locationPoint == null) {
                ToastUtil.showToast(R.string.location_empty);
                return;
            }
            animateCamera(locationPoint);
            adapter.getData().stream().forEach(o -> o.setIndoorMap(false));
            // Payload 0 asks for a partial rebind, which is enough to refresh the selection flag.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0);
            mBinding.myLocation.setSelected(true);
        });
        mBinding.layoutTitle.setOnClickListener(new LayoutTitleWithIconText.OnClickListener() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickIcon() {
                String placeName;
                LatLng target;
                // When "my location" is selected, the result is the device point with the
                // reverse-geocoded address. Otherwise it is the first POI flagged through
                // setIndoorMap(true), which itemClickListener uses as a selection flag.
                if (mBinding.myLocation.isSelected()) {
                    if (locationPoint == null) {
                        ToastUtil.showToast(R.string.location_empty);
                        return;
                    }
                    placeName = locationName;
                    target = locationPoint;
                } else {
                    if (!adapter.getData().stream().anyMatch(PoiItem::isIndoorMap)) {
                        ToastUtil.showToast(R.string.location_none);
                        return;
                    }
                    PoiItem poiItem = adapter.getData().stream()
                            .filter(PoiItem::isIndoorMap)
                            .findFirst()
                            .orElse(null);
                    if (poiItem == null) {
                        ToastUtil.showToast(R.string.location_none);
                        return;
                    }
                    placeName = poiItem.getTitle();
                    target = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
                }
                // Result extras: the caller's position echoed back, the current time formatted by
                // Utils, the LatLng under "data" and the place name under "title".
                setResult(RESULT_OK, new Intent()
                        .putExtra("position", getIntent().getIntExtra("position", 0))
                        .putExtra("status", Utils.convertTimestamp3Date(System.currentTimeMillis()))
                        .putExtra("data", target)
                        .putExtra("title", placeName));
                finish();
            }
        });
        aMap = mBinding.map.getMap();
        aMap.setInfoWindowAdapter(infoWindowAdapter);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(currentZoom = 16));
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Hides the map's built-in location dot; drawLocationMarker draws its own marker instead.
        myLocationStyle.showMyLocation(false);
        myLocationStyle.myLocationType(1);
        // Requests a location fix every 2000 ms once setListener has enabled my-location.
        myLocationStyle.interval(2000);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setOnMyLocationChangeListener(locationListener);
        aMap.setAMapGestureListener(new OnSimpleAMapGestureCallback() {
            // A new camera listener is installed on every touch. User gestures therefore drive the
            // pushpin and searches, while animateCamera removes the listener so its own animation
            // does neither.
            @Override
            public void onDown(float v, float v1) {
                aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                    @Override
                    public void onCameraChange(CameraPosition cameraPosition) {
                        // While the camera moves, the pushpin follows the centre but no search
                        // runs.
                        dragPoint = new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);
                        currentZoom = cameraPosition.zoom;
                        initAMap(false);
                    }

                    @Override
                    public void onCameraChangeFinish(CameraPosition cameraPosition) {
                        LatLng target = new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);
                        // When the gesture ends more than NEAR_BY_DISTANCE from the device, for
                        // example 350 m away, the map snaps back to the device and shows a toast.
                        // Otherwise it searches around the new centre from page 1.
                        if (locationPoint != null &&
                                AMapUtils.calculateLineDistance(target, locationPoint) > NEAR_BY_DISTANCE) {
                            mBinding.location.callOnClick();
                            ToastUtil.showToast(String.format(getString(R.string.location_distance_limit), NEAR_BY_DISTANCE));
                            return;
                        }
                        dragPoint = target;
                        currentZoom = cameraPosition.zoom;
                        initAMap(true);
                    }
                });
            }
        });
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        adapter = new TextMapAdapter2(new ArrayList<>());
        adapter.setOnItemClickListener(itemClickListener);
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(loadMoreListener, mBinding.nearby);
        mBinding.nearby.setAdapter(adapter);
    }

    @Override
    public void setListener() {
        super.setListener();
        // Asks for fine and coarse location. My-location, and with it the location callbacks, is
        // turned on only if both are granted and the map already exists.
        XXPermissions.with(this)
                .permission("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                .interceptor(new PermissionInterceptor())
                .unchecked()
                .request((permissions, allGranted) -> {
                    if (!allGranted) return;
                    if (aMap == null) return;
                    aMap.setMyLocationEnabled(true);
                });
    }

    final AMap.OnMyLocationChangeListener locationListener = new AMap.OnMyLocationChangeListener() {
        @Override
        public void onMyLocationChange(Location location) {
            // 定位回调监听
            LatLonPoint latLonPoint;
            // Only the first fix, which sets latestPoint, moves dragPoint and the device marker to
            // it, resets zoom to 16, recentres and re-queries page 1. Later fixes leave the map, the
            // list and the user's choice as they are.
            if (latestPoint == null) {
                LatLng myLocation = dragPoint = latestPoint = new LatLng(location.getLatitude(), location.getLongitude());
                drawLocationMarker(myLocation);
                latLonPoint = new LatLonPoint(myLocation.latitude, myLocation.longitude);
                currentZoom = 16;
                initAMap(true);
            } else {
                // Later fixes reverse-geocode the stored first fix, not the new location, so
                // locationName stays tied to locationPoint.
                latLonPoint = new LatLonPoint(latestPoint.latitude, latestPoint.longitude);
            }
            GeocodeSearch geocodeSearch = new GeocodeSearch(LocationSignInActivity.this);
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                    // 1000: request succeeded
                    if (i == 1000 && regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
                        locationName = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                }
            });
            // The asynchronous reverse-geocode request searches within NEAR_BY_DISTANCE metres and
            // uses the "autonavi" coordinate type. Its answer only updates locationName.
            geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(latLonPoint, NEAR_BY_DISTANCE, "autonavi"));
        }
    };


    /**
     * Moves smoothly to latLng at zoom 20 and puts the pushpin there. It does not change
     * currentZoom and does not search.
     */
    private void animateCamera(LatLng latLng) {
        dragPoint = latLng;
        CameraPosition position = new CameraPosition(latLng, 20, 0, 0);
        aMap.setOnCameraChangeListener(null);
        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(position));
        drawMarkers();
    }

    /**
     * Moves the camera straight to dragPoint at currentZoom and redraws the pushpin. When isQuery
     * is true it also restarts the POI search from page 1.
     */
    private void initAMap(boolean isQuery) {
        CameraPosition position = new CameraPosition(dragPoint, currentZoom, 0, 0);
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));
        drawMarkers();
        if (isQuery) {
            currentPage = 1;
            query();
        }
    }

    /**
     * Creates the pushpin on first use and only moves it afterwards. Clearing the title and hiding
     * the info window keeps a popup from showing over it.
     */
    public void drawMarkers() {
        if (marker == null) {
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(dragPoint)
                    .draggable(true)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_pushpin));
            marker = aMap.addMarker(markerOptions);
        } else {
            marker.setPosition(dragPoint);
        }
        marker.setTitle(null);
        marker.hideInfoWindow();
    }

    /**
     * Records the device point and marks "my location" as selected. It also draws the device
     * marker (created once) and a red NEAR_BY_DISTANCE circle around it. In the code shown it is
     * called only for the first fix, so one circle is drawn.
     */
    public void drawLocationMarker(LatLng latLng) {
        mBinding.myLocation.setSelected(true);
        locationPoint = latLng;
        if (locationMarker == null) {
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(latLng)
                    .draggable(true)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_point));
            locationMarker = aMap.addMarker(markerOptions);
        } else {
            locationMarker.setPosition(latLng);
        }
        aMap.addCircle(new CircleOptions().center(latLng).radius(NEAR_BY_DISTANCE)
                .fillColor(Color.TRANSPARENT).strokeColor(Color.RED).strokeWidth(5));
        locationMarker.setTitle(null);
        locationMarker.hideInfoWindow();
    }

    /**
     * Inflates the custom info window once and reuses it, filling its title from whichever marker
     * is asked for.
     */
    final AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {
        View infoWindow = null;

        @Override
        public View getInfoWindow(Marker marker) {
            if (infoWindow == null) {
                //拿到自定义windows xml布局
                infoWindow = LayoutInflater.from(LocationSignInActivity.this).inflate(
                        R.layout.custom_info_window, null);
            }
            //用拿到的view在显示数据
            AppCompatTextView tv = infoWindow.findViewById(R.id.title);
            tv.setText(marker.getTitle());
            return infoWindow;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    };

    final BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Tapping a POI more than NEAR_BY_DISTANCE from the device snaps back to the device
            // and shows a toast. Otherwise the map animates to the POI and it becomes the only
            // flagged entry, which deselects "my location".
            PoiItem poiItem = LocationSignInActivity.this.adapter.getData().get(position);
            LatLng target = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
            if (locationPoint == null) {
                ToastUtil.showToast(R.string.location_empty);
                return;
            }
            if (AMapUtils.calculateLineDistance(target, locationPoint) > NEAR_BY_DISTANCE) {
                mBinding.location.callOnClick();
                ToastUtil.showToast(String.format(getString(R.string.location_distance_limit), NEAR_BY_DISTANCE));
                return;
            }
            animateCamera(target);
            mBinding.myLocation.setSelected(false);
            LocationSignInActivity.this.adapter.getData().stream().forEach(o -> o.setIndoorMap(false));
            poiItem.setIndoorMap(true);
            LocationSignInActivity.this.adapter.notifyItemRangeChanged(0, LocationSignInActivity.this.adapter.getItemCount(), 0);
        }
    };
    final BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // Fetches the next page only while more pages remain. For example, with totalPage 3
            // and currentPage 2 it loads page 3; at page 3 it does nothing.
            if (currentPage < totalPage) {
                currentPage++;
                query();
            }
        }
    };


    final PoiSearch.OnPoiSearchListener searchListener = new PoiSearch.OnPoiSearchListener() {
        @Override
        public void onPoiSearched(PoiResult poiResult, int rCode) {
            // Called before the result-code check so the load-more footer stops even when the
            // search fails.
            adapter.loadMoreComplete();
            // 1000: request succeeded
            if (rCode != 1000) return;
            totalPage = poiResult.getPageCount();
            List<PoiItem> poiItemList = poiResult.getPois();
            if (poiItemList == null) return;
            // Clears the flag on incoming items so new results never show as selected.
            poiItemList.stream().forEach(o -> o.setIndoorMap(false));
            // Page 1 replaces the list, shows NoDataLayout when nothing was found and scrolls to
            // the top. Later pages are appended.
            if (currentPage == 1) {
                if (poiItemList.isEmpty()) {
                    adapter.setNewData(null);
                    adapter.setEmptyView(new NoDataLayout(LocationSignInActivity.this));
                } else {
                    adapter.setNewData(poiItemList);
                }
                mBinding.nearby.scrollToPosition(0);
            } else {
                adapter.addData(poiItemList);
            }
            // Load-more stays on only after a full page of 20 with pages still left. For example,
            // 20 items on page 1 of 3 keeps it on; 13 items turns it off.
            adapter.setEnableLoadMore(poiItemList.size() == 20 && currentPage < totalPage);
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {
        }
    };

    private void query() {
        // No search runs until dragPoint exists, which happens at the first fix or on the first
        // camera move.
        if (dragPoint == null) return;
        PoiSearch.Query query = new PoiSearch.Query(null,
                "080000|080100|080101|080102|080103|080104|080105|080106|080107|080108|080109|080110|080111|080112|080113|080114|080115|080116|080117|080118|080119|080200|080201|080202|080401|080402|080501|080502|080503|080504|080505|080600|080601|080602|080603|110000|110105|110200|110201|110202|110203|110204|110209|110210|120000|120100|120200|120201|120202|120203|120300|120301|120302|120303|120304|130000|130100|130101|130102|130103|130104|130105|130106|130107|130200|130201|130202|130300|130400|130401|130402|130403|130404|130405|130406|130407|130408|130409|130500|130501|130502|130503|130504|130505|130506|130700|130701|130702|130703|140000|140100|140200|140201|140300|140400|140500|140600|140700|140800|140900|141000|141200|141201|141202|141203|141204|141205|141206|141207|141300|141400|170000|170100|170200|170201|170202|170203|170204|170205|170206|170207|170208|170209|170300|170400|170401|170402|170403|170404|170405|170406|170407|170408|190600|190700|220000|220100|220101|220102|220103|220104|220105|220106",
                null);
        // The page size of 20 matches the full-page check in searchListener.
        query.setPageSize(20);
        query.setPageNum(currentPage);
        PoiSearch poiSearch = new PoiSearch(this, query);
        // Searches the filtered POI types within NEAR_BY_DISTANCE metres of dragPoint. Results
        // arrive asynchronously in searchListener, which reads currentPage to decide whether to
        // replace or append.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(dragPoint.latitude, dragPoint.longitude), NEAR_BY_DISTANCE));
        poiSearch.setOnPoiSearchListener(searchListener);
        poiSearch.searchPOIAsyn();
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

}
