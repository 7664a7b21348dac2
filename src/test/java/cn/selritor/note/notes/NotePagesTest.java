/*
 * Checks the page screens against the data DataServerTest serves: NoteTypeActivity's tabs by page
 * type, NoteDetailActivity's page strip and comment count, NoteReplayActivity drawing a stroke,
 * and ShareBookPop leading to a group share. The first test edits the served data with serve
 * before logging in. It points page images at a local white PNG and gives book 21 one stroke of
 * three red points, so the replay has something to draw; redPixels then counts the red it
 * produces. pages gathers the lists of the loaded tabs from the fragment manager, because the
 * pager creates them only as they are shown.
 */
package cn.selritor.note.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import cn.selritor.note.R;
import cn.selritor.note.ServerTest;
import cn.selritor.note.activity.NoteActivity;
import cn.selritor.note.activity.NoteDetailActivity;
import cn.selritor.note.activity.NoteReplayActivity;
import cn.selritor.note.activity.NoteTypeActivity;
import cn.selritor.note.activity.ShareNoteActivity;
import cn.selritor.note.dashboard.DataServerTest;
import cn.selritor.note.fragment.PageFragment;
import cn.selritor.note.widget.pop.ShareBookPop;

import com.lxj.xpopup.XPopup;

/** A member's book by page type, a page's detail and its replay; sharing a book with a group. */
public class NotePagesTest extends DataServerTest {

