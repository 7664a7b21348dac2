/*
 * Tests the screens where a picture picked in the gallery is uploaded to the stub server and then
 * used: the avatar, a group's icon, feedback images, personal and group preparation files, a
 * workroom logo, and a picture placed in a notice. The gallery activity is never really driven.
 * After the app opens PictureSelectorSupporterActivity, choose calls the result listener the app
 * registered in the selector's config, as the gallery would when the user confirms. Before each
 * test, galleryReady clears the gallery's static click time, moves the main looper clock on, logs
 * in and grants storage. Each test then checks the outcome in the server's records or in the
 * views.
 */
package cn.selritor.note.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.style.ImageSpan;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hjq.permissions.Permission;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.lxj.xpopup.impl.ConfirmPopupView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import cn.selritor.note.R;
import cn.selritor.note.ServerTest;
import cn.selritor.note.activity.ConversationSettingGroupActivity;
import cn.selritor.note.activity.FeedBackActivity2;
import cn.selritor.note.activity.FeedBackSuccessActivity;
import cn.selritor.note.activity.MainActivity;
import cn.selritor.note.activity.lesson.LessonFileFragment;
import cn.selritor.note.activity.lesson.LessonPersonalPrepareActivity;
import cn.selritor.note.activity.lesson.group.LessonGroupActivity;
import cn.selritor.note.activity.lesson.group.LessonGroupCreateActivity;
import cn.selritor.note.activity.lesson.group.LessonGroupCreateContentFragment;
import cn.selritor.note.activity.lesson.group.LessonGroupDetailActivity;
import cn.selritor.note.activity.lesson.group.LessonGroupFileFragment;
import cn.selritor.note.activity.lesson.personal.LessonPersonalActivity;
import cn.selritor.note.activity.workroom.MasterHomeActivity;
import cn.selritor.note.activity.workroom.MasterManageActivity;
import cn.selritor.note.activity.workroom.MasterManageNoticeActivity;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.widget.pop.AvatarManagePop;
import cn.selritor.note.widget.pop.DocumentSelectPop;
import cn.selritor.note.widget.pop.MenuFileManagePop;
import cn.selritor.note.widget.pop.MenuLessonGroupTypeAttachPop;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Pictures picked in the gallery and sent to the server: the avatar, a group's icon, the feedback's
 * images, a preparation's files, a group preparation's attachment and a workroom's logo.
 */
public class GalleryUploadTest extends ServerTest {
    /**
     * The Robolectric application. Its cache folder holds the picked picture file, and its shadow
     * grants the permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** A picture file on the device, with these bytes. */
    private String picked(byte[] bytes) throws Exception {
        // Every call writes the same cache file, picked.png, replacing any earlier one. That is
        // why the file lists below show "picked.png" as the title.
        File file = new File(app.getCacheDir(), "picked.png");
        Files.write(file.toPath(), bytes);
        return file.getPath();
    }

    /**
     * A logged-in user who lets the app read the pictures, in a fresh process that has been up a
     * while: the gallery ignores a call within 600 ms of its last one (a static time the test
     * before leaves behind) or of boot.
     */
    @Before
    public void galleryReady() throws Exception {
        // lastClickTime is a private static field set by an earlier test. It is reset to 0
        // reflectively, and the main looper clock is then moved forward 1 s, past the 600 ms
        // window.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, 0L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        saveLogin("13800000001", "123456");
        // Grants the whole storage group, so the app can go straight to the gallery without a
        // permission request.
        shadowOf(app).grantPermissions(Permission.Group.STORAGE);
    }

    /** The gallery hands back what the user chose. */
    private static void choose(LocalMedia chosen) {
        // Uses the listener stored in the selector's shared config, so this works only after the
        // app has opened the selector for this pick. List.of is immutable, so the chosen item is
        // copied into a new ArrayList.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(chosen)));
    }

