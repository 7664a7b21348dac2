/*
 * Drives the home screen's notes tab through Robolectric against the server that ServerTest
 * provides. The tests cover the book list and its long-press menu, the add tile's QR scan into a
 * new book, the list kept from the last load when offline, search, deletion, PDF download by email
 * and team notes. Before each test, openNotesTab logs in, switches to the notes tab and waits for
 * five rows, so row indices 0 to 4 keep the meaning listed on that method. The helpers menu and
 * scan act on those rows. Results are checked through visible texts, toasts and the records the
 * server kept.
 */
package cn.selritor.note.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lxj.xpopup.core.BasePopupView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;

import javax.imageio.ImageIO;

import cn.selritor.note.R;
import cn.selritor.note.ServerTest;
import cn.selritor.note.activity.DrawActivity;
import cn.selritor.note.activity.MainActivity;
import cn.selritor.note.activity.NoteActivity;
import cn.selritor.note.activity.NoteDownloadActivity;
import cn.selritor.note.activity.NoteTeamActivity;
import cn.selritor.note.activity.ScanActivity;
import cn.selritor.note.service.CreateNoteService;
import cn.selritor.note.widget.pop.EmailSendPop;
import cn.selritor.note.widget.pop.MenuItemListAttachPop;
import cn.selritor.note.widget.pop.NoteDownloadPop;

/**
 * The notes tab of the home screen: the books in use (with the add tile) and archived, their menu,
 * and the team notes of the Work tab.
 */
public class NoteBooksTest extends ServerTest {
    /**
     * The home screen that openNotesTab builds again before each test; every helper and test reads
     * its views and window.
     */
    private MainActivity main;
    private RecyclerView books;

    /** Rows: 使用中, 语文备课本, the add tile, 已归档, 数学听课本. */
    @Before
    public void openNotesTab() throws Exception {
        main = home("13800000001");
        main.findViewById(R.id.note).performClick();
        // The list of headers, books and the add tile; every row index in this class refers to it.
        books = main.findViewById(R.id.rv_note);
        // Waits for all five rows; the tests read rows by index, and without this wait those rows
        // may not exist yet.
        settle(() -> itemCount(books) == 5);
    }

    /**
     * Long-presses row 1, 语文备课本, then clicks the menu entry with the given id. The entry is looked
     * up from the window's decor view, which covers the popup that the long-press shows.
     */
    private void menu(int item) {
        row(books, 1).performLongClick();
        main.getWindow().getDecorView().findViewById(item).performClick();
    }

    @Test
    public void booksInUseAndArchivedAndSealingMovesOne() throws Exception {
        // texts ends each text with a "|", so a header with one label reads 使用中|.
        assertEquals("使用中|", texts(row(books, 0)));
        assertEquals("已归档|", texts(row(books, 3)));
        // Archiving 语文备课本 and confirming with sure moves it under 已归档. The rows become 使用中, the
        // add tile, 已归档, 语文备课本, 数学听课本, so the header moves from row 3 to row 2 and the book
        // becomes row 3.
        menu(R.id.tv_popup_rename_book_back);
        main.getWindow().getDecorView().findViewById(R.id.sure).performClick();
        settle(() -> texts(row(books, 2)).equals("已归档|"));
        assertEquals("已归档|", texts(row(books, 2)));
        assertEquals("语文备课本|", texts(row(books, 3).findViewById(R.id.iv_item_note_name)));
    }

    @Test
    public void anArchivedBookCannotBeArchivedAgainAndOpensForReadingOnly() {
        // Row 4, 数学听课本, is already archived: its archive entry reads 已归档, and clicking it opens no
        // confirm dialog, so no sure button exists.
        row(books, 4).performLongClick();
        View decor = main.getWindow().getDecorView();
        TextView archive = decor.findViewById(R.id.tv_popup_rename_book_back);
        assertEquals("已归档", archive.getText().toString());
        archive.performClick();
        assertEquals(null, decor.findViewById(R.id.sure));

        // Opening an archived book starts DrawActivity for reading only, which shows the sealed
        // menu and hides the normal one.
        row(books, 4).performClick();
        cn.selritor.note.activity.DrawActivity draw = started(main, cn.selritor.note.activity.DrawActivity.class);
        assertEquals(View.VISIBLE, draw.findViewById(R.id.sealedMenu).getVisibility());
        assertEquals(View.GONE, draw.findViewById(R.id.normalMenu).getVisibility());
    }

