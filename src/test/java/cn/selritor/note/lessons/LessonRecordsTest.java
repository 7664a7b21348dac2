package cn.selritor.note.lessons;

import static cn.selritor.note.lessons.Screens.count;
import static cn.selritor.note.lessons.Screens.frames;
import static cn.selritor.note.lessons.Screens.list;
import static cn.selritor.note.lessons.Screens.page;
import static cn.selritor.note.lessons.Screens.root;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import cn.selritor.note.R;
import cn.selritor.note.ServerTest;
import cn.selritor.note.activity.lesson.LessonDataPanelFragment;
import cn.selritor.note.activity.lesson.LessonDetailActivity;
import cn.selritor.note.activity.lesson.LessonDetailFragment;
import cn.selritor.note.activity.lesson.online.LessonOnlineActivity;
import cn.selritor.note.activity.lesson.open.LessonOpenActivity;
import cn.selritor.note.activity.lesson.open.LessonOpenDetailActivity;
import cn.selritor.note.activity.lesson.open.LessonOpenFragment;
import cn.selritor.note.activity.lesson.record.LessonListenedFragment;
import cn.selritor.note.activity.lesson.record.LessonListenedToFragment;
import cn.selritor.note.activity.lesson.record.LessonListenedToDetailActivity;
import cn.selritor.note.activity.lesson.record.LessonRecordActivity;
import cn.selritor.note.activity.lesson.rm.LessonRecordManageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Lists of lessons and listening records (as the work tab's modules start them) and where their rows lead. */
public class LessonRecordsTest extends ServerTest {

    @Test
    public void listenedRecordsOpenTheLessonDetail() throws Exception {
        saveLogin("13800000001", "123456");
        LessonRecordActivity records = Robolectric.buildActivity(LessonRecordActivity.class).setup().get();
        settle(() -> count(page(records, LessonListenedFragment.class)) > 0);
        View row = list(page(records, LessonListenedFragment.class)).getChildAt(0);
        assertEquals("title 1", text(row, R.id.title));
        row.performClick();
        LessonDetailActivity detail = started(records, LessonDetailActivity.class);
        assertEquals("1", detail.getIntent().getStringExtra("id"));
    }

    @Test
    public void theSearchBoxNarrowsTheListenedRecordsOnceTypingPauses() throws Exception {
        saveLogin("13800000001", "123456");
        LessonRecordActivity records = Robolectric.buildActivity(LessonRecordActivity.class).setup().get();
        settle(() -> count(page(records, LessonListenedFragment.class)) == 2);
        ((TextView) records.findViewById(R.id.search)).setText("title 2");
        settle(() -> count(page(records, LessonListenedFragment.class)) == 1);
        assertEquals("title 2", text(list(page(records, LessonListenedFragment.class)).getChildAt(0), R.id.title));
    }

    @Test
    public void listenedToRecordsOpenTheirDetail() throws Exception {
        saveLogin("13800000001", "123456");
        LessonRecordActivity records = Robolectric.buildActivity(LessonRecordActivity.class).setup().get();
        ((TabLayout) records.findViewById(R.id.tabLayout)).getTabAt(1).select();
        frames(records);
        settle(() -> count(page(records, LessonListenedToFragment.class)) > 0);
        list(page(records, LessonListenedToFragment.class)).getChildAt(0).performClick();
        LessonListenedToDetailActivity detail = started(records, LessonListenedToDetailActivity.class);
        settle(() -> text(root(detail), R.id.title).length() > 0);
        assertEquals("title 1", text(root(detail), R.id.title));
        ((TabLayout) detail.findViewById(R.id.tabLayout)).getTabAt(2).select();
        frames(detail);
        View listener = page(detail, LessonDetailFragment.class);
        settle(() -> text(listener, R.id.gradeSubject).length() > 0);
        assertEquals("gradeName 1 · subjectName 1", text(listener, R.id.gradeSubject));
        ((TabLayout) detail.findViewById(R.id.tabLayout)).getTabAt(3).select();
        frames(detail);
        View figures = page(detail, LessonDataPanelFragment.class);
        settle(() -> text(figures, R.id.people).length() > 0);
        assertEquals("1", text(figures, R.id.people));
        assertEquals(View.VISIBLE, figures.findViewById(R.id.weakness).getVisibility());
    }

    @Test
    public void recordManagementListsTheSchoolsRecords() throws Exception {
        saveLogin("13800000001", "123456");
        LessonRecordManageActivity manage = Robolectric.buildActivity(LessonRecordManageActivity.class).setup().get();
        View root = manage.getWindow().getDecorView();
        settle(() -> count(root) > 0);
        View row = list(root).getChildAt(0);
        assertEquals("title 1", text(row, R.id.title));
        row.performClick();
        assertEquals("1", started(manage, LessonDetailActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void onlineLessonsOpenTheLessonToRate() throws Exception {
        saveLogin("13800000001", "123456");
        LessonOnlineActivity online = Robolectric.buildActivity(LessonOnlineActivity.class).setup().get();
        View root = online.getWindow().getDecorView();
        settle(() -> count(root) > 0);
        View row = list(root).getChildAt(0);
        assertEquals("teacherName 1", text(row, R.id.name));
        row.performClick();
        LessonDetailActivity detail = started(online, LessonDetailActivity.class);
        assertEquals(2, detail.getIntent().getIntExtra("type", 0));
    }

    @Test
    public void openLessonsShowTheirCourses() throws Exception {
        saveLogin("13800000001", "123456");
        LessonOpenActivity open = Robolectric.buildActivity(LessonOpenActivity.class).setup().get();
        settle(() -> count(page(open, LessonOpenFragment.class)) > 0);
        list(page(open, LessonOpenFragment.class)).getChildAt(0).performClick();
        LessonOpenDetailActivity courses = started(open, LessonOpenDetailActivity.class);
        View root = courses.getWindow().getDecorView();
        settle(() -> count(root) > 1);
        list(root).getChildAt(1).performClick();
        started(courses, LessonDetailActivity.class);
    }
}
