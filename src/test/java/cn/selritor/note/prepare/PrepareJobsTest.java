/*
 * Robolectric UI tests against the ServerTest server covering case videos and reviews, listening
 * plans and their clock-in, group plan management, both location sign-in screens and the location
 * service. Most screens are started directly with the extras their callers pass, after saving a
 * login. Results between screens are handed back with receiveResult, since Robolectric does not
 * deliver them. Tests that need a location fix grant the permissions in LOCATION; tests that
 * withhold them check the waiting toasts. The service test registers this instance on EventBus and
 * collects posted place names in places.
 */
package cn.selritor.note.prepare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lxj.xpopup.impl.ConfirmPopupView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.selritor.note.R;
import cn.selritor.note.ServerTest;
import cn.selritor.note.activity.LocationSignInActivity;
import cn.selritor.note.activity.LocationSignInActivity2;
import cn.selritor.note.activity.MainActivity;
import cn.selritor.note.activity.lesson.cases.LessonCaseReviewActivity;
import cn.selritor.note.activity.lesson.cases.LessonCaseReviewRateActivity;
import cn.selritor.note.activity.lesson.cases.LessonCaseVideoActivity;
import cn.selritor.note.activity.lesson.cases.LessonGroupCaseVideoActivity;
import cn.selritor.note.activity.lesson.plan.LessonPlanActivity;
import cn.selritor.note.activity.lesson.plan.LessonPlanCreateActivity;
import cn.selritor.note.activity.lesson.plan.LessonPlanDetailActivity;
import cn.selritor.note.activity.lesson.plan.LessonPlanRelateActivity;
import cn.selritor.note.activity.lesson.pm.LessonManageActivity;
import cn.selritor.note.activity.lesson.pm.LessonManageCreateInfoActivity;
import cn.selritor.note.activity.lesson.pm.LessonManageCreateTaskActivity;
import cn.selritor.note.activity.lesson.pm.LessonManageDetailActivity;
import cn.selritor.note.activity.lesson.teacher.TeacherInfo;
import cn.selritor.note.service.LocationService;
import cn.selritor.note.util.Events;
import cn.selritor.note.widget.pop.MenuLessonManagePop;

/** Case videos and reviews, listening plans (with clock-in), plan management, location sign-in and the location service. */
public class PrepareJobsTest extends ServerTest {

    /**
     * Granting both of these on the application lets the location code get a fix. Tests that leave
     * them ungranted exercise the no-fix path.
     */
    private static final String[] LOCATION = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    @Test
    public void caseVideosListTheCaseVideosWithUploadForMembersWhoDeleteTheirOwn() throws Exception {
        saveLogin("13800000001", "123456");
        // LessonGroupCaseDetailActivity's 上课视频: LessonCaseVideoActivity.startActivity(this, id, isMember)
        LessonCaseVideoActivity videos = start(LessonCaseVideoActivity.class, new Intent().putExtra("id", "1").putExtra("boolean", true));
        settle(() -> itemCount(list(videos)) > 0);
        assertEquals("第一课时课堂实录", text(row(list(videos), 0), R.id.title));
        // The first video has no state badge. The second row reports one video whose transcoding
        // failed.
        assertEquals(View.GONE, row(list(videos), 0).findViewById(R.id.state).getVisibility());
        assertEquals("含1个视频，转码失败", text(row(list(videos), 1), R.id.count));
        assertEquals(View.VISIBLE, videos.findViewById(R.id.operate).getVisibility());
        // Delete goes through the row menu's delete and then the confirm popup. Afterwards the
        // second video moves up to row 0.
        row(list(videos), 0).findViewById(R.id.menu).performClick();
        popup(videos, MenuLessonManagePop.class).findViewById(R.id.delete).performClick();
        settle(() -> showing(videos, ConfirmPopupView.class));
        viewWithText(popup(videos, ConfirmPopupView.class), "确定").performClick();
        settle(() -> itemCount(list(videos)) == 1);
        assertEquals("第二课时课堂实录", text(row(list(videos), 0), R.id.title));
    }

    @Test
    public void groupCaseVideosListTheVideosWithoutUploadForNonMembers() throws Exception {
        saveLogin("13800000001", "123456");
        // nothing starts it: LessonGroupCaseVideoActivity.startActivity(context, caseId)
        LessonGroupCaseVideoActivity videos = start(LessonGroupCaseVideoActivity.class, new Intent().putExtra("id", "1"));
        settle(() -> itemCount(list(videos)) > 0);
        assertEquals("第二课时课堂实录", text(row(list(videos), 1), R.id.title));
        // Without a member flag, the upload button is gone.
        assertEquals(View.GONE, videos.findViewById(R.id.upload).getVisibility());
    }

