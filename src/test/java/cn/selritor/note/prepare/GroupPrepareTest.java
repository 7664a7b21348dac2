package cn.selritor.note.prepare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.selritor.note.R;
import cn.selritor.note.ServerTest;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.activity.lesson.LessonPersonalPrepareActivity;
import cn.selritor.note.activity.lesson.cases.group.LessonGroupCaseActivity;
import cn.selritor.note.activity.lesson.cases.group.LessonGroupCaseCreateActivity;
import cn.selritor.note.activity.lesson.cases.group.LessonGroupCaseDetailActivity;
import cn.selritor.note.activity.lesson.group.LessonGroupActivity;
import cn.selritor.note.activity.lesson.group.LessonGroupDetailActivity;
import cn.selritor.note.activity.lesson.group.LessonGroupDetailInfoActivity;
import cn.selritor.note.activity.lesson.group.LessonGroupDetailModuleFragment;
import cn.selritor.note.activity.lesson.group.LessonGroupProcessDetailFeedbackDiscussionActivity;
import cn.selritor.note.activity.lesson.group.LessonGroupProcessDetailInitCaseActivity;
import cn.selritor.note.activity.lesson.group.LessonGroupProcessDetailPrepareActivity;
import cn.selritor.note.activity.lesson.group.LessonGroupProcessDetailSingleActivity;
import cn.selritor.note.activity.lesson.group.LessonGroupProcessDetailTogetherActivity;

/** Group preparation (list, detail, process steps and their pages) and group cases. */
public class GroupPrepareTest extends ServerTest {

    /** The first list of that id under the activity or view, laid out. */
    static RecyclerView list(Activity activity, int id) {
        return list(activity.getWindow().getDecorView(), id);
    }

