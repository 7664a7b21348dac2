/*
 * Exercises the master workroom screens from a bare host Activity. The first test opens the studio
 * chooser, takes its second studio and checks the three column tabs of its home. The second opens
 * studio "2" as a visitor and taps the follow button. It then checks that a fresh home for the
 * same studio still reads "已关注", so the state lives on the server, not in the first screen. The
 * third opens a project home, picks "关注的工作室" in the category popup and chooses a studio in the
 * packet list. It hands the packet's result back to the home and expects the tab titles to change.
 */
package cn.selritor.note.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.selritor.note.R;
import cn.selritor.note.activity.workroom.MasterHomeActivity;
import cn.selritor.note.activity.workroom.MasterPacketActivity;
import cn.selritor.note.activity.workroom.MasterTypeActivity;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.pop.MenuLessonGroupTypeAttachPop;

/** Master workrooms: choosing a studio, its home with the columns, following it, and switching studios through the packets. */
public class MasterHomeTest extends StudyServerTest {

    /**
     * Reads the text of the CheckableTextView inside tab `i`'s custom view; a tab without a custom
     * view would throw here.
     */
    private static String tab(TabLayout tabs, int i) {
        return ((CheckableTextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tab)).getText().toString();
    }

    @Test
    public void aChosenStudioShowsItsColumns() throws Exception {
        saveLogin("13800000001", "123456");
        // A plain Activity serves only as the host that the static startActivity helpers launch
        // from.
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        MasterTypeActivity.startActivity(app, 0);
        MasterTypeActivity type = started(app, MasterTypeActivity.class);
        RecyclerView list = type.findViewById(R.id.recyclerView);
        // The chooser lists two studios; row 1 is the second.
        settle(() -> itemCount(list) == 2);
        row(list, 1).performClick();

        MasterHomeActivity home = started(type, MasterHomeActivity.class);
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        // The tabs are only added once the studio has answered, so all three must exist before
        // their titles are read.
        settle(() -> tabs.getTabCount() == 3);
        assertEquals("首页", tab(tabs, 0));
        assertEquals("教学随笔", tab(tabs, 1));
        assertEquals("画像", tab(tabs, 2));
    }

    @Test
    public void aVisitorFollowsAStudio() throws Exception {
        saveLogin("13800000001", "123456");
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        // Studio "2" is passed as the last argument with null before it; the project test below
        // passes "2" one slot earlier and null last, and its home shows different column titles.
        MasterHomeActivity.startActivity(app, 0, 1, null, "2");
        MasterHomeActivity home = started(app, MasterHomeActivity.class);
        // The home page is a fragment the pager makes once the studio has answered.
        settle(() -> home.findViewById(R.id.done) != null && ((TextView) home.findViewById(R.id.done)).getText().length() > 0);
        TextView follow = home.findViewById(R.id.done);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        // contentEquals compares the CharSequence directly, so each poll avoids building a String.
        settle(() -> "已关注".contentEquals(follow.getText()));
        assertEquals("已关注", follow.getText().toString());
        // reopened, the studio is still followed
        MasterHomeActivity.startActivity(app, 0, 1, null, "2");
        MasterHomeActivity again = started(app, MasterHomeActivity.class);
        // The done view belongs to a fragment the pager makes later, so it may still be null on
        // the first polls.
        settle(() -> again.findViewById(R.id.done) != null && text(again, R.id.done).equals("已关注"));
        assertEquals("已关注", text(again, R.id.done));
    }

    @Test
    public void aProjectSwitchesToAFollowedStudio() throws Exception {
        saveLogin("13800000001", "123456");
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        // First argument 1 with the studio in the fourth slot; tab 1 then reads "成果展示" rather than
        // "教学随笔".
        MasterHomeActivity.startActivity(app, 1, 1, "2", null);
        MasterHomeActivity home = started(app, MasterHomeActivity.class);
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        settle(() -> tabs.getTabCount() == 3);
        assertEquals("成果展示", tab(tabs, 1));
        home.findViewById(R.id.category).performClick();
        viewWithText(popup(home, MenuLessonGroupTypeAttachPop.class), "关注的工作室").performClick();

        // peek leaves the intent queued so `started` can still build the packet screen, while the
        // test keeps it to pair with the result below.
        Intent asked = shadowOf(home).peekNextStartedActivity();
        MasterPacketActivity packet = started(home, MasterPacketActivity.class);
        RecyclerView list = packet.findViewById(R.id.recyclerView);
        settle(() -> itemCount(list) == 2);
        row(list, 1).performClick();
        // Tapping a studio sets a result and finishes the packet screen.
        assertTrue(packet.isFinishing());
        // Robolectric does not route a finished activity's result back by itself, so the home
        // receives it here by hand.
        shadowOf(home).receiveResult(asked, shadowOf(packet).getResultCode(), shadowOf(packet).getResultIntent());
        // After the result the home shows the followed studio's columns, so tab 1 becomes "教学随笔".
        settle(() -> "教学随笔".equals(tab(tabs, 1)));
        assertEquals("教学随笔", tab(tabs, 1));
    }
}
