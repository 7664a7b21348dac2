package cn.selritor.note.lessons;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import com.lxj.xpopup.core.BasePopupView;


/** What the lesson tests do beyond ServerTest's helpers: draw frames, tap at a point, ask for a popup. */
final class Screens {
    private Screens() {
    }

    /** Whether a popup of the given class is shown (not on its way out) over the activity. */
    static boolean showing(Activity activity, Class<? extends BasePopupView> type) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = decor.getChildCount() - 1; i >= 0; i--)
            if (type.isInstance(decor.getChildAt(i)) && ((BasePopupView) decor.getChildAt(i)).isShow()) return true;
        return false;
    }

    /** Draws the screen for a second of frames, as the display would while a pager scrolls to its page. */
    static void frames(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    /** A finger's tap at (x, y) of the view. */
    static void tap(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
