/*
 * Tests the data dashboard against the data that DataServerTest serves: serve(...) edits the JSON
 * database before a screen loads, so a test plants a distinctive value and checks that it reaches
 * the matching view. Screens are reached by clicks, with started(...) taking the next activity and
 * settle(...) polling until an asynchronous load has shown. The row, rows, entry and charted
 * helpers read recycler rows and chart data, while tab, page and shownPage find the fragment a
 * ViewPager is showing. The teacher page tests build TeacherPageActivity directly, with the extras
 * teacherPage supplies and the static GlobalNoteBook.TEACHER_PAGE_TAB set first.
 */
package cn.selritor.note.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.Chart;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.dashboard.DashboardActivity;
import cn.selritor.note.activity.lesson.dashboard.DashboardActivityIndicatorActivity;
import cn.selritor.note.activity.lesson.dashboard.DashboardListenActivity;
import cn.selritor.note.activity.lesson.dashboard.DashboardListenTypeActivity;
import cn.selritor.note.activity.lesson.dashboard.DashboardListenGroupActivity;
import cn.selritor.note.activity.lesson.dashboard.DashboardOnlineActivity;
import cn.selritor.note.activity.lesson.dashboard.DashboardPlanActivity;
import cn.selritor.note.activity.lesson.dashboard.DashboardPlanWeaknessActivity;
import cn.selritor.note.activity.lesson.dashboard.DashboardPrepareActivity;
import cn.selritor.note.activity.lesson.dashboard.DashboardPrepareGroupActivity;
import cn.selritor.note.activity.lesson.dashboard.DashboardRecordFragment;
import cn.selritor.note.activity.lesson.dashboard.DashboardTeacherGroupActivity;
import cn.selritor.note.activity.lesson.dashboard.DashboardTeacherListActivity;
import cn.selritor.note.activity.lesson.dashboard.DashboardTeacherPrepareGroupActivity;
import cn.selritor.note.activity.lesson.dashboard.TeacherPageActivity;
import cn.selritor.note.activity.lesson.dashboard.TeacherWeaknessLessonActivity;
import cn.selritor.note.bean.LoginUserBean;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.global.GlobalNoteBook;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LayoutDataPanelFilter;
import cn.selritor.note.widget.WheelView;
import cn.selritor.note.widget.pop.MenuDashboardFilterAttachPop;
import cn.selritor.note.widget.pop.MenuTargetSetupPop;
import cn.selritor.note.widget.pop.PopItem;

/** The data dashboard, opened by the work tab's dashboard entry, and the screens it leads to. */
public class DashboardTest extends DataServerTest {

    /** The overview opened by the work tab's card, once its figures have arrived. */
    private DashboardActivity overview() throws Exception {
        DashboardActivity activity = open(home("13800000001"), R.id.home, R.id.dashboard, DashboardActivity.class);
        // A non-empty online total is the sign that the figures have arrived; the no-semester test
        // shows that this view stays empty when nothing loads.
        settle(() -> text(activity, R.id.onlineTotal).length() > 0);
        return activity;
    }

    /** The list's item at position, laid out as the screen shows it. */
    static View row(View parent, int list, int position) {
        // Casts the view found by id and hands it to the RecyclerView overload inherited from the
        // test base; a wrong id gives a ClassCastException or a null list.
        return row((RecyclerView) parent.findViewById(list), position);
    }

    /**
     * For screens with a single list: uses the id R.id.recyclerView, searched from the window's
     * decor view.
     */
    static View row(Activity activity, int position) {
        return row(activity.getWindow().getDecorView(), R.id.recyclerView, position);
    }

    /**
     * Counts rows through the same inherited RecyclerView overload.
     */
    static int rows(View parent, int list) {
        return rows((RecyclerView) parent.findViewById(list));
    }

    static int rows(Activity activity) {
        return rows(activity.getWindow().getDecorView(), R.id.recyclerView);
    }

