/*
 * Lets the user either create a new group preparation (format 1) or link an existing one (format
 * 2), shown as two check options. The local id and name start from the host's RequestBody and are
 * replaced by the group picked in LessonGroupCaseCreateSelectActivity. Nothing is written back
 * until next is pressed. Next writes the id, name and format to the body and moves the host to
 * page 2.
 */
package cn.selritor.note.activity.lesson.cases.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.selritor.note.databinding.FragmentLessonGroupCaseCreateSelectBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.ToastUtil;

public class LessonGroupCaseCreateSelectFragment extends BaseFragment<IBasePresenter, FragmentLessonGroupCaseCreateSelectBinding> {
    /**
     * The group chosen on this page, held locally until next copies it into the body.
     */
    private String id, name;

    public static LessonGroupCaseCreateSelectFragment getInstance() {
        Bundle bundle = new Bundle();
        LessonGroupCaseCreateSelectFragment fragment = new LessonGroupCaseCreateSelectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (requireActivity() instanceof LessonGroupCaseCreateActivity) {
            LessonGroupCaseCreateActivity.RequestBody body = ((LessonGroupCaseCreateActivity) requireActivity()).getData();
            id = body.getPreparationId();
            name = body.getPreparationName();
            mBinding.lesson.setText(name);
            // Format 2 means an existing group is linked; any other value shows the create option
            // checked.
            boolean isSelect = body.getPreparationFormat() == 2;
            mBinding.create.setChecked(!isSelect);
            mBinding.select.setChecked(isSelect);
            mBinding.selectContent.setVisibility(isSelect ? View.VISIBLE : View.GONE);
        }
        mBinding.create.setOnClickListener(v -> {
            if (mBinding.create.isChecked()) return;
            mBinding.create.setChecked(true);
            mBinding.select.setChecked(false);
            // Hiding the chooser row does not clear id or name, so switching back to select
            // restores the previous choice.
            mBinding.selectContent.setVisibility(View.GONE);
        });
        mBinding.select.setOnClickListener(v -> {
            if (mBinding.select.isChecked()) return;
            mBinding.create.setChecked(false);
            mBinding.select.setChecked(true);
            mBinding.selectContent.setVisibility(View.VISIBLE);
        });
        // The current id is passed so the list can mark the row already chosen.
        mBinding.lesson.setOnClickListener(v -> LessonGroupCaseCreateSelectActivity.startActivity(requireActivity(), id));
        mBinding.preview.setOnClickListener(v -> {
            if (getActivity() instanceof LessonGroupCaseCreateActivity) {
                ((LessonGroupCaseCreateActivity) getActivity()).setPreviewItem(0);
            }
        });
        mBinding.next.setOnClickListener(v -> {
            // Selecting an existing group requires a picked id; creating does not.
            if (mBinding.select.isChecked() && (TextUtils.isEmpty(id))) {
                ToastUtil.showToast("请选择集体备课");
                return;
            }
            if (getActivity() instanceof LessonGroupCaseCreateActivity) {
                LessonGroupCaseCreateActivity.RequestBody body = ((LessonGroupCaseCreateActivity) requireActivity()).getData();
                int format = body.getPreparationFormat();
                // The preparation id depends on the stored format: under format 1, create keeps
                // the body's id and select uses the picked id; under format 2, create clears it
                // and select uses the picked id. Name is cleared for create, format becomes 1 or
                // 2, and the host advances to page 2.
                body.setPreparationId(
                        format == 1 ?
                                mBinding.create.isChecked() ? body.getPreparationId() : id
                                :
                                mBinding.create.isChecked() ? null : id
                ).setPreparationName(mBinding.create.isChecked() ? null : name)
                        .setPreparationFormat(mBinding.create.isChecked() ? 1 : 2);
                ((LessonGroupCaseCreateActivity) getActivity()).setNextItem(2);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result leaves the previous choice in place.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Reads the "id" and "title" extras set by LessonGroupCaseCreateSelectActivity when a
            // row is tapped.
            id = data.getStringExtra("id");
            name = data.getStringExtra("title");
            mBinding.lesson.setText(name);
        }
    }
}
