package cn.selritor.note.lessons;

import static cn.selritor.note.lessons.Screens.frames;
import static cn.selritor.note.lessons.Screens.list;
import static cn.selritor.note.lessons.Screens.page;
import static cn.selritor.note.lessons.Screens.root;
import static cn.selritor.note.lessons.Screens.shown;
import static cn.selritor.note.lessons.Screens.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import cn.selritor.note.R;
import cn.selritor.note.ServerTest;
import cn.selritor.note.activity.lesson.LessonConclusionFragment;
import cn.selritor.note.activity.lesson.LessonDetailActivity;
import cn.selritor.note.activity.lesson.LessonFileFragment;
import cn.selritor.note.activity.lesson.LessonNoteInfoActivity;
import cn.selritor.note.activity.lesson.LessonRateFragment;
import cn.selritor.note.activity.lesson.LessonRecordFragment;
import cn.selritor.note.widget.pop.MenuLessonRecordPop;
import cn.selritor.note.activity.lesson.prepare.LessonCommentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A lesson's detail: its course, prepared files, notes, rating and conclusion tabs. */
public class LessonDetailTest extends ServerTest {

    /** The detail as a listening record's row starts it (record management, listened list). */
    private LessonDetailActivity record(String id) {
        return Robolectric.buildActivity(LessonDetailActivity.class,
                new Intent().putExtra("id", id).putExtra("boolean2", true)).setup().get();
    }

    private static void tab(LessonDetailActivity detail, int position) {
        ((TabLayout) detail.findViewById(R.id.tabLayout)).getTabAt(position).select();
        frames(detail);
    }

    @Test
    public void aRecordShowsItsCourseAndTheRatingSlidersSaveTheScore() throws Exception {
        saveLogin("13800000001", "123456");
        LessonDetailActivity detail = record("1");
        settle(() -> text(root(detail), R.id.title).length() > 0);
        assertEquals("title 1", text(root(detail), R.id.title));
        assertEquals("teacherName 1", text(root(detail), R.id.teacher));
        tab(detail, 3);
        View rate = page(detail, LessonRateFragment.class);
        settle(() -> list(rate).getAdapter().getItemCount() == 2);
        assertEquals("课堂教学评价表", text(rate, R.id.title));
        View row = list(rate).getChildAt(1);
        assertEquals("目标明确(10分)", text(row, R.id.title));
        SeekBar bar = row.findViewById(R.id.seekBar);
        bar.layout(0, 0, 1000, 40);
        String before = detail.getRecordId();
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 500, 20, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, 800, 20, 0));
        settle(() -> !before.equals(detail.getRecordId()));
        assertNotEquals(before, detail.getRecordId());
        assertEquals("得分：" + bar.getProgress(), text(row, R.id.score));
        assertEquals("总得分：" + bar.getProgress(), text(rate, R.id.total));
    }

    @Test
    public void aPreparedFileOfAnOnlineLessonOpensItsComments() throws Exception {
        saveLogin("13800000001", "123456");
        // as LessonOnlineActivity starts it for a lesson of the list
        LessonDetailActivity detail = Robolectric.buildActivity(LessonDetailActivity.class, new Intent().putExtra("category", "1")
                .putExtra("id", "1").putExtra("type", 2).putExtra("boolean", false)).setup().get();
        settle(() -> text(root(detail), R.id.title).length() > 0);
        tab(detail, 1);
        View files = page(detail, LessonFileFragment.class);
        settle(() -> Screens.count(files) > 0);
        View row = list(files).getChildAt(0);
        assertEquals("《秋天》板书.png", text(row, R.id.title));
        assertEquals("2", text(row, R.id.bubble));
        row.performClick();
        LessonCommentActivity comments = started(detail, LessonCommentActivity.class);
        assertEquals("1", comments.getIntent().getStringExtra("parent_id"));
        assertEquals("1", comments.getIntent().getStringExtra("id"));
        assertTrue(comments.getIntent().getBooleanExtra("boolean3", false));
    }

    private void conclude(LessonDetailActivity detail, String text) throws Exception {
        settle(() -> text(root(detail), R.id.title).length() > 0);
        tab(detail, 4);
        View conclusion = page(detail, LessonConclusionFragment.class);
        ((TextView) conclusion.findViewById(R.id.edit)).setText(text);
        conclusion.findViewById(R.id.done).performClick();
    }

    @Test
    public void theConclusionPublishesOnlyARecordWithItsNotesWritten() throws Exception {
        saveLogin("13800000001", "123456");
        LessonDetailActivity unwritten = record("1");
        conclude(unwritten, "");
        assertEquals("请填写总评", toast());
        conclude(unwritten, "目标达成，课堂气氛活跃");
        settle(() -> !toast().equals("请填写总评"));
        assertEquals("请填写听课记录", toast());
        assertFalse(unwritten.isFinishing());

        LessonDetailActivity written = record("2");
        conclude(written, "目标达成，课堂气氛活跃");
        settle(written::isFinishing);
        assertEquals("发布成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(written).getResultCode());
    }

    @Test
    public void aNoteWrittenInTheNotesTabIsSavedToTheRecord() throws Exception {
        saveLogin("13800000001", "123456");
        LessonDetailActivity detail = record("1");
        settle(() -> text(root(detail), R.id.title).length() > 0);
        tab(detail, 2);
        View notes = page(detail, LessonRecordFragment.class);
        settle(() -> Screens.count(notes) > 0);
        notes.findViewById(R.id.record).performClick();
        settle(() -> showing(detail, MenuLessonRecordPop.class));
        MenuLessonRecordPop pop = shown(detail, MenuLessonRecordPop.class);
        pop.findViewById(R.id.done).performClick();
        assertEquals("请输入笔记内容或上传附件", toast());
        ((TextView) pop.findViewById(R.id.edit)).setText("导入环节用图片激趣");
        String before = detail.getRecordId();
        pop.findViewById(R.id.done).performClick();
        settle(() -> !showing(detail, MenuLessonRecordPop.class));
        assertNotEquals(before, detail.getRecordId());
    }

    @Test
    public void aPenNoteOfTheRecordOpensPageByPage() throws Exception {
        saveLogin("13800000001", "123456");
        LessonDetailActivity detail = record("1");
        settle(() -> text(root(detail), R.id.title).length() > 0);
        tab(detail, 2);
        View notes = page(detail, LessonRecordFragment.class);
        settle(() -> notes.findViewById(R.id.reset) != null);
        View books = (View) notes.findViewById(R.id.reset).getParent();
        list(books).getChildAt(0).performClick();
        LessonNoteInfoActivity pages = started(detail, LessonNoteInfoActivity.class);
        settle();
        assertEquals("1/1", text(root(pages), R.id.indicator));
    }
}
