/*
 * Shows the scoring sheet for one case review. The reviewer scores items one by one, writes an
 * overall comment, and then publishes. On start it reads a LessonCaseReview from the intent and
 * decides whether the sheet is read-only: it is when the review is published or is not the current
 * user's. It then fetches the rating template. If a record id exists, it also fetches the saved
 * scores and copies them onto matching template items. The tree is then flattened into adapter
 * rows. Each score change recomputes the grade label and posts that single score, and the server's
 * reply supplies the record id that publish later sends. After any saved score, back navigation
 * returns result 1 so the caller can reload.
 */
package cn.selritor.note.activity.lesson.cases;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import cn.selritor.note.databinding.ActivityLessonCaseReviewRateBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.SoftInputUtil;
import cn.selritor.note.util.ToastUtil;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LessonCaseReviewRateActivity extends BaseActivity<IBasePresenter, ActivityLessonCaseReviewRateBinding> {

    private LessonRateAdapter adapter;
    /**
     * id is the review record id and may be empty until the first successful doScore replaces it.
     * caseId and reviewId are sent with the template request.
     */
    private String id, caseId, reviewId;//上级传递
    /**
     * Grade bands from the template, assigned in the template success callback before any rows are
     * built, so calcScore can read them.
     */
    private List<LessonEvaluateRange> evaluateRanges;

    /**
     * Uses the fixed request code 100. The caller gets result 1 after a score was saved or the
     * review was published.
     */
    public static void startActivity(Activity mContext, LessonCaseReview lessonCaseReview) {
        if (null == mContext) {
            return;
        }
        mContext.startActivityForResult(new Intent(mContext, LessonCaseReviewRateActivity.class)
                .putExtra("data", lessonCaseReview), 100);
    }

    public static void startActivity(Activity mContext, int requestCode, LessonCaseReview lessonCaseReview) {
        if (null == mContext) {
            return;
        }
        mContext.startActivityForResult(new Intent(mContext, LessonCaseReviewRateActivity.class)
                .putExtra("data", lessonCaseReview), requestCode);
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used; every request below is built inline with RequestParams.
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing extra falls back to an empty LessonCaseReview so the getters below can still
        // be called.
        LessonCaseReview data = (LessonCaseReview) getIntent().getSerializableExtra("data");
        if (null == data) {
            data = new LessonCaseReview();
        }
        caseId = data.getCaseId();
        id = data.getId();
        reviewId = data.getReviewId();
        // This flag disables the comment box, hides the done button, is passed to the adapter, and
        // makes the keyboard listener do nothing.
        boolean readOnly = data.isPublish() || !data.isMine();

        //简单评语
        mBinding.edit.setSaveEnabled(false);
        // In read-only mode, editing, clicks and focus are all turned off, so the comment box only
        // displays text.
        mBinding.edit.setEnabled(!readOnly);
        mBinding.edit.setClickable(!readOnly);
        mBinding.edit.setFocusable(!readOnly);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.space.getLayoutParams();
        // Spacer height follows the done button: sw_10dp when the button is gone (read-only),
        // sw_58dp when it is shown.
        layoutParams.height = getResources().getDimensionPixelSize(readOnly ? R.dimen.sw_10dp : R.dimen.sw_58dp);
        mBinding.space.setLayoutParams(layoutParams);
        //详细评分
        mBinding.done.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        // Hides the done button while the soft keyboard is up and shows it again when the keyboard
        // closes. Read-only returns early so the button stays gone.
        new SoftInputUtil().attachSoftInput(mBinding.scrollView, (show, keyboardHeight, editBottom) -> {
            if (readOnly) {
                return;
            }
            mBinding.done.setVisibility(show ? View.GONE : View.VISIBLE);
        });
        // Starts with no rows; generateData fills them once the requests finish.
        adapter = new LessonRateAdapter(new ArrayList<>(), readOnly);
        adapter.setOnValueCallback(new OnValueCallback() {
            @Override
            public void onChange(String key, int value) {
                calcScore();
                doScore(key, value);
            }
        });
        mBinding.recyclerView.setAdapter(adapter);
        // Starts the chain of template request, then saved-score request, then row building.
        getEvaluateTemplateInfo();
        mBinding.done.setOnClickListener(v -> {
            // Publishing needs a nonzero score sum and a non-blank comment. For example, if every
            // item is at 0, the score toast shows and nothing is sent.
            int sum = adapter.getData().stream().mapToInt(a -> a.getContent().getMScore()).sum();
            if (sum == 0) {
                ToastUtil.showToast("请评分");
                return;
            }
            if (TextUtils.isEmpty(mBinding.edit.getText().toString().trim())) {
                ToastUtil.showToast("请填写总体评语");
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
        // The title bar goes through onBackPressed so the refresh result is still set.
        mBinding.layoutTitle.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        // doScore sets this extra after a successful save, so the caller refreshes even if the
        // user leaves without publishing.
        if (getIntent().getBooleanExtra("refresh", false)) {
            setResult(1);
        }
        super.onBackPressed();
    }

    /**
     * Sums getMScore over every adapter row, head rows included. A sum of 0 hides the label.
     * Otherwise the first band named A to D (any case) with min <= sum <= max supplies the icon.
     * For example, a sum of 85 with a B band of 80–89 shows the B icon.
     */
    private void calcScore() {
        int sum = adapter.getData().stream().mapToInt(a -> a.getContent().getMScore()).sum();
        if (sum == 0) {
            mBinding.total.setVisibility(View.GONE);
            return;
        }
        mBinding.total.setVisibility(View.VISIBLE);

        mBinding.total.setText("评审等级：");
        // Clears the previous icon so a sum outside every band shows the label text with no stale
        // grade.
        mBinding.total.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        evaluateRanges.stream()
                .filter(r -> Arrays.asList("A", "B", "C", "D").contains(r.getName().toUpperCase()) && sum >= r.getMin() && sum <= r.getMax())
                .findFirst()
                .ifPresent(evaluateRange -> {
                    // Names other than A, B or C fall to the D icon; the filter above has already
                    // limited names to A–D.
                    mBinding.total.setCompoundDrawablesWithIntrinsicBounds(0, 0, TextUtils.equals("A", evaluateRange.getName().toUpperCase())
                            ? R.mipmap.icon_level_a1 : TextUtils.equals("B", evaluateRange.getName().toUpperCase())
                            ? R.mipmap.icon_level_b1 : TextUtils.equals("C", evaluateRange.getName().toUpperCase())
                            ? R.mipmap.icon_level_c1 : R.mipmap.icon_level_d1, 0);
                });
    }

    /**
     * Flattens at most three levels. Take a top item with a leaf X and an item Y that has children
     * Y1 and Y2: it yields HEAD, BODY X, HEAD2 Y, BODY Y1, BODY Y2. Levels below the third are not
     * added.
     */
    private void generateData(List<LessonRateTemplateContent> contents) {
        List<LessonRateMultiItem> items = new ArrayList<>();
        contents.stream().forEach(content -> {
            items.add(new LessonRateMultiItem(LessonRateMultiItem.TYPE_HEAD, content));

            // A top item with no children produces only its head row.
            if (content.getChildren().isEmpty()) {
                return;
            }

            content.getChildren().stream().forEach(content1 -> {
                if (content1.getChildren().isEmpty()) {
                    items.add(new LessonRateMultiItem(LessonRateMultiItem.TYPE_BODY, content1));
                    return;
                }
                items.add(new LessonRateMultiItem(LessonRateMultiItem.TYPE_HEAD2, content1));
                content1.getChildren().stream().forEach(content2 -> items.add(new LessonRateMultiItem(LessonRateMultiItem.TYPE_BODY, content2)));
            });
        });
        // Rows are replaced before the grade is recomputed, so saved scores show a grade as soon
        // as the sheet opens.
        adapter.setNewData(items);
        calcScore();
    }

    /**
     * The loading indicator spans both requests and is hidden by whichever path ends the chain.
     */
    public void getEvaluateTemplateInfo() {
        showLoading();
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_CASE_REVIEW_TABLE)
                .setMethod(RequestMethod.GET)
                .addParams("reviewId", reviewId)
                .addParams("preparationCaseId", caseId)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonRateTemplateBean.class)
                .setOnResponse(new IResponse<LessonRateTemplateBean>() {
                    @Override
                    public void onSuccess(LessonRateTemplateBean data) {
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

    public void getEvaluateUserScore(List<LessonRateTemplateContent> contents) {
        // With no record id there is nothing saved yet, so rows are built from the bare template
        // and no detail request is made.
        if (TextUtils.isEmpty(id)) {
            generateData(contents);
            hideLoading();
            return;
        }
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_CASE_REVIEW_DETAIL)
                .setMethod(RequestMethod.GET)
                .addParams("id", id)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonCaseReviewRateBean.class)
                .setOnResponse(new IResponse<LessonCaseReviewRateBean>() {
                    @Override
                    public void onSuccess(LessonCaseReviewRateBean data) {
                        hideLoading();
                        mBinding.edit.setText(data.getData().getEvaluate());
                        // Only in read-only mode does an empty comment show a placeholder hint.
                        if (!mBinding.edit.isEnabled()) {
                            mBinding.edit.setHint("暂无");
                        }

                        // Flattens the template through streamContents so saved entries can be
                        // matched by id against one list.
                        List<LessonRateTemplateContent> templateList = contents.stream().flatMap(LessonRateTemplateContent::streamContents).collect(Collectors.toList());

                        data.getData().getEvaluateList().stream().forEach(a -> {
                            // 关联模板和服务器数据
                            templateList.stream().forEach(b -> {
                                if (TextUtils.equals(b.getId(), a.getId())) {
                                    // Each saved entry is compared with every template item. A
                                    // saved score above the item's limit is capped: saved 12
                                    // against a limit of 10 gives 10.
                                    b.setMScore(Math.min(a.getScore(), b.getScore()));//防止返回分数 大于限制分数
                                }
                            });
                        });
                        //生成
                        generateData(contents);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // If the detail request fails, rows are still built from the template
                        // without saved scores, so the sheet stays usable.
                        generateData(contents);//fail也生成数据
                        hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                })
                .request();
    }

    /**
     * Saves one item's score right away; reviewType is always 1 here.
     */
    private void doScore(String contentId, int score) {
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_CASE_REVIEW_RATE_EDIT)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("preparationCaseId", caseId)
                .addParams("reviewInfoId", contentId)
                .addParams("reviewType", 1)
                .addParams("score", score)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(new IResponse<BaseStringBean>() {
                    @Override
                    public void onSuccess(BaseStringBean data) {
                        // Marks the intent so onBackPressed returns result 1.
                        getIntent().putExtra("refresh", true);//刷新列表标识
                        // The server's returned id overwrites the stored one on every success, and
                        // publish sends it.
                        id = data.getData();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        ToastUtil.showToast(errorMsg);
                    }
                })
                .request();
    }

    /**
     * Sends the comment text untrimmed, although the done check tested the trimmed text.
     */
    private void publish() {
        showLoading();
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_CASE_REVIEW_RATE_PUBLISH)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("id", id)
                .addParams("evaluate", mBinding.edit.getText().toString())
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponseView<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        super.onSuccess(data);
                        hideLoading();
                        // Result 1 tells the caller to reload before this screen closes.
                        setResult(1);
                        finish();
                        ToastUtil.showToast("发布成功");
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                })
                .request();
    }
}