    /**
     * Searches inside layout_title, so the title of the header is read rather than the first view
     * in the activity that has the id tv_title.
     */
    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.layout_title).findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * NATIVE graphics mode makes Robolectric draw real pixels, which redPixels needs in order to
     * see the replayed stroke.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aMembersPagesByTypeOpenInDetailAndReplayTheirStrokes() throws Exception {
        // A 60×80 white PNG named 100.2.png in a temporary directory; every bookPages entry's ip
        // is set to that directory as a file URL, so page images load from there.
        java.io.File pictures = java.nio.file.Files.createTempDirectory("pages").toFile();
        android.graphics.Bitmap white = android.graphics.Bitmap.createBitmap(60, 80, android.graphics.Bitmap.Config.ARGB_8888);
        white.eraseColor(android.graphics.Color.WHITE);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(pictures, "100.2.png"))) {
            white.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The three points are (10,10) with force 300 and type 0, (30,20) with force 300 and type
        // 1, and (30,20) with force 0 and type 2. Color #E33C64 has red 227, green 60 and blue
        // 100, which passes the redPixels test.
        String dot = "{\"x\": %d, \"y\": %d, \"force\": %d, \"type\": %d, \"alpha\": 1, \"color\": \"#E33C64\"}";
        String dots = "[" + String.format(dot, 10, 10, 300, 0) + "," + String.format(dot, 30, 20, 300, 1) + "," + String.format(dot, 30, 20, 0, 2) + "]";
        serve(db -> {
            db.getAsJsonArray("bookPages").forEach(page -> page.getAsJsonObject().addProperty("ip", "file://" + pictures.getPath() + "/"));
            // Adds dataId 7 and replaces the first point record with code 7 for book 21: one part
            // (countSize 1, nextData false) holding the points.
            db.getAsJsonArray("pointCodeIds").add(com.google.gson.JsonParser.parseString("{\"dataId\": 7}"));
            db.getAsJsonArray("pointCodes").set(0, com.google.gson.JsonParser.parseString("{\"codeId\": \"7\", \"bookId\": \"21\", "
                    + "\"countSize\": 1, \"text\": " + dots + ", \"nextData\": false, \"id\": \"7\"}"));
        });
        saveLogin("13800000001", "123456");
        Activity host = Robolectric.buildActivity(NoteActivity.class).setup().get();
        // Book 21 is the book that the point record above belongs to.
        NoteTypeActivity.startActivity(host, "21", "语文备课本", 1); // as a member's book opens in the team notes
        NoteTypeActivity type = started(host, NoteTypeActivity.class);
        // The tab texts read 全部|已书写| and are compared with the bars removed.
        assertEquals("全部已书写", texts(type.findViewById(R.id.tabLayout)).replace("|", ""));
        ((com.google.android.material.tabs.TabLayout) type.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // the pager loads a tab's page once its scroll, which moves as frames are drawn, has settled
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(720, 1520, android.graphics.Bitmap.Config.ARGB_8888));
        // Drawing the decor view on each round lets the pager's scroll settle. The wait ends when
        // both tab lists exist and hold 2 + 1 = 3 rows.
        settle(() -> {
            type.getWindow().getDecorView().draw(frame);
            return pages(type).size() == 2 && itemCount(pages(type).get(0)) + itemCount(pages(type).get(1)) == 3;
        });
        List<RecyclerView> tabs = pages(type);
        // 全部 lists both pages, 已书写 only the written one
        assertEquals("全部 2, 已书写 1", "全部 " + itemCount(tabs.get(0)) + ", 已书写 " + itemCount(tabs.get(1)));
        assertEquals("第2页", text(row(tabs.get(1), 0), R.id.title));
        // Opens the second page of 全部, the written one.
        row(tabs.get(0), 1).performClick();

        NoteDetailActivity detail = started(type, NoteDetailActivity.class);
        RecyclerView strip = detail.findViewById(R.id.pages);
        // The strip holds three items; its row 1 is 第2页, the page that was opened.
        settle(() -> itemCount(strip) == 3);
        assertEquals("第2页", ((TextView) row(strip, 1).findViewById(R.id.tv_item_page_menu)).getText().toString());
        // The member's page 2 has one comment; page 1 none.
        assertEquals("1", text(detail, R.id.commentCount));
        // Choosing page 1 hides the count with INVISIBLE, so it keeps its space in the layout;
        // choosing page 2 again restores it before the replay.
        row(strip, 0).findViewById(R.id.tv_item_page_menu).performClick();
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.commentCount).getVisibility());
        row(strip, 1).findViewById(R.id.tv_item_page_menu).performClick();

        detail.findViewById(R.id.replay).performClick();
        NoteReplayActivity replay = started(detail, NoteReplayActivity.class);
        assertEquals("语文备课本", title(replay));
        cn.selritor.note.surfaceview.PenView pen = replay.findViewById(R.id.pen_view);
        // Waits until the pen view draws at least one red pixel.
        settle(() -> redPixels(pen) > 0);
        assertTrue(redPixels(pen) > 0);
    }

    @Test
    public void aBookWithNoPagesOpensNeitherReplayNorCommentsNorAttachments() throws Exception {
        saveLogin("13800000001", "123456");
        // as a notice about the book opens it: 数学听课本 has no page written
        NoteDetailActivity detail = start(NoteDetailActivity.class, new android.content.Intent()
                .putExtra("id", "2").putExtra("title", "数学听课本").putExtra("position", 1));
        // With no list to wait on, the test waits for the server's answer before tapping.
        settle(ServerTest::answered);
        detail.findViewById(R.id.replay).performClick();
        detail.findViewById(R.id.comment).performClick();
        detail.findViewById(R.id.attachmentCount).performClick();
        // With no page, none of the three buttons starts an activity.
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }

    /** The lists of the tabs loaded so far, in tab order. */
    private static List<RecyclerView> pages(NoteTypeActivity type) {
        List<RecyclerView> lists = new ArrayList<>();
        for (Fragment page : type.getSupportFragmentManager().getFragments())
            if (page instanceof PageFragment) lists.add(page.requireView().findViewById(R.id.recyclerView));
        return lists;
    }

    /** How many pixels of the page are mostly red. */
    static int redPixels(View pen) {
        // The view must already have a size: createBitmap throws on a zero width or height.
        android.graphics.Bitmap page = android.graphics.Bitmap.createBitmap(pen.getWidth(), pen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        pen.draw(new android.graphics.Canvas(page));
        int n = 0;
        for (int x = 0; x < page.getWidth(); x++)
            for (int y = 0; y < page.getHeight(); y++) {
                int p = page.getPixel(x, y);
                // A pixel counts when red is above 150, green below 120 and blue below 150; the
                // stroke's 227/60/100 passes, white does not.
                if (android.graphics.Color.red(p) > 150 && android.graphics.Color.green(p) < 120 && android.graphics.Color.blue(p) < 150) n++;
            }
        return n;
    }

    @Test
    public void aBookIsSharedWithTheGroupOnceOneIsChosen() throws Exception {
        saveLogin("13800000001", "123456");
        Activity host = Robolectric.buildActivity(NoteActivity.class).setup().get(); // keeps the user's books
        settle(() -> itemCount(host.findViewById(R.id.rv_note)) == 5);
        // Opens the share popup for group 100 over the books screen, whose five rows have loaded.
        new XPopup.Builder(host).asCustom(new ShareBookPop(host, "100")).show();
        View agree = host.getWindow().getDecorView().findViewById(R.id.agree);
        agree.performClick();
        // agree with no book chosen only toasts the no-select notice.
        assertEquals(host.getString(R.string.share_note_book_no_select_notice), toast());
        RecyclerView books = host.getWindow().getDecorView().findViewById(R.id.recyclerView);
        row(books, 0).performClick();
        agree.performClick();
        ShareNoteActivity share = started(host, ShareNoteActivity.class);
        // The count taken before sharing is also the index that the new record takes.
        int before = server.records("groupBookPics").size();
        share.findViewById(R.id.ll_share_note_share_group).performClick();
        settle(() -> server.records("groupBookPics").size() > before);
        JsonObject shared = server.records("groupBookPics").get(before).getAsJsonObject();
        assertEquals("100", shared.get("groupId").getAsString());
        // The record carries the group of the popup and the book id that ShareNoteActivity
        // received.
        assertEquals(share.getIntent().getStringExtra("bookId"), shared.get("bookId").getAsString());
    }
}
