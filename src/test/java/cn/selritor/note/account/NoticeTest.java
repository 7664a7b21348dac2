/*
 * Drives the notice screen opened from the Mine tab against the test server's message records,
 * checking the all and unread tabs, marking read, deleting and opening a notice. The helpers find
 * a tab's list by its fragment's type argument and wait for its row count. They also draw frames
 * so the pager settles on a newly chosen tab. notice() reads the record the server holds, so the
 * tests check what the screen's actions changed there and not only what the rows show. Both
 * server-backed tests log in the same account and expect three notices.
 */
package cn.selritor.note.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import cn.selritor.note.R;
import cn.selritor.note.ServerTest;
import cn.selritor.note.activity.MainActivity;
import cn.selritor.note.activity.NoticeMsgActivity;
import cn.selritor.note.activity.NoticeMsgItemActivity;
import cn.selritor.note.fragment.NoticeFragment;

/** Notices, from the Mine tab's row: the list and its unread tab, marking read, deleting, opening. */
public class NoticeTest extends ServerTest {

    /** The list of a tab: all notices (type -1) or the unread ones (type 0). */
    private static RecyclerView list(NoticeMsgActivity notices, int type) {
        // Every fragment in the activity's manager is scanned; only a NoticeFragment whose "type"
        // argument matches is taken, so the other tab's list is never returned.
        for (Fragment tab : notices.getSupportFragmentManager().getFragments()) {
            if (tab instanceof NoticeFragment && tab.requireArguments().getInt("type") == type) {
                return tab.requireView().findViewById(R.id.recyclerView);
            }
        }
        // Fails the test instead of returning null when no fragment of that type has been added
        // yet.
        throw new AssertionError("no tab " + type);
    }

    /** Lets the pull-to-refresh start and the replies arrive, until the tab shows that many notices. */
    private void refresh(RecyclerView list, int count) throws Exception {
        // The assert repeats the condition so that a failure names both the expected and the
        // actual count.
        settle(() -> itemCount(list) == count);
        assertEquals(count, itemCount(list));
    }

    /** Draws a few frames, as the screen does while the pager slides to the tab chosen. */
    private static void frames(Activity activity) {
        // One 720 by 1520 ARGB bitmap is reused as the draw target for every frame.
        Bitmap screen = Bitmap.createBitmap(720, 1520, Bitmap.Config.ARGB_8888);
        // Three rounds of 400 ms give 1.2 s of main-looper time, with a full draw of the decor
        // view after each round.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            activity.getWindow().getDecorView().draw(new Canvas(screen));
        }
        // The last idle runs whatever the final draw posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Matches ids as strings; returns null when no record has that id, as after a delete.
     */
    private JsonElement notice(String id) {
        for (JsonElement e : server.records("messages"))
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e;
        return null;
    }

    @Test
    public void theNoticesRowListsThemAndMarksOneReadThenDeletesIt() throws Exception {
        // Reaches the home screen for this account.
        MainActivity main = home("13800000001");
        NoticeMsgActivity notices = open(main, R.id.mine, R.id.notice, NoticeMsgActivity.class);
        RecyclerView all = list(notices, -1);
        refresh(all, 3);
        TabLayout tabs = notices.findViewById(R.id.tabLayout);
        // Tab 1 is the unread list (type 0); the frames let the pager move to it before its
        // fragment is looked up.
        tabs.getTabAt(1).select();
        frames(notices);
        RecyclerView unread = list(notices, 0);
        refresh(unread, 1);
        // The single unread notice is the same one that heads the all list.
        assertEquals("集体备课提醒", text(row(unread, 0), R.id.title));
        tabs.getTabAt(0).select();
        frames(notices);
        assertEquals("集体备课提醒", text(row(all, 0), R.id.title));
        assertEquals("2024-09-02 08:00:00", text(row(all, 0), R.id.timestamp));
        // A visible indicator marks row 0 as unread before it is marked read.
        assertEquals(View.VISIBLE, row(all, 0).findViewById(R.id.indicator).getVisibility());
        row(all, 0).findViewById(R.id.read).performClick();
        settle(() -> row(all, 0).findViewById(R.id.indicator).getVisibility() != View.VISIBLE);
        // the reload that marking read starts has ended, its header closed
        settle(() -> resting(all));
        // Record "1" now has isRead 1, which shows that row 0 is notice 1.
        assertEquals(1, notice("1").getAsJsonObject().get("isRead").getAsInt());
        // Deleting row 1 takes the list from 3 rows to 2 and removes record "2", so the former
        // third row moves up to index 1.
        row(all, 1).findViewById(R.id.delete).performClick();
        refresh(all, 2);
        assertNull(notice("2"));
        assertEquals("笔记批注", text(row(all, 1), R.id.title));
    }

    /** Nothing starts the notice item screen; started as its startActivity does (no extras), it lists its notices. */
    @Test
    public void theNoticeItemScreenListsItsNotices() {
        // A bare intent with no extras, as the screen's own startActivity builds it.
        NoticeMsgItemActivity items = start(NoticeMsgItemActivity.class, new Intent(RuntimeEnvironment.getApplication(), NoticeMsgItemActivity.class));
        assertEquals(items.getString(R.string.mine_notice_item), text(items, R.id.tv_title));
        RecyclerView list = items.findViewById(R.id.recyclerView);
        // The six rows are counted straight after start, with no wait on the server.
        assertEquals(6, itemCount(list));
        assertEquals("集体备课个案通知", text(row(list, 0), R.id.title));
    }

    @Test
    public void openingANoteCommentNoticeShowsThatPageOfTheNote() throws Exception {
        MainActivity main = home("13800000001");
        NoticeMsgActivity notices = open(main, R.id.mine, R.id.notice, NoticeMsgActivity.class);
        RecyclerView all = list(notices, -1);
        refresh(all, 3);
        // Row 2 is a note-comment notice; its click starts the note screen, which is checked by
        // class name only.
        row(all, 2).findViewById(R.id.contentView).performClick();
        Intent note = shadowOf(notices).getNextStartedActivity();
        assertEquals("cn.selritor.note.activity.NoteDetailActivity", note.getComponent().getClassName());
        assertEquals("1", note.getStringExtra("id"));
        assertEquals("语文备课本", note.getStringExtra("title"));
        // getIntExtra defaults to 0 here, so a missing position extra would fail this check.
        assertEquals(1, note.getIntExtra("position", 0));
        // A plain notice opens nothing.
        row(all, 0).findViewById(R.id.contentView).performClick();
        // The intent from row 2 was already consumed at the earlier getNextStartedActivity call,
        // so null means the click on row 0 started nothing.
        assertNull(shadowOf(notices).getNextStartedActivity());
    }
}
