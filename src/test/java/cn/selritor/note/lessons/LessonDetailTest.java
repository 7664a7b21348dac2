/*
 * Drives the lesson detail screen through its tabs against the served data. record(id) starts the
 * screen the way a listening record's row does and waits for its title. The tabs used are 1 for
 * prepared files, 2 for notes, 3 for rating and 4 for conclusion; each is selected through tab(),
 * which then calls frames. Several tests read what reached the server through server.records, by
 * position: userScores index 2 follows the file's two rows, and listenRecords index 1 is the row
 * that record 2's publish sets. Together the conclusion tests show the order of checks before
 * publishing: evaluation text, then written notes, then a score.
 */
package cn.selritor.note.lessons;

import static cn.selritor.note.lessons.Screens.frames;
import static cn.selritor.note.lessons.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.LessonConclusionFragment;
import cn.selritor.note.activity.lesson.LessonDetailActivity;
import cn.selritor.note.activity.lesson.LessonFileFragment;
import cn.selritor.note.activity.lesson.LessonNoteInfoActivity;
import cn.selritor.note.activity.lesson.LessonRateFragment;
import cn.selritor.note.activity.lesson.LessonRecordFragment;
import cn.selritor.note.activity.lesson.prepare.LessonCommentActivity;
import cn.selritor.note.dashboard.DataServerTest;
import cn.selritor.note.util.SharedUtils.SharedPreferenceUtils;
import cn.selritor.note.widget.pop.MenuLessonRecordPop;
import cn.selritor.note.widget.pop.SlideGuidePop;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** A lesson's detail: its course, prepared files, notes, rating and conclusion tabs. */
public class LessonDetailTest extends DataServerTest {

    /** The detail as a listening record's row starts it (record management, listened list). */
    private LessonDetailActivity record(String id) throws Exception {
        // Passes the id as a string extra with boolean2 true. The online-lesson test starts the
        // same screen with type 2 and boolean false instead.
        LessonDetailActivity detail = start(LessonDetailActivity.class, new Intent().putExtra("id", id).putExtra("boolean2", true));
        // The title stays empty until the detail's request is answered, so callers get a screen
        // that is already filled.
        settle(() -> text(detail, R.id.title).length() > 0);
        return detail;
    }

    private static void tab(LessonDetailActivity detail, int position) {
        ((TabLayout) detail.findViewById(R.id.tabLayout)).getTabAt(position).select();
        // Calls frames after the selection, so the chosen tab's fragment is in place before a test
        // looks it up.
        frames(detail);
    }

    private static RecyclerView list(View root) {
        // Every tab's fragment keeps its list under the same id, so one lookup serves files, notes
        // and rating.
        return root.findViewById(R.id.recyclerView);
    }

    @Test
    public void theFirstVisitsGuideCoversTheDetailUntilATapAnywhere() throws Exception {
        saveLogin("13800000001", "123456");
        LessonDetailActivity detail = record("1");
        frames(detail);
        // The guide shows on this first visit after login. After the tap, isGuide reports true,
        // which records that the guide was seen.
        assertTrue(showing(detail, SlideGuidePop.class));
        View guide = popup(detail, SlideGuidePop.class).getPopupImplView();
        View decor = detail.getWindow().getDecorView();
        // The guide must cover nearly the whole window: its height may differ from the decor's by
        // at most a tenth, for example 80 px on an 800 px window.
        assertEquals(decor.getHeight(), guide.getHeight(), decor.getHeight() / 10f);
        // The tap lands at 80% of the height, away from the centre, to show that a tap on any spot
        // closes the guide.
        tap(decor, decor.getWidth() / 2f, decor.getHeight() * 0.8f);
        frames(detail);
        assertFalse(showing(detail, SlideGuidePop.class));
        assertTrue(SharedPreferenceUtils.isGuide(detail));
    }

    @Test
    public void aRecordShowsItsCourseAndTheRatingSlidersSaveTheScore() throws Exception {
        saveLogin("13800000001", "123456");
        LessonDetailActivity detail = record("1");
        assertEquals("《秋天》第1课时", text(detail, R.id.title));
        assertEquals("李老师", text(detail, R.id.teacher));
        tab(detail, 3);
        View rate = fragment(detail, LessonRateFragment.class).requireView();
        // Two rows are expected. Row 1 is the criterion that the test drags; the form's title is
        // read from the tab's first title view.
        settle(() -> itemCount(list(rate)) == 2);
        assertEquals("课堂教学评价表", text(rate, R.id.title));
        View row = row(list(rate), 1);
        assertEquals("目标明确(10分)", text(row, R.id.title));
        SeekBar bar = row.findViewById(R.id.seekBar);
        // Gives the bar a 1000 px width by hand, so the touch x positions below map onto its
        // range.
        bar.layout(0, 0, 1000, 40);
        // The drag goes down at x 10, moves to 500 and ends at 800. The resulting progress depends
        // on the bar's maximum, so later checks compare with getProgress() rather than a fixed
        // number.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 500, 20, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, 800, 20, 0));
        // The file already has two userScores rows, so a third row is the score that this drag
        // saved.
        settle(() -> server.records("userScores").size() > 2);
        JsonObject saved = server.records("userScores").get(2).getAsJsonObject();
        assertEquals("1", saved.get("recordId").getAsString());
        // The saved row names record 1 and the criterion's evaluateInfoId "12", and its score must
        // equal the bar's final progress.
        assertEquals("12", saved.get("evaluateInfoId").getAsString());
        assertEquals(bar.getProgress(), saved.get("score").getAsInt());
        assertEquals("1", detail.getRecordId());
        // With only one criterion, the total equals that criterion's score after the "总得分："
        // prefix.
        assertEquals("总得分：" + bar.getProgress(), text(rate, R.id.total));
    }

