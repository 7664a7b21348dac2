/*
 * Walks a logged-in teacher through training project 1 under Robolectric: studying and commenting
 * on a course, handing in course and project homework, and, in the counselor's fourth tab,
 * reviewing homework and following the class evaluation to one teacher's track. Most tests reach
 * the project through openProject, which goes by the detail screen's button, then wait for lists
 * and texts before clicking. After each submit the test reads the server back through get to check
 * what was stored, and reopens screens to see that state shown. One test checks, with no server,
 * that closing a ProgressSubscriber's loading popup with back cancels its subscription.
 */
package cn.selritor.note.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lxj.xpopup.impl.LoadingPopupView;

import org.junit.Test;
import org.reactivestreams.Subscription;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.lang.reflect.Field;

import cn.selritor.note.R;
import cn.selritor.note.activity.study.StudyEvaluateActivity;
import cn.selritor.note.activity.study.StudyMoreActivity;
import cn.selritor.note.activity.study.StudyMoreOnlineHomeworkActivity;
import cn.selritor.note.activity.study.StudyMoreOnlineHomeworkResultActivity;
import cn.selritor.note.activity.study.StudyMoreOnlineStudyActivity;
import cn.selritor.note.activity.study.StudyMoreOnlineStudyCommentActivity;
import cn.selritor.note.activity.study.StudyMoreReviewFragment;
import cn.selritor.note.activity.study.StudyMoreTaskFragment;
import cn.selritor.note.activity.study.StudyOnlineDetailActivity;
import cn.selritor.note.activity.study.StudyReviewHomeworkTaskActivity;
import cn.selritor.note.activity.study.StudyTrackActivity;
import cn.selritor.note.net.http.ProgressSubscriber;
import cn.selritor.note.widget.pop.CommentPopup2;
import cn.selritor.note.widget.pop.ReviewBottomPop;

/** A training project's courses (studying one, commenting on it), its homework and, for its class counselor, homework reviews and the class evaluation. */
public class StudyMoreTest extends StudyServerTest {

