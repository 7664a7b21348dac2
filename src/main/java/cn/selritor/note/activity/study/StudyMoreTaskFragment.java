/*
 * Loads one homework task for the project id in the fragment arguments, shows its HTML in a rich
 * editor and lets the user submit it. Each time the fragment becomes visible, getData fetches the
 * task, keeps its taskId, and picks either an editable form or a read-only review badge from the
 * homework state. save posts the editor HTML with id and taskId, then calls getData again so the
 * badge reflects the new state. Editing and submitting depend on the shared
 * GlobalNoteBook.STUDY_ONLINE_CURRENT_STATUS being 1.
 */
package cn.selritor.note.activity.study;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.activity.study.entity.HomeworkEntity;
import cn.selritor.note.databinding.FragmentStudyMoreTaskBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.global.GlobalNoteBook;
import cn.selritor.note.net.http.BaseSubscriber;
import cn.selritor.note.net.http.HttpRequest;
import cn.selritor.note.net.http.ProgressSubscriber;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.SoftInputUtil;
import cn.selritor.note.util.ToastUtil;

import java.util.Arrays;

public class StudyMoreTaskFragment extends BaseFragment<IBasePresenter, FragmentStudyMoreTaskBinding> {

    /**
     * Stores the project id under the "id" key that initData reads back; a fragment built with the
     * plain constructor has no arguments, so initData returns early and wires no listeners.
     */
    public static StudyMoreTaskFragment getInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        StudyMoreTaskFragment fragment = new StudyMoreTaskFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Project id from the arguments, sent with both the info request and the submit request.
     */
    private String id;
    /**
     * Id of the last loaded task; it stays null until the first getData response, and save passes
     * it on as is.
     */
    private String taskId;

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle == null) return;
        id = bundle.getString("id");

        mBinding.done.setOnClickListener(v -> {
            // Any status other than 1 blocks the button entirely, including the switch back into
            // edit mode.
            if (GlobalNoteBook.STUDY_ONLINE_CURRENT_STATUS != 1) {
                ToastUtil.showToast("项目已结束");
                return;
            }
            // A rejected homework first switches back to edit mode before it can be submitted again
            if (TextUtils.equals("重新提交", mBinding.done.getText())) {
                mBinding.done.setText("确认提交");
                mBinding.review.setVisibility(View.GONE);
                mBinding.content.setEditMode(true);
                return;
            }
            save();
        });

        // The formatting toolbar acts on this editor; when it is shown is decided by the keyboard
        // listener below.
        mBinding.content.getEditText().setupWithToolContainer(mBinding.toolContainer);
        // Padding is twice sw_16dp, e.g. 2 × 16 = 32 pixels when that dimension resolves to 16
        // pixels.
        mBinding.content.getEditText().setupPadding(getResources().getDimensionPixelSize(R.dimen.sw_16dp) * 2);

        // While the keyboard is up the submit button is hidden, and the toolbar shows only if the
        // editor is also in edit mode.
        new SoftInputUtil().attachSoftInput(mBinding.scrollView, (isKeybordVisible, keybordHeight, windowHeight) -> {
            mBinding.done.setVisibility(isKeybordVisible ? View.GONE : View.VISIBLE);
            mBinding.toolContainer.setVisibility(mBinding.content.isEditMode() && isKeybordVisible ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Reloads on every visibility change, not just the first one, so changes made elsewhere
        // are picked up.
        getData();
    }

    private void getData() {
        HttpRequest.studyTaskInfo(new BaseSubscriber<HomeworkEntity>() {
            @Override
            public void onNext(HomeworkEntity entity) {
                super.onNext(entity);
                // Kept so the next save refers to this task.
                taskId = entity.id;
                mBinding.content.fromHtml(entity.homeworkContent);
                // States 1, 2 and 3 make the content read-only and hide the button; state 3 shows
                // it again below as the resubmit button. Any other state takes the editable else
                // branch.
                if (Arrays.asList(1, 2, 3).contains(entity.state)) {
                    mBinding.done.setVisibility(View.GONE);
                    mBinding.content.setEditMode(false);
                    mBinding.review.setVisibility(View.VISIBLE);
                    if (entity.state == 1) {
                        mBinding.review.setBackgroundResource(R.mipmap.icon_study_review_ing);
                        mBinding.reviewStatus.setText("正在审核");
                        // Clears a listener left from an earlier load, so a pending review cannot
                        // be tapped.
                        mBinding.review.setOnClickListener(null);
                    } else if (entity.state == 3) {
                        mBinding.review.setBackgroundResource(R.mipmap.icon_study_review_failed);
                        mBinding.reviewStatus.setText("未通过");
                        // initData's click handler checks for this exact label to re-enter edit
                        // mode instead of submitting.
                        mBinding.done.setText("重新提交");
                        mBinding.done.setVisibility(View.VISIBLE);
                        mBinding.review.setOnClickListener(v -> StudyReviewHomeworkTaskRateActivity.startActivity(mContext, false, entity.score, entity.trainingScore, entity.content));
                    } else {
                        mBinding.review.setBackgroundResource(R.mipmap.icon_study_review_success);
                        mBinding.reviewStatus.setText("已通过");
                        // Only the passed branch shows the score, and the review screen opens with
                        // true.
                        mBinding.reviewScore.setText(entity.score);
                        mBinding.review.setOnClickListener(v -> StudyReviewHomeworkTaskRateActivity.startActivity(mContext, true, entity.score, entity.trainingScore, entity.content));
                    }
                } else {
                    mBinding.done.setVisibility(View.VISIBLE);
                    // Editable only while the project status is 1; otherwise the content stays
                    // read-only with the button visible, and a tap shows the ended toast.
                    mBinding.content.setEditMode(GlobalNoteBook.STUDY_ONLINE_CURRENT_STATUS == 1);
                    mBinding.review.setVisibility(View.GONE);
                }
            }
        }, id);
    }

    private void save() {
        // Only the plain editor text is checked for emptiness, while the HTML form is what gets
        // sent.
        if (TextUtils.isEmpty(mBinding.content.getEditText().getText())) {
            ToastUtil.showToast("请输入正文");
            return;
        }
        // Shows progress on the host activity; onComplete refetches so the badge for the new state
        // appears.
        HttpRequest.studyTask(new ProgressSubscriber<Object>(getActivity()) {
            @Override
            public void onComplete() {
                super.onComplete();
                getData();
            }
        }, id, taskId, mBinding.content.getHtml());
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter; requests go straight through HttpRequest.
        return null;
    }

    @Override
    public void onClick(View v) {
    }
}
