package cn.selritor.note.widget.permission;

import android.app.Activity;

import cn.selritor.note.util.ToastUtil;

import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/**
 * The app's permission interceptor: a refused request is handed on to its callback and the user
 * is told that the permission was not granted, and, when it was refused for good, that it can be
 * granted in the system settings.
 */
public class PermissionInterceptor implements IPermissionInterceptor {

    @Override
    public void deniedPermissions(Activity activity, List<String> allPermissions, List<String> deniedPermissions,
                                  boolean never, OnPermissionCallback callback) {
        if (callback != null) {
            callback.onDenied(deniedPermissions, never);
        }
        ToastUtil.showToast(never ? "权限已被拒绝，请在系统设置中手动授予" : "授予权限失败，请重新授予");
    }
}
