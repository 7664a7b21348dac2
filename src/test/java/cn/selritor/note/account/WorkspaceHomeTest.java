package cn.selritor.note.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static cn.selritor.note.account.StartPathTest.screen;
import static cn.selritor.note.account.StartPathTest.type;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.selritor.note.R;
import cn.selritor.note.ServerTest;
import cn.selritor.note.bean.EventBean;
import cn.selritor.note.data.UserManager;

import java.time.Duration;

/** The other home version: MainActivity2 with its workspace tab, started by an intent after a login. */
public class WorkspaceHomeTest extends ServerTest {
    private ActivityController<Activity> home;

    /** Its EventBus subscription (static) would outlive the test and answer other tests' events. */
    @After
    public void closeHome() {
        home.pause().stop().destroy();
    }

    private Activity workspace(String phone) throws Exception {
        Activity login = Robolectric.buildActivity(screen("LoginActivity")).setup().get();
        login.findViewById(R.id.mode).performClick();
        login.findViewById(R.id.protocol).performClick();
        type(login, R.id.phone, phone);
        type(login, R.id.pwd, "123456");
        login.findViewById(R.id.login).performClick();
        settle(() -> shadowOf(login).peekNextStartedActivity() != null);
        shadowOf(login).getNextStartedActivity(); // the app's home, MainActivity; the other one starts here
        home = Robolectric.buildActivity(screen("MainActivity2"), new Intent()
                .setClassName(RuntimeEnvironment.getApplication(), "cn.selritor.note.activity.MainActivity2"));
        return home.setup().get();
    }

    private static String school(Activity main) {
        return ((TextView) main.findViewById(R.id.school)).getText().toString();
    }

    @Test
    public void workspaceTabShowsTheSchoolAndOpensTheCaseList() throws Exception {
        Activity main = workspace("13800000001");
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vp)).getCurrentItem());
        assertEquals("示例实验小学", school(main));
        main.findViewById(R.id.caseGroupPrepare).performClick();
        Activity cases = started(main, screen("lesson.cases.LessonGroupCaseActivity"));
        settle(() -> ((RecyclerView) cases.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
        assertEquals(2, ((RecyclerView) cases.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aTeacherOfTwoSchoolsSwitchesTheWorkspaceToTheOther() throws Exception {
        Activity main = workspace("13800000004");
        assertEquals("示例第二小学", school(main));
        main.findViewById(R.id.school).performClick();
        settle();
        RecyclerView schools = main.getWindow().getDecorView().findViewById(R.id.recyclerView);
        schools.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle(() -> !toast().isEmpty());
        assertEquals("切换成功", toast());
        assertEquals("示例实验小学", school(main));
        assertEquals("1", UserManager.getSchoolId());
    }

    @Test
    public void aSecondBackWithinASecondLeavesForTheLauncherAfterAWarning() throws Exception {
        Activity main = workspace("13800000001");
        main.onBackPressed();
        assertEquals(main.getString(R.string.quit), toast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        main.onBackPressed();
        assertNull(shadowOf(main).getNextStartedActivity());
        main.onBackPressed();
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void aSessionEndedElsewhereLogsOutOnceAndOpensLogin() throws Exception {
        Activity main = workspace("13800000001");
        EventBus.getDefault().post(new EventBean(30));
        assertTrue(main.isFinishing());
        assertTrue(TextUtils.isEmpty(UserManager.getToken()));
        started(main, screen("LoginActivity"));
        EventBus.getDefault().post(new EventBean(30));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
