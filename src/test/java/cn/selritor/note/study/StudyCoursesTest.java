/*
 * Drives the online course selection screen for project 1 under Robolectric, checking the running
 * hour total, the rule a save enforces and what the server keeps afterwards. Each test builds the
 * screen through openSelection, which passes the project id as the "id" extra, and waits for the
 * course rows before clicking. The login is saved first because the screen asks the server as soon
 * as it is set up; the last test leaves it out on purpose.
 */
package cn.selritor.note.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.selritor.note.R;
import cn.selritor.note.activity.study.StudyMoreOnlineDataSelectActivity;

/** A training project's course selection, through the Retrofit client (AppClient, HttpRequest). */
public class StudyCoursesTest extends StudyServerTest {


    /**
     * Builds, creates and resumes a fresh selection screen for project "1"; built again after a
     * save, it shows what the server now reports as chosen.
     */
    private static StudyMoreOnlineDataSelectActivity openSelection() {
        return Robolectric.buildActivity(StudyMoreOnlineDataSelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StudyMoreOnlineDataSelectActivity.class).putExtra("id", "1")).setup().get();
    }

    @Test
    public void choosingCoursesSavesTheSelection() throws Exception {
        saveLogin("13800000001", "123456");
        StudyMoreOnlineDataSelectActivity select = openSelection();
        RecyclerView list = select.findViewById(R.id.recyclerView);
        // Rows exist only once the course page has answered, so clicks wait until both courses are
        // listed.
        settle(() -> itemCount(list) >= 2);
        row(list, 0).performClick();
        assertEquals("已选择：1学时", ((TextView) select.findViewById(R.id.now)).getText().toString());
        select.findViewById(R.id.save).performClick();
        // One hour is short of the requirement, so the save is refused with a toast naming the 2
        // hours needed, and the screen stays open.
        assertEquals("需选择：2学时", toast());

        // The second course adds 2 hours, so the total reads 3 (1 + 2), which is enough for the
        // save to go through and finish the screen.
        row(list, 1).performClick();
        assertEquals("已选择：3学时", ((TextView) select.findViewById(R.id.now)).getText().toString());
        select.findViewById(R.id.save).performClick();
        settle(select::isFinishing);
        // courseType=2 asks the server for the chosen courses; both titles must appear in its
        // reply.
        String chosen = get("front/training/project/getCoursePage?current=1&size=10&projectId=1&courseType=2");
        assertTrue(chosen, chosen.contains("班级活动设计") && chosen.contains("学生心理辅导"));
        TextView now = openSelection().findViewById(R.id.now);
        // A new screen starts from the server's record, so it must come back to 3 hours without
        // any click.
        settle(() -> "已选择：3学时".contentEquals(now.getText()));
        assertEquals("已选择：3学时", now.getText().toString());
    }

    @Test
    public void savingWithoutACourseShowsTheRule() throws Exception {
        saveLogin("13800000001", "123456");
        StudyMoreOnlineDataSelectActivity select = openSelection();
        RecyclerView list = select.findViewById(R.id.recyclerView);
        settle(() -> itemCount(list) >= 2);
        // With no course selected, the save is refused with a toast asking for at least 1 hour,
        // and the screen does not finish.
        select.findViewById(R.id.save).performClick();
        settle(() -> toast().length() > 0);
        assertEquals("请选择至少1学时", toast());
        assertFalse(select.isFinishing());
    }

    @Test
    public void aLostLoginShowsTheServersMessage() throws Exception {
        // No saveLogin here, so the screen's first request goes without a valid login, and the
        // toast carries the server's message about the expired login.
        openSelection();
        settle(() -> toast().length() > 0);
        assertEquals("登录已失效，请重新登录", toast());
    }
}
