/*
 * Tests the account screens against the stub server that ServerTest runs: the two settings
 * screens, the upgrade check and the APK download, feedback, logout, the teaching info list, and
 * the activation and term-of-use gates. Each test either builds its screen directly with
 * Robolectric or reaches it from a logged-in home screen through the helpers, then taps views. It
 * waits with settle for whatever condition the next assertion needs. It then checks view text,
 * toasts, the intents and services Robolectric has queued, and the records the server kept. The
 * gate popups are built by class name through pop and shown over a plain AboutUsActivity host. tap
 * is used where a real touch is needed rather than performClick.
 */
package cn.selritor.note.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.text.TextUtils;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.selritor.note.R;
import cn.selritor.note.ServerTest;
import cn.selritor.note.activity.AboutUsActivity;
import cn.selritor.note.activity.FeedBackActivity;
import cn.selritor.note.activity.FeedBackSuccessActivity;
import cn.selritor.note.activity.LoginActivity;
import cn.selritor.note.activity.MainActivity;
import cn.selritor.note.activity.ModuleActivationActivity;
import cn.selritor.note.activity.SystemSettingActivity;
import cn.selritor.note.activity.SystemSettingActivity2;
import cn.selritor.note.activity.TeachInfoActivity;
import cn.selritor.note.activity.UpgradeActivity;
import cn.selritor.note.bean.UpgradeEntity;
import cn.selritor.note.activity.WebActivity;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.service.CheckUpdateService;
import cn.selritor.note.widget.pop.TermOfUsePop;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.io.File;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Settings (both versions), upgrade check and download, feedback, logout and the activation gate. */
public class AccountJobsTest extends ServerTest {
    /**
     * The application Robolectric gives this test. Tests read strings, the cache and external
     * folders through it, and its shadow holds the queues of started services and the latest
     * PopupWindow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** A popup of the gate for module "CT", as the message tab makes it (named: see StartPathTest). */
    private static BasePopupView pop(String name, Context context) throws Exception {
        // The class is loaded by name and its (Context, String) constructor is looked up
        // reflectively, so renaming the popup or changing that constructor fails only when the
        // test runs, with ClassNotFoundException or NoSuchMethodException.
        return (BasePopupView) Class.forName("cn.selritor.note.widget.pop." + name)
                .getConstructor(Context.class, String.class).newInstance(context, "CT");
    }


    @Test
    public void theSettingsRowOpensAboutUsAndTheAgreement() throws Exception {
        // The ids after home are the tab, then the row on it, and the last argument is the screen
        // expected to open from that row.
        SystemSettingActivity settings = open(home("13800000001"), R.id.mine, R.id.setting, SystemSettingActivity.class);
        settings.findViewById(R.id.about).performClick();
        AboutUsActivity about = started(settings, AboutUsActivity.class);
        assertEquals("版本号：2.6.0", text(about, R.id.tv_about_us_version));
        settings.findViewById(R.id.protocol).performClick();
        // The agreement opens in WebActivity, with its address passed in the "data" extra.
        Intent web = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // GlobalUrl.API_USER_PROTOCOL is read when this line runs, so it already includes any
        // change made to the server settings before the test.
        assertEquals(GlobalUrl.API_USER_PROTOCOL, web.getStringExtra("data"));
    }

    @Test
    public void settingsShowTheCacheSizeAndClearItOnConfirm() throws Exception {
        // Writes 2048 zero bytes into the cache so the size shown is known: 2048 / 1024 = 2.0,
        // shown as "2.0KB".
        Files.write(new File(app.getCacheDir(), "page.png").toPath(), new byte[2048]);
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        assertEquals("2.0KB", ((TextView) settings.findViewById(R.id.cacheSize)).getText().toString());
        settings.findViewById(R.id.cache).performClick();
        // The cache row first asks for confirmation; "sure" is that popup's confirm button.
        settings.getWindow().getDecorView().findViewById(R.id.sure).performClick();
        assertEquals("清除成功", toast());
        // The cache folder must be empty afterwards, page.png included, not just smaller.
        assertEquals(0, app.getCacheDir().list().length);
    }

