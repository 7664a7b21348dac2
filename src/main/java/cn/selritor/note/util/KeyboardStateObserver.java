/*
 * Watches the first child of the activity's content frame through a global layout listener
 * registered in the constructor. On each layout it compares the window's visible height with the
 * last one seen. On a change, it reports show when the hidden part exceeds a quarter of the root
 * view's height, and hide otherwise. The listener can be set at any time; changes before then are
 * only recorded.
 */
package cn.selritor.note.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Tells an activity when its soft keyboard shows or hides.
 */
public class KeyboardStateObserver {
    private final View contentView;
    private int lastVisibleHeight;
    private OnKeyboardVisibilityListener listener;

    public interface OnKeyboardVisibilityListener {
        void onKeyboardShow();

        void onKeyboardHide();
    }

    public static KeyboardStateObserver getKeyboardStateObserver(Activity activity) {
        return new KeyboardStateObserver(activity);
    }

    private KeyboardStateObserver(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    public void setKeyboardVisibilityListener(OnKeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    private void possiblyResizeChildOfContent() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        int visibleHeight = rect.bottom - rect.top;
        if (visibleHeight == lastVisibleHeight) return;
        int fullHeight = contentView.getRootView().getHeight();
        int covered = fullHeight - visibleHeight;
        // The keyboard covers more than a quarter of the screen; less is a bar.
        if (listener != null && lastVisibleHeight != 0) {
            if (covered > fullHeight / 4) {
                listener.onKeyboardShow();
            } else {
                listener.onKeyboardHide();
            }
        }
        // This is stored even without a listener, so the first layout only sets the baseline, and
        // later layouts fire only on a real change.
        lastVisibleHeight = visibleHeight;
    }
}
