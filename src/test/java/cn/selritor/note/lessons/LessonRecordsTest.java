package cn.selritor.note.lessons;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import cn.selritor.note.R;
import cn.selritor.note.ServerTest;
import cn.selritor.note.activity.lesson.LessonDetailActivity;
import cn.selritor.note.activity.lesson.online.LessonOnlineActivity;
import cn.selritor.note.activity.lesson.open.LessonOpenActivity;
import cn.selritor.note.activity.lesson.open.LessonOpenDetailActivity;
import cn.selritor.note.activity.lesson.open.LessonOpenFragment;
import cn.selritor.note.activity.lesson.record.LessonListenedFragment;
import cn.selritor.note.activity.lesson.record.LessonListenedToFragment;
import cn.selritor.note.activity.lesson.record.LessonListenedToDetailActivity;
import cn.selritor.note.activity.lesson.record.LessonRecordActivity;
import cn.selritor.note.activity.lesson.rm.LessonRecordManageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** Lists of lessons and listening records (as the work tab's modules start them) and where their rows lead. */
public class LessonRecordsTest extends ServerTest {

    /** The list of a screen or page, laid out as it shows. */
    static RecyclerView list(View root) {
        RecyclerView view = root.findViewById(R.id.recyclerView);
        view.measure(0, 0);
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /** Draws the screen for a second of frames, as the display would while the pager scrolls to its page. */
    static void frames(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    static int count(View root) {
        return ((RecyclerView) root.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The root view of the pager's page of the given class. */
    static View page(FragmentActivity activity, Class<?> type) {
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().get().requireView();
    }

    @Test
    public void listenedRecordsOpenTheLessonDetail() throws Exception {
        saveLogin("13800000001", "123456");
        LessonRecordActivity records = Robolectric.buildActivity(LessonRecordActivity.class).setup().get();
        settle(() -> count(page(records, LessonListenedFragment.class)) > 0);
        View row = list(page(records, LessonListenedFragment.class)).getChildAt(0);
        assertEquals("title 1", text(row, R.id.title));
        row.performClick();
        LessonDetailActivity detail = started(records, LessonDetailActivity.class);
        assertEquals("1", detail.getIntent().getStringExtra("id"));
    }

    @Test
    public void listenedToRecordsOpenTheirDetail() throws Exception {
        saveLogin("13800000001", "123456");
        LessonRecordActivity records = Robolectric.buildActivity(LessonRecordActivity.class).setup().get();
        ((TabLayout) records.findViewById(R.id.tabLayout)).getTabAt(1).select();
        frames(records);
        settle(() -> count(page(records, LessonListenedToFragment.class)) > 0);
        list(page(records, LessonListenedToFragment.class)).getChildAt(0).performClick();
        LessonListenedToDetailActivity detail = started(records, LessonListenedToDetailActivity.class);
        settle();
    }

    @Test
    public void recordManagementListsTheSchoolsRecords() throws Exception {
        saveLogin("13800000001", "123456");
        LessonRecordManageActivity manage = Robolectric.buildActivity(LessonRecordManageActivity.class).setup().get();
        View root = manage.getWindow().getDecorView();
        settle(() -> count(root) > 0);
        View row = list(root).getChildAt(0);
        assertEquals("title 1", text(row, R.id.title));
        row.performClick();
        assertEquals("1", started(manage, LessonDetailActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void onlineLessonsOpenTheLessonToRate() throws Exception {
        saveLogin("13800000001", "123456");
        LessonOnlineActivity online = Robolectric.buildActivity(LessonOnlineActivity.class).setup().get();
        View root = online.getWindow().getDecorView();
        settle(() -> count(root) > 0);
        View row = list(root).getChildAt(0);
        assertEquals("teacherName 1", text(row, R.id.name));
        row.performClick();
        LessonDetailActivity detail = started(online, LessonDetailActivity.class);
        assertEquals(2, detail.getIntent().getIntExtra("type", 0));
    }

    @Test
    public void openLessonsShowTheirCourses() throws Exception {
        saveLogin("13800000001", "123456");
        LessonOpenActivity open = Robolectric.buildActivity(LessonOpenActivity.class).setup().get();
        settle(() -> count(page(open, LessonOpenFragment.class)) > 0);
        list(page(open, LessonOpenFragment.class)).getChildAt(0).performClick();
        LessonOpenDetailActivity courses = started(open, LessonOpenDetailActivity.class);
        View root = courses.getWindow().getDecorView();
        settle(() -> count(root) > 1);
        list(root).getChildAt(1).performClick();
        started(courses, LessonDetailActivity.class);
    }
}
