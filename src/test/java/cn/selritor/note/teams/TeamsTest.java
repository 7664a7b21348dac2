package cn.selritor.note.teams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.selritor.note.R;
import cn.selritor.note.ServerTest;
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

/** Group settings and the team screens behind it, on the server stand-in's group 100. */
public class TeamsTest extends ServerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<ConversationSettingGroupActivity> controller;
    private ConversationSettingGroupActivity settings;

    @Before
    public void openGroupSettings() throws Exception {
        saveLogin("13800000001", "123456");
        Intent intent = new Intent(app, ConversationSettingGroupActivity.class).putExtra("id", "100");
        controller = Robolectric.buildActivity(ConversationSettingGroupActivity.class, intent).setup();
        settings = controller.get();
        settle(() -> text(settings, R.id.tv_conversation_group_name).equals("语文教研团队"));
    }

    private static RecyclerView list(android.app.Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        return rv;
    }

    private static View row(RecyclerView rv, int position, int id) {
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void groupSettingsShowTheGroupWithItsMembersAndOwnerButtons() {
        assertEquals("本周五下午教研", text(settings, R.id.tv_group_announcement));
        // Two members, then "add" and "remove", which only an owner or administrator gets.
        RecyclerView members = list(settings, R.id.rv_layout_group_recycler_group_member);
        assertEquals(4, members.getAdapter().getItemCount());
        assertEquals("李老师", ((TextView) row(members, 1, R.id.tv_item_team_simple)).getText().toString());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.item_conversation_group_management).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.tv_conversation_group_exit).getVisibility());
    }

    @Test
    public void renamingTheGroupShowsTheNewNameOnReturn() throws Exception {
        settings.findViewById(R.id.item_team_name).performClick();
        EditDataActivity edit = started(settings, EditDataActivity.class);
        controller.pause();
        ((EditText) edit.findViewById(R.id.et_team_simple)).setText("数学教研团队");
        edit.findViewById(R.id.tv_team_simple_sure).performClick();
        settle(edit::isFinishing);
        controller.resume();
        settle(() -> text(settings, R.id.tv_conversation_group_name).equals("数学教研团队"));
        assertEquals("数学教研团队", text(settings, R.id.tv_conversation_group_name));
    }

    @Test
    public void aGroupThatIsGoneClosesTheScreenWithResult207AndItsOwnMessage() {
        // What the presenter hands on when the server answers code 207: the message, then the code.
        settings.getTeamInfoFailure("not found", "207");
        assertTrue(settings.isFinishing());
        assertEquals(207, shadowOf(settings).getResultCode());
        assertEquals("群组不存在或已解散", toast());
    }

    @Test
    public void teamCodeShowsTheServersCodeAndCopiesIt() throws Exception {
        settings.findViewById(R.id.item_team_verification_code).performClick();
        TeamCodeActivity code = started(settings, TeamCodeActivity.class);
        settle(() -> text(code, R.id.tv_team_code).equals("123456"));
        assertEquals("123456", text(code, R.id.tv_team_code));
        assertEquals("失效时间：2026-12-31 00:00:00", text(code, R.id.tv_team_code_time));
        code.findViewById(R.id.tv_team_code_copy).performClick();
        assertEquals("邀请码已复制", toast());
    }

    @Test
    public void groupQrCodeCarriesTheTeamCode() throws Exception {
        settings.findViewById(R.id.item_team_qr_code).performClick();
        TeamGroupQRCodeActivity qr = started(settings, TeamGroupQRCodeActivity.class);
        ImageView image = qr.findViewById(R.id.iv_team_simple);
        settle(() -> image.getDrawable() != null);
        assertEquals("语文教研团队", text(qr, R.id.tv_team_simple));
        assertEquals("123456", qrText(image));
    }

    /** The text of the QR code an image view shows. */
    static String qrText(ImageView image) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int size = bitmap.getWidth();
        int[] pixels = new int[size * size];
        bitmap.getPixels(pixels, 0, size, 0, 0, size, size);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(size, size, pixels)))).getText();
    }

    @Test
    public void findingMessagesSearchesThisGroupAndFindsNoneWhileChatIsOffline() throws Exception {
        settings.findViewById(R.id.item_conversation_group_search).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(FindMessageActivity.FIND_MSG, next.requestCode);
        FindMessageActivity find = Robolectric.buildActivity(FindMessageActivity.class, next.intent).setup().get();
        ((EditText) find.findViewById(R.id.et_activity_find_message)).setText("教研");
        settle();
        assertEquals(0, find.<RecyclerView>findViewById(R.id.rv_find_message).getAdapter().getItemCount());
    }

    @Test
    public void memberListRemovesTheChosenMemberAndSendsNothingWithoutAChoice() throws Exception {
        RecyclerView members = list(settings, R.id.rv_layout_group_recycler_group_member);
        members.findViewHolderForAdapterPosition(3).itemView.performClick();
        MemberListActivity memberList = started(settings, MemberListActivity.class);
        settle(() -> memberList.<RecyclerView>findViewById(R.id.rv_member_list).getAdapter() != null);
        // The owner (post 1) is not offered for removal.
        RecyclerView rv = list(memberList, R.id.rv_member_list);
        assertEquals(1, rv.getAdapter().getItemCount());
        memberList.findViewById(R.id.tv_save).performClick();
        settle();
        assertEquals(1, list(memberList, R.id.rv_member_list).getAdapter().getItemCount());

        row(rv, 0, R.id.cl_item_team_simple).performClick();
        memberList.findViewById(R.id.tv_save).performClick();
        settle(() -> rv.getAdapter().getItemCount() == 0);
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void announcementsNeedContentThenTheNewOneIsListed() throws Exception {
        Intent intent = new Intent(app, TeamAnnouncementActivity.class).putExtra("groupId", "100");
        ActivityController<TeamAnnouncementActivity> list = Robolectric.buildActivity(TeamAnnouncementActivity.class, intent).setup();
        RecyclerView rv = list.get().findViewById(R.id.rv_team_announcement);
        settle(() -> rv.getAdapter().getItemCount() == 1);
        list.get().findViewById(R.id.tv_add).performClick();
        AddTeamAnnouncementActivity add = started(list.get(), AddTeamAnnouncementActivity.class);
        list.pause();
        add.findViewById(R.id.tv_team_simple_sure).performClick();
        assertEquals(app.getString(R.string.team_announcement_empty), toast());
        ((EditText) add.findViewById(R.id.et_team_simple)).setText("下周一交教案");
        add.findViewById(R.id.tv_team_simple_sure).performClick();
        settle(add::isFinishing);
        list.resume();
        settle(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(2, rv.getAdapter().getItemCount());
    }

    @Test
    public void pinningAnAnnouncementReloadsItAsPinned() throws Exception {
        Intent intent = new Intent(app, TeamAnnouncementActivity.class).putExtra("groupId", "100");
        TeamAnnouncementActivity announcements = Robolectric.buildActivity(TeamAnnouncementActivity.class, intent).setup().get();
        settle(() -> announcements.<RecyclerView>findViewById(R.id.rv_team_announcement).getAdapter().getItemCount() == 1);
        RecyclerView rv = list(announcements, R.id.rv_team_announcement);
        assertEquals(app.getString(R.string.to_top), ((TextView) row(rv, 0, R.id.tv_item_announcement_top)).getText().toString());
        row(rv, 0, R.id.tv_item_announcement_top).performClick();
        String cancel = app.getString(R.string.cancel_to_top);
        settle(() -> cancel.equals(((TextView) row(list(announcements, R.id.rv_team_announcement), 0, R.id.tv_item_announcement_top)).getText().toString()));
        assertEquals(cancel, ((TextView) row(list(announcements, R.id.rv_team_announcement), 0, R.id.tv_item_announcement_top)).getText().toString());
    }

    @Test
    public void groupManagerTurnsASwitchOnAndTransfersTheGroup() throws Exception {
        settings.findViewById(R.id.item_conversation_group_management).performClick();
        GroupManagerActivity manager = started(settings, GroupManagerActivity.class);
        settle();
        LinearLayout onlyOwner = manager.findViewById(R.id.item_setting_only_owner);
        SwitchCompat onlyOwnerSwitch = (SwitchCompat) onlyOwner.getChildAt(2);
        assertTrue(!onlyOwnerSwitch.isChecked());
        onlyOwner.performClick();
        settle(onlyOwnerSwitch::isChecked);
        assertTrue(onlyOwnerSwitch.isChecked());

        manager.findViewById(R.id.item_setting_transfer_owner).performClick();
        GroupMemberActivity members = started(manager, GroupMemberActivity.class);
        settle(() -> members.<RecyclerView>findViewById(R.id.rv_team_simple).getAdapter().getItemCount() == 2);
        RecyclerView rv = list(members, R.id.rv_team_simple);
        row(rv, 1, R.id.cl_item_team_simple).performClick();
        settle(members::isFinishing);
        assertEquals(app.getString(R.string.team_transfer_success), toast());
        // The transfer closes the manager and the settings screen too.
        assertTrue(manager.isFinishing());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void friendsTeamsAreListed() throws Exception {
        Intent intent = new Intent(app, FriendJoinTeamActivity.class).putExtra("userId", "2");
        FriendJoinTeamActivity teams = Robolectric.buildActivity(FriendJoinTeamActivity.class, intent).setup().get();
        settle(() -> teams.<RecyclerView>findViewById(R.id.rv_friend_join_team).getAdapter() != null);
        RecyclerView rv = list(teams, R.id.rv_friend_join_team);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("语文教研团队", ((TextView) row(rv, 0, R.id.tv_item_team_simple)).getText().toString());
    }

    @Test
    public void creatingAGroupNeedsAChosenContact() {
        Intent intent = new Intent(app, SelectContactActivity.class).putExtra("type", 11);
        SelectContactActivity select = Robolectric.buildActivity(SelectContactActivity.class, intent).setup().get();
        select.findViewById(R.id.tv_team_simple_sure).performClick();
        assertEquals(app.getString(R.string.team_select_empty), toast());
    }
}
