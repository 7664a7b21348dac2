package cn.selritor.note.prepare;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import cn.selritor.note.ServerTest;
import cn.selritor.note.activity.*;
import cn.selritor.note.activity.lesson.*;
import cn.selritor.note.activity.lesson.group.*;
import cn.selritor.note.activity.lesson.cases.group.*;
import cn.selritor.note.activity.lesson.personal.*;
import cn.selritor.note.activity.lesson.plan.*;

public class ProbeTest extends ServerTest {
    private void probe(Class<? extends Activity> type, Intent extras) {
        try {
            Intent i = new Intent(RuntimeEnvironment.getApplication(), type);
            if (extras != null) i.putExtras(extras);
            Activity a = Robolectric.buildActivity(type, i).setup().get();
            settle();
            StringBuilder sb = new StringBuilder();
            dump(a.getWindow().getDecorView(), sb);
            System.out.println("PROBE " + type.getSimpleName() + " OK toast=" + toast() + " lists=" + sb);
        } catch (Throwable t) {
            System.out.println("PROBE " + type.getSimpleName() + " FAIL " + t);
            t.printStackTrace(System.out);
        }
    }
    private static void dump(View v, StringBuilder sb) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
            String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "?";
            sb.append(id).append(':').append(((RecyclerView) v).getAdapter().getItemCount()).append(' ');
        }
        if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) dump(((ViewGroup) v).getChildAt(k), sb);
    }
    private static Intent x() { return new Intent(); }

    @Test
    public void probe() throws Exception {
        saveLogin("13800000001", "123456");
        probe(LessonGroupActivity.class, null);
        probe(LessonGroupDetailActivity.class, x().putExtra("id", "1"));
        probe(LessonGroupDetailInfoActivity.class, x().putExtra("id", "1").putExtra("position", 0));
        probe(LessonGroupProcessDetailSingleActivity.class, x().putExtra("state", false).putExtra("boolean", true).putExtra("boolean2", false).putExtra("id", "1"));
        probe(LessonGroupProcessDetailTogetherActivity.class, x().putExtra("state", false).putExtra("boolean", true).putExtra("id", "1").putExtra("status", 1));
        probe(LessonGroupProcessDetailInitCaseActivity.class, x().putExtra("state", false).putExtra("boolean", true).putExtra("id", "1").putExtra("status", 1));
        probe(LessonGroupProcessDetailFeedbackDiscussionActivity.class, x().putExtra("state", false).putExtra("boolean", true).putExtra("boolean2", true).putExtra("id", "1").putExtra("status", 1));
        probe(cn.selritor.note.activity.lesson.cases.group.LessonGroupCaseActivity.class, null);
        probe(LessonGroupCaseCreateActivity.class, null);
        probe(LessonGroupCaseDetailActivity.class, x().putExtra("id", "1"));
        probe(LessonPersonalActivity.class, null);
        probe(LessonPersonalCreateActivity.class, x().putExtra("id", (String) null));
        probe(LessonPersonalDetailActivity.class, x().putExtra("id", "1"));
        probe(LessonPersonalPrepareActivity.class, x().putExtra("category", false).putExtra("id", "1").putExtra("state", true).putExtra("status", false).putExtra("position", 0));
        probe(LessonPersonalPrepareRethinkRecordActivity.class, x().putExtra("parent_id", "1"));
        probe(LessonSessionActivity.class, null);
        probe(LessonEditDateActivity.class, x().putExtra("id", "1"));
        probe(LessonPlanActivity.class, null);
        probe(LessonPlanDetailActivity.class, x().putExtra("status", 1).putExtra("id", "1").putExtra("type", 1));
        probe(LocationSignInActivity.class, x().putExtra("position", 0));
    }
}
