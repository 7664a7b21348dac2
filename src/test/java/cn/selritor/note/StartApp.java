package cn.selritor.note;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.Deque;

import cn.selritor.note.global.GlobalUrl;
import stub.server.StubServer;

/**
 * The app's host for the README's start command (not one of the tests: surefire runs it only when
 * named with -Dtest=StartApp). It starts the server stand-in on 127.0.0.1 and points every server
 * setting at it (GlobalUrl.BASE_URL, app.web, app.host, the good-teacher URLs and the terms
 * pages), starts the app through its manifest (the Application class, then the LAUNCHER
 * activity), then each activity and service the running app starts next, and writes a PNG of each
 * screen to the folder it prints. What a person would do on a screen is given in -Dstart.taps,
 * comma-separated, done in order on the screen then in front: "id" taps the view with that id,
 * "id=text" types text into it, "id>n" turns a pager to page n, "back" presses back, "relaunch"
 * starts the app again from its launcher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class StartApp {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<Activity> stack = new ArrayDeque<>();
    private File out;
    private int shots;

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer(Paths.get("stubs/server/data.json"));
        server.start();
        GlobalUrl.BASE_URL = server.baseUrl();
        if (System.getProperty("app.web") == null) System.setProperty("app.web", server.baseUrl() + "/web");
        if (System.getProperty("app.host") == null) System.setProperty("app.host", server.baseUrl() + "/");
        for (Field f : GlobalUrl.class.getFields()) {
            if (Modifier.isFinal(f.getModifiers()) || f.getType() != String.class) continue;
            String url = (String) f.get(null);
            if (f.getName().startsWith("API_CUSTOM_BOOK_GOOD_TEACHER_")) {
                f.set(null, server.baseUrl() + url.substring(url.indexOf("/goodTeacher/")));
            } else if (url != null && url.startsWith("http://docs.example/work/")) {
                // The terms and settings pages, which the stand-in serves under /docs/.
                f.set(null, server.baseUrl() + "/docs/" + url.substring(25));
            }
        }
        out = new File(System.getProperty("start.out", "target/start"));
        out.mkdirs();
        try {
            launch();
            for (String tap : System.getProperty("start.taps", "").split(",")) {
                if (!tap.isEmpty()) act(tap.trim());
            }
        } finally {
            server.stop();
        }
        System.out.println("Screens of the app: " + out.getAbsolutePath());
    }

    private void launch() throws Exception {
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    private void act(String tap) throws Exception {
        Activity top = stack.peek();
        if (tap.equals("relaunch")) {
            launch();
            return;
        }
        if (tap.equals("back")) {
            top.onBackPressed();
        } else {
            String[] part = tap.split("[=>]", 2);
            View view = top.getWindow().getDecorView().findViewById(
                    app.getResources().getIdentifier(part[0], "id", app.getPackageName()));
            if (view == null) throw new IllegalStateException("no view " + part[0] + " on " + top);
            if (part.length == 1) {
                view.performClick();
            } else if (tap.contains("=")) {
                editText(view).setText(part[1]);
            } else {
                view.getClass().getMethod("setCurrentItem", int.class).invoke(view, Integer.parseInt(part[1]));
            }
        }
        settle();
        shoot(top);
        follow();
    }

    /** The view itself when it takes text, else the first field inside it. */
    private static android.widget.TextView editText(View view) {
        if (view instanceof android.widget.TextView) return (android.widget.TextView) view;
        android.view.ViewGroup group = (android.view.ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof android.widget.EditText) return (android.widget.TextView) child;
            if (child instanceof android.view.ViewGroup) {
                android.widget.TextView found = editText(child);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Starts the activities the app started, and hands a finished activity's result back. */
    private void follow() throws Exception {
        while (true) {
            Activity top = stack.peek();
            if (top != null && top.isFinishing()) {
                stack.pop();
                Activity below = stack.peek();
                if (below != null && !below.isFinishing()) {
                    try {
                        shadowOf(below).receiveResult(top.getIntent(), shadowOf(top).getResultCode(),
                                shadowOf(top).getResultIntent());
                    } catch (NullPointerException notForResult) {
                        // The finished activity was not started for a result.
                    }
                    settle();
                    shoot(below);
                }
                continue;
            }
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null) {
                run(service);
                continue;
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) return;
            // A request to the system (Bluetooth on, a picker, a share sheet) names no app screen.
            if (next.getComponent() == null) continue;
            start(next);
        }
    }

    private void start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        stack.push(activity);
        settle();
        shoot(activity);
        follow();
    }

    /** Runs a service the app started (its IntentServices: the update check, a new note book). */
    @SuppressWarnings("unchecked")
    private void run(Intent intent) throws Exception {
        if (intent.getComponent() == null) return;
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        if (!IntentService.class.isAssignableFrom(type)) return;
        Robolectric.buildIntentService((Class<? extends IntentService>) type, intent).create().handleIntent();
        settle();
    }

    /** Lets replies of the server stand-in arrive and the main looper run what they post. */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void shoot(Activity activity) throws Exception {
        if (activity.isFinishing()) return;
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 720, h = root.getHeight() > 0 ? root.getHeight() : 1520;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(out, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screen " + file.getName());
    }
}
