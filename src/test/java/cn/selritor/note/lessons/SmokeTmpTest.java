package cn.selritor.note.lessons;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.robolectric.Robolectric;
import com.google.android.material.tabs.TabLayout;
import cn.selritor.note.R;
import cn.selritor.note.ServerTest;
import cn.selritor.note.activity.lesson.record.LessonListenedToDetailActivity;

public class SmokeTmpTest extends ServerTest {
    static void dump(View v, String ind, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(ind).append(v.getClass().getSimpleName()).append(" ").append(v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "").append(" = ").append(((TextView) v).getText()).append("\n");
        else if (v.getId() > 0) { try { sb.append(ind).append(v.getClass().getSimpleName()).append(" ").append(v.getResources().getResourceEntryName(v.getId())).append("\n"); } catch (Exception e) {} }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ", sb);
    }
    @Test
    public void smoke() throws Exception {
        saveLogin("13800000001", "123456");
        String[] extras = System.getProperty("smoke", "id=1").split(";");
        Intent in = new Intent();
        for (String e : extras) { String[] kv = e.split("="); if (kv[1].equals("true")||kv[1].equals("false")) in.putExtra(kv[0], Boolean.parseBoolean(kv[1])); else if (kv[1].matches("\\d+") && !kv[0].equals("id") && !kv[0].equals("data")&& !kv[0].equals("category")) in.putExtra(kv[0], Integer.parseInt(kv[1])); else in.putExtra(kv[0], kv[1]); }
        LessonListenedToDetailActivity a = Robolectric.buildActivity(LessonListenedToDetailActivity.class, in).setup().get();
        settle();
        for (int t = 0; t < ((TabLayout) a.findViewById(R.id.tabLayout)).getTabCount(); t++) {
            try {
                ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(t).select();
                Screens.frames(a);
                settle();
                StringBuilder sb = new StringBuilder();
                dump(a.getWindow().getDecorView(), "", sb);
                System.out.println("SMOKE TAB " + t + " toast=" + toast() + "\n" + sb);
            } catch (Throwable th) {
                System.out.println("SMOKE FAIL tab " + t + " " + th);
                th.printStackTrace(System.out);
            }
        }
    }
}
