/*
 * Exercises the results column of studio 1. `column` opens the studio home through
 * MasterManageTest.home, turns to tab 1 and waits for two rows. It stores the home and the column
 * fragment in fields, and the tests use those to find buttons and started screens. The tests
 * publish a profile with a PDF chosen through the file picker, post and delete the user's own
 * message, and reopen a draft and save it. The draft's saved title is checked with a direct
 * request. The last test first posts messages and a reply through OkHttp, so the detail's messages
 * take two pages, and then expands the first message's replies.
 */
package cn.selritor.note.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.hjq.permissions.Permission;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import cn.selritor.note.R;
import cn.selritor.note.activity.workroom.MasterColumnImplFragment;
import cn.selritor.note.activity.workroom.MasterHomeActivity;
import cn.selritor.note.activity.workroom.MasterProfileDetailActivity;
import cn.selritor.note.activity.workroom.MasterProfileOperateActivity;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.widget.pop.CommentPopup2;
import cn.selritor.note.widget.pop.DocumentSelectPop;
import cn.selritor.note.widget.pop.MenuWorkroomProfileDraftPop;
import me.rosuh.filepicker.FilePickerActivity;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Workroom results: publishing a profile in a column, reopening a draft, and a profile's detail with its messages. */
public class MasterProfileTest extends StudyServerTest {

    /**
     * Set by `column`; null until it has run, so each test calls `column` first.
     */
    private MasterHomeActivity home;
    /**
     * The column fragment, kept so its done and draft buttons can be reached after the list loads.
     */
    private Fragment column;

    /** Studio 1's home turned to its column of results; returns the column's list. */
    private RecyclerView column() throws Exception {
        home = MasterManageTest.home();
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        settle(() -> tabs.getTabCount() == 3);
        // Tab 1 is the results column.
        tabs.selectTab(tabs.getTabAt(1));
        rest(home.findViewById(R.id.viewPager));
        // The fragment only exists once the pager has made it, so `fragment` is called only after
        // this wait.
        settle(() -> shows(home, MasterColumnImplFragment.class));
        column = fragment(home, MasterColumnImplFragment.class);
        RecyclerView list = column.requireView().findViewById(R.id.recyclerView);
        // The column starts with two results, so a published one becomes row 2.
        settle(() -> itemCount(list) == 2);
        return list;
    }

    @Test
    public void aPublishedProfileJoinsTheColumn() throws Exception {
        saveLogin("13800000001", "123456");
        RecyclerView list = column();
        // The column's done button starts the profile editor on the home.
        column.requireView().findViewById(R.id.done).performClick();

        MasterProfileOperateActivity operate = started(home, MasterProfileOperateActivity.class);
        // the screen reads its studio and column 200 ms after it opens (no reply: a person's pause)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ((TextView) operate.findViewById(R.id.theme)).setText("整本书阅读课例");
        ((EditText) ((ViewGroup) operate.findViewById(R.id.content)).getChildAt(0)).setText("课例与反思");
        // with a file chosen in the file picker
        File chosen = new File(operate.getCacheDir(), "课例.pdf");
        // A small file whose bytes start with the PDF header, written to the app's cache
        // directory.
        Files.write(chosen.toPath(), "%PDF-1.4".getBytes());
        // The system property holds the chosen file's path while the picker is started, and is
        // cleared right after so no later test sees it.
        System.setProperty("stub.filepicker.files", chosen.getPath());
        // Storage permissions are granted up front, so the upload tap does not stop at a
        // permission prompt.
        shadowOf(operate.getApplication()).grantPermissions(Permission.MANAGE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE);
        operate.findViewById(R.id.upload).performClick();
        // The "file" choice in DocumentSelectPop starts the file picker.
        popup(operate, DocumentSelectPop.class).findViewById(R.id.file).performClick();
        FilePickerActivity picker = started(operate, FilePickerActivity.class);
        System.clearProperty("stub.filepicker.files");
        // The picker's result is handed back by hand, since Robolectric does not deliver it.
        shadowOf(operate).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The editor shows the chosen file as its one attachment row.
        settle(() -> itemCount(operate.findViewById(R.id.recyclerView)) == 1);
        operate.findViewById(R.id.done).performClick();
        settle(operate::isFinishing);
        assertTrue(operate.isFinishing());
        // Publishing refreshes the column on the home, from two rows to three.
        settle(() -> itemCount(list) == 3);
        assertEquals(3, itemCount(list));
        row(list, 2).performClick();
        RecyclerView files = started(home, MasterProfileDetailActivity.class).findViewById(R.id.attachments);
        settle(() -> itemCount(files) == 1);
        // The new profile's detail lists the file under its original name.
        assertEquals("课例.pdf", text(row(files, 0), R.id.text));
    }

