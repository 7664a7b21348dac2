/*
 * Covers smart-pen note screens reached from other features: choosing pages of a book for a lesson
 * rethink record, the thumbnail and bookmark screen with page deletion, renaming a group on the
 * structural screen, and the good-teacher check on public lessons. Most tests log in with
 * saveLogin, then call open, which runs a screen's static start method from a bare host Activity
 * and builds the activity the host asked for. The rethink test chains its screens by hand,
 * building each from the intent the previous one recorded. It destroys the two screens it keeps in
 * finally.
 */
package cn.selritor.note.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.google.gson.Gson;
import com.google.gson.JsonArray;


import java.util.ArrayList;
import java.util.function.Consumer;


import cn.selritor.note.R;
import cn.selritor.note.ServerTest;
import cn.selritor.note.activity.NoteActivity;
import cn.selritor.note.activity.NoteSelectActivity;
import cn.selritor.note.activity.lesson.LessonPersonalPrepareRethinkRecordActivity;
import cn.selritor.note.widget.pop.DocumentSelectSimplePop;
import cn.selritor.note.activity.PublicLessonActivity;
import cn.selritor.note.activity.StructuralActivity;
import cn.selritor.note.activity.ThumbnailAndMarkActivity;
import cn.selritor.note.bean.StructuralMapperResult;

/** The smart-pen notes: choosing pages, thumbnails and bookmarks, structural notes, good-teacher lessons. */
public class NotesJobsTest extends ServerTest {
    /**
     * Source of the intents and strings checked below.
     */
    private final Application app = RuntimeEnvironment.getApplication();


    /** Builds the activity from the intent its caller's start method sends. */
    private <T extends Activity> T open(Consumer<Activity> start, Class<T> type) {
        // A plain Activity host; started then builds the activity of the given type that the host
        // asked for.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(host);
        return started(host, type);
    }

    /** The rethink record's 笔记 choice: a book of the user's, then its pages, which the record sends as its files. */
    @Test
    public void pagesChosenInABookAreSentWithTheRethinkRecord() throws Exception {
        home("13800000001"); // the login keeps the user, whose books are offered
        // as the rethink tab's 添加 starts it for preparation 2
        ActivityController<LessonPersonalPrepareRethinkRecordActivity> screen = Robolectric.buildActivity(
                LessonPersonalPrepareRethinkRecordActivity.class, new Intent(app, LessonPersonalPrepareRethinkRecordActivity.class)
                        .putExtra("parent_id", "2")).setup();
        LessonPersonalPrepareRethinkRecordActivity record = screen.get();
        ActivityController<NoteActivity> booksScreen = null;
        try {
            // upload opens DocumentSelectSimplePop, and its note entry asks for NoteActivity.
            // Robolectric only records that intent, so the screen is built from it and kept in
            // booksScreen for the finally block.
            record.findViewById(R.id.upload).performClick();
            popup(record, DocumentSelectSimplePop.class).findViewById(R.id.note).performClick();
            Intent asked = shadowOf(record).getNextStartedActivity();
            assertEquals(NoteActivity.class.getName(), asked.getComponent().getClassName());
            NoteActivity books = (booksScreen = Robolectric.buildActivity(NoteActivity.class, asked).setup()).get();
            RecyclerView list = books.findViewById(R.id.rv_note);
            // Row 1 is tapped, so the list must hold at least two rows first.
            settle(() -> rows(list) > 1);
            row(list, 1).performClick();
            NoteSelectActivity select = started(books, NoteSelectActivity.class);
            RecyclerView pages = select.findViewById(R.id.recyclerView);
            settle(() -> itemCount(pages) == 2);
            // With nothing chosen, sure toasts 请至少选择一个; after one page is chosen the counter reads
            // 1/5 and sure closes the screen.
            select.findViewById(R.id.sure).performClick();
            assertEquals("请至少选择一个", toast());
            row(pages, 0).performClick();
            assertEquals("1/5", text(select, R.id.result));
            select.findViewById(R.id.sure).performClick();
            assertTrue(select.isFinishing());
            // done sends the record; the last reflect entry of the first reflections record lists
            // the chosen page as id 1, page 1.
            record.findViewById(R.id.done).performClick();
            settle(record::isFinishing);
            JsonArray reflections = server.records("reflections").get(0).getAsJsonObject().getAsJsonArray("reflectList");
            assertEquals("[{\"id\":\"1\",\"page\":1}]", reflections.get(reflections.size() - 1).getAsJsonObject().get("fileIdList").toString());
        } finally {
            // their EventBus subscriptions (static) would outlive the test
            screen.pause().stop().destroy();
            // Null when the test failed before NoteActivity was built.
            if (booksScreen != null) booksScreen.pause().stop().destroy();
        }
    }

