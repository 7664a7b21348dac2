/*
 * Drives the process-detail screen of one group preparation under Robolectric, with the app
 * talking to the test's `server`. `open` logs in and builds the group info screen. It taps the
 * fifth task step and captures, without launching, the intent meant for the single-step screen. It
 * then reuses that intent's serialized "data" extra to build the process detail screen at a chosen
 * pager position. `step` and `page` re-read, on every call, the status text of a step row and the
 * view of the feedback/discussion fragment. One test rates the feedback step and checks what
 * reaches "flows" and the comment screen's id; the other taps a step and checks the pager follows.
 */
package cn.selritor.note.prepare;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import cn.selritor.note.R;
import cn.selritor.note.ServerTest;
import cn.selritor.note.activity.lesson.group.LessonGroupDetailInfoActivity;
import cn.selritor.note.activity.lesson.group.LessonGroupDetailTaskFragment;
import cn.selritor.note.activity.lesson.group.LessonGroupProcessDetailActivity;
import cn.selritor.note.activity.lesson.group.LessonGroupProcessDetailFeedbackDiscussionFragment;
import cn.selritor.note.activity.lesson.group.LessonGroupProcessDetailSingleActivity;
import cn.selritor.note.activity.lesson.prepare.LessonCommentDetailActivity;

/** The process detail of one preparation of a group: its steps in a row and a page per step. */
public class ProcessDetailTest extends ServerTest {

    /**
     * Nothing in the app starts the screen; it is started as its startActivity does, with the
     * preparation the group's task page keeps (the one it hands on to the 个案 step).
     */
    private LessonGroupProcessDetailActivity open(int position) throws Exception {
        // The login is saved before any activity is built, so every screen below starts as this
        // user.
        saveLogin("13800000001", "123456");
        // LessonGroupDetailActivity's prepare button: LessonGroupDetailInfoActivity.startActivity(this, id, 0)
        LessonGroupDetailInfoActivity info = Robolectric.buildActivity(LessonGroupDetailInfoActivity.class,
                new Intent().putExtra("id", "3").putExtra("position", 0)).setup().get();
        // The task fragment's list holds the preparation's steps. The tap below waits until all
        // six rows are bound, because row 4 would not exist earlier.
        RecyclerView steps = fragment(info, LessonGroupDetailTaskFragment.class).requireView().findViewById(R.id.recyclerView);
        settle(() -> itemCount(steps) == 6);
        // Row 4 is the fifth step. Clicking its name asks for the single-step screen, which
        // Robolectric records but does not launch.
        row(steps, 4).findViewById(R.id.name).performClick();
        // getNextStartedActivity removes the recorded intent, so it is read only here; the class
        // check proves the tap reached the expected screen.
        Intent single = shadowOf(info).getNextStartedActivity();
        assertEquals(LessonGroupProcessDetailSingleActivity.class.getName(), single.getComponent().getClassName());
        // Only the serialized "data" is taken from the captured intent; "boolean" is fixed to
        // false and "position" chooses the page that opens first.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonGroupProcessDetailActivity.class)
                .putExtra("boolean", false)
                .putExtra("data", single.getSerializableExtra("data"))
                .putExtra("position", position);
        // setup() runs create, start and resume, so the step list and pager exist when this
        // returns.
        return Robolectric.buildActivity(LessonGroupProcessDetailActivity.class, intent).setup().get();
    }

    /**
     * The status view of the step row at `position` in the activity's stepView list; its text is
     * the step name and its colour marks the current step.
     */
    private static TextView step(LessonGroupProcessDetailActivity detail, int position) {
        return row(detail.findViewById(R.id.stepView), position).findViewById(R.id.status);
    }

    /**
     * Looked up again on each call rather than kept, so the checks read whatever view the fragment
     * holds at that moment.
     */
    private static View page(LessonGroupProcessDetailActivity detail) {
        return fragment(detail, LessonGroupProcessDetailFeedbackDiscussionFragment.class).requireView();
    }

    @Test
    public void feedbackStepTakesAStarThenOpensItsComments() throws Exception {
        // Position 1 opens the pager on the feedback step, "反馈".
        LessonGroupProcessDetailActivity detail = open(1);
        assertEquals("荷花", ((TextView) detail.findViewById(R.id.lesson)).getText().toString());
        assertEquals(6, itemCount(detail.findViewById(R.id.stepView)));
        // The current step's status is drawn in color_592aff; the second test checks the same
        // colour after moving to step 3.
        assertEquals(detail.getColor(R.color.color_592aff), step(detail, 1).getCurrentTextColor());
        assertEquals("反馈", step(detail, 1).getText().toString());
        // The star counts arrive after a reply, so the exact text is asserted only once a "2" has
        // appeared.
        settle(() -> ((TextView) page(detail).findViewById(R.id.starFour)).getText().toString().contains("2"));
        assertEquals("四星(2)", ((TextView) page(detail).findViewById(R.id.starFour)).getText().toString());

        RatingBar rating = page(detail).findViewById(R.id.ratingBar);
        // the user has not rated yet (evaluateCount 0): nothing is set or sent before the touch
        settle(() -> answered());
        // the screen shows the user's own star, then clears what that showing queued 200 ms later (no reply: a person's pause)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Nothing may have been posted to "flows" before the touch; a rating set while showing the
        // user's own star must not count.
        assertEquals(0, server.records("flows").size());
        // A down and an up, 10 ms apart, at three quarters of the bar's width and 5 px from its
        // top; the assertion below expects that position to give four stars.
        rating.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, rating.getWidth() * 0.75f, 5, 0));
        rating.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, rating.getWidth() * 0.75f, 5, 0));
        settle(() -> server.records("flows").size() > 0);
        // The first record posted to "flows" carries the star as the string "4" and flowType 2.
        JsonObject star = server.records("flows").get(0).getAsJsonObject();
        assertEquals("4", star.get("star").getAsString());
        assertEquals(2, star.get("flowType").getAsInt());

        // ratingComment opens the comment detail screen; its "id" extra is checked against "3_2".
        page(detail).findViewById(R.id.ratingComment).performClick();
        LessonCommentDetailActivity comments = started(detail, LessonCommentDetailActivity.class);
        assertEquals("3_2", comments.getIntent().getStringExtra("id"));
    }

    @Test
    public void tappingAStepTurnsToItsPage() throws Exception {
        // The test starts on step 1, so reaching page 3 shows the tap moved the pager.
        LessonGroupProcessDetailActivity detail = open(1);
        ((View) step(detail, 3).getParent()).performClick();
        // Turning the pager is asynchronous, so the test waits for page 3 before asserting it.
        settle(() -> ((ViewPager) detail.findViewById(R.id.viewPager)).getCurrentItem() == 3);
        assertEquals(3, ((ViewPager) detail.findViewById(R.id.viewPager)).getCurrentItem());
        // The tapped step now has the current-step colour.
        assertEquals(detail.getColor(R.color.color_592aff), step(detail, 3).getCurrentTextColor());
        // Several feedback/discussion fragments can be in the manager at once; reduce keeps the
        // last one listed, and the test expects that one to be step 3's page.
        View discussion = detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LessonGroupProcessDetailFeedbackDiscussionFragment)
                .map(Fragment::requireView).reduce((a, b) -> b).get();
        // togetherCaseShow is only shown after the page's data has loaded.
        settle(() -> discussion.findViewById(R.id.togetherCaseShow).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, discussion.findViewById(R.id.togetherCaseShow).getVisibility());
    }
}
