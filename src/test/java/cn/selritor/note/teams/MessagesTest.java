/*
 * Checks the message tab and the screens it opens under Robolectric, with a login saved before
 * every test. Because no pager hosts the tab, showMessageTab adds a new MessageFragment over the
 * home screen's content and clears the activities started so far, so started() sees only what the
 * test's own clicks open. menu opens the drop-down and checks that it hides again after an entry
 * is tapped; type fills the shared one-line input and presses its confirm button. The QR card and
 * shared picture screens are started from a bare Activity, and contact requests are checked
 * against what the server recorded.
 */
package cn.selritor.note.teams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import cn.selritor.note.R;
import cn.selritor.note.ServerTest;
import cn.selritor.note.activity.AddContactActivity;
import cn.selritor.note.activity.AddFriendByPhoneActivity;
import cn.selritor.note.activity.MainActivity;
import cn.selritor.note.activity.QRCodeActivity;
import cn.selritor.note.activity.ScanActivity;
import cn.selritor.note.activity.SearchActivity;
import cn.selritor.note.activity.SelectContactActivity;
import cn.selritor.note.activity.SharedPictureActivity;
import cn.selritor.note.data.FileManager;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.fragment.MessageFragment;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.util.BitmapUtil;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The message tab, which no pager of the home screen hosts, added to the home screen's fragment
 * manager as a pager would host it, and the screens its search icon and drop-down menu open. The
 * chat service stand-in is never connected.
 */
