/*
 * Asks the app API whether an update exists, sending the installed version code and the phone-app
 * platform constant, and acts on the parsed UpgradeEntity. When the server's data flags an update,
 * the upgrade info is saved to shared preferences and the upgrade screen is opened. Otherwise the
 * stored version status is set to false, and a "latest version" toast appears only when the caller
 * asked for a hint. A failed request shows the server's error message as a toast.
 */
package cn.selritor.note.service;

import android.content.Intent;

import cn.selritor.note.R;
import cn.selritor.note.activity.UpgradeActivity;
import cn.selritor.note.bean.UpgradeEntity;
import cn.selritor.note.global.BaseConstant;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.util.SharedUtils.SharedPreferenceUtils;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.Utils;

public class CheckUpdateService extends BaseIntentService {

    public CheckUpdateService() {
        super(CheckUpdateService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Callers ask for user feedback through the "boolean" extra; a null intent or a missing
        // extra gives false, so an up-to-date result stays silent.
        boolean isHint = intent != null && intent.getBooleanExtra("boolean", false);
        // The version code is read from the installed package.
        new RequestParams().setUrl(GlobalUrl.API_CHECK_UPDATE)
                .setMethod(RequestMethod.GET)
                .addParams("versionCode", Utils.getVersionCode(this))
                .addParams("source", BaseConstant.PLATFORM_APP_PHONE)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(UpgradeEntity.class)
                .setOnResponse(new IResponseView<UpgradeEntity>() {
                    @Override
                    public void onSuccess(UpgradeEntity upgradeEntity) {
                        super.onSuccess(upgradeEntity);

                        UpgradeEntity.DataBean dataBean = upgradeEntity.getData();

                        // The preferences are written before the upgrade screen is started, and
                        // both receive the same DataBean.
                        if (dataBean.isCheckUpdate()) {
                            SharedPreferenceUtils.setUpgradeInfo(CheckUpdateService.this, dataBean);
                            UpgradeActivity.startActivity(CheckUpdateService.this, dataBean);
                        } else {
                            SharedPreferenceUtils.setVersionStatus(CheckUpdateService.this, false);

                            // isHint is captured by the anonymous callback, so it keeps the value
                            // read when the intent was handled.
                            if (isHint) {
                                ToastUtil.showToast(R.string.latest_version);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String code, final String errorMsg) {
                        super.onFailure(code, errorMsg);
                        ToastUtil.showToast(errorMsg);
                    }
                })
                .request();
    }
}
