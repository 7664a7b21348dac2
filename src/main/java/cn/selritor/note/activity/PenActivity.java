/*
 * Lets the user find, connect, rename and disconnect a smart pen over Bluetooth Low Energy. A
 * pull-to-refresh runs onRefresh, which asks for permissions, then judgeLocationService checks
 * GPS, then startScanDevices checks Bluetooth and starts a scan whose results fill the nearby list
 * and the app-wide mListPen. A connect tap starts a 10-second timeout timer, and the EventPenBean
 * event that reports the result cancels that timer. A connected pen moves into the single-row "my
 * device" list and the screen closes; a disconnect hides that list and rescans. A Bluetooth on/off
 * receiver restarts the same chain.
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
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import cn.selritor.note.R;
import cn.selritor.note.application.MyApplication;
import cn.selritor.note.bean.EventPenBean;
import cn.selritor.note.bean.PenBean;
import cn.selritor.note.databinding.ActivityPenBinding;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.EventTrack;
import cn.selritor.note.util.GsonUtil;
import cn.selritor.note.util.HLog;
import cn.selritor.note.util.SharedUtils.SharedPreferenceUtils;
import cn.selritor.note.util.StatusBarUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.permission.PermissionInterceptor;
import cn.selritor.note.widget.pop.EditNamePopup;
import cn.selritor.note.widget.pop.PenConnectDescribePop;
import cn.selritor.note.widget.pop.SimpleXPopupCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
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

public class PenActivity extends BaseActivity<IBasePresenter, ActivityPenBinding> implements OnRefreshListener {

    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, PenActivity.class));
    }

    /**
     * myDeviceAdapter holds at most one row, the saved or connected pen, and is replaced whole
     * through setNewData; nearDeviceAdapter holds scan results that are unique by MAC address.
     */
    private Adapter myDeviceAdapter, nearDeviceAdapter;
    private PenCommAgent mPenCommAgent;

    @Override
    void setStatusBarColor(int color) {
        // The color argument is ignored; the bar always gets the dark style.
        StatusBarUtil.darkMode(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtil.setPaddingSmart(this, mBinding.layoutTitle);
        // EventBus throws when a subscriber registers twice, so registration is skipped if it has
        // already happened; unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // This receiver is unregistered in onDestroy; it only needs ACTION_STATE_CHANGED, because
        // it reads EXTRA_STATE.
        registerReceiver(receiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        mPenCommAgent = PenCommAgent.GetInstance(this.getApplication());
        mBinding.refreshLayout.setOnRefreshListener(this);
        mBinding.describe.setOnClickListener((v) ->
                new XPopup.Builder(this).isViewMode(true).asCustom(new PenConnectDescribePop(this)).show());
        myDeviceAdapter = new Adapter(new ArrayList<>());
        // The row's connect, disconnect and rename buttons are wired in Adapter.convert, and the
        // position is used to fetch the bean from the adapter's current data.
        myDeviceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PenBean bean = myDeviceAdapter.getData().get(position);
            if (view.getId() == R.id.connect) {
                onClickConnect(bean.getName(), bean.getId());
            } else if (view.getId() == R.id.disconnect) {
                onClickDisConnect(bean.getId());
            } else if (view.getId() == R.id.rename) {
                EventTrack.event("pen_status_event", "key_name", "智能笔命名");
                new XPopup.Builder(this)
                        .setPopupCallback(new SimpleXPopupCallback() {
                            @Override
                            public void onCreated(BasePopupView popupView) {
                                super.onCreated(popupView);
                                ((EditNamePopup) popupView).setTitle("智能笔命名").setHint("请输入笔名称");
                            }
                        })
                        .isViewMode(true)
                        .asCustom(new EditNamePopup(this, bean.getName())
                                .setEditNameListener(s -> {
                                    // A name must be non-empty and at most 10 characters, so an
                                    // 11-character name only shows the toast, and nothing is
                                    // changed on the pen, the list or the preferences.
                                    if (TextUtils.isEmpty(s) ||
                                            s.length() > 10) {
                                        ToastUtil.showToast("请输入正确名称且不得大于10位");
                                        return;
                                    }
                                    // The new name is applied to the row bean, written to the pen,
                                    // and copied into the app-wide pen list entry with the same
                                    // id.
                                    bean.setName(s);
                                    mPenCommAgent.setPenName(s);
                                    for (PenBean penBean : MyApplication.getInstance().mListPen) {
                                        if (penBean.getId().equals(bean.getId())) {
                                            penBean.setName(s);
                                            // The last pen name is saved only when a matching id
                                            // is found in mListPen, and the loop stops at the
                                            // first match.
                                            SharedPreferenceUtils.setLastPenName(this, s);
                                            break;
                                        }
                                    }
                                    // Payload 0 makes Adapter.convertPayloads redraw only the name
                                    // text, not rebind the whole row.
                                    myDeviceAdapter.notifyItemChanged(position, 0);
                                })).show();
            }
        });
        mBinding.myDevice.setAdapter(myDeviceAdapter);

        nearDeviceAdapter = new Adapter(new ArrayList<>());
        nearDeviceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.connect) {
                PenBean bean = nearDeviceAdapter.getData().get(position);
                onClickConnect(bean.getName(), bean.getId());
            }
        });
        mBinding.nearbyDevice.setAdapter(nearDeviceAdapter);
        String deviceMac = SharedPreferenceUtils.getLastMac(MyApplication.getInstance());
        String penName = SharedPreferenceUtils.getLastPenName(MyApplication.getInstance());
        // The saved pen is shown only when both the saved MAC and the saved name are non-empty;
        // its connected flag comes from the application, not from the pen agent.
        if (!TextUtils.isEmpty(penName) && !TextUtils.isEmpty(deviceMac)) {
            mBinding.groupMyDevice.setVisibility(View.VISIBLE);
            myDeviceAdapter.setNewData(Collections.singletonList(
                    new PenBean(deviceMac, penName, MyApplication.getInstance().isDeviceConnected())));
        } else {
            mBinding.groupMyDevice.setVisibility(View.GONE);
        }
    }

    private static final int REQUEST_SERVICE_LOCATION = 0x02;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SERVICE_LOCATION) {
            //从设置好定位功能，回来之后重新检测
            judgeLocationService();
        }
    }

    /**
     * Only the GPS provider is checked. If it is enabled, the scan starts; otherwise a dialog
     * offers the location settings screen, and returning from that screen runs this check again
     * through onActivityResult.
     */
    private void judgeLocationService() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (gpsProvider) {
            startScanDevices();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setTitle("权限设置");
            builder.setMessage("需要开启位置信息才可正常使用");
            builder.setPositiveButton("去开启", (dialog, which) -> {
                Intent intent = new Intent(
                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, REQUEST_SERVICE_LOCATION);
                dialog.dismiss();
            });
            builder.setNegativeButton("取消", (dialog, which) -> {
                // Cancel has to end the refresh, or the pull-to-refresh indicator started by
                // onRefresh would keep spinning.
                mBinding.refreshLayout.finishRefresh();
                dialog.dismiss();
            });
            builder.show();
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        // Triggers onRefresh once when the screen opens, so the permission, location and scan
        // chain runs without a manual pull.
        autoRefresh();
        mBinding.layoutTitle.setOnClickListener(this::finish);
    }

    private void autoRefresh() {
        mBinding.refreshLayout.autoRefresh();
    }

    private static final int REQUEST_PERMISSION_LOCATION = 0x01;

    private void startScanDevices() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A missing adapter and a disabled one are treated alike. The result of this request is
        // not read in onActivityResult; scanning resumes through the STATE_ON broadcast instead,
        // whose autoRefresh starts only once this refresh has finished.
        if (adapter == null || !adapter.isEnabled()) {
            mBinding.refreshLayout.finishRefresh();
            //未打开蓝牙，请求启动蓝牙
            Intent bluetooth = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(bluetooth, REQUEST_PERMISSION_LOCATION);
            return;
        }
        // Results and failures come back through scanCallback, which also ends the refresh
        // indicator.
        mPenCommAgent.FindAllDevices(scanCallback);
    }

    // 监听蓝牙开关
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra gives ERROR, which falls to the default branch and is ignored.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            switch (state) {
                case BluetoothAdapter.STATE_ON: //蓝牙已开启
                    // Once Bluetooth is on, a fresh refresh clears the nearby list and scans
                    // again.
                    autoRefresh();
                    break;
                case BluetoothAdapter.STATE_OFF: //蓝牙已关闭
                    // With Bluetooth off, startScanDevices takes its disabled-adapter branch and
                    // asks the user to enable it.
                    startScanDevices();
                    break;
                default:
                    break;
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventPenBean eventPenDeviceMessage) {
        // The loading dialog is hidden before the null check, so even a null event clears the
        // connecting or disconnecting spinner.
        hideLoading();
        HLog.e("收到广播" + GsonUtil.toJson(eventPenDeviceMessage));
        if (eventPenDeviceMessage == null) {
            return;
        }
        // Cancelling the pending connect timer stops its onFinish from showing a timeout toast
        // after the result has arrived.
        if (timer != null) {
            timer.cancel();
        }
        if (eventPenDeviceMessage.isConnect()) {
            mBinding.groupMyDevice.setVisibility(View.VISIBLE);
            myDeviceAdapter.setNewData(Collections.singletonList(
                    new PenBean(eventPenDeviceMessage.getId(), eventPenDeviceMessage.getName(), true)));
            // The newly connected pen is removed from the nearby list by matching MAC, so it is
            // not listed twice; only the first match is removed.
            nearDeviceAdapter.getData().stream()
                    .filter(item -> TextUtils.equals(item.getId(), eventPenDeviceMessage.getId()))
                    .findFirst().ifPresent(item ->
                    nearDeviceAdapter.remove(nearDeviceAdapter.getData().indexOf(item)));
        } else {
            mBinding.groupMyDevice.setVisibility(View.GONE);
            myDeviceAdapter.setNewData(null);
        }
        if (eventPenDeviceMessage.isConnect()) {
            // On connect, the screen closes after 500 ms so the new row is seen briefly; on
            // disconnect, a rescan repopulates the nearby list.
            new Handler().postDelayed(this::finish, 500);
        } else {
            autoRefresh();
        }
    }

    /**
     * Shows a spinner and drops any current connection before connecting to the new id. The
     * spinner is cleared by the result event or, after 10 seconds, by the timer; onTick does
     * nothing, so the 1000 ms interval has no effect.
     */
    public void onClickConnect(String name, String id) {
        showLoadingWithHint("正在连接");
        if (mPenCommAgent != null && mPenCommAgent.isConnect()) {
            mPenCommAgent.disconnect();
        }
        deviceConnect(name, id);
        timer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                // The hide is posted to the main looper so the dialog is touched on the UI thread.
                new Handler(Looper.getMainLooper()).post(() -> hideLoading());
                // If the application reports a connection by the deadline, the timeout toast is
                // skipped.
                if (MyApplication.getInstance().isDeviceConnected()) {
                    return;
                }
                ToastUtil.showToast("连接超时，请检查智能笔是否开机");
            }
        }.start();
    }

    private CountDownTimer timer;

    BLEScanner.OnBLEScanListener scanCallback = new BLEScanner.OnBLEScanListener() {
        @Override
        public void onScanResult(BluetoothDevice device, int rssi, byte[] scanRecord) {
            // The first result ends the pull-to-refresh indicator, and later results only add
            // rows.
            mBinding.refreshLayout.finishRefresh();
            PenBean penBean = new PenBean(device.getAddress(), device.getName(), false);
            // A device that advertises repeatedly would otherwise be added once per report, so a
            // duplicate MAC is ignored.
            boolean anyMatch = nearDeviceAdapter.getData().stream()
                    .anyMatch(item -> TextUtils.equals(item.getId(), penBean.getId()));
            if (anyMatch) {
                return;
            }
            nearDeviceAdapter.addData(penBean);
            // New devices are also recorded app-wide unless already there; onDestroy calls
            // removeUnConnectedDevice on that same list.
            if (MyApplication.getInstance().mListPen.stream()
                    .noneMatch(item -> TextUtils.equals(item.getId(), penBean.getId()))) {
                MyApplication.getInstance().mListPen.add(penBean);
            }
        }

        @Override
        public void onScanFailed(BLEException bleException) {
            mBinding.refreshLayout.finishRefresh();
        }
    };

    /**
     * The spinner stays up until the EventPenBean result event hides it.
     */
    public void onClickDisConnect(String macAddress) {
        showLoadingWithHint("正在断开");
        MyApplication.getInstance().deviceDisConnect(macAddress);
        HLog.e("点击断开连接");
        EventTrack.event("pen_status_event", "key_name", "智能笔断开");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Scanning, the timer, the spinner and the Bluetooth receiver are all released here,
        // matching what initData and onClickConnect started.
        MyApplication.getInstance().removeUnConnectedDevice();
        if (timer != null) {
            timer.cancel();
        }
        hideLoading();
        if (mPenCommAgent != null) {
            mPenCommAgent.stopFindAllDevices();
        }
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing the nearby list first means each pull shows only devices found by this scan.
        nearDeviceAdapter.setNewData(null);
        XXPermissions.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .interceptor(new PermissionInterceptor())
                .unchecked()
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The chain continues only when every requested permission is granted.
                        if (!all) {
                            return;
                        }
                        judgeLocationService();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A denial ends the refresh so the indicator does not keep spinning.
                        mBinding.refreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    protected IBasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    /**
     * The same row layout serves both lists, and the buttons shown depend on the bean's connected
     * flag.
     */
    private static class Adapter extends BaseQuickAdapter<PenBean, BaseViewHolder> {

        public Adapter(List<PenBean> data) {
            super(R.layout.layout_item_pen, data);
        }

        @Override
        protected void convertPayloads(BaseViewHolder helper, PenBean item, List<Object> payloads) {
            // An empty payload list means a full bind, which convert handles; with payloads, only
            // the name is updated, for payload 0.
            super.convertPayloads(helper, item, payloads);
            if (payloads.isEmpty()) {
                return;
            }
            for (Object payload : payloads) {
                if ((int) payload == 0) {
                    helper.setText(R.id.name, item.getName());
                }
            }
        }


        @Override
        protected void convert(BaseViewHolder helper, PenBean item) {
            // Registers child clicks for all three buttons so that setOnItemChildClickListener
            // receives them.
            helper.addOnClickListener(R.id.connect, R.id.disconnect, R.id.rename);
            // An unconnected pen shows only connect, and a connected one shows disconnect and
            // rename; nearby rows are always created unconnected, so they offer only connect.
            helper.setText(R.id.name, item.getName())
                    .setText(R.id.mac, item.getId())
                    .setGone(R.id.connect, !item.isConnect())
                    .setGone(R.id.disconnect, item.isConnect())
                    .setGone(R.id.rename, item.isConnect());
        }
    }
}