    @Test
    public void caseReviewFormShowsTheSavedReviewAndPublishesTheComment() throws Exception {
        saveLogin("13800000001", "123456");
        // LessonGroupCaseDetailActivity: LessonCaseReviewActivity.startActivity(this, id, bean.getStatus() == 3)
        LessonCaseReviewActivity reviews = start(LessonCaseReviewActivity.class, new Intent().putExtra("id", "1").putExtra("status", false));
        settle(() -> itemCount(list(reviews)) > 0);
        assertEquals("2024-09-12 10:00:00", text(row(list(reviews), 0), R.id.timestamp));
        // operate opens the rating form. Waiting on the comment field being filled shows that the
        // saved review has loaded.
        reviews.findViewById(R.id.operate).performClick();
        LessonCaseReviewRateActivity rate = started(reviews, LessonCaseReviewRateActivity.class);
        settle(() -> text(rate, R.id.edit).length() > 0);
        assertEquals("案例评审表", text(rate, R.id.title));
        // 目标明确 scored 20: the answer is the review that publishing then names
        SeekBar score = row(list(rate), 1).findViewById(R.id.seekBar);
        score.setProgress(20);
        // setProgress alone is programmatic. Calling the listener's stop-tracking hook makes the
        // form act as if the user let go, and the test then waits for the form to set the refresh
        // extra on its intent.
        shadowOf(score).getOnSeekBarChangeListener().onStopTrackingTouch(score);
        settle(() -> rate.getIntent().getBooleanExtra("refresh", false));
        ((TextView) rate.findViewById(R.id.edit)).setText("");
        rate.findViewById(R.id.done).performClick();
        assertEquals("请填写总体评语", toast());
        ((TextView) rate.findViewById(R.id.edit)).setText("朗读指导扎实");
        rate.findViewById(R.id.done).performClick();
        settle(() -> "发布成功".equals(toast()));
        // The stored review carries the comment, and the first entry of its evaluate list holds
        // the score of 20.
        assertEquals("朗读指导扎实", server.records("caseReviews").get(0).getAsJsonObject().get("evaluate").getAsString());
        assertEquals(20, server.records("caseReviews").get(0).getAsJsonObject().getAsJsonArray("frontPreparationCaseEvaluateList").get(0).getAsJsonObject().get("score").getAsInt());
    }

    @Test
    public void planCreateFlagsEmptyFieldsThenCreatesThePlan() throws Exception {
        MainActivity main = home("13800000001");
        LessonPlanActivity plans = open(main, R.id.home, R.id.plan, LessonPlanActivity.class);
        plans.findViewById(R.id.create).performClick();
        LessonPlanCreateActivity create = started(plans, LessonPlanCreateActivity.class);
        assertEquals("新建个人听课计划", text(create, R.id.tv_title));
        // With empty fields, done shows inline hints under name and start instead of a toast.
        create.findViewById(R.id.done).performClick();
        assertEquals(View.VISIBLE, create.findViewById(R.id.name_hint).getVisibility());
        assertEquals(View.VISIBLE, create.findViewById(R.id.start_hint).getVisibility());
        ((TextView) create.findViewById(R.id.name)).setText("本学期听课计划");
        ((TextView) create.findViewById(R.id.start)).setText("2030-09-01");
        ((TextView) create.findViewById(R.id.end)).setText("2030-12-31");
        create.findViewById(R.id.done).performClick();
        settle(() -> "创建成功".equals(toast()));
        assertTrue(create.isFinishing());
        JsonArray plansSaved = server.records("listenPlans");
        JsonObject added = plansSaved.get(plansSaved.size() - 1).getAsJsonObject();
        assertEquals("本学期听课计划", added.get("title").getAsString());
        // planType 2 is what this personal-plan form saves; the management flow below saves 1.
        assertEquals(2, added.get("planType").getAsInt());
        // the 未开始 tab opens it: LessonPlanDetailActivity.startActivity(activity, 1, id, planType)
        LessonPlanDetailActivity detail = start(LessonPlanDetailActivity.class,
                new Intent().putExtra("status", 1).putExtra("id", added.get("id").getAsString()).putExtra("type", 2));
        settle(() -> "本学期听课计划".equals(text(detail, R.id.title)));
        // A new plan counts no listens out of its one task.
        assertEquals("听课数量：0/1", text(detail, R.id.count));
        assertEquals(1, rows(list(detail)));
    }

