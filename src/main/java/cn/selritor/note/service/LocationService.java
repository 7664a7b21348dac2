/*
 * Gets a single high-accuracy fix from the AMap location SDK and publishes a readable place name
 * over EventBus. The work is done in onStartCommand, and onHandleIntent is left empty: each start
 * builds a new client, registers a listener and starts locating before handing on to
 * IntentService's own start handling. On the first result the listener stops and destroys its
 * client. On success it posts Events.ReceiveLocation with the city, district and AOI name joined
 * together; on error it logs the code and message. It then calls stopSelf.
 */
package cn.selritor.note.service;

import android.content.Intent;

import cn.selritor.note.bean.LocationBean;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.HLog;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.greenrobot.eventbus.EventBus;

public class LocationService extends BaseIntentService {

    public LocationService() {
        super("location");
    }


    @Override
    protected void onHandleIntent(Intent intent) {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The client is a local captured by the listener, so each start command gets its own
        // client, which its listener releases.
        AMapLocationClient mLocationClient = new AMapLocationClient(getApplicationContext());

        //声明AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();


        AMapLocationListener myLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // The client is stopped and destroyed before the result is examined, so it is
                // released on every callback, including a null result.
                mLocationClient.stopLocation();
                mLocationClient.onDestroy();
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == 0) {
                        //定位成功回调信息，设置相关消息
                        amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                        double latitude = amapLocation.getLatitude();//获取纬度
                        double longitude = amapLocation.getLongitude();//获取经度
                        LocationBean locationBean = new LocationBean();
                        locationBean.setProvince(amapLocation.getProvince());
                        locationBean.setDistrict(amapLocation.getDistrict());
                        locationBean.setCity(amapLocation.getCity());
                        locationBean.setLon("" + longitude);
                        locationBean.setLat("" + latitude);
                        locationBean.setAddressDetail(amapLocation.getDescription());
                        locationBean.setAddress(amapLocation.getAoiName());
                        locationBean.setName(amapLocation.getAoiName());

                        HLog.e(amapLocation.toString());

                        // The three parts are joined with no separator; for example city "A",
                        // district "B" and AOI "C" give "ABC".
                        EventBus.getDefault().post(new Events.ReceiveLocation(amapLocation.getCity() + amapLocation.getDistrict() + amapLocation.getAoiName()));
                    } else {
                        //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                        HLog.e("mapErrorlocation Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                    }
                }
                // stopSelf is reached on success, error and null results alike.
                stopSelf();
            }
        };


        //设置定位回调监听
        mLocationClient.setLocationListener(myLocationListener);

        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Together with the stopLocation in the listener, this makes each start yield one result
        // rather than continuous updates.
        mLocationOption.setOnceLocationLatest(true);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();

        // IntentService queues the intent for onHandleIntent, which does nothing here, so the
        // location request is the only work this start triggers.
        return super.onStartCommand(intent, flags, startId);
    }
}
