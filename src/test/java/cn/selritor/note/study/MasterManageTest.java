/*
 * Exercises a studio manager's screens. `home` opens studio 1's home, and MasterProfileTest reuses
 * it. `manage` logs in, waits for that home to show the studio name, then taps done to open
 * MasterManageActivity. Each editor is started from the management screen. The editor's result is
 * then handed back through receiveResult, and the test checks that the introduction, banner list
 * or notice list picks it up. Other cases check that an empty title or a missing picture is
 * refused with a toast, and that destroying the management screen before its request is answered
 * does not crash. They also check that two deletes confirmed one after the other leave no
 * "studioNotices" records.
 */
package cn.selritor.note.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.impl.ConfirmPopupView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import cn.selritor.note.R;
import cn.selritor.note.activity.workroom.MasterHomeActivity;
import cn.selritor.note.activity.workroom.MasterManageActivity;
import cn.selritor.note.activity.workroom.MasterManageBannerActivity;
import cn.selritor.note.activity.workroom.MasterManageBannerFragment;
import cn.selritor.note.activity.workroom.MasterManageInfoFragment;
import cn.selritor.note.activity.workroom.MasterManageInfoActivity;
import cn.selritor.note.activity.workroom.MasterManageNoticeActivity;
import cn.selritor.note.activity.workroom.MasterManageNoticeFragment;

/** Workroom management: a studio's manager edits its introduction and banners and writes a notice. */
public class MasterManageTest extends StudyServerTest {

    /** The home of studio 1, opened as the work tab does when the user has that one studio. */
    static MasterHomeActivity home() {
        // A bare host Activity, so the home is started as it would be from another screen.
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        // Studio "1" in the last slot, the same form MasterHomeTest uses for a visitor's studio.
        MasterHomeActivity.startActivity(app, 0, 1, null, "1");
        return started(app, MasterHomeActivity.class);
    }

    /** The management of studio 1, opened from its home by its manager. */
    private MasterManageActivity manage() throws Exception {
        saveLogin("13800000001", "123456");
        MasterHomeActivity home = home();
        // The home page is a fragment the pager makes once the studio has answered.
        settle(() -> home.findViewById(R.id.name) != null && ((TextView) home.findViewById(R.id.name)).getText().length() > 0);
        // For studio 2 in MasterHomeTest this done view is the follow button; here, with this
        // login and studio 1, tapping it starts the management screen.
        home.findViewById(R.id.done).performClick();
        return started(home, MasterManageActivity.class);
    }

    @Test
    public void theManagerEditsTheIntroduction() throws Exception {
        MasterManageActivity manage = manage();
        TextView describe = manage.findViewById(R.id.describe);
        // The introduction arrives from the server, so the test waits for any text before
        // comparing.
        settle(() -> describe.getText().length() > 0);
        assertEquals("语文阅读教学研究，聚焦整本书阅读与课堂提问。", describe.getText().toString());
        manage.findViewById(R.id.edit).performClick();

        // peek keeps the intent queued for `started` and keeps a copy to pair with the editor's
        // result.
        Intent asked = shadowOf(manage).peekNextStartedActivity();
        MasterManageInfoActivity edit = started(manage, MasterManageInfoActivity.class);
        ((TextView) edit.findViewById(R.id.content)).setText("聚焦阅读教学");
        edit.findViewById(R.id.save).performClick();
        // Saving finishes the editor only after the save is answered, so the test waits for
        // isFinishing.
        settle(edit::isFinishing);
        assertTrue(edit.isFinishing());
        ShadowActivity shadow = shadowOf(edit);
        shadowOf(manage).receiveResult(asked, shadow.getResultCode(), shadow.getResultIntent());
        // No wait follows receiveResult, so the introduction must be updated while the result is
        // handled.
        assertEquals("聚焦阅读教学", describe.getText().toString());
    }

