package cn.selritor.note.account;

import static org.junit.Assert.assertEquals;
import static cn.selritor.note.account.StartPathTest.screen;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.selritor.note.R;
import cn.selritor.note.ServerTest;

/** The other home version: MainActivity2 with its workspace tab, started by an intent. */
public class WorkspaceHomeTest extends ServerTest {

    @Test
    public void workspaceTabShowsTheSchoolAndOpensTheCaseList() throws Exception {
        Activity login = Robolectric.buildActivity(screen("LoginActivity")).setup().get();
        StartPathTest.passwordLogin(login, "123456");
        settle(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity main = Robolectric.buildActivity(screen("MainActivity2"),
                new Intent().setClassName(RuntimeEnvironment.getApplication(), "cn.selritor.note.activity.MainActivity2")).setup().get();
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vp)).getCurrentItem());
        assertEquals("示例实验小学", ((TextView) main.findViewById(R.id.school)).getText().toString());
        main.findViewById(R.id.caseGroupPrepare).performClick();
        Activity cases = started(main, screen("lesson.cases.LessonGroupCaseActivity"));
        settle(() -> ((RecyclerView) cases.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
        RecyclerView list = cases.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
