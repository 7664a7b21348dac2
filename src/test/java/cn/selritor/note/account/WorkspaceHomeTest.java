/*
 * Drives the home screen in Robolectric against the server data that ServerTest serves: each test
 * gets a home screen from home(phone), acts on its views, then checks toasts, started intents,
 * UserManager state and the server's stored records. Posted work and replies are let through by
 * idling the main looper by hand or by settle(...), which polls a condition. The other home
 * version is built directly and kept in a field so that the @After hook can take it through its
 * lifecycle to destroy.
 */
package cn.selritor.note.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.selritor.note.R;
import cn.selritor.note.ServerTest;
import cn.selritor.note.activity.LoginActivity;
import cn.selritor.note.activity.MainActivity;
import cn.selritor.note.activity.MainActivity2;
import cn.selritor.note.activity.lesson.cases.LessonGroupCaseActivity;
import cn.selritor.note.bean.EventBean;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.widget.pop.MenuSchoolAttachPop;

import java.time.Duration;

/** The home screen: the Work tab's school switch, leaving by back, a session ended elsewhere; the other home version. */
public class WorkspaceHomeTest extends ServerTest {
    private ActivityController<MainActivity2> other;

    /** Its EventBus subscription (static) would outlive the test and answer other tests' events. */
    @After
    public void closeOther() {
        // Runs pause, stop and destroy in lifecycle order so the activity's own teardown runs; an
        // activity that was only set up and never destroyed would stay alive after the test.
        if (other != null) other.pause().stop().destroy();
    }

    /**
     * Scans the server's "users" records and compares ids as strings; returns null when no record
     * has that id.
     */
    private String loginSchool(String userId) {
        for (JsonElement user : server.records("users"))
            if (user.getAsJsonObject().get("id").getAsString().equals(userId))
                return user.getAsJsonObject().get("latestLoginOrgId").getAsString();
        return null;
    }

    @Test
    public void aTeacherOfTwoSchoolsSwitchesTheWorkTabToTheOther() throws Exception {
        // The Work tab opens on this account's second school, so row 1 of the popup's list is the
        // other school.
        MainActivity main = home("13800000004");
        assertEquals("示例第二小学", text(main, R.id.school));
        main.findViewById(R.id.school).performClick();
        // Lets the popup's show, which is posted to the main looper, run before the popup is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView schools = popup(main, MenuSchoolAttachPop.class).findViewById(R.id.recyclerView);
        assertEquals("示例实验小学", text(row(schools, 1), R.id.tv_item_name));
        row(schools, 1).performClick();
        // The switch is answered asynchronously, so the test waits until any toast appears before
        // checking its text.
        settle(() -> !toast().isEmpty());
        assertEquals("切换成功", toast());
        assertEquals("示例实验小学", text(main, R.id.school));
        // Both the locally stored school and the server's record of the user's last login school
        // must now be "1".
        assertEquals("1", UserManager.getSchoolId());
        assertEquals("1", loginSchool("4"));
    }

    @Test
    public void aSecondBackWithinASecondLeavesForTheLauncherAfterAWarning() throws Exception {
        MainActivity main = home("13800000001");
        main.onBackPressed();
        assertEquals(main.getString(R.string.quit), toast());
        // Idling 1100 ms lets the one-second window of the first press lapse, so the next press
        // counts as a new first press: it only warns and starts nothing. The press after it falls
        // inside that press's window and leaves through a HOME-category intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        main.onBackPressed();
        assertNull(shadowOf(main).getNextStartedActivity());
        main.onBackPressed();
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void aSessionEndedElsewhereLogsOutOnceAndOpensLogin() throws Exception {
        MainActivity main = home("13800000001");
        EventBus.getDefault().post(new EventBean(30));
        // This is asserted straight after post returns, so the event must be handled before post
        // returns on this thread.
        assertTrue(main.isFinishing());
        assertTrue(TextUtils.isEmpty(UserManager.getToken()));
        // getNextStartedActivity consumes started intents in order: the login screen first, then a
        // MainActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A second identical event must start nothing, which is the "once" in the test name.
        EventBus.getDefault().post(new EventBean(30));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Nothing in the app starts the other home version; it is started as Android would. */
    @Test
    public void theOtherHomeShowsTheSchoolAndOpensTheCaseList() throws Exception {
        // Logged in first; the second home version is built only afterwards, and the first home
        // screen is left as it is.
        home("13800000001");
        other = Robolectric.buildActivity(MainActivity2.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity2.class));
        MainActivity2 main = other.setup().get();
        // The pager opens on its first page.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vp)).getCurrentItem());
        assertEquals("示例实验小学", text(main, R.id.school));
        main.findViewById(R.id.caseGroupPrepare).performClick();
        LessonGroupCaseActivity cases = started(main, LessonGroupCaseActivity.class);
        RecyclerView list = cases.findViewById(R.id.recyclerView);
        // The case list loads asynchronously; the test waits for any rows, then expects exactly
        // two from the served data.
        settle(() -> itemCount(list) > 0);
        assertEquals(2, itemCount(list));
    }
}
