package cn.selritor.note.prepare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

import cn.selritor.note.R;
import cn.selritor.note.ServerTest;
import cn.selritor.note.activity.lesson.cases.LessonCaseReviewActivity;
import cn.selritor.note.activity.lesson.cases.LessonCaseReviewRateActivity;
import cn.selritor.note.activity.lesson.cases.LessonCaseVideoActivity;
import cn.selritor.note.activity.lesson.cases.LessonGroupCaseVideoActivity;
import cn.selritor.note.activity.lesson.group.LessonGroupCreateActivity;
import cn.selritor.note.activity.LocationSignInActivity;
import cn.selritor.note.activity.lesson.plan.LessonPlanActivity;
import cn.selritor.note.activity.lesson.plan.LessonPlanCreateActivity;
import cn.selritor.note.activity.lesson.plan.LessonPlanDetailActivity;
import cn.selritor.note.activity.lesson.plan.LessonPlanRelate;
import cn.selritor.note.activity.lesson.plan.LessonPlanRelateActivity;
import cn.selritor.note.activity.lesson.plan.LessonPlanRelateAdapter;
import cn.selritor.note.activity.lesson.pm.LessonManageCreateInfoActivity;
import cn.selritor.note.activity.lesson.pm.LessonManageCreateTaskActivity;
import cn.selritor.note.activity.lesson.teacher.TeacherInfo;

/** Group preparation, case videos, listening plans (with clock-in) and plan management, on the server stand-in. */
public class PrepareJobsTest extends ServerTest {


    /** Lets the delayed refreshes and posted toasts run (the looper clock does not move by itself). */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    @Test
    public void groupCreateNeedsAThemeThenSavesAndMovesToMembers() throws Exception {
        saveLogin("13800000001", "123456");
        // LessonGroupActivity's create button: LessonGroupCreateActivity.startActivity(this, null)
        LessonGroupCreateActivity create = Robolectric.buildActivity(LessonGroupCreateActivity.class,
                intent(LessonGroupCreateActivity.class).putExtra("data", (java.io.Serializable) null)).setup().get();
        idle();
        ViewPager pager = create.findViewById(R.id.viewPager);
        View content = create.getSupportFragmentManager().getFragments().get(0).requireView();
        content.findViewById(R.id.next).performClick();
        settle();
        assertEquals(0, pager.getCurrentItem());
        ((TextView) content.findViewById(R.id.theme)).setText("三年级语文第一单元集体备课");
        content.findViewById(R.id.next).performClick();
        settle(() -> pager.getCurrentItem() == 1);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(create.getId() != null && !create.getId().isEmpty());
    }

    @Test
    public void caseVideosListTheCaseVideosWithUploadForMembers() throws Exception {
        saveLogin("13800000001", "123456");
        LessonCaseVideoActivity videos = Robolectric.buildActivity(LessonCaseVideoActivity.class,
                intent(LessonCaseVideoActivity.class).putExtra("id", "1").putExtra("boolean", true)).setup().get();
        idle();
        RecyclerView list = videos.findViewById(R.id.recyclerView);
        settle(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, videos.findViewById(R.id.operate).getVisibility());
    }

    @Test
    public void groupCaseVideosListTheVideosWithoutUploadForNonMembers() throws Exception {
        saveLogin("13800000001", "123456");
        // nothing starts it: LessonGroupCaseVideoActivity.startActivity(context, caseId)
        LessonGroupCaseVideoActivity videos = Robolectric.buildActivity(LessonGroupCaseVideoActivity.class,
                intent(LessonGroupCaseVideoActivity.class).putExtra("id", "1")).setup().get();
        idle();
        RecyclerView list = videos.findViewById(R.id.recyclerView);
        settle(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, videos.findViewById(R.id.upload).getVisibility());
    }

