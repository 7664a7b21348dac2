package cn.selritor.note.lessons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.selritor.note.R;
import cn.selritor.note.ServerTest;
import cn.selritor.note.activity.lesson.LessonNoteListActivity;
import cn.selritor.note.activity.lesson.LessonNoteSelectActivity;
import cn.selritor.note.activity.lesson.record.LessonListenedToMemberActivity;
import cn.selritor.note.activity.lesson.teacher.TeacherListActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Lesson lists that run now: the school's teachers, lesson notes, the listened-to members. */
public class LessonListsTest extends ServerTest {

    private static BaseQuickAdapter<?, ?> rows(Activity activity) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
    }

    /** The row at position, laid out as the screen shows it. */
    private static View row(Activity activity, int position) {
        RecyclerView view = activity.findViewById(R.id.recyclerView);
        view.measure(0, 0);
        view.layout(0, 0, 1080, 1920);
        return view.getChildAt(position);
    }


    @Test
    public void teacherListShowsTheSchoolsTeachers() throws Exception {
        saveLogin("13800000001", "123456");
        TeacherListActivity list = Robolectric.buildActivity(TeacherListActivity.class).setup().get();
        settle(() -> rows(list).getData().size() == 2);
        assertEquals("张老师", ((TextView) row(list, 0).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void lessonNotesPickABookThenItsPages() throws Exception {
        saveLogin("13800000001", "123456");
        LessonNoteListActivity books = Robolectric.buildActivity(LessonNoteListActivity.class,
                new Intent().putExtra("boolean", false)).setup().get();
        settle(() -> rows(books).getData().size() == 2);
        row(books, 0).performClick();
        LessonNoteSelectActivity pages = started(books, LessonNoteSelectActivity.class);
        assertEquals("1", pages.id);
        settle(() -> !rows(pages).getData().isEmpty());
        row(pages, 0).findViewById(R.id.indicator).performClick();
        pages.findViewById(R.id.done).performClick();
        assertTrue(pages.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pages).getResultCode());
        assertEquals("1", shadowOf(pages).getResultIntent().getStringExtra("id"));
    }

    @Test
    public void lessonNotesDoneWithoutAPageSaysSo() throws Exception {
        saveLogin("13800000001", "123456");
        LessonNoteSelectActivity pages = Robolectric.buildActivity(LessonNoteSelectActivity.class,
                new Intent().putExtra("id", "1").putExtra("boolean", true)).setup().get();
        settle(() -> !rows(pages).getData().isEmpty());
        pages.findViewById(R.id.done).performClick();
        settle(() -> !toast().isEmpty());
        assertEquals("请选择云记", toast());
        assertTrue(!pages.isFinishing());
    }

    @Test
    public void listenedToMembersReturnTheChosenOneButNotOnesOwnRecord() throws Exception {
        saveLogin("13800000001", "123456");
        LessonListenedToMemberActivity members = Robolectric.buildActivity(LessonListenedToMemberActivity.class,
                new Intent().putExtra("id", "1").putExtra("data", "9").putExtra("boolean", false)).setup().get();
        settle(() -> !rows(members).getData().isEmpty());
        row(members, 0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(members).getResultCode());

        LessonListenedToMemberActivity own = Robolectric.buildActivity(LessonListenedToMemberActivity.class,
                new Intent().putExtra("id", "1").putExtra("data", "1").putExtra("boolean", false)).setup().get();
        settle(() -> !rows(own).getData().isEmpty());
        row(own, 0).performClick();
        assertTrue(own.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(own).getResultCode());
    }
}
