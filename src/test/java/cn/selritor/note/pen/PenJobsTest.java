/*
 * Drives the pen screens, the pen agent held by the application and the note service through
 * Robolectric, against the server that ServerTest provides. Each pen job is judged by what it
 * leaves behind: list rows, started activities and services, toasts, preferences, database rows
 * and server records. A test reaches a connected pen either through the screen's connect button or
 * through connect(), which calls the agent directly and waits for the last MAC to be saved. Two
 * system properties name files that dots() writes, one for offline dots and one for live dots. The
 * static flags runDrawFlag and isUploadData decide what arriving dots open, and the @After method
 * resets all four so no setting leaks into the next test.
 */
package cn.selritor.note.pen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.selritor.note.R;
import cn.selritor.note.ServerTest;
import cn.selritor.note.activity.PenActivity;
import cn.selritor.note.activity.PenActivity2;
import cn.selritor.note.activity.PenOfflineActivity;
import cn.selritor.note.activity.DrawActivity;
import cn.selritor.note.application.MyApplication;
import cn.selritor.note.bean.BookQrCodeBean;
import cn.selritor.note.room.AppDatabase;
import cn.selritor.note.room.BookLibrary;
import cn.selritor.note.service.CreateNoteService;
import cn.selritor.note.util.SharedUtils.SharedPreferenceUtils;

/** The smart pen: finding, connecting and naming it, its offline data, and books opened by a dot. */
public class PenJobsTest extends ServerTest {
    /**
     * The Robolectric application, whose shadow records the granted permissions and the activities
     * and services started from it; the tests peek at and pop these.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * connect() hands this address to the agent, and the scan is expected to show it in its only
     * nearby row.
     */
    private static final String MAC = "00:11:22:33:44:55";

    @After
    public void forgetThePensFiles() {
        // Cleared after every test, so a later connect gets no offline or live dots unless that
        // test sets the properties again.
        System.clearProperty("stub.pen.offline");
        System.clearProperty("stub.pen.dots");
        // The flags are static: a writing screen or upload of another test left them set.
        MyApplication.runDrawFlag = false;
        MyApplication.isUploadData = false;
    }

    /** A file of dots for the pen stand-in, one a line. */
    static String dots(String... lines) throws Exception {
        // Each call makes a fresh temp file, removed when the JVM exits, so tests never share or
        // overwrite one another's dots.
        File file = File.createTempFile("dots", ".txt");
        file.deleteOnExit();
        // Files.write puts each argument on its own line, so three arguments give three dots;
        // callers put the returned path into a system property.
        Files.write(file.toPath(), java.util.Arrays.asList(lines));
        return file.getPath();
    }

    /** The printed book of the data file's note book 1 (pages 100.1-100.64), as the note list stores it. */
    static void printedBook() {
        // Book id 1 with range 100.1.64. A dot with book 100 and page p falls in it as page id
        // 100.p: page 2 gives 100.2 in the stroke test, and the upload test expects addressId
        // 100.1.
        AppDatabase.getInstance().bookLibraryDao().insertWrap(new BookLibrary("1", 1, "100.1.64", "qrCode 1", 842, 595));
    }

    /**
     * Connects without any screen and counts the connection as done once the agent has stored a
     * non-empty last MAC in shared preferences. The rename and offline tests depend on that having
     * happened before they go on.
     */
    private void connect() throws Exception {
        MyApplication.getInstance().mPenAgent.connect(MAC);
        settle(() -> !SharedPreferenceUtils.getLastMac(app).isEmpty());
    }

    /** Opens the pen screen from the mine tab, the permissions granted, Bluetooth on or off. */
    static PenActivity openPen(Application app, boolean bluetooth) {
        // Storage and both location permissions are granted, so the only thing left to vary is the
        // adapter's enabled flag, which decides between a system enable request and a scan.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetooth);
        // A bare Activity plays the mine tab: PenActivity.startActivity starts from it, and
        // started(...) turns the recorded intent into the running PenActivity that callers
        // inspect.
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        PenActivity.startActivity(mine);
        return started(mine, PenActivity.class);
    }

    @Test
    public void scanListsTheNearbyPenAndHelpShowsHowToConnect() throws Exception {
        PenActivity pen = openPen(app, true);
        RecyclerView nearby = pen.findViewById(R.id.nearbyDevice);
        // The scan lists exactly one nearby pen. myDevice stays GONE because nothing is connected
        // yet.
        settle(() -> itemCount(nearby) == 1);
        assertEquals(MAC, text(row(nearby, 0), R.id.mac));
        assertEquals(View.GONE, pen.findViewById(R.id.myDevice).getVisibility());

        View decor = pen.getWindow().getDecorView();
        // describe opens a help dialog on the window's decor. The close view exists only while the
        // dialog shows, so its absence afterwards proves the dialog is gone.
        pen.findViewById(R.id.describe).performClick();
        settle(() -> decor.findViewById(R.id.close) != null);
        decor.findViewById(R.id.close).performClick();
        settle(() -> decor.findViewById(R.id.close) == null);
        assertNull(decor.findViewById(R.id.close));
    }

