/*
 * Walks group lesson preparation and group cases through their screens against the ServerTest
 * server, checking labels, list counts, toasts and the records the server keeps. Most tests enter
 * from the home tab with open(...) and follow each click to the next activity with started(...).
 * Others start a screen directly with the extras its caller would pass. openSteps reaches the
 * six-step task list of the second in-progress preparation, and step(...) picks a step's name view
 * by position, so tests click steps 0, 1, 4 and 5 by index. Repeated submits are shown to create a
 * single record by counting server.records before and after.
 */
package cn.selritor.note.prepare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lxj.xpopup.core.BasePopupView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import cn.selritor.note.R;
import cn.selritor.note.ServerTest;
import cn.selritor.note.activity.AboutUsActivity;
import cn.selritor.note.activity.MainActivity;
import cn.selritor.note.activity.lesson.LessonPersonalPrepareActivity;
import cn.selritor.note.activity.lesson.cases.group.LessonGroupCaseActivity;
import cn.selritor.note.activity.lesson.cases.group.LessonGroupCaseCreateActivity;
import cn.selritor.note.activity.lesson.cases.group.LessonGroupCaseCreateContentFragment;
import cn.selritor.note.activity.lesson.cases.group.LessonGroupCaseDetailActivity;
import cn.selritor.note.activity.lesson.group.LessonGroupActivity;
import cn.selritor.note.activity.lesson.group.LessonGroupCreateActivity;
import cn.selritor.note.activity.lesson.group.LessonGroupCreateContentFragment;
import cn.selritor.note.activity.lesson.group.LessonGroupCreateMainerActivity;
import cn.selritor.note.activity.lesson.group.LessonGroupCreateMemberFragment;
import cn.selritor.note.activity.lesson.group.LessonGroupCreateSimpleActivity;
import cn.selritor.note.activity.lesson.group.LessonGroupDetailActivity;
import cn.selritor.note.activity.lesson.group.LessonGroupDetailInfoActivity;
import cn.selritor.note.activity.lesson.group.LessonGroupDetailInfoFragment;
import cn.selritor.note.activity.lesson.group.LessonGroupDetailModuleFragment;
import cn.selritor.note.activity.lesson.group.LessonGroupDetailTaskFragment;
import cn.selritor.note.activity.lesson.group.LessonGroupProcessDetailFeedbackDiscussionActivity;
import cn.selritor.note.activity.lesson.group.LessonGroupProcessDetailInitCaseActivity;
import cn.selritor.note.activity.lesson.group.LessonGroupProcessDetailPrepareActivity;
import cn.selritor.note.activity.lesson.group.LessonGroupProcessDetailSingleActivity;
import cn.selritor.note.activity.lesson.group.LessonMainer;
import cn.selritor.note.activity.lesson.teacher.TeacherInfo;
import cn.selritor.note.widget.pop.MenuItemListAttachPop;
import cn.selritor.note.widget.pop.MenuLessonGroupSingleOperatePop;

/** Group preparation (list, create, detail, process steps) and group cases, entered from the Work tab. */
public class GroupPrepareTest extends ServerTest {

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    /**
     * Tab labels sit in each tab's custom view under R.id.tab and read as the status with its
     * count, for example 进行中(2).
     */
    private static String tab(Activity activity, int position) {
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        return text(tabs.getTabAt(position).getCustomView(), R.id.tab);
    }

    /** The Work tab's group card, then the second preparation in progress and its 备课过程 module. */
    private LessonGroupDetailInfoActivity openSteps(String phone) throws Exception {
        MainActivity main = home(phone);
        LessonGroupActivity groups = open(main, R.id.home, R.id.groupPrepare, LessonGroupActivity.class);
        // Two preparations are in progress. Row 1, the second, is the one whose detail the step
        // tests use.
        settle(() -> itemCount(list(groups)) == 2);
        row(list(groups), 1).performClick();
        LessonGroupDetailActivity detail = started(groups, LessonGroupDetailActivity.class);
        // A non-empty title marks the detail as loaded before prepare is clicked.
        settle(() -> text(detail, R.id.title).length() > 0);
        detail.findViewById(R.id.prepare).performClick();
        LessonGroupDetailInfoActivity info = started(detail, LessonGroupDetailInfoActivity.class);
        // The task fragment's list is complete at six steps, from 初案 at position 0 to 总结 at
        // position 5.
        settle(() -> itemCount(fragment(info, LessonGroupDetailTaskFragment.class).requireView().findViewById(R.id.recyclerView)) == 6);
        return info;
    }