    /** The value of the chart's entry at index of its first data set. */
    static float entry(Activity activity, int chart, int index) {
        // Throws if the chart has no data yet, so callers first wait on charted(...).
        return ((Chart<?>) activity.findViewById(chart)).getData().getDataSetByIndex(0).getEntryForIndex(index).getY();
    }

    static boolean charted(Activity activity, int chart) {
        // getData() stays null until the chart has been given data, which makes this a usable
        // settle condition.
        return ((Chart<?>) activity.findViewById(chart)).getData() != null;
    }

    private static JsonObject first(JsonObject db, String collection) {
        // The first record of the named collection; tests edit it inside serve(...) to plant a
        // value that they then look for.
        return db.getAsJsonArray(collection).get(0).getAsJsonObject();
    }

    @Test
    public void overviewShowsTheFiguresOfTheDataFile() throws Exception {
        // Plants "52" in the first count of the first overview record; tile 0 of the overview list
        // must show it with its label.
        serve(db -> first(db, "overviews").getAsJsonArray("overviewDataCountArray").get(0).getAsJsonObject().addProperty("value", "52"));
        DashboardActivity activity = overview();
        assertEquals("52", ((TextView) row(activity.getWindow().getDecorView(), R.id.overview, 0).findViewById(R.id.count)).getText().toString());
        assertEquals("教师人数", ((TextView) row(activity.getWindow().getDecorView(), R.id.overview, 0).findViewById(R.id.name)).getText().toString());
        assertEquals("90%", text(activity, R.id.listenTotal));
        assertEquals("87.6%", text(activity, R.id.prepareTeachingSameRate));
        // The count and its label share one TextView, split by a line break.
        assertEquals("2个\n进行中", text(activity, R.id.planIng));
        assertEquals("50%\n完成率", text(activity, R.id.planIngRate));
    }

    @Test
    public void teacherTileListsTheTeachersAndOpensTheirPage() throws Exception {
        // The count planted on the first teacher record shows up in the list's row as "听课节数：30".
        serve(db -> first(db, "dashboardTeachers").addProperty("count", 30));
        DashboardActivity activity = overview();
        // Position 7 of the overview's tile list is the teacher tile.
        row(activity.getWindow().getDecorView(), R.id.overview, 7).performClick();
        DashboardTeacherListActivity list = started(activity, DashboardTeacherListActivity.class);
        settle(() -> rows(list) == 2);
        assertEquals("听课节数", text(list, R.id.tv_title));
        assertEquals("张老师", ((TextView) row(list, 0).findViewById(R.id.name)).getText().toString());
        assertEquals("听课节数：30", ((TextView) row(list, 0).findViewById(R.id.count17)).getText().toString());
        // texts(...) joins a row's texts with "|", and it is passed as the assert message so that
        // a failure shows the row's contents.
        assertFalse(texts(row(list, 0)), texts(row(list, 0)).contains("上传在线课程数")); // only this list's figure
        row(list, 0).performClick();
        TeacherPageActivity page = started(list, TeacherPageActivity.class);
        assertEquals("张老师", text(page, R.id.tv_title));
        // The page switches to tab 3 asynchronously; page(page) then waits for that tab's fragment
        // to be added.
        settle(() -> ((ViewPager) page.findViewById(R.id.viewPager)).getCurrentItem() == 3);
        page(page); // opens on the listening tab, the tile's
        assertTrue(shownPage(page) instanceof DashboardRecordFragment);
    }

