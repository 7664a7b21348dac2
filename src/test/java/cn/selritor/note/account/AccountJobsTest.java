package cn.selritor.note.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static cn.selritor.note.account.StartPathTest.screen;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.text.TextUtils;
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

import com.google.gson.Gson;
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
    private final Application app = RuntimeEnvironment.getApplication();

    /** A popup of the gate for module "CT", as the message tab makes it (named: see StartPathTest). */
    private static BasePopupView pop(String name, Context context) throws Exception {
        return (BasePopupView) Class.forName("cn.selritor.note.widget.pop." + name)
                .getConstructor(Context.class, String.class).newInstance(context, "CT");
    }


    @Test
    public void settingsOpenAboutUsAndTheAgreement() {
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        settings.findViewById(R.id.about).performClick();
        AboutUsActivity about = started(settings, AboutUsActivity.class);
        assertTrue(((TextView) about.findViewById(R.id.tv_about_us_version)).getText().length() > 0);
        settings.findViewById(R.id.protocol).performClick();
        Intent web = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(GlobalUrl.API_USER_PROTOCOL, web.getStringExtra("data"));
    }

    @Test
    public void settingsShowTheCacheSizeAndClearItOnConfirm() throws Exception {
        Files.write(new File(app.getCacheDir(), "page.png").toPath(), new byte[2048]);
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        assertEquals("2.0KB", ((TextView) settings.findViewById(R.id.cacheSize)).getText().toString());
        settings.findViewById(R.id.cache).performClick();
        settings.getWindow().getDecorView().findViewById(R.id.sure).performClick();
        assertEquals("清除成功", toast());
        assertEquals(0, app.getCacheDir().list().length);
    }

    @Test
    public void theOtherSettingsDimWhileAskingAndClearTheCacheOnConfirm() throws Exception {
        Files.write(new File(app.getCacheDir(), "page.png").toPath(), new byte[2048]);
        SystemSettingActivity2 settings = Robolectric.buildActivity(SystemSettingActivity2.class).setup().get();
        settings.findViewById(R.id.cache).performClick();
        assertEquals(0.5f, settings.getWindow().getAttributes().alpha, 0f);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_popup_tip_sure).performClick();
        assertEquals("清除成功", toast());
        assertEquals(0, app.getCacheDir().list().length);
        assertEquals(1f, settings.getWindow().getAttributes().alpha, 0f);
    }

    @Test
    public void upgradeCheckFromSettingsSaysTheVersionIsLatest() throws Exception {
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        settings.findViewById(R.id.update).performClick();
        Intent check = shadowOf(app).getNextStartedService();
        assertEquals(CheckUpdateService.class.getName(), check.getComponent().getClassName());
        Robolectric.buildIntentService(CheckUpdateService.class, check).create().handleIntent();
        String latest = app.getString(R.string.latest_version);
        settle(() -> latest.equals(toast()));
        assertEquals(latest, toast());
    }

    @Test
    public void aForcedUpgradeShowsTheNewVersionAndCannotBeLeft() {
        UpgradeEntity.DataBean newer = new Gson().fromJson("{\"versionName\":\"2.0.0\",\"size\":\"12M\","
                + "\"upgradeInfo\":\"修复问题;提升速度\",\"isConstraint\":1,\"checkUpdate\":true}", UpgradeEntity.DataBean.class);
        UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class,
                new Intent(app, UpgradeActivity.class).putExtra("data", newer)).setup().get();
        assertEquals(String.format(app.getString(R.string.app_upgrade_version), "2.0.0"),
                ((TextView) upgrade.findViewById(R.id.versionName)).getText().toString());
        assertEquals("修复问题\n提升速度", ((TextView) upgrade.findViewById(R.id.info)).getText().toString());
        assertEquals(View.GONE, upgrade.findViewById(R.id.cancel).getVisibility());
        upgrade.onBackPressed();
        assertFalse(upgrade.isFinishing());
    }

    @Test
    public void upgradeDownloadsTheServedApkAndOpensTheInstaller() throws Exception {
        saveLogin("13800000001", "123456");
        byte[] apk = "PK stand-in apk".getBytes();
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
        File saved = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "RZ_note_2.0.0.apk");
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(saved.getPath(), new PackageInfo());
        upgrade.findViewById(R.id.upgrade).performClick();
        settle(() -> shadowOf(upgrade).peekNextStartedActivity() != null);
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
        assertEquals(app.getString(R.string.install_app), ((TextView) upgrade.findViewById(R.id.upgrade)).getText().toString());
        Intent install = shadowOf(upgrade).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("cn.selritor.note.fileprovider", install.getData().getAuthority());
    }

    @Test
    public void feedbackNeedsADescriptionThenReachesItsSuccessScreen() throws Exception {
        saveLogin("13800000001", "123456");
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        feedback.findViewById(R.id.submit).performClick();
        settle(() -> !toast().isEmpty());
        assertEquals(app.getString(R.string.inter_comments_and_feedback), toast());
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("笔迹有时不连贯");
        feedback.findViewById(R.id.submit).performClick();
        settle(() -> shadowOf(feedback).peekNextStartedActivity() != null);
        started(feedback, FeedBackSuccessActivity.class);
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void logoutFromTheMineTabClearsTheLoginAndOpensLogin() throws Exception {
        saveLogin("13800000001", "123456");
        Activity main = Robolectric.buildActivity(screen("MainActivity")).setup().get();
        main.findViewById(R.id.logout).performClick();
        main.getWindow().getDecorView().findViewById(R.id.tv_popup_logout).performClick();
        settle(() -> shadowOf(main).peekNextStartedActivity() != null);
        started(main, screen("LoginActivity"));
        assertTrue(TextUtils.isEmpty(UserManager.getToken()));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void teachingInfoListsTheSchoolOfTheLogin() throws Exception {
        Activity login = Robolectric.buildActivity(screen("LoginActivity")).setup().get();
        StartPathTest.passwordLogin(login, "123456");
        settle(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity main = started(login, screen("MainActivity"));
        main.findViewById(R.id.teach_info).performClick();
        TeachInfoActivity info = started(main, TeachInfoActivity.class);
        RecyclerView list = info.findViewById(R.id.recyclerView);
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        assertEquals(1, rows.getItemCount());
        RecyclerView.ViewHolder row = rows.createViewHolder(list, rows.getItemViewType(0));
        rows.bindViewHolder(row, 0);
        assertEquals("示例实验小学", ((TextView) row.itemView.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aTrialModuleLeadsToActivationWhichNeverAcceptsACode() throws Exception {
        assertEquals(0, UserManager.getModuleActivationStatus("CT"));
        AboutUsActivity host = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        new XPopup.Builder(host).asCustom(pop("ActivationCodePop", host)).show();
        host.getWindow().getDecorView().findViewById(R.id.code).performClick();
        ModuleActivationActivity activation = started(host, ModuleActivationActivity.class);
        activation.findViewById(R.id.submit).performClick();
        assertEquals(activation.getString(R.string.activation_code_input), StartPathTest.error(activation, R.id.code));
        StartPathTest.type(activation, R.id.code, "ABCD-1234");
        activation.findViewById(R.id.submit).performClick();
        assertEquals(activation.getString(R.string.activation_code_invalid), StartPathTest.error(activation, R.id.code));
        assertEquals(0, UserManager.getModuleActivationStatus("CT"));
    }

    @Test
    public void anExpiredCodeCannotBeClosedOnlyLeftByLoggingOut() throws Exception {
        saveLogin("13800000001", "123456");
        AboutUsActivity host = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        new XPopup.Builder(host).asCustom(pop("ActivationCodeRePop", host)).show();
        View decor = host.getWindow().getDecorView();
        assertEquals(View.GONE, decor.findViewById(R.id.close).getVisibility());
        decor.findViewById(R.id.logout).performClick();
        assertTrue(TextUtils.isEmpty(UserManager.getToken()));
        assertEquals("cn.selritor.note.activity.LoginActivity", shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
