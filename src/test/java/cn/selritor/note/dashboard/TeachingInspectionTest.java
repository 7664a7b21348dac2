/*
 * Exercises the teaching-inspection screen against the served data file, which most tests alter
 * first through serve. The category extra picks the level. open() starts the screen at category 1
 * after saving a login, and open(0) starts it at the union level. The first two tests instead go
 * through the work tab's card and check which category the card chose. Assertions read the prepare
 * tab's visible text, where an expected string such as "3|学校|" pairs a figure with its label. The
 * union tests share filterWithAnArea, and the comparison test follows the compare button into its
 * own activity.
 */
package cn.selritor.note.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import cn.selritor.note.R;
import cn.selritor.note.activity.inspection.TeachingInspectionActivity;
import cn.selritor.note.activity.inspection.TeachingInspectionCompareActivity;
import cn.selritor.note.activity.inspection.TeachingInspectionCompareFragment;
import cn.selritor.note.activity.inspection.TeachingPrepareFragment;
import cn.selritor.note.bean.BaseIdNameBean;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.widget.pop.MenuTeachingInspectionFilterAttachPop;
import cn.selritor.note.widget.WheelView;
import cn.selritor.note.widget.pop.PopArea;
import cn.selritor.note.widget.pop.PopItem;
import cn.selritor.note.widget.table.TableGroupLayout2;

/** Teaching inspection (opened by the work tab with level 1 when the user has no union) and its comparison. */
public class TeachingInspectionTest extends DataServerTest {

    /**
     * Category 1 is the level that the second test expects the card to choose for a user whose
     * inspectionIdentities array is empty.
     */
    private TeachingInspectionActivity open() throws Exception {
        return open(1);
    }

