package cn.selritor.note.study;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Paths;

import cn.selritor.note.ServerTest;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.http.AppClient;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import stub.server.StubServer;

/**
 * The study screens' Retrofit client reads its base address once (AppClient's static block, from
 * the setting app.host), so the stand-in keeps the port it got first for the rest of the run.
 */
public abstract class StudyServerTest extends ServerTest {
    private static int port;

    @Override
    public void startServer() throws Exception {
        super.startServer();
        if (port == 0) {
            port = Integer.parseInt(server.baseUrl().replaceAll(".*:(\\d+)/.*", "$1"));
            System.setProperty("app.host", server.baseUrl() + "/");
        } else {
            server.stop();
            server = new StubServer(Paths.get("stubs/server/data.json"));
            server.start(port);
            GlobalUrl.BASE_URL = server.baseUrl();
        }
    }

    /** The study screens' own client (AppClient's) has its replies arrive within the test too. */
    @Override
    public void stopServer() throws InterruptedException {
        try {
            Field field = AppClient.class.getDeclaredField("retrofit");
            field.setAccessible(true);
            Dispatcher calls = ((OkHttpClient) ((Retrofit) field.get(null)).callFactory()).dispatcher();
            for (int i = 0; i < 100 && calls.runningCallsCount() + calls.queuedCallsCount() > 0; i++) Thread.sleep(20);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        super.stopServer();
    }

    /** The stand-in's answer to a GET of that path (with query), as the logged-in user. */
    protected static String get(String pathAndQuery) throws Exception {
        Request request = new Request.Builder().url(System.getProperty("app.host") + pathAndQuery)
                .addHeader("token", UserManager.getToken()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /**
     * Lets a pager come to rest after a tab tap turned it, as its scroll does on a screen (it moves,
     * then reports idle); the lazy pagers load the real page only then.
     */
    protected static void rest(ViewPager pager) throws Exception {
        Method state = ViewPager.class.getDeclaredMethod("setScrollState", int.class);
        state.setAccessible(true);
        state.invoke(pager, ViewPager.SCROLL_STATE_SETTLING);
        state.invoke(pager, ViewPager.SCROLL_STATE_IDLE);
    }

    /** Lays a whole screen out on a phone-sized screen, so the rows of its lists are made. */
    protected static void lay(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
