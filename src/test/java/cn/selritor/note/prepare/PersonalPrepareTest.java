/*
 * Robolectric UI tests that drive the personal-preparation screens against the ServerTest server
 * and check both what the screens show and what the server recorded. Most tests log in through the
 * home screen and reach the preparation list through personal(). The rest save a login and start a
 * screen directly with the intent extras its caller would pass. Each step clicks a view and then
 * settles on a condition before asserting: rows loaded, a popup shown or closed, a toast's text,
 * or a server record count. This keeps asserts from running before asynchronous loads and popups
 * finish.
 */
package cn.selritor.note.prepare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;

import cn.selritor.note.R;
import cn.selritor.note.ServerTest;
import cn.selritor.note.activity.MainActivity;
import cn.selritor.note.activity.lesson.LessonEditDateActivity;
import cn.selritor.note.activity.lesson.LessonFileFragment;
import cn.selritor.note.activity.lesson.LessonNoteListActivity;
import cn.selritor.note.activity.lesson.LessonNoteSelectActivity;
import cn.selritor.note.activity.lesson.LessonPersonalPrepareActivity;
import cn.selritor.note.activity.lesson.LessonPersonalPrepareConditionFragment;
import cn.selritor.note.activity.lesson.LessonPersonalPrepareRethinkFragment;
import cn.selritor.note.activity.lesson.LessonPersonalPrepareRethinkRecordActivity;
import cn.selritor.note.activity.lesson.LessonPersonalPrepareSessionActivity;
import cn.selritor.note.activity.lesson.LessonPersonalPrepareSessionFragment;
import cn.selritor.note.activity.lesson.LessonPersonalPrepareSessionListFragment;
import cn.selritor.note.activity.lesson.LessonSessionActivity;
import cn.selritor.note.activity.lesson.personal.LessonPersonalActivity;
import cn.selritor.note.activity.lesson.personal.LessonPersonalCreateActivity;
import cn.selritor.note.activity.lesson.personal.LessonPersonalDetailActivity;
import cn.selritor.note.widget.pop.DocumentSelectPop;
import cn.selritor.note.widget.pop.MenuItemListAttachPop;
import cn.selritor.note.widget.pop.MenuLessonSessionClazzAddPop;
import cn.selritor.note.widget.pop.MenuLessonSessionClazzPop;
import cn.selritor.note.widget.pop.MenuLessonSessionSelectPop;
import cn.selritor.note.widget.pop.PopConfirm;

/** Personal preparation: the list, create, detail, the prepare workspace, timetable and dates. */
public class PersonalPrepareTest extends ServerTest {

    /**
     * Every screen here keeps its main list under the same recyclerView id. This one lookup
     * therefore serves the preparation list, the timetable, the note books and pages, and the date
     * screen.
     */
    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    /** The list of the popup shown last over the activity (the pickers' lists). */
    private static RecyclerView popupList(Activity activity) {
        // The lookup is by the base popup type, so it returns whichever picker is on top. Callers
        // first settle until a popup shows with rows, and only then read from it.
        return popup(activity, BasePopupView.class).findViewById(R.id.recyclerView);
    }

    /**
     * Shared entry for the list-driven tests: it logs in through the home screen, taps the prepare
     * entry on the home tab and returns the list once both seeded preparations are present. In the
     * tests below, row 0 is 燕子 and row 1 is 找春天.
     */
    private LessonPersonalActivity personal() throws Exception {
        MainActivity main = home("13800000001");
        LessonPersonalActivity personal = open(main, R.id.home, R.id.prepare, LessonPersonalActivity.class);
        // Waiting on exactly two rows proves the load finished. It also pins the seed that every
        // later row index depends on.
        settle(() -> itemCount(list(personal)) == 2);
        return personal;
    }

