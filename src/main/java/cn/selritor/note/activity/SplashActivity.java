package cn.selritor.note.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.ActivitySplashBinding;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.RouteUtil;
import cn.selritor.note.util.SharedUtils.SharedPreferenceUtils;
import cn.selritor.note.util.StatusBarUtil;
import cn.selritor.note.widget.pop.PrivacyPop;

import com.lxj.xpopup.XPopup;

/**
 * 启动页: the privacy consent until it is given, then the guide until it has been finished, then
 * the login screen without a saved token, or the home screen with one.
 */
public class SplashActivity extends BaseActivity<IBasePresenter, ActivitySplashBinding> {

    private static final int REQUEST_GUIDE = 100;

    @Override
    void setStatusBarColor(int color) {
        StatusBarUtil.darkMode(this);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (SharedPreferenceUtils.isAgreePrivacy(this)) {
            toGuide();
            return;
        }
        // Only the two buttons close it; rejecting kills the app.
        new XPopup.Builder(this)
                .isViewMode(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new PrivacyPop(this).setClickListener(new PrivacyPop.ClickListener() {
                    @Override
                    public void onAccept() {
                        toGuide();
                    }

                    @Override
                    public void onReject() {

                    }
                }))
                .show();
    }

    private void toGuide() {
        if (SharedPreferenceUtils.getGuideTime(this) == 0) {
            GuideActivity.startActivity(this);
        } else {
            toNext();
        }
    }

    private void toNext() {
        if (TextUtils.isEmpty(UserManager.getToken())) {
            RouteUtil.toLogin(this);
        } else {
            RouteUtil.toHome(this);
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GUIDE) {
            // Leaving the guide without finishing it leaves the app too.
            if (resultCode == RESULT_OK) {
                toNext();
            } else {
                finish();
            }
        }
    }
}
