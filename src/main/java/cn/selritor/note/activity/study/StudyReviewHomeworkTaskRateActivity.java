/*
 * Shows the outcome of a finished homework review from four intent extras. startActivity packs the
 * pass flag, score, score breakdown and remark, and initData reads them back with the same keys.
 * The flag then selects green success or red failure images, and the texts are filled in.
 */
package cn.selritor.note.activity.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.databinding.ActivityStudyReviewHomeworkTaskRateBinding;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.SpannableBuilder;
import cn.selritor.note.util.StatusBarUtil;

/**
 * @Describe 学情-作业-已评审-评审结果
 */
public class StudyReviewHomeworkTaskRateActivity
    extends BaseActivity<IBasePresenter, ActivityStudyReviewHomeworkTaskRateBinding> {

  /**
   * The extra keys must match those read in initData: score is stored under "parent_id",
   * trainingScore under "id" and content under "data".
   */
  public static void startActivity(Context mContext,
      boolean result, String score, String trainingScore, String content) {
    mContext.startActivity(new Intent(mContext, StudyReviewHomeworkTaskRateActivity.class)
        .putExtra("boolean", result)
        .putExtra("parent_id", score)
        .putExtra("id", trainingScore)
        .putExtra("data", content)
    );
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    StatusBarUtil.darkMode(this);
    StatusBarUtil.setPaddingSmart(this, mBinding.layoutTitle);

    // A missing flag defaults to false, which selects the failed images.
    boolean result = getIntent().getBooleanExtra("boolean", false);
    String score = getIntent().getStringExtra("parent_id");
    String scoreCalc = getIntent().getStringExtra("id");
    String content = getIntent().getStringExtra("data");

    //是否通过
    mBinding.bg.setBackgroundResource(
        result ? R.mipmap.icon_study_review_result_success
            : R.mipmap.icon_study_review_result_failed
    );
    //文字
    mBinding.score.setBackgroundResource(
        result ? R.mipmap.icon_study_label_green : R.mipmap.icon_study_label_red
    );
    //得分
    mBinding.score.setText(new SpannableBuilder().studyReviewScore(score));
    //得分计算
    mBinding.scoreCalc.setVisibility(TextUtils.isEmpty(scoreCalc) ? View.GONE : View.VISIBLE);
    // When scoreCalc is empty, the preceding line has already hidden this view, so the text set
    // here is not shown.
    mBinding.scoreCalc.setText("得分：\n" + scoreCalc);
    //备注
    mBinding.content.setText(content);
  }

  @Override
  protected IBasePresenter createPresenter() {
    return null;
  }

  @Override
  public void setListener() {
    mBinding.layoutTitle.setOnClickListener(this::finish);
  }
}