    @Test
    public void listShowsThePersonalPreparationsAndOpensTheDetail() throws Exception {
        LessonPersonalActivity personal = personal();
        assertEquals("燕子", text(row(list(personal), 0), R.id.title));
        assertEquals("人教版 · 三年级下册", text(row(list(personal), 0), R.id.textbookVersionName));
        // Tapping the row body, rather than a button inside it, opens the detail. The detail fills
        // its title from the server, so the test checks the title only after it becomes non-empty.
        row(list(personal), 0).performClick();
        LessonPersonalDetailActivity detail = started(personal, LessonPersonalDetailActivity.class);
        settle(() -> text(detail, R.id.title).length() > 0);
        assertEquals("燕子", text(detail, R.id.title));
        assertEquals("三年级 · 语文", text(detail, R.id.gradeSubject));
    }

    @Test
    public void createPicksTheTextbookUnitAndSavesThePreparation() throws Exception {
        LessonPersonalActivity personal = personal();
        personal.findViewById(R.id.create).performClick();
        LessonPersonalCreateActivity create = started(personal, LessonPersonalCreateActivity.class);
        // Validation runs in a fixed order. An empty title is reported before a missing grade, so
        // each press of done on an incomplete form shows exactly one toast.
        create.findViewById(R.id.done).performClick();
        assertEquals("未填写课程标题", toast());
        ((TextView) create.findViewById(R.id.title)).setText("燕子 第二课时");
        create.findViewById(R.id.done).performClick();
        assertEquals("未选择年级", toast());
        // The grade, subject, version and textbook pickers each open a popup whose list loads
        // asynchronously. After taking row 0, the test waits for the attach popup to close so the
        // next picker does not find the previous popup still on top.
        for (int id : new int[]{R.id.grade, R.id.subject, R.id.version, R.id.textbook}) {
            create.findViewById(id).performClick();
            settle(() -> showing(create, BasePopupView.class) && itemCount(popupList(create)) > 0);
            row(popupList(create), 0).performClick();
            settle(() -> closed(create, MenuItemListAttachPop.class));
        }
        // Once a textbook is picked, its units load as two top-level rows. Tapping row 0 unfolds
        // that unit's lessons beneath it, which is why the count must grow past 2 before row 2 can
        // be tapped.
        RecyclerView units = create.findViewById(R.id.recyclerView);
        settle(() -> itemCount(units) == 2);
        row(units, 0).performClick();
        settle(() -> itemCount(units) > 2);
        // 2 燕子, a lesson of the unfolded 第一单元: a tick and no crash
        row(units, 2).performClick();
        // The class-hours popup is the attach list popup. Its row 1 becomes the classHour value
        // "2" on the saved record.
        create.findViewById(R.id.hours).performClick();
        settle(() -> showing(create, MenuItemListAttachPop.class));
        row(popupList(create), 1).performClick();
        settle(() -> closed(create, MenuItemListAttachPop.class));
        create.findViewById(R.id.done).performClick();
        // Saving appends one record to the server's preparations, and the count reaching 7 is how
        // the test knows the save arrived. The last record is then the new one.
        settle(() -> server.records("preparations").size() == 7);
        JsonArray records = server.records("preparations");
        JsonObject added = records.get(records.size() - 1).getAsJsonObject();
        assertEquals("燕子 第二课时", added.get("title").getAsString());
        // Only the ticked lesson's id is saved, as a one-element array of strings. The unfolded
        // unit row contributes nothing.
        assertEquals("[\"12\"]", added.get("textbookMenuIdList").toString());
        assertEquals("2", added.get("classHour").getAsString());
        // A successful create goes straight on to the prepare workspace.
        started(create, LessonPersonalPrepareActivity.class);
    }

