/*
 * Shows a group lesson-case review form. It loads a scoring template by review id, merges in any
 * saved scores for the review record, renders the template as header and score rows, and shows a
 * level icon for the current total. Each score change is posted at once, and the returned record
 * id replaces the one from the launch extra, so the later publish of the free-text evaluation
 * targets that record. Loading must fetch the template before the saved scores, because the level
 * calculation reads the ranges that the template response stores. Editing is locked when the
 * review is already published or belongs to someone else.
 */
package cn.selritor.note.activity.lesson.cases;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.activity.lesson.LessonEvaluateRange;
import cn.selritor.note.activity.lesson.LessonRateAdapter;
import cn.selritor.note.activity.lesson.LessonRateMultiItem;
import cn.selritor.note.activity.lesson.LessonRateTemplateBean;
import cn.selritor.note.activity.lesson.LessonRateTemplateContent;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.common.OnValueCallback;
import cn.selritor.note.databinding.ActivityLessonGroupCaseReviewRateBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.KeyboardStateObserver;
import cn.selritor.note.util.ToastUtil;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 集体备课-评列表
 */
public class LessonGroupCaseReviewRateActivity extends BaseActivity<IBasePresenter, ActivityLessonGroupCaseReviewRateBinding> {
    private LessonRateAdapter adapter;
    /**
     * Set once any score is saved; it makes a plain back press report RESULT_OK so the caller can
     * tell that data changed.
     */
    private boolean isUpdate;
    /**
     * id starts as the review record id from the launch extra and is replaced by each successful
     * scoring response; reviewId selects the template, and caseId is sent with each score.
     */
    private String reviewId, id, caseId;
    /**
     * Filled by the template response; calcScore reads it, so it stays null until that response
     * arrives.
     */
    private List<LessonEvaluateRange> evaluateRanges;

    public static void startActivity(Activity mContext, LessonGroupCaseReview data) {
        // Launches for a result with request code 100; the caller gets RESULT_OK after a publish,
        // or on back when a score was saved.
        mContext.startActivityForResult(new Intent(mContext, LessonGroupCaseReviewRateActivity.class)
                .putExtra("data", data), 100);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        LessonGroupCaseReview data = (LessonGroupCaseReview) getIntent().getSerializableExtra("data");
        // A missing extra falls back to an empty review, so the setup below runs against an empty
        // object instead of failing on null.
        if (data == null) data = new LessonGroupCaseReview();
        caseId = data.getCaseId();
        id = data.getId();
        reviewId = data.getReviewId();
        // Read-only when the review is already published or owned by someone else; the same flag
        // disables the text box, hides the done button and is passed to the adapter.
        boolean forbidden = data.isPublish() || !data.isMine();
        // With state saving off, Android does not restore the box's old text after the activity is
        // recreated, so the text comes only from the saved-score response.
        mBinding.edit.setSaveEnabled(false);//重要参数，使其失效
        mBinding.edit.setEnabled(!forbidden);
        mBinding.edit.setClickable(!forbidden);
        mBinding.edit.setFocusable(!forbidden);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.space.getLayoutParams();
        // The spacer is 58dp when the done button is shown and 10dp when it is hidden.
        layoutParams.height = getResources().getDimensionPixelSize(forbidden ? R.dimen.sw_10dp : R.dimen.sw_58dp);
        mBinding.space.setLayoutParams(layoutParams);
        mBinding.done.setVisibility(forbidden ? View.GONE : View.VISIBLE);
        KeyboardStateObserver.getKeyboardStateObserver(this).setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
            @Override
            public void onKeyboardShow() {
                // Hides the done button while the keyboard is up, even in editable mode.
                mBinding.done.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardHide() {
                if (forbidden) return;
                // Read-only screens keep the button hidden; otherwise it comes back 100 ms after
                // the keyboard closes, via a Handler bound to the calling thread's looper.
                new Handler().postDelayed(() -> mBinding.done.setVisibility(View.VISIBLE), 100);
            }
        });
        adapter = new LessonRateAdapter(new ArrayList<>(), forbidden);
        adapter.setOnValueCallback(new OnValueCallback() {
            @Override
            public void onChange(String id, int score) {
                // The level label updates locally before the request is sent, so it changes even
                // if saving that score fails.
                calcScore();
                doScore(id, score);
            }
        });
        mBinding.recyclerView.setAdapter(adapter);
        getEvaluateTemplateInfo();
        mBinding.done.setOnClickListener(v -> {
            // Publishing is blocked when the scores of all rows sum to zero; for example, rows at
            // 0, 0 and 0 show the toast, while 0, 3 and 0 allow publishing.
            if (adapter.getData().stream().mapToInt(item -> item.getContent().getMScore()).sum() == 0) {
                ToastUtil.showToast("评分不能为0");
                return;
            }
            publish();
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::onBackPressed);
    }

