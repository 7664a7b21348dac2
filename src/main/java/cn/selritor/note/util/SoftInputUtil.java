package cn.selritor.note.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes over a view's window.
 */
public class SoftInputUtil {
    private boolean isSoftInputShowing;

    public interface ISoftInputChanged {
        /**
         * @param isSoftInputShow whether the keyboard is up
         * @param softInputHeight the keyboard's height in pixels
         * @param viewOffset      how far the keyboard covers the view's bottom (0 when it does not)
         */
        void onChanged(boolean isSoftInputShow, int softInputHeight, int viewOffset);
    }

    public void attachSoftInput(View anyView, ISoftInputChanged listener) {
        if (anyView == null || listener == null) return;
        View rootView = anyView.getRootView();
        int navigationBarHeight = getNavigationBarHeight(anyView.getContext());
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                int softInputHeight = rootView.getHeight() - rect.bottom;
                if (softInputHeight > navigationBarHeight) {
                    softInputHeight -= navigationBarHeight;
                }
                // Anything less than a fifth of the window is a bar, not a keyboard.
                boolean show = softInputHeight > rootView.getHeight() / 5;
                if (show == isSoftInputShowing) return;
                isSoftInputShowing = show;
                int[] location = new int[2];
                anyView.getLocationOnScreen(location);
                int viewBottom = location[1] + anyView.getHeight();
                listener.onChanged(show, show ? softInputHeight : 0, show ? Math.max(0, viewBottom - rect.bottom) : 0);
            }
        });
    }

    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
