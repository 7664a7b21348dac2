/*
 * Starts the full-screen web page and the picture viewer with the extras the JS bridge passes,
 * then checks what each shows and how each closes. It runs on the plain Robolectric runner with no
 * test server.
 */
package cn.selritor.note.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

import cn.selritor.note.R;
import cn.selritor.note.activity.FullWebActivity;
import cn.selritor.note.activity.LookPictureMessageActivity;
import cn.selritor.note.bean.LookPictureBean;

/** The full-screen web page and the picture viewer, as the JS bridge starts them. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    public void aFullScreenPageLoadsItsAddressInTheWebFragment() {
        String url = "http://127.0.0.1/page.html";
        // The address travels in the "data" extra.
        FullWebActivity web = Robolectric.buildActivity(FullWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FullWebActivity.class).putExtra("data", url)).setup().get();
        // The fragment's root view is the WebView itself; its shadow records the last URL loaded
        // without any network.
        WebView page = (WebView) web.getSupportFragmentManager().findFragmentById(R.id.fragment).requireView();
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        // Back steps back in the page; the close button leaves it.
        web.onBackPressed();
        // Back is taken by the page, so the activity stays open.
        assertFalse(web.isFinishing());
        web.findViewById(R.id.close).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void thePictureViewerShowsThePictureAskedForAndATapClosesIt() {
        // The viewer reads this static list and not an extra, so it must be set before the
        // activity is built; position 1 selects the blue entry.
        LookPictureMessageActivity.mList = Arrays.asList(new LookPictureBean().setDrawable(new ColorDrawable(Color.RED)),
                new LookPictureBean().setDrawable(new ColorDrawable(Color.BLUE)));
        LookPictureMessageActivity viewer = Robolectric.buildActivity(LookPictureMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LookPictureMessageActivity.class).putExtra("position", 1)).setup().get();
        ViewPager pages = viewer.findViewById(R.id.vp);
        // An exact 720 by 1280 size gives each page its own left edge (page i at i times 720), so
        // the current page is the child whose left edge equals scrollX, 720 for position 1.
        pages.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 720, 1280);
        View shown = null;
        for (int i = 0; i < pages.getChildCount(); i++)
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) shown = pages.getChildAt(i);
        ImageView picture = shown.findViewById(R.id.iv);
        assertEquals(Color.BLUE, ((ColorDrawable) picture.getDrawable()).getColor());
        // A down and an up 50 ms apart at the same point make a single tap.
        picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        picture.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // A second of main-looper time lets any delayed tap handling run before the finish is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(viewer.isFinishing());
    }
}