    @Override
    public void onBackPressed() {
        if (isUpdate) setResult(RESULT_OK);
        super.onBackPressed();
    }

    /**
     * A total of 0 hides the level. Otherwise the first range named A–D (any case) whose bounds
     * include the total picks the icon, with both bounds inclusive. For example, with A 90–100 and
     * B 75–89, a total of 89 gives B. If no range matches, the label shows without an icon.
     */
    private void calcScore() {
        // Sums getContent().getMScore() over every adapter row, header rows included.
        int total = adapter.getData().stream().mapToInt(item -> item.getContent().getMScore()).sum();
        if (total == 0) {
            mBinding.total.setVisibility(View.GONE);
            return;
        }
        mBinding.total.setVisibility(View.VISIBLE);
        mBinding.total.setText("评审等级：");
        // Clears any icon left from a previous total before the search, so a total that matches no
        // range shows no stale icon.
        mBinding.total.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        evaluateRanges.stream()
                .filter(item -> Arrays.asList("A", "B", "C", "D").contains(item.getName().toUpperCase())
                        && total >= item.getMin() && total <= item.getMax())
                .findFirst()
                .ifPresent(range -> mBinding.total.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        TextUtils.equals("A", range.getName().toUpperCase()) ? R.mipmap.icon_level_a1 :
                                TextUtils.equals("B", range.getName().toUpperCase()) ? R.mipmap.icon_level_b1 :
                                        TextUtils.equals("C", range.getName().toUpperCase()) ? R.mipmap.icon_level_c1 :
                                                R.mipmap.icon_level_d1, 0));
    }

    /**
     * Flattens the template tree into adapter rows. Each first-level item becomes a header. A
     * second-level item with no children becomes a score row; otherwise it becomes a sub-header
     * followed by its children as score rows. For example, A{A1, A2{A2a, A2b}} gives HEAD A, BODY
     * A1, HEAD2 A2, BODY A2a, BODY A2b. Children below the third level are not rendered. The level
     * label is recalculated after the rows are replaced.
     */
    private void generateData(List<LessonRateTemplateContent> data) {
        List<LessonRateMultiItem> result = new ArrayList<>();
        // 类型：0 一级，1 二级，2 评分项
        data.stream()//融合
                .forEach(content -> {
                    result.add(new LessonRateMultiItem(LessonRateMultiItem.TYPE_HEAD, content));
                    if (!content.getChildren().isEmpty()) {
                        content.getChildren().stream()
                                .forEach(second -> {
                                    if (second.getChildren().isEmpty()) {
                                        result.add(new LessonRateMultiItem(LessonRateMultiItem.TYPE_BODY, second));
                                    } else {
                                        result.add(new LessonRateMultiItem(LessonRateMultiItem.TYPE_HEAD2, second));
                                        second.getChildren().stream().forEach(third -> result.add(new LessonRateMultiItem(LessonRateMultiItem.TYPE_BODY, third)));
                                    }
                                });
                    }
                });
        adapter.setNewData(result);
        calcScore();
    }

    /**
     * First loading step: fetches the template for reviewId, keeps its ranges and title, then
     * passes the template contents to getEvaluateUserScore, which ends the loading indicator on
     * each of its paths.
     */
    public void getEvaluateTemplateInfo() {
        showLoading();
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_GROUP_CASE_REVIEW_TABLE)
                .setMethod(RequestMethod.GET)
                .addParams("reviewId", reviewId)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonRateTemplateBean.class)
                .setOnResponse(new IResponse<LessonRateTemplateBean>() {
                    @Override
                    public void onSuccess(LessonRateTemplateBean data) {
                        // Must be assigned before getEvaluateUserScore, because that call ends in
                        // calcScore, which reads these ranges.
                        evaluateRanges = data.getData().getEvaluateInfo().getEvaluateRanges();
                        mBinding.title.setText(data.getData().getEvaluateInfo().getName());
                        getEvaluateUserScore(data.getData().getEvaluateContent());
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                })
                .request();
    }

    /**
     * Second loading step: with no record id there are no saved scores, so the bare template is
     * rendered; otherwise the saved record's text and per-item scores are merged into the template
     * first.
     */
    public void getEvaluateUserScore(List<LessonRateTemplateContent> data) {
        if (TextUtils.isEmpty(id)) {
            generateData(data);
            hideLoading();
            return;
        }
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_GROUP_CASE_REVIEW_DETAIL)
                .setMethod(RequestMethod.GET)
                .addParams("id", id)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonGroupCaseReviewRateBean.class)
                .setOnResponse(new IResponse<LessonGroupCaseReviewRateBean>() {
                    @Override
                    public void onSuccess(LessonGroupCaseReviewRateBean t) {
                        hideLoading();
                        mBinding.edit.setText(t.getData().getEvaluate());
                        // Read-only screens with no saved text show this hint instead of an empty
                        // box.
                        if (mBinding.edit.isEnabled() == false) {
                            mBinding.edit.setHint("暂无");
                        }
                        // Flattens every template level so that each saved score can be matched by
                        // id at any depth; the scores only appear if streamContents yields the
                        // same objects held in data, which is what gets rendered.
                        List<LessonRateTemplateContent> list = data.stream().flatMap(LessonRateTemplateContent::streamContents).collect(Collectors.toList());
                        t.getData().getEvaluateList().stream()
                                .forEach(r -> list.stream().forEach(item -> {
                                    if (TextUtils.equals(item.getId(), r.getId())) {
                                        // Caps a saved score at the item's own getScore() value;
                                        // for example, a saved 12 against 10 gives 10, and a saved
                                        // 7 against 10 gives 7. A saved id with no matching item
                                        // is ignored.
                                        item.setMScore(Math.min(r.getScore(), item.getScore()));
                                    }
                                }));
                        generateData(data);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // Falls back to the unscored template so the form still renders.
                        generateData(data);
                        hideLoading();
                        ToastUtil.showToast(msg);
                    }
                })
                .request();
    }

    /**
     * 评分
     */
    private void doScore(String evaluateId, int score) {
        showLoading();
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_GROUP_CASE_REVIEW_RATE_EDIT)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("preparationCaseId", caseId)
                .addParams("reviewInfoId", evaluateId)
                .addParams("score", score)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(new IResponse<BaseStringBean>() {
                    @Override
                    public void onSuccess(BaseStringBean t) {
                        isUpdate = true;
                        // Replaces id with the returned string, so publish sends the record id
                        // from the latest scoring response rather than the launch extra.
                        id = t.getData();
                        // The indicator stays up for another 500 ms after both success and
                        // failure.
                        new Handler().postDelayed(() -> hideLoading(), 500);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        new Handler().postDelayed(() -> hideLoading(), 500);
                        ToastUtil.showToast(msg);
                    }
                })
                .request();
    }

    /**
     * 提交评分
     */
    private void publish() {
        showLoading();
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_GROUP_CASE_REVIEW_RATE_PUBLISH)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("id", id)
                .addParams("evaluate", mBinding.edit.getText().toString())
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponseView<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean t) {
                        super.onSuccess(t);
                        LessonGroupCaseReviewRateActivity.this.hideLoading();
                        // Reports RESULT_OK to the launching activity, then closes.
                        LessonGroupCaseReviewRateActivity.this.setResult(RESULT_OK);
                        LessonGroupCaseReviewRateActivity.this.finish();
                        ToastUtil.showToast("发布成功");
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        super.onFailure(code, msg);
                        LessonGroupCaseReviewRateActivity.this.hideLoading();
                        ToastUtil.showToast(msg);
                    }
                })
                .request();
    }
}
