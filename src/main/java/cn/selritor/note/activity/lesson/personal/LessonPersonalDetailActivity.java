/*
 * Shows one personal lesson preparation, loaded by the id in the intent, and links to its video,
 * listened, review and prepare screens. getData fills the status, title, group, grade, textbook,
 * class hour and checklist views and stores isMine for the video and prepare actions. Any child
 * screen that returns RESULT_OK sets a refresh flag in the intent and triggers a reload. On back,
 * that flag becomes RESULT_OK for the caller, which started this screen with request code 100.
 */
package cn.selritor.note.activity.lesson.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.activity.lesson.LessonBaseBean;
import cn.selritor.note.activity.lesson.LessonBean;
import cn.selritor.note.activity.lesson.LessonPersonalPrepareActivity;
import cn.selritor.note.activity.lesson.cases.LessonCaseListenedToActivity;
import cn.selritor.note.activity.lesson.cases.LessonCaseReviewActivity;
import cn.selritor.note.activity.lesson.cases.LessonCaseVideoActivity;
import cn.selritor.note.databinding.ActivityLessonPersonalDetailBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.util.ToastUtil;

public class LessonPersonalDetailActivity extends BaseActivity<IBasePresenter, ActivityLessonPersonalDetailBinding> {
    private String id;
    /**
     * Stays false until the first successful load; the video button reads the current value at
     * click time.
     */
    private boolean isMine;

    /**
     * Needs an Activity because it waits for a result; the caller checks request code 100.
     */
    public static void startActivity(Activity mContext, String id) {
        mContext.startActivityForResult(new Intent(mContext, LessonPersonalDetailActivity.class).putExtra("id", id), 100);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // The refresh extra lives in this activity's intent as a flag that lasts until back is
        // pressed. setResult must come before super.onBackPressed, which finishes the activity.
        if (getIntent().getBooleanExtra("refresh", false)) {
            setResult(Activity.RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts to any child's RESULT_OK, whatever the request code.
        if (resultCode != Activity.RESULT_OK) return;
        getIntent().putExtra("refresh", true);
        getData();
    }

    @Override
    public void setListener() {
        super.setListener();
        // The title bar also goes through onBackPressed, so the result is set on that path as
        // well.
        mBinding.layoutTitle.setOnClickListener(this::onBackPressed);
        mBinding.video.setOnClickListener(v -> LessonCaseVideoActivity.startActivity(this, id, isMine));
        mBinding.listened.setOnClickListener(v -> LessonCaseListenedToActivity.startActivity(this, id));
        mBinding.review.setOnClickListener(v -> LessonCaseReviewActivity.startActivity(this, id));
    }

    private void getData() {
        // Every call to showLoading is matched by hideLoading in both callbacks.
        showLoading();
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_PERSONAL_PREPARATION_DETAIL)
                .addParams("id", id)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonBaseBean.class)
                .setOnResponse(new IResponseView<LessonBaseBean>() {
                    @Override
                    public void onSuccess(LessonBaseBean bean) {
                        super.onSuccess(bean);
                        LessonPersonalDetailActivity.this.hideLoading();
                        LessonBean.Lesson data = bean.getData();
                        isMine = data.isMine();
                        ImageLoader.loadImage(LessonPersonalDetailActivity.this, data.getAvatar(), mBinding.avatar);
                        // Status 0 selects the first background, text color and label in these
                        // three lines; any other value selects the second set.
                        mBinding.status.setBackgroundResource(data.getStatus() == 0 ? R.drawable.shape_solid_fcdede_corner_5 : R.drawable.shape_solid_defce2_corner_5);
                        mBinding.status.setTextColor(getResources().getColor(data.getStatus() == 0 ? R.color.color_C9381E : R.color.color_1EC91E));
                        mBinding.status.setText(getResources().getString(data.getStatus() == 0 ? R.string.lesson_group_publish_normal : R.string.lesson_group_published_normal));
                        mBinding.title.setText(data.getTitle());
                        mBinding.timestamp.setText(data.getTimestamp());
                        // The group preparation row is hidden when the lesson has no group
                        // preparation id.
                        mBinding.groupPrepare.setVisibility(TextUtils.isEmpty(data.getGroupPreparationId()) ? View.GONE : View.VISIBLE);
                        mBinding.groupPrepare.setText(data.getGroupPreparationTitle());
                        mBinding.gradeSubject.setVisibility(data.hasGradeSubject() ? View.VISIBLE : View.GONE);
                        mBinding.gradeSubject.setText(data.getGradeSubjectName());
                        mBinding.textbookVersionName.setVisibility(data.hasTextbook() ? View.VISIBLE : View.GONE);
                        mBinding.textbookVersionName.setText(data.getTextbookVersionName());
                        mBinding.clazzHour.setVisibility(TextUtils.isEmpty(data.getHour()) ? View.GONE : View.VISIBLE);
                        mBinding.clazzHour.setText(data.getClassHour());
                        mBinding.prepares.setChecked(data.isUploadFile());
                        mBinding.date.setChecked(data.isSetTime());
                        mBinding.rethink.setChecked(data.isReflect());
                        // The listener is replaced on each successful load, so it always uses the
                        // latest data.
                        mBinding.prepare.setOnClickListener(v -> {
                            // For a lesson in a group preparation, the prepare screen gets the
                            // group id as id and this lesson's id as pid; otherwise both are the
                            // lesson's id. The last argument is true only for status 1.
                            boolean isGroup = !TextUtils.isEmpty(data.getGroupPreparationId());
                            String id = isGroup ? data.getGroupPreparationId() : data.getId();
                            String pid = data.getId();
                            LessonPersonalPrepareActivity.startActivity(LessonPersonalDetailActivity.this, data.getUserId(), 0, isGroup, id, pid, isMine, data.getStatus() == 1);
                        });
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        super.onFailure(code, msg);
                        LessonPersonalDetailActivity.this.hideLoading();
                        // On failure, the views and isMine keep their previous values and only a
                        // toast is shown.
                        ToastUtil.showToast(msg);
                    }
                }).request();
    }
}
