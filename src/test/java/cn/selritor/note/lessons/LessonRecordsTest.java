/*
 * Drives the lesson-record screens in Robolectric against ServerTest's server, logged in by phone
 * number, by clicking cards, tabs, filter popups, search boxes and rows. Each test reaches its
 * screen in one of two ways: from MainActivity's work tab through open, or by starting the
 * activity directly after saveLogin. It then hands settle a condition before asserting counts and
 * titles that depend on the server's seeded data. The list and page helpers look the fragment and
 * its RecyclerView up again on every call, so each assertion reads the view present at that
 * moment.
 */
package cn.selritor.note.lessons;

import static cn.selritor.note.lessons.Screens.frames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import cn.selritor.note.R;
import cn.selritor.note.ServerTest;
import cn.selritor.note.activity.MainActivity;
import cn.selritor.note.activity.lesson.LessonDataPanelFragment;
import cn.selritor.note.activity.lesson.LessonDetailActivity;
import cn.selritor.note.activity.lesson.LessonDetailFragment;
import cn.selritor.note.activity.lesson.online.LessonOnlineActivity;
import cn.selritor.note.activity.lesson.open.LessonOpenActivity;
import cn.selritor.note.activity.lesson.open.LessonOpenDetailActivity;
import cn.selritor.note.activity.lesson.open.LessonOpenFragment;
import cn.selritor.note.activity.lesson.record.LessonListenedFragment;
import cn.selritor.note.activity.lesson.record.LessonListenedToDetailActivity;
import cn.selritor.note.activity.lesson.record.LessonListenedToFragment;
import cn.selritor.note.activity.lesson.record.LessonListenedToMemberActivity;
import cn.selritor.note.activity.lesson.record.LessonRecordActivity;
import cn.selritor.note.activity.lesson.rm.LessonRecordManageActivity;
import cn.selritor.note.widget.pop.MenuLessonListenedFilterPop;
import cn.selritor.note.widget.pop.MenuSchoolFilterPop;

import org.junit.Test;

/** Lists of lessons and listening records, entered from the work tab's cards, and where their rows lead. */
public class LessonRecordsTest extends ServerTest {

    /**
     * Returns the view with id recyclerView under the given root, or null if there is none;
     * several screens and fragments use that id, so the root passed in decides which list is
     * meant.
     */
    private static RecyclerView list(View root) {
        return root.findViewById(R.id.recyclerView);
    }

    /**
     * Finds the record screen's fragment of the given type and returns its view; requireView
     * throws IllegalStateException if that fragment has no view yet, so its tab must have been
     * created first.
     */
    private static View page(LessonRecordActivity records, Class<? extends androidx.fragment.app.Fragment> type) {
        return fragment(records, type).requireView();
    }

    @Test
    public void listenedRecordsFilterByPublishingAndOpenTheLessonDetail() throws Exception {
        // 13800000001 is the account whose records the counts and titles below expect.
        MainActivity main = home("13800000001");
        LessonRecordActivity records = open(main, R.id.home, R.id.record, LessonRecordActivity.class);
        // The first wait only asks for any row, so the exact count of three is asserted after the
        // list has filled.
        settle(() -> itemCount(list(page(records, LessonListenedFragment.class))) > 0);
        assertEquals(3, itemCount(list(page(records, LessonListenedFragment.class))));
        assertEquals("《秋天》第1课时", text(row(list(page(records, LessonListenedFragment.class)), 0), R.id.title));

        // On this screen iv_save is the filter button that brings up MenuLessonListenedFilterPop.
        records.findViewById(R.id.iv_save).performClick();
        settle(() -> showing(records, MenuLessonListenedFilterPop.class));
        MenuLessonListenedFilterPop filter = popup(records, MenuLessonListenedFilterPop.class);
        // Choosing 已发布 and confirming with sure empties the list, because none of the account's
        // three listened records is published.
        viewWithText(filter.findViewById(R.id.status), "已发布").performClick();
        filter.findViewById(R.id.sure).performClick();
        settle(() -> rows(list(page(records, LessonListenedFragment.class))) == 0);
        assertEquals(0, rows(list(page(records, LessonListenedFragment.class))));

        // The popup is looked up again after reopening rather than reusing the earlier reference;
        // choosing 未发布 brings the three records back.
        records.findViewById(R.id.iv_save).performClick();
        settle(() -> showing(records, MenuLessonListenedFilterPop.class));
        filter = popup(records, MenuLessonListenedFilterPop.class);
        viewWithText(filter.findViewById(R.id.status), "未发布").performClick();
        filter.findViewById(R.id.sure).performClick();
        settle(() -> itemCount(list(page(records, LessonListenedFragment.class))) == 3);
        // Row 1 is the second record, so the detail it opens is expected to show the second
        // period's title, which stays empty until the detail has loaded.
        row(list(page(records, LessonListenedFragment.class)), 1).performClick();
        LessonDetailActivity detail = started(records, LessonDetailActivity.class);
        settle(() -> text(detail, R.id.title).length() > 0);
        assertEquals("《秋天》第2课时", text(detail, R.id.title));
    }

