/*
 * Filters the requested permissions down to those not yet granted and asks the system only for
 * those. It then turns the system's answer into one of three listener calls, keyed by the same
 * request code. setPermissionList must be called before requestPermission, because both paths skip
 * the listener when it is null.
 */
package cn.selritor.note.activity;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and tells the listener set by setPermissionList how it went:
 * onAllow when all are granted (at once if they already were), onRefuseAndDoNotAsk when one was
 * refused with "don't ask again", onRefuse otherwise.
 */
public abstract class BasePermissionActivity extends AppCompatActivity {

    /**
     * One listener serves every request, and a later setPermissionList replaces it, so the result
     * of an earlier request reaches whichever listener is set when it arrives.
     */
    private PermissionListener mPermissionListener;

    public void setPermissionList(PermissionListener listener) {
        this.mPermissionListener = listener;
    }

    public void requestPermission(String[] permissions, int permissionCode) {
        // Only permissions still missing are passed on: for CAMERA and RECORD_AUDIO with CAMERA
        // already granted, only RECORD_AUDIO is asked for.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (mPermissionListener != null) {
                mPermissionListener.onAllow(permissionCode);
            }
            return;
        }
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), permissionCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mPermissionListener == null) {
            return;
        }
        // An empty result array counts as a refusal; doNotAsk then stays false, so it ends in
        // onRefuse.
        boolean refused = grantResults.length == 0;
        boolean doNotAsk = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                refused = true;
                // A denied permission for which no rationale should be shown is taken as "don't
                // ask again". One such permission among several denied is enough to choose
                // onRefuseAndDoNotAsk over onRefuse.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    doNotAsk = true;
                }
            }
        }
        if (!refused) {
            mPermissionListener.onAllow(requestCode);
        } else if (doNotAsk) {
            mPermissionListener.onRefuseAndDoNotAsk(requestCode);
        } else {
            mPermissionListener.onRefuse(requestCode);
        }
    }

    public interface PermissionListener {
        void onAllow(int permissionCode);

        void onRefuse(int permissionCode);

        void onRefuseAndDoNotAsk(int permissionCode);
    }
}
