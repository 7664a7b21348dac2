/*
 * Tests DrawActivity, the writing screen of printed book 1, which is opened before each test by
 * tapping the second book on the notes tab. Pen dots are faked by writing lines of book, page, x,
 * y, force and type to a temp file and naming that file in the stub.pen.dots property before
 * PenCommAgent connects. The After step clears that property and the bus's sticky events; if a pen
 * is connected, it disconnects and waits for the EventPenBean that reports it. pop looks through
 * the decor view's children from the last one added, which is how tests reach the contents of the
 * popups. TimeUtil.lastClickTime is reset by reflection wherever a quick second tap must not count
 * as a repeat.
 */
package cn.selritor.note.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static cn.selritor.note.notes.NotePagesTest.redPixels;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tqltech.tqlpencomm.PenCommAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

import cn.selritor.note.R;
import cn.selritor.note.ServerTest;
import cn.selritor.note.activity.DrawActivity;
import cn.selritor.note.activity.MainActivity;
import cn.selritor.note.activity.NoteTypeActivity;
import cn.selritor.note.surfaceview.PenView;

/** The writing screen of book 1 (printed pages 100.1-100.64), opened from the notes tab. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawTest extends ServerTest {
    /**
     * main, draw and strip are set by book() and replaced each time it runs, including after
     * draw.finish().
     */
    private MainActivity main;
    private DrawActivity draw;
    private RecyclerView strip;

    @Before
    public void openBook() throws Exception {
        main = home("13800000001");
        // note switches MainActivity to the notes tab, whose book list book() then reads.
        main.findViewById(R.id.note).performClick();
        book();
    }

    /** Taps book 1 on the notes tab and waits for its pages. */
    private void book() throws Exception {
        RecyclerView books = main.findViewById(R.id.rv_note);
        // The notes tab lists five books; row 1 is the one opened here.
        settle(() -> itemCount(books) == 5);
        row(books, 1).performClick();
        // A tap is taken as a repeat only within one test's clock, not across tests.
        java.lang.reflect.Field last = cn.selritor.note.util.TimeUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // The field is static, so null is passed as the target; setAccessible lifts the access
        // check on it.
        last.set(null, 0L);
        draw = started(main, DrawActivity.class);
        strip = draw.findViewById(R.id.rv_layout_page_menu);
        // The page strip holds three entries once the book's pages have loaded.
        settle(() -> itemCount(strip) == 3);
    }

    @After
    public void disconnectPen() throws Exception {
        // Cleared so that a later test connects without dots unless it names its own file.
        System.clearProperty("stub.pen.dots");
        // The pen's last dot is posted sticky on the app-wide bus: a later writing screen would take it.
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
        // Tests that never connected a pen stop here, since no disconnect news would follow.
        if (!cn.selritor.note.application.MyApplication.getInstance().isDeviceConnected()) return;
        PenNews news = new PenNews();
        // Registered before disconnect is called, so the EventPenBean reporting the disconnect is
        // not missed.
        org.greenrobot.eventbus.EventBus.getDefault().register(news);
        PenCommAgent.GetInstance(RuntimeEnvironment.getApplication()).disconnect();
        // The pen's news reaches the main thread before the test ends, or the next test's would wait behind it.
        settle(() -> news.off);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(news);
    }

    /** Hears on the main thread, after the screens, that the pen is off. */
    public static class PenNews {
        /**
         * Becomes true once any EventPenBean reports the pen not connected, and the |= keeps it
         * true after that.
         */
        boolean off;

        @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
        public void on(cn.selritor.note.bean.EventPenBean pen) {
            off |= !pen.isConnect();
        }
    }

    /** The view with this id in the popup shown last that has one. */
    private View pop(int id) {
        android.view.ViewGroup decor = (android.view.ViewGroup) draw.getWindow().getDecorView();
        // Searching from the last child finds a view in the most recently added child first; the
        // method returns null when no child contains the id.
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            View found = decor.getChildAt(i).findViewById(id);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void thePensDotsBecomeStrokesInTheChosenColour() throws Exception {
        draw.findViewById(R.id.color).performClick();
        // Picking colorE33C64 before connecting sets the colour the strokes are drawn in, which
        // the redPixels check then looks for.
        pop(R.id.colorE33C64).performClick();
        File dots = File.createTempFile("dots", ".txt");
        // Three dots on book 100 page 1: down at (10, 10), a move to (30, 20) with force 300, and
        // an up at the same point with force 0, which together form one stroke.
        Files.writeString(dots.toPath(), "book=100 page=1 x=10 y=10 force=300 type=PEN_DOWN\n"
                + "book=100 page=1 x=30 y=20 force=300 type=PEN_MOVE\nbook=100 page=1 x=30 y=20 force=0 type=PEN_UP\n");
        System.setProperty("stub.pen.dots", dots.getPath());
        PenView pen = draw.findViewById(R.id.pen_view);
        // Nothing is drawn before the pen connects and its dots arrive.
        assertEquals(0, redPixels(pen));
        PenCommAgent.GetInstance(RuntimeEnvironment.getApplication()).connect("00:11:22:33:44:55");
        settle(() -> redPixels(pen) > 0);
        assertTrue(redPixels(pen) > 0);
    }

    @Test
    public void aDotOfAnotherPrintedBookReopensThatBookAtItsPage() throws Exception {
        File dots = File.createTempFile("dots", ".txt");
        // A single down dot on book 200 page 3 is outside book 1's 100.x pages, so the screen
        // finishes and starts again with bookId 2 and pageId 200.3.
        Files.writeString(dots.toPath(), "book=200 page=3 x=10 y=10 force=300 type=PEN_DOWN\n");
        System.setProperty("stub.pen.dots", dots.getPath());
        PenCommAgent.GetInstance(RuntimeEnvironment.getApplication()).connect("00:11:22:33:44:55");
        settle(draw::isFinishing);
        android.content.Intent next = org.robolectric.Shadows.shadowOf(draw).getNextStartedActivity();
        assertEquals("2", next.getStringExtra("bookId"));
        assertEquals("200.3", next.getStringExtra("pageId"));
    }

    @Test
    public void aPageChosenByTypeIsShownWithItsBookmark() throws Exception {
        // The second strip entry leads to a page without a bookmark, so the mark becomes
        // invisible.
        row(strip, 1).findViewById(R.id.tv_item_page_menu).performClick();
        settle(() -> draw.findViewById(R.id.iv_draw_mark).getVisibility() == View.INVISIBLE);
        // iv_save_with_icon opens NoteTypeActivity; the separators between its tab texts are
        // removed, leaving 缩略图书签.
        draw.findViewById(R.id.iv_save_with_icon).performClick();
        NoteTypeActivity type = started(draw, NoteTypeActivity.class);
        assertEquals("缩略图书签", texts(type.findViewById(R.id.tabLayout)).replace("|", ""));
        RecyclerView pages = type.findViewById(R.id.recyclerView);
        settle(() -> itemCount(pages) == 2);
        row(pages, 0).performClick(); // page 1, which has a bookmark
        // Picking page 1 finishes the chooser at once, and the writing screen then shows that
        // page's bookmark.
        assertTrue(type.isFinishing());
        settle(() -> draw.findViewById(R.id.iv_draw_mark).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, draw.findViewById(R.id.iv_draw_mark).getVisibility());
    }

    @Test
    public void bookmarkingAPageShowsTheMarkAndASecondTapTakesItAway() throws Exception {
        row(strip, 1).findViewById(R.id.tv_item_page_menu).performClick();
        settle(() -> draw.findViewById(R.id.iv_draw_mark).getVisibility() == View.INVISIBLE);
        // mark adds a bookmark to the current page, and the second click below removes it again.
        draw.findViewById(R.id.mark).performClick();
        settle(() -> draw.findViewById(R.id.iv_draw_mark).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, draw.findViewById(R.id.iv_draw_mark).getVisibility());
        // a tap within the repeat window is dropped
        java.lang.reflect.Field last = cn.selritor.note.util.TimeUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, 0L);
        draw.findViewById(R.id.mark).performClick();
        settle(() -> draw.findViewById(R.id.iv_draw_mark).getVisibility() == View.INVISIBLE);
        assertEquals(View.INVISIBLE, draw.findViewById(R.id.iv_draw_mark).getVisibility());
    }

    @Test
    public void aCommentNeedsTextThenJoinsThePagesComments() throws Exception {
        // commentCount opens the comment popup, which holds the page's two seeded comments.
        draw.findViewById(R.id.commentCount).performClick();
        RecyclerView comments = (RecyclerView) pop(R.id.recyclerView);
        settle(() -> itemCount(comments) == 2);
        pop(R.id.comment).performClick();
        // done with nothing typed is refused with 请输入评论或图片.
        pop(R.id.done).performClick();
        assertEquals("请输入评论或图片", toast());
        ((EditText) pop(R.id.et)).setText("板书设计清楚");
        pop(R.id.done).performClick();
        settle(() -> itemCount(comments) == 3);
        assertTrue(texts(row(comments, 2)).contains("板书设计清楚"));
    }

    @Test
    public void aReplyJoinsItsCommentsThread() throws Exception {
        draw.findViewById(R.id.commentCount).performClick();
        RecyclerView comments = (RecyclerView) pop(R.id.recyclerView);
        settle(() -> itemCount(comments) == 2);
        row(comments, 1).findViewById(R.id.reply).performClick(); // 李老师's
        ((EditText) pop(R.id.et)).setText("同意，下次改进");
        pop(R.id.done).performClick();
        // A reply joins its comment's thread rather than the list, so row 1 shows 展开2条回复 while the
        // count stays at two.
        settle(() -> viewWithText(row(comments, 1), "展开2条回复") != null);
        assertNotNull(viewWithText(row(comments, 1), "展开2条回复"));
        assertEquals(2, itemCount(comments));
    }

    @Test
    public void aDeletedReplyStaysGoneWhenTheCommentsAreOpenedAgain() throws Exception {
        draw.findViewById(R.id.commentCount).performClick();
        RecyclerView comments = (RecyclerView) pop(R.id.recyclerView);
        settle(() -> itemCount(comments) == 2);
        row(comments, 1).findViewById(R.id.expand).performClick();
        // Deletes the single reply on 李老师's comment and confirms with 确定; once the thread is
        // empty, its 收起 line disappears.
        row(row(comments, 1).findViewById(R.id.comment), 0).findViewById(R.id.delete).performClick();
        viewWithText(draw.getWindow().getDecorView(), "确定").performClick();
        settle(() -> viewWithText(row(comments, 1), "收起") == null);
        pop(R.id.close).performClick();
        draw.findViewById(R.id.commentCount).performClick();
        RecyclerView again = (RecyclerView) pop(R.id.recyclerView);
        // again != comments makes sure the popup was built anew rather than the old list being
        // read.
        settle(() -> again != comments && itemCount(again) == 2);
        // No 展开1条回复 line means the deleted reply did not come back on reopening.
        assertNull(viewWithText(row(again, 1), "展开1条回复"));
    }

    @Test
    public void aRenamedAttachmentKeepsItsNameWhenTheListIsOpenedAgain() throws Exception {
        draw.findViewById(R.id.attachmentCount).performClick();
        RecyclerView files = (RecyclerView) pop(R.id.recyclerView);
        settle(() -> rows(files) == 1);
        // menu opens the row's actions; edit takes a name without the extension, and after sure
        // the row shows it with .pdf kept.
        row(files, 0).findViewById(R.id.menu).performClick();
        pop(R.id.edit).performClick();
        ((EditText) pop(R.id.content)).setText("教学设计终稿");
        pop(R.id.sure).performClick();
        settle(() -> text(row(files, 0), R.id.text).equals("教学设计终稿.pdf"));
        pop(R.id.close).performClick();
        draw.findViewById(R.id.attachmentCount).performClick();
        RecyclerView again = (RecyclerView) pop(R.id.recyclerView);
        settle(() -> again != files && rows(again) == 1);
        assertEquals("教学设计终稿.pdf", text(row(again, 0), R.id.text));
    }

    @Test
    public void theBadgeFollowsTheAttachmentsWhenTheBookIsOpenedAgain() throws Exception {
        draw.findViewById(R.id.attachmentCount).performClick();
        RecyclerView files = (RecyclerView) pop(R.id.recyclerView);
        settle(() -> rows(files) == 1);
        row(files, 0).findViewById(R.id.menu).performClick();
        // Deletes the single attachment; the book is then reopened through book() to see whether
        // the badge reflects the deletion.
        pop(R.id.delete).performClick();
        pop(R.id.sure).performClick();
        settle(() -> rows(files) == 0);
        draw.finish();
        book();
        // The comment count reading 2 shows the reopened screen has loaded, after which the
        // attachment badge is checked as hidden.
        settle(() -> text(draw, R.id.commentCount).equals("2"));
        assertEquals(View.INVISIBLE, draw.findViewById(R.id.attachmentCount).getVisibility());
    }

    @Test
    public void aRecordedVoiceIsUploadedAndListedWithThePagesAttachments() throws Exception {
        // RECORD_AUDIO is granted up front so the recorder can start without a permission prompt.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        draw.findViewById(R.id.attachment).performClick();
        pop(R.id.audio).performClick();
        pop(R.id.start).performClick();
        // The time text is compared as a string, so any value after 00:01, such as 00:02, means
        // more than a second has been recorded.
        settle(() -> ((TextView) pop(R.id.time)).getText().toString().compareTo("00:01") > 0);
        // The second start click stops the recording before done uploads it.
        pop(R.id.start).performClick();
        pop(R.id.done).performClick();
        TextView attachments = draw.findViewById(R.id.attachmentCount);
        // The badge goes from one attachment to two once the upload completes.
        settle(() -> attachments.getText().toString().equals("查看附件：2"));
        assertEquals("查看附件：2", attachments.getText().toString());

        attachments.performClick();
        RecyclerView files = (RecyclerView) pop(R.id.recyclerView);
        settle(() -> itemCount(files) == 2);
        // Row 0 is still the seeded 教学设计.pdf, ahead of the new recording.
        assertEquals("教学设计.pdf", ((TextView) row(files, 0).findViewById(R.id.text)).getText().toString());
        // the new row is the recorded file itself
        assertEquals(server.records("files").get(0).getAsJsonObject().get("name").getAsString(), text(row(files, 1), R.id.text));
    }

    @Test
    public void aRecordingThatCannotStartIsNotKeptRunning() throws Exception {
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        draw.findViewById(R.id.attachment).performClick();
        pop(R.id.audio).performClick();
        // the recorder cannot make its file: the app's folder is gone
        File folder = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        // Walks the folder in reverse order so each file is deleted before its parent directory,
        // leaving every directory empty when its own turn comes.
        Files.walk(folder.toPath()).sorted(java.util.Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
        pop(R.id.start).performClick();
        // start stays unselected and done stays invisible, so the screen does not act as if it
        // were recording.
        assertFalse(pop(R.id.start).isSelected());
        assertEquals(View.INVISIBLE, pop(R.id.done).getVisibility());
    }
}