    @Test
    public void theSearchBoxNarrowsTheListenedRecordsOnceTypingPauses() throws Exception {
        // Starts the record screen directly with saved credentials instead of going through
        // MainActivity's cards.
        saveLogin("13800000001", "123456");
        LessonRecordActivity records = start(LessonRecordActivity.class, new Intent());
        settle(() -> itemCount(list(page(records, LessonListenedFragment.class))) == 3);
        ((TextView) records.findViewById(R.id.search)).setText("第2");
        // Only one of the three titles contains 第2, so after typing the wait looks for exactly one
        // remaining row.
        settle(() -> itemCount(list(page(records, LessonListenedFragment.class))) == 1);
        assertEquals("《秋天》第2课时", text(row(list(page(records, LessonListenedFragment.class)), 0), R.id.title));
    }

    @Test
    public void aListenedToLessonShowsEachListenersRecordAndItsFigures() throws Exception {
        saveLogin("13800000001", "123456");
        LessonRecordActivity records = start(LessonRecordActivity.class, new Intent());
        ((TabLayout) records.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Selecting tab 1 moves the pager to LessonListenedToFragment; frames then idles the main
        // looper and draws, so the fragment exists with a view before page is called.
        frames(records);
        settle(() -> itemCount(list(page(records, LessonListenedToFragment.class))) > 0);
        View lesson = row(list(page(records, LessonListenedToFragment.class)), 0);
        assertEquals("《找春天》", text(lesson, R.id.title));
        // The score column reads 91 for this lesson in the seeded data.
        assertEquals("91", text(lesson, R.id.score));
        lesson.performClick();
        LessonListenedToDetailActivity detail = started(records, LessonListenedToDetailActivity.class);
        ((TabLayout) detail.findViewById(R.id.tabLayout)).getTabAt(2).select();
        // Tab 2 of the detail holds LessonDetailFragment, which shows one listener's record; its
        // name field stays blank until that record loads.
        frames(detail);
        View listener = fragment(detail, LessonDetailFragment.class).requireView();
        settle(() -> text(listener, R.id.name).length() > 0);
        assertEquals("李老师", text(listener, R.id.name));

        listener.findViewById(R.id.teacher).performClick();
        // The chooser's intent is taken from the shadow and started by hand, so its result can
        // later be delivered back to detail with receiveResult.
        Intent choose = shadowOf(detail).getNextStartedActivity();
        LessonListenedToMemberActivity members = start(LessonListenedToMemberActivity.class, choose);
        settle(() -> itemCount(list(members.getWindow().getDecorView())) == 2);
        // Picking row 1 sets a result on the chooser; receiveResult hands it to detail as if the
        // chooser had finished, and the record shown then switches to 王老师.
        row(list(members.getWindow().getDecorView()), 1).performClick();
        shadowOf(detail).receiveResult(choose, Activity.RESULT_OK, shadowOf(members).getResultIntent());
        settle(() -> text(listener, R.id.name).equals("王老师"));
        assertEquals("王老师", text(listener, R.id.name));

        ((TabLayout) detail.findViewById(R.id.tabLayout)).getTabAt(3).select();
        frames(detail);
        // Tab 3 is the data panel: people counts the two listeners, and averageDiff has one row
        // per listener, with 李老师 first.
        View figures = fragment(detail, LessonDataPanelFragment.class).requireView();
        settle(() -> text(figures, R.id.people).length() > 0);
        assertEquals("2", text(figures, R.id.people));
        RecyclerView diffs = figures.findViewById(R.id.averageDiff);
        settle(() -> itemCount(diffs) == 2);
        assertEquals("李老师", text(row(diffs, 0), R.id.name));
    }

    @Test
    public void choosingOnesOwnListenerRecordLeavesTheShownOne() throws Exception {
        saveLogin("13800000001", "123456");
        // Starts the chooser as the detail would for lesson 3, with record 31 already shown and
        // the boolean extra false.
        LessonListenedToMemberActivity members = start(LessonListenedToMemberActivity.class,
                new Intent().putExtra("id", "3").putExtra("data", "31").putExtra("boolean", false));
        settle(() -> itemCount(list(members.getWindow().getDecorView())) == 2);
        // Row 0 is the user's own record; choosing it sets no OK result, so the caller keeps the
        // record it shows.
        row(list(members.getWindow().getDecorView()), 0).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(members).getResultCode());
    }

