/*
 * Logs the user out through SystemSettingModel and reports the result to SystemSettingView if
 * mView is set.
 */
package cn.selritor.note.presenter;

import cn.selritor.note.model.SystemSettingModel;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.view.SystemSettingView;

public class SystemSettingPresenter extends BasePresenter<SystemSettingView, SystemSettingModel> {
    public SystemSettingPresenter(SystemSettingView mView) {
        super(mView);
    }

    @Override
    public SystemSettingModel getModel() {
        return new SystemSettingModel();
    }

    public void logout() {
        // The raw IResponseView type makes onSuccess take a plain Object. The reply is not used,
        // and logoutFailure receives neither retCode nor errorMsg, so the view gets no reason for
        // a failure.
        mModel.logout(new IResponseView() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (mView != null) {
                    mView.logoutSuccess();
                }
            }

            @Override
            public void onFailure(String retCode, String errorMsg) {
                super.onFailure(retCode, errorMsg);
                if (mView != null) {
                    mView.logoutFailure();
                }
            }
        });
    }
}
