/*
 * Feeds dots in through BookPointDBRebuildUtil.receiveOfflineDot, runs uploadOfflineData, and then
 * checks which pages reached the server's pointCodes records, in which batch sizes, and which dots
 * remain in drawDotDao. A local broadcast receiver, registered before each test, records each
 * result and progress broadcast as its action suffix plus its progress extra. upload waits until a
 * success or failure broadcast has arrived. The last two tests drive PenOfflineActivity's cancel
 * button: the first checks that the stored dots are still uploaded, the second that the closed
 * screen no longer opens a dialog when the pen starts sending.
 */
package cn.selritor.note.pen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.tqltech.tqlpencomm.bean.Dot;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import cn.selritor.note.R;
import cn.selritor.note.ServerTest;
import cn.selritor.note.activity.PenOfflineActivity;
import cn.selritor.note.book.BookPointDBRebuildUtil;
import cn.selritor.note.room.AppDatabase;
import cn.selritor.note.room.BookLibrary;

/** Which stored pen dots the offline upload sends, in what batches, and what stays behind. */
public class OfflineDataTest extends ServerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Collects the broadcasts in arrival order; the tests compare it with toString or contains.
     */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void listen() throws Exception {
        saveLogin("13800000001", "123456");
        PenJobsTest.printedBook();
        cn.selritor.note.widget.broadcast.LocalBroadcastUtil.registerReceiver(app, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Strips the CODE_OFFLINE_DATA_ prefix and appends the progress extra, or -1 when
                // there is none. A progress broadcast with 50 becomes "UPLOAD_PROGRESS50", and a
                // success broadcast becomes "UPDATE_SUCCESS-1".
                heard.add(intent.getAction().replace("CODE_OFFLINE_DATA_", "") + intent.getIntExtra("progress", -1));
            }
        }, "CODE_OFFLINE_DATA_UPDATE_SUCCESS", "CODE_OFFLINE_DATA_UPDATE_FAIL", "CODE_OFFLINE_DATA_UPLOAD_PROGRESS");
    }

    /** Stores dots as the pen's offline transfer does. */
    private static void store(int count, int section, int owner, int book, int page) {
        for (int i = 0; i < count; i++) {
            Dot dot = new Dot();
            dot.SectionID = section;
            dot.OwnerID = owner;
            dot.BookID = book;
            dot.PageID = page;
            // x = i gives each dot of a call a different x value.
            dot.x = i;
            BookPointDBRebuildUtil.receiveOfflineDot(dot);
        }
    }

    /** The dots the server was sent, by page, one count a request. */
    private Map<String, List<Integer>> sent() {
        // A TreeMap orders pages by their string key, so toString is stable: "100.1" sorts before
        // "5.25" because '1' < '5'.
        Map<String, List<Integer>> sent = new TreeMap<>();
        for (JsonElement e : server.records("pointCodes")) {
            // Only pointCodes records that carry an addressId count as sent dots; all others are
            // skipped.
            if (e.getAsJsonObject().has("addressId")) {
                sent.computeIfAbsent(e.getAsJsonObject().get("addressId").getAsString(), k -> new ArrayList<>())
                        .add(e.getAsJsonObject().get("dataCount").getAsInt());
            }
        }
        return sent;
    }

    private void upload() throws Exception {
        BookPointDBRebuildUtil.uploadOfflineData(app);
        // The wait ends on either UPDATE_SUCCESS or UPDATE_FAIL, so the failure test does not
        // hang.
        settle(() -> heard.stream().anyMatch(a -> a.startsWith("UPDATE_")));
    }

    @Test
    public void notePagesOfPrintedBooksAreSentOtherDotsStay() throws Exception {
        // Adds printed book 5 to the library with two ranges, so the owner-32 note dot on page 25
        // has a printed book to belong to.
        AppDatabase.getInstance().bookLibraryDao().insertWrap(new BookLibrary("5", 1, "5.1.10,5.20.30", "", 842, 595));
        store(2, 0, 0, 100, 1);   // a note page of printed book 1
        store(1, 0, 32, 5, 25);   // owner 32 is a note, in the second range of printed book 5
        store(1, 0, 0, 100, 200); // a note page no printed book has
        store(1, 1, 2, 3, 4);     // paper, which a personal user does not upload
        upload();
        // Only pages 100.1 and 5.25 are sent. Page 100.200 and the paper dot are not.
        assertEquals("{100.1=[2], 5.25=[1]}", sent().toString());
        assertTrue(heard.contains("UPDATE_SUCCESS-1"));
        // The two dots that were not sent, page 100.200 and the paper dot, stay in drawDotDao.
        assertEquals(2, AppDatabase.getInstance().drawDotDao().getAll().size());
    }

    @Test
    public void aPageGoesInBatchesOfAThousand() throws Exception {
        store(2000, 0, 0, 100, 1);
        upload();
        // 2000 dots on one page go out as two requests of 1000 each. Progress is reported at 50
        // and then at 100, and afterwards the table is empty.
        assertEquals("{100.1=[1000, 1000]}", sent().toString());
        assertTrue(heard.containsAll(List.of("UPLOAD_PROGRESS50", "UPLOAD_PROGRESS100", "UPDATE_SUCCESS-1")));
        assertTrue(AppDatabase.getInstance().drawDotDao().getAll().isEmpty());
    }

    @Test
    public void aFailedUploadKeepsTheDots() throws Exception {
        store(3, 0, 0, 100, 1);
        server.stop();
        upload();
        // The heard list holds only the failure broadcast, with no progress before it.
        assertEquals("[UPDATE_FAIL-1]", heard.toString());
        // All three dots stay stored, ready for a later upload.
        assertEquals(3, AppDatabase.getInstance().drawDotDao().getAll().size());
    }

    @Test
    public void cancellingStillUploadsWhatIsStored() throws Exception {
        store(3, 0, 0, 100, 1);
        PenOfflineActivity offline = Robolectric.buildActivity(PenOfflineActivity.class).setup().get();
        // Cancelling finishes the screen at once, and the stored dots are still sent as one
        // request of 3.
        offline.getWindow().getDecorView().findViewById(R.id.tv_cancel).performClick();
        assertTrue(offline.isFinishing());
        settle(() -> !heard.isEmpty());
        assertEquals("{100.1=[3]}", sent().toString());
    }

    @Test
    public void aClosedOfflineScreenNoLongerAnswersThePen() throws Exception {
        org.robolectric.android.controller.ActivityController<PenOfflineActivity> offline = Robolectric.buildActivity(PenOfflineActivity.class).setup();
        offline.get().getWindow().getDecorView().findViewById(R.id.tv_cancel).performClick();
        // Cancels first and then runs the full destroy lifecycle, so the screen is gone before the
        // broadcast.
        offline.pause().stop().destroy();
        // the pen starts handing over its dots, as it does for the next offline screen opened
        cn.selritor.note.widget.broadcast.LocalBroadcastUtil.sendBroadcast("CODE_OFFLINE_DATA_DOWNLOAD_START");
        settle(ServerTest::answered);
        // No shown dialog may have the destroyed screen as its base context; the cast unwraps the
        // dialog's wrapper context.
        assertTrue(ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> ((ContextWrapper) d.getContext()).getBaseContext() == offline.get()));
    }
}
