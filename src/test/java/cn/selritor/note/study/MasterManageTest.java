package cn.selritor.note.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import cn.selritor.note.R;
import cn.selritor.note.activity.workroom.MasterHomeActivity;
import cn.selritor.note.activity.workroom.MasterManageActivity;
import cn.selritor.note.activity.workroom.MasterManageInfoActivity;

/** Workroom management: a studio's manager edits its introduction. */
public class MasterManageTest extends StudyServerTest {

    /** The home of studio 1, opened as the work tab does when the user has that one studio. */
    static MasterHomeActivity home() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        MasterHomeActivity.startActivity(app, 0, 1, null, "1");
        return started(app, MasterHomeActivity.class);
    }

    @Test
    public void theManagerEditsTheIntroduction() throws Exception {
        saveLogin("13800000001", "123456");
        MasterHomeActivity home = home();
        TextView name = home.findViewById(R.id.name);
        settle(() -> name.getText().length() > 0);
        home.findViewById(R.id.done).performClick();

        MasterManageActivity manage = started(home, MasterManageActivity.class);
        TextView describe = manage.findViewById(R.id.describe);
        settle(() -> describe.getText().length() > 0);
        assertEquals("语文阅读教学研究", describe.getText().toString());
        manage.findViewById(R.id.edit).performClick();

        Intent asked = shadowOf(manage).peekNextStartedActivity();
        MasterManageInfoActivity edit = started(manage, MasterManageInfoActivity.class);
        ((TextView) edit.findViewById(R.id.content)).setText("聚焦阅读教学");
        edit.findViewById(R.id.save).performClick();
        settle(edit::isFinishing);
        assertTrue(edit.isFinishing());
        ShadowActivity shadow = shadowOf(edit);
        shadowOf(manage).receiveResult(asked, shadow.getResultCode(), shadow.getResultIntent());
        assertEquals("聚焦阅读教学", describe.getText().toString());
    }
}
