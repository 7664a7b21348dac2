package cn.selritor.note.account;

import static cn.selritor.note.account.StartPathTest.screen;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import cn.selritor.note.R;
import cn.selritor.note.ServerTest;

/** Notices: the list, marking one read, deleting one (the screen is named: see StartPathTest). */
public class NoticeTest extends ServerTest {

    /** The list of a tab, once shown: all notices (type -1) or the unread ones (type 0). */
    private static RecyclerView list(Activity notices, int type) {
        for (Fragment tab : ((FragmentActivity) notices).getSupportFragmentManager().getFragments()) {
            if ("NoticeFragment".equals(tab.getClass().getSimpleName()) && tab.requireArguments().getInt("type") == type) {
                return tab.requireView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    private static int shown(Activity notices, int tab) {
        RecyclerView list = list(notices, tab);
        return list == null ? -1 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Lets the pull-to-refresh start and the replies arrive. */
    private void refresh(Activity notices, int tab, int count) throws Exception {
        for (int i = 0; i < 50 && shown(notices, tab) != count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
        assertEquals(count, shown(notices, tab));
    }

    @Test
    public void markingANoticeReadHidesItsDotAndDeletingRemovesIt() throws Exception {
        saveLogin("13800000001", "123456");
        Activity notices = Robolectric.buildActivity(screen("NoticeMsgActivity")).setup().get();
        refresh(notices, -1, 2);
        RecyclerView all = list(notices, -1);
        assertEquals(View.VISIBLE, row(all, 0).findViewById(R.id.indicator).getVisibility());
        row(all, 0).findViewById(R.id.read).performClick();
        settle(() -> row(all, 0).findViewById(R.id.indicator).getVisibility() != View.VISIBLE);
        settle(); // the reload that marking read starts
        assertEquals(View.INVISIBLE, row(all, 0).findViewById(R.id.indicator).getVisibility());
        row(all, 0).findViewById(R.id.delete).performClick();
        refresh(notices, -1, 1);
    }
}
