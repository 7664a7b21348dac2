package cn.selritor.note.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.selritor.note.R;
import cn.selritor.note.activity.MainActivity;
import cn.selritor.note.activity.ScanActivity;
import cn.selritor.note.dashboard.DataServerTest;
import cn.selritor.note.activity.LastContactActivity;
import cn.selritor.note.activity.NoteActivity;
import cn.selritor.note.activity.NoteDetailActivity;
import cn.selritor.note.activity.NoteReplayActivity;
import cn.selritor.note.activity.NoteTypeActivity;
import cn.selritor.note.activity.ShareNoteActivity;
import cn.selritor.note.application.TemporaryEntity;
import cn.selritor.note.bean.MessageGroupInfoBean;
import cn.selritor.note.widget.pop.DrawBottomMorePopupWindow;
import cn.selritor.note.widget.pop.ShareBookPop;

import com.lxj.xpopup.XPopup;

/** The add-a-book tile; a member's pages by type, a page's detail and replay; sharing a book; sending to recent contacts. */
public class NotePagesTest extends DataServerTest {

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.layout_title).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void theAddTileOpensTheScannerAndHasNoMenu() throws Exception {
        serve(db -> db.getAsJsonArray("books").add(com.google.gson.JsonParser.parseString("{\"bookId\": \"3\", \"isSealed\": \"0\", "
                + "\"cover\": \"addBookCover\", \"bookName\": \"\", \"width\": 595, \"height\": 842, \"type\": 1, \"id\": \"3\"}")));
        saveLogin("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.note).performClick();
        RecyclerView books = main.findViewById(R.id.rv_note);
        settle(() -> itemCount(books) == 5);
        View tile = row(books, 2);
        assertEquals(View.GONE, tile.findViewById(R.id.iv_item_note_name).getVisibility());
        tile.performLongClick();
        assertEquals(null, main.getWindow().getDecorView().findViewById(R.id.tv_popup_rename_book_delete));
        tile.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult scan = org.robolectric.Shadows.shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(1010, scan.requestCode);
    }

    @Test
    public void aMembersPageOpensInDetailAndReplays() throws Exception {
        saveLogin("13800000001", "123456");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NoteActivity.startActivity(host, "2", "李老师"); // as the team screen opens a member
        NoteActivity notes = started(host, NoteActivity.class);
        RecyclerView books = notes.findViewById(R.id.rv_note);
        settle(() -> itemCount(books) == 4);
        row(books, 1).performClick();
        NoteTypeActivity type = started(notes, NoteTypeActivity.class);
        assertEquals("全部已书写", texts(type.findViewById(R.id.tabLayout)).replace("|", ""));
        RecyclerView pages = type.findViewById(R.id.recyclerView);
        settle(() -> itemCount(pages) == 2);
        row(pages, 1).performClick();

        NoteDetailActivity detail = started(type, NoteDetailActivity.class);
        RecyclerView strip = detail.findViewById(R.id.pages);
        settle(() -> itemCount(strip) == 3);
        assertEquals("第2页", ((TextView) row(strip, 1).findViewById(R.id.tv_item_page_menu)).getText().toString());
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.commentCount).getVisibility());
        row(strip, 0).findViewById(R.id.tv_item_page_menu).performClick();
        assertEquals("1", ((TextView) detail.findViewById(R.id.commentCount)).getText().toString());

        detail.findViewById(R.id.replay).performClick();
        NoteReplayActivity replay = started(detail, NoteReplayActivity.class);
        assertEquals("语文备课本", title(replay));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void replayDrawsThePagesStrokesOverItsPicture() throws Exception {
        java.io.File pictures = java.nio.file.Files.createTempDirectory("pages").toFile();
        android.graphics.Bitmap white = android.graphics.Bitmap.createBitmap(60, 80, android.graphics.Bitmap.Config.ARGB_8888);
        white.eraseColor(android.graphics.Color.WHITE);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(pictures, "100.2.png"))) {
            white.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        String dot = "{\"x\": %d, \"y\": %d, \"force\": %d, \"type\": %d, \"alpha\": 1, \"color\": \"#E33C64\"}";
        String dots = "[" + String.format(dot, 10, 10, 300, 0) + "," + String.format(dot, 30, 20, 300, 1) + "," + String.format(dot, 30, 20, 0, 2) + "]";
        serve(db -> {
            db.getAsJsonArray("bookPages").forEach(page -> page.getAsJsonObject().addProperty("ip", "file://" + pictures.getPath() + "/"));
            db.getAsJsonArray("pointCodeIds").add(com.google.gson.JsonParser.parseString("{\"dataId\": 7}"));
            db.getAsJsonArray("pointCodes").set(0, com.google.gson.JsonParser.parseString("{\"codeId\": \"7\", \"bookId\": \"1\", "
                    + "\"countSize\": 1, \"text\": " + dots + ", \"nextData\": false, \"id\": \"7\"}"));
        });
        saveLogin("13800000001", "123456");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NoteDetailActivity.startActivity(host, "1", "语文备课本", 2, true); // as a page of the team view opens
        NoteDetailActivity detail = started(host, NoteDetailActivity.class);
        settle(() -> itemCount(detail.findViewById(R.id.pages)) == 3);
        detail.findViewById(R.id.replay).performClick();
        NoteReplayActivity replay = started(detail, NoteReplayActivity.class);
        cn.selritor.note.surfaceview.PenView pen = replay.findViewById(R.id.pen_view);
        settle(() -> redPixels(pen) > 0);
        assertTrue(redPixels(pen) > 0);
    }

    /** How many pixels of the page are mostly red. */
    static int redPixels(View pen) {
        android.graphics.Bitmap page = android.graphics.Bitmap.createBitmap(pen.getWidth(), pen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        pen.draw(new android.graphics.Canvas(page));
        int n = 0;
        for (int x = 0; x < page.getWidth(); x++)
            for (int y = 0; y < page.getHeight(); y++) {
                int p = page.getPixel(x, y);
                if (android.graphics.Color.red(p) > 150 && android.graphics.Color.green(p) < 120 && android.graphics.Color.blue(p) < 150) n++;
            }
        return n;
    }

    @Test
    public void aBookIsSharedWithTheGroupOnceOneIsChosen() throws Exception {
        saveLogin("13800000001", "123456");
        Activity host = Robolectric.buildActivity(NoteActivity.class).setup().get(); // keeps the user's books
        settle(() -> itemCount(host.findViewById(R.id.rv_note)) == 4);
        new XPopup.Builder(host).asCustom(new ShareBookPop(host, "100")).show();
        View agree = host.getWindow().getDecorView().findViewById(R.id.agree);
        agree.performClick();
        assertEquals(host.getString(R.string.share_note_book_no_select_notice), toast());
        RecyclerView books = host.getWindow().getDecorView().findViewById(R.id.recyclerView);
        row(books, 0).performClick();
        agree.performClick();
        ShareNoteActivity share = started(host, ShareNoteActivity.class);
        share.findViewById(R.id.ll_share_note_share_group).performClick();
        settle(share::isFinishing);
        assertTrue(share.isFinishing());
    }

    @Test
    public void sendFromTheMoreMenuListsTheRecentContacts() {
        MessageGroupInfoBean.DataBean group = new com.google.gson.Gson().fromJson("{\"name\":\"语文教研团队\"}", MessageGroupInfoBean.DataBean.class);
        TemporaryEntity.getInstance().addMapRecentContact("100", group); // as the messages tab keeps them
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new XPopup.Builder(host).asCustom(new DrawBottomMorePopupWindow(host, "100.1", "1", true)
                .setClickListener(new DrawBottomMorePopupWindow.ClickListener() {
                    public void onClickSend() {}
                    public void onClickDelete() {}
                    public void onClickMarkThumbnail() {}
                    public void onClickReplay() {}
                    public void onClickNoteInfo() {}
                })).show();
        host.getWindow().getDecorView().findViewById(R.id.iv_popup_more_send).performClick();
        LastContactActivity contacts = started(host, LastContactActivity.class);
        assertEquals("语文教研团队|", texts(row(contacts.findViewById(R.id.rv_last_contact), 0)));
    }
}
