/*
 * Covers when an open lesson's course may be entered and when a lesson's rating form is hidden,
 * starting each screen directly with the extras its caller would pass. courses builds the course
 * list of open lesson 1 for a given status. The course test clicks a row for not-started and ended
 * activities and checks the toast and that nothing starts; the rating test reads the detail's
 * fourth tab.
 */
package cn.selritor.note.lessons;

import static cn.selritor.note.lessons.Screens.frames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import cn.selritor.note.R;
import cn.selritor.note.ServerTest;
import cn.selritor.note.activity.lesson.LessonDetailActivity;
import cn.selritor.note.activity.lesson.LessonRateFragment;
import cn.selritor.note.activity.lesson.open.LessonOpenDetailActivity;

import org.junit.Test;

/** When a lesson may be opened or rated. */
public class LessonRulesTest extends ServerTest {

    /** The courses of open lesson 1, as LessonOpenFragment starts them for a tab of the given status. */
    private LessonOpenDetailActivity courses(int status) throws Exception {
        // status 1 stands for not started and 3 for ended, as the toasts below show; the wait asks
        // for more than one row so that row 1 exists to click.
        LessonOpenDetailActivity courses = start(LessonOpenDetailActivity.class, new Intent()
                .putExtra("id", "1").putExtra("position", 1).putExtra("status", status));
        settle(() -> itemCount(courses.findViewById(R.id.recyclerView)) > 1);
        return courses;
    }

    @Test
    public void openLessonCoursesOpenOnlyWhileTheActivityRuns() throws Exception {
        saveLogin("13800000001", "123456");
        LessonOpenDetailActivity notStarted = courses(1);
        // While the activity has not started, the judges view is visible.
        assertEquals(View.VISIBLE, notStarted.findViewById(R.id.judges).getVisibility());
        row(notStarted.findViewById(R.id.recyclerView), 1).performClick();
        assertEquals("活动未开始", toast());
        assertNull(shadowOf(notStarted).getNextStartedActivity());

        LessonOpenDetailActivity ended = courses(3);
        row(ended.findViewById(R.id.recyclerView), 1).performClick();
        assertEquals("活动已结束", toast());
        assertNull(shadowOf(ended).getNextStartedActivity());
    }

    @Test
    public void aLessonThatTakesNoRatingShowsNoForm() throws Exception {
        saveLogin("13800000001", "123456");
        // Record 2 opened with boolean2 true takes no rating, so LessonRateFragment on tab 3 hides
        // its title and its first item shows the 无须评分 hint.
        LessonDetailActivity detail = start(LessonDetailActivity.class, new Intent().putExtra("id", "2").putExtra("boolean2", true));
        settle(() -> text(detail, R.id.title).length() > 0);
        ((TabLayout) detail.findViewById(R.id.tabLayout)).getTabAt(3).select();
        frames(detail);
        View rate = fragment(detail, LessonRateFragment.class).requireView();
        RecyclerView items = rate.findViewById(R.id.recyclerView);
        settle(() -> itemCount(items) > 0);
        assertEquals(View.GONE, rate.findViewById(R.id.title).getVisibility());
        assertEquals("无须评分", text(row(items, 0), R.id.hint));
    }
}