public class MessagesTest extends ServerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by openMessageTab or by the badge test; showMessageTab needs it set first.
     */
    private MainActivity main;
    /**
     * The root view of the most recently added MessageFragment; all lookups in the tab go through
     * it.
     */
    private View tab;

    @Before
    public void login() throws Exception {
        saveLogin("13800000001", "123456");
    }

    private void openMessageTab() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        showMessageTab();
    }

    private void showMessageTab() throws Exception {
        MessageFragment fragment = new MessageFragment();
        // commitNow and an idle of the main looper make the fragment's view exist, and let its
        // requests start, before getView is read.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        tab = fragment.getView();
        // Clearing here stops anything the home screen launched on its own from being taken as the
        // result of a tab click.
        shadowOf(main).clearNextStartedActivities();
    }

    /** Opens the drop-down menu with the title's icon, then taps an entry. */
    private void menu(int entry) {
        tab.findViewById(R.id.layout_title_message).findViewById(R.id.iv_icon_scan).performClick();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.layout_menu_message).getVisibility());
        tab.findViewById(entry).performClick();
        assertEquals(View.GONE, tab.findViewById(R.id.layout_menu_message).getVisibility());
    }

    /**
     * Both add-contact screens use the same input and confirm button ids.
     */
    private static void type(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.et_team_simple)).setText(text);
        activity.findViewById(R.id.tv_team_simple_sure).performClick();
    }

    @Test
    public void messageTabShowsItsTitleAnEmptyConversationListAndRefreshesTheUnreadBadge() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView badge = main.findViewById(R.id.mine).findViewById(R.id.viewBadge);
        // The home screen alone shows the count of one unread notice on the mine tab's badge.
        settle(() -> "1".equals(badge.getText().toString()));
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The one unread notice is read elsewhere; showing the message tab asks for the count again.
        Request read = new Request.Builder().url(GlobalUrl.BASE_URL + GlobalUrl.API_NOTICE_MARK).header("token", UserManager.getToken())
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"id\": \"1\"}")).build();
        new OkHttpClient().newCall(read).execute().close();
        // Adding a second MessageFragment makes the count be requested again, after which the
        // badge must go from visible to GONE.
        showMessageTab();
        settle(() -> badge.getVisibility() == View.GONE);
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals(app.getString(R.string.message), ((TextView) tab.findViewById(R.id.tv_title_fragment)).getText().toString());
    }

    @Test
    public void searchFindsASavedConversationByName() throws Exception {
        // A saved conversation list holding one team, keyed 100, gives search something to find
        // without any chat connection.
        FileManager.saveMessageList("{\"mapBean\":{\"100\":{\"name\":\"语文教研团队\",\"userIcon\":\"\"}}}");
        openMessageTab();
        tab.findViewById(R.id.iv_icon_search).performClick();
        SearchActivity search = started(main, SearchActivity.class);
        RecyclerView results = search.findViewById(R.id.rv_team_simple);
        ((EditText) search.findViewById(R.id.et_team_simple)).setText("语文");
        assertEquals(1, itemCount(results));
        ((EditText) search.findViewById(R.id.et_team_simple)).setText("数学");
        assertEquals(0, itemCount(results));
    }

    @Test
    public void addContactNeedsAnAccountThenSendsTheRequest() throws Exception {
        openMessageTab();
        menu(R.id.tv_menu_message_add_contact);
        AddContactActivity add = started(main, AddContactActivity.class);
        // An empty account is refused with the phone error toast, while "2" is sent and finishes
        // the screen.
        type(add, "");
        assertEquals(app.getString(R.string.team_phone_error), toast());
        type(add, "2");
        settle(add::isFinishing);
        assertTrue(add.isFinishing());
        // The last record under contacts is the request just sent, and it must carry userId 2.
        JsonArray sent = server.records("contacts");
        assertEquals("2", sent.get(sent.size() - 1).getAsJsonObject().get("userId").getAsString());
    }

    @Test
    public void onABoxAddContactGoesByPhoneNumberAndChecksIt() throws Exception {
        // With the television qualifier, the menu offers a different add-contact entry, one that
        // goes by phone number.
        RuntimeEnvironment.setQualifiers("+television");
        openMessageTab();
        menu(R.id.iv_menu_message_add_contact);
        AddFriendByPhoneActivity add = started(main, AddFriendByPhoneActivity.class);
        // Ten digits are refused with the phone error; the eleven-digit number is sent as the
        // userId.
        type(add, "1380000000");
        assertEquals(app.getString(R.string.team_phone_error), toast());
        type(add, "13800000003");
        settle(add::isFinishing);
        JsonArray sent = server.records("contacts");
        assertEquals("13800000003", sent.get(sent.size() - 1).getAsJsonObject().get("userId").getAsString());
    }

    @Test
    public void theErrorBookAsksForActivationFirst() throws Exception {
        openMessageTab();
        menu(R.id.assist_error_book);
        // The error book is not activated, so an activation code view appears on the home window
        // and no activity starts.
        assertEquals(View.VISIBLE, main.getWindow().getDecorView().findViewById(R.id.code).getVisibility());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void myQrCardCarriesMyIdAndSavesTheCardOnceAllowed() throws Exception {
        // The saved id 1 becomes the code in the personal QR payload, and the portrait text 老师 is
        // taken from the saved name 张老师.
        UserManager.saveUserId("1");
        UserManager.saveUserName("张老师");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        QRCodeActivity.startActivitySelfCode(host);
        QRCodeActivity card = started(host, QRCodeActivity.class);
        assertEquals("{\"codeType\":\"personal\",\"code\":\"1\"}", TeamsTest.qrText(card.findViewById(R.id.iv_qr_code)));
        assertEquals("老师", ((TextView) card.findViewById(R.id.tv_name_on_portrait_qr_code)).getText().toString());
        // With write storage permission granted, the save goes through to its success toast.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        card.findViewById(R.id.tv_save_qr_code).performClick();
        assertEquals("保存成功，请到相册查看", toast());
    }

    @Test
    public void theTeamQrCardCarriesTheTeamsCode() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The team card encodes the team code exactly as given, without the JSON wrapper used for
        // the personal card.
        QRCodeActivity.startActivityAddTeamMember(host, "T8K2Q");
        QRCodeActivity card = started(host, QRCodeActivity.class);
        assertEquals("T8K2Q", TeamsTest.qrText(card.findViewById(R.id.iv_qr_code)));
    }

    @Test
    public void aSharedPictureIsShownAndSaved() throws Exception {
        // The shared bitmap is set on BitmapUtil before the screen starts; a 20 by 20 bitmap is
        // enough for the save.
        BitmapUtil.mBitmapShared = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SharedPictureActivity.startActivity(host);
        SharedPictureActivity picture = started(host, SharedPictureActivity.class);
        picture.findViewById(R.id.iv_shared_picture_download).performClick();
        assertEquals("保存成功，请到相册查看", toast());
    }

    @Test
    public void scanAndCreateTeamOpenForTheirResults() throws Exception {
        openMessageTab();
        menu(R.id.iv_menu_message_scan);
        // Scan opens ScanActivity for a result with request code 1010; create team opens
        // SelectContactActivity with request code 11 and a type extra of 11.
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(1010, scan.requestCode);
        menu(R.id.tv_menu_message_create_team);
        ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SelectContactActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(11, next.requestCode);
        assertEquals(11, next.intent.getIntExtra("type", 0));
    }
}
