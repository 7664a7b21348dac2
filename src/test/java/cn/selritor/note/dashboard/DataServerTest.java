package cn.selritor.note.dashboard;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.Consumer;

import cn.selritor.note.ServerTest;
import cn.selritor.note.global.GlobalUrl;
import stub.server.StubServer;

/** Serves a changed copy of the data file. */
public abstract class DataServerTest extends ServerTest {

    /** Restarts the server stand-in on a copy of the data file changed by edit. */
    protected void serve(Consumer<JsonObject> edit) throws Exception {
        JsonObject db = JsonParser.parseString(Files.readString(Paths.get("stubs/server/data.json"))).getAsJsonObject();
        edit.accept(db);
        Path copy = Files.createTempFile("data", ".json");
        Files.writeString(copy, db.toString());
        server.stop();
        server = new StubServer(copy);
        server.start();
        GlobalUrl.BASE_URL = server.baseUrl();
    }
}
