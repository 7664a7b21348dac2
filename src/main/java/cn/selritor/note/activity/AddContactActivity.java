/*
 * Sends a friend request to the account typed into the shared single-field layout. On confirm, the
 * trimmed text goes to PersonalPageModel.addContact. Success shows the server's message, posts
 * EventBean(1) on EventBus and closes the screen; failure shows the error message. There is no
 * presenter: createPresenter returns null, so BaseActivity holds no presenter for this screen.
 */
package cn.selritor.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.selritor.note.R;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.CreateTeamCodeBean;
import cn.selritor.note.bean.EventBean;
import cn.selritor.note.bean.JoinTeamGetGroupInfoBean;
import cn.selritor.note.bean.ServerUserGroupBean;
import cn.selritor.note.databinding.ActivityTeamSimpleBinding;
import cn.selritor.note.model.PersonalPageModel;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.view.AddContactView;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加联系人：按对方账号发好友申请
 */
public class AddContactActivity extends BaseActivity<IBasePresenter, ActivityTeamSimpleBinding> implements AddContactView {

    /**
     * Nothing is passed in the intent; the account is typed on the screen.
     */
    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, AddContactActivity.class));
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.layoutTitleTeamSimple.setTitle(getString(R.string.add_contact));
        // Only the hint differs from the other screens that share this layout.
        mBinding.etTeamSimple.setHint("请输入对方账号");
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleTeamSimple.setOnClickListener(this::finish);
        mBinding.tvTeamSimpleSure.setOnClickListener(v -> {
            String userId = mBinding.etTeamSimple.getText().toString().trim();
            // Empty or whitespace-only input shows team_phone_error and sends no request.
            if (TextUtils.isEmpty(userId)) {
                ToastUtil.showToast(R.string.team_phone_error);
                return;
            }
            // A new model is created on each tap, so tapping again before a reply sends a second
            // request.
            new PersonalPageModel().addContact(userId, new IResponseView<BaseStringBean>() {
                @Override
                public void onSuccess(BaseStringBean bean) {
                    addContactSuccess(bean);
                }

                @Override
                public void onFailure(String code, String errorMsg) {
                    // The error code is dropped; only the message reaches the view.
                    addContactFailure(errorMsg);
                }
            });
        });
    }

    @Override
    public void addContactSuccess(BaseStringBean data) {
        ToastUtil.showToast(data.getMessage());
        // Event code 1 reaches every EventBus subscriber of EventBean before this screen finishes.
        EventBus.getDefault().post(new EventBean(1));
        finish();
    }

    @Override
    public void addContactFailure(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void joinNewTeamSuccess(ServerUserGroupBean data) {
    }

    @Override
    public void joinNewTeamFailure(String message) {
    }

    @Override
    public void getGroupInfoSuccess(JoinTeamGetGroupInfoBean data) {
    }

    @Override
    public void getGroupInfoFailure(String message) {
    }

    @Override
    public void createTeamCodeSuccess(CreateTeamCodeBean data) {
    }

    @Override
    public void createTeamCodeFailure(String message) {
    }
}
