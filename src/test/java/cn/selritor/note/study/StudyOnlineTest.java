package cn.selritor.note.study;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
    public void projectListOpensTheDetail() throws Exception {
        saveLogin("13800000001", "123456");
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        StudyOnlineActivity.startActivity(app);
        StudyOnlineActivity online = started(app, StudyOnlineActivity.class);
        RecyclerView list = online.findViewById(R.id.recyclerView);
        settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        lay(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        StudyOnlineDetailActivity detail = started(online, StudyOnlineDetailActivity.class);
        // The data-bound views carry no id; the binding is the root view's tag.
        TextView title = ((ActivityStudyOnlineDetailBinding) ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0).getTag()).title;
        settle(() -> title.getText().length() > 0);
        assertEquals("班主任能力提升培训", title.getText().toString());
        assertEquals("进行中", ((TextView) detail.findViewById(R.id.status)).getText().toString());
        detail.findViewById(R.id.study).performClick();
        started(detail, StudyMoreActivity.class);
    }

    @Test
    public void aProjectNotStartedCannotBeStudied() throws Exception {
        saveLogin("13800000001", "123456");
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
