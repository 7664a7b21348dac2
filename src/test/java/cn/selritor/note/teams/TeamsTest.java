/*
 * Exercises the group settings screen and the team screens it opens, against the server's group
 * 100, which has an owner and two members. openGroupSettings logs a user in and lets
 * ConversationSettingGroupActivity.startActivity build the intent from a plain host activity. It
 * then creates the settings screen from that intent and waits until the screen either finishes or
 * shows the group name. Tests then click items and pick up the next screen with started.
 * controller and settings are set by that helper and used by the rest of each test; pausing and
 * resuming controller stands for leaving and returning to the settings screen. Other tests open
 * the notice list, a friend's team list and the contact picker that creates a group.
 */
package cn.selritor.note.teams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.selritor.note.R;
import cn.selritor.note.activity.AddTeamAnnouncementActivity;
import cn.selritor.note.activity.ConversationSettingGroupActivity;
import cn.selritor.note.activity.EditDataActivity;
import cn.selritor.note.activity.FindMessageActivity;
import cn.selritor.note.activity.FriendJoinTeamActivity;
import cn.selritor.note.activity.GroupManagerActivity;
import cn.selritor.note.activity.GroupMemberActivity;
import cn.selritor.note.activity.MemberListActivity;
import cn.selritor.note.activity.SelectContactActivity;
import cn.selritor.note.activity.TeamAnnouncementActivity;
import cn.selritor.note.activity.TeamCodeActivity;
import cn.selritor.note.activity.TeamGroupQRCodeActivity;
import cn.selritor.note.application.TemporaryEntity;
import cn.selritor.note.bean.ContactBean;
import cn.selritor.note.dashboard.DataServerTest;
import cn.selritor.note.global.BaseConstant;

/**
 * Group settings, which nothing in the app starts (the chat screen that would is not there), opened
 * as Android starts it with its own startActivity's extras, and the team screens behind it, on the
 * server stand-in's group 100 (owner 张老师, members 李老师 and 赵老师).
 */
public class TeamsTest extends DataServerTest {
    /**
     * The Robolectric application. Its shadow gives the latest popup window, and the copy test
     * reads the clipboard from its system service.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by openGroupSettings for each test and null until it runs. Tests that pause and resume
     * settings do it through this controller.
     */
    private ActivityController<ConversationSettingGroupActivity> controller;
    private ConversationSettingGroupActivity settings;

    /**
     * The intent is built by the screen's own startActivity and read back from the host's shadow,
     * so the extras are those the app sends. The wait ends on either outcome: an unknown group
     * finishes the screen, a known one shows the name. The caller has to check which one happened.
     */
    private void openGroupSettings(String phone, String groupId) throws Exception {
        saveLogin(phone, "123456");
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        ConversationSettingGroupActivity.startActivity(chat, groupId);
        Intent intent = shadowOf(chat).getNextStartedActivity();
        controller = Robolectric.buildActivity(ConversationSettingGroupActivity.class, intent).setup();
        settings = controller.get();
        settle(() -> settings.isFinishing() || text(settings, R.id.tv_conversation_group_name).equals("语文教研团队"));
    }

    private void openGroupSettings() throws Exception {
        // Logs in as the user who owns group 100 (friendId 1, post 1 in groupUsers) and opens that
        // group.
        openGroupSettings("13800000001", "100");
    }

