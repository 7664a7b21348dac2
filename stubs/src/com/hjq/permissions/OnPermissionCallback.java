// Stand-in for com.hjq.permissions.OnPermissionCallback (XXPermissions, not served): the result of a
// request. onGranted gets the granted permissions and whether all were granted; onDenied the
// refused ones and whether the system will no longer ask for them. No settings.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
