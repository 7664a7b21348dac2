package cn.selritor.note.study;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.selritor.note.R;
import cn.selritor.note.activity.workroom.MasterHomeActivity;
import cn.selritor.note.activity.workroom.MasterTypeActivity;
import cn.selritor.note.widget.CheckableTextView;

/** Master workrooms: choosing a studio and its home with the columns. */
public class MasterHomeTest extends StudyServerTest {

    private static String tab(TabLayout tabs, int i) {
        return ((CheckableTextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tab)).getText().toString();
    }

    @Test
    public void aChosenStudioShowsItsColumns() throws Exception {
        saveLogin("13800000001", "123456");
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        MasterTypeActivity.startActivity(app, 0);
        MasterTypeActivity type = started(app, MasterTypeActivity.class);
        RecyclerView list = type.findViewById(R.id.recyclerView);
        settle(() -> list.getAdapter().getItemCount() == 2);
        lay(list);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        MasterHomeActivity home = started(type, MasterHomeActivity.class);
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        settle(() -> tabs.getTabCount() == 3);
        assertEquals("首页", tab(tabs, 0));
        assertEquals("教学随笔", tab(tabs, 1));
        assertEquals("画像", tab(tabs, 2));
    }
}
