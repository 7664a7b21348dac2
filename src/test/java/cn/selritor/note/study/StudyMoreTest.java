package cn.selritor.note.study;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.selritor.note.R;
import cn.selritor.note.activity.study.StudyMoreActivity;
import cn.selritor.note.activity.study.StudyMoreOnlineStudyActivity;
import cn.selritor.note.activity.study.StudyMoreOnlineStudyCommentActivity;
import cn.selritor.note.activity.study.StudyOnlineDetailActivity;
import cn.selritor.note.widget.pop.CommentPopup2;

/** A training project's courses: studying one and commenting on it. */
public class StudyMoreTest extends StudyServerTest {

    /** Opens project 1 (in progress) and goes on to its courses, as the detail screen's button does. */
    private StudyMoreActivity openProject() throws Exception {
        StudyOnlineDetailActivity detail = Robolectric.buildActivity(StudyOnlineDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StudyOnlineDetailActivity.class).putExtra("id", "1")).setup().get();
        TextView status = detail.findViewById(R.id.status);
        settle(() -> status.getText().length() > 0);
        detail.findViewById(R.id.study).performClick();
        return started(detail, StudyMoreActivity.class);
    }

    @Test
    public void aCourseIsStudiedAndCommented() throws Exception {
        saveLogin("13800000001", "123456");
        StudyMoreActivity more = openProject();
        RecyclerView courses = more.findViewById(R.id.recyclerView);
        settle(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() == 2);
        lay(courses);
        courses.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.study).performClick();

        StudyMoreOnlineStudyActivity study = started(more, StudyMoreOnlineStudyActivity.class);
        TextView title = study.findViewById(R.id.title);
        settle(() -> title.getText().length() > 0);
        assertEquals("课堂管理", title.getText().toString());
        study.findViewById(R.id.comment).performClick();

        StudyMoreOnlineStudyCommentActivity comments = started(study, StudyMoreOnlineStudyCommentActivity.class);
        RecyclerView list = comments.findViewById(R.id.comments);
        settle(() -> list.getAdapter().getItemCount() == 2);
        comments.findViewById(R.id.comment).performClick();
        CommentPopup2 pop = shown(comments, CommentPopup2.class);
        ((EditText) pop.findViewById(R.id.et)).setText("讲得清楚");
        pop.findViewById(R.id.done).performClick();
        settle(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
