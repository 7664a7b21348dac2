package cn.selritor.note.lessons;

import static cn.selritor.note.lessons.Screens.count;
import static cn.selritor.note.lessons.Screens.frames;
import static cn.selritor.note.lessons.Screens.list;
import static cn.selritor.note.lessons.Screens.root;
import static cn.selritor.note.lessons.Screens.shown;
import static cn.selritor.note.lessons.Screens.showing;
import static cn.selritor.note.lessons.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import cn.selritor.note.R;
import cn.selritor.note.ServerTest;
import cn.selritor.note.activity.lesson.LessonDetailActivity;
import cn.selritor.note.activity.lesson.offline.LessonCustomActivity;
import cn.selritor.note.activity.lesson.offline.LessonOfflineActivity;
import cn.selritor.note.widget.pop.MenuItemListAttachPop;
import cn.selritor.note.widget.pop.MenuSessionAttachPop;
import cn.selritor.note.widget.table.TableScrollView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** On-site listening: the school's bulletin of sessions and a listening record entered by hand. */
public class LessonOfflineTest extends ServerTest {

    private static TableScrollView firstRow(View root) {
        return (TableScrollView) root.findViewById(R.id.table_content);
    }

    @Test
    public void aSessionOfTheBulletinOpensItsLessonToRate() throws Exception {
        saveLogin("13800000001", "123456");
        LessonOfflineActivity bulletin = Robolectric.buildActivity(LessonOfflineActivity.class).setup().get();
        settle(() -> firstRow(root(bulletin)) != null);
        frames(bulletin);
        TableScrollView row = firstRow(root(bulletin));
        assertEquals("张老师\n语文", ((TextView) row.findViewById(R.id.tv_value)).getText().toString());
        tap(row, 5, 5);
        settle(() -> showing(bulletin, MenuSessionAttachPop.class));
        View card = shown(bulletin, MenuSessionAttachPop.class).findViewById(R.id.title);
        while (!card.hasOnClickListeners()) card = (View) card.getParent();
        card.performClick();
        settle();
        LessonDetailActivity detail = started(bulletin, LessonDetailActivity.class);
        assertEquals(1, detail.getIntent().getIntExtra("type", 0));
    }

    private static void pick(LessonCustomActivity custom) throws Exception {
        MenuItemListAttachPop pop = shown(custom, MenuItemListAttachPop.class);
        list(pop).getChildAt(0).performClick();
    }

    @Test
    public void aCustomRecordPicksSchoolTeacherAndClassThenOpensTheNewLesson() throws Exception {
        saveLogin("13800000001", "123456");
        LessonOfflineActivity bulletin = Robolectric.buildActivity(LessonOfflineActivity.class).setup().get();
        bulletin.findViewById(R.id.custom).performClick();
        LessonCustomActivity custom = started(bulletin, LessonCustomActivity.class);
        custom.findViewById(R.id.done).performClick();
        assertEquals(custom.getString(R.string.lesson_school_hint), toast());

        ((TextView) custom.findViewById(R.id.school)).setText("示例");
        settle(() -> showing(custom, MenuItemListAttachPop.class));
        pick(custom);
        settle();
        ((TextView) custom.findViewById(R.id.teacher)).setText("张");
        settle(() -> showing(custom, MenuItemListAttachPop.class));
        pick(custom);
        settle();
        ((TextView) custom.findViewById(R.id.title)).setText("《秋天》第一课时");
        for (int id : new int[]{R.id.grade, R.id.clazz, R.id.subject}) {
            custom.findViewById(id).performClick();
            settle(() -> showing(custom, MenuItemListAttachPop.class));
            pick(custom);
            settle();
        }
        assertEquals("三年级一班", text(root(custom), R.id.clazz));
        custom.findViewById(R.id.done).performClick();
        settle(custom::isFinishing);
        LessonDetailActivity detail = started(custom, LessonDetailActivity.class);
        settle(() -> text(root(detail), R.id.title).length() > 0);
        assertEquals("《秋天》第一课时", text(root(detail), R.id.title));
    }
}