    /** Taps the add tile while the scanner's camera sees a QR code of the text; its result comes back to the home screen. */
    private void scan(String text) throws Exception {
        // Encodes the text as a 300×300 QR matrix in UTF-8 so that the Chinese names in a payload
        // survive, then copies it into an RGB image cell by cell: black (0) where a module is set,
        // white (0xFFFFFF) elsewhere.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300, Map.of(EncodeHintType.CHARACTER_SET, "UTF-8"));
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) for (int y = 0; y < 300; y++) image.setRGB(x, y, code.get(x, y) ? 0 : 0xFFFFFF);
        File png = File.createTempFile("code", ".png");
        ImageIO.write(image, "png", png);
        // The property names the image file for the scanner and has to be set before the tap that
        // starts it; it is cleared at the end so that later scans see nothing.
        System.setProperty("stub.zxing.image", png.getPath());
        row(books, 2).performClick();
        // Robolectric only records the request, here ScanActivity with request code 1010. The test
        // builds the scanner from the recorded intent and waits for it to finish.
        org.robolectric.shadows.ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(1010, scan.requestCode);
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, scan.intent).setup().get();
        settle(scanner::isFinishing);
        // Hands the scanner's result code and intent back to the home screen as if it had
        // returned, so the home screen handles the scanned text.
        shadowOf(main).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        System.clearProperty("stub.zxing.image");
    }

    @Test
    public void theAddTileHasNoMenuAndScansABookCodeIntoANewBook() throws Exception {
        // The add tile hides the name view, and a long-press on it opens no menu, so no delete
        // entry can be found.
        View tile = row(books, 2);
        assertEquals(View.GONE, tile.findViewById(R.id.iv_item_note_name).getVisibility());
        tile.performLongClick();
        assertEquals(null, main.getWindow().getDecorView().findViewById(R.id.tv_popup_rename_book_delete));
        Application app = RuntimeEnvironment.getApplication();
        // A personal code and text that is not a book code both leave the service queue empty;
        // only the book code below starts a service.
        scan("{\"codeType\":\"personal\",\"code\":\"1\"}");
        scan("not a code of a book");
        assertNull(shadowOf(app).getNextStartedService());

        // Book 4 of the book library, printed from page 300.1, that none of the user's books came from.
        scan("{\"codeType\":\"book\",\"code\":\"4\",\"editionId\":\"4\",\"classifyType\":\"1\",\"materialsName\":\"英语备课本\"}");
        // The home screen hands the scanned book to CreateNoteService. The test runs that intent
        // by hand and waits for the service to start DrawActivity.
        Intent add = shadowOf(app).getNextStartedService();
        assertEquals(CreateNoteService.class.getName(), add.getComponent().getClassName());
        // Clears the activities recorded so far, so that the peek below sees only what the service
        // starts.
        shadowOf(app).clearNextStartedActivities();
        Robolectric.buildIntentService(CreateNoteService.class, add).create().handleIntent();
        settle(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent draw = shadowOf(app).getNextStartedActivity();
        assertEquals(DrawActivity.class.getName(), draw.getComponent().getClassName());
        assertEquals("300.1", draw.getStringExtra("pageId"));
        // The new book is taken to be the last record the server appended to books; its bookId
        // must match the one DrawActivity received.
        JsonArray all = server.records("books");
        JsonObject added = all.get(all.size() - 1).getAsJsonObject();
        assertEquals(added.get("bookId").getAsString(), draw.getStringExtra("bookId"));
        // The scanned editionId 4, materialsName 英语备课本 and classifyType 1 arrive as editionId,
        // bookName and materialCode, joined here into 4|英语备课本|1.
        assertEquals("4|英语备课本|1", added.get("editionId").getAsString() + "|" + added.get("bookName").getAsString()
                + "|" + added.get("materialCode").getAsString());
    }

    @Test
    public void withTheServerGoneTheListComesFromTheLastOneLoaded() throws Exception {
        // With the server stopped, the refresh request below fails.
        server.stop();
        ((com.scwang.smart.refresh.layout.api.RefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        // the refresh has failed and ended, and the list is read from the local copy
        settle(() -> resting(books) && answered());
        // Five rows again, with 已归档 still at row 3: the copy held the headers, the books and the
        // add tile as loaded.
        assertEquals(5, itemCount(books));
        assertEquals("已归档|", texts(row(books, 3)));
    }

    @Test
    public void searchingShowsOnlyTheChosenBookUntilCleared() throws Exception {
        ((EditText) main.findViewById(R.id.search)).setText("数学");
        // Typing 数学 opens a suggestion popup whose one match is 数学听课本.
        RecyclerView names = popup(main, BasePopupView.class).findViewById(R.id.recyclerView);
        assertEquals("数学听课本|", texts(row(names, 0)));
        row(names, 0).performClick();
        // Choosing it narrows the list to two rows, the 已归档 header and the book; clear brings back
        // all five.
        settle(() -> itemCount(books) == 2);
        assertEquals("已归档|", texts(row(books, 0)));
        main.findViewById(R.id.clear).performClick();
        assertEquals(5, itemCount(books));
    }

    @Test
    public void deletingABookTakesItOffTheList() throws Exception {
        // Deletes row 1 and confirms; the check below expects that book's id at the server to be
        // 1.
        menu(R.id.tv_popup_rename_book_delete);
        main.getWindow().getDecorView().findViewById(R.id.sure).performClick();
        settle(() -> itemCount(books) == 4);
        for (JsonElement book : server.records("books")) {
            assertFalse(book.getAsJsonObject().get("bookId").getAsString().equals("1"));
        }
    }

    @Test
    public void downloadSendsTheChosenPagesToTheEmailGiven() throws Exception {
        menu(R.id.tv_popup_rename_book_download);
        // The download entry starts NoteDownloadActivity, listing the book's two pages.
        NoteDownloadActivity download = started(main, NoteDownloadActivity.class);
        RecyclerView pages = download.findViewById(R.id.recyclerView);
        settle(() -> itemCount(pages) == 2);
        // With no page chosen, done only shows the 请选择下载页面 toast.
        download.findViewById(R.id.done).performClick();
        assertEquals("请选择下载页面", toast());
        // In the default mode, select chooses every page, so the hint counts 2.
        download.findViewById(R.id.select).performClick();
        assertEquals("选择下载页面，已选2页", ((TextView) download.findViewById(R.id.hint)).getText().toString());
        download.findViewById(R.id.done).performClick();
        View decor = download.getWindow().getDecorView();
        // Confirming closes NoteDownloadPop and opens EmailSendPop in the same window, so the same
        // decor view serves both.
        decor.findViewById(R.id.sure).performClick();
        settle(() -> closed(download, NoteDownloadPop.class) && showing(download, EmailSendPop.class));
        // Not an address: the field's hint stays and nothing is sent.
        ((EditText) decor.findViewById(R.id.email)).setText("zhang");
        decor.findViewById(R.id.sure).performClick();
        assertEquals(View.VISIBLE, decor.findViewById(R.id.hint).getVisibility());
        ((EditText) decor.findViewById(R.id.email)).setText("zhang@school.example");
        decor.findViewById(R.id.sure).performClick();
        // One pdfMails record holding the address entered, followed by the 正在创建中 toast.
        settle(() -> server.records("pdfMails").size() == 1);
        assertEquals("zhang@school.example", server.records("pdfMails").get(0).getAsJsonObject().get("userEmail").getAsString());
        assertEquals("正在创建中,请稍后至邮箱中查收", toast());
    }

    @Test
    public void singlePageModeChoosesOnlyThePageShown() throws Exception {
        menu(R.id.tv_popup_rename_book_download);
        NoteDownloadActivity download = started(main, NoteDownloadActivity.class);
        settle(() -> itemCount(download.findViewById(R.id.recyclerView)) == 2);
        // mode switches to single-page view; the pager moves to page 2 without animation, so
        // select picks that page alone and counts 1.
        download.findViewById(R.id.mode).performClick();
        androidx.viewpager2.widget.ViewPager2 pager = download.findViewById(R.id.viewPager2);
        pager.setCurrentItem(1, false);
        settle(() -> pager.getCurrentItem() == 1);
        download.findViewById(R.id.select).performClick();
        assertEquals("选择下载页面，已选1页", ((TextView) download.findViewById(R.id.hint)).getText().toString());
        download.findViewById(R.id.done).performClick();
        // The confirm dialog repeats the count from the hint.
        assertEquals("已选1页，是否确认下载", ((TextView) download.getWindow().getDecorView().findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void aBookWithoutPagesTurnsToSinglePageModeAndSendsNothing() throws Exception {
        row(books, 4).performLongClick(); // 数学听课本: nothing written in it
        main.getWindow().getDecorView().findViewById(R.id.tv_popup_rename_book_download).performClick();
        NoteDownloadActivity download = started(main, NoteDownloadActivity.class);
        // This book lists no page, so there is no row count to wait on; the test waits for the
        // server's answer instead.
        settle(ServerTest::answered);
        download.findViewById(R.id.mode).performClick();
        download.findViewById(R.id.select).performClick();
        // After mode, the single-page view is visible, yet select has nothing to choose, so done
        // shows the same toast as with no selection.
        assertEquals(View.VISIBLE, download.findViewById(R.id.modeSingle).getVisibility());
        download.findViewById(R.id.done).performClick();
        assertEquals("请选择下载页面", toast());
    }

    @Test
    public void teamNotesOpenAMembersOwnBooks() throws Exception {
        // Opens the Work tab, then team notes; the list shows two rows.
        NoteTeamActivity team = open(main, R.id.home, R.id.teamNote, NoteTeamActivity.class);
        RecyclerView groups = team.findViewById(R.id.recyclerView);
        settle(() -> itemCount(groups) == 2);
        // Clicking row 0 fills row 1's nested list with the group's members, 李老师 and 王老师.
        row(groups, 0).performClick();
        RecyclerView members = row(groups, 1).findViewById(R.id.recyclerView);
        assertEquals("李老师|王老师|", texts(members));
        // Searching a name keeps only the groups and members that match.
        ((EditText) team.findViewById(R.id.search)).setText("王");
        row(popup(team, BasePopupView.class).findViewById(R.id.recyclerView), 0).performClick();
        // the list is narrowed once the suggestions have closed
        settle(() -> closed(team, MenuItemListAttachPop.class));
        RecyclerView found = row(groups, 1).findViewById(R.id.recyclerView);
        assertEquals("王老师|", texts(found));
        // Tapping 王老师 opens NoteActivity for that member: two rows under the title 王老师 笔记, with
        // 数学备课本 as the book in row 1.
        row(found, 0).performClick();
        NoteActivity notes = started(team, NoteActivity.class);
        RecyclerView memberBooks = notes.findViewById(R.id.rv_note);
        settle(() -> itemCount(memberBooks) == 2);
        assertEquals("王老师 笔记", ((TextView) notes.findViewById(R.id.tv_title_fragment)).getText().toString());
        assertEquals("数学备课本|", texts(row(memberBooks, 1).findViewById(R.id.iv_item_note_name)));
    }
}
