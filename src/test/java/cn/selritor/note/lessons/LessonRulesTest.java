package cn.selritor.note.lessons;

import static cn.selritor.note.lessons.Screens.count;
import static cn.selritor.note.lessons.Screens.frames;
import static cn.selritor.note.lessons.Screens.list;
import static cn.selritor.note.lessons.Screens.page;
import static cn.selritor.note.lessons.Screens.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import cn.selritor.note.R;
import cn.selritor.note.ServerTest;
import cn.selritor.note.activity.lesson.LessonDetailActivity;
import cn.selritor.note.activity.lesson.LessonRateFragment;
import cn.selritor.note.activity.lesson.open.LessonOpenDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** When a lesson may be opened or rated. */
public class LessonRulesTest extends ServerTest {

    /** The courses of open lesson 1, as LessonOpenFragment starts them for a tab of the given status. */
    private LessonOpenDetailActivity courses(int status) throws Exception {
        LessonOpenDetailActivity courses = Robolectric.buildActivity(LessonOpenDetailActivity.class, new Intent()
                .putExtra("id", "1").putExtra("position", 1).putExtra("status", status)).setup().get();
        settle(() -> count(root(courses)) > 1);
        return courses;
    }

    @Test
    public void openLessonCoursesOpenOnlyWhileTheActivityRuns() throws Exception {
        saveLogin("13800000001", "123456");
        LessonOpenDetailActivity notStarted = courses(1);
        assertEquals(View.VISIBLE, root(notStarted).findViewById(R.id.judges).getVisibility());
        list(root(notStarted)).getChildAt(1).performClick();
        assertEquals("活动未开始", toast());
        assertNull(shadowOf(notStarted).getNextStartedActivity());

        LessonOpenDetailActivity ended = courses(3);
        list(root(ended)).getChildAt(1).performClick();
        assertEquals("活动已结束", toast());
        assertNull(shadowOf(ended).getNextStartedActivity());
    }

    @Test
    public void aLessonThatTakesNoRatingShowsNoForm() throws Exception {
        saveLogin("13800000001", "123456");
        LessonDetailActivity detail = Robolectric.buildActivity(LessonDetailActivity.class,
                new Intent().putExtra("id", "2").putExtra("boolean2", true)).setup().get();
        settle(() -> text(root(detail), R.id.title).length() > 0);
        ((TabLayout) detail.findViewById(R.id.tabLayout)).getTabAt(3).select();
        frames(detail);
        View rate = page(detail, LessonRateFragment.class);
        settle();
        assertEquals(View.GONE, rate.findViewById(R.id.title).getVisibility());
        assertEquals("无须评分", text(list(rate).getChildAt(0), R.id.hint));
    }
}