    @Test
    public void caseReviewsListTheReviewsAndRatingNeedsAScore() throws Exception {
        saveLogin("13800000001", "123456");
        // LessonGroupCaseDetailActivity: LessonCaseReviewActivity.startActivity(this, id, bean.getStatus() == 3)
        LessonCaseReviewActivity reviews = Robolectric.buildActivity(LessonCaseReviewActivity.class,
                intent(LessonCaseReviewActivity.class).putExtra("id", "1").putExtra("status", false)).setup().get();
        idle();
        RecyclerView list = reviews.findViewById(R.id.recyclerView);
        settle(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, reviews.findViewById(R.id.operate).getVisibility());
        reviews.findViewById(R.id.operate).performClick();
        LessonCaseReviewRateActivity rate = started(reviews, LessonCaseReviewRateActivity.class);
        settle();
        rate.findViewById(R.id.done).performClick();
        idle();
        assertEquals("请评分", toast());
        assertTrue(!rate.isFinishing());
    }

    @Test
    public void planCreateFlagsEmptyFieldsThenCreates() throws Exception {
        saveLogin("13800000001", "123456");
        // LessonPlanActivity's create button: LessonPlanCreateActivity.startActivity(this, null, null)
        LessonPlanCreateActivity create = Robolectric.buildActivity(LessonPlanCreateActivity.class,
                intent(LessonPlanCreateActivity.class)).setup().get();
        idle();
        create.findViewById(R.id.done).performClick();
        idle();
        assertEquals(View.VISIBLE, create.findViewById(R.id.name_hint).getVisibility());
        assertEquals(View.VISIBLE, create.findViewById(R.id.start_hint).getVisibility());
        ((TextView) create.findViewById(R.id.name)).setText("本学期听课计划");
        ((TextView) create.findViewById(R.id.start)).setText("2030-09-01");
        ((TextView) create.findViewById(R.id.end)).setText("2030-12-31");
        create.findViewById(R.id.done).performClick();
        settle(() -> "创建成功".equals(toast()));
        assertEquals("创建成功", toast());
        assertTrue(create.isFinishing());
    }

