package cn.selritor.note.account;

import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import cn.selritor.note.ServerTest;
import cn.selritor.note.activity.LoginActivity;
import cn.selritor.note.activity.MainActivity;

/**
 * Tests whose screens read what the login screen keeps besides the token (the user's schools):
 * they log in on the login screen and open the home screen it starts.
 */
public abstract class LoggedInTest extends ServerTest {
    private ActivityController<MainActivity> main;

    /** The home screen's EventBus subscription (static) would outlive the test. */
    @After
    public void closeHome() {
        if (main != null) main.pause().stop().destroy();
    }

    protected MainActivity loggedIn(String phone) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StartPathTest.passwordLogin(login, phone, "123456");
        settle(() -> shadowOf(login).peekNextStartedActivity() != null);
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        settle();
        return main.get();
    }
}
