package cn.selritor.note.lessons;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import cn.selritor.note.R;

import com.lxj.xpopup.core.BasePopupView;

/** What the lesson tests do on screens: find lists, pages and popups, draw frames, tap. */
final class Screens {
    private Screens() {
    }

    /** The list of a screen, page or popup, laid out as it shows. */
    static RecyclerView list(View root) {
        RecyclerView view = root.findViewById(R.id.recyclerView);
        view.measure(0, 0);
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    static int count(View root) {
        RecyclerView view = root.findViewById(R.id.recyclerView);
        return view == null || view.getAdapter() == null ? 0 : view.getAdapter().getItemCount();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The root view of the page of the given class, in the screen's pagers or their pages' pagers. */
    static View page(FragmentActivity activity, Class<?> type) {
        Fragment found = find(activity.getSupportFragmentManager(), type);
        if (found == null) throw new AssertionError(type.getSimpleName() + " not shown");
        return found.requireView();
    }

    private static Fragment find(FragmentManager manager, Class<?> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return fragment;
            Fragment inner = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** The topmost popup of the given class shown (not on its way out) over the activity. */
    static <T extends BasePopupView> T shown(Activity activity, Class<T> type) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = decor.getChildCount() - 1; i >= 0; i--)
            if (type.isInstance(decor.getChildAt(i)) && type.cast(decor.getChildAt(i)).isShow()) return type.cast(decor.getChildAt(i));
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    static boolean showing(Activity activity, Class<? extends BasePopupView> type) {
        try {
            return shown(activity, type) != null;
        } catch (AssertionError e) {
            return false;
        }
    }

    /** Draws the screen for a second of frames, as the display would while a pager scrolls to its page. */
    static void frames(Activity activity) {
        View root = root(activity);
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
