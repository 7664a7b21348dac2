/*
 * Screen for reviewing one submitted homework, identified by the "id" extra. initData sets the
 * title and shows the review button with the verdict badge hidden. It also sets up the attachment
 * list, whose taps open an image viewer, a player, a web document viewer or a toast depending on
 * file type, and then loads the details 200 ms later. getData stores reviewId and, for state 2 or
 * 3, shows the existing verdict. The review button opens a bottom popup whose callback submits id,
 * reviewId, the capped score and the remark, then posts a refresh event and closes the screen.
 * reviewId stays null until getData's response arrives and is sent as it is.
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
import cn.selritor.note.net.http.HttpRequest;
import cn.selritor.note.net.http.ProgressSubscriber;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.Utils;
import cn.selritor.note.widget.pop.ReviewBottomPop;

import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

/**
 * @Describe 学情-作业-待评审
 */
public class StudyReviewHomeworkTaskActivity
    extends BaseActivity<IBasePresenter, ActivityStudyMoreOnlineHomeworkResultBinding> {

  private StudyAttachmentAdapter adapter;
  /**
   * id comes from the launching intent; reviewId comes from the details response and is passed
   * back on submit.
   */
  private String id, reviewId;

  public static void startActivity(Context mContext, String id, String title) {
    mContext.startActivity(new Intent(mContext, StudyReviewHomeworkTaskActivity.class)
        .putExtra("id", id)
        .putExtra("title", title)
    );
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    id = getIntent().getStringExtra("id");
    mBinding.layoutTitle.setTitle(getIntent().getStringExtra("title"));//标题
    // Hidden until getData reports state 2 or 3.
    mBinding.review.setVisibility(View.GONE);//学生老师的评分
    mBinding.operate.setVisibility(View.VISIBLE);//操作评审
    mBinding.operate.setText("评审");//此时是评审 而不是重新评审

    adapter = new StudyAttachmentAdapter(new ArrayList<>());
    adapter.setOnItemClickListener((adapter, view, position) -> {//查看对应的文件
      // The listener's adapter is generic, so each item is cast to LessonFile.
      LessonFile lessonFile = (LessonFile) adapter.getData().get(position);
      String url = lessonFile.path;
      // The file type is derived from the title by Utils and returned as a mipmap icon id, which
      // the branches below compare against.
      int imageType = Utils.getMimeTypeByFileName(lessonFile.title);
      if (imageType == R.mipmap.mime_type_img) {
        // The viewer reads this static list, so it is set before launch; index 0 is its only
        // entry.
        LookPictureMessageActivity.mList =
            Collections.singletonList(new LookPictureBean().setPath(url));
        LookPictureMessageActivity.startActivity(this, 0);
      } else if (imageType == R.mipmap.mime_type_video
          || imageType == R.mipmap.mime_type_audio) {
        // The last argument is true for audio and false for video.
        Utils.play(this, url, imageType == R.mipmap.mime_type_audio);
      } else if (imageType == R.mipmap.mime_type_pdf
          || imageType == R.mipmap.mime_type_word
          || imageType == R.mipmap.mime_type_excel
          || imageType == R.mipmap.mime_type_ppt) {
        // PDF and Office files open in a full-screen web page. Uri.encode keeps the file URL
        // intact as a single query value.
        FullWebActivity.startActivity(this, (imageType == R.mipmap.mime_type_pdf
            ? "https://docs.viewer.example/pdf.html?src="
            : "https://view.officeapps.live.com/op/view.aspx?src=") + Uri.encode(url));
      } else {
        ToastUtil.showToast("暂不支持预览");
      }
    });
    mBinding.recyclerView.setAdapter(adapter);

    // The details load is posted with a 200 ms delay on a Handler bound to the current thread's
    // looper.
    new Handler().postDelayed(this::getData, 200);
  }

  @Override
  protected IBasePresenter createPresenter() {
    return null;
  }

  @Override
  public void setListener() {
    mBinding.layoutTitle.setOnClickListener(this::finish);
    //评审
    mBinding.operate.setOnClickListener(v -> {
      new XPopup.Builder(this)
          .isViewMode(true)
          .asCustom(new ReviewBottomPop(this)
              .setCallback((score, content) -> {
                // The score is capped at 100, so 120 is sent as "100"; lower values pass through
                // unchanged.
                HttpRequest.studyReviewAddOrEdit(
                    new ProgressSubscriber<Object>(this) {
                      @Override
                      public void onComplete() {
                        super.onComplete();
                        // In RxJava onComplete does not follow an error, so the event is posted
                        // and the screen closed only after a successful submit.
                        EventBus.getDefault().post(new Events.StudyOnlineReviewRefreshEvent());
                        StudyReviewHomeworkTaskActivity.this.finish();
                      }
                    },
                    id,
                    reviewId,
                    String.valueOf(Math.min(100, score)),
                    content
                );
              })
          ).show();
    });

  }

  //当前待评审页面
  private void getData() {
    HttpRequest.studyReviewInfo(new ProgressSubscriber<HomeworkEntity>(this) {
      @Override
      public void onNext(HomeworkEntity entity) {
        super.onNext(entity);
        reviewId = entity.reviewId;
        //已评审
        if (Arrays.asList(2, 3).contains(entity.state)) {
          mBinding.review.setVisibility(View.VISIBLE);
          if (entity.state == 3) {
            mBinding.review.setBackgroundResource(R.mipmap.icon_study_review_failed);
            mBinding.reviewStatus.setText("未通过");
            mBinding.reviewScore.setText(entity.score);
          } else {
            mBinding.review.setBackgroundResource(R.mipmap.icon_study_review_success);
            mBinding.reviewStatus.setText("已通过");
            mBinding.reviewScore.setText(entity.score);
            // Only a passed review hides the button; a failed one keeps it so the homework can be
            // reviewed again.
            mBinding.operate.setVisibility(View.GONE);
          }
          mBinding.review.setOnClickListener(v -> {
            // The pass flag handed to the result screen is entity.state == 2.
            StudyReviewHomeworkTaskRateActivity.startActivity(
                StudyReviewHomeworkTaskActivity.this,
                entity.state == 2,
                entity.score,
                entity.trainingScore,
                entity.content);
          });
        }
        // Falls back to "暂无" when the requirement text is null or empty.
        mBinding.request.setText(TextUtils.isEmpty(entity.require) ? "暂无" : entity.require);
        mBinding.content.fromHtml(entity.homeworkContent);//作业内容
        adapter.setNewData(entity.attachments);//作业附件
      }
    }, id);
  }
}
