/*
 * Static helpers for converting screen units, dimming a window, showing and hiding the soft
 * keyboard, checking notification permission, opening settings screens, and detecting running
 * services or television mode. No method keeps state between calls. Every method that takes a
 * context, activity or view guards against null or failure and returns a neutral value or does
 * nothing.
 */
package cn.selritor.note.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class WindowUtil {

    /**
     * Window alpha values for setBgAlpha: 1.0 is fully opaque and 0.5 is half transparent.
     */
    public final static float LIGHT = 1.0f;//正常光
    public final static float MASK = 0.5f;//半透明

    /**
     * This uses the system display metrics rather than an app context, and the int cast truncates,
     * so 10.9 px becomes 10.
     */
    public static int spToPX(float val) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, val, android.content.res.Resources
                        .getSystem().getDisplayMetrics());
    }

    /**
     * dip转换为px
     */
    public static int dipToPX(float dipValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: at density 2.75, 10 dp gives
     * 27.5 + 0.5 = 28. If the context or its resources fail, the dp value comes back unconverted.
     */
    public static int dp2px(Context context, float dp) {
        float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dp;
        }
        return (int) (dp * scale + 0.5f);
    }

    public static float dp2pxf(Context context, float dp) {
        try {
            final float scale = context.getResources().getDisplayMetrics().density;
            // The 0.5 rounding offset is kept even though the result stays a float, so 10 dp at
            // density 2 returns 20.5.
            return dp * scale + 0.5f;
        } catch (Exception e) {
        }
        return dp;
    }

    public static int px2dp(Context context, float pxVal) {
        float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) pxVal;
        }
        // Example: 28 px at density 2.75 gives 10.18 + 0.5, which truncates to 10.
        return (int) (pxVal / scale + 0.5f);
    }

    /**
     * 设置窗口透明度
     */
    public static void setBgAlpha(Activity mActivity, float bgAlpha) {
        if (!(mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed())) {
            WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
            // The alpha applies to the whole activity window, so everything in it fades together.
            lp.alpha = bgAlpha;
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mActivity.getWindow().setAttributes(lp);
        }
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        // Only the focused view's window token is used; if no view has focus, nothing is hidden.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // 0, as in the View overload: HIDE_NOT_ALWAYS would leave a keyboard opened with
            // SHOW_FORCED on screen, such as one opened by showKeyboard.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(View v) {
        if (v == null) return;
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 打开键盘
     */
    public static void showKeyboard(View v) {
        if (v == null) return;
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state, so if the keyboard is already showing, this
        // call hides it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * 判断通知是否打开
     */
    public static boolean areNotificationsEnabled(Context context) {
        if (context == null) return true;
        // From Android N the compat library answers directly. On L and M the hidden AppOpsManager
        // operation is queried by reflection. Below L there is no check, and true is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class appOpsClass;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                // OP_POST_NOTIFICATION is a static field, so the object passed to get is ignored.
                int value = (Integer) opPostNotificationValue.get(Integer.class);
                return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException | RuntimeException e) {
                // Any reflection failure counts as notifications enabled, the same answer as for a
                // null context or a pre-L device.
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * 判断服务是否正在运行
     *
     * @param ServiceName 服务的名字
     */
    public static boolean isServiceRunning(Context mContext, String ServiceName) {
        if (TextUtils.isEmpty(ServiceName) || mContext == null) {
            return false;
        }
        ActivityManager myManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for every running service and compares the full class name exactly, so a simple
        // class name never matches.
        ArrayList<ActivityManager.RunningServiceInfo> runningService = (ArrayList<ActivityManager.RunningServiceInfo>)
                myManager.getRunningServices(Integer.MAX_VALUE);
        if (runningService != null && !runningService.isEmpty()) {
            for (ActivityManager.RunningServiceInfo info : runningService) {
                if (TextUtils.equals(info.service.getClassName(), ServiceName))
                    return true;
            }
        }
        return false;
    }

    /**
     * True on a TV box (television UI mode), where there is no WeChat client and a wider grid fits.
     */
    public static boolean boxMode() {
        return (Resources.getSystem().getConfiguration().uiMode
                & android.content.res.Configuration.UI_MODE_TYPE_MASK)
                == android.content.res.Configuration.UI_MODE_TYPE_TELEVISION;
    }

    public static void notificationSetting(Context context) {
        if (context == null) return;
        Intent mIntent = new Intent();
        // Starts with the general settings screen so the intent has an action even below Android
        // O.
        mIntent.setAction(Settings.ACTION_SETTINGS);
        // NEW_TASK lets a context that is not an activity start the screen.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // android 8.0引导
                String manufacturer = Build.MANUFACTURER;
                // One manufacturer gets the channel-level screen; every other device gets the
                // app-level notification screen.
                mIntent.setAction("huawei".equalsIgnoreCase(manufacturer) ? Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS :
                        Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                mIntent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                mIntent.putExtra(Settings.EXTRA_CHANNEL_ID, "channelId");
            }
            mIntent.putExtra("app_uid", context.getApplicationInfo().uid);
            mIntent.putExtra("app_package", context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            // If filling the intent throws, the intent falls back to this app's details page.
            mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS); // 失败时打开应用详情页
            mIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        context.startActivity(mIntent);
    }
}
