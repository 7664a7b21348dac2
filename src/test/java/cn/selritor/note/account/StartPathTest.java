/*
 * Walks the start of the app: the splash screen's privacy dialog and its request for the guide,
 * the guide's finish, phone and password checks on two login screens, and a saved login going
 * straight home. Start-path screens are loaded by name through screen(). launcher() builds the
 * launcher's intent, and error() reads a field's error text; OrderTest uses error too. Tests that
 * begin at a later step store the earlier steps' preferences first.
 */
package cn.selritor.note.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import cn.selritor.note.R;
import cn.selritor.note.ServerTest;
import cn.selritor.note.activity.GuideActivity;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.util.SharedUtils.SharedPreferenceUtils;

/**
 * The app's start: privacy, guide, login, home. The screens of the start path are named, not
 * imported: they come into the build only with every tab of the home screen, and these tests
 * must compile before that.
 */
public class StartPathTest extends ServerTest {
    /**
     * The Robolectric application whose preferences the assertions read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The unchecked cast takes its type from the caller; a missing class throws
     * ClassNotFoundException and fails the test.
     */
    @SuppressWarnings("unchecked")
    static <T extends Activity> Class<T> screen(String name) throws ClassNotFoundException {
        return (Class<T>) Class.forName("cn.selritor.note.activity." + name);
    }

    /**
     * MAIN plus LAUNCHER, aimed at the splash screen by class name, as a tap on the app icon sends
     * it.
     */
    static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("cn.selritor.note", "cn.selritor.note.activity.SplashActivity");
    }

    /**
     * Each field is a compound view; its error TextView is looked up inside the view with the
     * given id, so one R.id.error serves every field.
     */
    static String error(Activity activity, int field) {
        return ((TextView) activity.findViewById(field).findViewById(R.id.error)).getText().toString();
    }

    @Test
    public void firstRunShowsPrivacyThenStartsGuideForResult() throws Exception {
        // First run: privacy has not been agreed, so the dialog is expected in the window.
        Activity splash = Robolectric.buildActivity(screen("SplashActivity"), launcher()).setup().get();
        View agree = splash.getWindow().getDecorView().findViewById(R.id.agree);
        assertNotNull("privacy dialog", agree);
        agree.performClick();
        assertTrue(SharedPreferenceUtils.isAgreePrivacy(app));
        // The splash starts the guide for a result with request code 100, as the next assertions
        // check.
        ShadowActivity.IntentForResult next = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(GuideActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(100, next.requestCode);
    }

    @Test
    public void finishingGuideStoresItsTimeAndReturnsOk() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ((ViewPager2) guide.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        // Idling lets the jump to the last page (index 1) take effect before the start button is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.start).performClick();
        // Any positive time marks the guide as done; the saved-login test stores 1 for the same
        // reason.
        assertTrue(SharedPreferenceUtils.getGuideTime(app) > 0);
        assertEquals(Activity.RESULT_OK, shadowOf(guide).getResultCode());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void loginChecksThePhoneWithItsOwnMessages() throws Exception {
        Activity login = Robolectric.buildActivity(screen("LoginActivity")).setup().get();
        // An empty phone is checked first, then a five-digit one; each gets its own message, and
        // no token is stored.
        login.findViewById(R.id.login).performClick();
        assertEquals(login.getString(R.string.input_phone_number), error(login, R.id.phone));
        type(login, R.id.phone, "12345");
        login.findViewById(R.id.login).performClick();
        assertEquals(login.getString(R.string.input_right_phone_number), error(login, R.id.phone));
        assertTrue(TextUtils.isEmpty(UserManager.getToken()));
    }

    @Test
    public void passwordLoginReachesHomeAndKeepsTheToken() throws Exception {
        Activity login = Robolectric.buildActivity(screen("LoginActivity")).setup().get();
        passwordLogin(login, "13800000001", "123456");
        // Waits for the login reply to start the next screen; peek leaves that intent in place for
        // started().
        settle(() -> shadowOf(login).peekNextStartedActivity() != null);
        started(login, screen("MainActivity"));
        assertFalse(TextUtils.isEmpty(UserManager.getToken()));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageUnderThePassword() throws Exception {
        Activity login = Robolectric.buildActivity(screen("LoginActivity")).setup().get();
        passwordLogin(login, "13800000001", "654321");
        // The text shown is the server's own message, under the password field and not the phone
        // field.
        settle(() -> !error(login, R.id.pwd).isEmpty());
        assertEquals("密码错误", error(login, R.id.pwd));
        assertTrue(TextUtils.isEmpty(UserManager.getToken()));
    }


    /**
     * Nothing starts the other login screen; started as its startActivity does, it puts the
     * server's refusal on the field it concerns, by its own reading of the server's codes.
     */
    @Test
    public void theOtherLoginScreenShowsTheServersMessageUnderThePassword() throws Exception {
        // Started with a bare intent, since nothing in the app launches this screen.
        Activity login = start(screen("LoginActivity2"), new Intent(app, screen("LoginActivity2")));
        passwordLogin(login, "13800000001", "654321");
        settle(() -> !error(login, R.id.pwd).isEmpty());
        assertEquals("密码错误", error(login, R.id.pwd));
        assertTrue(TextUtils.isEmpty(UserManager.getToken()));
    }

    @Test
    public void savedLoginGoesStraightHomeWithThreeTabs() throws Exception {
        // With privacy agreed, the guide time set and a login saved, the splash goes straight to
        // the home screen.
        SharedPreferenceUtils.setAgreePrivacy(app, true);
        SharedPreferenceUtils.setGuideTime(app, 1L);
        saveLogin("13800000001", "123456");
        Activity splash = Robolectric.buildActivity(screen("SplashActivity"), launcher()).setup().get();
        Activity main = started(splash, screen("MainActivity"));
        // The home pager has three pages, and all three bottom tabs are visible.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.vp)).getAdapter().getCount());
        for (int tab : new int[]{R.id.home, R.id.note, R.id.mine}) {
            assertEquals(View.VISIBLE, main.findViewById(tab).getVisibility());
        }
    }
}