    @Test
    public void aProfileTakesAMessage() throws Exception {
        saveLogin("13800000001", "123456");
        // The user id is kept as well as the login, because the messages compared against it
        // decide which rows are the user's own.
        UserManager.saveUserId("1"); // as the login screen keeps it
        RecyclerView list = column();
        row(list, 0).performClick();

        MasterProfileDetailActivity detail = started(home, MasterProfileDetailActivity.class);
        RecyclerView messages = detail.findViewById(R.id.comments);
        settle(() -> itemCount(messages) == 2);
        // The comment button sits inside the bottom bar.
        detail.findViewById(R.id.bottom).findViewById(R.id.comment).performClick();
        CommentPopup2 pop = popup(detail, CommentPopup2.class);
        ((EditText) pop.findViewById(R.id.et)).setText("很有启发");
        pop.findViewById(R.id.done).performClick();
        // The new message is added after the two existing ones, at row 2.
        settle(() -> itemCount(messages) == 3);
        assertEquals(3, itemCount(messages));
        // one's own message can be deleted
        View delete = row(messages, 2).findViewById(R.id.delete);
        // Only the user's own message is expected to show a delete button.
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // The confirm popup is searched for under the window's decor view.
        viewWithText(detail.getWindow().getDecorView(), "确定").performClick();
        settle(() -> itemCount(messages) == 2);
        assertEquals(2, itemCount(messages));
    }

    @Test
    public void aDraftIsReopenedAndSaved() throws Exception {
        saveLogin("13800000001", "123456");
        column();
        // The draft button opens a popup listing one draft.
        column.requireView().findViewById(R.id.draft).performClick();
        MenuWorkroomProfileDraftPop drafts = popup(home, MenuWorkroomProfileDraftPop.class);
        RecyclerView list = drafts.findViewById(R.id.recyclerView);
        settle(() -> itemCount(list) == 1);
        row(list, 0).performClick();

        MasterProfileOperateActivity operate = started(home, MasterProfileOperateActivity.class);
        TextView theme = operate.findViewById(R.id.theme);
        settle(() -> theme.getText().length() > 0);
        theme.setText("阅读课例（修订）");
        operate.findViewById(R.id.save).performClick();
        settle(operate::isFinishing);
        // The saved title is read back from the server's detail for id 4, the draft reopened
        // above.
        assertTrue(get("front/studioColumnInfo/detail?id=4").contains("阅读课例（修订）"));
    }

    /** Sends a message to the stand-in as the logged-in user, as the detail screen does. */
    private static void send(String body) throws Exception {
        // Posts a message body as JSON to the message endpoint, with the saved token in the
        // "token" header.
        Request request = new Request.Builder().url(GlobalUrl.BASE_URL + GlobalUrl.API_MODULE_WORKROOM_PROFILE_DETAIL_MSG_SEND)
                .addHeader("token", UserManager.getToken())
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        // try-with-resources closes the response, and a failure status fails the test.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.isSuccessful());
        }
    }

    @Test
    public void aMessagesRepliesShowWhenTheMessagesTakeTwoPages() throws Exception {
        saveLogin("13800000001", "123456");
        // eleven messages, a page of ten and one more, and a reply to the first
        for (int i = 3; i <= 11; i++) send("{\"columnInfoId\": \"1\", \"content\": \"留言" + i + "\"}");
        // A reply to message "1", addressed to user "2".
        send("{\"columnInfoId\": \"1\", \"parentId\": \"1\", \"receiveUserId\": \"2\", \"content\": \"谢谢借鉴\"}");
        RecyclerView list = column();
        row(list, 0).performClick();

        MasterProfileDetailActivity detail = started(home, MasterProfileDetailActivity.class);
        RecyclerView messages = detail.findViewById(R.id.comments);
        // Only the first page is awaited; ten rows are enough to reach row 0.
        settle(() -> rows(messages) >= 10);
        // Each message row holds its own nested list of replies.
        RecyclerView replies = row(messages, 0).findViewById(R.id.comment);
        // The expand control in the first reply row loads the replies.
        row(replies, 0).findViewById(R.id.expand).performClick();
        // After expanding, the one reply "谢谢借鉴" is shown.
        settle(() -> rows(replies) == 1);
        assertEquals(1, rows(replies));
        assertTrue(texts(row(replies, 0)).contains("谢谢借鉴"));
    }
}