    /** Nothing starts the other settings screen; it is started as Android would. */
    @Test
    public void theOtherSettingsDimTheScreenWhileAskingToClearTheCache() throws Exception {
        SystemSettingActivity2 settings = Robolectric.buildActivity(SystemSettingActivity2.class).setup().get();
        settings.findViewById(R.id.cache).performClick();
        // A delta of 0 means an exact match. The screen dims its window to half opacity while the
        // question is open and sets it back to 1 once it is answered.
        assertEquals(0.5f, settings.getWindow().getAttributes().alpha, 0f);
        // This screen asks in a PopupWindow, which is outside the activity's view tree, so the
        // confirm button is found through the shadow application's latest popup window.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_popup_tip_sure).performClick();
        assertEquals("清除成功", toast());
        assertEquals(1f, settings.getWindow().getAttributes().alpha, 0f);
    }

    @Test
    public void upgradeCheckFromSettingsSaysTheVersionIsLatest() throws Exception {
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        settings.findViewById(R.id.update).performClick();
        // Robolectric records started services instead of running them. The check is taken from
        // that queue, its target class is checked, and then it is run by hand.
        Intent check = shadowOf(app).getNextStartedService();
        assertEquals(CheckUpdateService.class.getName(), check.getComponent().getClassName());
        Robolectric.buildIntentService(CheckUpdateService.class, check).create().handleIntent();
        String latest = app.getString(R.string.latest_version);
        // The toast comes only after the server has replied, so the wait ends when it reads
        // latest_version. The assertion after it fails clearly if the wait timed out on another
        // text.
        settle(() -> latest.equals(toast()));
        assertEquals(latest, toast());
    }

