// Stand-in for com.tqltech.tqlpencomm.BLEScanner (smart-pen Bluetooth SDK, not served): looks for
// pens. There is no radio here: the one pen that exists is the one named by the system properties
// stub.pen.mac (upper-case, default 00:11:22:33:44:55) and stub.pen.name (default SmartPen). It is
// reported as the platform's BluetoothDevice for that address, whose name is whatever the platform
// knows of it (a BluetoothDevice cannot be given a name); stub.pen.name reaches the app through
// TQLPenSignal.onConnected. Without a Bluetooth adapter the scan fails.
package com.tqltech.tqlpencomm;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;

public class BLEScanner {

    public interface OnBLEScanListener {
        void onScanResult(BluetoothDevice device, int rssi, byte[] scanRecord);

        void onScanFailed(BLEException exception);
    }

    private final Context context;
    private final Handler handler;

    BLEScanner(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    static String penAddress() {
        return System.getProperty("stub.pen.mac", "00:11:22:33:44:55");
    }

    static String penName() {
        return System.getProperty("stub.pen.name", "SmartPen");
    }

    void startScan(OnBLEScanListener listener) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        handler.post(scan = () -> {
            if (adapter == null) {
                listener.onScanFailed(new BLEException("no Bluetooth adapter"));
            } else {
                listener.onScanResult(adapter.getRemoteDevice(penAddress()), -50, new byte[0]);
            }
        });
    }

    private Runnable scan;

    void stopScan() {
        if (scan != null) {
            handler.removeCallbacks(scan);
        }
    }
}
