// Stand-in for com.tqltech.tqlpencomm.BLEScanner (smart-pen Bluetooth SDK, not served): looks for
// pens. There is no radio here: the one pen that exists is the one named by the system properties
// stub.pen.mac (upper-case, default 00:11:22:33:44:55) and stub.pen.name (default SmartPen). It is
// reported as the platform's BluetoothDevice for that address, named stub.pen.name where the host
// lets a device be named (Robolectric's shadow of it; a real platform names it itself). Without a
// Bluetooth adapter the scan fails.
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
                BluetoothDevice device = adapter.getRemoteDevice(penAddress());
                name(device);
                listener.onScanResult(device, -50, new byte[0]);
            }
        });
    }

    /** Gives the device the pen's name through the host's shadow of it, where there is one. */
    private static void name(BluetoothDevice device) {
        try {
            Object shadow = Class.forName("org.robolectric.shadow.api.Shadow").getMethod("extract", Object.class).invoke(null, device);
            shadow.getClass().getMethod("setName", String.class).invoke(shadow, penName());
        } catch (ReflectiveOperationException | LinkageError notRobolectric) {
            // a real platform knows the device's name
        }
    }

    private Runnable scan;

    void stopScan() {
        if (scan != null) {
            handler.removeCallbacks(scan);
        }
    }
}