    @Test
    public void planRelateNeedsAChosenRecordAndReturnsItsId() throws Exception {
        saveLogin("13800000001", "123456");
        // LessonPlanDetailActivity: LessonPlanRelateActivity.startActivity(this, position)
        LessonPlanRelateActivity relate = start(LessonPlanRelateActivity.class, new Intent().putExtra("position", 1));
        settle(() -> itemCount(list(relate)) > 1);
        // Done with no record chosen shows a toast, and the screen stays open.
        relate.findViewById(R.id.done).performClick();
        assertEquals("请选择听课记录", toast());
        assertTrue(!relate.isFinishing());
        row(list(relate), 0).performClick();
        // After a row is picked, done returns that record's id together with the position.
        relate.findViewById(R.id.done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(relate).getResultCode());
        assertEquals("1", shadowOf(relate).getResultIntent().getStringExtra("id"));
        assertEquals(1, shadowOf(relate).getResultIntent().getIntExtra("position", -1));
    }

    @Test
    public void planManagementFromTheWorkTabCreatesTheGroupPlanWithItsTeachers() throws Exception {
        // user 1 is an admin: the Work tab's 听课管理 opens the screen
        MainActivity main = home("13800000001");
        LessonManageActivity manage = open(main, R.id.home, R.id.planManage, LessonManageActivity.class);
        // Exactly one seeded management task is listed.
        settle(() -> itemCount(list(manage)) == 1);
        assertEquals("语文组听课任务", text(row(list(manage), 0), R.id.title));
        manage.findViewById(R.id.create).performClick();
        LessonManageCreateInfoActivity info = started(manage, LessonManageCreateInfoActivity.class);
        // Next with an empty name shows the hint and starts no activity.
        info.findViewById(R.id.next).performClick();
        assertEquals(View.VISIBLE, info.findViewById(R.id.name_hint).getVisibility());
        assertNull(shadowOf(info).getNextStartedActivity());
        ((TextView) info.findViewById(R.id.name)).setText("语文组听课计划");
        ((TextView) info.findViewById(R.id.start)).setText("2030-09-01");
        ((TextView) info.findViewById(R.id.end)).setText("2030-12-31");
        info.findViewById(R.id.next).performClick();
        LessonManageCreateTaskActivity task = started(info, LessonManageCreateTaskActivity.class);
        task.findViewById(R.id.done).performClick();
        assertEquals("请至少选择一名教师", toast());
        // The teacher picker's result is supplied by hand. The task screen reads an ArrayList of
        // TeacherInfo from the data extra.
        ArrayList<TeacherInfo> teachers = new ArrayList<>();
        teachers.add(new TeacherInfo("2", "李老师", "", false));
        task.findViewById(R.id.add).performClick();
        Intent members = shadowOf(task).getNextStartedActivity();
        shadowOf(task).receiveResult(members, Activity.RESULT_OK, new Intent().putExtra("data", teachers));
        task.findViewById(R.id.done).performClick();
        settle(() -> "创建成功".equals(toast()));
        // On success the task screen sets RESULT_OK. The new record is the last one in
        // listenPlans.
        assertEquals(Activity.RESULT_OK, shadowOf(task).getResultCode());
        JsonArray plans = server.records("listenPlans");
        JsonObject added = plans.get(plans.size() - 1).getAsJsonObject();
        assertEquals("语文组听课计划", added.get("title").getAsString());
        assertEquals(1, added.get("planType").getAsInt());
        // the manage list opens it: LessonManageDetailActivity.startActivity(context, status, id, planType)
        LessonManageDetailActivity detail = start(LessonManageDetailActivity.class,
                new Intent().putExtra("status", 1).putExtra("id", added.get("id").getAsString()).putExtra("type", 1));
        settle(() -> rows(list(detail)) == 1);
        // The detail lists the single chosen teacher as its only row, with no listens done.
        assertEquals("李老师", text(row(list(detail), 0), R.id.text));
        assertEquals("听课数量：0/1", text(detail, R.id.count));
    }