    /** Opens project 1 (in progress) and goes on to its courses, as the detail screen's button does. */
    private StudyMoreActivity openProject() throws Exception {
        // Built with project id "1". The test waits on the status text so that the study click
        // happens only after the project's state has loaded.
        StudyOnlineDetailActivity detail = Robolectric.buildActivity(StudyOnlineDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StudyOnlineDetailActivity.class).putExtra("id", "1")).setup().get();
        TextView status = detail.findViewById(R.id.status);
        settle(() -> status.getText().length() > 0);
        detail.findViewById(R.id.study).performClick();
        // started hands back the activity the detail screen asked to open, here the course list.
        return started(detail, StudyMoreActivity.class);
    }

    @Test
    public void aCourseIsStudiedAndCommented() throws Exception {
        saveLogin("13800000001", "123456");
        StudyMoreActivity more = openProject();
        RecyclerView courses = more.findViewById(R.id.recyclerView);
        // Project 1 lists exactly two courses; the first one's study button opens the course page.
        settle(() -> itemCount(courses) == 2);
        row(courses, 0).findViewById(R.id.study).performClick();

        StudyMoreOnlineStudyActivity study = started(more, StudyMoreOnlineStudyActivity.class);
        TextView title = study.findViewById(R.id.title);
        settle(() -> title.getText().length() > 0);
        assertEquals("课堂管理", title.getText().toString());
        // a minute on the page, which it reports as studied
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        study.findViewById(R.id.comment).performClick();

        StudyMoreOnlineStudyCommentActivity comments = started(study, StudyMoreOnlineStudyCommentActivity.class);
        RecyclerView list = comments.findViewById(R.id.comments);
        // The course starts with two comments; a comment sent through the popup must bring the
        // list to three.
        settle(() -> itemCount(list) == 2);
        comments.findViewById(R.id.comment).performClick();
        // popup finds the CommentPopup2 shown over the comments screen; its text field and done
        // button send the comment.
        CommentPopup2 pop = popup(comments, CommentPopup2.class);
        ((EditText) pop.findViewById(R.id.et)).setText("讲得清楚");
        pop.findViewById(R.id.done).performClick();
        settle(() -> itemCount(list) == 3);
        assertEquals(3, itemCount(list));
        // reopened, the course counts the comment and the minute
        row(courses, 0).findViewById(R.id.study).performClick();
        // Reopened from the same course list, the page must show the comment count of 3 and a
        // total of 41 minutes.
        StudyMoreOnlineStudyActivity again = started(more, StudyMoreOnlineStudyActivity.class);
        settle(() -> text(again, R.id.comment).equals("课程评论（3）"));
        assertEquals("课程评论（3）", text(again, R.id.comment));
        assertEquals("累计学习时长：41min", text(again, R.id.progress));
        // openProject builds a new course list, whose first row must read 41 minutes studied
        // against 40 required.
        RecyclerView reopened = openProject().findViewById(R.id.recyclerView);
        settle(() -> itemCount(reopened) == 2);
        assertEquals("学时进度：41min/40min", text(row(reopened, 0), R.id.progress));
    }

    @Test
    public void aCourseHomeworkOpensOnceTheCourseIsWatched() throws Exception {
        saveLogin("13800000001", "123456");
        StudyMoreActivity more = openProject();
        RecyclerView courses = more.findViewById(R.id.recyclerView);
        settle(() -> itemCount(courses) == 2);
        // The second course has not been watched, so its homework button starts nothing.
        row(courses, 1).findViewById(R.id.homework).performClick();
        assertEquals(null, shadowOf(more).getNextStartedActivity());
        row(courses, 0).findViewById(R.id.homework).performClick();

        StudyMoreOnlineHomeworkActivity homework = started(more, StudyMoreOnlineHomeworkActivity.class);
        // The homework editor is the first child of the content container and has no id of its
        // own.
        EditText content = (EditText) ((ViewGroup) homework.findViewById(R.id.content)).getChildAt(0);
        // The editor is filled from the server first. The test then clears it to show that an
        // empty answer is refused with a toast asking for text or an attachment.
        settle(() -> content.getText().length() > 0);
        content.setText("");
        homework.findViewById(R.id.done).performClick();
        assertEquals("请输入或上传附件", toast());
        content.setText("课堂常规三步法");
        homework.findViewById(R.id.done).performClick();
        settle(homework::isFinishing);
        // The server keeps the answer as HTML; Html.fromHtml followed by trim reduces it to the
        // typed text for comparison.
        String stored = JsonParser.parseString(get("front/training/project/detailHomework?projectId=1&type=1&courseId=11"))
                .getAsJsonObject().getAsJsonObject("data").get("homeworkContent").getAsString();
        assertEquals("课堂常规三步法", Html.fromHtml(stored).toString().trim());
        // handed in, the course's 作业 shows the result
        StudyMoreActivity again = openProject();
        RecyclerView reopened = again.findViewById(R.id.recyclerView);
        settle(() -> itemCount(reopened) == 2);
        row(reopened, 0).findViewById(R.id.homework).performClick();
        // Once the homework is handed in, the same button opens the result screen instead of the
        // editor.
        started(again, StudyMoreOnlineHomeworkResultActivity.class);
    }

    @Test
    public void closingTheLoadingPopupEndsItsRequest() {
        // A plain Activity is enough as the popup's host; no server is involved in this test.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] ended = {false};
        // The Subscription only records whether cancel was called; request does nothing.
        new ProgressSubscriber<Object>(screen).onSubscribe(new Subscription() {
            @Override
            public void request(long n) {
            }

            @Override
            public void cancel() {
                ended[0] = true;
            }
        });
        // Idling the main looper puts the loading popup on screen before popup looks it up.
        shadowOf(Looper.getMainLooper()).idle();
        // A back key-up closes the popup, after which cancel must have been called on the
        // subscription.
        popup(screen, LoadingPopupView.class).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(ended[0]);
    }

    /** The fourth tab, which only the project's admins and class counselors have. */
    private Fragment reviewTab(StudyMoreActivity more) throws Exception {
        // Project 1 gives this user four tabs; index 3 is the review tab.
        TabLayout tabs = more.findViewById(R.id.tabLayout);
        assertEquals(4, tabs.getTabCount());
        tabs.selectTab(tabs.getTabAt(3));
        // rest reports the pager settling and then idle, which lets the lazy pager load the page;
        // the test then waits for the review fragment to show.
        rest(more.findViewById(R.id.viewPager));
        settle(() -> shows(more, StudyMoreReviewFragment.class));
        return fragment(more, StudyMoreReviewFragment.class);
    }

    @Test
    public void aCounselorReviewsAHomework() throws Exception {
        saveLogin("13800000001", "123456");
        StudyMoreActivity more = openProject();
        RecyclerView homeworks = reviewTab(more).requireView().findViewById(R.id.recyclerView);
        // Two homeworks are awaiting review; the first row opens the review screen.
        settle(() -> itemCount(homeworks) == 2);
        row(homeworks, 0).performClick();

        StudyReviewHomeworkTaskActivity review = started(more, StudyReviewHomeworkTaskActivity.class);
        settle(() -> text(review, R.id.request).length() > 0);
        // The operate button opens a ReviewBottomPop; its description field and done button send
        // the review.
        review.findViewById(R.id.operate).performClick();
        ReviewBottomPop pop = popup(review, ReviewBottomPop.class);
        ((EditText) pop.findViewById(R.id.describe)).setText("结构清晰，案例充分");
        pop.findViewById(R.id.done).performClick();
        settle(review::isFinishing);
        // Reading review 1 back, the content must be the typed text and homeworkStatus must be 2.
        JsonObject reviewed = JsonParser.parseString(get("front/training/project/detailHomeworkReview?id=1"))
                .getAsJsonObject().getAsJsonObject("data");
        assertEquals("结构清晰，案例充分", reviewed.get("content").getAsString());
        assertEquals(2, reviewed.get("homeworkStatus").getAsInt());
    }

    @Test
    public void aCounselorFollowsTheClassToATeachersTrack() throws Exception {
        saveLogin("13800000001", "123456");
        StudyMoreActivity more = openProject();
        // The review tab's button opens the class evaluation.
        reviewTab(more).requireView().findViewById(R.id.button).performClick();

        StudyEvaluateActivity evaluate = started(more, StudyEvaluateActivity.class);
        TextView rate = evaluate.findViewById(R.id.loginRate);
        settle(() -> rate.getText().length() > 0);
        assertEquals("登录率：100%", rate.getText().toString());
        View screen = evaluate.getWindow().getDecorView();
        // The rows of the teacher list are made only when the screen is laid out, so each check
        // lays out the whole window before looking for the teacher's name.
        settle(() -> {
            lay(screen);
            return viewWithText(screen, "李老师") != null;
        });
        // Clicking the teacher's name opens that teacher's track.
        viewWithText(screen, "李老师").performClick();

        StudyTrackActivity track = started(evaluate, StudyTrackActivity.class);
        TextView name = track.findViewById(R.id.name);
        settle(() -> name.getText().length() > 0);
        assertEquals("李老师", name.getText().toString());

        TabLayout tabs = track.findViewById(R.id.tabLayout);
        // Tab 1 holds the lessons; its single row opens the homework result for course 11, which
        // is passed as the "id" extra.
        tabs.selectTab(tabs.getTabAt(1));
        RecyclerView lessons = track.findViewById(R.id.lessonList);
        settle(() -> itemCount(lessons) == 1);
        row(lessons, 0).findViewById(R.id.content).performClick();
        StudyMoreOnlineHomeworkResultActivity result = started(track, StudyMoreOnlineHomeworkResultActivity.class);
        assertEquals("11", result.getIntent().getStringExtra("id"));
        settle(() -> text(result, R.id.request).length() > 0);
        assertEquals("写出课堂管理的三个要点", text(result, R.id.request));
    }

    @Test
    public void aTrackHomeworkWhoseEntryIsItsScoreIsListed() throws Exception {
        saveLogin("13800000001", "123456");
        // The track is opened directly with parent_id "1" and id "2", without going through the
        // evaluation.
        StudyTrackActivity track = start(StudyTrackActivity.class, new Intent(RuntimeEnvironment.getApplication(), StudyTrackActivity.class)
                .putExtra("parent_id", "1").putExtra("id", "2"));
        TabLayout tabs = track.findViewById(R.id.tabLayout);
        // Tab 3 is the homework list; the content of its second entry is a bare score.
        tabs.selectTab(tabs.getTabAt(3));
        RecyclerView homework = track.findViewById(R.id.homeworkList);
        settle(() -> itemCount(homework) == 2);
        assertEquals("90", text(row(homework, 1), R.id.content)); // the score alone, the entry's whole text
    }

    @Test
    public void theProjectHomeworkNeedsATextAndIsSubmitted() throws Exception {
        saveLogin("13800000001", "123456");
        StudyMoreActivity more = openProject();
        TabLayout tabs = more.findViewById(R.id.tabLayout);
        // Tab 1 is the project task, and the pager must come to rest before fragment can find
        // StudyMoreTaskFragment.
        tabs.selectTab(tabs.getTabAt(1));
        rest(more.findViewById(R.id.viewPager));
        Fragment task = fragment(more, StudyMoreTaskFragment.class);
        EditText content = (EditText) ((ViewGroup) task.requireView().findViewById(R.id.content)).getChildAt(0);
        // the project's homework (its text still empty) names the task the submit edits; nothing shows it
        Field taskId = StudyMoreTaskFragment.class.getDeclaredField("taskId");
        taskId.setAccessible(true);
        settle(() -> {
            try {
                return taskId.get(task) != null;
            } catch (IllegalAccessException e) {
                // An access failure is wrapped in AssertionError, so a failed reflective read
                // fails the test instead of counting as false.
                throw new AssertionError(e);
            }
        });
        content.setText("");
        // An empty text is refused with a toast asking for the body text.
        task.requireView().findViewById(R.id.done).performClick();
        assertEquals("请输入正文", toast());

        content.setText("班级公约的制定与落实");
        task.requireView().findViewById(R.id.done).performClick();
        // the screen shows nothing new once the submit is answered; the homework is kept by then
        settle(() -> "班级公约的制定与落实".equals(projectHomework()));
        assertEquals("班级公约的制定与落实", projectHomework());
    }

    /** The project homework's text as the stand-in keeps it. */
    private static String projectHomework() {
        // Without a courseId in the query, this reads the project's own homework rather than a
        // course's. Any failure, such as a missing data object, is turned into an AssertionError.
        try {
            String stored = JsonParser.parseString(get("front/training/project/detailHomework?projectId=1"))
                    .getAsJsonObject().getAsJsonObject("data").get("homeworkContent").getAsString();
            return Html.fromHtml(stored).toString().trim();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