    static RecyclerView list(View root, int id) {
        RecyclerView view = root.findViewById(id);
        view.measure(0, 0);
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    static int count(RecyclerView view) {
        return ((BaseQuickAdapter<?, ?>) view.getAdapter()).getData().size();
    }

    private LessonGroupDetailActivity detail;

    private LessonGroupDetailInfoActivity openSteps() throws Exception {
        saveLogin("13800000001", "123456");
        LessonGroupActivity groups = Robolectric.buildActivity(LessonGroupActivity.class).setup().get();
        settle(() -> count(list(groups, R.id.recyclerView)) == 3);
        list(groups, R.id.recyclerView).getChildAt(2).performClick();
        detail = started(groups, LessonGroupDetailActivity.class);
        settle(() -> "三年级语文第二单元集体备课".equals(((TextView) detail.findViewById(R.id.title)).getText().toString()));
        assertEquals("三年级语文第二单元集体备课", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        detail.findViewById(R.id.prepare).performClick();
        LessonGroupDetailInfoActivity info = started(detail, LessonGroupDetailInfoActivity.class);
        settle(() -> count(list(info, R.id.recyclerView)) == 6);
        return info;
    }

    private static View step(Activity info, int position) {
        return list(info, R.id.recyclerView).getChildAt(position).findViewById(R.id.name);
    }

    @Test
    public void groupListOpensTheDetailItsProcessStepsAndItsVideos() throws Exception {
        LessonGroupDetailInfoActivity info = openSteps();
        assertEquals("荷花", ((TextView) info.findViewById(R.id.title)).getText().toString());
        assertEquals("初案", ((TextView) step(info, 0)).getText().toString());
        step(info, 5).performClick();
        assertEquals("环节未开始", toast());
        detail.findViewById(R.id.video).performClick();
        LessonGroupDetailInfoActivity videos = started(detail, LessonGroupDetailInfoActivity.class);
        View module = videos.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LessonGroupDetailModuleFragment).findFirst().get().requireView();
        settle(() -> count(list(module, R.id.recyclerView)) == 1);
        assertEquals(1, count(list(module, R.id.recyclerView)));
    }

    @Test
    public void processStepsOpenTheirPages() throws Exception {
        LessonGroupDetailInfoActivity info = openSteps();
        step(info, 0).performClick();
        LessonGroupProcessDetailInitCaseActivity init = started(info, LessonGroupProcessDetailInitCaseActivity.class);
        settle(() -> ((TextView) init.findViewById(R.id.profile)).getText().toString().contains("referenceData 1"));
        assertTrue(((TextView) init.findViewById(R.id.profile)).getText().toString().contains("referenceData 1"));
        step(info, 1).performClick();
        LessonGroupProcessDetailFeedbackDiscussionActivity feedback = started(info, LessonGroupProcessDetailFeedbackDiscussionActivity.class);
        settle(() -> ((TextView) feedback.findViewById(R.id.starOne)).getText().toString().contains("1"));
        assertEquals("一星(1)", ((TextView) feedback.findViewById(R.id.starOne)).getText().toString());
        step(info, 2).performClick();
        LessonGroupProcessDetailTogetherActivity together = started(info, LessonGroupProcessDetailTogetherActivity.class);
        settle();
        assertEquals(View.GONE, together.findViewById(R.id.operate).getVisibility());
        step(info, 3).performClick();
        LessonGroupProcessDetailFeedbackDiscussionActivity discussion = started(info, LessonGroupProcessDetailFeedbackDiscussionActivity.class);
        settle();
        assertEquals(View.GONE, discussion.findViewById(R.id.profile).getVisibility());
        step(info, 4).performClick();
        LessonGroupProcessDetailSingleActivity single = started(info, LessonGroupProcessDetailSingleActivity.class);
        settle(() -> count(list(single, R.id.recyclerView)) == 1);
        TabLayout tabs = single.findViewById(R.id.tabLayout);
        assertEquals("全部(1)", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tab)).getText().toString());
    }

    @Test
    public void memberSubmitsASingleCaseFromScratchNeedingTitleAndHours() throws Exception {
        LessonGroupDetailInfoActivity info = openSteps();
        // what LoginActivity keeps of the logged-in user (saveUserInfo, saveSchool)
        UserManager.saveUserId("1");
        UserManager.saveSchoolId("1");
        step(info, 4).performClick();
        LessonGroupProcessDetailSingleActivity single = started(info, LessonGroupProcessDetailSingleActivity.class);
        settle(() -> single.findViewById(R.id.submit).getVisibility() == View.VISIBLE);
        single.findViewById(R.id.submit).performClick();
        settle();
        single.getWindow().getDecorView().findViewById(R.id.original).performClick();
        LessonGroupProcessDetailPrepareActivity prepare = started(single, LessonGroupProcessDetailPrepareActivity.class);
        settle();
        prepare.findViewById(R.id.done).performClick();
        assertEquals("未填写课程标题", toast());
        ((TextView) prepare.findViewById(R.id.title)).setText("荷花 第一课时");
        prepare.findViewById(R.id.done).performClick();
        assertEquals("未选择课时", toast());
        prepare.findViewById(R.id.hours).performClick();
        settle();
        ViewGroup decor = (ViewGroup) prepare.getWindow().getDecorView();
        list(decor.getChildAt(decor.getChildCount() - 1), R.id.recyclerView).getChildAt(0).performClick();
        settle();
        prepare.findViewById(R.id.done).performClick();
        settle(() -> shadowOf(prepare).peekNextStartedActivity() != null);
        started(prepare, LessonPersonalPrepareActivity.class);
    }

    @Test
    public void caseListOpensTheDetailAndCreateNeedsThemeAndGrade() throws Exception {
        saveLogin("13800000001", "123456");
        // WorkFragment's case button: cases.group.LessonGroupCaseActivity.startActivity(requireActivity())
        LessonGroupCaseActivity cases = Robolectric.buildActivity(LessonGroupCaseActivity.class).setup().get();
        settle(() -> count(list(cases, R.id.recyclerView)) == 2);
        list(cases, R.id.recyclerView).getChildAt(0).performClick();
        LessonGroupCaseDetailActivity detail = started(cases, LessonGroupCaseDetailActivity.class);
        TextView title = detail.findViewById(R.id.title);
        settle(() -> title.length() > 0);
        assertEquals("荷花 同课异构", title.getText().toString());
        cases.findViewById(R.id.create).performClick();
        LessonGroupCaseCreateActivity create = started(cases, LessonGroupCaseCreateActivity.class);
        View content = create.getSupportFragmentManager().getFragments().get(0).requireView();
        content.findViewById(R.id.next).performClick();
        assertEquals("请输入备课主题", toast());
        ((TextView) content.findViewById(R.id.theme)).setText("荷花 同课异构");
        content.findViewById(R.id.next).performClick();
        assertEquals("请选择年级", toast());
    }
}
