/*
 * Tracks a one-second window after a first back press, so that a second press inside it can be
 * treated as exit.
 */
package cn.selritor.note.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Press-back-twice-to-exit: after doExitInOneSecond, isExit answers true for one second.
 */
public class Exit {

    private boolean isExit = false;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public boolean isExit() {
        return isExit;
    }

    public void doExitInOneSecond() {
        isExit = true;
        // Drops any pending reset, so a repeated call restarts the full second instead of ending
        // early.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> isExit = false, 1000);
    }
}