    @Test
    public void aPreparedFileOfAnOnlineLessonOpensItsComments() throws Exception {
        saveLogin("13800000001", "123456");
        // as LessonOnlineActivity starts it for a lesson of the list
        LessonDetailActivity detail = start(LessonDetailActivity.class, new Intent()
                .putExtra("id", "1").putExtra("type", 2).putExtra("boolean", false));
        // This start carries no boolean2, so the test waits for the title itself rather than using
        // record().
        settle(() -> text(detail, R.id.title).length() > 0);
        tab(detail, 1);
        View files = fragment(detail, LessonFileFragment.class).requireView();
        settle(() -> itemCount(list(files)) > 0);
        View row = row(list(files), 0);
        assertEquals("《秋天》板书.png", text(row, R.id.title));
        // The bubble shows the file's comment count, 2.
        assertEquals("2", text(row, R.id.bubble));
        // Clicking the row starts the comments screen for that file instead of opening the file.
        row.performClick();
        LessonCommentActivity comments = started(detail, LessonCommentActivity.class);
        assertEquals("1", comments.getIntent().getStringExtra("parent_id"));
        assertEquals("1", comments.getIntent().getStringExtra("id"));
    }

    /**
     * Selects the conclusion tab, types the text and presses done without waiting, so callers
     * settle or read the toast themselves.
     */
    private void conclude(LessonDetailActivity detail, String text) throws Exception {
        tab(detail, 4);
        View conclusion = fragment(detail, LessonConclusionFragment.class).requireView();
        ((TextView) conclusion.findViewById(R.id.edit)).setText(text);
        conclusion.findViewById(R.id.done).performClick();
    }

