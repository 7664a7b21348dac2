/*
 * Edits a studio's introduction text on its own screen, prefilled with the current text. It is
 * started for a result with request code 100. Save refuses empty text, then posts the project id,
 * studio id and text. On success it returns RESULT_EDIT_INFO with the saved text under "data" and
 * closes. The bottom button bar is hidden while the soft keyboard is open.
 */
package cn.selritor.note.activity.workroom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.databinding.ActivityWorkroomMasterManageInfoBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.SoftInputUtil;
import cn.selritor.note.util.ToastUtil;

public class MasterManageInfoActivity extends BaseActivity<IBasePresenter, ActivityWorkroomMasterManageInfoBinding> {

    /**
     * The extras keys here must match those read in initData; the result goes back to the activity
     * passed in.
     */
    public static void startActivity(Activity mContext, String projectId, String studioId, String content) {
        mContext.startActivityForResult(new Intent(mContext, MasterManageInfoActivity.class)
                .putExtra("parent_id", projectId)
                .putExtra("id", studioId)
                .putExtra("content", content), 100);
    }

    private String projectId;
    private String studioId;

    @Override
    protected void initData(Bundle savedInstanceState) {
        projectId = getIntent().getStringExtra("parent_id");
        studioId = getIntent().getStringExtra("id");
        mBinding.content.setText(getIntent().getStringExtra("content"));
    }

    @Override
    public void setListener() {
        mBinding.layoutTitle.setOnClickListener(this::finish);

        // Hides the operate bar while the keyboard is shown and restores it when the keyboard
        // closes, so the buttons do not ride up over the text.
        new SoftInputUtil().attachSoftInput(mBinding.scrollView, (isOpen, keyboardHeight, h) -> mBinding.operate.setVisibility(isOpen ? View.GONE : View.VISIBLE));
        mBinding.cancel.setOnClickListener(view -> finish());
        mBinding.save.setOnClickListener(view -> {
            // TextUtils.isEmpty checks only length, so text of spaces alone passes and is saved.
            if (TextUtils.isEmpty(mBinding.content.getText())) {
                ToastUtil.showToast("简介不能为空");
                return;
            }
            doSave();
        });
    }

    private void doSave() {
        // The request sends the whole current text as studioIntroduction, replacing the stored
        // introduction.
        new RequestParams().setUrl(GlobalUrl.API_MODULE_WORKROOM_MANAGE_INFO_EDIT).setMethod(RequestMethod.POST_JSON)
                .addParams("projectId", projectId)
                .addParams("id", studioId)
                .addParams("studioIntroduction", mBinding.content.getText().toString())
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponseView<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        super.onSuccess(result);
                        ToastUtil.showToast("保存成功");
                        // The saved text is returned under "data"; MasterManageInfoFragment reads
                        // that key to update its description without reloading.
                        setResult(MasterManageActivity.RESULT_EDIT_INFO, new Intent().putExtra("data", mBinding.content.getText().toString()));
                        finish();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        // On failure the screen stays open with the typed text intact, so the user
                        // can try again.
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
