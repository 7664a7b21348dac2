/*
 * Shows a title, a name and a QR code for a group. initData fills the texts from the intent and
 * asks the presenter for the code by groupId. onCodeSuccess draws the returned team code into the
 * image view, and a failure only shows its message.
 */
package cn.selritor.note.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.selritor.note.bean.CreateTeamCodeBean;
import cn.selritor.note.databinding.ActivityTeamSimpleBinding;
import cn.selritor.note.presenter.TeamGroupQRCodePresenter;
import cn.selritor.note.util.QRCodeUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.view.TeamGroupQRCodeView;

/**
 * 团队（群）二维码：二维码内容为团队邀请码
 */
public class TeamGroupQRCodeActivity extends BaseActivity<TeamGroupQRCodePresenter, ActivityTeamSimpleBinding> implements TeamGroupQRCodeView {

    public static void startActivity(Activity mContext, String title, String name, String icon, String groupId) {
        Intent intent = new Intent(mContext, TeamGroupQRCodeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("name", name);
        intent.putExtra("icon", icon);
        intent.putExtra("groupId", groupId);
        mContext.startActivity(intent);
    }

    @Override
    protected TeamGroupQRCodePresenter createPresenter() {
        return new TeamGroupQRCodePresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.layoutTitleTeamSimple.setTitle(getIntent().getStringExtra("title"));
        mBinding.tvTeamSimple.setText(getIntent().getStringExtra("name"));
        mBinding.etTeamSimple.setVisibility(View.GONE);
        mBinding.tvTeamSimpleSure.setVisibility(View.GONE);
        // The image stays empty until the presenter answers.
        mPresenter.createTeamCode(getIntent().getStringExtra("groupId"));
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleTeamSimple.setOnClickListener(this::finish);
    }

    @Override
    public void onCodeSuccess(CreateTeamCodeBean bean) {
        // The text encoded is bean.getData().getTeamCode(), passed to QRCodeUtil with a size of
        // 400.
        mBinding.ivTeamSimple.setImageBitmap(QRCodeUtil.createQRCodeBitmap(bean.getData().getTeamCode(), 400));
    }

    @Override
    public void onCodeFail(String msg) {
        // A null message skips the toast, and the image stays empty.
        if (msg == null) return;
        ToastUtil.showToast(msg);
    }
}
