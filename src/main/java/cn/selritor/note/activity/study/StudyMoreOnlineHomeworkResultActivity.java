/*
 * Shows a submitted homework: its requirement, its HTML content, its attachment list and its
 * review state. initData reads the extras, sets up the attachment list and schedules getData,
 * which loads the entity from one of two endpoints and fills the views. Tapping an attachment
 * opens a preview chosen by its file type. The operate button, shown only for a failed review that
 * may be redone, closes this screen and opens the editing screen with the same ids.
 */
package cn.selritor.note.activity.study;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.activity.FullWebActivity;
import cn.selritor.note.activity.LookPictureMessageActivity;
import cn.selritor.note.activity.lesson.LessonFile;
import cn.selritor.note.activity.study.adapter.StudyAttachmentAdapter;
import cn.selritor.note.activity.study.entity.HomeworkEntity;
import cn.selritor.note.bean.LookPictureBean;
import cn.selritor.note.databinding.ActivityStudyMoreOnlineHomeworkResultBinding;
import cn.selritor.note.global.GlobalNoteBook;
import cn.selritor.note.net.http.HttpRequest;
import cn.selritor.note.net.http.ProgressSubscriber;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * 研修作业
 */
public class StudyMoreOnlineHomeworkResultActivity extends BaseActivity<IBasePresenter, ActivityStudyMoreOnlineHomeworkResultBinding> {

    /**
     * Both come from the "parent_id" and "id" extras; an empty courseId means a project task
     * rather than a course homework.
     */
    private String projectId, courseId;
    private boolean resubmit;//重做

    public static void startActivity(Context mContext, String projectId, String courseId) {
        Intent intent = new Intent(mContext, StudyMoreOnlineHomeworkResultActivity.class)
                .putExtra("parent_id", projectId)
                .putExtra("id", courseId);
        mContext.startActivity(intent);
    }