    @Test
    public void recordManagementListsTheSchoolsRecordsByTeacher() throws Exception {
        MainActivity main = home("13800000001");
        // For this admin account the recordManage card opens the school's records, five of them
        // before any search.
        LessonRecordManageActivity manage = open(main, R.id.home, R.id.recordManage, LessonRecordManageActivity.class);
        settle(() -> itemCount(list(manage.getWindow().getDecorView())) > 0);
        assertEquals(5, itemCount(list(manage.getWindow().getDecorView())));
        // Frames are drawn before and after setText, so the screen has laid out and the search's
        // posted work gets time on the main looper.
        frames(manage);
        ((TextView) manage.findViewById(R.id.search)).setText("王");
        frames(manage);
        settle(() -> itemCount(list(manage.getWindow().getDecorView())) == 1);
        View row = row(list(manage.getWindow().getDecorView()), 0);
        assertEquals("《秋天》第2课时", text(row, R.id.title));
        row.performClick();
        // LessonDetailActivity receives the record id as the string extra id, here 2 for the
        // second-period record.
        assertEquals("2", started(manage, LessonDetailActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void recordManagementAndTheTeacherListAreForAdminsOnly() throws Exception {
        // 13800000002 has no admin rights, so both cards only show the 暂无权限 toast;
        // getNextStartedActivity returns null because no intent was started.
        MainActivity main = home("13800000002");
        main.findViewById(R.id.recordManage).performClick();
        assertEquals("暂无权限", toast());
        main.findViewById(R.id.userManage).performClick();
        assertEquals("暂无权限", toast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Opens one level of the region drawer and chooses the named entry through ServerTest's
     * pickItem; the test calls it for province, city, area and then school, in that order.
     */
    private void pickLevel(LessonOnlineActivity online, MenuSchoolFilterPop drawer, int field, String name) throws Exception {
        drawer.findViewById(field).performClick();
        pickItem(online, name);
    }

    @Test
    public void onlineLessonsOfASchoolChosenByRegionOpenTheLessonToRate() throws Exception {
        MainActivity main = home("13800000001");
        LessonOnlineActivity online = open(main, R.id.home, R.id.online, LessonOnlineActivity.class);
        settle(() -> itemCount(list(online.getWindow().getDecorView())) > 0);
        // Before any region filter is applied, the account sees two online lessons.
        assertEquals(2, itemCount(list(online.getWindow().getDecorView())));

        online.findViewById(R.id.school).performClick();
        settle(() -> showing(online, MenuSchoolFilterPop.class));
        MenuSchoolFilterPop drawer = popup(online, MenuSchoolFilterPop.class);
        pickLevel(online, drawer, R.id.province, "示例省");
        pickLevel(online, drawer, R.id.city, "示例市");
        pickLevel(online, drawer, R.id.area, "示例区");
        pickLevel(online, drawer, R.id.school, "示例第二小学");
        settle(() -> text(drawer, R.id.total).length() > 0);
        // total is filled once the school is chosen, here with one lesson, before sure applies the
        // filter to the list.
        assertEquals("共1课节", text(drawer, R.id.total));
        drawer.findViewById(R.id.sure).performClick();
        settle(() -> itemCount(list(online.getWindow().getDecorView())) == 1);
        View row = row(list(online.getWindow().getDecorView()), 0);
        assertEquals("《画杨桃》", text(row, R.id.title));
        row.performClick();
        LessonDetailActivity detail = started(online, LessonDetailActivity.class);
        // The online list opens the detail with the int extra type set to 2.
        assertEquals(2, detail.getIntent().getIntExtra("type", 0));
        settle(() -> text(detail, R.id.teacher).length() > 0);
        assertEquals("赵老师", text(detail, R.id.teacher));
    }

    @Test
    public void openLessonsListByStatusAndOpenTheirCourses() throws Exception {
        MainActivity main = home("13800000001");
        LessonOpenActivity open = open(main, R.id.home, R.id.open, LessonOpenActivity.class);
        // frames lets the pager create the first LessonOpenFragment before its view is looked up.
        frames(open);
        settle(() -> itemCount(list(fragment(open, LessonOpenFragment.class).requireView())) > 0);
        assertEquals("秋季公开课周", text(row(list(fragment(open, LessonOpenFragment.class).requireView()), 0), R.id.title));
        ((TabLayout) open.findViewById(R.id.tabLayout)).getTabAt(1).select();
        frames(open);
        // Once tab 1 is shown, two LessonOpenFragment instances exist, so the one whose status
        // argument is 1 is chosen; Optional.get throws NoSuchElementException if none matches.
        View notStarted = ((androidx.fragment.app.FragmentActivity) open).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LessonOpenFragment && f.getArguments().getInt("status") == 1).findFirst().get().requireView();
        settle(() -> itemCount(list(notStarted)) > 0);
        assertEquals("青年教师赛课", text(row(list(notStarted), 0), R.id.title));

        // Row 0 of the fragment found by type is opened, and its activity name later appears in
        // the detail's open field.
        row(list(fragment(open, LessonOpenFragment.class).requireView()), 0).performClick();
        LessonOpenDetailActivity courses = started(open, LessonOpenDetailActivity.class);
        settle(() -> itemCount(list(courses.getWindow().getDecorView())) > 1);
        // Row 1 is clicked because the wait asked for more than one row; it opens the 《秋天》公开课
        // course under 秋季公开课周.
        row(list(courses.getWindow().getDecorView()), 1).performClick();
        LessonDetailActivity detail = started(courses, LessonDetailActivity.class);
        settle(() -> text(detail, R.id.open).length() > 0);
        assertEquals("秋季公开课周", text(detail, R.id.open));
        assertEquals("《秋天》公开课", text(detail, R.id.title));
    }
}
