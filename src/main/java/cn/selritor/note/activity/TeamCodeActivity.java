/*
 * Shows an invitation code for the group given in the intent and offers copy and share actions.
 * The code is requested once in initData, and the code plus its expiry time appear when
 * createTeamCodeSuccess arrives. Copy puts the displayed code on the clipboard. Share opens a
 * board limited to WeChat and WeChat Moments, and picking one builds a text invitation from the
 * code then on screen.
 */
package cn.selritor.note.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.selritor.note.R;
import cn.selritor.note.bean.CreateTeamCodeBean;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.ActivityTeamCodeBinding;
import cn.selritor.note.presenter.TeamCodePresenter;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.view.TeamCodeView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 添加团队成员
 */
public class TeamCodeActivity extends BaseActivity<TeamCodePresenter, ActivityTeamCodeBinding> implements TeamCodeView {

    private String groupId, groupName;
    private ClipboardManager myClipboard;
    private ShareAction mShareAction;
    private ClipData myClip;

    public static void startActivity(Context mContext, String groupId, String groupName) {
        Intent intent = new Intent(mContext, TeamCodeActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("groupName", groupName);
        mContext.startActivity(intent);
    }

    @Override
    protected TeamCodePresenter createPresenter() {
        return new TeamCodePresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        groupId = getIntent().getStringExtra("groupId");
        groupName = getIntent().getStringExtra("groupName");

        mBinding.layoutTitleAddTeamMember.setTitle(groupName);

        // Until this request succeeds, the code view is empty, so copying or sharing early uses an
        // empty code.
        mPresenter.createTeamCode(groupId);

        // The board only lists two targets; the message is built in the callback at click time, so
        // it reflects whatever code is shown then.
        mShareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback((share_media, media) -> {
                    String code = mBinding.tvTeamCode.getText().toString();
                    String applicationName = getString(R.string.application_name);
                    // The invitation carries the app name in brackets, the current user's name,
                    // the team name, the code between underscores, a download link and joining
                    // instructions.
                    String shareContent = "【" + applicationName + "】\"" + UserManager.getUserName() +
                            "\"邀请你加入\"" + groupName + "\"的团队，" +
                            "可通过6位码 _" + code + "_ 加入团队。" +
                            applicationName + "下载链接：http://www.notes-app.example " +
                            "复制此信息打开【" + applicationName + "】即可加入团队。";
                    // A separate ShareAction sends the text straight to the platform chosen on the
                    // board.
                    new ShareAction(mActivity)
                            .withText(shareContent)
                            .setPlatform(media)
                            .share();
                });
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleAddTeamMember.setOnClickListener(this::finish);

        mBinding.tvTeamCodeCopy.setOnClickListener(v -> copyTeamCode());
        mBinding.tvTeamCodeShared.setOnClickListener(v -> mShareAction.open());

    }

    /**
     * 复制邀请码
     */
    private void copyTeamCode() {
        // The clipboard is fetched on each copy, and the copied text is exactly what the code view
        // shows.
        myClipboard = (ClipboardManager) mActivity.getSystemService(CLIPBOARD_SERVICE);
        myClip = ClipData.newPlainText("text", mBinding.tvTeamCode.getText().toString());
        myClipboard.setPrimaryClip(myClip);
        ToastUtil.showToast("邀请码已复制");
    }

    @Override
    public void createTeamCodeSuccess(CreateTeamCodeBean result) {
        mBinding.tvTeamCode.setText(result.getData().getTeamCode());
        // The expiry is shown with a label prefix; its text comes as-is from the response.
        String time = "失效时间：" + result.getData().getTime();
        mBinding.tvTeamCodeTime.setText(time);
    }

    @Override
    public void createTeamCodeFailure(String errorMsg) {
        // A null message produces no toast.
        if (errorMsg == null) return;
        ToastUtil.showToast(errorMsg);
    }

}
