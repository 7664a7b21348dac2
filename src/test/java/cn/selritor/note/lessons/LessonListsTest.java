/*
 * Follows two lists against the unchanged served data, since the class extends ServerTest rather
 * than DataServerTest. The first is the teacher list reached from the home screen's
 * user-management entry, whose search narrows three teachers to one. The second chain runs from a
 * record's notes tab through the book list and page picker back to the record. Results are passed
 * back by hand with receiveResult: pages to books, then books to the detail, in the order a real
 * return would take. The last check scans writeNoteItems for a row of record 4 that carries a
 * bookId.
 */
package cn.selritor.note.lessons;

import static cn.selritor.note.lessons.Screens.frames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;

import cn.selritor.note.R;
import cn.selritor.note.ServerTest;
import cn.selritor.note.activity.MainActivity;
import cn.selritor.note.activity.lesson.LessonDetailActivity;
import cn.selritor.note.activity.lesson.LessonNoteListActivity;
import cn.selritor.note.activity.lesson.LessonNoteSelectActivity;
import cn.selritor.note.activity.lesson.LessonRecordFragment;
import cn.selritor.note.activity.lesson.teacher.TeacherListActivity;

import org.junit.Test;

/** The school's teachers, and the pen-note books a listening record links to. */
public class LessonListsTest extends ServerTest {

    private static RecyclerView list(Activity activity) {
        // Both the teacher list and the book and page screens keep their list under this id.
        return activity.findViewById(R.id.recyclerView);
    }

    @Test
    public void theTeacherListShowsAndSearchesTheSchoolsTeachers() throws Exception {
        MainActivity main = home("13800000001");
        TeacherListActivity teachers = open(main, R.id.home, R.id.userManage, TeacherListActivity.class);
        // The served data holds three teachers, and the list is read only once all three are
        // present.
        settle(() -> itemCount(list(teachers)) == 3);
        assertEquals("张老师", text(row(list(teachers), 0), R.id.name));
        frames(teachers);
        ((TextView) teachers.findViewById(R.id.search)).setText("李");
        frames(teachers);
        // Typing a single character narrows the three teachers to one, and the count is settled on
        // because the narrowed list follows the typing.
        settle(() -> itemCount(list(teachers)) == 1);
        assertEquals("李老师", text(row(list(teachers), 0), R.id.name));
    }

    @Test
    public void aRecordLinksAPenNoteBookChosenByItsPages() throws Exception {
        saveLogin("13800000001", "123456");
        // as the listened records list starts it for record 4
        LessonDetailActivity detail = start(LessonDetailActivity.class, new Intent().putExtra("id", "4").putExtra("boolean2", true));
        settle(() -> text(detail, R.id.title).length() > 0);
        ((TabLayout) detail.findViewById(R.id.tabLayout)).getTabAt(2).select();
        frames(detail);
        View notes = fragment(detail, LessonRecordFragment.class).requireView();
        notes.findViewById(R.id.note).performClick();
        // Takes the intent that the note button started and builds the book list from it by hand.
        // The same intent is kept so that the result can be returned to it later.
        Intent toBooks = shadowOf(detail).getNextStartedActivity();
        LessonNoteListActivity books = start(LessonNoteListActivity.class, toBooks);
        settle(() -> itemCount(list(books)) == 2);
        assertEquals("语文备课本", text(row(list(books), 0), R.id.title));
        row(list(books), 0).performClick();
        LessonNoteSelectActivity pages = started(books, LessonNoteSelectActivity.class);
        // The page picker receives the id of the first book row, "1".
        assertEquals("1", pages.id);
        settle(() -> itemCount(list(pages)) > 0);
        pages.findViewById(R.id.done).performClick();
        // Done with no page picked is refused, and the picker stays open.
        assertEquals("请选择云记", toast());
        assertTrue(!pages.isFinishing());
        // Tapping a row's indicator picks that page, after which done finishes the picker.
        row(list(pages), 0).findViewById(R.id.indicator).performClick();
        pages.findViewById(R.id.done).performClick();
        assertTrue(pages.isFinishing());

        // Feeds the picker's result to the book list, which finishes in turn.
        shadowOf(books).receiveResult(pages.getIntent(), Activity.RESULT_OK, shadowOf(pages).getResultIntent());
        assertTrue(books.isFinishing());
        // Returns the book list's result to the detail under the intent that started it.
        shadowOf(detail).receiveResult(toBooks, Activity.RESULT_OK, shadowOf(books).getResultIntent());
        // the book's pages now show among the record's cloud notes
        settle(() -> viewWithText(notes, "第1页") != null);
        // Both page 1 and page 3 of the linked book now show among the record's notes.
        assertTrue(viewWithText(notes, "第3页") != null);
        boolean linked = false;
        for (JsonElement e : server.records("writeNoteItems"))
            linked |= "4".equals(e.getAsJsonObject().get("recordId").getAsString()) && e.getAsJsonObject().has("bookId");
        assertTrue(linked);
    }
}