    @Test
    public void planRelateNeedsAChosenRecordAndReturnsItsId() throws Exception {
        saveLogin("13800000001", "123456");
        // LessonPlanDetailActivity: LessonPlanRelateActivity.startActivity(this, position)
        LessonPlanRelateActivity relate = Robolectric.buildActivity(LessonPlanRelateActivity.class,
                intent(LessonPlanRelateActivity.class).putExtra("position", 0)).setup().get();
        idle();
        RecyclerView list = relate.findViewById(R.id.recyclerView);
        settle(() -> list.getAdapter().getItemCount() > 1);
        relate.findViewById(R.id.done).performClick();
        idle();
        assertEquals("请选择听课记录", toast());
        assertTrue(!relate.isFinishing());
        LessonPlanRelate first = ((LessonPlanRelateAdapter) list.getAdapter()).getData().get(0);
        first.setChecked(true);
        relate.findViewById(R.id.done).performClick();
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(relate).getResultCode());
        assertEquals(first.getId(), shadowOf(relate).getResultIntent().getStringExtra("id"));
        assertEquals(0, shadowOf(relate).getResultIntent().getIntExtra("position", -1));
    }

    @Test
    public void planManagementInfoThenTaskWithTeachersCreatesTheGroupPlan() throws Exception {
        saveLogin("13800000001", "123456");
        // LessonManageActivity's create button: LessonManageCreateInfoActivity.startActivity(this, null, null)
        LessonManageCreateInfoActivity info = Robolectric.buildActivity(LessonManageCreateInfoActivity.class,
                intent(LessonManageCreateInfoActivity.class)).setup().get();
        idle();
        info.findViewById(R.id.next).performClick();
        idle();
        assertEquals(View.VISIBLE, info.findViewById(R.id.name_hint).getVisibility());
        assertNull(shadowOf(info).getNextStartedActivity());
        ((TextView) info.findViewById(R.id.name)).setText("语文组听课计划");
        ((TextView) info.findViewById(R.id.start)).setText("2030-09-01");
        ((TextView) info.findViewById(R.id.end)).setText("2030-12-31");
        info.findViewById(R.id.next).performClick();
        LessonManageCreateTaskActivity task = started(info, LessonManageCreateTaskActivity.class);

        task.findViewById(R.id.done).performClick();
        idle();
        assertEquals("请至少选择一名教师", toast());
        ArrayList<TeacherInfo> teachers = new ArrayList<>();
        teachers.add(new TeacherInfo("2", "李老师", "", false));
        task.findViewById(R.id.add).performClick();
        Intent members = shadowOf(task).getNextStartedActivity();
        shadowOf(task).receiveResult(members, Activity.RESULT_OK, new Intent().putExtra("data", teachers));
        task.findViewById(R.id.done).performClick();
        settle(() -> "创建成功".equals(toast()));
        assertEquals("创建成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(task).getResultCode());
    }

    @Test
    public void planListOpensTheDetailAndClocksInAtTheDevicesPlace() throws Exception {
        saveLogin("13800000001", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        // WorkFragment's plan button: LessonPlanActivity.startActivity(requireActivity())
        LessonPlanActivity plans = Robolectric.buildActivity(LessonPlanActivity.class).setup().get();
        RecyclerView list = GroupPrepareTest.list(plans, R.id.recyclerView);
        settle(() -> GroupPrepareTest.count(list) == 2);
        GroupPrepareTest.list(plans, R.id.recyclerView).getChildAt(1).performClick();
        LessonPlanDetailActivity detail = started(plans, LessonPlanDetailActivity.class);
        TextView title = detail.findViewById(R.id.title);
        settle(() -> "本周听课任务".contentEquals(title.getText()));
        View task = GroupPrepareTest.list(detail, R.id.recyclerView).getChildAt(0);
        assertEquals(View.INVISIBLE, task.findViewById(R.id.menu).getVisibility());
        task.findViewById(R.id.location).performClick();
        Intent signIn = shadowOf(detail).getNextStartedActivity();
        LocationSignInActivity sign = Robolectric.buildActivity(LocationSignInActivity.class, signIn).setup().get();
        settle(() -> GroupPrepareTest.count(sign.findViewById(R.id.nearby)) > 0);
        sign.findViewById(R.id.my_location).performClick();
        sign.findViewById(R.id.iv_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());
        shadowOf(detail).receiveResult(signIn, Activity.RESULT_OK, shadowOf(sign).getResultIntent());
        settle(() -> GroupPrepareTest.list(detail, R.id.recyclerView).getChildAt(0).findViewById(R.id.menu).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, GroupPrepareTest.list(detail, R.id.recyclerView).getChildAt(0).findViewById(R.id.menu).getVisibility());
    }

    @Test
    public void clockInIsRefusedBeforeThePlanStartsAndSignInReturnsAChosenNearbyPlace() throws Exception {
        saveLogin("13800000001", "123456");
        // LessonPlanFragment of the "未开始" tab: LessonPlanDetailActivity.startActivity(activity, 1, id, planType)
        LessonPlanDetailActivity detail = Robolectric.buildActivity(LessonPlanDetailActivity.class,
                intent(LessonPlanDetailActivity.class).putExtra("status", 1).putExtra("id", "3").putExtra("type", 1)).setup().get();
        settle(() -> GroupPrepareTest.count(detail.findViewById(R.id.recyclerView)) == 1);
        GroupPrepareTest.list(detail, R.id.recyclerView).getChildAt(0).findViewById(R.id.location).performClick();
        assertEquals("计划未开始", toast());
        assertNull(shadowOf(detail).getNextStartedActivity());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        LocationSignInActivity sign = Robolectric.buildActivity(LocationSignInActivity.class,
                intent(LocationSignInActivity.class).putExtra("position", 0)).setup().get();
        settle(() -> GroupPrepareTest.count(sign.findViewById(R.id.nearby)) > 0);
        GroupPrepareTest.list(sign, R.id.nearby).getChildAt(0).performClick();
        sign.findViewById(R.id.iv_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());
        assertEquals(System.getProperty("stub.amap.address", "天安门"), shadowOf(sign).getResultIntent().getStringExtra("title"));
    }
}
