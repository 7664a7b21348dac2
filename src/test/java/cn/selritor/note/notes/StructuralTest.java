/*
 * Drives the structural note screen, the listening-lesson screen and two prepare-lesson forms
 * under Robolectric against the server that DataServerTest provides, then checks what the screens
 * show and what request bodies the server recorded. Before each test the good-teacher URL
 * constants are rewritten to that server and a login is saved, so the good-teacher requests reach
 * it. Each screen is opened the way its own startActivity helper does it, from a bare host
 * Activity, and started(...) is used to obtain the launched screen. The private helpers tap views,
 * find popups and rows, and pick list entries. Every wait goes through settle with the condition
 * the following assertion relies on.
 */
package cn.selritor.note.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hjq.permissions.Permission;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.lxj.xpopup.core.BasePopupView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.selritor.note.R;
import cn.selritor.note.activity.AboutUsActivity;
import cn.selritor.note.activity.PrepareLessonActivity;
import cn.selritor.note.activity.PrepareLessonActivity2;
import cn.selritor.note.activity.PublicListenLessonActivity;
import cn.selritor.note.activity.WebActivity;
import cn.selritor.note.adapter.PicAdapter;
import cn.selritor.note.dashboard.DataServerTest;
import cn.selritor.note.fragment.GoodTeacherFragment;
import cn.selritor.note.util.web.GoodTeacherJsBridgeApi;
import cn.selritor.note.activity.StructuralLineActivity;
import cn.selritor.note.bean.StructuralImgResult;
import cn.selritor.note.bean.StructuralMapperResult;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.widget.pop.PrepareLessonPop;
import cn.selritor.note.widget.pop.StructuralEditPop;
import cn.selritor.note.widget.pop.PublicListenLessonApplyPop;

/** Structural lesson-plan notes and the good-teacher listening lesson they send their rates to. */
public class StructuralTest extends DataServerTest {

    /** The good-teacher platform's full URLs, pointed at the stand-in's /goodTeacher/ paths. */
    @Before
    public void pointGoodTeacherAtStandIn() throws Exception {
        // Walks all public fields of GlobalUrl through reflection and rewrites only those whose
        // name carries the API_CUSTOM_BOOK_GOOD_TEACHER_ prefix; get(null) and set(null, ...) read
        // and write them as static fields.
        for (Field f : GlobalUrl.class.getFields()) {
            if (!f.getName().startsWith("API_CUSTOM_BOOK_GOOD_TEACHER_")) continue;
            String url = (String) f.get(null);
            // Keeps the path from "/goodTeacher/" onward and replaces everything before it with
            // the server's base URL, so a URL ending in /goodTeacher/x becomes server.baseUrl() +
            // "/goodTeacher/x". Because each URL is rebuilt from its current value, running this
            // method a second time, as the tests that call serve(...) do, still finds
            // "/goodTeacher/" and keeps the same path. A URL without that segment would make
            // indexOf return -1, and substring would then throw StringIndexOutOfBoundsException.
            f.set(null, server.baseUrl() + url.substring(url.indexOf("/goodTeacher/")));
        }
        // Runs after the URL rewrite, so each test starts logged in with the fixed test account.
        saveLogin("13800000001", "123456");
    }

    /**
     * Looks the id up from the window's decor view rather than from the activity's content view.
     * If the id is absent, findViewById returns null and performClick throws NullPointerException.
     */
    private static void tap(Activity activity, int id) {
        activity.getWindow().getDecorView().findViewById(id).performClick();
    }