    @Test
    public void aForcedUpgradeShowsTheNewVersionAndCannotBeLeft() {
        // Gson fills the bean straight from JSON. isConstraint 1 makes this a forced upgrade.
        UpgradeEntity.DataBean newer = new Gson().fromJson("{\"versionName\":\"2.0.0\",\"size\":\"12M\","
                + "\"upgradeInfo\":\"修复问题;提升速度\",\"isConstraint\":1,\"checkUpdate\":true}", UpgradeEntity.DataBean.class);
        UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class,
                new Intent(app, UpgradeActivity.class).putExtra("data", newer)).setup().get();
        assertEquals(String.format(app.getString(R.string.app_upgrade_version), "2.0.0"),
                ((TextView) upgrade.findViewById(R.id.versionName)).getText().toString());
        // The ';' in upgradeInfo becomes a line break: "修复问题;提升速度" is shown as two lines.
        assertEquals("修复问题\n提升速度", ((TextView) upgrade.findViewById(R.id.info)).getText().toString());
        assertEquals(View.GONE, upgrade.findViewById(R.id.cancel).getVisibility());
        // A forced upgrade must ignore back: the cancel button is hidden and the activity does not
        // finish.
        upgrade.onBackPressed();
        assertFalse(upgrade.isFinishing());
    }

    @Test
    public void upgradeDownloadsTheServedApkAndOpensTheInstaller() throws Exception {
        // The login supplies the token that the upload request below sends in its header.
        saveLogin("13800000001", "123456");
        byte[] apk = "PK stand-in apk".getBytes();
        // Uploads the bytes as a multipart "file" part, so the server then serves them. The
        // address it returns in data.url becomes apkUrl, and the download must bring back exactly
        // these bytes.
        Request post = new Request.Builder().url(GlobalUrl.BASE_URL + "/dev/file/upload").header("token", UserManager.getToken())
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", "note.apk",
                        RequestBody.create(MediaType.parse("application/octet-stream"), apk)).build()).build();
        String url;
        try (Response reply = new OkHttpClient().newCall(post).execute()) {
            url = JsonParser.parseString(reply.body().string()).getAsJsonObject().getAsJsonObject("data").get("url").getAsString();
        }
        UpgradeEntity.DataBean newer = new Gson().fromJson("{\"versionName\":\"2.0.0\",\"apkUrl\":\"" + url
                + "\",\"upgradeInfo\":\"\",\"isConstraint\":0,\"checkUpdate\":true}", UpgradeEntity.DataBean.class);
        UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class,
                new Intent(app, UpgradeActivity.class).putExtra("data", newer)).setup().get();
        // The path the app is expected to save to: RZ_note_ plus the versionName, here
        // RZ_note_2.0.0.apk, in the external Downloads folder.
        File saved = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "RZ_note_2.0.0.apk");
        // Registers a PackageInfo for that path, so the package manager reads the saved file as a
        // valid archive instead of returning null for it.
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(saved.getPath(), new PackageInfo());
        upgrade.findViewById(R.id.upgrade).performClick();
        // The installer intent is the only activity this screen starts, so its arrival marks the
        // end of the download.
        settle(() -> shadowOf(upgrade).peekNextStartedActivity() != null);
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
        assertEquals(app.getString(R.string.install_app), ((TextView) upgrade.findViewById(R.id.upgrade)).getText().toString());
        Intent install = shadowOf(upgrade).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is handed over as a content URI from the app's FileProvider authority, with the
        // package-archive MIME type.
        assertEquals("cn.selritor.note.fileprovider", install.getData().getAuthority());
    }

    @Test
    public void anApkTheServerDoesNotHaveEndsInTheErrorNotInTheInstallButton() throws Exception {
        // An address under the server's base that it has no file for, so the download fails.
        UpgradeEntity.DataBean newer = new Gson().fromJson("{\"versionName\":\"2.0.1\",\"apkUrl\":\"" + GlobalUrl.BASE_URL
                + "/files/gone/note.apk\",\"upgradeInfo\":\"\",\"isConstraint\":0,\"checkUpdate\":true}", UpgradeEntity.DataBean.class);
        UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class,
                new Intent(app, UpgradeActivity.class).putExtra("data", newer)).setup().get();
        upgrade.findViewById(R.id.upgrade).performClick();
        String failed = app.getString(R.string.upgrade_error);
        // The button first reads upgrade_now and then a percentage while downloading. The wait
        // ends only when it shows some other text, and that text must be the error.
        settle(() -> !app.getString(R.string.upgrade_now).equals(text(upgrade, R.id.upgrade)) && !text(upgrade, R.id.upgrade).endsWith("%"));
        assertEquals(failed, text(upgrade, R.id.upgrade));
    }

    @Test
    public void feedbackFromTheMineTabNeedsADescriptionThenReachesItsSuccessScreen() throws Exception {
        FeedBackActivity feedback = open(home("13800000001"), R.id.mine, R.id.feedback, FeedBackActivity.class);
        // An empty description is refused with a toast before anything is sent; the wait ends at
        // the first non-empty toast.
        feedback.findViewById(R.id.submit).performClick();
        settle(() -> !toast().isEmpty());
        assertEquals(app.getString(R.string.inter_comments_and_feedback), toast());
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("笔迹有时不连贯");
        feedback.findViewById(R.id.submit).performClick();
        // The request is only sent once a description is present; the success screen starts when
        // the server replies.
        settle(() -> shadowOf(feedback).peekNextStartedActivity() != null);
        started(feedback, FeedBackSuccessActivity.class);
        assertTrue(feedback.isFinishing());
        // The server keeps exactly one feedback record, holding the typed text as its description.
        JsonArray sent = server.records("feedback");
        assertEquals(1, sent.size());
        assertEquals("笔迹有时不连贯", sent.get(0).getAsJsonObject().get("description").getAsString());
    }

    @Test
    public void logoutFromTheMineTabClearsTheLoginAndOpensLogin() throws Exception {
        MainActivity main = home("13800000001");
        main.findViewById(R.id.mine).performClick();
        main.findViewById(R.id.logout).performClick();
        // The logout row opens a confirmation; tv_popup_logout is its confirm button.
        main.getWindow().getDecorView().findViewById(R.id.tv_popup_logout).performClick();
        settle(() -> shadowOf(main).peekNextStartedActivity() != null);
        started(main, LoginActivity.class);
        // The saved login is gone: the token is empty or null, which TextUtils.isEmpty accepts
        // either way.
        assertTrue(TextUtils.isEmpty(UserManager.getToken()));
    }

    @Test
    public void teachingInfoListsTheSchoolsOfTheLoginWithTheirGradesAndSubjects() throws Exception {
        // Login 13800000004 has data that yields two rows, and row 1 is the school checked below.
        TeachInfoActivity info = open(home("13800000004"), R.id.mine, R.id.teach_info, TeachInfoActivity.class);
        RecyclerView list = info.findViewById(R.id.recyclerView);
        assertEquals(2, itemCount(list));
        View school = row(list, 1);
        assertEquals("示例实验小学", text(school, R.id.title));
        // Grades and subjects are each joined with single spaces.
        assertEquals("一年级 二年级", text(school, R.id.grade));
        assertEquals("语文 数学 英语", text(school, R.id.subject));
    }

    @Test
    public void tappingTheTrialGatesCodeFieldOpensActivationWhichAsksForACode() throws Exception {
        // Precondition: module "CT" has status 0, so the first-time code gate applies.
        assertEquals(0, UserManager.getModuleActivationStatus("CT"));
        // A plain screen that only hosts the popup.
        AboutUsActivity host = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        new XPopup.Builder(host).asCustom(pop("ActivationCodePop", host)).show();
        // Done with tap rather than performClick, since performClick calls only the click listener
        // and skips any touch listener.
        tap(host.getWindow().getDecorView().findViewById(R.id.code));
        ModuleActivationActivity activation = started(host, ModuleActivationActivity.class);
        activation.findViewById(R.id.submit).performClick();
        // An empty code is refused with the field's own error, which StartPathTest.error reads.
        assertEquals(activation.getString(R.string.activation_code_input), StartPathTest.error(activation, R.id.code));
    }

    /** A real tap at the middle of the view, as a finger gives it, through the view's own touch handling. */
    private static void tap(View view) {
        // The popup's views may not have been laid out yet. Measuring at an exact width of 600 px
        // with a free height and then laying out at the origin gives the view a size, so its
        // middle point is inside it.
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        // DOWN at time 0 and UP at 50 ms is well under the long-press timeout, so the pair counts
        // as a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        // On ACTION_UP a View posts its click instead of running it at once, so the main looper is
        // idled to deliver it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anExpiredCodeCannotBeClosedOnlyLeftByLoggingOut() throws Exception {
        saveLogin("13800000001", "123456");
        // The state in which the app shows it: the module's code has expired (status 1).
        app.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putInt("moduleActivation_CT", 1).commit();
        assertEquals(1, UserManager.getModuleActivationStatus("CT"));
        AboutUsActivity host = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        new XPopup.Builder(host).asCustom(pop("ActivationCodeRePop", host)).show();
        View decor = host.getWindow().getDecorView();
        // With the code expired the gate has no close button; logging out is the only way past it.
        assertEquals(View.GONE, decor.findViewById(R.id.close).getVisibility());
        decor.findViewById(R.id.logout).performClick();
        assertTrue(TextUtils.isEmpty(UserManager.getToken()));
        assertEquals("cn.selritor.note.activity.LoginActivity", shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /** Nothing shows the term-of-use gate; shown as a caller would for an ended term (5036). */
    @Test
    public void anEndedTermOfUseCannotBeClosedOnlyLeftByLoggingOut() throws Exception {
        saveLogin("13800000001", "123456");
        AboutUsActivity host = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // 5036 makes TermOfUsePop show the ended-term title checked below.
        new XPopup.Builder(host).asCustom(new TermOfUsePop(host, 5036)).show();
        View gate = popup(host, TermOfUsePop.class);
        assertEquals(app.getString(R.string.term_of_use_invalidate), text(gate, R.id.title));
        assertEquals(View.GONE, gate.findViewById(R.id.close).getVisibility());
        gate.findViewById(R.id.logout).performClick();
        assertTrue(TextUtils.isEmpty(UserManager.getToken()));
        started(host, LoginActivity.class);
    }
}