    private JsonObject record(String collection, String field, String value) {
        // Linear scan that returns the first record whose field, read as a string, equals value,
        // or null if none matches. Numbers therefore match their string form; for example, id 1
        // matches "1".
        for (com.google.gson.JsonElement e : server.records(collection))
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) return e.getAsJsonObject();
        return null;
    }

    @Test
    public void groupSettingsShowTheMembersAndNoticeAndGiveTheOwnerManagement() throws Exception {
        openGroupSettings();
        assertEquals("本周五下午教研", text(settings, R.id.tv_group_announcement));
        // The members, then "add" and "remove", which only an owner or administrator gets.
        RecyclerView members = settings.findViewById(R.id.rv_layout_group_recycler_group_member);
        assertEquals(5, itemCount(members));
        // The grid holds five items, members first, so index 2 is the third member.
        assertEquals("赵老师", text(row(members, 2), R.id.tv_item_team_simple));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.item_conversation_group_management).getVisibility());
        // The owner gets management but no exit entry. A plain member, in the next test, gets the
        // opposite.
        assertEquals(View.GONE, settings.findViewById(R.id.tv_conversation_group_exit).getVisibility());
    }

    @Test
    public void aMemberGetsNoManagementAndLeavesTheGroup() throws Exception {
        openGroupSettings("13800000002", "100");
        assertEquals(View.GONE, settings.findViewById(R.id.item_conversation_group_management).getVisibility());
        settings.findViewById(R.id.tv_conversation_group_exit).performClick();
        // Exit asks for confirmation in a popup window. Confirming sends the quit with the group
        // id and finishes the screen.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_popup_tip_sure).performClick();
        settle(settings::isFinishing);
        assertEquals("100", server.records("groupQuits").get(0).getAsJsonObject().get("groupId").getAsString());
    }

    @Test
    public void aGroupThatIsGoneClosesTheScreenWithResult207AndItsOwnMessage() throws Exception {
        // Group 999 is unknown, so openGroupSettings' wait ends through isFinishing, with result
        // code 207 and the server's message shown as a toast.
        openGroupSettings("13800000001", "999");
        assertTrue(settings.isFinishing());
        assertEquals(207, shadowOf(settings).getResultCode());
        assertEquals("群组不存在或已解散", toast());
    }

    @Test
    public void renamingTheGroupShowsTheNewNameOnReturn() throws Exception {
        openGroupSettings();
        settings.findViewById(R.id.item_team_name).performClick();
        EditDataActivity edit = started(settings, EditDataActivity.class);
        // Settings is paused before saving and resumed after the edit screen finishes, so the new
        // name shows only once the screen is resumed.
        controller.pause();
        ((EditText) edit.findViewById(R.id.et_team_simple)).setText("数学教研团队");
        edit.findViewById(R.id.tv_team_simple_sure).performClick();
        settle(edit::isFinishing);
        controller.resume();
        settle(() -> text(settings, R.id.tv_conversation_group_name).equals("数学教研团队"));
        assertEquals("数学教研团队", text(settings, R.id.tv_conversation_group_name));
    }

    @Test
    public void editingTheNoticeShowsItOnReturn() throws Exception {
        openGroupSettings();
        // Unlike the rename, settings is not paused here, yet the new notice still shows. The
        // groupNotices record with id 1 holds the saved content.
        settings.findViewById(R.id.tv_group_announcement).performClick();
        AddTeamAnnouncementActivity edit = started(settings, AddTeamAnnouncementActivity.class);
        ((EditText) edit.findViewById(R.id.et_team_simple)).setText("本周五下午三点教研");
        edit.findViewById(R.id.tv_team_simple_sure).performClick();
        settle(() -> text(settings, R.id.tv_group_announcement).equals("本周五下午三点教研"));
        assertEquals("本周五下午三点教研", text(settings, R.id.tv_group_announcement));
        assertEquals("本周五下午三点教研", record("groupNotices", "id", "1").get("noticeContent").getAsString());
    }

    @Test
    public void teamCodeIsTheGroupsAndCopiesIt() throws Exception {
        openGroupSettings();
        settings.findViewById(R.id.item_team_verification_code).performClick();
        TeamCodeActivity code = started(settings, TeamCodeActivity.class);
        // The code screen fills from the server, so the test waits for the code before checking
        // the title and the expiry line. Copying puts the code in the clipboard's first item.
        settle(() -> text(code, R.id.tv_team_code).equals("123456"));
        assertEquals("语文教研团队", text(code, R.id.tv_title));
        assertEquals("失效时间：2026-12-31 00:00:00", text(code, R.id.tv_team_code_time));
        code.findViewById(R.id.tv_team_code_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("123456", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void groupQrCodeCarriesTheTeamCode() throws Exception {
        openGroupSettings();
        settings.findViewById(R.id.item_team_qr_code).performClick();
        TeamGroupQRCodeActivity qr = started(settings, TeamGroupQRCodeActivity.class);
        ImageView image = qr.findViewById(R.id.iv_team_simple);
        // The image is drawn once the code arrives, so the test waits for a drawable before
        // decoding it.
        settle(() -> image.getDrawable() != null);
        assertEquals("语文教研团队", text(qr, R.id.tv_team_simple));
        assertEquals("123456", qrText(image));
    }

    /** The text of the QR code an image view shows. */
    static String qrText(ImageView image) throws Exception {
        // Reads the bitmap's pixels row by row into an ARGB array and decodes them with ZXing's QR
        // reader. The width is used as both sides, so the image must be a BitmapDrawable at least
        // as tall as it is wide. decode throws if it finds no code.
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int size = bitmap.getWidth();
        int[] pixels = new int[size * size];
        bitmap.getPixels(pixels, 0, size, 0, 0, size, size);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(size, size, pixels)))).getText();
    }

    @Test
    public void findingMessagesSearchesThisGroup() throws Exception {
        openGroupSettings();
        settings.findViewById(R.id.item_conversation_group_search).performClick();
        // Search opens for a result with request code FindMessageActivity.FIND_MSG, and passes the
        // group id and the group type as string extras named id and type.
        org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(FindMessageActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(FindMessageActivity.FIND_MSG, next.requestCode);
        assertEquals("100", next.intent.getStringExtra("id"));
        assertEquals(BaseConstant.TYPE_GROUP, next.intent.getStringExtra("type"));
    }

    @Test
    public void theMemberPickedAfterASearchIsTheOneRemoved() throws Exception {
        // An extra row puts friend 4 in group 200 as well, making four groupUsers rows. The
        // removal must delete only the group 100 row, so three rows remain and friend 4 keeps the
        // group 200 one.
        serve(db -> db.getAsJsonArray("groupUsers").add(JsonParser.parseString("{\"id\": \"u5\", \"groupId\": \"200\", \"friendId\": \"4\", \"post\": 3}")));
        openGroupSettings();
        RecyclerView members = settings.findViewById(R.id.rv_layout_group_recycler_group_member);
        // Index 4 is the last grid item, the remove entry, which opens the member list.
        row(members, 4).performClick();
        MemberListActivity memberList = started(settings, MemberListActivity.class);
        RecyclerView rv = memberList.findViewById(R.id.rv_member_list);
        // The owner (post 1) is not offered for removal.
        settle(() -> itemCount(rv) == 2);
        ((EditText) memberList.findViewById(R.id.search)).setText("赵");
        // After the search text is typed, the one matching member is row 0. Selecting it and
        // saving removes that member.
        row(rv, 0).findViewById(R.id.cl_item_team_simple).performClick();
        memberList.findViewById(R.id.tv_save).performClick();
        settle(() -> server.records("groupUsers").size() == 3);
        assertEquals("200", record("groupUsers", "friendId", "4").get("groupId").getAsString()); // still in his other group
        // The list reloads after the removal and shows only the other member.
        settle(() -> text(row(rv, 0), R.id.tv_item_team_simple).equals("李老师"));
        assertEquals(1, itemCount(rv));
    }

    @Test
    public void removingNobodySendsNothing() throws Exception {
        openGroupSettings();
        row(settings.findViewById(R.id.rv_layout_group_recycler_group_member), 4).performClick();
        MemberListActivity memberList = started(settings, MemberListActivity.class);
        settle(() -> itemCount(memberList.findViewById(R.id.rv_member_list)) == 2);
        memberList.findViewById(R.id.tv_save).performClick();
        // The test waits for answered() before counting. Nothing was chosen, so groupUsers keeps
        // its three rows.
        settle(() -> answered());
        assertEquals(3, server.records("groupUsers").size());
    }

    @Test
    public void groupManagerFlipsEachSwitchAtTheServerAndTransfersTheGroup() throws Exception {
        openGroupSettings();
        settings.findViewById(R.id.item_conversation_group_management).performClick();
        GroupManagerActivity manager = started(settings, GroupManagerActivity.class);
        // the switches' states, all off as they were
        settle(() -> answered());
        LinearLayout onlyOwner = manager.findViewById(R.id.item_setting_only_owner);
        // Child 2 of each setting row is its switch. The test clicks the whole row, and the switch
        // then turns on.
        SwitchCompat onlyOwnerSwitch = (SwitchCompat) onlyOwner.getChildAt(2);
        assertFalse(onlyOwnerSwitch.isChecked());
        onlyOwner.performClick();
        settle(onlyOwnerSwitch::isChecked);
        assertTrue(onlyOwnerSwitch.isChecked());
        LinearLayout allMute = manager.findViewById(R.id.item_setting_all_mute);
        allMute.performClick();
        settle(((SwitchCompat) allMute.getChildAt(2))::isChecked);
        // Each switch changes only its own flag on the group record. The two clicked flags become
        // 1 and the examine flag stays 0.
        JsonObject group = record("groupInfos", "groupId", "100");
        assertEquals(1, group.get("onlyLeaderOperation").getAsInt());
        assertEquals(1, group.get("allProhibitionsSpeak").getAsInt());
        assertEquals(0, group.get("isExamine").getAsInt());

        manager.findViewById(R.id.item_setting_transfer_owner).performClick();
        GroupMemberActivity members = started(manager, GroupMemberActivity.class);
        RecyclerView rv = members.findViewById(R.id.rv_team_simple);
        // The transfer list shows all three members. Picking row 1 gives friend 2 post 1 and moves
        // friend 1 to post 3.
        settle(() -> itemCount(rv) == 3);
        row(rv, 1).findViewById(R.id.cl_item_team_simple).performClick();
        settle(members::isFinishing);
        assertEquals(app.getString(R.string.team_transfer_success), toast());
        assertEquals(1, record("groupUsers", "friendId", "2").get("post").getAsInt());
        assertEquals(3, record("groupUsers", "friendId", "1").get("post").getAsInt());
        // The transfer closes the manager and the settings screen too.
        assertTrue(manager.isFinishing());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void friendsTeamsAreListed() throws Exception {
        saveLogin("13800000001", "123456");
        // Started directly with userId 2 as an extra; the test expects a single team for that
        // user.
        FriendJoinTeamActivity teams = start(FriendJoinTeamActivity.class, new Intent(app, FriendJoinTeamActivity.class).putExtra("userId", "2"));
        RecyclerView rv = teams.findViewById(R.id.rv_friend_join_team);
        settle(() -> itemCount(rv) == 1);
        assertEquals("语文教研团队", text(row(rv, 0), R.id.tv_item_team_simple));
    }

    /**
     * Opens the notice list of group 100 through its own startActivity, logged in as the owner. It
     * returns the controller once the one existing notice is listed, so callers can pause and
     * resume the list.
     */
    private ActivityController<TeamAnnouncementActivity> announcements() throws Exception {
        saveLogin("13800000001", "123456");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TeamAnnouncementActivity.startActivity(host, "100");
        ActivityController<TeamAnnouncementActivity> list = Robolectric.buildActivity(TeamAnnouncementActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        settle(() -> itemCount(list.get().findViewById(R.id.rv_team_announcement)) == 1);
        return list;
    }

    @Test
    public void aNewNoticeNeedsContentAndIsListedUnpinnedWithItsAuthor() throws Exception {
        ActivityController<TeamAnnouncementActivity> list = announcements();
        RecyclerView rv = list.get().findViewById(R.id.rv_team_announcement);
        list.get().findViewById(R.id.tv_add).performClick();
        AddTeamAnnouncementActivity add = started(list.get(), AddTeamAnnouncementActivity.class);
        list.pause();
        // An empty notice only shows the team_announcement_empty toast, and the add screen stays
        // open.
        add.findViewById(R.id.tv_team_simple_sure).performClick();
        assertEquals(app.getString(R.string.team_announcement_empty), toast());
        ((EditText) add.findViewById(R.id.et_team_simple)).setText("下周一交教案");
        add.findViewById(R.id.tv_team_simple_sure).performClick();
        settle(add::isFinishing);
        // The list, paused while the notice was added, reloads on resume. The new notice comes
        // second, with the author's name and an update line, and its label still offers to_top.
        list.resume();
        settle(() -> itemCount(rv) == 2);
        assertEquals("下周一交教案", text(row(rv, 1), R.id.tv_team_announcement_content));
        assertTrue(text(row(rv, 1), R.id.tv_team_announcement_name).startsWith("张老师 最近更新于 "));
        assertEquals(app.getString(R.string.to_top), text(row(rv, 1), R.id.tv_item_announcement_top));
    }

    @Test
    public void aNoticeOpensForEditingIsPinnedAndDeleted() throws Exception {
        ActivityController<TeamAnnouncementActivity> list = announcements();
        RecyclerView rv = list.get().findViewById(R.id.rv_team_announcement);
        // Clicking a notice's content opens it in the edit screen with its text filled in. Saving
        // updates record 1 without pausing the list.
        row(rv, 0).findViewById(R.id.cl_item_announcement_content).performClick();
        AddTeamAnnouncementActivity edit = started(list.get(), AddTeamAnnouncementActivity.class);
        assertEquals("本周五下午教研", text(edit, R.id.et_team_simple));
        ((EditText) edit.findViewById(R.id.et_team_simple)).setText("本周五下午三点教研");
        edit.findViewById(R.id.tv_team_simple_sure).performClick();
        settle(edit::isFinishing);
        assertEquals("本周五下午三点教研", record("groupNotices", "id", "1").get("noticeContent").getAsString());

        row(rv, 0).findViewById(R.id.tv_item_announcement_top).performClick();
        String cancel = app.getString(R.string.cancel_to_top);
        // Once pinned, the top label reads cancel_to_top. Delete then removes the only notice from
        // both the list and the server.
        settle(() -> cancel.equals(text(row(rv, 0), R.id.tv_item_announcement_top)));
        assertEquals(cancel, text(row(rv, 0), R.id.tv_item_announcement_top));
        row(rv, 0).findViewById(R.id.tv_item_announcement_delete).performClick();
        settle(() -> itemCount(rv) == 0);
        assertEquals(0, server.records("groupNotices").size());
    }

    @Test
    public void leavingBeforeTheNewGroupIsMadeStillMakesItWithoutACrash() throws Exception {
        saveLogin("13800000001", "123456");
        ContactBean.DataBean li = new ContactBean.DataBean();
        li.setFriendId("2");
        li.setName("李老师");
        li.setSortLetters("L");
        // The picker lists contact 2 from the shared TemporaryEntity map. That object is a
        // singleton that outlives this test, so the finally removes the entry.
        TemporaryEntity.getInstance().getMapContact().put("2", li);
        try {
            int groups = server.records("groupInfos").size();
            ActivityController<SelectContactActivity> select = Robolectric.buildActivity(SelectContactActivity.class,
                    new Intent(app, SelectContactActivity.class).putExtra("type", 11)).setup();
            row(select.get().findViewById(R.id.rv_team_simple), 0).performClick();
            select.get().findViewById(R.id.tv_team_simple_sure).performClick();
            // The person leaves before the reply is in.
            select.pause().stop().destroy();
            settle(() -> answered());
            assertEquals(groups + 1, server.records("groupInfos").size());
        } finally {
            TemporaryEntity.getInstance().getMapContact().remove("2");
        }
    }

    @Test
    public void creatingAGroupNeedsAChosenContact() {
        Intent intent = new Intent(app, SelectContactActivity.class).putExtra("type", 11);
        // No login and no chosen contact: pressing sure only shows the team_select_empty toast.
        SelectContactActivity select = start(SelectContactActivity.class, intent);
        select.findViewById(R.id.tv_team_simple_sure).performClick();
        assertEquals(app.getString(R.string.team_select_empty), toast());
    }
}
