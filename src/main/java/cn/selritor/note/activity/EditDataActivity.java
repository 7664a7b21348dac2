/*
 * Edits one text value of a group: its name when type is 0, my nickname in it otherwise. The
 * starter packs id, the current name, type and inTeam into the intent, and initData reads them to
 * pick the title and prefill the field. The confirm button posts the trimmed text, and on success
 * it broadcasts an EventBean and closes.
 */
package cn.selritor.note.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.selritor.note.R;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.EventBean;
import cn.selritor.note.databinding.ActivityTeamSimpleBinding;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改群（团队）名称（type 0）或我在本群的昵称（type 1）
 */
public class EditDataActivity extends BaseActivity<IBasePresenter, ActivityTeamSimpleBinding> {
    /**
     * Sent as groupId with either request; read once in initData.
     */
    private String id;
    /**
     * 0 selects the name path and the groupName key; any other value selects the nickname path and
     * the groupNick key.
     */
    private int type;

    public static void startActivity(Activity mContext, String id, String name, int type, boolean inTeam) {
        Intent intent = new Intent(mContext, EditDataActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("type", type);
        intent.putExtra("inTeam", inTeam);
        mContext.startActivity(intent);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        boolean inTeam = getIntent().getBooleanExtra("inTeam", false);
        // Four titles: type 0 with inTeam gives the team name, type 0 without it the group name,
        // and any other type gives the team or group nickname by the same flag.
        mBinding.layoutTitleTeamSimple.setTitle(type == 0 ? (inTeam ? "团队名称" : "群名称") : (inTeam ? "我在本团队的昵称" : getString(R.string.my_name_in_this_group)));
        mBinding.etTeamSimple.setText(getIntent().getStringExtra("name"));
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleTeamSimple.setOnClickListener(this::finish);
        mBinding.tvTeamSimpleSure.setOnClickListener(v -> {
            // The text is trimmed, so input of only spaces counts as empty and is stopped by the
            // check below before any request.
            String name = mBinding.etTeamSimple.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showToast(R.string.team_edit_empty);
                return;
            }
            // Type decides both the path and the key of the new value; groupId is sent either way.
            new RequestParams().setUrl(type == 0 ? "/front/group/updateGroupName" : "/front/group/updateGroupNick")
                    .setMethod(RequestMethod.POST_JSON).setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                    .addParams("groupId", id)
                    .addParams(type == 0 ? "groupName" : "groupNick", name)
                    .setOnResponseClass(BaseStringBean.class)
                    .setOnResponse(new IResponseView<BaseStringBean>() {
                        @Override
                        public void onSuccess(BaseStringBean bean) {
                            EventBus.getDefault().post(new EventBean(6));
                            // The screen closes only on success; on failure it stays open with the
                            // typed text, so the user can try again.
                            finish();
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {
                            ToastUtil.showToast(errorMsg);
                        }
                    })
                    .request();
        });
    }
}