    @Test
    public void editSavesThePrefilledPreparation() throws Exception {
        saveLogin("13800000001", "123456");
        // LessonPersonalFragment's edit action: LessonPersonalCreateActivity.startActivity(activity, id)
        LessonPersonalCreateActivity edit = start(LessonPersonalCreateActivity.class, new Intent().putExtra("id", "2"));
        // The title arrives with the prefilled record for id 2. A non-empty title is the sign that
        // the edit form has loaded.
        settle(() -> text(edit, R.id.title).length() > 0);
        ((TextView) edit.findViewById(R.id.title)).setText("燕子（修订）");
        edit.findViewById(R.id.done).performClick();
        settle(() -> toast().equals("修改成功"));
        assertEquals("修改成功", toast());
        // The changed title shows up on the record at index 0, so the edit updates a stored record
        // instead of adding one.
        assertEquals("燕子（修订）", server.records("preparations").get(0).getAsJsonObject().get("title").getAsString());
    }

    @Test
    public void aNotePageChosenJoinsTheLessonPlansAndTheirCount() throws Exception {
        LessonPersonalActivity personal = personal();
        row(list(personal), 1).findViewById(R.id.prepare).performClick(); // 找春天
        LessonPersonalPrepareActivity prepare = started(personal, LessonPersonalPrepareActivity.class);
        // The lesson-plan list lives inside the workspace's file fragment, not in the activity. It
        // is found through the fragment's own view.
        RecyclerView plans = fragment(prepare, LessonFileFragment.class).requireView().findViewById(R.id.recyclerView);
        settle(() -> rows(plans) == 2);
        row(plans, 1).findViewById(R.id.upload).performClick();
        popup(prepare, DocumentSelectPop.class).findViewById(R.id.note).performClick();
        // The document popup's note choice starts the note-book list for a result. Robolectric
        // does not chain activity results, so the test starts that intent itself and hands each
        // result back by hand.
        Intent toBooks = shadowOf(prepare).getNextStartedActivity();
        LessonNoteListActivity books = start(LessonNoteListActivity.class, toBooks);
        settle(() -> itemCount(list(books)) == 2);
        row(list(books), 0).performClick(); // 语文备课本
        LessonNoteSelectActivity pages = started(books, LessonNoteSelectActivity.class);
        settle(() -> itemCount(list(pages)) > 0);
        row(list(pages), 0).findViewById(R.id.indicator).performClick(); // 第3页
        pages.findViewById(R.id.done).performClick();
        // Results go back innermost first. The page picker's result goes to the book list, then
        // the book list's result goes to the workspace, which adds the page as a plan and raises
        // the tab label to 教案(2).
        shadowOf(books).receiveResult(pages.getIntent(), Activity.RESULT_OK, shadowOf(pages).getResultIntent());
        shadowOf(prepare).receiveResult(toBooks, Activity.RESULT_OK, shadowOf(books).getResultIntent());
        settle(() -> rows(plans) == 3 && viewWithText(prepare.getWindow().getDecorView(), "教案(2)") != null);
        // The chosen page is listed at row 1, after the plan that was already first.
        assertEquals("第3页", text(row(plans, 1), R.id.title));
        assertTrue(viewWithText(prepare.getWindow().getDecorView(), "教案(2)") != null);
    }

    @Test
    public void workspaceRethinkNeedsTextThenListsTheNewOneBesideTheOthers() throws Exception {
        Fragment rethink = rethink(personal());
        LessonPersonalPrepareActivity prepare = (LessonPersonalPrepareActivity) rethink.requireActivity();
        // Opening through a row's rethink button should put the view pager on page 3, the
        // reflection tab.
        settle(() -> ((ViewPager) prepare.findViewById(R.id.viewPager)).getCurrentItem() == 3);
        assertEquals(3, ((ViewPager) prepare.findViewById(R.id.viewPager)).getCurrentItem());
        rethink.requireView().findViewById(R.id.operate).performClick();
        LessonPersonalPrepareRethinkRecordActivity record = started(prepare, LessonPersonalPrepareRethinkRecordActivity.class);
        // With neither text nor an attachment, done is refused with a toast.
        record.findViewById(R.id.done).performClick();
        assertEquals("请输入反思或上传附件", toast());
        ((TextView) record.findViewById(R.id.edit)).setText("朗读环节时间不够");
        record.findViewById(R.id.done).performClick();
        // After saving, the page lists the new reflection next to the seeded one that mentions
        // 朗读环节时间偏短.
        settle(() -> texts(rethink.requireView()).contains("朗读环节时间不够"));
        String listed = texts(rethink.requireView());
        assertTrue(listed, listed.contains("朗读环节时间偏短") && listed.contains("朗读环节时间不够"));
    }