    @Test
    public void theConclusionPublishesOnlyARecordWithItsNotesWritten() throws Exception {
        saveLogin("13800000001", "123456");
        LessonDetailActivity unwritten = record("1");
        conclude(unwritten, "");
        // Empty text is refused first, before the notes or the score are checked.
        assertEquals("请填写总评", toast());
        conclude(unwritten, "目标达成，课堂气氛活跃");
        // Settles until the toast changes, because the second refusal arrives after the first
        // toast is already showing.
        settle(() -> !toast().equals("请填写总评"));
        assertEquals("请填写听课记录", toast());
        // Record 1 has no notes written, so it is refused again and the screen stays open.
        assertFalse(unwritten.isFinishing());

        // Record 2 passes every check, so the same text publishes it, and the screen finishes with
        // RESULT_OK.
        LessonDetailActivity written = record("2");
        conclude(written, "目标达成，课堂气氛活跃");
        settle(written::isFinishing);
        assertEquals("发布成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(written).getResultCode());
        // Row index 1 of listenRecords carries the published text and isPublish 1.
        JsonObject published = server.records("listenRecords").get(1).getAsJsonObject();
        assertEquals("目标达成，课堂气氛活跃", published.get("evaluate").getAsString());
        assertEquals(1, published.get("isPublish").getAsInt());
    }

    @Test
    public void leavingWhileTheConclusionPublishesStillPublishesItWithoutACrash() throws Exception {
        saveLogin("13800000001", "123456");
        // The controller is kept so that the test can end the activity's lifecycle itself while
        // the publish is still under way.
        ActivityController<LessonDetailActivity> written = Robolectric.buildActivity(LessonDetailActivity.class,
                new Intent().putExtra("id", "2").putExtra("boolean2", true)).setup();
        settle(() -> text(written.get(), R.id.title).length() > 0);
        conclude(written.get(), "目标达成，课堂气氛活跃");
        // The person leaves before the publish is answered and its half-second wait is over.
        written.pause().stop().destroy();
        // The server still answers after the activity is destroyed. Idling the main looper for one
        // second then runs past the screen's half-second delayed step.
        settle(() -> answered());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The publish must still reach the server even though the screen that sent it is gone.
        assertEquals(1, server.records("listenRecords").get(1).getAsJsonObject().get("isPublish").getAsInt());
    }

    @Test
    public void aNoteWrittenInTheNotesTabShowsInTheRecordAndCountsForPublishing() throws Exception {
        saveLogin("13800000001", "123456");
        LessonDetailActivity detail = record("1");
        tab(detail, 2);
        View notes = fragment(detail, LessonRecordFragment.class).requireView();
        settle(() -> itemCount(list(notes)) > 0);
        // Record 1 starts with exactly two notes in the served data.
        assertEquals(2, itemCount(list(notes)));
        notes.findViewById(R.id.record).performClick();
        settle(() -> showing(detail, MenuLessonRecordPop.class));
        MenuLessonRecordPop pop = popup(detail, MenuLessonRecordPop.class);
        pop.findViewById(R.id.done).performClick();
        // Done with nothing typed or attached is refused, and the popup stays open for the text
        // below.
        assertEquals("请输入笔记内容或上传附件", toast());
        ((TabLayout) pop.findViewById(R.id.tabLayout)).getTabAt(3).select();
        ((TextView) pop.findViewById(R.id.edit)).setText("小结环节可再精炼");
        // The text goes into the popup's fourth tab, index 3, before done is pressed again.
        pop.findViewById(R.id.done).performClick();
        // The new note shows in the notes list only after the server has accepted it.
        settle(() -> viewWithText(notes, "小结环节可再精炼") != null);
        // The record id is unchanged, so the note was added to record 1 and not to a new record.
        assertEquals("1", detail.getRecordId());
        assertTrue(viewWithText(notes, "小结") != null);

        // with its notes written, the record now waits only for its score
        conclude(detail, "目标达成");
        // Record 1 was refused for missing notes in the earlier test. Now its refusal asks only
        // for a score, so the new note counts.
        settle(() -> toast().equals("请进行教学评分"));
        assertEquals("请进行教学评分", toast());
    }

    @Test
    public void aPenNoteOfTheRecordOpensPageByPage() throws Exception {
        saveLogin("13800000001", "123456");
        LessonDetailActivity detail = record("1");
        tab(detail, 2);
        View notes = fragment(detail, LessonRecordFragment.class).requireView();
        // The pen note's page appears as "听课笔记 第1页" once the notes tab has loaded.
        settle(() -> viewWithText(notes, "听课笔记 第1页") != null);
        View page = viewWithText(notes, "听课笔记 第1页");
        while (!page.hasOnClickListeners()) page = (View) page.getParent();
        // The label itself has no click listener. The loop above climbs its parents to the nearest
        // one that has a listener, and that view is clicked.
        page.performClick();
        LessonNoteInfoActivity pages = started(detail, LessonNoteInfoActivity.class);
        settle(() -> text(pages, R.id.indicator).length() > 0);
        // The indicator "1/1" shows a single page, the first one.
        assertEquals("1/1", text(pages, R.id.indicator));
    }

    @Test
    public void thePenNotesRateCellsAreReadAndSavedAsTheScore() throws Exception {
        // the record's pen note page: a rating table (课堂评价, its cell 教学目标) beside a plain field without a rate
        serve(db -> db.getAsJsonArray("writeNotes").get(0).getAsJsonObject().getAsJsonArray("cloudBookList").get(0).getAsJsonObject()
                .add("region", JsonParser.parseString("[{\"id\": \"n1\", \"word\": \"备注\", \"pos_\": [{\"x\": 0, \"y\": 30}, {\"x\": 40, \"y\": 30}, {\"x\": 0, \"y\": 40}], \"attr_\": {\"name\": \"备注\"}},"
                        + " {\"id\": \"h1\", \"word\": \"课堂评价\", \"pos_\": [{\"x\": 0, \"y\": 0}, {\"x\": 40, \"y\": 0}, {\"x\": 0, \"y\": 10}], \"attr_\": {\"name\": \"课堂评价\"}, \"rate_\": {\"index\": 1, \"level\": 1, \"totalLevel\": 1, \"firstNumber\": 1, \"secondNumber\": 0, \"thirdNumber\": 0, \"rateNumber\": 0}},"
                        + " {\"id\": \"c1\", \"word\": \"教学目标\", \"pos_\": [{\"x\": 0, \"y\": 10}, {\"x\": 40, \"y\": 10}, {\"x\": 0, \"y\": 30}], \"attr_\": {\"name\": \"教学目标\"}, \"rate_\": {\"index\": 1, \"level\": 2, \"totalLevel\": 1, \"firstNumber\": 1, \"secondNumber\": 0, \"thirdNumber\": 0, \"rateNumber\": 1}}]")));
        saveLogin("13800000001", "123456");
        // Counts the rows before opening the screen, so the new score is found at index before,
        // whatever the file holds.
        int before = server.records("userScores").size();
        LessonDetailActivity detail = record("1");
        tab(detail, 2);
        // No touch is made. Opening the notes tab alone must read the injected rate cells and save
        // a score.
        settle(() -> server.records("userScores").size() > before);
        // The check needs only the quoted "8" in the new row, and on failure the message prints
        // every userScores row.
        assertTrue(server.records("userScores").toString(), server.records("userScores").get(before).toString().contains("\"8\""));
    }
}
