/*
 * Drives the reset-password screen: getVerificationCode asks the model to send a code for a phone
 * number, and resetPassword submits the phone, that code and the new password. Both register typed
 * IResponseView callbacks that first call the superclass handler, then log the outcome, then call
 * SettingPasswordView only when mView is not null. Failures hand only errorMsg to the view;
 * retCode appears only in the log.
 */
package cn.selritor.note.presenter;

import cn.selritor.note.bean.UpdateStatusBean;
import cn.selritor.note.bean.VerificationCodeBean;
import cn.selritor.note.model.SettingPasswordModel;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.util.GsonUtil;
import cn.selritor.note.util.HLog;
import cn.selritor.note.view.SettingPasswordView;

public class SettingPasswordPresenter extends BasePresenter<SettingPasswordView, SettingPasswordModel> {
    public SettingPasswordPresenter(SettingPasswordView mView) {
        super(mView);
    }

    @Override
    public SettingPasswordModel getModel() {
        return new SettingPasswordModel();
    }

    public void getVerificationCode(String userPhone) {
        mModel.getVerificationCode(userPhone, new IResponseView<VerificationCodeBean>() {
            @Override
            public void onSuccess(VerificationCodeBean data) {
                super.onSuccess(data);
                HLog.e("数据请求成功：" + GsonUtil.toJson(data));
                if (mView != null) {
                    // The view is told only that the request succeeded; the returned
                    // VerificationCodeBean is just logged as JSON.
                    mView.getVerificationCodeSuccess();
                }
            }

            @Override
            public void onFailure(String retCode, String errorMsg) {
                super.onFailure(retCode, errorMsg);
                HLog.e("数据请求失败：" + retCode + "  errorMsg:" + errorMsg);
                if (mView != null) {
                    mView.getVerificationCodeFailure(errorMsg);
                }
            }
        });
    }

    public void resetPassword(String phone, String authCode, String password) {
        mModel.resetUserPassWord(phone, authCode, password, new IResponseView<UpdateStatusBean>() {
            @Override
            public void onSuccess(UpdateStatusBean data) {
                super.onSuccess(data);
                if (mView != null) {
                    // Unlike getVerificationCode, the UpdateStatusBean itself is passed to
                    // submitSuccess, and this happens before the log line.
                    mView.submitSuccess(data);
                }
                HLog.e("数据请求成功：" + GsonUtil.toJson(data));
            }

            @Override
            public void onFailure(String retCode, String errorMsg) {
                super.onFailure(retCode, errorMsg);
                HLog.e("数据请求失败：" + retCode + "  errorMsg:" + errorMsg);
                if (mView != null) {
                    mView.submitFailure(errorMsg);
                }
            }
        });
    }
}