    /** The 课后反思 page that the first preparation's (燕子) 反思 opens, once its classes are shown and its list is refreshed. */
    private Fragment rethink(LessonPersonalActivity personal) throws Exception {
        // The rethink button, unlike the row body, opens the workspace. Tabs present and the
        // refresh layout back to None together mean the classes loaded and the list refresh
        // finished, so rows read afterwards are final.
        row(list(personal), 0).findViewById(R.id.rethink).performClick();
        LessonPersonalPrepareActivity prepare = started(personal, LessonPersonalPrepareActivity.class);
        Fragment rethink = fragment(prepare, LessonPersonalPrepareRethinkFragment.class);
        SmartRefreshLayout refresh = rethink.requireView().findViewById(R.id.refreshLayout);
        settle(() -> ((TabLayout) rethink.requireView().findViewById(R.id.tabLayout)).getTabCount() > 0 && refresh.getState() == RefreshState.None);
        return rethink;
    }

    @Test
    public void workspaceRethinkEditsAReflectionThenDeletesItLeavingTheClasses() throws Exception {
        LessonPersonalActivity personal = personal();
        Fragment rethink = rethink(personal);
        RecyclerView reflections = rethink.requireView().findViewById(R.id.recyclerView);
        // The seed holds a single reflection for this preparation.
        assertEquals(1, rows(reflections));
        row(reflections, 0).findViewById(R.id.editContent).performClick();
        LessonPersonalPrepareRethinkRecordActivity record = started(rethink.requireActivity(), LessonPersonalPrepareRethinkRecordActivity.class);
        ((TextView) record.findViewById(R.id.edit)).setText("朗读环节改为小组读");
        record.findViewById(R.id.done).performClick();
        // Editing replaces the content in the same row rather than adding a new one. The timestamp
        // line joins the session time with the class name.
        settle(() -> texts(reflections).contains("朗读环节改为小组读"));
        assertEquals("朗读环节改为小组读", text(row(reflections, 0), R.id.content));
        assertEquals("2024-09-03 16:00  三年级(1)班", text(row(reflections, 0), R.id.timestamp));
        row(reflections, 0).findViewById(R.id.deleteContent).performClick();
        // Delete asks for confirmation in a PopConfirm, and sure sends it.
        popup(rethink.requireActivity(), PopConfirm.class).findViewById(R.id.sure).performClick();
        settle(() -> rows(reflections) == 0);
        // Reopening from the list proves the delete held. Both class tabs remain, but the
        // reflection list is empty.
        View again = rethink(personal).requireView();
        assertEquals(2, ((TabLayout) again.findViewById(R.id.tabLayout)).getTabCount());
        assertEquals(0, rows(again.findViewById(R.id.recyclerView)));
    }

    @Test
    public void workspaceSessionsOpenTheSessionAndConditionShowsTheFirstOne() throws Exception {
        LessonPersonalActivity personal = personal();
        // The date button opens the workspace on its session tab. Two items in the week strip mark
        // the timetable as loaded.
        row(list(personal), 0).findViewById(R.id.date).performClick();
        LessonPersonalPrepareActivity prepare = started(personal, LessonPersonalPrepareActivity.class);
        View sessions = fragment(prepare, LessonPersonalPrepareSessionFragment.class).requireView();
        settle(() -> itemCount(sessions.findViewById(R.id.week)) == 2);
        // Row 0 is a booked section, 第1节, so tapping it opens the session screen rather than a
        // picker.
        row(sessions.findViewById(R.id.recyclerView), 0).performClick();
        LessonPersonalPrepareSessionActivity session = started(prepare, LessonPersonalPrepareSessionActivity.class);
        assertEquals("燕子", text(session, R.id.title));
        assertEquals("第1节", text(session, R.id.session));
        ((ViewPager) prepare.findViewById(R.id.viewPager)).setCurrentItem(2);
        settle(() -> shows(prepare, LessonPersonalPrepareConditionFragment.class));
        Fragment condition = fragment(prepare, LessonPersonalPrepareConditionFragment.class);
        settle(() -> text(condition.requireView(), R.id.session).length() > 0);
        assertEquals("语文 2024-09-02 周一 三年级(1)班 第1节", text(condition.requireView(), R.id.session));
    }

