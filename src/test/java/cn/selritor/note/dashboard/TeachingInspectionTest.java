package cn.selritor.note.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.Consumer;

import cn.selritor.note.R;
import cn.selritor.note.ServerTest;
import cn.selritor.note.activity.inspection.TeachingInspectionActivity;
import cn.selritor.note.activity.inspection.TeachingInspectionCompareActivity;
import cn.selritor.note.activity.inspection.TeachingPrepareFragment;
import cn.selritor.note.global.GlobalUrl;
import stub.server.StubServer;

/** Teaching inspection (opened by the work tab with level 1 when the user has no union) and its comparison. */
public class TeachingInspectionTest extends ServerTest {

    /** Serves a copy of the data file changed by edit instead of the file itself. */
    void serve(Consumer<JsonObject> edit) throws Exception {
        JsonObject db = JsonParser.parseString(Files.readString(Paths.get("stubs/server/data.json"))).getAsJsonObject();
        edit.accept(db);
        Path copy = Files.createTempFile("data", ".json");
        Files.writeString(copy, db.toString());
        server.stop();
        server = new StubServer(copy);
        server.start();
        GlobalUrl.BASE_URL = server.baseUrl();
    }

    static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    private TeachingInspectionActivity open() throws Exception {
        saveLogin("13800000001", "123456");
        return Robolectric.buildActivity(TeachingInspectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeachingInspectionActivity.class).putExtra("category", 1)).setup().get();
    }

    private static View prepareTab(TeachingInspectionActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof TeachingPrepareFragment) return f.getView();
        throw new AssertionError("no prepare tab");
    }

    @Test
    public void prepareTabShowsTheFiguresOfTheDataFile() throws Exception {
        serve(db -> db.getAsJsonArray("inspectionSummaries").get(0).getAsJsonObject().addProperty("caseCount", "321"));
        TeachingInspectionActivity activity = open();
        settle(() -> texts(prepareTab(activity)).contains("321"));
        String shown = texts(prepareTab(activity));
        assertTrue(shown, shown.contains("案例数|321|"));
        assertTrue(shown, shown.contains("教研组|6|"));
        settle(() -> texts(prepareTab(activity).findViewById(R.id.recyclerView)).contains("数学教研组"));
        assertTrue(texts(prepareTab(activity).findViewById(R.id.recyclerView)).contains("数学教研组"));
    }

    @Test
    public void compareOpensTheMetricTableOfTheLevel() throws Exception {
        TeachingInspectionActivity activity = open();
        settle(() -> texts(prepareTab(activity)).contains("120"));
        prepareTab(activity).findViewById(R.id.compare).performClick();
        TeachingInspectionCompareActivity compare = started(activity, TeachingInspectionCompareActivity.class);
        settle(() -> texts(compare.getWindow().getDecorView()).contains("语文教研组"));
        String shown = texts(compare.getWindow().getDecorView());
        assertTrue(shown, shown.contains("教研组指标对比"));
        assertTrue(shown, shown.contains("语文教研组"));
    }

    @Test
    public void noSemesterShowsItsMessageAndLoadsNothing() throws Exception {
        serve(db -> db.add("semesters", new com.google.gson.JsonArray()));
        TeachingInspectionActivity activity = open();
        settle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("暂无学期信息", ShadowToast.getTextOfLatestToast().toString());
        settle();
        assertTrue(texts(prepareTab(activity)).contains("案例数|0|"));
    }
}
