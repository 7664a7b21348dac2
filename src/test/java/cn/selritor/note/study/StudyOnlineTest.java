/*
 * Checks the online training list and a project's detail under Robolectric: the counts in the
 * status tabs, opening a project from the list, and the refusal to study a project that has not
 * started. The first test reaches the list from the home screen, and the second builds the detail
 * screen directly for project 2.
 */
package cn.selritor.note.study;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.selritor.note.R;
import cn.selritor.note.activity.study.StudyMoreActivity;
import cn.selritor.note.activity.study.StudyOnlineActivity;
import cn.selritor.note.activity.study.StudyOnlineDetailActivity;
import cn.selritor.note.databinding.ActivityStudyOnlineDetailBinding;

/** Online training projects: the list in its status tabs, a project's detail and the way on to its courses. */
public class StudyOnlineTest extends StudyServerTest {

    @Test
    public void theWorkTabsCardListsProjectsByStateAndOpensOne() throws Exception {
        // The list is reached from the home screen for this account through the views R.id.home
        // and R.id.userStudy; the in-progress tab then lists its one project.
        StudyOnlineActivity online = open(home("13800000001"), R.id.home, R.id.userStudy, StudyOnlineActivity.class);
        RecyclerView list = online.findViewById(R.id.recyclerView);
        settle(() -> itemCount(list) == 1);
        TabLayout tabs = online.findViewById(R.id.tabLayout);
        // Each tab's label is a custom view, and the bracketed count shows one project in each
        // state.
        assertEquals("进行中(1)", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tab)).getText().toString());
        assertEquals("未开始(1)", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tab)).getText().toString());
        row(list, 0).performClick();

        StudyOnlineDetailActivity detail = started(online, StudyOnlineDetailActivity.class);
        // The data-bound views carry no id; the binding is the root view's tag.
        TextView title = ((ActivityStudyOnlineDetailBinding) ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0).getTag()).title;
        settle(() -> title.getText().length() > 0);
        assertEquals("班主任能力提升培训", title.getText().toString());
        // The study button is clicked only after the title has loaded, so the detail already knows
        // that project 1 is in progress.
        assertEquals("进行中", ((TextView) detail.findViewById(R.id.status)).getText().toString());
        detail.findViewById(R.id.study).performClick();
        // A class counselor of the project also reviews its homework: the fourth tab.
        assertEquals(4, ((TabLayout) started(detail, StudyMoreActivity.class).findViewById(R.id.tabLayout)).getTabCount());
    }

    @Test
    public void aProjectNotStartedCannotBeStudied() throws Exception {
        saveLogin("13800000001", "123456");
        // Project 2 has not started, so the study button gives a toast and starts no activity.
        StudyOnlineDetailActivity detail = Robolectric.buildActivity(StudyOnlineDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StudyOnlineDetailActivity.class).putExtra("id", "2")).setup().get();
        TextView status = detail.findViewById(R.id.status);
        settle(() -> status.getText().length() > 0);
        assertEquals("未开始", status.getText().toString());
        detail.findViewById(R.id.study).performClick();
        assertEquals("项目未开始", toast());
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }
}
