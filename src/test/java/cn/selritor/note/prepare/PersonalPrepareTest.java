package cn.selritor.note.prepare;

import static cn.selritor.note.prepare.GroupPrepareTest.count;
import static cn.selritor.note.prepare.GroupPrepareTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.selritor.note.R;
import cn.selritor.note.ServerTest;
import cn.selritor.note.activity.lesson.LessonEditDateActivity;
import cn.selritor.note.activity.lesson.LessonPersonalPrepareActivity;
import cn.selritor.note.activity.lesson.LessonPersonalPrepareConditionFragment;
import cn.selritor.note.activity.lesson.LessonPersonalPrepareSessionFragment;
import cn.selritor.note.activity.lesson.LessonPersonalPrepareRethinkFragment;
import cn.selritor.note.activity.lesson.LessonPersonalPrepareRethinkRecordActivity;
import cn.selritor.note.activity.lesson.LessonPersonalPrepareSessionActivity;
import cn.selritor.note.activity.lesson.LessonSessionActivity;
import cn.selritor.note.activity.lesson.personal.LessonPersonalActivity;
import cn.selritor.note.activity.lesson.personal.LessonPersonalCreateActivity;
import cn.selritor.note.activity.lesson.personal.LessonPersonalDetailActivity;

/** Personal preparation: the list, create, detail, the prepare workspace, timetable and dates. */
public class PersonalPrepareTest extends ServerTest {

    private LessonPersonalActivity personal() throws Exception {
        saveLogin("13800000001", "123456");
        LessonPersonalActivity personal = Robolectric.buildActivity(LessonPersonalActivity.class).setup().get();
        settle(() -> count(list(personal, R.id.recyclerView)) == 2);
        return personal;
    }