    /**
     * Same as the three-argument overload but also passes the redo flag, which the other overload
     * leaves at its default of false.
     */
    public static void startActivity(Context mContext, String projectId, String courseId, boolean resubmit) {
        Intent intent = new Intent(mContext, StudyMoreOnlineHomeworkResultActivity.class)
                .putExtra("parent_id", projectId)
                .putExtra("id", courseId)
                .putExtra("boolean", resubmit);
        mContext.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        projectId = getIntent().getStringExtra("parent_id");
        courseId = getIntent().getStringExtra("id");
        resubmit = getIntent().getBooleanExtra("boolean", false);

        // The title follows the same empty-courseId rule that getData uses to pick the endpoint.
        mBinding.layoutTitle.setTitle(TextUtils.isEmpty(courseId) ? "研修作业" : "课程作业");

        adapter = new StudyAttachmentAdapter(new ArrayList<>());
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The adapter starts with an empty list, so this lookup only succeeds once getData has
            // supplied attachments.
            LessonFile file = adapter.getData().get(position);
            String path = file.path;
            // The file type is returned as an icon resource id, so each branch compares against
            // mipmap ids rather than MIME strings.
            int fileMime = Utils.getMimeTypeByFileName(file.title);
            if (fileMime == R.mipmap.mime_type_img) {
                // The picture viewer reads its images from a static list, so the list must be set
                // before the viewer starts; index 0 selects its single entry.
                LookPictureMessageActivity.mList = Collections.singletonList(new LookPictureBean().setPath(path));
                LookPictureMessageActivity.startActivity(this, 0);
            } else if (fileMime == R.mipmap.mime_type_video || fileMime == R.mipmap.mime_type_audio) {
                // The last argument is true only for audio, letting the player tell audio from
                // video.
                Utils.play(this, path, fileMime == R.mipmap.mime_type_audio);
            } else if (fileMime == R.mipmap.mime_type_pdf || fileMime == R.mipmap.mime_type_word || fileMime == R.mipmap.mime_type_excel || fileMime == R.mipmap.mime_type_ppt) {
                // The path is URL-encoded because it becomes a query parameter; PDFs go to a PDF
                // viewer page and Word, Excel and PowerPoint files go to an online Office viewer.
                String url = (fileMime == R.mipmap.mime_type_pdf ? "https://edu.notes.example/pdf.html?src=" : "https://view.officeapps.live.com/op/view.aspx?src=") + Uri.encode(path);
                FullWebActivity.startActivity(this, url);
            } else {
                ToastUtil.showToast("暂不支持预览");
            }
        });
        mBinding.recyclerView.setAdapter(adapter);

        // The load runs on this thread's looper 200 ms after initData returns, not during setup.
        new Handler().postDelayed(this::getData, 200);
    }

    private StudyAttachmentAdapter adapter;

    @Override
    public void setListener() {
        mBinding.layoutTitle.setOnClickListener(this::finish);
        // The current screen is finished first and the editing screen is started with the same
        // project and course ids.
        mBinding.operate.setOnClickListener(view -> {
            finish();
            StudyMoreOnlineHomeworkActivity.startActivity(this, projectId, courseId);
        });
    }

    private void getData() {
        ProgressSubscriber<HomeworkEntity> subscriber = new ProgressSubscriber<HomeworkEntity>(this) {
            @Override
            public void onNext(HomeworkEntity entity) {
                super.onNext(entity);
                adapter.setNewData(entity.attachments);
                mBinding.request.setText(TextUtils.isEmpty(entity.require) ? "暂无" : entity.require);
                mBinding.content.fromHtml(entity.homeworkContent);
                //1:审核中  2:通过 3:不通过
                if (Arrays.asList(1, 2, 3).contains(entity.state)) {
                    mBinding.review.setVisibility(View.VISIBLE);
                    if (entity.state == 1) {
                        mBinding.review.setBackgroundResource(R.mipmap.icon_study_review_ing);
                        mBinding.reviewStatus.setText("正在审核");
                        // While under review the badge has no click action; the listener is
                        // cleared.
                        mBinding.review.setOnClickListener(null);
                    } else {
                        if (entity.state == 3) {
                            // The redo button is visible only when resubmit is true and
                            // STUDY_ONLINE_CURRENT_STATUS is 1; for example, a failed review
                            // opened through the two-extra overload hides it.
                            mBinding.operate.setVisibility(!resubmit || GlobalNoteBook.STUDY_ONLINE_CURRENT_STATUS != 1 ? View.GONE : View.VISIBLE);
                            mBinding.review.setBackgroundResource(R.mipmap.icon_study_review_failed);
                            mBinding.reviewStatus.setText("未通过");
                            mBinding.reviewScore.setText(entity.score);
                            // The boolean passed is false for a failed review and true for a
                            // passed one; the other arguments match.
                            mBinding.review.setOnClickListener(view -> StudyReviewHomeworkTaskRateActivity.startActivity(
                                    StudyMoreOnlineHomeworkResultActivity.this,
                                    false,
                                    entity.score,
                                    entity.trainingScore,
                                    entity.content
                            ));
                        } else {
                            mBinding.review.setBackgroundResource(R.mipmap.icon_study_review_success);
                            mBinding.reviewStatus.setText("已通过");
                            mBinding.reviewScore.setText(entity.score);
                            mBinding.review.setOnClickListener(view -> StudyReviewHomeworkTaskRateActivity.startActivity(
                                    StudyMoreOnlineHomeworkResultActivity.this,
                                    true,
                                    entity.score,
                                    entity.trainingScore,
                                    entity.content
                            ));
                        }
                    }
                } else {
                    mBinding.review.setVisibility(View.GONE);
                }
            }
        };
        // An empty courseId requests task info by project id alone; otherwise both ids are sent to
        // the homework endpoint.
        if (TextUtils.isEmpty(courseId)) {
            HttpRequest.studyTaskInfo(subscriber, projectId);
        } else {
            HttpRequest.studyHomeworkInfo(subscriber, projectId, courseId);
        }
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }
}
