/*
 * Checks file transfers both ways. Before each test, allowed() saves a login and grants the
 * storage permissions; after each test, noChoice() clears the stub.filepicker.files property, so a
 * chosen file does not carry over into the next test. The upload test writes a file, names it in
 * that property, runs the picker and hands its result to the notice editor. It then fetches the
 * stored bytes over HTTP and finds the file in the notice's detail screen. The download tests
 * check that an attachment lands under the public Downloads folder and that a missing one only
 * shows a toast.
 */
package cn.selritor.note.teams;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import cn.selritor.note.R;
import cn.selritor.note.ServerTest;
import cn.selritor.note.activity.lesson.group.LessonGroupDetailActivity;
import cn.selritor.note.activity.workroom.MasterBannerNoticeDetailActivity;
import cn.selritor.note.activity.workroom.MasterHomeActivity;
import cn.selritor.note.activity.workroom.MasterManageNoticeActivity;
import cn.selritor.note.util.DownloadUtil;
import cn.selritor.note.widget.pop.DocumentSelectPop;
import me.rosuh.filepicker.FilePickerActivity;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** A file a person chooses goes up to the server through the upload manager; an attachment comes down. */
public class TransfersTest extends ServerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test. It grants read, write and manage external storage, so the tests run
     * with these permissions already held.
     */
    @Before
    public void allowed() throws Exception {
        saveLogin("13800000001", "123456");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /**
     * Runs after each test, whether it passed or failed.
     */
    @After
    public void noChoice() {
        System.clearProperty("stub.filepicker.files");
    }

    @Test
    public void aChosenFileIsUploadedAndListedWithTheNotice() throws Exception {
        // These bytes are kept to compare with what the server later serves from the stored path.
        byte[] plan = "%PDF-1.4 lesson plan".getBytes(StandardCharsets.UTF_8);
        File chosen = new File(app.getCacheDir(), "教案.pdf");
        Files.write(chosen.toPath(), plan);
        System.setProperty("stub.filepicker.files", chosen.getPath());
        Activity studio = Robolectric.buildActivity(Activity.class).setup().get();
        MasterManageNoticeActivity.startActivity(studio, "1", "1");
        MasterManageNoticeActivity notice = started(studio, MasterManageNoticeActivity.class);
        notice.findViewById(R.id.upload).performClick();
        popup(notice, DocumentSelectPop.class).findViewById(R.id.file).performClick();
        // The pick is started for a result. The picker is built from that same intent, and its
        // result code and data are handed back to the notice screen by hand, because Robolectric
        // does not pass results between activities on its own.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(notice).getNextStartedActivityForResult();
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, pick.intent).setup().get();
        shadowOf(notice).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        RecyclerView attachments = notice.findViewById(R.id.recyclerView);
        settle(() -> itemCount(attachments) == 1);
        assertEquals(1, itemCount(attachments));
        // The server keeps the upload's file name and a path that serves the same bytes back.
        JsonObject sent = server.records("files").get(0).getAsJsonObject();
        assertEquals("教案.pdf", sent.get("fileName").getAsString());
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(sent.get("path").getAsString()).build()).execute()) {
            assertArrayEquals(plan, served.body().bytes());
        }
        ((TextView) notice.findViewById(R.id.theme)).setText("教案分享");
        notice.findViewById(R.id.done).performClick();
        settle(notice::isFinishing);
        // the notice's detail, opened from the studio's home, shows the file
        MasterHomeActivity.startActivity(studio, 0, 1, null, "1");
        MasterHomeActivity home = started(studio, MasterHomeActivity.class);
        settle(() -> home.findViewById(R.id.notice) != null && itemCount(home.findViewById(R.id.notice)) == 3);
        row(home.findViewById(R.id.notice), 2).performClick();
        RecyclerView shown = started(home, MasterBannerNoticeDetailActivity.class).findViewById(R.id.attachments);
        settle(() -> itemCount(shown) == 1);
        assertEquals("教案.pdf", text(row(shown, 0), R.id.text));
    }

    @Test
    public void anAttachmentIsDownloadedIntoTheDownloadFolder() throws Exception {
        Activity group = Robolectric.buildActivity(Activity.class).setup().get();
        LessonGroupDetailActivity.startActivity(group, "1");
        LessonGroupDetailActivity detail = started(group, LessonGroupDetailActivity.class);
        RecyclerView attachments = detail.findViewById(R.id.attachmentList);
        settle(() -> itemCount(attachments) == 1);
        row(attachments, 0).findViewById(R.id.download).performClick();
        // The file is expected in a folder under public Downloads, named after the row's text. The
        // wait ends as soon as the file has any bytes.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "京彩师光/" + text(row(attachments, 0), R.id.text));
        settle(() -> saved.length() > 0);
        assertEquals(true, saved.length() > 0);
    }

    @Test
    public void aFileTheServerDoesNotHaveIsNotSaved() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The URL is not on the server, so the download shows download_error. File.length reports
        // 0 whether the file is empty or absent.
        new DownloadUtil(screen).download(server.baseUrl() + "/files/gone", "gone.pdf");
        settle(() -> !toast().isEmpty());
        assertEquals(app.getString(R.string.download_error), toast());
        assertEquals(0, new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "京彩师光/gone.pdf").length());
    }
}