    @Test
    public void personalListOpensTheDetail() throws Exception {
        LessonPersonalActivity personal = personal();
        list(personal, R.id.recyclerView).getChildAt(0).performClick();
        LessonPersonalDetailActivity detail = started(personal, LessonPersonalDetailActivity.class);
        settle(() -> ((TextView) detail.findViewById(R.id.title)).length() > 0);
        assertEquals("title 1", ((TextView) detail.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void personalCreateNeedsATitleThenAGrade() throws Exception {
        LessonPersonalActivity personal = personal();
        personal.findViewById(R.id.create).performClick();
        LessonPersonalCreateActivity create = started(personal, LessonPersonalCreateActivity.class);
        create.findViewById(R.id.done).performClick();
        assertEquals("未填写课程标题", toast());
        ((TextView) create.findViewById(R.id.title)).setText("荷花");
        create.findViewById(R.id.done).performClick();
        assertEquals("未选择年级", toast());
    }

    @Test
    public void personalEditSavesThePrefilledPreparation() throws Exception {
        saveLogin("13800000001", "123456");
        // LessonPersonalFragment's edit action: LessonPersonalCreateActivity.startActivity(activity, id)
        LessonPersonalCreateActivity edit = Robolectric.buildActivity(LessonPersonalCreateActivity.class,
                new android.content.Intent().putExtra("id", "1")).setup().get();
        settle(() -> ((TextView) edit.findViewById(R.id.title)).length() > 0);
        edit.findViewById(R.id.done).performClick();
        settle(() -> !toast().isEmpty());
        assertEquals("修改成功", toast());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void workspaceRethinkNeedsTextThenSavesARecord() throws Exception {
        LessonPersonalActivity personal = personal();
        list(personal, R.id.recyclerView).getChildAt(0).findViewById(R.id.rethink).performClick();
        LessonPersonalPrepareActivity prepare = started(personal, LessonPersonalPrepareActivity.class);
        settle();
        assertEquals(3, ((ViewPager) prepare.findViewById(R.id.viewPager)).getCurrentItem());
        Fragment rethink = fragment(prepare, LessonPersonalPrepareRethinkFragment.class);
        rethink.requireView().findViewById(R.id.operate).performClick();
        LessonPersonalPrepareRethinkRecordActivity record = started(prepare, LessonPersonalPrepareRethinkRecordActivity.class);
        record.findViewById(R.id.done).performClick();
        assertEquals("请输入反思或上传附件", toast());
        ((TextView) record.findViewById(R.id.edit)).setText("朗读环节时间不够");
        record.findViewById(R.id.done).performClick();
        settle(record::isFinishing);
        assertTrue(record.isFinishing());
    }

    @Test
    public void workspaceSessionsOpenTheSessionAndConditionShowsTheFirstOne() throws Exception {
        LessonPersonalActivity personal = personal();
        list(personal, R.id.recyclerView).getChildAt(0).findViewById(R.id.date).performClick();
        LessonPersonalPrepareActivity prepare = started(personal, LessonPersonalPrepareActivity.class);
        View sessions = fragment(prepare, LessonPersonalPrepareSessionFragment.class).requireView();
        settle(() -> count(list(sessions, R.id.week)) == 2);
        list(sessions, R.id.recyclerView).getChildAt(0).performClick();
        started(prepare, LessonPersonalPrepareSessionActivity.class);
        ((ViewPager) prepare.findViewById(R.id.viewPager)).setCurrentItem(2);
        settle();
        Fragment condition = fragment(prepare, LessonPersonalPrepareConditionFragment.class);
        settle(() -> ((TextView) condition.requireView().findViewById(R.id.session)).length() > 0);
        assertTrue(condition.getChildFragmentManager().findFragmentById(R.id.container) != null);
    }

    @Test
    public void timetableShowsTheWeekSessions() throws Exception {
        saveLogin("13800000001", "123456");
        // WorkFragment's schedule button: LessonSessionActivity.startActivity(requireContext())
        LessonSessionActivity sessions = Robolectric.buildActivity(LessonSessionActivity.class).setup().get();
        settle(() -> count(list(sessions, R.id.week)) == 2);
        assertEquals(2, count(list(sessions, R.id.recyclerView)));
        list(sessions, R.id.recyclerView).getChildAt(0).performClick();
        LessonPersonalPrepareSessionActivity session = started(sessions, LessonPersonalPrepareSessionActivity.class);
        settle();
        assertTrue(!session.isFinishing());
    }

    @Test
    public void timetableFreeSectionPicksALessonFromTheSharedListThenNeedsAClass() throws Exception {
        saveLogin("13800000001", "123456");
        LessonSessionActivity sessions = Robolectric.buildActivity(LessonSessionActivity.class).setup().get();
        settle(() -> count(list(sessions, R.id.recyclerView)) == 2);
        list(sessions, R.id.recyclerView).getChildAt(1).performClick();
        settle();
        View decor = sessions.getWindow().getDecorView();
        decor.findViewById(R.id.done).performClick();
        assertEquals("请选择课程", toast());
        decor.findViewById(R.id.lesson).performClick();
        settle();
        Fragment together = sessions.getSupportFragmentManager().findFragmentById(R.id.fragment);
        settle(() -> count(list(together.requireView(), R.id.recyclerView)) == 2);
        list(together.requireView(), R.id.recyclerView).getChildAt(0).performClick();
        settle();
        assertEquals("title 1", ((TextView) decor.findViewById(R.id.lesson)).getText().toString());
        decor.findViewById(R.id.done).performClick();
        assertEquals("请选择班级", toast());
    }

    @Test
    public void prepDatesListAndDelete() throws Exception {
        saveLogin("13800000001", "123456");
        // LessonPersonalPrepareDateFragment's add button: LessonEditDateActivity.startActivity(activity, id)
        LessonEditDateActivity dates = Robolectric.buildActivity(LessonEditDateActivity.class,
                new android.content.Intent().putExtra("id", "1")).setup().get();
        settle(() -> count(list(dates, R.id.recyclerView)) == 2);
        list(dates, R.id.recyclerView).getChildAt(0).findViewById(R.id.delete).performClick();
        settle();
        viewWithText(dates.getWindow().getDecorView(), "确定").performClick();
        settle(() -> count(list(dates, R.id.recyclerView)) == 1);
        assertEquals(1, count(list(dates, R.id.recyclerView)));
        dates.findViewById(R.id.add).performClick();
        assertEquals("请选择授课学校", toast());
    }
}
