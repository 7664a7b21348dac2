/*
 * Tests the forgotten-password screens against the stub server. openWithCode goes from a login
 * screen to its reset screen, enters user 2's phone, asks for a code, and waits until the server
 * has stored a code and the button's countdown has begun. reset then types that code and two
 * matching passwords. It expects the success screen and checks the server's user record. The same
 * steps run for both pairs of login and reset screens. The error test checks the password mismatch
 * before any request and the wrong code after the server's reply.
 */
package cn.selritor.note.account;

import static cn.selritor.note.account.StartPathTest.error;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.Map;

import cn.selritor.note.R;
import cn.selritor.note.ServerTest;
import cn.selritor.note.activity.ForgetPassWordActivity;
import cn.selritor.note.activity.ForgetPassWordActivity2;
import cn.selritor.note.activity.LoginActivity;
import cn.selritor.note.activity.LoginActivity2;
import cn.selritor.note.activity.PwdResetSuccessActivity;
import stub.server.StubServer;

/** Forgot password: code, new password, success screen. */
public class ForgetPasswordTest extends ServerTest {

    /** The code the stand-in sent by "SMS" (it prints it and keeps it by request number). */
    @SuppressWarnings("unchecked")
    private String sentCode() throws Exception {
        // The codes field of StubServer is private and read reflectively, so renaming it or
        // changing its type breaks this only when the test runs.
        Field codes = StubServer.class.getDeclaredField("codes");
        codes.setAccessible(true);
        Map<String, String[]> sent = (Map<String, String[]>) codes.get(server);
        // Element 1 of the first stored value is taken as the code, and null means nothing was
        // sent yet. Only one entry is read, so if several were stored the choice would follow the
        // map's iteration order.
        return sent.isEmpty() ? null : sent.values().iterator().next()[1];
    }

    private ForgetPassWordActivity openWithCode() throws Exception {
        return openWithCode(LoginActivity.class, ForgetPassWordActivity.class);
    }

    /** From the login screen's "forgot password", shown with the password login; a code sent to user 2. */
    private <T extends Activity> T openWithCode(Class<? extends Activity> loginScreen, Class<T> type) throws Exception {
        Activity login = Robolectric.buildActivity(loginScreen).setup().get();
        // Switches to the password login, where the forgot-password link is shown.
        login.findViewById(R.id.mode).performClick();
        login.findViewById(R.id.forgetPwd).performClick();
        T forget = started(login, type);
        type(forget, R.id.phone, "13800000002");
        forget.findViewById(R.id.getCode).performClick();
        // The condition passed to settle cannot throw checked exceptions, so a reflection failure
        // is rethrown as an AssertionError.
        settle(() -> {
            try {
                return sentCode() != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // the reply starts the button's countdown
        settle(() -> !forget.findViewById(R.id.getCode).isEnabled());
        return forget;
    }

    @Test
    public void resetWithTheSentCodeShowsTheSuccessScreen() throws Exception {
        reset(openWithCode());
    }

    /** The other login screen, which nothing starts, has its own reset screen, with its own presenter. */
    @Test
    public void theOtherLoginScreensResetShowsTheSuccessScreenToo() throws Exception {
        reset(openWithCode(LoginActivity2.class, ForgetPassWordActivity2.class));
    }

    private void reset(Activity forget) throws Exception {
        type(forget, R.id.code, sentCode());
        type(forget, R.id.pwd, "abcdef");
        type(forget, R.id.pwdSure, "abcdef");
        forget.findViewById(R.id.submit).performClick();
        settle(() -> shadowOf(forget).peekNextStartedActivity() != null);
        started(forget, PwdResetSuccessActivity.class);
        // Only the record with user 2's phone is checked. If no record matched, the loop would
        // assert nothing.
        for (JsonElement user : server.records("users"))
            if (user.getAsJsonObject().get("phone").getAsString().equals("13800000002"))
                assertEquals("abcdef", user.getAsJsonObject().get("password").getAsString());
    }

    @Test
    public void aWrongCodeOrUnequalPasswordsShowTheirMessages() throws Exception {
        ForgetPassWordActivity forget = openWithCode();
        // A code sure to differ from the sent one: "111111" when the sent code is "000000",
        // otherwise "000000".
        type(forget, R.id.code, "000000".equals(sentCode()) ? "111111" : "000000");
        type(forget, R.id.pwd, "abcdef");
        type(forget, R.id.pwdSure, "abcdeg");
        forget.findViewById(R.id.submit).performClick();
        // The mismatch is reported right after the click, with no wait, so it is checked before
        // any request is made.
        assertEquals(forget.getString(R.string.input_pwd_compare_error), error(forget, R.id.pwdSure));
        type(forget, R.id.pwdSure, "abcdef");
        forget.findViewById(R.id.submit).performClick();
        // A wrong code is only known from the server's reply, so the test waits until the code
        // field shows an error.
        settle(() -> !error(forget, R.id.code).isEmpty());
        assertEquals("验证码错误", error(forget, R.id.code));
    }
}
