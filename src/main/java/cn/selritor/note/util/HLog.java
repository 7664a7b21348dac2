package cn.selritor.note.util;

import android.util.Log;

/**
 * The app's log: every message goes to logcat at error level under one tag.
 */
public class HLog {

    private static final String TAG = "HLog";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