    /** The view of the window that shows this text, or null. */
    private static View shown(Activity activity, String text) {
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the given string, ignoring case.
        // Only the first match in traversal order is returned.
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Taps a row of the list of the popup on top. */
    private static void pick(Activity activity, int position) {
        // Finds the popup on top by its base class, then clicks the row at that position in its
        // R.id.recyclerView list.
        row(popup(activity, BasePopupView.class).findViewById(R.id.recyclerView), position).performClick();
    }

    /**
     * Picks a row of the bottom list a choice row opens, then waits for the replies the pick asks
     * for: the next row's choices, which show only once that row is tapped.
     */
    private void choose(Activity activity, int row, int position) throws InterruptedException {
        // The order matters: the tap opens the bottom list, the pick chooses from it, and the wait
        // covers both the PrepareLessonPop closing and the request the pick triggers. Without that
        // wait, the next row tapped could still be empty.
        tap(activity, row);
        pick(activity, position);
        settle(() -> closed(activity, PrepareLessonPop.class) && answered());
    }

    /** Starts the listening-lesson screen as StructuralLineActivity does, with its rates. */
    private PublicListenLessonActivity openListenLesson() throws Exception {
        // Stores the first lessonPlatformUsers record as the good-teacher identity. Without it,
        // the screen finishes at once, as listeningLessonNeedsTheGoodTeacherIdentity shows.
        UserManager.saveGoodTeacherIdentity(server.records("lessonPlatformUsers").get(0).toString());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Passes an empty rate list, so these tests exercise only lesson selection and applying.
        PublicListenLessonActivity.startActivity(host, new ArrayList<>());
        return started(host, PublicListenLessonActivity.class);
    }

    @Test
    public void structuralNoteShowsItsCellsAndSendsRatesToTheListeningLesson() throws Exception {
        // One table t1 with a single member m1 at indexs 1 and groups 0, named 课堂观察, and an empty
        // group list. The list is therefore expected to show exactly one cell.
        StructuralMapperResult data = new Gson().fromJson("{\"table\":[{\"id\":\"t1\",\"member\":[{\"id\":\"m1\",\"indexs\":1,\"groups\":0,\"name\":\"课堂观察\"}]}],\"group\":[]}",
                StructuralMapperResult.class);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The same arguments are used by openCell and by the header-only test, so all three open
        // the same note b1.
        StructuralLineActivity.startActivity(host, "听课本", "b1", 40, 40, 1, data);
        StructuralLineActivity line = started(host, StructuralLineActivity.class);
        RecyclerView cells = line.findViewById(R.id.recyclerView);
        // Waits for the cell and for the send button to become visible, since tapping send before
        // it shows would do nothing useful.
        settle(() -> itemCount(cells) == 1 && line.findViewById(R.id.send).getVisibility() == View.VISIBLE);
        assertEquals("课堂观察", ((TextView) line.findViewById(R.id.name)).getText().toString());
        assertEquals(1, itemCount(cells));

        // send is tapped before listenLesson, and only then is the listening screen's launch
        // awaited.
        tap(line, R.id.send);
        tap(line, R.id.listenLesson);
        settle(() -> shadowOf(line).peekNextStartedActivity() != null);
        PublicListenLessonActivity listen = started(line, PublicListenLessonActivity.class);
        // The rates arrive as the Serializable "data" extra. In Gson's form they hold one group
        // 课堂评价 whose single child 教学目标 has value "8"; these come from the server's structuralPages
        // data, as the header-only test shows by adding a region there.
        ArrayList<?> rates = (ArrayList<?>) listen.getIntent().getSerializableExtra("data");
        assertEquals("[{\"name\":\"课堂评价\",\"child\":[{\"name\":\"教学目标\",\"value\":\"8\"}]}]", new Gson().toJson(rates));
    }

    /** The structural note's cell 1, opened as the result screen opens it, once its cell is shown. */
    private StructuralLineActivity openCell() throws Exception {
        // The same single-cell note as the send test, so every reopening finds the same cell m1 on
        // note b1.
        StructuralMapperResult data = new Gson().fromJson("{\"table\":[{\"id\":\"t1\",\"member\":[{\"id\":\"m1\",\"indexs\":1,\"groups\":0,\"name\":\"课堂观察\"}]}],\"group\":[]}",
                StructuralMapperResult.class);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        StructuralLineActivity.startActivity(host, "听课本", "b1", 40, 40, 1, data);
        StructuralLineActivity line = started(host, StructuralLineActivity.class);
        settle(() -> itemCount(line.findViewById(R.id.recyclerView)) == 1);
        return line;
    }

    /** The pictures listed under the cell's row. */
    private static List<StructuralImgResult.DataBean> pictures(StructuralLineActivity line) {
        // The first row of the outer list holds its own nested R.id.recyclerView, backed by
        // PicAdapter. A null adapter yields an empty list, so the settle conditions can poll
        // before the row has bound its pictures.
        PicAdapter pics = (PicAdapter) ((RecyclerView) row(line.findViewById(R.id.recyclerView), 0).findViewById(R.id.recyclerView)).getAdapter();
        return pics == null ? List.of() : pics.getData();
    }

    @Test
    public void aPictureFromTheAlbumIsListedUnderItsCellAndStaysWhenTheNoteIsOpenedAgain() throws Exception {
        // the gallery: storage allowed, and no call of it in the last 600 ms
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        // Resets DoubleUtils' private static lastClickTime through reflection, because the gallery
        // opens only when the last call was long enough ago.
        last.setAccessible(true);
        last.set(null, 0L);
        // Advancing the main looper clock by one second keeps the time since lastClickTime 0
        // beyond the 600 ms window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Grants the storage permission group up front, so tapping the picture goes straight to
        // the selector without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.Group.STORAGE);
        StructuralLineActivity line = openCell();
        // Clicking the row's img view must launch PictureSelectorSupporterActivity; started(...)
        // then confirms that launch.
        row(line.findViewById(R.id.recyclerView), 0).findViewById(R.id.img).performClick();
        started(line, PictureSelectorSupporterActivity.class);
        // Writes a small real file into the cache directory, so the chosen media has an existing
        // path to upload.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "board.png");
        Files.write(picture.toPath(), "a photo of the board".getBytes());
        LocalMedia chosen = new LocalMedia();
        chosen.setRealPath(picture.getPath());
        // Skips the selector's own screen and calls the result listener held in the selector
        // config directly, handing it a mutable list with the one chosen picture.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(chosen)));
        settle(() -> pictures(line).size() == 1);
        assertEquals(1, pictures(line).size());

        // A second StructuralLineActivity has no state from the first, so its picture can only
        // come back from the server. The picture must keep its file name, and its URL must start
        // with the server's /files/ path.
        StructuralLineActivity again = openCell();
        settle(() -> pictures(again).size() == 1);
        assertEquals("board.png", pictures(again).get(0).getFileName());
        assertTrue(pictures(again).get(0).getUrl().startsWith(server.baseUrl() + "/files/"));
    }

    @Test
    public void aCellsRemarkIsShownAgainWhenTheNoteIsOpenedAgain() throws Exception {
        StructuralLineActivity line = openCell();
        // Clicking the row's edit view opens a StructuralEditPop; its content text is set, and
        // sure then saves it.
        row(line.findViewById(R.id.recyclerView), 0).findViewById(R.id.edit).performClick();
        StructuralEditPop edit = popup(line, StructuralEditPop.class);
        ((TextView) edit.findViewById(R.id.content)).setText("板书清楚");
        edit.findViewById(R.id.sure).performClick();
        // Waits until the remark is shown in the row's content view, so the save has run before
        // the note is opened again.
        settle(() -> "板书清楚".equals(text(row(line.findViewById(R.id.recyclerView), 0), R.id.content)));

        StructuralLineActivity again = openCell();
        // Asserted directly after openCell, whose wait on the single cell already covers the row
        // being bound with its remark.
        assertEquals("板书清楚", text(row(again.findViewById(R.id.recyclerView), 0), R.id.content));
    }

    @Test
    public void aRateGroupWithOnlyItsHeaderIsSentWithoutItems() throws Exception {
        // Appends a second region to the first structural page: a deep copy of the first region
        // with id h2, word 课堂纪律 and rate_.index 2. deepCopy leaves the original region unchanged.
        serve(db -> {
            JsonArray region = db.getAsJsonArray("structuralPages").get(0).getAsJsonObject().getAsJsonArray("region");
            JsonObject header = region.get(0).getAsJsonObject().deepCopy();
            header.addProperty("id", "h2");
            header.addProperty("word", "课堂纪律");
            header.getAsJsonObject("rate_").addProperty("index", 2);
            region.add(header);
        });
        // Rewrites the good-teacher URLs again after serve(...), the same way the method does
        // before each test.
        pointGoodTeacherAtStandIn();
        StructuralMapperResult data = new Gson().fromJson("{\"table\":[{\"id\":\"t1\",\"member\":[{\"id\":\"m1\",\"indexs\":1,\"groups\":0,\"name\":\"课堂观察\"}]}],\"group\":[]}",
                StructuralMapperResult.class);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        StructuralLineActivity.startActivity(host, "听课本", "b1", 40, 40, 1, data);
        StructuralLineActivity line = started(host, StructuralLineActivity.class);
        settle(() -> itemCount(line.findViewById(R.id.recyclerView)) == 1 && line.findViewById(R.id.send).getVisibility() == View.VISIBLE);
        tap(line, R.id.send);
        tap(line, R.id.listenLesson);
        settle(() -> shadowOf(line).peekNextStartedActivity() != null);
        PublicListenLessonActivity listen = started(line, PublicListenLessonActivity.class);
        // Gson leaves out null fields by default, so the missing child key means the header-only
        // group is sent with no child list at all, not with an empty one.
        assertEquals("[{\"name\":\"课堂评价\",\"child\":[{\"name\":\"教学目标\",\"value\":\"8\"}]},{\"name\":\"课堂纪律\"}]",
                new Gson().toJson(listen.getIntent().getSerializableExtra("data")));
    }

    @Test
    public void listeningLessonListsTheTeachersLessonsAndSyncsTheRate() throws Exception {
        // The order of choices matters: grade, then subject, then teacher. Each choice waits for
        // the reply that fills the next row.
        PublicListenLessonActivity listen = openListenLesson();
        settle(() -> answered()); // the grades to choose from
        choose(listen, R.id.listenGrade, 0);
        choose(listen, R.id.listenSubject, 0);
        choose(listen, R.id.listenTeacher, 0);
        assertEquals("王老师", ((TextView) listen.findViewById(R.id.teacher)).getText().toString());
        RecyclerView lessons = listen.findViewById(R.id.recyclerView);
        // The teacher's lessons load after the teacher is chosen. Two are expected, and the first
        // is titled 春.
        settle(() -> itemCount(lessons) == 2);
        assertEquals("春", text(row(lessons, 0), R.id.title));

        // The lesson row is selected before apply, which then opens PublicListenLessonApplyPop.
        // Its first entry is picked and confirmed with sure.
        row(lessons, 0).performClick();
        tap(listen, R.id.apply);
        settle(() -> showing(listen, PublicListenLessonApplyPop.class));
        pick(listen, 0);
        tap(listen, R.id.sure);
        settle(() -> server.records("lessonRates").size() == 1);
        // The single lessonRates record holds an EvaCourse object; its LID, UserID, ClassNum and
        // SchoolID must match the lesson, user and school data the server returned.
        JsonObject course = server.records("lessonRates").get(0).getAsJsonObject().getAsJsonObject("EvaCourse");
        assertEquals("31", course.get("LID").getAsString());
        assertEquals("21", course.get("UserID").getAsString());
        assertEquals(2, course.get("ClassNum").getAsInt());
        assertEquals("101", course.get("SchoolID").getAsString());
        // After the success message is shown, pressing 确定 must finish the screen.
        settle(() -> shown(listen, "申请已提交，请等待审核") != null);
        shown(listen, "确定").performClick();
        settle(listen::isFinishing);
        assertTrue(listen.isFinishing());
    }

    @Test
    public void listeningLessonRules() throws Exception {
        PublicListenLessonActivity listen = openListenLesson();
        settle(() -> answered()); // the grades to choose from
        // nothing chosen: the code's own message
        tap(listen, R.id.apply);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.lesson_listen_must_select_lesson), toast());

