package cn.selritor.note.util;

import android.os.Process;

/**
 * Ends the app: closes every open activity, then kills the process.
 */
public class ActivityRunUtil {

    public static void killApp() {
        ActivityManager.getInstance().finishAllActivity();
        Process.killProcess(Process.myPid());
    }
}
