/*
 * Shows the pen saved from the last session and the pens found by a Bluetooth LE scan, and lets
 * the user connect, disconnect or rename them. A pull-to-refresh drives the scan: onRefresh clears
 * the nearby list and asks for location and Bluetooth permissions. Once they are granted, the GPS
 * provider is checked, then the Bluetooth adapter, and only then does FindAllDevices run with
 * scanCallback, which fills the nearby list and the application's shared mListPen. Connection
 * results arrive as EventPenBean over EventBus on the main thread; they update both lists and
 * close the screen after a successful connect.
 */
package cn.selritor.note.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import cn.selritor.note.R;
import cn.selritor.note.application.MyApplication;
import cn.selritor.note.application.TemporaryEntity;
import cn.selritor.note.bean.EventPenBean;
import cn.selritor.note.bean.PenBean;
import cn.selritor.note.databinding.ActivityPenBinding;
import cn.selritor.note.popup.EditNamePopup;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.EventTrack;
import cn.selritor.note.util.GsonUtil;
import cn.selritor.note.util.HLog;
import cn.selritor.note.util.PermissionUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.WindowUtil;
import cn.selritor.note.widget.pop.PenConnectDescribePop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tqltech.tqlpencomm.BLEException;
import com.tqltech.tqlpencomm.BLEScanner;
import com.tqltech.tqlpencomm.PenCommAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PenActivity2 extends BaseActivity<IBasePresenter, ActivityPenBinding> implements OnRefreshListener {
    private static final int REQUEST_PERMISSION_LOCATION = 1;
    /**
     * Request code for the system location settings screen; onActivityResult reruns
     * judgeLocationService with it, so GPS is checked again when the user comes back.
     */
    private static final int REQUEST_SERVICE_LOCATION = 2;

    /**
     * Both lists use the same Adapter class; myDeviceAdapter holds at most one row (a singleton
     * list or none), while nearDeviceAdapter grows with each scan result.
     */
    private Adapter myDeviceAdapter;
    private Adapter nearDeviceAdapter;

    //蓝牙状态变化回调
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // ERROR is returned when the extra is missing, and it matches no case, so nothing
            // happens.
            int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                    BluetoothAdapter.ERROR);
            switch (blueState) {
                case BluetoothAdapter.STATE_TURNING_ON:
                    break;
                case BluetoothAdapter.STATE_ON:
                    // autoRefresh goes through the refresh layout to onRefresh, so the whole
                    // permission, location and Bluetooth chain runs again, not just the scan.
                    autoRefresh();
                    break;
                case BluetoothAdapter.STATE_TURNING_OFF:
                    break;
                case BluetoothAdapter.STATE_OFF:
                    // With the adapter off, startScanDevices takes its disabled branch and asks
                    // the user to turn Bluetooth back on.
                    startScanDevices();
                    break;
            }
        }
    };

    /**
     * Taken from the agent's singleton in initData; used to scan, to rename the pen, and to stop
     * the scan in onDestroy.
     */
    private PenCommAgent mPenCommAgent;

    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, PenActivity2.class));
    }


    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber is registered twice, so registration only happens
        // when it is not already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(receiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        mPenCommAgent = PenCommAgent.GetInstance(getApplication());

        mBinding.refreshLayout.setOnRefreshListener(this);
        mBinding.describe.setOnClickListener(view ->
                new XPopup.Builder(PenActivity2.this)
                        .isViewMode(true)
                        .asCustom(new PenConnectDescribePop(PenActivity2.this))
                        .show());

        //当前连接的设备
        myDeviceAdapter = new Adapter(new ArrayList<>());
        // The position i indexes getData() directly, so each click reads the bean that is bound at
        // that moment.
        myDeviceAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            PenBean bean = myDeviceAdapter.getData().get(i);
            if (view.getId() == R.id.connect) {
                onClickConnect(bean.getName(), bean.getId());
            } else if (view.getId() == R.id.disconnect) {
                onClickDisConnect(bean.getId());
            } else if (view.getId() == R.id.rename) {
                EventTrack.event("pen_status_event", "key_name", "智能笔命名");

                // Dims the window behind the popup; the dismiss listener below restores it to
                // LIGHT.
                WindowUtil.setBgAlpha(mActivity, WindowUtil.MASK);
                EditNamePopup popup = new EditNamePopup(mContext, bean.getName());
                popup.setTitle("智能笔命名");
                popup.setHint("请输入笔名称");

                popup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                popup.setOnDismissListener(() -> WindowUtil.setBgAlpha(mActivity, WindowUtil.LIGHT));

                popup.setEditNameListener(s -> {
                    // Accepts 1 to 8 characters: "MyPen" (5) is applied, while an empty name or a
                    // 9-character one shows the toast and leaves every copy unchanged.
                    if (!TextUtils.isEmpty(s) && s.length() <= 8) {
                        bean.setName(s);
                        // The name is written to the pen through the agent first, then mirrored
                        // into the shared pen list and the saved last name.
                        mPenCommAgent.setPenName(s);

                        // Only the first entry in mListPen with a matching id is updated, and the
                        // saved last name changes only when such an entry exists.
                        for (PenBean pen : MyApplication.getInstance().mListPen) {
                            if (pen.getId().equals(bean.getId())) {
                                pen.setName(s);
                                TemporaryEntity.getInstance().setLastPenName(s);
                                break;
                            }
                        }
                        // Payload 0 sends the bind to convertPayloads, which resets only the name
                        // text instead of rebinding the whole row.
                        myDeviceAdapter.notifyItemChanged(i, 0);
                    } else {
                        ToastUtil.showToast("请输入正确名称且不得大于8位");
                    }

                });
            }
        });
        mBinding.myDevice.setAdapter(myDeviceAdapter);

        //附近的设备
        nearDeviceAdapter = new Adapter(new ArrayList<>());
        // Nearby rows are created unconnected, so connect is the only visible button they offer.
        nearDeviceAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (view.getId() == R.id.connect) {
                PenBean bean = nearDeviceAdapter.getData().get(i);
                onClickConnect(bean.getName(), bean.getId());
            }
        });
        mBinding.nearbyDevice.setAdapter(nearDeviceAdapter);

        //获取上一次的笔信息
        String lastMac = TemporaryEntity.getInstance().getLastMac();
        String lastPenName = TemporaryEntity.getInstance().getLastPenName();
        // Both the MAC and the name must be present; the restored row takes its connected flag
        // from the application's current state, so its buttons match it.
        if (!TextUtils.isEmpty(lastPenName) && !TextUtils.isEmpty(lastMac)) {
            mBinding.groupMyDevice.setVisibility(View.VISIBLE);
            myDeviceAdapter.setNewData(Collections.singletonList(new PenBean(lastMac, lastPenName,
                    MyApplication.getInstance().isDeviceConnected())));
        } else {
            mBinding.groupMyDevice.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_SERVICE_LOCATION:
                judgeLocationService();
                break;
        }
    }

    /**
     * 判断位置服务是否开启，开启则扫描设备，否则提示去开启
     */
    private void judgeLocationService() {
        LocationManager locationManager
                = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked; a network-only location setting still leads to the
        // prompt.
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (gps) {
            startScanDevices();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setTitle("权限设置");
            builder.setMessage("需要开启位置信息才可正常使用");
            builder.setPositiveButton("去开启", (di, i) -> {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, REQUEST_SERVICE_LOCATION);
                di.dismiss();
            });
            builder.setNegativeButton("取消", (di, i) -> {
                // No scan starts on this path, so the refresh indicator has to be ended here.
                mBinding.refreshLayout.finishRefresh();
                di.dismiss();
            });
            builder.show();
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        // Receives the result of the permission request made in onRefresh; onAllow continues the
        // chain with the location check.
        setPermissionList(new BasePermissionActivity.PermissionListener() {
            @Override
            public void onAllow(int permissionCode) {
                HLog.e("授权了所有权限");
                judgeLocationService();
            }

            @Override
            public void onRefuse(int permissionCode) {
                HLog.e("拒绝了权限");
                mBinding.refreshLayout.finishRefresh();
                ToastUtil.showToast("您拒绝了权限。");
            }

            @Override
            public void onRefuseAndDoNotAsk(int permissionCode) {
                HLog.e("拒绝了权限不再访问");
                mBinding.refreshLayout.finishRefresh();
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setTitle("权限设置");
                builder.setMessage("需要蓝牙及位置权限才可正常使用");
                builder.setPositiveButton("去授权", (di, i) -> {
                    PermissionUtil.skipPermissionPage(mActivity);
                    di.dismiss();
                });
                builder.setNegativeButton("取消", (di, i) -> di.dismiss());
                builder.show();
            }
        });
        // Starts the first scan when the screen opens; this happens after the permission listener
        // is set, so it is in place for the request that onRefresh makes.
        autoRefresh();
        mBinding.layoutTitle.setOnClickListener(this::finish);
    }

    private void autoRefresh() {
        // Shows the refresh indicator and makes the layout call onRefresh.
        mBinding.refreshLayout.autoRefresh();
    }

    private void startScanDevices() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            // onActivityResult does not handle this request code. The STATE_ON broadcast caught by
            // receiver restarts the refresh instead, once this refresh has finished.
            mBinding.refreshLayout.finishRefresh();
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                    REQUEST_PERMISSION_LOCATION);
        } else {
            // Results go to scanCallback until stopFindAllDevices is called in onDestroy.
            mPenCommAgent.FindAllDevices(scanCallback);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventPenBean bean) {
        // Runs before the null check, so the loading shown by connect or disconnect is always
        // cleared.
        hideLoading();
        HLog.e("收到广播" + GsonUtil.toJson(bean));
        if (bean == null) return;
        if (bean.isConnect()) {
            mBinding.groupMyDevice.setVisibility(View.VISIBLE);

            // A successful connect replaces whatever row was there with a single connected row for
            // this pen.
            myDeviceAdapter.setNewData(Collections.singletonList(new PenBean(bean.getId(), bean.getName(), true)));

            // Takes the first nearby entry with the same id out of the list, so the pen does not
            // show up under both headings.
            nearDeviceAdapter.getData().stream()
                    .filter(data -> TextUtils.equals(data.getId(), bean.getId()))
                    .findFirst().ifPresent(data ->
                    nearDeviceAdapter.remove(nearDeviceAdapter.getData().indexOf(data)));
        } else {
            mBinding.groupMyDevice.setVisibility(View.GONE);
            // BaseQuickAdapter turns null into an empty list, which clears the row.
            myDeviceAdapter.setNewData(null);
        }

        if (bean.isConnect()) {
            // The 500 ms delay keeps the connected row on screen briefly before the screen closes.
            new Handler().postDelayed(this::finish, 500);
        }
    }

    /**
     * 连接设备
     */
    public void onClickConnect(String name, String id) {
        showLoading();
        // The loading indicator stays up until an EventPenBean reaches event.
        deviceConnect(name, id);
    }

    /**
     * 断开连接
     */
    public void onClickDisConnect(String id) {
        showLoading();
        // Nothing on screen changes here; the row updates when event receives the disconnected
        // bean.
        MyApplication.getInstance().deviceDisConnect(id);

        HLog.e("点击断开连接");
        EventTrack.event("pen_status_event", "key_name", "智能笔断开");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Prunes the shared pen list, which scanCallback extends during scans.
        MyApplication.getInstance().removeUnConnectedDevice();
        hideLoading();
        if (mPenCommAgent != null) {
            // Stops the scan so scanCallback gets no more results for this screen.
            mPenCommAgent.stopFindAllDevices();
        }
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The nearby list starts empty on every refresh, so the duplicate check in scanCallback
        // only compares against pens found in this scan.
        nearDeviceAdapter.setNewData(null);
        // The grant or refusal is handled by the listener set in setListener.
        requestPermission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_ADMIN}, 1);
    }


    BLEScanner.OnBLEScanListener scanCallback = new BLEScanner.OnBLEScanListener() {
        @Override
        public void onScanFailed(BLEException e) {
            // Ends the indicator on failure; the nearby list stays empty.
            mBinding.refreshLayout.finishRefresh();
        }

        @Override
        public void onScanResult(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord) {
            // The indicator ends at the first result, but the scan keeps running and later pens
            // are still added.
            mBinding.refreshLayout.finishRefresh();
            // The address is the id, as with the saved MAC in initData; scanned pens start out
            // unconnected.
            PenBean penBean = new PenBean(bluetoothDevice.getAddress(), bluetoothDevice.getName(), false);
            // Deduplicates by address: a pen that is reported twice during one scan gets a single
            // row.
            if (nearDeviceAdapter.getData().stream()
                    .anyMatch(data -> TextUtils.equals(data.getId(), penBean.getId())))
                return;
            HLog.e("aaaa");
            nearDeviceAdapter.addData(penBean);
            // The shared list is not cleared on refresh, so a pen is appended only if no entry
            // with its address exists yet.
            if (MyApplication.getInstance().mListPen.stream()
                    .noneMatch(data -> TextUtils.equals(data.getId(), penBean.getId()))) {
                MyApplication.getInstance().mListPen.add(penBean);
            }
        }
    };

    private static class Adapter extends BaseQuickAdapter<PenBean, BaseViewHolder> {
        public Adapter(List<PenBean> data) {
            super(R.layout.layout_item_pen, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PenBean item) {
            // Registers clicks for all three buttons; the visibility set below decides which ones
            // can be tapped.
            helper.addOnClickListener(R.id.connect, R.id.disconnect, R.id.rename);

            // setGone shows the view when its flag is true, so a connected row shows disconnect
            // and rename, and an unconnected row shows only connect.
            helper.setText(R.id.name, item.getName())
                    .setText(R.id.mac, item.getId())
                    .setGone(R.id.connect, !item.isConnect())
                    .setGone(R.id.disconnect, item.isConnect())
                    .setGone(R.id.rename, item.isConnect());
        }

        @Override
        protected void convertPayloads(@NonNull BaseViewHolder helper, PenBean item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            // An empty payload list means a full bind, which convert handles.
            if (payloads.isEmpty()) {
                return;
            }

            for (Object payload : payloads) {
                // Payloads are expected to be integers; 0 is the only type handled, sent by the
                // rename flow to refresh just the name.
                int type = (int) payload;
                if (type == 0) {
                    helper.setText(R.id.name, item.getName());
                }
            }
        }
    }
}