    @Test
    public void teacherGroupTileListsGroupsAndTheirMembers() throws Exception {
        // The planted userCount of 25 shows up in the first group's row as "人数：25".
        serve(db -> first(db, "researchGroupStats").addProperty("userCount", 25));
        DashboardActivity activity = overview();
        // Position 1 of the overview's tile list is the teacher group tile.
        row(activity.getWindow().getDecorView(), R.id.overview, 1).performClick();
        DashboardTeacherGroupActivity groups = started(activity, DashboardTeacherGroupActivity.class);
        settle(() -> rows(groups) == 2);
        assertTrue(texts(row(groups, 0)), texts(row(groups, 0)).contains("语文教研组|"));
        assertTrue(texts(row(groups, 0)), texts(row(groups, 0)).contains("人数：25|"));
        row(groups, 0).performClick();
        DashboardTeacherListActivity members = started(groups, DashboardTeacherListActivity.class);
        settle(() -> rows(members) == 2);
        assertEquals("语文教研组", text(members, R.id.tv_title));
        assertEquals("李老师", ((TextView) row(members, 1).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void groupFilterNarrowsTheGroupsUntilItsChipIsTapped() throws Exception {
        serve(db -> {
            // Gives the two group records distinct ids "1" and "2" so that the filter can single
            // out one group.
            for (int i = 0; i < 2; i++) db.getAsJsonArray("researchGroupStats").get(i).getAsJsonObject().addProperty("researchGroupId", String.valueOf(i + 1));
        });
        DashboardActivity activity = overview();
        row(activity.getWindow().getDecorView(), R.id.overview, 1).performClick();
        DashboardTeacherGroupActivity groups = started(activity, DashboardTeacherGroupActivity.class);
        settle(() -> rows(groups) == 2);
        groups.findViewById(R.id.filterView).findViewById(R.id.filter).performClick();
        MenuDashboardFilterAttachPop filter = popup(groups, MenuDashboardFilterAttachPop.class);
        // the filter's lists (grades, subjects, groups), shown once a picker opens
        settle(() -> answered());
        filter.findViewById(R.id.group).performClick();
        // The picker's second entry is the group that the narrowed list is expected to show.
        PopItem pick = popup(groups, PopItem.class);
        ((WheelView) pick.findViewById(R.id.picker)).setSelection(1);
        pick.findViewById(R.id.tv_popup_sure).performClick();
        filter.findViewById(R.id.done).performClick();
        // the narrowed list, its refresh ended (a chip tap while it closes would reload nothing)
        settle(() -> rows(groups) == 1 && resting(groups.findViewById(R.id.recyclerView)));
        assertEquals("数学教研组", text(groups, R.id.teacherGroup));
        assertTrue(texts(row(groups, 0)).contains("数学教研组|"));
        // Tapping the chip clears the filter: both groups return and the filter's edit view is
        // hidden.
        groups.findViewById(R.id.teacherGroup).performClick();
        settle(() -> rows(groups) == 2);
        assertEquals(View.GONE, groups.findViewById(R.id.filterEdit).getVisibility());
    }

    @Test
    public void anotherSemesterPickedInTheFilterReloadsTheOverview() throws Exception {
        // figures of a semester other than the current one (type 2)
        serve(db -> db.getAsJsonArray("overviews").get(1).getAsJsonObject().getAsJsonArray("overviewDataCountArray")
                .get(0).getAsJsonObject().addProperty("value", "41"));
        // Only the second overview record carries "41", so the figure changes only if the reload
        // asks for the other semester.
        DashboardActivity activity = overview();
        View filter = activity.findViewById(R.id.filterView).findViewById(R.id.filter);
        filter.performClick();
        // the popup is shown, the semester strip over it, and the filter button hidden
        settle(() -> filter.getVisibility() == View.GONE);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The view added last to the decor is the semester strip laid over the filter popup;
        // tapping it opens the semester picker.
        decor.getChildAt(decor.getChildCount() - 1).performClick(); // the semester strip over the filter popup
        PopItem pick = popup(activity, PopItem.class);
        ((WheelView) pick.findViewById(R.id.picker)).setSelection(1);
        pick.findViewById(R.id.tv_popup_sure).performClick();
        settle(() -> "41".equals(((TextView) row(decor, R.id.overview, 0).findViewById(R.id.count)).getText().toString()));
        assertEquals("41", ((TextView) row(decor, R.id.overview, 0).findViewById(R.id.count)).getText().toString());
        // The date label now shows the name of the picked semester.
        assertEquals("2023-2024学年第二学期", text(activity, R.id.date));
    }

    @Test
    public void noSemesterSaysSoAndLoadsNoFigures() throws Exception {
        // Replaces the semesters collection with an empty array.
        serve(db -> db.add("semesters", new JsonArray()));
        saveLogin("13800000001", "123456");
        // Built directly rather than through home(...), with the credentials saved by saveLogin
        // just before.
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        settle(() -> toast().equals("暂无学期信息"));
        assertEquals("暂无学期信息", toast());
        // Waits until answered() holds, then checks that no figures were filled: the online total
        // stays empty and tile 0 shows "0".
        settle(() -> answered());
        assertEquals("", text(activity, R.id.onlineTotal));
        assertEquals("0", ((TextView) row(activity.getWindow().getDecorView(), R.id.overview, 0).findViewById(R.id.count)).getText().toString());
    }

    @Test
    public void onlineRateReportedByTheOnlineScreenReplacesTheOverviews() throws Exception {
        // The overview shows 45% before the online screen opens; the online screen is served 47,
        // and that value must then replace the overview's rate.
        serve(db -> first(db, "onlineOverviews").addProperty("avgExcellentRate", "47"));
        DashboardActivity activity = overview();
        assertEquals("45%", text(activity, R.id.onlineAvgRate));
        activity.findViewById(R.id.onlineAvgRateLL).performClick();
        DashboardOnlineActivity online = started(activity, DashboardOnlineActivity.class);
        settle(() -> text(online, R.id.avgRateNumber).length() > 0);
        assertEquals("47%", text(online, R.id.avgRateNumber));
        // The overview's label changes without the overview reloading, so the value comes from the
        // online screen.
        assertEquals("47%", text(activity, R.id.onlineAvgRate));
    }

    @Test
    public void prepareGroupTileListsPrepareGroupsAndTheirTeachers() throws Exception {
        serve(db -> first(db, "prepareGroupStats").addProperty("count", 9));
        DashboardActivity activity = overview();
        row(activity.getWindow().getDecorView(), R.id.overview, 2).performClick();
        DashboardTeacherPrepareGroupActivity groups = started(activity, DashboardTeacherPrepareGroupActivity.class);
        settle(() -> rows(groups) == 2);
        // The row joins the prepare group, its teacher group and the planted member count.
        assertTrue(texts(row(groups, 0)), texts(row(groups, 0)).contains("一年级语文备课组|语文教研组|人数：9|"));
        row(groups, 0).performClick();
        DashboardTeacherListActivity teachers = started(groups, DashboardTeacherListActivity.class);
        settle(() -> rows(teachers) == 2);
        assertEquals("一年级语文备课组", text(teachers, R.id.tv_title));
    }

    @Test
    public void personalPrepareShowsItsFiguresAndCharts() throws Exception {
        // Plants "181" in the nested preparationPreparingPreview object of the first prepare
        // overview.
        serve(db -> first(db, "prepareOverviews").getAsJsonObject("preparationPreparingPreview").addProperty("preparationCount", "181"));
        DashboardActivity activity = overview();
        activity.findViewById(R.id.personal).performClick();
        DashboardPrepareActivity prepare = started(activity, DashboardPrepareActivity.class);
        settle(() -> text(prepare, R.id.totalNumber).length() > 0);
        assertEquals("181", text(prepare, R.id.totalNumber));
        assertEquals("87.5%", text(prepare, R.id.prepareTeachingSameRateValue));
        assertEquals(100f, entry(prepare, R.id.trendsChart, 1), 0);
        // getEntryCount counts the entries of every data set, so there are two entries in all.
        assertEquals(2, ((Chart<?>) prepare.findViewById(R.id.teacherGroupPrepareChart)).getData().getEntryCount());
        assertTrue(texts(row(prepare.getWindow().getDecorView(), R.id.honorList, 0)).contains("张老师|30|"));
        assertTrue(texts(row(prepare.getWindow().getDecorView(), R.id.prepareTeachingSameTeacherGroupRateList, 1)).contains("数学教研组|85.0%|"));
    }

    @Test
    public void groupPrepareShowsIndicatorsAndOpensTheGroupsOfOne() throws Exception {
        DashboardActivity activity = overview();
        activity.findViewById(R.id.group).performClick();
        DashboardPrepareGroupActivity prepare = started(activity, DashboardPrepareGroupActivity.class);
        settle(() -> text(prepare, R.id.totalNumber).length() > 0);
        assertEquals("60", text(prepare, R.id.totalNumber));
        assertEquals("75.0%", text(prepare, R.id.prepareTeachingSameRateValue));
        assertEquals(40f, entry(prepare, R.id.trendsChart, 1), 0);
        assertTrue(texts(row(prepare.getWindow().getDecorView(), R.id.hourDiffList, 0)).contains("语文教研组|30/40|"));
        // The two indicator types; picking the second and then "more" opens the group list titled
        // with that indicator.
        assertEquals(2, rows(prepare.getWindow().getDecorView(), R.id.indicatorTypeList));
        row(prepare.getWindow().getDecorView(), R.id.indicatorTypeList, 1).performClick();
        prepare.findViewById(R.id.indicatorMore).performClick();
        DashboardTeacherGroupActivity groups = started(prepare, DashboardTeacherGroupActivity.class);
        assertEquals("个案提交率", text(groups, R.id.tv_title));
        settle(() -> rows(groups) == 2);
        row(groups, 0).performClick();
        DashboardActivityIndicatorActivity indicator = started(groups, DashboardActivityIndicatorActivity.class);
        settle(() -> rows(indicator) == 2);
        assertTrue(texts(row(indicator, 0)), texts(row(indicator, 0)).contains("一年级语文备课组"));
    }

    @Test
    public void onlineOpensOnTheTappedFigureAndShowsTheGroupsChart() throws Exception {
        serve(db -> {
            // Plants 19 on the first teacher group's online course count; the check below reads it
            // at entry index 1 of the chart.
            first(db, "onlineOverviews").getAsJsonArray("onlineCourseCountByGroupResearch").get(0).getAsJsonObject().addProperty("value", 19);
        });
        DashboardActivity activity = overview();
        activity.findViewById(R.id.onlineAvgLL).performClick();
        DashboardOnlineActivity online = started(activity, DashboardOnlineActivity.class);
        settle(() -> charted(online, R.id.chart));
        // Tapping the average figure opens the screen with the average shown and the total hidden.
        assertTrue(online.findViewById(R.id.avgLessonNumber).isShown());
        assertFalse(online.findViewById(R.id.totalLessonNumber).isShown());
        assertEquals("0.6节", text(online, R.id.avgLessonNumber));
        assertEquals(19f, entry(online, R.id.chart, 1), 0);
    }

    /** The listening section of the overview. */
    private DashboardListenActivity listen() throws Exception {
        DashboardActivity activity = overview();
        activity.findViewById(R.id.listen).performClick();
        DashboardListenActivity listen = started(activity, DashboardListenActivity.class);
        // Waits until the trends chart has data, which tests below read with entry(...).
        settle(() -> charted(listen, R.id.trendsChart));
        return listen;
    }

    @Test
    public void listenShowsTrendsTypesAndGroupsCharts() throws Exception {
        serve(db -> first(db, "listenOverviews").getAsJsonObject("listenType").addProperty("offlineCount", 23));
        DashboardListenActivity listen = listen();
        assertEquals("现场课：23", text(listen, R.id.b3));
        assertEquals("任务目标：10节", text(listen, R.id.teacherAvgListenTarget));
        assertEquals("80.0%", text(listen, R.id.teacherTotalListenRateValue));
        assertEquals(20f, entry(listen, R.id.trendsChart, 1), 0);
        // Entry 1 of the type chart is the on-site share as a percentage of all three types: 23 ×
        // 100 / (10 + 23 + 8) = 2300 / 41 ≈ 56.098, within the 0.001 tolerance.
        assertEquals(23f * 100 / (10 + 23 + 8), entry(listen, R.id.sectionTypeChart, 1), 0.001); // share of all types
        assertEquals(2, ((Chart<?>) listen.findViewById(R.id.teacherGroupAvgListenChart)).getData().getEntryCount());
    }

    @Test
    public void listenTargetSetInItsPopupIsSavedAndShown() throws Exception {
        DashboardListenActivity listen = listen();
        listen.findViewById(R.id.teacherAvgListenEdit).performClick();
        MenuTargetSetupPop target = popup(listen, MenuTargetSetupPop.class);
        assertFalse(((CheckableTextView) listen.findViewById(R.id.teacherAvgListenStatus)).isChecked()); // 6.5 of 10
        // Four taps on minus take the target from 10 to 6, which the average of 6.5 meets, so the
        // status view becomes checked once the save is shown.
        for (int i = 0; i < 4; i++) target.findViewById(R.id.ic_minus).performClick();
        target.findViewById(R.id.sure).performClick();
        settle(() -> text(listen, R.id.teacherAvgListenTarget).contains("6"));
        assertEquals("任务目标：6节", text(listen, R.id.teacherAvgListenTarget));
        assertTrue(((CheckableTextView) listen.findViewById(R.id.teacherAvgListenStatus)).isChecked());
        // A fresh overview and listen screen still show 6, so the target was stored by the server
        // and not only held by the screen.
        assertEquals("任务目标：6节", text(listen(), R.id.teacherAvgListenTarget));
    }

    /** The rate target popup of the online screen, opened from the overview. */
    private MenuTargetSetupPop onlineTarget(DashboardActivity activity) throws Exception {
        // Opens a new online screen each time, so a second call reads the target again from the
        // server.
        activity.findViewById(R.id.onlineAvgRateLL).performClick();
        DashboardOnlineActivity online = started(activity, DashboardOnlineActivity.class);
        settle(() -> text(online, R.id.avgRateNumber).length() > 0);
        online.findViewById(R.id.avgRateEdit).performClick();
        return popup(online, MenuTargetSetupPop.class);
    }

    @Test
    public void onlineRateTargetSetInItsPopupIsKept() throws Exception {
        DashboardActivity activity = overview();
        MenuTargetSetupPop target = onlineTarget(activity);
        // The popup starts at the served target of 80; one tap on plus makes 81, which is waited
        // for in the server's first onlineOverviews record.
        assertEquals("80", text(target, R.id.et_input));
        target.findViewById(R.id.ic_plus).performClick();
        target.findViewById(R.id.sure).performClick();
        settle(() -> server.records("onlineOverviews").get(0).getAsJsonObject().get("targetScore").getAsInt() == 81);
        assertEquals("81", text(onlineTarget(activity), R.id.et_input));
    }

    @Test
    public void groupScoresStayHiddenWhenTheSchoolHidesEvaluations() throws Exception {
        DashboardListenActivity listen = listen();
        // Saves school "1" with evaluateIsShow set to 1 after the listen screen has loaded; only
        // the group list opened afterwards has to follow it.
        UserManager.saveSchool("1", Collections.singletonList(new Gson().fromJson("{\"schoolId\": \"1\", \"evaluateIsShow\": 1}", LoginUserBean.Bean.class)), null);
        listen.findViewById(R.id.teacherGroupAvgScoreMore).performClick();
        DashboardTeacherGroupActivity groups = started(listen, DashboardTeacherGroupActivity.class);
        settle(() -> rows(groups) == 2);
        assertEquals(View.GONE, row(groups, 0).findViewById(R.id.count18).getVisibility());
        assertTrue(texts(row(groups, 0)).contains("语文教研组|"));
    }

    @Test
    public void listenTypesListTheTeachersRecordsOfEachType() throws Exception {
        serve(db -> first(db, "dashboardTeachers").addProperty("count", 4));
        DashboardListenActivity listen = listen();
        listen.findViewById(R.id.sectionTypeMore).performClick();
        // Tab 1 of the type screen lists the teachers; its rows show the planted count of 4 as
        // on-site listening records.
        View teachers = tab(started(listen, DashboardListenTypeActivity.class), 1);
        settle(() -> rows(teachers, R.id.recyclerView) == 2);
        assertTrue(texts(row(teachers, R.id.recyclerView, 0)).contains("现场课听课记录：4|"));
    }

    @Test
    public void listenGroupsListTheGroupsRecords() throws Exception {
        serve(db -> first(db, "researchGroupStats").addProperty("listenCountByResearchGroup", 9));
        DashboardListenActivity listen = listen();
        listen.findViewById(R.id.teacherGroupListenMore).performClick();
        // The group screen's current pager page; the planted 9 shows as the group's listening
        // records.
        View groups = page(started(listen, DashboardListenGroupActivity.class));
        settle(() -> rows(groups, R.id.recyclerView) == 2);
        assertTrue(texts(row(groups, R.id.recyclerView, 0)), texts(row(groups, R.id.recyclerView, 0)).contains("教研组听课记录：9|"));
    }

    @Test
    public void planListsPlansAndWeaknessesDownToTheTeacher() throws Exception {
        DashboardActivity activity = overview();
        activity.findViewById(R.id.plan).performClick();
        DashboardPlanActivity plan = started(activity, DashboardPlanActivity.class);
        View plans = page(plan);
        settle(() -> rows(plans, R.id.recyclerView) == 1);
        assertTrue(texts(row(plans, R.id.recyclerView, 0)).contains("九月听课计划|"));
        // Waits for the list's refresh to end before tapping done, so the tap starts a new load.
        settle(() -> resting(plans.findViewById(R.id.recyclerView)));
        // done empties the list at once, so 0 rows can be checked before the reload brings the
        // other plan in first and the count reads "3个".
        plans.findViewById(R.id.done).performClick();
        assertEquals(0, rows(plans, R.id.recyclerView));
        settle(() -> rows(plans, R.id.recyclerView) > 0 && texts(row(plans, R.id.recyclerView, 0)).contains("八月听课计划|"));
        assertEquals("3个", ((TextView) plans.findViewById(R.id.planNumber)).getText().toString());
        View weakness = tab(plan, 1);
        settle(() -> rows(weakness, R.id.recyclerView) == 2);
        // The row joins the group, its weakness count and its percentage.
        assertTrue(texts(row(weakness, R.id.recyclerView, 0)), texts(row(weakness, R.id.recyclerView, 0)).contains("语文教研组|3个|25%|"));
        row(weakness, R.id.recyclerView, 0).performClick();
        DashboardPlanWeaknessActivity group = started(plan, DashboardPlanWeaknessActivity.class);
        settle(() -> rows(group) == 1);
        assertTrue(texts(row(group, 0)), texts(row(group, 0)).contains("|人数占比：50%|教学目标|张老师|"));
        // The row holds its own nested list; that list's first item is the teacher, and tapping it
        // opens the teacher page.
        row(row(group, 0), R.id.recyclerView, 0).performClick();
        assertEquals("张老师", text(started(group, TeacherPageActivity.class), R.id.tv_title));
    }

    /** The teacher page as the teacher list opens it: the teacher's id and name, and the list's filter. */
    private TeacherPageActivity teacherPage() throws Exception {
        saveLogin("13800000001", "123456");
        // A static field, so it carries over between tests unless it is set here.
        GlobalNoteBook.TEACHER_PAGE_TAB = 0; // as the overview's teacher tile leaves it
        // The extras carry the teacher's id "1", the title and a FilterConfig made of a number,
        // the semester name and its start and end dates.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherPageActivity.class).putExtra("id", "1").putExtra("title", "张老师")
                .putExtra("config", new LayoutDataPanelFilter.FilterConfig(1, "2024-2025学年第一学期", "2024-09-01", "2025-01-20"));
        return Robolectric.buildActivity(TeacherPageActivity.class, intent).setup().get();
    }

    @Test
    public void teacherPageShowsTheTeachersFiguresTabByTab() throws Exception {
        // The teacherDetails_1 collection matches the id "1" passed as an extra; the planted 13
        // ends the personal prepare label.
        serve(db -> first(db, "teacherDetails_1").addProperty("classHourCount", "13"));
        TeacherPageActivity page = teacherPage();
        settle(() -> text(page, R.id.personalPrepareNumber).endsWith("13"));
        assertEquals("备课节数：13", text(page, R.id.personalPrepareNumber));
        assertTrue(texts(row(page(page), R.id.recyclerView, 0)).contains("秋天的雨"));
        // Tab 1 swaps views in the same activity: the group view is shown and the personal figures
        // are hidden.
        tab(page, 1);
        settle(() -> text(page, R.id.groupPrepareNumber).length() > 0);
        assertEquals("备课节数：4", text(page, R.id.groupPrepareNumber));
        assertEquals("个案提交率：50%", text(page, R.id.groupSingleCaseRate));
        assertEquals(View.VISIBLE, page.findViewById(R.id.groupView).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.personalPrepareNumber).getVisibility());
        tab(page, 2);
        settle(() -> text(page, R.id.onlineLessonNumber).length() > 0);
        assertEquals("上传在线课程：1", text(page, R.id.onlineLessonNumber));
        View records = tab(page, 3);
        // The records fragment's list can be absent until its view is inflated, so the null check
        // comes before counting rows.
        settle(() -> records.findViewById(R.id.recyclerView) != null && rows(records, R.id.recyclerView) == 1);
        assertTrue(texts(row(records, R.id.recyclerView, 0)).contains("秋天的雨"));
        assertEquals(View.GONE, page.findViewById(R.id.categoryMenu).getVisibility());
    }

    @Test
    public void ownOnlineLessonOnTheTeacherPageCannotBeEvaluated() throws Exception {
        TeacherPageActivity page = teacherPage();
        // Saved after the page is set up; it matters only to the click, which compares the
        // logged-in id with the page's teacher.
        UserManager.saveUserId("1"); // the logged-in teacher is the page's teacher
        View online = tab(page, 2);
        settle(() -> rows(online, R.id.recyclerView) == 1);
        row(online, R.id.recyclerView, 0).performClick();
        assertEquals("无法评价自己的课程", toast());
        // The toast is the only outcome; no evaluation screen is started.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void teacherWeaknessOpensTheLessonsThatShowedIt() throws Exception {
        TeacherPageActivity page = teacherPage();
        // Tab 4 lists the teacher's weaknesses; tapping one opens the lessons titled with it.
        View weakness = tab(page, 4);
        settle(() -> rows(weakness, R.id.recyclerView) == 1);
        assertTrue(texts(row(weakness, R.id.recyclerView, 0)).contains("教学目标"));
        row(weakness, R.id.recyclerView, 0).performClick();
        TeacherWeaknessLessonActivity lessons = started(page, TeacherWeaknessLessonActivity.class);
        assertEquals("教学目标", text(lessons, R.id.title));
        settle(() -> rows(lessons) == 1);
        assertTrue(texts(row(lessons, 0)), texts(row(lessons, 0)).contains("秋天的雨"));
    }

    /** Taps the tab at position; returns the view of the page it shows. */
    private View tab(FragmentActivity activity, int position) throws Exception {
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(position).select();
        // Selecting the tab only starts the pager's move; page(...) waits for it to finish.
        return page(activity);
    }

    /** The view of the pager's current page once it has settled on it (the pager lays in the page's own fragment then). */
    private View page(FragmentActivity activity) throws Exception {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Polls until the fragment of the pager's current item exists.
        settle(() -> {
            pager.computeScroll(); // the scroll's steps, which drawing runs on a device
            return shownPage(activity) != null;
        });
        return shownPage(activity).getView();
    }

    private static Fragment shownPage(FragmentActivity activity) {
        int item = ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem();
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
        // pages, so the result is null until that page's fragment has been added.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + item);
    }
}