    @Test
    public void workspaceFreeSessionTakesNoGradeHeadingAsItsClass() throws Exception {
        LessonPersonalActivity personal = personal();
        row(list(personal), 0).findViewById(R.id.date).performClick();
        LessonPersonalPrepareActivity prepare = started(personal, LessonPersonalPrepareActivity.class);
        View sessions = fragment(prepare, LessonPersonalPrepareSessionFragment.class).requireView();
        settle(() -> itemCount(sessions.findViewById(R.id.recyclerView)) == 2);
        row(sessions.findViewById(R.id.recyclerView), 1).performClick(); // 第2节, free
        // A free section opens the class picker instead of a session screen.
        settle(() -> showing(prepare, MenuLessonSessionClazzPop.class));
        RecyclerView classes = popup(prepare, MenuLessonSessionClazzPop.class).findViewById(R.id.recyclerView);
        settle(() -> itemCount(classes) > 0);
        row(classes, 0).performClick(); // 一年级, a grade's heading
        // Once the server has answered, the times still number 2: a grade heading is not accepted
        // as a class, nothing is saved and the picker stays open.
        settle(() -> answered());
        assertEquals(2, server.records("preparationTimes").size());
        assertTrue(showing(prepare, MenuLessonSessionClazzPop.class));
    }

    @Test
    public void timetableShowsTheWeekSessionsAndOpensOne() throws Exception {
        MainActivity main = home("13800000001");
        // The home tab's schedule entry opens the timetable. The month header and the week's two
        // sections come from the seed.
        LessonSessionActivity sessions = open(main, R.id.home, R.id.schedule, LessonSessionActivity.class);
        settle(() -> itemCount(sessions.findViewById(R.id.week)) == 2);
        assertEquals("2024年09月", text(sessions, R.id.date));
        assertEquals(2, itemCount(list(sessions)));
        // Row 0 is booked and opens its session. The class appears there as 三年级1班, without the
        // parentheses other screens show.
        row(list(sessions), 0).performClick();
        LessonPersonalPrepareSessionActivity session = started(sessions, LessonPersonalPrepareSessionActivity.class);
        assertEquals("燕子", text(session, R.id.title));
        assertEquals("三年级1班", text(session, R.id.clazz));
    }

    @Test
    public void timetableFreeSectionPicksALessonFromTheSharedListThenNeedsAClass() throws Exception {
        saveLogin("13800000001", "123456");
        // WorkFragment's schedule card: LessonSessionActivity.startActivity(requireContext())
        LessonSessionActivity sessions = start(LessonSessionActivity.class, new Intent());
        settle(() -> itemCount(list(sessions)) == 2);
        // Row 1 is the free section, which opens the add popup rather than a session.
        row(list(sessions), 1).performClick();
        settle(() -> showing(sessions, MenuLessonSessionClazzAddPop.class));
        // The add popup's views are looked up through the window's decor view, not the activity
        // content.
        View decor = sessions.getWindow().getDecorView();
        // Done with nothing chosen asks for the lesson first, before any class.
        decor.findViewById(R.id.done).performClick();
        assertEquals("请选择课程", toast());
        decor.findViewById(R.id.lesson).performClick();
        // The lesson picker hosts its list in a fragment under R.id.fragment of the activity's
        // fragment manager. Both the popup and that fragment must exist before its rows are read.
        settle(() -> showing(sessions, MenuLessonSessionSelectPop.class) && sessions.getSupportFragmentManager().findFragmentById(R.id.fragment) != null);
        Fragment together = sessions.getSupportFragmentManager().findFragmentById(R.id.fragment);
        settle(() -> itemCount(together.requireView().findViewById(R.id.recyclerView)) > 0);
        // Choosing the first shared lesson fills the lesson field with 燕子. Done then moves on to
        // require a class.
        row(together.requireView().findViewById(R.id.recyclerView), 0).performClick();
        settle(() -> ((TextView) decor.findViewById(R.id.lesson)).length() > 0);
        assertEquals("燕子", ((TextView) decor.findViewById(R.id.lesson)).getText().toString());
        decor.findViewById(R.id.done).performClick();
        assertEquals("请选择班级", toast());
    }