    private TeachingInspectionActivity open(int category) throws Exception {
        // The login is saved before the activity is built, so setup already runs with a logged-in
        // user.
        saveLogin("13800000001", "123456");
        // The category goes in as an int extra. setup() takes the activity through create, start
        // and resume before get() returns it.
        return Robolectric.buildActivity(TeachingInspectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeachingInspectionActivity.class).putExtra("category", category)).setup().get();
    }

    /**
     * Looks up the fragment's root view on every call, so each assertion reads what the tab shows
     * at that moment.
     */
    private static View prepareTab(TeachingInspectionActivity activity) {
        return fragment(activity, TeachingPrepareFragment.class).getView();
    }

    @Test
    public void theWorkTabsCardOpensTheUnionLevelForAUserWithAUnion() throws Exception {
        // Goes through the home screen's card rather than open(), so the category comes from the
        // app's own choice. With the data file unchanged the card picks 0; the next test empties
        // inspectionIdentities and gets 1.
        TeachingInspectionActivity activity = open(home("13800000001"), R.id.home, R.id.teachingInspection, TeachingInspectionActivity.class);
        assertEquals(0, activity.getIntent().getIntExtra("category", -1));
        // The school name appears only once the union's figures have arrived, so the title and
        // counts below are read after that.
        settle(() -> texts(prepareTab(activity)).contains("示例第二小学"));
        assertEquals("示范区教研联盟", text(activity, R.id.title));
        assertTrue(texts(prepareTab(activity)), texts(prepareTab(activity)).contains("3|学校|"));
    }

    @Test
    public void theWorkTabsCardOpensTheSchoolLevelForAUserWithoutAUnion() throws Exception {
        // Replaces the file's inspectionIdentities with an empty array, so the user has no union
        // when the card decides the level.
        serve(db -> db.add("inspectionIdentities", new com.google.gson.JsonArray()));
        TeachingInspectionActivity activity = open(home("13800000001"), R.id.home, R.id.teachingInspection, TeachingInspectionActivity.class);
        assertEquals(1, activity.getIntent().getIntExtra("category", -1));
        settle(() -> texts(prepareTab(activity)).contains("数学教研组"));
        assertTrue(texts(prepareTab(activity)), texts(prepareTab(activity)).contains("教研组|对比|"));
    }

    @Test
    public void prepareTabShowsTheFiguresOfTheDataFile() throws Exception {
        // Sets the first summary's caseCount to "321", which differs from the 120 that other tests
        // expect. Finding it shows the tab reads the served summary.
        serve(db -> db.getAsJsonArray("inspectionSummaries").get(0).getAsJsonObject().addProperty("caseCount", "321"));
        TeachingInspectionActivity activity = open();
        settle(() -> texts(prepareTab(activity)).contains("321"));
        String shown = texts(prepareTab(activity));
        assertTrue(shown, shown.contains("321|案例数|"));
        assertTrue(shown, shown.contains("6|教研组|"));
        // The list under recyclerView fills separately from the figures above it, so it is settled
        // on by itself.
        settle(() -> texts(prepareTab(activity).findViewById(R.id.recyclerView)).contains("数学教研组"));
        assertTrue(texts(prepareTab(activity).findViewById(R.id.recyclerView)).contains("数学教研组"));
    }

    @Test
    public void compareOpensTheMetricTableOfTheLevel() throws Exception {
        TeachingInspectionActivity activity = open();
        // Waits for 120, the unchanged file's case count, before pressing compare. The last test
        // shows that compare opens nothing before that state is reached.
        settle(() -> texts(prepareTab(activity)).contains("120"));
        prepareTab(activity).findViewById(R.id.compare).performClick();
        TeachingInspectionCompareActivity compare = started(activity, TeachingInspectionCompareActivity.class);
        TableGroupLayout2 table = fragment(compare, TeachingInspectionCompareFragment.class).requireView().findViewById(R.id.tab_group_layout);
        // The table fills after its own request. Two rows are expected, and the first row holds a
        // group name and its 80% metric.
        settle(() -> table.getContentData().size() == 2);
        assertTrue(texts(compare.getWindow().getDecorView()).contains("教研组指标对比"));
        assertEquals("语文教研组", table.getContentData().get(0).getRowData().get(0));
        assertEquals("80%", table.getContentData().get(0).getRowData().get(1));
    }

    /**
     * Opens the filter of a union-level screen and picks an area of the union's regions.
     */
    private MenuTeachingInspectionFilterAttachPop filterWithAnArea(TeachingInspectionActivity activity) throws Exception {
        activity.findViewById(R.id.filter).performClick();
        // The filter is a popup attached to the activity, so it is fetched through popup rather
        // than by view id.
        MenuTeachingInspectionFilterAttachPop filter = popup(activity, MenuTeachingInspectionFilterAttachPop.class);
        // the union's regions, shown once the area picker opens
        settle(() -> answered());
        // The area picker opens over the filter and lists the regions that have already been
        // answered.
        filter.findViewById(R.id.area).performClick();
        // Confirming without moving the picker accepts its first entry, which the union test
        // expects to be the full province, city and district text.
        popup(activity, PopArea.class).findViewById(R.id.tv_popup_sure).performClick();
        // The area field stays empty until the pick is applied, so its length is the sign that the
        // helper can return.
        settle(() -> ((TextView) filter.findViewById(R.id.area)).length() > 0);
        return filter;
    }

    @Test
    public void unionLevelFilterPicksAnAreaOfTheUnionsRegions() throws Exception {
        // Saves a single union with id 9, so the category-0 screen has only one union to filter
        // by.
        UserManager.saveUnion(Collections.singletonList(new BaseIdNameBean.IdNameBean("9", "示例联盟")), null);
        TeachingInspectionActivity activity = open(0);
        settle(() -> texts(prepareTab(activity)).contains("120|案例数|"));
        assertTrue(texts(prepareTab(activity)), texts(prepareTab(activity)).contains("3|学校|"));
        MenuTeachingInspectionFilterAttachPop filter = filterWithAnArea(activity);
        assertEquals("示例省示例市示例区", ((TextView) filter.findViewById(R.id.area)).getText().toString());
    }

    @Test
    public void anotherUnionClearsTheAreaPickedInTheFirst() throws Exception {
        // Saves two unions, so wheel position 1 in the union picker is the second one.
        UserManager.saveUnion(Arrays.asList(new BaseIdNameBean.IdNameBean("9", "示例联盟"), new BaseIdNameBean.IdNameBean("8", "第二联盟")), null);
        TeachingInspectionActivity activity = open(0);
        settle(() -> texts(prepareTab(activity)).contains("120|案例数|"));
        MenuTeachingInspectionFilterAttachPop filter = filterWithAnArea(activity);
        filter.findViewById(R.id.union).performClick();
        PopItem pick = popup(activity, PopItem.class);
        ((WheelView) pick.findViewById(R.id.picker)).setSelection(1);
        // Confirms wheel position 1, which puts the second union's name in the filter.
        pick.findViewById(R.id.tv_popup_sure).performClick();
        assertEquals("第二联盟", ((TextView) filter.findViewById(R.id.union)).getText().toString());
        // The area picked under the first union must not carry over, so an empty area field is
        // required after the switch.
        assertEquals("", ((TextView) filter.findViewById(R.id.area)).getText().toString());
    }

    @Test
    public void noSemesterShowsItsMessageAndLoadsNothing() throws Exception {
        // An empty semesters array leaves the screen no semester to ask with. The screen's toast
        // reports this.
        serve(db -> db.add("semesters", new com.google.gson.JsonArray()));
        TeachingInspectionActivity activity = open();
        settle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("暂无学期信息", ShadowToast.getTextOfLatestToast().toString());
        settle(() -> answered());
        // After every reply, the case count reads 0, which shows that no figures were loaded
        // without a semester.
        assertTrue(texts(prepareTab(activity)).contains("0|案例数|"));
    }

    @Test
    public void compareBeforeAnyFilterOpensNothing() throws Exception {
        serve(db -> db.add("semesters", new com.google.gson.JsonArray()));
        TeachingInspectionActivity activity = open();
        // Both the toast and answered() are required before the click, so compare is pressed in
        // the fully settled no-semester state.
        settle(() -> ShadowToast.getTextOfLatestToast() != null && answered());
        prepareTab(activity).findViewById(R.id.compare).performClick();
        // A null next-started intent means the click started no activity at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
