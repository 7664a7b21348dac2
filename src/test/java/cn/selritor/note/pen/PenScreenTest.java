/*
 * Checks what the pen screen needs before it scans, and what disconnecting does, by opening the
 * screen through PenJobsTest.openPen. That helper grants permissions and sets the shadow Bluetooth
 * adapter before PenActivity starts. With Bluetooth off, the screen asks the system to enable it
 * and scans only after a STATE_ON broadcast. With the GPS provider off, it shows a dialog and
 * lists nothing. Disconnecting empties and hides myDevice and scans again.
 */
package cn.selritor.note.pen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.selritor.note.R;
import cn.selritor.note.ServerTest;
import cn.selritor.note.activity.PenActivity;
import cn.selritor.note.application.MyApplication;
import cn.selritor.note.util.SharedUtils.SharedPreferenceUtils;

/** What the pen screen waits for before scanning (Bluetooth, location), and disconnecting. */
public class PenScreenTest extends ServerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void withBluetoothOffItAsksToTurnItOnAndScansOnceItIs() throws Exception {
        PenActivity pen = PenJobsTest.openPen(app, false);
        RecyclerView nearby = pen.findViewById(R.id.nearbyDevice);
        // The enable request is started from the screen itself, so it is the screen's shadow, not
        // the application's, that holds it.
        settle(() -> shadowOf(pen).peekNextStartedActivity() != null);
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(pen).getNextStartedActivity().getAction());
        assertEquals(0, itemCount(nearby));

        // the user answers the system's request once the refused scan's refresh has closed
        settle(() -> resting(nearby));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        settle(() -> itemCount(nearby) == 1);
        assertEquals(1, itemCount(nearby));
    }

    @Test
    public void withLocationOffItAsksToTurnItOnAndDoesNotScan() throws Exception {
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is switched off. Bluetooth is on, so the location dialog is the
        // one thing stopping the scan.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        PenActivity pen = PenJobsTest.openPen(app, true);
        settle(() -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("需要开启位置信息才可正常使用", message.getText().toString());
        assertEquals(0, itemCount(pen.findViewById(R.id.nearbyDevice)));
    }

    @Test
    public void disconnectHidesMyDeviceAndScansAgain() throws Exception {
        // The same MAC that PenJobsTest uses, connected directly so the screen opens with the pen
        // already in myDevice at row 0.
        MyApplication.getInstance().mPenAgent.connect("00:11:22:33:44:55");
        settle(() -> !SharedPreferenceUtils.getLastMac(app).isEmpty());
        PenActivity pen = PenJobsTest.openPen(app, true);
        RecyclerView mine = pen.findViewById(R.id.myDevice);
        RecyclerView nearby = pen.findViewById(R.id.nearbyDevice);
        row(mine, 0).findViewById(R.id.disconnect).performClick();
        settle(() -> itemCount(mine) == 0 && itemCount(nearby) == 1);
        assertEquals(View.GONE, mine.getVisibility());
        assertEquals(1, itemCount(nearby));
        assertTrue(!MyApplication.getInstance().isDeviceConnected());
    }
}
