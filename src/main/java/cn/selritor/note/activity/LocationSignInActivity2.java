/*
 * Lets the user pick a sign-in place on an AMap map: either the device's own position or a nearby
 * point of interest within 300 metres of it. Once location permission is allowed, the first
 * location fix records the device position, centres the map there and starts a paged POI search
 * around it. A reverse-geocode lookup then fills in the address. Dragging the map moves a pin;
 * when the drag ends, the list is reloaded around the new centre, or the map snaps back if the
 * centre is too far away. Tapping the title icon returns the chosen point and name to the caller.
 * dragPoint is the shared centre for the camera, the pin and every search, and currentPage and
 * totalPage track paging.
 */
package cn.selritor.note.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;

import cn.selritor.note.R;
import cn.selritor.note.adapter.TextMapAdapter2;
import cn.selritor.note.common.OnSimpleAMapGestureCallback;
import cn.selritor.note.databinding.ActivityLocationSignIn2Binding;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.Utils;
import cn.selritor.note.widget.LayoutTitleWithIconText;
import cn.selritor.note.widget.NoDataLayout;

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
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class LocationSignInActivity2 extends BaseActivity<IBasePresenter, ActivityLocationSignIn2Binding> {

    /**
     * Distance in metres used in several places: the radius of the drawn circle, the POI search
     * bound, the reverse-geocode radius, and the farthest the pin or a chosen POI may be from the
     * device.
     */
    private static final int NEAR_BY_DISTANCE = 300;

    private AMap aMap;
    private TextMapAdapter2 adapter;

    /**
     * Device position, set by drawLocationMarker; it stays null until the first fix, and each
     * action that needs it shows location_empty while it is null.
     */
    private LatLng locationPoint;
    /**
     * Address from reverse geocoding, assigned only on success, so it may still be null when
     * returned as the result title.
     */
    private String locationName;

    /**
     * Position of the first fix; once it is non-null, later fixes take the else branch of
     * locationListener.
     */
    private LatLng latestPoint;

    /**
     * Page count from the last successful search; currentPage is 1-based and reset to 1 each time
     * initAMap requeries.
     */
    private int totalPage;
    private int currentPage = 1;

    /**
     * Pin drawn at dragPoint; locationMarker shows the device position. Each is created on first
     * draw and then only moved.
     */
    private Marker marker;
    private Marker locationMarker;
    /**
     * Zoom reapplied by initAMap, kept in step with the camera during drags so moveCamera does not
     * undo the user's pinch zoom.
     */
    private float currentZoom;

    /**
     * Centre shared by the camera, the pin and the POI search; query does nothing while it is
     * null.
     */
    private LatLng dragPoint;

    /**
     * Starts the picker with request code 1; the caller's position extra is sent back unchanged in
     * the result so the caller can match the answer to its entry.
     */
    public static void startActivity(Activity activity, int position) {
        activity.startActivityForResult(new Intent(activity, LocationSignInActivity2.class)
                        .putExtra("position", position),
                1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView needs every lifecycle callback forwarded from the activity, here and in the
        // three overrides below.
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
        // MapView.onCreate must run before getMap below, with the saved state that
        // onSaveInstanceState stored.
        mBinding.map.onCreate(savedInstanceState);

        // Recentres on the device at zoom 16, moves the pin there and reloads the nearby list from
        // page 1, without changing which place is selected.
        mBinding.location.setOnClickListener(v -> {
            if (locationPoint == null) {
                ToastUtil.showToast(R.string.location_empty);
                return;
            }
            currentZoom = 16f;
            dragPoint = locationPoint;
            initAMap(true);
        });
        // Chooses the device position itself: it clears every POI's flag and marks myLocation
        // selected. animateCamera zooms to 20 and does not reload the list.
        mBinding.myLocation.setOnClickListener(v -> {
            if (locationPoint == null) {
                ToastUtil.showToast(R.string.location_empty);
                return;
            }
            animateCamera(locationPoint);
            adapter.getData().stream().forEach(poiItem -> poiItem.setIndoorMap(false));
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0);
            mBinding.myLocation.setSelected(true);
        });

        mBinding.layoutTitle.setOnClickListener(new LayoutTitleWithIconText.OnClickListener() {
            @Override
            public void onClickBack() {
                LocationSignInActivity2.this.finish();
            }

            // The selected state of myLocation decides the source: the device point with
            // locationName, or else the POI whose isIndoorMap flag is set, which itemClickListener
            // keeps to at most one item.
            @Override
            public void onClickIcon() {
                LatLng signPoint;
                String signAddress;
                if (mBinding.myLocation.isSelected()) {
                    if (locationPoint == null) {
                        ToastUtil.showToast(R.string.location_empty);
                        return;
                    }
                    signAddress = locationName;
                    signPoint = locationPoint;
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
                    signAddress = poiItem.getTitle();
                    signPoint = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
                }

                // The result carries the echoed position, the current time formatted by Utils as
                // status, the LatLng as data and the name as title.
                LocationSignInActivity2.this.setResult(Activity.RESULT_OK, new Intent()
                        .putExtra("position", getIntent().getIntExtra("position", 0))
                        .putExtra("status", Utils.convertTimestamp3Date(System.currentTimeMillis()))
                        .putExtra("data", signPoint)
                        .putExtra("title", signAddress));
                LocationSignInActivity2.this.finish();
            }
        });
        aMap = mBinding.map.getMap();
        aMap.setInfoWindowAdapter(infoWindowAdapter);

        // Starting zoom before any fix arrives, the same value the location button and the first
        // fix use.
        currentZoom = 16f;
        aMap.moveCamera(CameraUpdateFactory.zoomTo(currentZoom));
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // The built-in dot is hidden because drawLocationMarker draws its own marker; fixes are
        // requested every 2000 ms.
        myLocationStyle.showMyLocation(false);
        myLocationStyle.myLocationType(1);
        myLocationStyle.interval(2000);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setOnMyLocationChangeListener(locationListener);
        // The camera listener is installed only when a touch begins, so camera moves started by
        // animateCamera, which clears it first, skip the drag handling. It is installed again on
        // every touch down.
        aMap.setAMapGestureListener(new OnSimpleAMapGestureCallback() {
            @Override
            public void onDown(float x, float y) {
                aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                    @Override
                    public void onCameraChange(CameraPosition cameraPosition) {
                        // While dragging, the pin follows the centre and the zoom is remembered,
                        // with no search on each frame.
                        dragPoint = new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);
                        currentZoom = cameraPosition.zoom;

                        initAMap(false);
                    }

                    @Override
                    public void onCameraChangeFinish(CameraPosition cameraPosition) {
                        LatLng position = new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);
                        // Example: released 350 m from the device, 350 > 300, so the location
                        // click snaps back and the toast shows the 300 limit; released 120 m away,
                        // the list is searched around the new centre from page 1.
                        if (locationPoint != null && AMapUtils.calculateLineDistance(position, locationPoint) > NEAR_BY_DISTANCE) {
                            mBinding.location.callOnClick();
                            ToastUtil.showToast(String.format(getString(R.string.location_distance_limit), NEAR_BY_DISTANCE));
                            return;
                        }

                        dragPoint = position;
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
        // Load more starts off; searchListener turns it on only after a full page when more pages
        // remain.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(loadMoreListener, mBinding.nearby);
        mBinding.nearby.setAdapter(adapter);
    }

    @Override
    public void setListener() {
        super.setListener();

        // The listener is set before the request below so its outcome reaches it. Allowing enables
        // my-location, which starts the fixes locationListener receives; either kind of refusal
        // shows the settings dialog.
        setPermissionList(new BasePermissionActivity.PermissionListener() {
            @Override
            public void onAllow(int requestCode) {
                LocationSignInActivity2.this.aMap.setMyLocationEnabled(true);
            }

            @Override
            public void onRefuse(int requestCode) {
                LocationSignInActivity2.this.toSetting();
            }

            @Override
            public void onRefuseAndDoNotAsk(int requestCode) {
                LocationSignInActivity2.this.toSetting();
            }
        });

        requestPermission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
    }

    private void toSetting() {
        // True when the system would still show its prompt, which selects the usage hint; false,
        // as after a refusal with don't-ask-again, selects the other hint.
        boolean canAsk = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION);
        new AlertDialog.Builder(this)
                .setMessage(canAsk ? R.string.permission_location_use_hint : R.string.permission_location_hint)
                .setNegativeButton(R.string.ignore, null)
                .setPositiveButton(R.string.permission_setting, (dialog, which) -> {
                    // Opens this app's details page in system settings, where location can be
                    // granted by hand. The dialog cannot be cancelled, so the user must pick
                    // ignore or settings.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Used when the user picks a place. It clears the camera listener so the animation is not
     * handled as a drag, with no distance check or reload, animates to zoom 20 and moves the pin
     * at once.
     */
    private void animateCamera(LatLng point) {
        dragPoint = point;
        aMap.setOnCameraChangeListener(null);
        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(point, 20f, 0f, 0f)));
        drawMarkers();
    }

    /**
     * Jumps the camera to dragPoint at currentZoom without animation and moves the pin. With
     * requery true it restarts paging at page 1 and searches around dragPoint; with false it only
     * moves.
     */
    private void initAMap(boolean requery) {
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(dragPoint, currentZoom, 0f, 0f)));
        drawMarkers();
        if (requery) {
            currentPage = 1;
            query();
        }
    }

    /**
     * One info window view is inflated on first use and reused for every marker, showing the
     * marker's title.
     */
    final AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {
        View infoWindow = null;

        @Override
        public View getInfoWindow(Marker marker) {
            if (infoWindow == null) {
                infoWindow = LayoutInflater.from(LocationSignInActivity2.this).inflate(R.layout.custom_info_window, null);
            }
            AppCompatTextView title = infoWindow.findViewById(R.id.title);
            title.setText(marker.getTitle());
            return infoWindow;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    };

    final AMap.OnMyLocationChangeListener locationListener = new AMap.OnMyLocationChangeListener() {
        @Override
        public void onMyLocationChange(Location location) {
            // Only the first fix, which sets latestPoint, re-centres on the device, draws the
            // location marker and reloads the nearby list at zoom 16. Fixes arriving about every
            // 2000 ms after it leave the map, the list and the user's choice as they are.
            LatLonPoint point;
            if (latestPoint == null) {
                LatLng myPoint = new LatLng(location.getLatitude(), location.getLongitude());
                dragPoint = myPoint;
                latestPoint = myPoint;
                drawLocationMarker(myPoint);

                point = new LatLonPoint(myPoint.latitude, myPoint.longitude);
                currentZoom = 16f;
                initAMap(true);
            } else {
                // Later fixes still trigger an address lookup, but for latestPoint, so
                // locationName stays tied to the first fix.
                point = new LatLonPoint(latestPoint.latitude, latestPoint.longitude);
            }

            GeocodeSearch geocodeSearch = new GeocodeSearch(LocationSignInActivity2.this);
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int code) {
                    // A failed or empty lookup leaves locationName as it was, possibly null.
                    if (code == AMapException.CODE_AMAP_SUCCESS && regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
                        locationName = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int code) {
                }
            });
            // Looks up the address within NEAR_BY_DISTANCE metres of the point; the answer arrives
            // asynchronously in the listener above.
            RegeocodeQuery query = new RegeocodeQuery(point, NEAR_BY_DISTANCE, "autonavi");
            geocodeSearch.getFromLocationAsyn(query);
        }
    };

    final BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter quickAdapter, @NonNull View view, int position) {
            // The tapped row's index selects the POI; the distance check uses the device point,
            // not the map centre.
            PoiItem poiItem = adapter.getData().get(position);
            LatLng point = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());

            if (locationPoint == null) {
                ToastUtil.showToast(R.string.location_empty);
                return;
            }
            // Example: a POI 420 m from the device exceeds 300, so the map snaps back and nothing
            // is selected; a POI 120 m away is accepted.
            if (AMapUtils.calculateLineDistance(point, locationPoint) > NEAR_BY_DISTANCE) {
                mBinding.location.callOnClick();
                ToastUtil.showToast(String.format(getString(R.string.location_distance_limit), NEAR_BY_DISTANCE));
                return;
            }
            animateCamera(point);
            mBinding.myLocation.setSelected(false);
            // Clearing every flag before setting this one keeps at most one POI marked.
            // Unselecting myLocation makes onClickIcon use the POI.
            adapter.getData().stream().forEach(item -> item.setIndoorMap(false));
            poiItem.setIndoorMap(true);
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0);
        }
    };

    final BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // Example: with totalPage 3, pages 2 and 3 are requested in turn, and at page 3 the
            // call does nothing.
            if (currentPage < totalPage) {
                currentPage++;
                query();
            }
        }
    };

    final PoiSearch.OnPoiSearchListener searchListener = new PoiSearch.OnPoiSearchListener() {
        @Override
        public void onPoiSearched(PoiResult poiResult, int code) {
            // Called first so the loading footer ends even when the search fails or returns no
            // list.
            adapter.loadMoreComplete();
            if (code != AMapException.CODE_AMAP_SUCCESS) {
                return;
            }
            totalPage = poiResult.getPageCount();
            List<PoiItem> list = poiResult.getPois();
            if (list == null) {
                return;
            }
            // New results start unselected; on page 1 they replace the old list, so no earlier
            // selection remains.
            list.stream().forEach(poiItem -> poiItem.setIndoorMap(false));
            if (currentPage == 1) {
                if (list.isEmpty()) {
                    // An empty first page clears the list and shows NoDataLayout as the empty
                    // view.
                    adapter.setNewData(null);
                    adapter.setEmptyView(new NoDataLayout(LocationSignInActivity2.this));
                } else {
                    adapter.setNewData(list);
                }
                mBinding.nearby.scrollToPosition(0);
            } else {
                adapter.addData(list);
            }
            // Example with pages of 20: totalPage 3 and page 2 returns 20, so load more stays on;
            // on page 3, or after a page shorter than 20, it turns off.
            adapter.setEnableLoadMore(list.size() == 20 && currentPage < totalPage);
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int code) {
        }
    };

    /**
     * Needs dragPoint to be non-null. The title is cleared and the info window hidden on every
     * draw.
     */
    public void drawMarkers() {
        if (marker == null) {
            MarkerOptions options = new MarkerOptions()
                    .position(dragPoint)
                    .draggable(true).icon(BitmapDescriptorFactory
                            .fromResource(R.mipmap.location_pushpin));
            marker = aMap.addMarker(options);
        } else {
            marker.setPosition(dragPoint);
        }
        marker.setTitle(null);
        marker.hideInfoWindow();
    }

    public void drawLocationMarker(LatLng point) {
        // Records the device point, marks it selected and draws a red outline of radius
        // NEAR_BY_DISTANCE showing the area a place may be chosen from.
        mBinding.myLocation.setSelected(true);
        locationPoint = point;
        if (locationMarker == null) {
            MarkerOptions options = new MarkerOptions()
                    .position(point)
                    .draggable(true).icon(BitmapDescriptorFactory
                            .fromResource(R.mipmap.location_point));
            locationMarker = aMap.addMarker(options);
        } else {
            locationMarker.setPosition(point);
        }
        //在地图上添加圆
        CircleOptions circleOptions = new CircleOptions()
                .center(point)
                .radius(NEAR_BY_DISTANCE)
                .fillColor(Color.TRANSPARENT)
                .strokeColor(Color.RED)
                .strokeWidth(5F);
        aMap.addCircle(circleOptions);

        locationMarker.setTitle(null);
        locationMarker.hideInfoWindow();
    }

    /**
     * Runs a circular search bounded to NEAR_BY_DISTANCE around dragPoint, fetching page
     * currentPage with 20 items per page; results arrive in searchListener.
     */
    private void query() {
        if (dragPoint == null) {
            return;
        }
        // A fixed set of POI type codes joined by '|' limits the search to those types; the
        // keyword and city are null.
        String query = "080000|080100|080101|080102|080103|080104|080105|080106|080107|080108|080109|080110|080111|080112|080113|080114|080115|080116|080117|080118|080119|080200|080201|080202|080401|080402|080501|080502|080503|080504|080505|080600|080601|080602|080603"
                + "|110000|110105|110200|110201|110202|110203|110204|110209|110210"
                + "|120000|120100|120200|120201|120202|120203|120300|120301|120302|120303|120304"
                + "|130000|130100|130101|130102|130103|130104|130105|130106|130107|130200|130201|130202|130300|130400|130401|130402|130403|130404|130405|130406|130407|130408|130409|130500|130501|130502|130503|130504|130505|130506|130700|130701|130702|130703"
                + "|140000|140100|140200|140201|140300|140400|140500|140600|140700|140800|140900|141000|141200|141201|141202|141203|141204|141205|141206|141207|141300|141400"
                + "|170000|170100|170200|170201|170202|170203|170204|170205|170206|170207|170208|170209|170300|170400|170401|170402|170403|170404|170405|170406|170407|170408"
                + "|190600|190700"
                + "|220000|220100|220101|220102|220103|220104|220105|220106";
        PoiSearch.Query poiSearch = new PoiSearch.Query(null, query, null);
        poiSearch.setPageSize(20);
        poiSearch.setPageNum(currentPage);
        PoiSearch poiSearch1 = new PoiSearch(this, poiSearch);
        poiSearch1.setBound(new PoiSearch.SearchBound(new LatLonPoint(dragPoint.latitude, dragPoint.longitude), NEAR_BY_DISTANCE));
        poiSearch1.setOnPoiSearchListener(searchListener);
        poiSearch1.searchPOIAsyn();
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

}