    @Test
    public void aPictureChosenInTheGalleryBecomesTheAvatar() throws Exception {
        MainActivity main = home("13800000001");
        // Kept so the wait can end when the stored icon address changes.
        String before = UserManager.getUserIcon();
        main.findViewById(R.id.mine).performClick();
        main.findViewById(R.id.avatar).performClick();
        main.getWindow().getDecorView().findViewById(R.id.edit).performClick();
        settle(() -> shadowOf(main).peekNextStartedActivity() != null);
        started(main, PictureSelectorSupporterActivity.class);
        byte[] picture = "a cropped picture".getBytes();
        LocalMedia chosen = new LocalMedia();
        // The avatar path reads the cropped path, while feedback and the file lists below set the
        // real path instead.
        chosen.setCutPath(picked(picture));
        choose(chosen);
        // the reply's address is kept on the main thread after the toast
        settle(() -> !java.util.Objects.equals(before, UserManager.getUserIcon()));
        assertEquals("上传成功", toast());
        // Fetches the new icon address and compares bytes, which proves the address really serves
        // the uploaded picture.
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(UserManager.getUserIcon()).build()).execute()) {
            assertArrayEquals(picture, served.body().bytes());
        }
    }

    @Test
    public void aPictureFromTheAlbumBecomesTheGroupsIconAtItsUploadedAddress() throws Exception {
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        // Opened the way the chat screen does, through the screen's static starter with group id
        // "100", and taken from the queue by started.
        ConversationSettingGroupActivity.startActivity(chat, "100");
        ConversationSettingGroupActivity settings = started(chat, ConversationSettingGroupActivity.class);
        settle(() -> text(settings, R.id.tv_conversation_group_name).equals("语文教研团队"));
        settings.findViewById(R.id.tv_conversation_group_name).performClick();
        // The change-picture choice is a PopupWindow outside the activity's views, so it is
        // reached through the shadow application.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_popup_pic_album).performClick();
        started(settings, PictureSelectorSupporterActivity.class);
        LocalMedia chosen = new LocalMedia();
        chosen.setCutPath(picked("a group picture".getBytes()));
        choose(chosen);
        // toString on a JSON string keeps its quotes, so a stored address starts with "http with a
        // leading quote mark.
        settle(() -> server.records("groupInfos").get(0).getAsJsonObject().get("groupIcon").toString().startsWith("\"http"));
        JsonArray files = server.records("files");
        // The group's icon must equal the url of the last file the server received, which is this
        // upload.
        assertEquals(files.get(files.size() - 1).getAsJsonObject().get("url"), server.records("groupInfos").get(0).getAsJsonObject().get("groupIcon"));
    }

    @Test
    public void feedbackWithAPictureUploadsItFirstThenReachesItsSuccessScreen() throws Exception {
        FeedBackActivity2 feedback = Robolectric.buildActivity(FeedBackActivity2.class).setup().get();
        RecyclerView pictures = feedback.findViewById(R.id.rv_feedback);
        // Row 0 of the picture list is the add tile.
        row(pictures, 0).findViewById(R.id.iv_item_feed_back).performClick();
        started(feedback, PictureSelectorSupporterActivity.class);
        LocalMedia chosen = new LocalMedia();
        chosen.setRealPath(picked("a photo of the problem".getBytes()));
        choose(chosen);
        // One picture of at most three makes the counter read 1/3.
        assertEquals("图片说明（选填1/3）", ((TextView) feedback.findViewById(R.id.tv_upload_certificate)).getText().toString());
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("笔迹有时不连贯");
        feedback.findViewById(R.id.submit).performClick();
        settle(feedback::isFinishing);
        // The gallery may have asked the system for something meanwhile; the app's next screen is the success screen.
        Intent next = shadowOf(feedback).getNextStartedActivity();
        while (next != null && next.getComponent() == null) next = shadowOf(feedback).getNextStartedActivity();
        assertEquals(FeedBackSuccessActivity.class.getName(), next.getComponent().getClassName());
        JsonArray files = server.records("files");
        // The feedback's annex must be the id of the last uploaded file, which shows the picture
        // was uploaded before the feedback was sent.
        String uploaded = files.get(files.size() - 1).getAsJsonObject().get("id").getAsString();
        JsonObject sent = server.records("feedback").get(0).getAsJsonObject();
        assertEquals(uploaded, sent.get("annex").getAsString());
        assertEquals("笔迹有时不连贯", sent.get("description").getAsString());
    }

    /** The personal preparations of the work tab's 个人备课, once listed. */
    private LessonPersonalActivity preparations() throws Exception {
        LessonPersonalActivity personal = open(home("13800000001"), R.id.home, R.id.prepare, LessonPersonalActivity.class);
        // The list is filled by a server reply, so the wait ends when both preparations have
        // arrived.
        settle(() -> itemCount(personal.findViewById(R.id.recyclerView)) == 2);
        return personal;
    }

    /** Taps the upload button (a file list's last tile, ADD), then 相册, and picks a picture in the album. */
    private void addFromTheAlbum(Activity screen, android.view.View upload) throws Exception {
        upload.performClick();
        // The upload tile opens DocumentSelectPop, whose gallery entry opens the selector.
        popup(screen, DocumentSelectPop.class).findViewById(R.id.gallery).performClick();
        started(screen, PictureSelectorSupporterActivity.class);
        LocalMedia chosen = new LocalMedia();
        chosen.setRealPath(picked("a lesson plan".getBytes()));
        choose(chosen);
    }

    /** Deletes the file of the row through its menu, confirmed. */
    private void delete(Activity screen, android.view.View row) throws Exception {
        row.findViewById(R.id.menu).performClick();
        popup(screen, MenuFileManagePop.class).findViewById(R.id.delete).performClick();
        // The delete choice asks for confirmation in a ConfirmPopupView that appears later, so the
        // wait ends once it is showing and then its 确定 button is tapped.
        settle(() -> showing(screen, ConfirmPopupView.class));
        viewWithText(popup(screen, ConfirmPopupView.class), "确定").performClick();
    }

    @Test
    public void aPictureFromTheAlbumJoinsThePreparationsLessonPlansAndTheirCountTillDeleted() throws Exception {
        LessonPersonalActivity personal = preparations();
        // 找春天, the unpublished one
        row(personal.findViewById(R.id.recyclerView), 1).findViewById(R.id.prepare).performClick();
        LessonPersonalPrepareActivity prepare = started(personal, LessonPersonalPrepareActivity.class);
        // The lesson plans are listed inside LessonFileFragment, so its view is found through the
        // fragment.
        RecyclerView plans = fragment(prepare, LessonFileFragment.class).requireView().findViewById(R.id.recyclerView);
        settle(() -> rows(plans) == 2);
        // At first there are 2 rows: one plan and the upload tile, which is always last. After the
        // upload there are 3 rows, with the new file at row 1 just before the tile. The tab label
        // goes from 教案(1) to 教案(2).
        addFromTheAlbum(prepare, row(plans, rows(plans) - 1).findViewById(R.id.upload));
        settle(() -> rows(plans) == 3);
        assertEquals("picked.png", text(row(plans, 1), R.id.title));
        settle(() -> viewWithText(prepare.getWindow().getDecorView(), "教案(2)") != null);
        assertNotNull(viewWithText(prepare.getWindow().getDecorView(), "教案(2)"));
        delete(prepare, row(plans, 1));
        settle(() -> viewWithText(prepare.getWindow().getDecorView(), "教案(1)") != null);
        assertNotNull(viewWithText(prepare.getWindow().getDecorView(), "教案(1)"));
    }

    /** The workspace of 找春天 (the unpublished preparation), once its lesson plans are listed; the test may leave it. */
    private ActivityController<LessonPersonalPrepareActivity> springPreparation() throws Exception {
        LessonPersonalActivity personal = preparations();
        row(personal.findViewById(R.id.recyclerView), 1).findViewById(R.id.prepare).performClick();
        // Built from the queued intent with its own ActivityController, so the test can later
        // pause, stop and destroy the screen while a request is still pending.
        ActivityController<LessonPersonalPrepareActivity> prepare = Robolectric.buildActivity(LessonPersonalPrepareActivity.class,
                shadowOf(personal).getNextStartedActivity()).setup();
        settle(() -> rows(fragment(prepare.get(), LessonFileFragment.class).requireView().findViewById(R.id.recyclerView)) == 2);
        return prepare;
    }

    @Test
    public void leavingThePreparationWhileItsPictureFailsToUploadDoesNotCrash() throws Exception {
        ActivityController<LessonPersonalPrepareActivity> prepare = springPreparation();
        RecyclerView plans = fragment(prepare.get(), LessonFileFragment.class).requireView().findViewById(R.id.recyclerView);
        // With the server stopped, the upload cannot be answered with a success.
        server.stop(); // the network is gone
        addFromTheAlbum(prepare.get(), row(plans, rows(plans) - 1).findViewById(R.id.upload));
        // The person leaves before the failed upload is answered.
        prepare.pause().stop().destroy();
        settle(() -> answered());
    }

    @Test
    public void leavingThePreparationAsAFileIsDeletedStillDeletesItWithoutACrash() throws Exception {
        ActivityController<LessonPersonalPrepareActivity> prepare = springPreparation();
        RecyclerView plans = fragment(prepare.get(), LessonFileFragment.class).requireView().findViewById(R.id.recyclerView);
        // The server's count before the delete. It must drop by exactly one, even though the
        // screen is destroyed before the reply.
        int files = server.records("preparationFiles").size();
        delete(prepare.get(), row(plans, 0));
        // The person leaves before the delete is answered.
        prepare.pause().stop().destroy();
        settle(() -> answered());
        assertEquals(files - 1, server.records("preparationFiles").size());
    }

    @Test
    public void aPictureFromTheAlbumJoinsTheGroupCasesLessonPlansTillDeleted() throws Exception {
        LessonPersonalActivity personal = preparations();
        // The type menu switches the list to group-preparation cases; choosing row 1 gives a list
        // of 4.
        personal.findViewById(R.id.type).performClick();
        row(popup(personal, MenuLessonGroupTypeAttachPop.class).findViewById(R.id.recyclerView), 1).performClick();
        settle(() -> itemCount(personal.findViewById(R.id.recyclerView)) == 4);
        // 古诗三首, the case of group preparation 1
        row(personal.findViewById(R.id.recyclerView), 0).findViewById(R.id.prepare).performClick();
        LessonPersonalPrepareActivity prepare = started(personal, LessonPersonalPrepareActivity.class);
        RecyclerView plans = fragment(prepare, LessonGroupFileFragment.class).requireView().findViewById(R.id.recyclerView);
        // Only the upload tile at first; the uploaded file then takes row 0 ahead of it.
        settle(() -> rows(plans) == 1);
        addFromTheAlbum(prepare, row(plans, rows(plans) - 1).findViewById(R.id.upload));
        settle(() -> rows(plans) == 2);
        assertEquals("picked.png", text(row(plans, 0), R.id.title));
        delete(prepare, row(plans, 0));
        settle(() -> rows(plans) == 1);
        assertEquals(1, rows(plans));
    }

    @Test
    public void aPictureFromTheAlbumIsTheNewGroupPreparationsAttachmentTillItsUploaderDeletesIt() throws Exception {
        LessonGroupActivity groups = open(home("13800000001"), R.id.home, R.id.groupPrepare, LessonGroupActivity.class);
        groups.findViewById(R.id.create).performClick();
        LessonGroupCreateActivity create = started(groups, LessonGroupCreateActivity.class);
        settle(() -> shows(create, LessonGroupCreateContentFragment.class));
        android.view.View content = fragment(create, LessonGroupCreateContentFragment.class).requireView();
        ((TextView) content.findViewById(R.id.theme)).setText("带附件的集体备课");
        addFromTheAlbum(create, content.findViewById(R.id.upload));
        settle(() -> rows(content.findViewById(R.id.recyclerView)) == 1);
        content.findViewById(R.id.next).performClick();
        // The id is set only once the server has created the preparation, so the detail screens
        // can then be opened with it.
        settle(() -> create.getId() != null);
        // as a row of the list opens it
        LessonGroupDetailActivity detail = start(LessonGroupDetailActivity.class, new Intent().putExtra("id", create.getId()));
        RecyclerView files = detail.findViewById(R.id.attachmentList);
        settle(() -> rows(files) == 1);
        assertEquals("picked.png", text(row(files, 0), R.id.text));
        row(files, 0).findViewById(R.id.delete).performClick();
        settle(() -> rows(files) == 0);
        // A fresh detail screen reloads from the server, which shows the deletion was kept there
        // and not only removed from the list.
        LessonGroupDetailActivity again = start(LessonGroupDetailActivity.class, new Intent().putExtra("id", create.getId()));
        settle(() -> text(again, R.id.title).length() > 0);
        assertEquals(0, rows(again.findViewById(R.id.attachmentList)));
    }

    @Test
    public void aPictureFromTheAlbumBecomesTheWorkroomsLogoAtItsUploadedAddress() throws Exception {
        Activity work = Robolectric.buildActivity(Activity.class).setup().get();
        // as the work tab's 名师工作室 opens the user's one studio
        MasterHomeActivity.startActivity(work, 0, 1, null, "1");
        MasterHomeActivity home = started(work, MasterHomeActivity.class);
        // The wait also covers the name view not being found yet, and ends when the studio's name
        // has been filled in.
        settle(() -> home.findViewById(R.id.name) != null && text(home, R.id.name).length() > 0);
        home.findViewById(R.id.done).performClick();
        MasterManageActivity manage = started(home, MasterManageActivity.class);
        settle(() -> text(manage, R.id.name).length() > 0);
        manage.findViewById(R.id.logo).performClick();
        // The logo opens AvatarManagePop, whose edit entry opens the selector.
        popup(manage, AvatarManagePop.class).findViewById(R.id.edit).performClick();
        started(manage, PictureSelectorSupporterActivity.class);
        LocalMedia chosen = new LocalMedia();
        chosen.setCutPath(picked("a workroom logo".getBytes()));
        choose(chosen);
        settle(() -> toast().equals("上传成功"));
        JsonArray files = server.records("files");
        // The logo is stored as the path of the last uploaded file, while the group icon above
        // uses its url.
        assertEquals(files.get(files.size() - 1).getAsJsonObject().get("path"), server.records("studios").get(0).getAsJsonObject().get("studioLogoUrl"));
    }

    @Test
    public void aPictureFromTheAlbumTakesThePlaceOfTextSelectedBackwardsInANotice() throws Exception {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        MasterManageNoticeActivity.startActivity(list, "1", "1");
        MasterManageNoticeActivity write = started(list, MasterManageNoticeActivity.class);
        EditText content = (EditText) ((ViewGroup) write.findViewById(R.id.content)).getChildAt(0);
        content.setText("周四集体备课");
        // In "周四集体备课" the indexes are 周0 四1 集2 体3 备4 课5, so the backwards selection (4, 2) covers
        // 集体. The picture must replace exactly those two characters, leaving "周四" before it and
        // "备课" after it.
        content.setSelection(4, 2); // dragged from 备 back to 集
        ((ViewGroup) write.findViewById(R.id.toolContainer)).getChildAt(0).performClick();
        started(write, PictureSelectorSupporterActivity.class);
        File png = new File(app.getCacheDir(), "picked.png");
        // A real 40×30 PNG is written here, unlike the plain text bytes used in the other tests.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        LocalMedia chosen = new LocalMedia();
        chosen.setRealPath(png.getPath());
        choose(chosen);
        // The picture arrives as an ImageSpan; the wait ends once the text holds one.
        settle(() -> content.getText().getSpans(0, content.length(), ImageSpan.class).length > 0);
        assertEquals("周四\n[image]\n\n备课", content.getText().toString());
    }
}
