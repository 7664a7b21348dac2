package cn.selritor.note.study;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.nio.file.Paths;

import cn.selritor.note.ServerTest;
import cn.selritor.note.global.GlobalUrl;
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

    /** The popup of that type shown last over the activity (XPopup adds it to the decor view). */
    protected static <T extends View> T shown(Activity activity, Class<T> type) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = decor.getChildCount() - 1; i >= 0; i--)
            if (type.isInstance(decor.getChildAt(i))) return type.cast(decor.getChildAt(i));
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Lays a list out on a phone-sized screen, so its rows can be tapped. */
    protected static void lay(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }
}
