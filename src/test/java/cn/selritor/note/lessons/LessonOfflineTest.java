/*
 * Covers the on-site listening bulletin opened from the home screen and the screen for entering a
 * record by hand. bulletin(phone) logs in that account through home, opens the bulletin and waits
 * for its session table. openFirstSession taps the table's top-left cell and then the popup's
 * card, and waits for the popup to close, because the card's action runs only after that. Tests
 * change stageSections through serve with entries built by stages and compare tab texts through
 * labels. pause idles the main looper for 100 ms where a screen acts on its own timer rather than
 * on a reply.
 */
package cn.selritor.note.lessons;

import static cn.selritor.note.lessons.Screens.frames;
import static cn.selritor.note.lessons.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import cn.selritor.note.R;
import cn.selritor.note.dashboard.DataServerTest;
import cn.selritor.note.activity.MainActivity;
import cn.selritor.note.activity.lesson.LessonDetailActivity;
import cn.selritor.note.activity.lesson.offline.LessonCustomActivity;
import cn.selritor.note.activity.lesson.offline.LessonOfflineActivity;
import cn.selritor.note.util.Utils;
import cn.selritor.note.widget.pop.MenuDateGradeSubjectFilterPop;
import cn.selritor.note.widget.pop.MenuSessionAttachPop;
import cn.selritor.note.widget.table.TableScrollView;

import org.junit.Test;

import java.time.Duration;

/** On-site listening: the school's bulletin of sessions and a listening record entered by hand. */
public class LessonOfflineTest extends DataServerTest {

    /**
     * The phone picks the account. The second account is the teacher of the first session, which
     * the own-session test relies on.
     */
    private LessonOfflineActivity bulletin(String phone) throws Exception {
        MainActivity main = home(phone);
        LessonOfflineActivity bulletin = open(main, R.id.home, R.id.offline, LessonOfflineActivity.class);
        // The table view exists only once the bulletin's sessions have been answered.
        settle(() -> bulletin.findViewById(R.id.table_content) != null);
        frames(bulletin);
        return bulletin;
    }

    /** Taps the first session of the first class and the card its popup shows. */
    private void openFirstSession(LessonOfflineActivity bulletin) throws Exception {
        TableScrollView row = bulletin.findViewById(R.id.table_content);
        // A tap at (5, 5) lands inside the first cell of the first row.
        tap(row, 5, 5);
        settle(() -> showing(bulletin, MenuSessionAttachPop.class));
        popup(bulletin, MenuSessionAttachPop.class).getPopupImplView().performClick();
        // the card's action runs once it has closed
        settle(() -> closed(bulletin, MenuSessionAttachPop.class));
    }

    /** A person's pause after a pick, past the screen's own 100 ms timer (no reply is awaited). */
    private static void pause() {
        // Advances the main looper's clock 100 ms and runs the tasks that fall due, which covers
        // the screen's 100 ms timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void aSessionOfTheBulletinOpensItsLessonToRate() throws Exception {
        LessonOfflineActivity bulletin = bulletin("13800000001");
        assertEquals("第1节", text(bulletin, R.id.title));
        TableScrollView row = bulletin.findViewById(R.id.table_content);
        assertEquals("李老师\n语文", text(row, R.id.tv_value));
        openFirstSession(bulletin);
        LessonDetailActivity detail = started(bulletin, LessonDetailActivity.class);
        // The bulletin starts the detail with type 1; the online list's start in the detail test
        // uses type 2.
        assertEquals(1, detail.getIntent().getIntExtra("type", 0));
        settle(() -> text(detail, R.id.title).length() > 0);
        assertEquals("《秋天》第1课时", text(detail, R.id.title));
        assertEquals("三年级", text(detail, R.id.grade));
    }

    /** The sessions of the school's primary and junior stages on the day asked for. */
    private static JsonObject stages(int primary, int junior) {
        // totalSectionCount is written as a string. With stages(2, 3) the screen shows "全部(5)",
        // the sum of both stages.
        return JsonParser.parseString("{\"1\": {\"stageId\": \"1\", \"stageName\": \"小学\", \"totalSectionCount\": \"" + primary + "\"}, "
                + "\"2\": {\"stageId\": \"2\", \"stageName\": \"初中\", \"totalSectionCount\": \"" + junior + "\"}}").getAsJsonObject();
    }

    /** The labels of the stage tabs, each followed by "|". */
    private static String labels(TabLayout tabs) {
        StringBuilder out = new StringBuilder();
        // Each tab holds a custom view, and its text is read from the R.id.tab view inside it.
        for (int i = 0; i < tabs.getTabCount(); i++) out.append(text(tabs.getTabAt(i).getCustomView(), R.id.tab)).append('|');
        return out.toString();
    }