    @Test
    public void connectMakesThePenMyDeviceAndCloses() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Reached through the home screen's mine tab and pen entry instead of openPen, so the real
        // navigation to the screen is covered too.
        PenActivity pen = open(home("13800000001"), R.id.mine, R.id.pen, PenActivity.class);
        RecyclerView nearby = pen.findViewById(R.id.nearbyDevice);
        settle(() -> itemCount(nearby) == 1);
        assertEquals("SmartPen", text(row(nearby, 0), R.id.name));
        // Connecting moves the pen from the nearby list into myDevice with a visible disconnect
        // button. The screen then finishes itself and the application reports the device
        // connected.
        row(nearby, 0).findViewById(R.id.connect).performClick();
        RecyclerView mine = pen.findViewById(R.id.myDevice);
        settle(() -> itemCount(mine) == 1);
        assertEquals(0, itemCount(nearby));
        assertEquals("SmartPen", text(row(mine, 0), R.id.name));
        assertEquals(View.VISIBLE, row(mine, 0).findViewById(R.id.disconnect).getVisibility());
        settle(pen::isFinishing);
        assertTrue(pen.isFinishing());
        assertTrue(MyApplication.getInstance().isDeviceConnected());
    }

    /** Nothing starts the other pen screen; started as its startActivity does with Bluetooth off, once it is allowed it connects the pen found. */
    @Test
    public void theOtherPenScreenConnectsTheNearbyPenAndCloses() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_ADMIN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        // Built directly with setup() because no screen starts PenActivity2. The controller is
        // kept so the finally block can take it through pause, stop and destroy.
        ActivityController<PenActivity2> screen = Robolectric.buildActivity(PenActivity2.class, new Intent(app, PenActivity2.class)).setup();
        PenActivity2 pen = screen.get();
        try {
            settle(() -> shadowOf(pen).peekNextStartedActivity() != null);
            assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(pen).getNextStartedActivity().getAction());
            // the user answers the system's request once the refused scan's refresh has closed
            settle(() -> resting(pen.findViewById(R.id.nearbyDevice)));
            // The adapter is enabled before the STATE_ON broadcast, so the scan the screen starts
            // on hearing it finds Bluetooth on and lists the pen at MAC.
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
            app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
            RecyclerView nearby = pen.findViewById(R.id.nearbyDevice);
            settle(() -> itemCount(nearby) == 1);
            assertEquals(MAC, text(row(nearby, 0), R.id.mac));
            row(nearby, 0).findViewById(R.id.connect).performClick();
            RecyclerView mine = pen.findViewById(R.id.myDevice);
            settle(() -> itemCount(mine) == 1);
            assertEquals(0, itemCount(nearby));
            assertEquals("SmartPen", text(row(mine, 0), R.id.name));
            settle(pen::isFinishing);
            assertTrue(MyApplication.getInstance().isDeviceConnected());
        } finally {
            screen.pause().stop().destroy(); // its EventBus subscription (static) would outlive the test
        }
    }

    @Test
    public void renameTakesANameOfAtMostTenCharacters() throws Exception {
        // Connected before the screen opens, so myDevice already holds the pen's row at position 0
        // when rename is clicked.
        connect();
        PenActivity pen = openPen(app, true);
        RecyclerView mine = pen.findViewById(R.id.myDevice);
        RecyclerView nearby = pen.findViewById(R.id.nearbyDevice);
        settle(() -> itemCount(nearby) == 1);
        View decor = pen.getWindow().getDecorView();

        row(mine, 0).findViewById(R.id.rename).performClick();
        ((EditText) decor.findViewById(R.id.content)).setText("语文课堂专用智能笔一号");
        // The name typed above has 11 characters (语 through 号), one over the limit of 10. The
        // toast appears and the row keeps SmartPen.
        decor.findViewById(R.id.sure).performClick();
        assertEquals("请输入正确名称且不得大于10位", toast());
        assertEquals("SmartPen", text(row(mine, 0), R.id.name));

        row(mine, 0).findViewById(R.id.rename).performClick();
        ((EditText) decor.findViewById(R.id.content)).setText("语文笔");
        // 语文笔 has 3 characters, so it is accepted, shown in the row and saved as the last pen name
        // in preferences.
        decor.findViewById(R.id.sure).performClick();
        settle(() -> "语文笔".equals(text(row(mine, 0), R.id.name)));
        assertEquals("语文笔", text(row(mine, 0), R.id.name));
        assertEquals("语文笔", SharedPreferenceUtils.getLastPenName(app));
    }

    @Test
    public void offlineDotsFoundOnConnectingAreReadFromThePenAndUploaded() throws Exception {
        // The login and the printed book are both needed for the upload to be addressed: the three
        // page-1 dots go up as addressId 100.1 with dataCount 3.
        saveLogin("13800000001", "123456");
        printedBook();
        System.setProperty("stub.pen.offline", dots("book=100 page=1 x=20 y=30 type=PEN_DOWN",
                "book=100 page=1 x=21 y=31", "book=100 page=1 x=22 y=32 type=PEN_UP"));
        // While an upload runs, offline data found opens nothing more.
        MyApplication.isUploadData = true;
        // With isUploadData true, this first connect opens nothing. Disconnecting and clearing the
        // flag lets the second connect open PenOfflineActivity from the same offline file.
        connect();
        assertNull(shadowOf(app).getNextStartedActivity());
        MyApplication.getInstance().mPenAgent.disconnect();
        settle(() -> !MyApplication.getInstance().isDeviceConnected());
        MyApplication.isUploadData = false;

        connect();
        settle(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PenOfflineActivity.class.getName(), next.getComponent().getClassName());
        // tv_confirm on the offline screen starts the upload. The success toast, the newest
        // pointCodes record and the emptied drawDot table then show the dots were sent and cleared
        // locally.
        PenOfflineActivity offline = start(PenOfflineActivity.class, next);
        offline.getWindow().getDecorView().findViewById(R.id.tv_confirm).performClick();
        settle(offline::isFinishing);
        assertEquals("离线数据上传成功！", toast());
        JsonArray sent = server.records("pointCodes");
        JsonObject last = sent.get(sent.size() - 1).getAsJsonObject();
        assertEquals("100.1", last.get("addressId").getAsString());
        assertEquals(3, last.get("dataCount").getAsInt());
        assertTrue(AppDatabase.getInstance().drawDotDao().getAll().isEmpty());
    }

    @Test
    public void aStrokeWrittenWithNoWritingScreenOpenOpensItsBookAtItsPage() throws Exception {
        MyApplication.runDrawFlag = false; // no writing screen runs
        home("13800000001"); // the notes tab keeps the user's books and the printed books locally
        // Waits for the user's book tied to printed book 1 to be stored locally before any dot
        // arrives, so the service has a book to open.
        settle(() -> AppDatabase.getInstance().myBookDao().getTargetBookWithSBookId("1") != null);
        System.setProperty("stub.pen.dots", dots("book=100 page=2 x=20 y=30 force=300 type=PEN_DOWN",
                "book=100 page=2 x=21 y=31 force=300", "book=100 page=2 x=22 y=32 force=0 type=PEN_UP"));
        connect();
        // Only the stroke's first dot, book 100 page 2, starts CreateNoteService, while all three
        // dots are written to drawDot.
        settle(() -> shadowOf(app).peekNextStartedService() != null);
        Intent dot = shadowOf(app).getNextStartedService();
        assertEquals(100, dot.getIntExtra("dotBookID", -1));
        assertEquals(2, dot.getIntExtra("dotPageID", -1));
        settle(() -> AppDatabase.getInstance().drawDotDao().getAll().size() == 3);
        // The stroke's later dots wait for the page the first one opens.
        assertNull(shadowOf(app).getNextStartedService());

        // The service is run by hand with the very intent it was started with. It opens
        // DrawActivity on book 1 at page id 100.2, which is prefix 100 joined to dot page 2.
        Robolectric.buildIntentService(CreateNoteService.class, dot).create().handleIntent();
        settle(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent draw = shadowOf(app).getNextStartedActivity();
        assertEquals(DrawActivity.class.getName(), draw.getComponent().getClassName());
        assertEquals("1", draw.getStringExtra("bookId"));
        assertEquals("100.2", draw.getStringExtra("pageId"));
    }

    /** Starts the service with the extras of a dot on page dotPage of the printed book. */
    static void dotOnPage(Application app, String printed, int dotPage) {
        // bookId is the printed book's id. The BookQrCodeBean's third value is the name a created
        // book gets, and dotBookID 100 with dotPage p gives page id 100.p.
        Intent start = new Intent(app, CreateNoteService.class).putExtra("bookId", printed)
                .putExtra("data", new BookQrCodeBean("7", "1", "语文备课本"))
                .putExtra("dotBookID", 100).putExtra("dotPageID", dotPage);
        // IntentServiceController.handleIntent calls the service's onHandleIntent with this intent
        // on the test thread.
        Robolectric.buildIntentService(CreateNoteService.class, start).create().handleIntent();
    }

    @Test
    public void aDotOnANewBookCreatesTheBookAndOpensItsPage() throws Exception {
        saveLogin("13800000001", "123456");
        // A printed book that none of the user's books came from.
        AppDatabase.getInstance().bookLibraryDao().insertWrap(new BookLibrary("8", 1, "100.1.64", "qrCode 8", 842, 595));
        dotOnPage(app, "8", 5);
        settle(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent draw = shadowOf(app).getNextStartedActivity();
        assertEquals(DrawActivity.class.getName(), draw.getComponent().getClassName());
        assertEquals("100.5", draw.getStringExtra("pageId"));
        JsonArray books = server.records("books");
        JsonObject created = books.get(books.size() - 1).getAsJsonObject();
        assertEquals("语文备课本", created.get("bookName").getAsString());
        assertEquals(created.get("bookId").getAsString(), draw.getStringExtra("bookId"));
    }
}
