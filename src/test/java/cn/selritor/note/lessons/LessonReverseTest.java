/*
 * Checks the reverse-entry path. LessonRecordReverseActivity is started with a
 * RecordReverseAssociation, and the missing class fields are filled through attach popups.
 * LessonRecordReverseRateActivity then refuses a zero score and, once one item is rated, saves the
 * record on the test server and opens its detail. The pick helper waits for each popup to show and
 * then to close, so each later field is chosen only after the earlier one is set.
 */
package cn.selritor.note.lessons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import cn.selritor.note.R;
import cn.selritor.note.ServerTest;
import cn.selritor.note.activity.lesson.LessonDetailActivity;
import cn.selritor.note.activity.lesson.LessonRecordReverseActivity;
import cn.selritor.note.activity.lesson.LessonRecordReverseRateActivity;
import cn.selritor.note.activity.lesson.RecordReverseAssociation;
import cn.selritor.note.widget.pop.MenuItemListAttachPop;

import org.junit.Test;

/** A listening record entered backwards from a written pen note: the lesson's details, then its rating. */
public class LessonReverseTest extends ServerTest {

    /**
     * Clicks the field, taps row 0 of the MenuItemListAttachPop that appears, and waits until it
     * has closed before returning.
     */
    private void pick(Activity activity, int field) throws Exception {
        activity.findViewById(field).performClick();
        settle(() -> showing(activity, MenuItemListAttachPop.class));
        row(popup(activity, MenuItemListAttachPop.class).findViewById(R.id.recyclerView), 0).performClick();
        settle(() -> closed(activity, MenuItemListAttachPop.class));
    }

    @Test
    public void aNoteOfSchoolTeacherAndTopicBecomesARatedRecord() throws Exception {
        saveLogin("13800000001", "123456");
        // as DrawActivity sends what the pen note's structural cells recognised
        LessonRecordReverseActivity reverse = start(LessonRecordReverseActivity.class,
                new Intent().putExtra("data", new RecordReverseAssociation("1", "3,4", "示例实验小学", "张老师",
                        "《秋天》第一课时", 2, null)));
        // The form is ready once clazz has a click listener; teacher is already filled from the
        // association.
        settle(() -> reverse.findViewById(R.id.clazz).hasOnClickListeners());
        assertEquals("张老师", text(reverse, R.id.teacher));
        // Pressing done before a class and grade are chosen shows only the apply_need_clazz_grade
        // toast and opens nothing.
        reverse.findViewById(R.id.done).performClick();
        assertEquals(reverse.getString(R.string.apply_need_clazz_grade), toast());
        // Grade, subject, class and section are picked in this order, and row 0 of each gives
        // 三年级一班 as the class.
        pick(reverse, R.id.grade);
        pick(reverse, R.id.subject);
        pick(reverse, R.id.clazz);
        pick(reverse, R.id.section);
        assertEquals("三年级一班", text(reverse, R.id.clazz));
        reverse.findViewById(R.id.done).performClick();
        LessonRecordReverseRateActivity rate = started(reverse, LessonRecordReverseRateActivity.class);
        RecyclerView items = rate.findViewById(R.id.recyclerView);
        settle(() -> itemCount(items) == 2);
        // With both rating items still at zero, done is refused with 评分不能为0.
        rate.findViewById(R.id.done).performClick();
        assertEquals("评分不能为0", toast());

        SeekBar bar = row(items, 1).findViewById(R.id.seekBar);
        // The seek bar is given a 1000 px width by hand because nothing lays it out in the test;
        // going down at x 10, moving to 500 and lifting at 800 moves its progress off zero.
        bar.layout(0, 0, 1000, 40);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 500, 20, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, 800, 20, 0));
        rate.findViewById(R.id.done).performClick();
        settle(rate::isFinishing);
        // rate finishes with RESULT_OK and starts the detail with position 2, the same number that
        // was given to the association.
        assertEquals(Activity.RESULT_OK, shadowOf(rate).getResultCode());
        LessonDetailActivity detail = started(rate, LessonDetailActivity.class);
        assertEquals(2, detail.getIntent().getIntExtra("position", 0));
        // The new record is the last entry in the server's listenRecords, and its id is the string
        // the detail was opened with.
        JsonObject added = server.records("listenRecords").get(server.records("listenRecords").size() - 1).getAsJsonObject();
        assertEquals(added.get("id").getAsString(), detail.getIntent().getStringExtra("id"));
        settle(() -> text(detail, R.id.title).length() > 0);
        assertEquals("《秋天》第一课时", text(detail, R.id.title));
        assertEquals("张老师", text(detail, R.id.teacher));
        assertEquals("三年级", text(detail, R.id.grade));
    }
}