    @Test
    public void anotherDateShowsItsOwnStageTabs() throws Exception {
        // Today's entry gives 2 and 3 sessions, so the expected total is 5.
        serve(db -> db.getAsJsonArray("stageSections").add(stages(2, 3)));
        LessonOfflineActivity bulletin = bulletin("13800000001");
        TabLayout tabs = bulletin.findViewById(R.id.tabLayout);
        settle(() -> labels(tabs).equals("全部(5)|小学(2)|初中(3)|"));
        assertEquals("全部(5)|小学(2)|初中(3)|", labels(tabs));
        // Lets every pending reply finish before the second serve stops the server.
        settle(() -> answered());
        // tomorrow has other sessions
        serve(db -> db.getAsJsonArray("stageSections").add(stages(1, 5)));
        // The login is saved again after the server has been replaced.
        saveLogin("13800000001", "123456");
        // Tomorrow's date is formatted with the same Utils converter that the screen's date uses,
        // so the text compares equal.
        String tomorrow = Utils.convertTimestamp2Date(System.currentTimeMillis() + 24 * 60 * 60 * 1000L);
        bulletin.findViewById(R.id.date).performClick();
        settle(() -> showing(bulletin, MenuDateGradeSubjectFilterPop.class));
        MenuDateGradeSubjectFilterPop filter = popup(bulletin, MenuDateGradeSubjectFilterPop.class);
        ((TextView) filter.findViewById(R.id.date)).setText(tomorrow); // as its date picker sets the day picked
        filter.findViewById(R.id.sure).performClick();
        // The new entry gives 1 and 5 sessions, so the expected total is 6. The second serve
        // starts again from the file and does not include the earlier 2 and 3 entry.
        settle(() -> labels(tabs).equals("全部(6)|小学(1)|初中(5)|"));
        assertEquals(tomorrow, text(bulletin, R.id.date));
        assertEquals("全部(6)|小学(1)|初中(5)|", labels(tabs));
    }

    @Test
    public void afterAResetTheFilterAsksForAGradeBeforeASubject() throws Exception {
        LessonOfflineActivity bulletin = bulletin("13800000001");
        bulletin.findViewById(R.id.date).performClick();
        settle(() -> showing(bulletin, MenuDateGradeSubjectFilterPop.class));
        MenuDateGradeSubjectFilterPop filter = popup(bulletin, MenuDateGradeSubjectFilterPop.class);
        // The grades must be answered before the grade picker can offer "三年级".
        settle(() -> answered()); // its grades
        filter.findViewById(R.id.grade).performClick();
        pickItem(bulletin, "三年级");
        // Reset clears the grade that was picked, so the subject below is refused with "请先选择年级".
        filter.findViewById(R.id.reset).performClick();
        filter.findViewById(R.id.subject).performClick();
        assertEquals("请先选择年级", toast());
    }

    @Test
    public void oneCannotRateOnesOwnSession() throws Exception {
        LessonOfflineActivity bulletin = bulletin("13800000002");
        openFirstSession(bulletin);
        // The second account teaches this session, so it is refused with a toast instead of
        // opening the lesson.
        assertEquals("无法评价自己的课程", toast());
        // A null next-started intent confirms that the refusal started no activity.
        assertNull(shadowOf(bulletin).getNextStartedActivity());
    }

    @Test
    public void aCustomRecordPicksSchoolTeacherAndClassThenOpensTheNewLesson() throws Exception {
        LessonOfflineActivity bulletin = bulletin("13800000001");
        bulletin.findViewById(R.id.custom).performClick();
        LessonCustomActivity custom = started(bulletin, LessonCustomActivity.class);
        custom.findViewById(R.id.done).performClick();
        // An empty form is refused first over the missing school, using the school hint's text.
        assertEquals(custom.getString(R.string.lesson_school_hint), toast());

        ((TextView) custom.findViewById(R.id.school)).setText("示例");
        // Typing "示例" brings up matching schools, from which the full name is picked.
        pickItem(custom, "示例实验小学");
        pause(); // the school's id is kept 100 ms after the pick; a teacher typed before is not looked up
        ((TextView) custom.findViewById(R.id.teacher)).setText("李");
        pickItem(custom, "李老师");
        pause();
        ((TextView) custom.findViewById(R.id.title)).setText("《秋天》第一课时");
        custom.findViewById(R.id.grade).performClick();
        pickItem(custom, "三年级");
        custom.findViewById(R.id.clazz).performClick();
        pickItem(custom, "三年级一班");
        custom.findViewById(R.id.subject).performClick();
        pickItem(custom, "语文");
        custom.findViewById(R.id.done).performClick();
        settle(custom::isFinishing);

        // The last listenRecords row is the one the form added. teacherId "2" and classId "1" come
        // from the teacher and class that were picked.
        JsonObject added = server.records("listenRecords").get(server.records("listenRecords").size() - 1).getAsJsonObject();
        assertEquals("2", added.get("teacherId").getAsString());
        assertEquals("1", added.get("classId").getAsString());
        LessonDetailActivity detail = started(custom, LessonDetailActivity.class);
        // The detail opens on the new record's own id, taken from the added row.
        assertEquals(added.get("id").getAsString(), detail.getIntent().getStringExtra("id"));
        settle(() -> text(detail, R.id.title).length() > 0);
        assertEquals("《秋天》第一课时", text(detail, R.id.title));
        assertEquals("李老师", text(detail, R.id.teacher));
        assertEquals("三年级", text(detail, R.id.grade));
    }
}
