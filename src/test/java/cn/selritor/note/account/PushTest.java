/*
 * Hands a notification to the app's JPush receiver while an activity is open. It checks that an
 * in-app banner popup shows the push text and that tapping the banner starts the note screen with
 * the book's id and title.
 */
package cn.selritor.note.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;
import cn.selritor.note.R;
import cn.selritor.note.ServerTest;
import cn.selritor.note.activity.AboutUsActivity;
import cn.selritor.note.push.NotificationMsgPopup;

/** The JPush receiver: a push arriving while the app is open, and opening it. */
public class PushTest extends ServerTest {

    @Test
    public void aPushWhileTheAppIsOpenShowsABannerThatOpensItsNote() throws Exception {
        AboutUsActivity open = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = "批注提醒";
        message.notificationContent = "张老师批注了你的笔记";
        // The extras are JSON whose "params" field is itself a JSON string. The bookId and
        // bookName inside it come back as the note intent's id and title extras.
        message.notificationExtras = "{\"params\":\"{\\\"type\\\":1,\\\"bookId\\\":\\\"1\\\",\\\"bookName\\\":\\\"语文备课本\\\"}\"}";
        // Named, as the manifest names it (it comes into the build with the note screens).
        JPushMessageReceiver receiver = (JPushMessageReceiver) Class.forName("cn.selritor.note.push.PushMessageService")
                .getConstructor().newInstance();
        // Delivered with the application context, yet the banner appears over the open activity.
        receiver.onNotifyMessageArrived(RuntimeEnvironment.getApplication(), message);
        View view = popup(open, NotificationMsgPopup.class).getPopupImplView();
        assertEquals("张老师批注了你的笔记", ((TextView) view.findViewById(R.id.content)).getText().toString());
        view.performClick();
        // The start is read from the application's shadow, not the activity's.
        Intent note = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("cn.selritor.note.activity.NoteDetailActivity", note.getComponent().getClassName());
        assertEquals("1", note.getStringExtra("id"));
        assertEquals("语文备课本", note.getStringExtra("title"));
    }
}
