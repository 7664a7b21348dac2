/*
 * Collects the remarks for a draft before it is published. Two yes/no pairs choose whether
 * reference material and creative design are included, and they expand or collapse the matching
 * input sections. Publish checks that at least one section is chosen and that each chosen one has
 * text, then sends the data through the presenter's publishInitCase. publishSuccess returns
 * RESULT_OK, which the draft page passes on to its own caller before closing.
 */
package cn.selritor.note.activity.lesson.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.databinding.ActivityLessonGroupProcessDetailInitCaseRemarkBinding;
import cn.selritor.note.presenter.LessonNodePresenter;
import cn.selritor.note.util.SoftInputUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.view.LessonCaseView;

/**
 * 教研组教研流程 - 教研草案页 填写说明
 */
public class LessonGroupProcessDetailInitCaseRemarkActivity extends
        BaseActivity<LessonNodePresenter, ActivityLessonGroupProcessDetailInitCaseRemarkBinding> implements LessonCaseView {

    /**
     * Uses request code 100, the code the draft page checks in onActivityResult.
     */
    public static void startActivity(Activity mContext, String id) {
        mContext.startActivityForResult(new Intent(mContext, LessonGroupProcessDetailInitCaseRemarkActivity.class)
                .putExtra("id", id), 100);
    }

    private String id;

    @Override
    protected LessonNodePresenter createPresenter() {
        return new LessonNodePresenter(this);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
        mBinding.preview.setOnClickListener(view -> finish());
        // While the soft keyboard is shown, the preview and publish buttons are hidden, and they
        // come back when it closes.
        new SoftInputUtil().attachSoftInput(mBinding.scrollView, (isShow, keyboardHeight, windowHeight) -> {
            mBinding.preview.setVisibility(isShow ? View.GONE : View.VISIBLE);
            mBinding.publish.setVisibility(!isShow ? View.VISIBLE : View.GONE);
        });
        mBinding.profileYes.setOnClickListener(view -> {
            // Tapping an option that is already checked does nothing, so the expand is not run
            // again. Each pair acts as a two-way switch.
            if (mBinding.profileYes.isChecked()) return;
            mBinding.profileYes.setChecked(true);
            mBinding.profileNot.setChecked(false);
            mBinding.expandProfile.expand();
        });
        mBinding.profileNot.setOnClickListener(view -> {
            if (mBinding.profileNot.isChecked()) return;
            mBinding.profileYes.setChecked(false);
            mBinding.profileNot.setChecked(true);
            mBinding.expandProfile.collapse();
        });
        mBinding.designYes.setOnClickListener(view -> {
            if (mBinding.designYes.isChecked()) return;
            mBinding.designYes.setChecked(true);
            mBinding.designNot.setChecked(false);
            mBinding.expandDesign.expand();
        });
        mBinding.designNot.setOnClickListener(view -> {
            if (mBinding.designNot.isChecked()) return;
            mBinding.designYes.setChecked(false);
            mBinding.designNot.setChecked(true);
            mBinding.expandDesign.collapse();
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        mBinding.publish.setOnClickListener(view -> {
            // Checks run in order: no section chosen, then empty reference text, then empty design
            // text. The first failure shows a toast and stops.
            if (mBinding.profileNot.isChecked() && mBinding.designNot.isChecked()) {
                ToastUtil.showToast("参考资料/创新设计至少选择一项");
                return;
            }
            if (mBinding.profileYes.isChecked() && TextUtils.isEmpty(mBinding.profile.getText())) {
                ToastUtil.showToast("请填写参考资料");
                return;
            }
            if (mBinding.designYes.isChecked() && TextUtils.isEmpty(mBinding.design.getText())) {
                ToastUtil.showToast("请填写创新设计");
                return;
            }
            showLoading();
            // A section that is not chosen is sent as null, so only selected text is published.
            // The loading indicator is hidden again in publishSuccess or error.
            mPresenter.publishInitCase(id,
                    mBinding.profileYes.isChecked() ? mBinding.profile.getText().toString() : null,
                    mBinding.designYes.isChecked() ? mBinding.design.getText().toString() : null, 1);
        });
    }

    @Override
    public void error(String error) {
        hideLoading();
        ToastUtil.showToast(error);
    }

    @Override
    public void publishSuccess() {
        hideLoading();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View view) {

    }
}
