package cn.selritor.note.study;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.selritor.note.R;
import cn.selritor.note.activity.workroom.MasterBannerNoticeDetailActivity;
import cn.selritor.note.activity.workroom.MasterHomeActivity;
import cn.selritor.note.activity.workroom.MasterNoticeActivity;
import cn.selritor.note.activity.workroom.MasterRulesItem;
import cn.selritor.note.activity.workroom.MasterTutorialActivity;
import cn.selritor.note.activity.workroom.MasterTypeActivity;

/** Master workrooms: the work tab's entries, notices and the tutorial's rule categories. */
public class WorkroomTest extends StudyServerTest {

    @Test
    public void theWorkroomCardOpensTheOneStudioWithItsNotices() throws Exception {
        // One studio of the user (count 1) opens its home at once.
        MasterHomeActivity home = open(home("13800000001"), R.id.home, R.id.master, MasterHomeActivity.class);
        // The home page is a fragment the pager makes once the studio has answered.
        settle(() -> home.findViewById(R.id.name) != null && ((TextView) home.findViewById(R.id.name)).getText().length() > 0);
        assertEquals("语文名师工作室", text(home, R.id.name));
        RecyclerView notices = home.findViewById(R.id.notice);
        assertEquals("本周教研安排", text(row(notices, 0), R.id.tv_item_name));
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
    public void noticeListOpensANotice() throws Exception {
        saveLogin("13800000001", "123456");
        MasterNoticeActivity notices = Robolectric.buildActivity(MasterNoticeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MasterNoticeActivity.class)
                        .putExtra("parent_id", (String) null).putExtra("id", "1")).setup().get();
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        settle(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        MasterBannerNoticeDetailActivity detail = started(notices, MasterBannerNoticeDetailActivity.class);
        TextView title = detail.findViewById(R.id.title);
        settle(() -> title.getText().length() > 0);
        assertEquals("成果征集通知", title.getText().toString());
    }

    @Test
    public void tutorialOpensTheFirstRuleCategory() throws Exception {
        saveLogin("13800000001", "123456");
        MasterTutorialActivity tutorial = Robolectric.buildActivity(MasterTutorialActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MasterTutorialActivity.class)
                        .putExtra("parent_id", "1").putExtra("id", "1")).setup().get();
        RecyclerView rules = tutorial.findViewById(R.id.rules);
        settle(() -> rules.getAdapter().getItemCount() == 4); // two categories, the first one opened on its two rules
        assertEquals("读书分享", ((MasterRulesItem) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rules.getAdapter()).getData().get(1)).title);
    }
}
