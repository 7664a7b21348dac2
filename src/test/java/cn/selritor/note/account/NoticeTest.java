package cn.selritor.note.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;

import cn.selritor.note.R;
import cn.selritor.note.ServerTest;
import cn.selritor.note.activity.NoticeMsgActivity;

/** Notices: the all and unread lists, marking one read, deleting one. */
public class NoticeTest extends ServerTest {

    private static RecyclerView list(NoticeMsgActivity notices, int tab) {
        List<Fragment> tabs = notices.getSupportFragmentManager().getFragments();
        return tabs.get(tab).requireView().findViewById(R.id.recyclerView);
    }

    private static int shown(NoticeMsgActivity notices, int tab) {
        return ((BaseQuickAdapter<?, ?>) list(notices, tab).getAdapter()).getData().size();
    }

    /** Lets the pull-to-refresh start and the replies arrive. */
    private void refresh(NoticeMsgActivity notices, int tab, int count) throws Exception {
        for (int i = 0; i < 50 && shown(notices, tab) != count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
        assertEquals(count, shown(notices, tab));
    }

    @Test
    public void markingANoticeReadTakesItOffTheUnreadTabAndDeletingRemovesIt() throws Exception {
        saveLogin("13800000001", "123456");
        NoticeMsgActivity notices = Robolectric.buildActivity(NoticeMsgActivity.class).setup().get();
        refresh(notices, 0, 2);
        refresh(notices, 1, 1);
        list(notices, 1).getChildAt(0).findViewById(R.id.read).performClick();
        refresh(notices, 1, 0);
        list(notices, 0).getChildAt(0).findViewById(R.id.delete).performClick();
        refresh(notices, 0, 1);
    }
}