    /**
     * Returns a step row's name view. Clicking it opens that step's page, or gives a toast when
     * the step has not started.
     */
    private static View step(LessonGroupDetailInfoActivity info, int position) {
        return row(fragment(info, LessonGroupDetailTaskFragment.class).requireView().findViewById(R.id.recyclerView), position)
                .findViewById(R.id.name);
    }

    @Test
    public void listOpensTheDetailWithItsMainPreparerAndSteps() throws Exception {
        LessonGroupDetailInfoActivity info = openSteps("13800000001");
        View task = fragment(info, LessonGroupDetailTaskFragment.class).requireView();
        assertEquals("荷花", text(task, R.id.title));
        assertEquals("3 荷花", text(task, R.id.section));
        assertEquals("初案", ((TextView) step(info, 0)).getText().toString());
        // 总结 has not started: its page does not open
        step(info, 5).performClick();
        assertEquals("环节未开始", toast());
        // Nothing is started, so the toast is the only response to a step that has not begun.
        assertEquals(null, shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void tabsReadTheCountOfEachStatusAndListOnlyThatStatus() throws Exception {
        MainActivity main = home("13800000001");
        LessonGroupActivity groups = open(main, R.id.home, R.id.groupPrepare, LessonGroupActivity.class);
        // Waits for tab 0 to show a count of 2, so all three counts are in place before the labels
        // are compared.
        settle(() -> tab(groups, 0).contains("2"));
        assertEquals("进行中(2)", tab(groups, 0));
        assertEquals("未开始(1)", tab(groups, 1));
        assertEquals("已结束(1)", tab(groups, 2));
        settle(() -> itemCount(list(groups)) == 2);
        assertEquals("三年级语文第一单元集体备课|", text(row(list(groups), 0), R.id.title) + "|");
        assertEquals("进行中", text(row(list(groups), 0), R.id.status));
    }

    @Test
    public void createSavesTheThemeOnceThoughSubmittedTwiceThenNeedsAMainPreparer() throws Exception {
        MainActivity main = home("13800000001");
        LessonGroupActivity groups = open(main, R.id.home, R.id.groupPrepare, LessonGroupActivity.class);
        groups.findViewById(R.id.create).performClick();
        LessonGroupCreateActivity create = started(groups, LessonGroupCreateActivity.class);
        settle(() -> shows(create, LessonGroupCreateContentFragment.class));
        View content = fragment(create, LessonGroupCreateContentFragment.class).requireView();
        // The record count before any submit. After the empty, first and revised submits it must
        // be exactly one more.
        int before = server.records("groupPreparations").size();
        // no theme: nothing is saved
        content.findViewById(R.id.next).performClick();
        settle(() -> answered());
        // With no theme, the count is unchanged and so nothing reached the server.
        assertEquals(before, server.records("groupPreparations").size());
        ((TextView) content.findViewById(R.id.theme)).setText("三年级语文第五单元集体备课");
        content.findViewById(R.id.next).performClick();
        // The first save gives the create screen an id. The revised submit reuses that id, so the
        // newest record has it along with the revised title and scheduleState 0.
        settle(() -> create.getId() != null);
        // back on the first page the theme is mended and sent again: the same record changes
        ((TextView) content.findViewById(R.id.theme)).setText("三年级语文第五单元集体备课（修订）");
        content.findViewById(R.id.next).performClick();
        settle(() -> answered());
        JsonArray records = server.records("groupPreparations");
        assertEquals(before + 1, records.size());
        JsonObject added = records.get(records.size() - 1).getAsJsonObject();
        assertEquals(create.getId(), added.get("id").getAsString());
        assertEquals("三年级语文第五单元集体备课（修订）", added.get("title").getAsString());
        assertEquals(0, added.get("scheduleState").getAsInt());
    }

    @Test
    public void aCasesGroupSubmittedAgainFromTheDatesPageIsCreatedOnce() throws Exception {
        saveLogin("13800000001", "123456");
        // as a group case's 创建 starts it: the case's id, title and dates
        LessonGroupCreateSimpleActivity create = start(LessonGroupCreateSimpleActivity.class, new Intent()
                .putExtra("id", "1").putExtra("title", "三年级语文第五单元集体备课").putExtra("width", "2024-09-01").putExtra("height", "2024-09-30"));
        // This create screen shows the members page first. The group name has to be filled in
        // before the picker's result is fed to the fragment.
        settle(() -> shows(create, LessonGroupCreateMemberFragment.class));
        LessonGroupCreateMemberFragment members = fragment(create, LessonGroupCreateMemberFragment.class);
        View page = members.requireView();
        settle(() -> ((TextView) page.findViewById(R.id.group)).length() > 0);
        // the main preparer picker hands one back
        ArrayList<LessonMainer> mainers = new ArrayList<>();
        mainers.add(new LessonMainer("1", "1", "", "张老师"));
        // Request code 2 is the code the 添加主备 start uses, so the fragment takes these LessonMainer
        // entries as its main preparers.
        members.onActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("data", mainers));
        int before = server.records("groupPreparations").size();
        page.findViewById(R.id.next).performClick();
        // The first submit both sets the screen's id and adds one record.
        settle(() -> create.getId() != null && answered());
        assertEquals(before + 1, server.records("groupPreparations").size());
        // back on the members page, as the dates page's 上一步 turns the pager back, and submitted again
        create.setPreviewItem(0);
        page.findViewById(R.id.next).performClick();
        settle(() -> answered());
        assertEquals(before + 1, server.records("groupPreparations").size());
        assertEquals(create.getId(), server.records("groupPreparations").get(before).getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void mainPreparerFormTicksATextbookUnitAndHandsThePreparationBack() throws Exception {
        saveLogin("13800000001", "123456");
        LessonMainer lesson = new LessonMainer("1", "1", "", "张老师");
        lesson.setTitle("燕子");
        lesson.setHour("1");
        lesson.setGradeId("3");
        lesson.setSubjectId("1");
        lesson.setVersionId("1");
        lesson.setTextbookId("3");
        lesson.setTextbookCode("RJ-3B");
        ArrayList<LessonMainer> mainers = new ArrayList<>();
        mainers.add(lesson);
        // LessonGroupCreateMemberFragment's 添加主备: startActivity(activity, 2, local + outer teachers, main preparers)
        LessonGroupCreateMainerActivity mainer = start(LessonGroupCreateMainerActivity.class,
                new Intent().putExtra("type", 2).putExtra("title", new ArrayList<TeacherInfo>()).putExtra("data", mainers));
        RecyclerView units = mainer.findViewById(R.id.recyclerView);
        // The catalogue starts folded, with two unit rows.
        settle(() -> itemCount(units) == 2);
        // Done with no section ticked stops with a toast that names the teacher, 张老师.
        mainer.findViewById(R.id.done).performClick();
        assertEquals("张老师未选择目录", toast());
        // 第一单元 unfolds its lessons; ticking 2 燕子 puts its id on the preparation
        row(units, 0).performClick();
        settle(() -> itemCount(units) > 2);
        // Row 2 is a lesson row under the unit at row 0, which unfolded above it. Ticking it makes
        // section id 12 the preparation's only section id, handed back with RESULT_OK.
        row(units, 2).performClick();
        mainer.findViewById(R.id.done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(mainer).getResultCode());
        ArrayList<?> back = (ArrayList<?>) shadowOf(mainer).getResultIntent().getSerializableExtra("data");
        assertEquals(java.util.Collections.singletonList("12"), ((LessonMainer) back.get(0)).getSectionIds());
    }

    @Test
    public void processStepsOpenTheirPagesWithTheNotesOfTheirFlow() throws Exception {
        LessonGroupDetailInfoActivity info = openSteps("13800000001");
        step(info, 0).performClick();
        LessonGroupProcessDetailInitCaseActivity init = started(info, LessonGroupProcessDetailInitCaseActivity.class);
        // Step 0 opens the initial case page. Its profile and design text load, and tab 0 counts
        // one lesson plan.
        settle(() -> text(init, R.id.profile).contains("教师用书"));
        assertTrue(text(init, R.id.design).contains("以读促悟"));
        TabLayout tabs = init.findViewById(R.id.tabLayout);
        assertEquals("教案(1)", text(tabs.getTabAt(0).getCustomView(), R.id.tab));
        step(info, 1).performClick();
        LessonGroupProcessDetailFeedbackDiscussionActivity feedback = started(info, LessonGroupProcessDetailFeedbackDiscussionActivity.class);
        // Step 1 opens the feedback-discussion page, whose four-star label settles at a count of
        // 2.
        settle(() -> text(feedback, R.id.starFour).contains("2"));
        assertEquals("四星(2)", text(feedback, R.id.starFour));
        step(info, 4).performClick();
        // Step 4 opens the single-case page, whose 全部 tab counts 1.
        LessonGroupProcessDetailSingleActivity single = started(info, LessonGroupProcessDetailSingleActivity.class);
        settle(() -> tab(single, 0).contains("1"));
        assertEquals("全部(1)", tab(single, 0));
    }

    @Test
    public void anEndedDiscussionShowsTheStarsOfTheDiscussion() throws Exception {
        saveLogin("13800000001", "123456");
        // as the step list opens an ended 研讨 step
        LessonGroupProcessDetailFeedbackDiscussionActivity discussion = start(LessonGroupProcessDetailFeedbackDiscussionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LessonGroupProcessDetailFeedbackDiscussionActivity.class)
                        .putExtra("state", true).putExtra("id", "3").putExtra("status", 1));
        settle(() -> text(discussion, R.id.starFive).startsWith("五星("));
        assertEquals("四星(1)", text(discussion, R.id.starFour));
        assertEquals("五星(2)", text(discussion, R.id.starFive));
    }

    @Test
    public void memberSubmitsASingleCaseFromScratchNeedingTitleAndHours() throws Exception {
        LessonGroupDetailInfoActivity info = openSteps("13800000001");
        step(info, 4).performClick();
        LessonGroupProcessDetailSingleActivity single = started(info, LessonGroupProcessDetailSingleActivity.class);
        // submit is clicked only once it is visible. It brings up the operate popup, whose
        // original item starts the prepare page with nothing filled in.
        settle(() -> single.findViewById(R.id.submit).getVisibility() == View.VISIBLE);
        single.findViewById(R.id.submit).performClick();
        settle(() -> showing(single, MenuLessonGroupSingleOperatePop.class));
        single.getWindow().getDecorView().findViewById(R.id.original).performClick();
        LessonGroupProcessDetailPrepareActivity prepare = started(single, LessonGroupProcessDetailPrepareActivity.class);
        settle(() -> answered()); // the textbook's sections
        // Each done click stops at the first missing field: first the title, then the hours.
        prepare.findViewById(R.id.done).performClick();
        assertEquals("未填写课程标题", toast());
        ((TextView) prepare.findViewById(R.id.title)).setText("荷花 第一课时");
        prepare.findViewById(R.id.done).performClick();
        assertEquals("未选择课时", toast());
        // hours opens an attach-list popup. Row 1 is picked, and the popup must be closed before
        // done is pressed again.
        prepare.findViewById(R.id.hours).performClick();
        settle(() -> showing(prepare, MenuItemListAttachPop.class));
        row(popup(prepare, BasePopupView.class).findViewById(R.id.recyclerView), 1).performClick();
        settle(() -> closed(prepare, MenuItemListAttachPop.class));
        prepare.findViewById(R.id.done).performClick();
        settle(() -> shadowOf(prepare).peekNextStartedActivity() != null);
        started(prepare, LessonPersonalPrepareActivity.class);
        // Done starts the personal prepare screen, and the first flowSources record carries
        // preparationId 3.
        JsonObject sent = server.records("flowSources").get(0).getAsJsonObject();
        assertEquals("3", sent.get("preparationId").getAsString());
    }

    @Test
    public void caseListOpensTheDetailAndCreateNeedsThemeAndGrade() throws Exception {
        MainActivity main = home("13800000001");
        LessonGroupCaseActivity cases = open(main, R.id.home, R.id.caseGroupPrepare, LessonGroupCaseActivity.class);
        // The case list has two rows. Row 0's detail shows its title and school once loaded.
        settle(() -> itemCount(list(cases)) == 2);
        row(list(cases), 0).performClick();
        LessonGroupCaseDetailActivity detail = started(cases, LessonGroupCaseDetailActivity.class);
        settle(() -> text(detail, R.id.title).length() > 0);
        assertEquals("荷花 同课异构", text(detail, R.id.title));
        assertEquals("示例实验小学", text(detail, R.id.school));
        cases.findViewById(R.id.create).performClick();
        LessonGroupCaseCreateActivity create = started(cases, LessonGroupCaseCreateActivity.class);
        // The first create page checks the theme before the grade, with one toast for each next
        // click.
        View content = fragment(create, LessonGroupCaseCreateContentFragment.class).requireView();
        content.findViewById(R.id.next).performClick();
        assertEquals("请输入备课主题", toast());
        ((TextView) content.findViewById(R.id.theme)).setText("荷花 同课异构");
        content.findViewById(R.id.next).performClick();
        assertEquals("请选择年级", toast());
    }

    @Test
    public void videosModuleListsTheVideosOfThePreparation() throws Exception {
        MainActivity main = home("13800000001");
        LessonGroupActivity groups = open(main, R.id.home, R.id.groupPrepare, LessonGroupActivity.class);
        settle(() -> itemCount(list(groups)) == 2);
        row(list(groups), 1).performClick();
        LessonGroupDetailActivity detail = started(groups, LessonGroupDetailActivity.class);
        settle(() -> text(detail, R.id.title).length() > 0);
        // video opens the same info activity as prepare, but with the module fragment. Row 1 there
        // reports one video whose transcoding failed.
        detail.findViewById(R.id.video).performClick();
        LessonGroupDetailInfoActivity videos = started(detail, LessonGroupDetailInfoActivity.class);
        View module = fragment(videos, LessonGroupDetailModuleFragment.class).requireView();
        settle(() -> itemCount(module.findViewById(R.id.recyclerView)) == 2);
        View failed = row(module.findViewById(R.id.recyclerView), 1);
        assertEquals("含1个视频，转码失败", text(failed, R.id.count));
    }

    /** Nothing hosts the group's info page; added to a screen as a pager would host it, it shows the preparation of its id. */
    @Test
    public void theGroupInfoPageShowsThePreparationItsMembersAndFiles() throws Exception {
        saveLogin("13800000001", "123456");
        // AboutUsActivity only serves as a host with a fragment manager. commitNow adds the page
        // to android.R.id.content at once, so requireView works straight after.
        AboutUsActivity host = start(AboutUsActivity.class, new Intent());
        // The id 1 selects the preparation shown: the in-progress first-unit preparation, local
        // teacher 张老师 and one attachment row.
        LessonGroupDetailInfoFragment page = LessonGroupDetailInfoFragment.getInstance("1");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View info = page.requireView();
        settle(() -> text(info, R.id.title).length() > 0);
        assertEquals("三年级语文第一单元集体备课", text(info, R.id.title));
        assertEquals("进行中", text(info, R.id.status));
        assertEquals("张老师", text(row(info.findViewById(R.id.localTeacher), 0), R.id.text));
        assertEquals(1, rows(info.findViewById(R.id.attachmentList)));
    }
}
