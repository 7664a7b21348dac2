package cn.selritor.note;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import cn.selritor.note.activity.LoginActivity;
import cn.selritor.note.activity.MainActivity;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.OkHttpRequest;
import cn.selritor.note.room.AppDatabase;
import cn.selritor.note.util.TimeUtil;
import cn.selritor.note.widget.pop.MenuItemListAttachPop;
import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stub.server.StubServer;

/**
 * Base of the tests that run the app's own code against the server stand-in: starts it on
 * 127.0.0.1 with the data of stubs/server/data.json, points GlobalUrl.BASE_URL at it, and clears
 * what the app keeps in static fields between tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected StubServer server;
    private ActivityController<MainActivity> home;

    @Before
    public void startServer() throws Exception {
        server = new StubServer(Paths.get("stubs/server/data.json"));
        server.start();
        GlobalUrl.BASE_URL = server.baseUrl();
        if (System.getProperty("app.web") == null) System.setProperty("app.web", server.baseUrl() + "/web");
        clearStatic(UserManager.class, "mSharedPreferences");
        clearStatic(UserManager.class, "mEditor");
        // The local database is opened by each test's own application.
        clearStatic(AppDatabase.class, "instance");
        // The guards against double taps and repeated requests keep a time of an earlier test's clock.
        setStatic(TimeUtil.class, "lastClickTime", 0L);
        setStatic(TimeUtil.class, "lastRequestTime", 0L);
        // What an earlier test's threads posted to the main looper runs now, and its toasts are not this test's.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
    }

    /** Replies still on their way arrive within this test, not in the main looper of the next one. */
    @After
    public void stopServer() throws InterruptedException {
        // The home screen's EventBus subscription (static) would outlive the test.
        if (home != null) home.pause().stop().destroy();
        for (int i = 0; i < 100 && calls() > 0; i++) Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        setStatic(type, name, null);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Logs in as a user of the data file and keeps the token as the login screen does. */
    protected void saveLogin(String phone, String password) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("account", phone);
        body.addProperty("password", password);
        Request request = new Request.Builder().url(GlobalUrl.BASE_URL + GlobalUrl.API_LOGIN_PWD)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
            UserManager.saveToken(reply.get("data").getAsString(), null);
        }
    }

    /** Runs the main looper while the stand-in's replies arrive, until the condition holds (15 s at most, for a busy machine). */
    protected void settle(BooleanSupplier until) throws InterruptedException {
        settle(300, until);
    }

    private void settle(int rounds, BooleanSupplier until) throws InterruptedException {
        for (int i = 0; i < rounds && !until.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The requests of the app's clients still on their way. */
    private static int calls() {
        Dispatcher one = OkHttpRequest.S_OK_HTTP_CLIENT.dispatcher(), two = OkHttpRequest.S_OK_HTTP_CLIENT2.dispatcher();
        return one.runningCallsCount() + one.queuedCallsCount() + two.runningCallsCount() + two.queuedCallsCount();
    }

    /**
     * Whether every request of the app's clients has been answered and the main looper has run the
     * replies (and sent what they lead to): for replies that change nothing the screen shows until
     * a later tap, or a check that nothing was sent.
     */
    protected static boolean answered() {
        return calls() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
    }

    /** The text of the latest toast, once the main looper has shown what ToastUtil posted. */
    protected static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast() == null ? "" : ShadowToast.getTextOfLatestToast().toString();
    }

    protected static <T extends Activity> T started(Activity from, Class<T> type) {
        android.content.Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + next);
        }
        return org.robolectric.Robolectric.buildActivity(type, next).setup().get();
    }

    /** The texts of the view and of all views inside it, each followed by "|". */
    protected static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    /** The text view under root that shows exactly that text, or null. */
    protected static TextView viewWithText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The text of the text view with that id in the row. */
    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The text of the text view with that id on the screen. */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The number of items of the list's adapter (0 while it has none). */
    protected static int itemCount(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The data rows of the list's adapter (a BaseQuickAdapter): its header, footer and empty view are none. */
    protected static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The view of that type added last to the activity's decor view (XPopup adds its popups there). */
    protected static <T extends View> T popup(Activity activity, Class<T> type) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = decor.getChildCount() - 1; i >= 0; i--)
            if (type.isInstance(decor.getChildAt(i))) return type.cast(decor.getChildAt(i));
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Whether no popup of that type is over the activity, its dismiss having ended. */
    protected static boolean closed(Activity activity, Class<? extends BasePopupView> type) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) if (type.isInstance(decor.getChildAt(i))) return false;
        return true;
    }

    /** Whether the pull-to-refresh layout that holds the view (or is it) is at rest: not refreshing, its header closed. */
    protected static boolean resting(View view) {
        while (!(view instanceof RefreshLayout)) view = (View) view.getParent();
        return ((RefreshLayout) view).getState() == RefreshState.None;
    }

    /** Whether a popup of that type is shown over the activity (not on its way out). */
    protected static boolean showing(Activity activity, Class<? extends BasePopupView> type) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = decor.getChildCount() - 1; i >= 0; i--)
            if (type.isInstance(decor.getChildAt(i)) && ((BasePopupView) decor.getChildAt(i)).isShow()) return true;
        return false;
    }

    /** Waits for the item list popup over the activity and taps its row that shows that name. */
    protected void pickItem(Activity activity, String name) throws InterruptedException {
        settle(() -> showing(activity, MenuItemListAttachPop.class));
        RecyclerView items = popup(activity, MenuItemListAttachPop.class).findViewById(R.id.recyclerView);
        for (int i = 0; i < itemCount(items); i++) if (viewWithText(row(items, i), name) != null) row(items, i).performClick();
        settle(() -> closed(activity, MenuItemListAttachPop.class));
    }

    /** Logs in on the login screen as that user (password 123456) and opens the home screen it starts. */
    protected MainActivity home(String phone) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        passwordLogin(login, phone, "123456");
        settle(() -> shadowOf(login).peekNextStartedActivity() != null);
        home = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        MainActivity main = home.get();
        // the work tab's workroom entries and today's date, the notes tab's books
        settle(() -> main.findViewById(R.id.master).hasOnClickListeners() && text(main, R.id.day).length() > 0
                && itemCount(main.findViewById(R.id.rv_note)) > 0);
        return main;
    }

    /** Logs in on the login screen by password, having agreed to the terms. */
    protected static void passwordLogin(Activity login, String phone, String password) {
        login.findViewById(R.id.mode).performClick();
        login.findViewById(R.id.protocol).performClick();
        type(login, R.id.phone, phone);
        type(login, R.id.pwd, password);
        login.findViewById(R.id.login).performClick();
    }

    /** Types into an input (AutoHintEditText) of the screen. */
    protected static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field).findViewById(R.id.edit)).setText(text);
    }

    /**
     * Taps an entry of the home screen (a Work tab card, a Mine tab row: its tab is shown first) and
     * returns the screen that the entry starts, once the checks it makes have answered.
     */
    protected <T extends Activity> T open(MainActivity main, int tab, int entry, Class<T> type) throws InterruptedException {
        main.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(entry).performClick();
        settle(() -> shadowOf(main).peekNextStartedActivity() != null);
        return started(main, type);
    }

    /** Builds the activity that the intent names, as Android starts it. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The row at that position of a list, laid out on a 1000 x 2000 screen. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position + " of " + itemCount(list));
        return holder.itemView;
    }

    /** The fragment of that type shown by the activity, in its pagers or in their pages' pagers. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        T found = find(activity.getSupportFragmentManager(), type);
        if (found == null) throw new AssertionError(type.getSimpleName() + " not shown");
        return found;
    }

    /** Whether the activity shows a fragment of that type (as fragment finds it). */
    protected static boolean shows(FragmentActivity activity, Class<? extends Fragment> type) {
        return find(activity.getSupportFragmentManager(), type) != null;
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            T inner = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }
}