        // another school of the area: the user's own school is not offered, a school without a
        // term cannot be listened to
        TabLayout tab = listen.findViewById(R.id.tab);
        // Tab 1 lists schools of the area. Choosing entry 1, 第三中学, must be refused with the
        // no-term toast.
        tab.getTabAt(1).select();
        settle(() -> answered()); // the schools to choose from
        choose(listen, R.id.listenSchool, 1);
        assertEquals("第三中学", ((TextView) listen.findViewById(R.id.school)).getText().toString());
        settle(() -> toast().equals("所选学校未设置学期信息，无法听课"));
        assertEquals("所选学校未设置学期信息，无法听课", toast());

        // a school with its term and form gives its grades
        choose(listen, R.id.listenSchool, 0);
        choose(listen, R.id.listenGrade, 0);
        assertEquals("八年级", ((TextView) listen.findViewById(R.id.grade)).getText().toString());

        // another province: its schools come nested in the answer
        tab.getTabAt(2).select();
        settle(() -> answered()); // the provinces to choose from
        choose(listen, R.id.listenProvince, 1);
        choose(listen, R.id.listenSchool, 0);
        assertEquals("江苏中学", ((TextView) listen.findViewById(R.id.school)).getText().toString());
    }

    @Test
    public void listeningLessonNeedsTheGoodTeacherIdentity() throws Exception {
        // No good-teacher identity is saved here, unlike openListenLesson.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PublicListenLessonActivity.startActivity(host, new ArrayList<>());
        PublicListenLessonActivity listen = started(host, PublicListenLessonActivity.class);
        // Checked without any wait: the screen is already finishing once started(...) returns, and
        // it has shown the prepare_lesson_invalid toast.
        assertTrue(listen.isFinishing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.prepare_lesson_invalid), toast());
    }

    /** Nothing hosts the good-teacher tab; added to a screen as a pager would host it, its page gets the user's identity. */
    @Test
    public void theGoodTeacherTabHandsItsPageTheUsersIdentity() throws Exception {
        // AboutUsActivity serves only as a host with a support fragment manager. commitNow
        // attaches the fragment synchronously, so its view exists on the next line.
        AboutUsActivity host = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        GoodTeacherFragment tab = GoodTeacherFragment.getInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        WebView page = tab.requireView().findViewById(R.id.webView);
        ((GoodTeacherJsBridgeApi) shadowOf(page).getJavascriptInterface("JsBridgeApi")).CallbackUserInfo();
        settle(() -> shadowOf(page).getLastEvaluatedJavascript() != null);
        String script = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("javascript:getUserInfo("));
        // The test never saves an identity itself, so identity ID "11" must have been stored by
        // the tab's own handling of the call.
        assertEquals("11", UserManager.getGoodTeacherIdentity().getID());
    }

    /** Nothing starts the second prepare form; started as its startActivity does, a lesson without a textbook is synced and opened. */
    @Test
    public void theOtherPrepareFormSyncsALessonWithoutATextbookAndOpensIt() throws Exception {
        UserManager.saveGoodTeacherIdentity(server.records("lessonPlatformUsers").get(0).toString());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts the form with an empty list and "b1", "1". The grade 七年级 is expected at once,
        // without a wait.
        PrepareLessonActivity2.startActivity(host, new ArrayList<>(), "b1", "1");
        PrepareLessonActivity2 prepare = started(host, PrepareLessonActivity2.class);
        assertEquals("七年级", ((TextView) prepare.findViewById(R.id.grade)).getText().toString());
        ((TextView) prepare.findViewById(R.id.name)).setText("春 第一课时");
        ((CompoundButton) prepare.findViewById(R.id.switchTextbook)).setChecked(true);
        tap(prepare, R.id.apply);
        // peekNextStartedActivity leaves the launch queued, so getNextStartedActivity below can
        // still read it.
        settle(() -> shadowOf(prepare).peekNextStartedActivity() != null);
        // The first lessonSyncs record holds a PrepareLesson object, and its Title and GradeCode
        // are checked.
        JsonObject sent = server.records("lessonSyncs").get(0).getAsJsonObject().getAsJsonObject("PrepareLesson");
        assertEquals("春 第一课时", sent.get("Title").getAsString());
        assertEquals("G7", sent.get("GradeCode").getAsString());
        assertEquals(WebActivity.class.getName(), shadowOf(prepare).getNextStartedActivity().getComponent().getClassName());
    }

    /** A chapter without sub-sections, as the prepare form the structural note opens lists a textbook's sections. */
    @Test
    public void prepareFormListsAChapterWithoutSections() throws Exception {
        // Removes the children array from the second textbook section, so that chapter has no
        // sub-sections.
        serve(db -> db.getAsJsonArray("textbookSections").get(1).getAsJsonObject().remove("children"));
        pointGoodTeacherAtStandIn();
        UserManager.saveGoodTeacherIdentity(server.records("lessonPlatformUsers").get(0).toString());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PrepareLessonActivity.startActivity(host, "春");
        PrepareLessonActivity prepare = started(host, PrepareLessonActivity.class);
        // Version and textbook lists are waited on through the form's private fields, and each is
        // filled before its row is chosen.
        settle(() -> choices(prepare, "version") > 0);
        choose(prepare, R.id.version, 0);
        settle(() -> choices(prepare, "textbook") > 0);
        choose(prepare, R.id.book, 0);
        RecyclerView sections = prepare.findViewById(R.id.recyclerView);
        settle(() -> itemCount(sections) > 0);
        // Both sections are listed, so the chapter without children still counts as a row.
        assertEquals(2, itemCount(sections));
    }

    /** The choices the prepare form's list field holds (its requests go through NetUtils, which answered() does not see). */
    private static int choices(PrepareLessonActivity prepare, String field) {
        try {
            // Reads the named private field of PrepareLessonActivity. It must hold an ArrayList,
            // otherwise the cast throws ClassCastException.
            Field f = PrepareLessonActivity.class.getDeclaredField(field);
            f.setAccessible(true);
            return ((ArrayList<?>) f.get(prepare)).size();
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field fails the test as an AssertionError that carries the
            // reflective cause.
            throw new AssertionError(e);
        }
    }
}
