/*
 * Wraps LocalBroadcastManager: sending goes through the MyApplication instance, while registering
 * uses the caller's context. LocalBroadcastManager keeps one instance per application, so both
 * reach the same manager, and the broadcasts stay inside the app's process.
 */
package cn.selritor.note.widget.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.selritor.note.application.MyApplication;

/**
 * In-app broadcasts (LocalBroadcastManager), sent from the application context.
 */
public class LocalBroadcastUtil {

    public static void sendBroadcast(String action) {
        sendBroadcast(new Intent(action));
    }

    public static void sendBroadcast(Intent intent) {
        LocalBroadcastManager.getInstance(MyApplication.getInstance()).sendBroadcast(intent);
    }

    /**
     * Registers receiver for each of the given actions.
     */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, String... actions) {
        // A single filter holds every action, so one registration lets the receiver get all of
        // them.
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }
}