    @Test
    public void planListOpensTheDetailAndClocksInAtTheDevicesPlace() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        MainActivity main = home("13800000001");
        LessonPlanActivity plans = open(main, R.id.home, R.id.plan, LessonPlanActivity.class);
        settle(() -> itemCount(list(plans)) == 1);
        assertEquals(View.VISIBLE, row(list(plans), 0).findViewById(R.id.menu).getVisibility()); // one's own plan
        row(list(plans), 0).performClick();
        LessonPlanDetailActivity detail = started(plans, LessonPlanDetailActivity.class);
        settle(() -> "本学期个人听课计划".equals(text(detail, R.id.title)));
        assertEquals("听课数量：1/2", text(detail, R.id.count));
        View second = row(list(detail), 1);
        // The second task has no clock-in yet, so its menu is hidden; INVISIBLE keeps the space
        // the menu takes up.
        assertEquals(View.INVISIBLE, second.findViewById(R.id.menu).getVisibility());
        second.findViewById(R.id.location).performClick();
        // Clock-in starts sign-in for a result. The test builds that activity from the same intent
        // so its extras come along.
        Intent signIn = shadowOf(detail).getNextStartedActivity();
        LocationSignInActivity sign = Robolectric.buildActivity(LocationSignInActivity.class, signIn).setup().get();
        settle(() -> itemCount(sign.findViewById(R.id.nearby)) > 0);
        // my_location picks the device's own fix as the place to save.
        sign.findViewById(R.id.my_location).performClick();
        sign.findViewById(R.id.iv_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());
        // Handing the result back makes the detail post a clock-in for task 2.
        shadowOf(detail).receiveResult(signIn, Activity.RESULT_OK, shadowOf(sign).getResultIntent());
        settle(() -> server.records("planClockIns").size() == 1);
        assertEquals("2", server.records("planClockIns").get(0).getAsJsonObject().get("listenTaskId").getAsString());
        // the plan read back carries the clock-in on its task
        settle(() -> row(list(detail), 1).findViewById(R.id.menu).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, row(list(detail), 1).findViewById(R.id.menu).getVisibility());
        row(list(detail), 1).findViewById(R.id.record).performClick();
        Intent relate = shadowOf(detail).getNextStartedActivity();
        // The relate result is given by hand: position 1 and record id 2. The detail stores it as
        // a plan record.
        shadowOf(detail).receiveResult(relate, Activity.RESULT_OK, new Intent().putExtra("position", 1).putExtra("id", "2"));
        settle(() -> server.records("planRecords").size() == 1);
        // both tasks done: the plan read again counts them
        LessonPlanDetailActivity again = start(LessonPlanDetailActivity.class, new Intent().putExtra("id", "1").putExtra("type", 2));
        settle(() -> "听课数量：2/2".equals(text(again, R.id.count)));
        assertEquals("听课数量：2/2", text(again, R.id.count));
    }

    @Test
    public void clockInIsRefusedBeforeThePlanStartsAndSignInReturnsAChosenNearbyPlace() throws Exception {
        saveLogin("13800000001", "123456");
        // LessonPlanFragment of the "未开始" tab: LessonPlanDetailActivity.startActivity(activity, 1, id, planType)
        LessonPlanDetailActivity detail = start(LessonPlanDetailActivity.class,
                new Intent().putExtra("status", 1).putExtra("id", "3").putExtra("type", 1));
        settle(() -> itemCount(list(detail)) == 1);
        // Plan 3 has not started, so clock-in is refused with a toast and no activity starts.
        row(list(detail), 0).findViewById(R.id.location).performClick();
        assertEquals("计划未开始", toast());
        assertNull(shadowOf(detail).getNextStartedActivity());
        // Permissions are granted only after the refusal, so the sign-in below gets a fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        LocationSignInActivity sign = start(LocationSignInActivity.class, new Intent().putExtra("position", 0));
        settle(() -> itemCount(sign.findViewById(R.id.nearby)) > 0);
        row(sign.findViewById(R.id.nearby), 0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5)); // later fixes keep the choice
        sign.findViewById(R.id.iv_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());
        // The expected title is the system property's value, or its default when the property is
        // unset.
        assertEquals(System.getProperty("stub.amap.address", "天安门"), shadowOf(sign).getResultIntent().getStringExtra("title"));
    }

    @Test
    public void signInBeforeALocationFixAsksToWait() throws Exception {
        saveLogin("13800000001", "123456");
        // location not allowed: no fix arrives
        LocationSignInActivity sign = start(LocationSignInActivity.class, new Intent().putExtra("position", 0));
        // A 720 by 1520 bitmap-backed canvas lets the view tree be drawn off screen.
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(720, 1520, android.graphics.Bitmap.Config.ARGB_8888));
        // With no fix, both the location button and my_location show the same wait toast.
        sign.findViewById(R.id.location).performClick();
        assertEquals("暂未获取到位置信息", toast());
        sign.getWindow().getDecorView().draw(frame); // the map still has a centre to draw around
        sign.findViewById(R.id.my_location).performClick();
        assertEquals("暂未获取到位置信息", toast());
        sign.getWindow().getDecorView().draw(frame);
        // a small drag loads the places around the map's centre; picking one still waits for a fix
        dragALittle(sign.findViewById(R.id.map));
        settle(() -> itemCount(sign.findViewById(R.id.nearby)) > 0);
        row(sign.findViewById(R.id.nearby), 0).performClick();
        assertEquals("暂未获取到位置信息", toast());
    }

    @Test
    public void signInV2ReturnsTheDevicesPlace() throws Exception {
        saveLogin("13800000001", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        // nothing starts it: LocationSignInActivity2.startActivity(activity, position)
        LocationSignInActivity2 sign = start(LocationSignInActivity2.class, new Intent().putExtra("position", 3));
        settle(() -> itemCount(sign.findViewById(R.id.nearby)) > 0);
        sign.findViewById(R.id.my_location).performClick();
        sign.findViewById(R.id.iv_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());
        // the address found for the device's own place, for the row that asked
        String place = shadowOf(sign).getResultIntent().getStringExtra("title");
        // Here the title only ends with the address, unlike the exact match of the first screen.
        // Position 3 is echoed back.
        assertTrue(place, place.endsWith(System.getProperty("stub.amap.address", "天安门")));
        assertEquals(3, shadowOf(sign).getResultIntent().getIntExtra("position", -1));
    }

    @Test
    public void signInV2BeforeALocationFixAsksToWait() throws Exception {
        saveLogin("13800000001", "123456");
        // location not allowed: no fix arrives
        LocationSignInActivity2 sign = start(LocationSignInActivity2.class, new Intent().putExtra("position", 0));
        // The same no-fix checks as the first sign-in screen, applied to the second screen.
        sign.findViewById(R.id.location).performClick();
        assertEquals("暂未获取到位置信息", toast());
        sign.findViewById(R.id.my_location).performClick();
        assertEquals("暂未获取到位置信息", toast());
        sign.getWindow().getDecorView().draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(720, 1520, android.graphics.Bitmap.Config.ARGB_8888)));
        dragALittle(sign.findViewById(R.id.map));
        settle(() -> itemCount(sign.findViewById(R.id.nearby)) > 0);
        row(sign.findViewById(R.id.nearby), 0).performClick();
        assertEquals("暂未获取到位置信息", toast());
    }

    /**
     * This is a single gesture: down at (100,100), a 5-pixel move right at 20 ms, and up at 40 ms.
     * All three share down time 0, so the map treats them as one drag.
     */
    private static void dragALittle(View map) {
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 105, 100, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, 105, 100, 0));
    }

    /**
     * onLocation fills this list, and the service test reads it while this instance is registered.
     */
    private final List<String> places = new ArrayList<>();

    @Subscribe
    public void onLocation(Events.ReceiveLocation location) {
        places.add(location.name);
    }

    @Test
    public void locationServicePostsOneFixAndStops() throws Exception {
        // Registering happens before the service starts, so its post is not missed. The finally
        // block unregisters so this instance does not stay on the default bus.
        EventBus.getDefault().register(this);
        try {
            // nothing in the sources starts it: started as Android would
            LocationService service = Robolectric.buildService(LocationService.class).create().get();
            // The start command is delivered by hand after create, with flags 0 and start id 1.
            service.onStartCommand(new Intent(RuntimeEnvironment.getApplication(), LocationService.class), 0, 1);
            settle(() -> !places.isEmpty());
            // The posted name puts the city and district in front of the address.
            assertEquals("北京市东城区" + System.getProperty("stub.amap.address", "天安门"), places.get(0));
            // After posting its one fix, the service stops itself.
            assertTrue(shadowOf(service).isStoppedBySelf());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
