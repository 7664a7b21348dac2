package cn.selritor.note.study;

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
}