    @Test
    public void thumbnailsAndBookmarksShowTheBooksPagesAndOpenOne() throws Exception {
        saveLogin("13800000001", "123456");
        // Opens the screen for book 1 and waits for its two page thumbnails and one bookmark.
        ThumbnailAndMarkActivity marks = open(a -> ThumbnailAndMarkActivity.startActivity(a, "1"), ThumbnailAndMarkActivity.class);
        LinearLayout thumbnails = marks.findViewById(R.id.ll_thumbnail);
        RecyclerView bookmarks = marks.findViewById(R.id.rv_mark);
        settle(() -> thumbnails.getChildCount() == 2 && itemCount(bookmarks) == 1);
        assertEquals(2, thumbnails.getChildCount());
        // Only the book's bookmarked page.
        assertEquals("第1页", text(row(bookmarks, 0), R.id.tv_item_mark_page));

        // a bookmark takes the writing screen back to its page
        row(bookmarks, 0).findViewById(R.id.iv_item_mark_pic).performClick();
        assertTrue(marks.isFinishing());
    }

    @Test
    public void aDeletedPageLeavesTheThumbnailsAndBookmarks() throws Exception {
        saveLogin("13800000001", "123456");
        ThumbnailAndMarkActivity marks = open(a -> ThumbnailAndMarkActivity.startActivity(a, "1"), ThumbnailAndMarkActivity.class);
        LinearLayout thumbnails = marks.findViewById(R.id.ll_thumbnail);
        RecyclerView bookmarks = marks.findViewById(R.id.rv_mark);
        settle(() -> thumbnails.getChildCount() == 2 && rows(bookmarks) == 1);
        marks.findViewById(R.id.tv_save).performClick(); // 选择
        row(bookmarks, 0).findViewById(R.id.iv_item_mark_pic).performClick(); // 第1页
        // With bookmark 第1页 chosen in selection mode, tv_thumbnail_next leads to the delete tip;
        // confirming it removes the page from both views.
        marks.findViewById(R.id.tv_thumbnail_next).performClick();
        View decor = marks.getWindow().getDecorView();
        decor.findViewById(R.id.tv_popup_mark_tip_delete).performClick();
        decor.findViewById(R.id.tv_popup_tip_sure).performClick();
        settle(() -> thumbnails.getChildCount() == 1 && rows(bookmarks) == 0);
        assertEquals(1, thumbnails.getChildCount());
        assertEquals(0, rows(bookmarks));
    }

    @Test
    public void structuralRenamesAGroupAtTheServer() throws Exception {
        saveLogin("13800000001", "123456");
        // One table with one member and one group, 系统结构, with members 1 and 2, which gives the
        // list two rows.
        StructuralMapperResult data = new Gson().fromJson("{\"table\":[{\"id\":\"t1\",\"member\":[{\"id\":\"m1\",\"indexs\":3,\"groups\":0,\"name\":\"教学目标\"}]}],"
                + "\"group\":[{\"id\":\"g1\",\"name\":\"系统结构\",\"member\":[1,2]}]}", StructuralMapperResult.class);
        StructuralActivity structural = open(a -> StructuralActivity.startActivity(a, "结构", "1", data), StructuralActivity.class);
        RecyclerView rows = structural.findViewById(R.id.recyclerView);
        assertEquals(2, itemCount(rows));

        // Renames row 0 through its more menu; the name on screen changes and the server keeps one
        // groupRenames record.
        row(rows, 0).findViewById(R.id.more).performClick();
        View decor = structural.getWindow().getDecorView();
        decor.findViewById(R.id.rename).performClick();
        ((EditText) decor.findViewById(R.id.et_input)).setText("单元结构");
        decor.findViewById(R.id.tv_confirm).performClick();
        TextView name = row(rows, 0).findViewById(R.id.name);
        settle(() -> "单元结构".contentEquals(name.getText()));
        assertEquals("单元结构", name.getText().toString());
        com.google.gson.JsonObject renamed = server.records("groupRenames").get(0).getAsJsonObject();
        assertEquals("单元结构", renamed.get("name").getAsString());
        assertEquals(1, renamed.get("type").getAsInt()); // a group, not a single cell
    }

    @Test
    public void publicLessonsNeedTheGoodTeacherIdentity() throws Exception {
        saveLogin("13800000001", "123456");
        // With an empty list, the screen finishes as soon as it is set up and toasts
        // prepare_lesson_invalid for this user.
        PublicLessonActivity lessons = open(a -> PublicLessonActivity.startActivity(a, new ArrayList<>()), PublicLessonActivity.class);
        assertTrue(lessons.isFinishing());
        assertEquals(app.getString(R.string.prepare_lesson_invalid), toast());
    }
}