    @Test
    public void leavingTheManagementBeforeItsInformationLoadsDoesNotCrash() throws Exception {
        saveLogin("13800000001", "123456");
        MasterHomeActivity home = home();
        settle(() -> home.findViewById(R.id.name) != null && ((TextView) home.findViewById(R.id.name)).getText().length() > 0);
        home.findViewById(R.id.done).performClick();
        // Built by hand from the recorded intent rather than through `started`, so the test holds
        // the controller and can end the screen's lifecycle itself.
        ActivityController<MasterManageActivity> manage = Robolectric.buildActivity(MasterManageActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        settle(() -> shows(manage.get(), MasterManageInfoFragment.class));
        // The screen is destroyed while its information request is still pending.
        manage.pause().stop().destroy();
        // the information is asked for 100 ms after its page was made, and answered after the person left
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Any exception while the late answer is handled fails the test.
        settle(() -> answered());
    }

    /** The management's tab at that position, once its list shows two rows and its pull-down header has closed. */
    private View tab(MasterManageActivity manage, int position, Class<? extends Fragment> type) throws Exception {
        // Picks a tab, lets the pager come to rest and returns the fragment's view once its list
        // is settled; `type` must match the fragment at that position.
        TabLayout tabs = manage.findViewById(R.id.tabLayout);
        // Running the pending post first lets the screen's own selection happen before the test's,
        // so it cannot override the tab chosen on the next line.
        shadowOf(Looper.getMainLooper()).idle(); // the first tab the screen selects by a post
        tabs.selectTab(tabs.getTabAt(position));
        rest(manage.findViewById(R.id.viewPager));
        View page = fragment(manage, type).requireView();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Each tab's list is expected to load exactly two rows before rows are tapped.
        settle(() -> itemCount(list) == 2 && resting(list));
        return page;
    }

    @Test
    public void aBannerIsRetitled() throws Exception {
        MasterManageActivity manage = manage();
        // Tab 1 holds the banners.
        RecyclerView list = tab(manage, 1, MasterManageBannerFragment.class).findViewById(R.id.recyclerView);
        // Row 0 is a banner whose theme reads "开学典礼".
        row(list, 0).performClick();

        Intent asked = shadowOf(manage).peekNextStartedActivity();
        MasterManageBannerActivity banner = started(manage, MasterManageBannerActivity.class);
        TextView theme = banner.findViewById(R.id.theme);
        settle(() -> theme.getText().length() > 0);
        assertEquals("开学典礼", theme.getText().toString());
        theme.setText("秋季开学典礼");
        banner.findViewById(R.id.done).performClick();
        settle(banner::isFinishing);
        shadowOf(manage).receiveResult(asked, shadowOf(banner).getResultCode(), shadowOf(banner).getResultIntent());
        // The reload may rebuild the rows, so the test first waits for the new title anywhere in
        // the list, then checks it is in row 0.
        settle(() -> viewWithText(list, "秋季开学典礼") != null);
        assertEquals("秋季开学典礼", ((TextView) row(list, 0).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aBannerWithoutAPictureIsNotSaved() throws Exception {
        MasterManageActivity manage = manage();
        RecyclerView list = tab(manage, 1, MasterManageBannerFragment.class).findViewById(R.id.recyclerView);
        // Row 1 is a banner that has no picture.
        row(list, 1).performClick();
        MasterManageBannerActivity banner = started(manage, MasterManageBannerActivity.class);
        TextView theme = banner.findViewById(R.id.theme);
        settle(() -> theme.getText().length() > 0);
        banner.findViewById(R.id.done).performClick();
        // Saving is refused with the "请上传轮播图" toast and the editor stays open.
        assertEquals("请上传轮播图", toast());
        assertFalse(banner.isFinishing());
    }

    @Test
    public void aNoticeNeedsATitleAndJoinsTheList() throws Exception {
        MasterManageActivity manage = manage();
        View notices = tab(manage, 2, MasterManageNoticeFragment.class);
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        // The operate button on the notice tab opens the notice editor.
        notices.findViewById(R.id.operate).performClick();

        Intent asked = shadowOf(manage).peekNextStartedActivity();
        MasterManageNoticeActivity write = started(manage, MasterManageNoticeActivity.class);
        // Saving with an empty title is refused with the "请输入标题" toast.
        write.findViewById(R.id.done).performClick();
        assertEquals("请输入标题", toast());
        ((TextView) write.findViewById(R.id.theme)).setText("十月教研安排");
        ((EditText) ((ViewGroup) write.findViewById(R.id.content)).getChildAt(0)).setText("周四集体备课");
        write.findViewById(R.id.done).performClick();
        settle(write::isFinishing);
        shadowOf(manage).receiveResult(asked, shadowOf(write).getResultCode(), shadowOf(write).getResultIntent());
        // After the result the list reloads from two notices to three.
        settle(() -> itemCount(list) == 3);
        assertEquals(3, itemCount(list));
    }

    @Test
    public void twoNoticesAreDeletedOneAfterTheOther() throws Exception {
        MasterManageActivity manage = manage();
        View notices = tab(manage, 2, MasterManageNoticeFragment.class);
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        // The first delete is confirmed straight away in the confirm popup.
        row(list, 0).findViewById(R.id.delete).performClick();
        viewWithText(popup(manage, ConfirmPopupView.class), "确定").performClick();
        // the second is tapped at once, and confirmed once the list has reloaded
        row(list, 1).findViewById(R.id.delete).performClick();
        // The second popup is confirmed only after the list has reloaded to one row.
        settle(() -> itemCount(list) == 1 && resting(list));
        viewWithText(popup(manage, ConfirmPopupView.class), "确定").performClick();
        // Both deletions must have reached the server, leaving no "studioNotices" records.
        settle(() -> server.records("studioNotices").size() == 0);
        assertEquals(0, server.records("studioNotices").size());
    }
}
