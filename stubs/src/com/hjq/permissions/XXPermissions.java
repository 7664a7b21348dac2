// Stand-in for com.hjq.permissions.XXPermissions (XXPermissions, not served): asks the Android
// runtime for permissions and calls back with the result. Permissions already granted are not asked
// again; the others are requested through a headless fragment added to the caller's activity
// (MANAGE_EXTERNAL_STORAGE through the system's all-files-access settings screen, on Android 11 and
// later). The result goes through the interceptor to the callback. No settings.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {

    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private IPermissionInterceptor interceptor;

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    /** The manifest is not checked for the requested permissions here either way. */
    public XXPermissions unchecked() {
        return this;
    }

    public void request(OnPermissionCallback callback) {
        Activity activity = findActivity(context);
        // Only a FragmentActivity is asked here. Any other activity, or a context with no activity
        // behind it, skips the request and passes the present grant state straight to the
        // callback, unlike XXPermissions, which also asks from a plain Activity.
        if (activity instanceof FragmentActivity && !denied(activity, permissions).isEmpty()) {
            RequestFragment fragment = new RequestFragment();
            fragment.permissions = new ArrayList<>(denied(activity, permissions));
            fragment.done = () -> finish(activity, callback);
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(fragment, null).commitAllowingStateLoss();
        } else {
            finish(activity, callback);
        }
    }

    private void finish(Activity activity, OnPermissionCallback callback) {
        IPermissionInterceptor target = interceptor != null ? interceptor : new IPermissionInterceptor() {
        };
        List<String> denied = denied(context, permissions);
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(denied);
        if (!granted.isEmpty()) {
            target.grantedPermissions(activity, permissions, granted, denied.isEmpty(), callback);
        }
        if (!denied.isEmpty()) {
            boolean never = false;
            for (String permission : denied) {
                never |= activity != null && !Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                        && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
            target.deniedPermissions(activity, permissions, denied, never, callback);
        }
    }

    static boolean isGranted(Context context, String permission) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                return isGranted(context, Permission.WRITE_EXTERNAL_STORAGE);
            }
            try {
                return Environment.isExternalStorageManager();
            } catch (RuntimeException noExternalStorage) {
                // A host with no external storage volume (Robolectric): the permission as granted to the app.
                return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            }
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    static List<String> denied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Asks for the permissions, then removes itself and runs done. */
    public static final class RequestFragment extends Fragment {
        private static final int CODE_SETTINGS = 1;
        private static final int CODE_RUNTIME = 2;
        List<String> permissions;
        Runnable done;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Recreated by the system after the request's owner is gone.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    && permissions.remove(Permission.MANAGE_EXTERNAL_STORAGE)) {
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + requireContext().getPackageName())), CODE_SETTINGS);
            } else {
                requestRuntime();
            }
        }

        private void requestRuntime() {
            // Before Android 11 all-files access is what writing to external storage allows.
            if (permissions.remove(Permission.MANAGE_EXTERNAL_STORAGE)
                    && !permissions.contains(Permission.WRITE_EXTERNAL_STORAGE)) {
                permissions.add(Permission.WRITE_EXTERNAL_STORAGE);
            }
            if (permissions.isEmpty()) {
                end();
            } else {
                requestPermissions(permissions.toArray(new String[0]), CODE_RUNTIME);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == CODE_SETTINGS) {
                requestRuntime();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode == CODE_RUNTIME) {
                end();
            }
        }

        private void end() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            done.run();
        }
    }
}
