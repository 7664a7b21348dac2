package cn.selritor.note.study;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import cn.selritor.note.R;
import cn.selritor.note.activity.workroom.MasterBannerNoticeDetailActivity;
import cn.selritor.note.activity.workroom.MasterHomeActivity;
import cn.selritor.note.activity.workroom.MasterNoticeActivity;
import cn.selritor.note.activity.workroom.MasterTutorialActivity;
import cn.selritor.note.activity.workroom.MasterTypeActivity;

/** Master workrooms: the work tab's entries, notices and the tutorial's rule categories. */
public class WorkroomTest extends StudyServerTest {

    /** The studio's home, opened by the Work tab's workroom card: one studio of the user (count 1) opens its home at once. */
    private MasterHomeActivity studio() throws Exception {
        MasterHomeActivity home = open(home("13800000001"), R.id.home, R.id.master, MasterHomeActivity.class);
        // The home page is a fragment the pager makes once the studio has answered.
        settle(() -> home.findViewById(R.id.name) != null && ((TextView) home.findViewById(R.id.name)).getText().length() > 0);
        return home;
    }

    @Test
    public void theWorkroomCardOpensTheOneStudioWhoseNoticesOpenOneByOne() throws Exception {
        MasterHomeActivity home = studio();
        assertEquals("语文名师工作室", text(home, R.id.name));
        assertEquals("本周教研安排", text(row(home.findViewById(R.id.notice), 0), R.id.tv_item_name));
        home.findViewById(R.id.more).performClick();
        MasterNoticeActivity notices = started(home, MasterNoticeActivity.class);
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        settle(() -> itemCount(list) == 2);
        row(list, 1).performClick();
        MasterBannerNoticeDetailActivity detail = started(notices, MasterBannerNoticeDetailActivity.class);
        settle(() -> text(detail, R.id.title).length() > 0);
        assertEquals("成果征集通知", text(detail, R.id.title));
    }

    @Test
    public void theProjectCardListsTheProjectsWhenThereAreSeveral() throws Exception {
        // Two projects (count 2) open the list to choose from.
        MasterTypeActivity type = open(home("13800000001"), R.id.home, R.id.yb, MasterTypeActivity.class);
        RecyclerView list = type.findViewById(R.id.recyclerView);
        settle(() -> itemCount(list) == 2);
        assertEquals("作业设计课题研究", text(row(list, 1), R.id.name));
    }


    @Test
    public void theStudiosTutorialOpensTheFirstRuleCategory() throws Exception {
        MasterHomeActivity home = studio();
        home.findViewById(R.id.tutorial).performClick();
        MasterTutorialActivity tutorial = started(home, MasterTutorialActivity.class);
        RecyclerView rules = tutorial.findViewById(R.id.rules);
        settle(() -> itemCount(rules) == 4); // two categories, the first one opened on its two rules
        assertEquals("读书分享", text(row(rules, 1), R.id.name));
    }
}