    @Test
    public void timetableFreeSectionKeepsTheListModesPagesAndTakesNoGradeAsClass() throws Exception {
        saveLogin("13800000001", "123456");
        LessonSessionActivity sessions = start(LessonSessionActivity.class, new Intent());
        settle(() -> itemCount(list(sessions)) == 2);
        // list mode and back to the calendar: the list mode's pages are made
        sessions.findViewById(R.id.switchButton).performClick();
        settle(() -> shows(sessions, LessonPersonalPrepareSessionListFragment.class));
        sessions.findViewById(R.id.switchButton).performClick();
        // Back in calendar mode, row 1 is again the free section.
        row(list(sessions), 1).performClick();
        settle(() -> showing(sessions, MenuLessonSessionClazzAddPop.class));
        View add = popup(sessions, MenuLessonSessionClazzAddPop.class);
        RecyclerView classes = add.findViewById(R.id.recyclerView);
        settle(() -> itemCount(classes) > 0);
        add.findViewById(R.id.lesson).performClick();
        settle(() -> showing(sessions, MenuLessonSessionSelectPop.class) && sessions.getSupportFragmentManager().findFragmentById(R.id.fragment) != null);
        Fragment together = sessions.getSupportFragmentManager().findFragmentById(R.id.fragment);
        settle(() -> itemCount(together.requireView().findViewById(R.id.recyclerView)) > 0);
        row(together.requireView().findViewById(R.id.recyclerView), 0).performClick();
        // Choosing a lesson closes the lesson picker but leaves the list-mode fragment in place,
        // which the next assert checks.
        settle(() -> closed(sessions, MenuLessonSessionSelectPop.class));
        assertTrue(shows(sessions, LessonPersonalPrepareSessionListFragment.class));
        row(classes, 0).performClick(); // 一年级, a grade's heading
        // A grade heading leaves no class selected, so done still asks for one.
        add.findViewById(R.id.done).performClick();
        assertEquals("请选择班级", toast());
    }

    @Test
    public void prepDatesListAndDelete() throws Exception {
        saveLogin("13800000001", "123456");
        // LessonPersonalPrepareDateFragment's add button: LessonEditDateActivity.startActivity(activity, id)
        LessonEditDateActivity dates = start(LessonEditDateActivity.class, new Intent().putExtra("id", "2"));
        // Preparation 2 starts with two seeded teaching times, the first for 三年级(1)班.
        settle(() -> itemCount(list(dates)) == 2);
        assertEquals("三年级(1)班", text(row(list(dates), 0), R.id.clazz));
        row(list(dates), 0).findViewById(R.id.delete).performClick();
        // The delete confirmation is found by its 确定 button text in the decor view.
        settle(() -> viewWithText(dates.getWindow().getDecorView(), "确定") != null);
        viewWithText(dates.getWindow().getDecorView(), "确定").performClick();
        // After confirming, the screen's list and the server's preparationTimes both drop to one.
        settle(() -> itemCount(list(dates)) == 1);
        assertEquals(1, server.records("preparationTimes").size());
        // Add with no session chosen is refused with a toast beginning 请选择授课.
        dates.findViewById(R.id.add).performClick();
        assertTrue(toast().startsWith("请选择授课"));
    }
}
