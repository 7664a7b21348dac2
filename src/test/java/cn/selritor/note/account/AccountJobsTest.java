package cn.selritor.note.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.selritor.note.R;
import cn.selritor.note.ServerTest;
import cn.selritor.note.activity.AboutUsActivity;
import cn.selritor.note.activity.FeedBackActivity;
import cn.selritor.note.activity.FeedBackSuccessActivity;
import cn.selritor.note.activity.LoginActivity;
import cn.selritor.note.activity.MainActivity;
import cn.selritor.note.activity.ModuleActivationActivity;
import cn.selritor.note.activity.SystemSettingActivity;
import cn.selritor.note.activity.TeachInfoActivity;
import cn.selritor.note.activity.WebActivity;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.service.CheckUpdateService;
import cn.selritor.note.widget.pop.ActivationCodePop;
import cn.selritor.note.widget.pop.ActivationCodeRePop;

import com.lxj.xpopup.XPopup;

/** Settings, upgrade check, feedback, logout and the activation gate. */
public class AccountJobsTest extends ServerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private String toast() {
        return ShadowToast.getTextOfLatestToast() == null ? "" : ShadowToast.getTextOfLatestToast().toString();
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
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.logout).performClick();
        main.getWindow().getDecorView().findViewById(R.id.tv_popup_logout).performClick();
        settle(() -> shadowOf(main).peekNextStartedActivity() != null);
        started(main, LoginActivity.class);
        assertTrue(TextUtils.isEmpty(UserManager.getToken()));
    }

    @Test
    public void teachingInfoListsTheSchoolOfTheLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StartPathTest.passwordLogin(login, "123456");
        settle(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = started(login, MainActivity.class);
        main.findViewById(R.id.teach_info).performClick();
        TeachInfoActivity info = started(main, TeachInfoActivity.class);
        RecyclerView list = info.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("示例实验小学", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aTrialModuleLeadsToActivationWhichNeverAcceptsACode() {
        assertEquals(0, UserManager.getModuleActivationStatus("CT"));
        AboutUsActivity host = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        new XPopup.Builder(host).asCustom(new ActivationCodePop(host, "CT")).show();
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
        new XPopup.Builder(host).asCustom(new ActivationCodeRePop(host, "CT")).show();
        View decor = host.getWindow().getDecorView();
        assertEquals(View.GONE, decor.findViewById(R.id.close).getVisibility());
        decor.findViewById(R.id.logout).performClick();
        assertTrue(TextUtils.isEmpty(UserManager.getToken()));
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
