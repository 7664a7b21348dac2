/*
 * Sends a friend request by phone number, using the shared single-field layout with a phone
 * keypad. The number must pass StringUtil.isPhone before it goes to the same
 * PersonalPageModel.addContact call that sends an account id elsewhere. Success shows the server's
 * message, posts EventBean(1) and closes the screen; failure shows the error text.
 */
package cn.selritor.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;

import cn.selritor.note.R;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.EventBean;
import cn.selritor.note.bean.UserInfoByPhoneBean;
import cn.selritor.note.databinding.ActivityTeamSimpleBinding;
import cn.selritor.note.model.PersonalPageModel;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.StringUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.view.AddFriendByPhoneView;

import org.greenrobot.eventbus.EventBus;

/**
 * 按手机号添加好友（盒子模式）
 */
public class AddFriendByPhoneActivity extends BaseActivity<IBasePresenter, ActivityTeamSimpleBinding> implements AddFriendByPhoneView {

    /**
     * Nothing is passed in the intent; the number is typed on the screen.
     */
    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, AddFriendByPhoneActivity.class));
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.layoutTitleTeamSimple.setTitle(getString(R.string.add_contact));
        mBinding.etTeamSimple.setHint("请输入对方手机号");
        // Shows the phone keypad; the text is still checked on submit.
        mBinding.etTeamSimple.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleTeamSimple.setOnClickListener(this::finish);
        mBinding.tvTeamSimpleSure.setOnClickListener(v -> {
            String phone = mBinding.etTeamSimple.getText().toString().trim();
            // Any text StringUtil.isPhone rejects shows team_phone_error and sends no request.
            if (!StringUtil.isPhone(phone)) {
                ToastUtil.showToast(R.string.team_phone_error);
                return;
            }
            // The phone number is passed as the contact id. A new model is created per tap, so
            // repeated taps send repeated requests.
            new PersonalPageModel().addContact(phone, new IResponseView<BaseStringBean>() {
                @Override
                public void onSuccess(BaseStringBean bean) {
                    addFriendsByPhoneSuccess(bean);
                }

                @Override
                public void onFailure(String code, String errorMsg) {
                    // The error code is dropped; only the message is shown.
                    addFriendsByPhoneFailure(errorMsg);
                }
            });
        });
    }

    @Override
    public void addFriendsByPhoneSuccess(BaseStringBean data) {
        ToastUtil.showToast(data.getMessage());
        // Posts the same event code as an add by account, so subscribers to EventBean cannot tell
        // the two apart.
        EventBus.getDefault().post(new EventBean(1));
        finish();
    }

    @Override
    public void addFriendsByPhoneFailure(String error) {
        ToastUtil.showToast(error);
    }

    @Override
    public void getUserInfoByPhoneSuccess(UserInfoByPhoneBean data) {
    }

    @Override
    public void getUserInfoByPhoneFailure(String message) {
    }

    @Override
    public void onInviteGroupMemberSuccess() {
    }

    @Override
    public void onInviteGroupMemberFail(String message) {
    }
}
