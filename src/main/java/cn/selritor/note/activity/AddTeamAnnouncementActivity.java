/*
 * Publishes a new group notice or edits an existing one, using the shared single-field layout.
 * startActivity packs the group id, notice id, current text and mode into the intent, and initData
 * reads them back into fields. On confirm, the mode picks the edit call, which uses the notice id,
 * or the add call, which uses the group id. Either success posts EventBean(6) and closes the
 * screen; either failure shows a non-null message.
 */
package cn.selritor.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.selritor.note.R;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.EventBean;
import cn.selritor.note.databinding.ActivityTeamSimpleBinding;
import cn.selritor.note.model.TeamAnnouncementModel;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.view.AddTeamAnnouncementView;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布或编辑团队公告
 */
public class AddTeamAnnouncementActivity extends BaseActivity<IBasePresenter, ActivityTeamSimpleBinding> implements AddTeamAnnouncementView {
    /**
     * The values of the "type" extra and of the type field.
     */
    public static final int TYPE_ADD = 0;
    public static final int TYPE_EDIT = 1;

    /**
     * Only groupId is used when adding and only noticeId when editing; the other one may be null.
     */
    private String groupId, noticeId;
    private int type;

    /**
     * Pass TYPE_ADD with the group id, or TYPE_EDIT with the notice id and its current text.
     */
    public static void startActivity(Context mContext, String groupId, String noticeId, String content, int type) {
        Intent intent = new Intent(mContext, AddTeamAnnouncementActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("noticeId", noticeId);
        intent.putExtra("content", content);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        groupId = getIntent().getStringExtra("groupId");
        noticeId = getIntent().getStringExtra("noticeId");
        // With no type extra, the screen works in add mode.
        type = getIntent().getIntExtra("type", TYPE_ADD);
        mBinding.layoutTitleTeamSimple.setTitle(type == TYPE_EDIT ? "编辑公告" : "发布公告");
        mBinding.etTeamSimple.setHint(R.string.team_announcement_empty);
        // In edit mode, the field starts with the existing notice text.
        mBinding.etTeamSimple.setText(getIntent().getStringExtra("content"));
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleTeamSimple.setOnClickListener(this::finish);
        mBinding.tvTeamSimpleSure.setOnClickListener(v -> {
            String content = mBinding.etTeamSimple.getText().toString().trim();
            // Empty or whitespace-only text shows the empty-notice hint and sends nothing.
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showToast(R.string.team_announcement_empty);
                return;
            }
            if (type == TYPE_EDIT) {
                // A new model is created per tap, so a second tap before the reply sends the
                // request again.
                new TeamAnnouncementModel().editTeamAnnouncement(noticeId, content, new IResponseView<BaseStringBean>() {
                    @Override
                    public void onSuccess(BaseStringBean bean) {
                        editTeamAnnouncementSuccess(bean);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // Edit failures share the add failure handler, so both show the same way.
                        addTeamAnnouncementFailure(errorMsg);
                    }
                });
            } else {
                new TeamAnnouncementModel().addTeamAnnouncement(groupId, content, new IResponseView<BaseStringBean>() {
                    @Override
                    public void onSuccess(BaseStringBean bean) {
                        addTeamAnnouncementSuccess(bean);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        addTeamAnnouncementFailure(errorMsg);
                    }
                });
            }
        });
    }

    @Override
    public void addTeamAnnouncementSuccess(BaseStringBean baseStringBean) {
        // Event 6 makes the group settings screen reload its notice.
        EventBus.getDefault().post(new EventBean(6));
        finish();
    }

    @Override
    public void addTeamAnnouncementFailure(String msg) {
        // A null message is ignored, with no toast.
        if (msg == null) return;
        ToastUtil.showToast(msg);
    }

    @Override
    public void editTeamAnnouncementSuccess(BaseStringBean baseStringBean) {
        // Editing posts the same event code as adding, so one reload path serves both.
        EventBus.getDefault().post(new EventBean(6));
        finish();
    }
}
