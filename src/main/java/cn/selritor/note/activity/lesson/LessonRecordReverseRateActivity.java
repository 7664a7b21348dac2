/*
 * Lets the user score a record against an evaluation form. The activity loads the form template by
 * id, then flattens its tree into adapter rows, prefilled from a score tree passed in the intent.
 * Each score change recomputes the total or grade and writes the value back into the template
 * tree. On completion the template tree is re-serialized into the result shape and posted to the
 * server with the consistency choice and the sum. After a successful post the activity returns
 * RESULT_OK and may open the lesson detail screen.
 */
package cn.selritor.note.activity.lesson;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.CheckBean;
import cn.selritor.note.bean.StructuralAttrRateResult;
import cn.selritor.note.common.OnValueCallback;
import cn.selritor.note.databinding.ActivityLessonRecordReverseRateBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.NumberUtil;
import cn.selritor.note.util.SpannableBuilder;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.pop.MenuItemListAttachPop;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 反向关联=评分
 */

public class LessonRecordReverseRateActivity extends BaseActivity<IBasePresenter,
        ActivityLessonRecordReverseRateBinding> {

    /**
     * Template tree from the server. Score changes are written into it, and it is what gets
     * serialized on submit.
     */
    private List<LessonRateTemplateContent> finalRates = new ArrayList<>();
    /**
     * Previously saved score tree from the intent. generateData uses it only to prefill scores,
     * matching entries by index.
     */
    private ArrayList<StructuralAttrRateResult> rates = new ArrayList<>();
    private String evaluateId;
    private LessonRateAdapter adapter;
    /**
     * Form depth that the caller expects. It is compared with the loaded template's depth to warn
     * about a mismatch.
     */
    private int layer;
    /**
     * When true, the total is shown as a letter grade taken from evaluateRanges instead of a
     * number.
     */
    private boolean isEvaluateLevel;
    private List<LessonEvaluateRange> evaluateRanges;
    /**
     * Holds "1" or "0" once the user picks an option in the consistency popup, and stays null
     * until then.
     */
    private String consistentValue;

    public static void startActivity(Activity mContext, RecordReverseAssociation data) {
        // Opened with request code 100, so the caller can react to the RESULT_OK set after
        // publishing.
        mContext.startActivityForResult(new Intent(mContext, LessonRecordReverseRateActivity.class).putExtra("data", data), 100);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        RecordReverseAssociation data = (RecordReverseAssociation) getIntent().getSerializableExtra("data");
        if (data == null) {
            ToastUtil.showToast("未知错误！");
            return;
        }

        // The consistency row is shown only when the association has a session id.
        mBinding.group.setVisibility(TextUtils.isEmpty(data.getSessionId()) ? View.GONE : View.VISIBLE);
        layer = data.getLayer();
        evaluateId = data.getEvaluationFormId();
        rates = data.getScoreTree();
        // The adapter starts empty and is filled by generateData once the template request
        // succeeds.
        adapter = new LessonRateAdapter(new ArrayList<>(), false);
        adapter.setOnValueCallback(new OnValueCallback() {
            @Override
            public void onChange(String id, int value) {
                // The total is computed from the adapter rows. The changed value is then copied
                // into the matching template node, found by id across the tree flattened by
                // streamContents.
                calcScore();
                finalRates.stream()
                        .flatMap(LessonRateTemplateContent::streamContents)
                        .filter(c -> TextUtils.equals(id, c.getId()))
                        .findFirst()
                        .ifPresent(e -> e.setMScore(value));
            }
        });
        mBinding.recyclerView.setAdapter(adapter);
        getEvaluateTemplateInfo();

        mBinding.done.setOnClickListener(v -> {

            // A consistency answer is required only while its selector is visible.
            if (mBinding.same.getVisibility() == View.VISIBLE && TextUtils.isEmpty(consistentValue)) {
                ToastUtil.showToast(R.string.prepare_teach_same_hint);
                return;
            }

            // The sum covers every adapter row, head rows included.
            int sum = adapter.getData().stream()
                    .mapToInt(c -> c.getContent().getMScore())
                    .sum();

            if (sum == 0) {
                ToastUtil.showToast("评分不能为0");
                return;
            }

            // Serializes the template with only @Expose fields, then parses that JSON as a list of
            // results. This converts the template tree into the score-tree shape that is uploaded.
            List<StructuralAttrRateResult> list = new Gson()
                    .fromJson(new GsonBuilder()
                                    .excludeFieldsWithoutExposeAnnotation()
                                    .create()
                                    .toJson(finalRates),
                            new TypeToken<List<StructuralAttrRateResult>>() {
                            }.getType());
            // The cast holds because Gson builds an ArrayList when the target type is List.
            ArrayList<StructuralAttrRateResult> results = (ArrayList<StructuralAttrRateResult>) list;
            publish(data.setIsConsistent(consistentValue).setScore(sum).setScoreTree(results));
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
        // The popup preselects "1" when the label reads "是" and "0" when it reads "否", and
        // preselects nothing otherwise.
        mBinding.same.setOnClickListener(v -> new XPopup.Builder(this)
                .hasShadowBg(false)
                .isViewMode(true)
                .atView(mBinding.same)
                .popupPosition(PopupPosition.Bottom)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .popupWidth(getResources().getDisplayMetrics().widthPixels -
                        getResources().getDimensionPixelSize(R.dimen.sw_14dp) * 2)
                .asCustom(new MenuItemListAttachPop(this,
                        TextUtils.equals("是", mBinding.same.getText().toString()) ? "1" : TextUtils.equals(
                                "否", mBinding.same.getText().toString()) ? "0" : null,
                        Arrays.asList(new CheckBean("1", "是"), new CheckBean("0", "否"))).setListener(
                        (id, s) -> {
                            // Picking the option already shown is ignored, so consistentValue is
                            // set only on a real change.
                            if (TextUtils.equals(mBinding.same.getText().toString(), s)) {
                                return;
                            }

                            consistentValue = id;
                            mBinding.same.setText(s);

                        })).show());
    }

    /**
     * An empty total hides the label. In grade mode, the first range named A to D
     * (case-insensitive) that contains the sum supplies the icon. For example, a sum of 85 with B
     * set to 80–89 shows the B icon. If no range matches, the text is set but the icon is left
     * unchanged.
     */
    private void calcScore() {

        int sum = adapter.getData().stream()
                .mapToInt(c -> c.getContent().getMScore())
                .sum();

        if (sum == 0) {
            mBinding.total.setVisibility(View.GONE);
            return;
        }

        mBinding.total.setVisibility(View.VISIBLE);

        if (isEvaluateLevel) {

            mBinding.total.setText("评分等级：");

            evaluateRanges.stream()
                    .filter(e -> Arrays.asList("A", "B", "C", "D").contains(e.getName().toUpperCase()) &&
                            sum >= e.getMin() && sum <= e.getMax())
                    .findFirst()
                    .ifPresent(e -> mBinding.total.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            TextUtils.equals("A", e.getName()
                                    .toUpperCase()) ? R.mipmap.icon_level_a : TextUtils.equals("B", e.getName()
                                    .toUpperCase()) ? R.mipmap.icon_level_b : TextUtils.equals("C", e.getName()
                                    .toUpperCase()) ? R.mipmap.icon_level_c : R.mipmap.icon_level_d,
                            0));

        } else {

            // In score mode, the total is shown as a plain sum.
            mBinding.total.setText(new SpannableBuilder().valueCount2("总得分：", String.valueOf(sum)));

        }
    }

    /**
     * Flattens the template into rows. Each top-level node becomes a head row. A child without
     * children becomes a body row. A child with children becomes a second-level head row followed
     * by body rows for its own children.
     */
    private void generateData(List<LessonRateTemplateContent> template) {

        // Counters are AtomicIntegers because lambdas can only capture effectively final
        // variables, and the loops need a mutable index.
        AtomicInteger index1 = new AtomicInteger(-1);

        ArrayList<LessonRateMultiItem> data = new ArrayList<>();

        template.stream()
                .forEach(c -> {

                    index1.incrementAndGet();
                    data.add(new LessonRateMultiItem(LessonRateMultiItem.TYPE_HEAD, c));

                    if (!c.getChildren().isEmpty()) {

                        AtomicInteger index2 = new AtomicInteger(-1);
                        c.getChildren().stream()
                                .forEach(c2 -> {

                                    index2.incrementAndGet();

                                    if (c2.getChildren().isEmpty()) {

                                        try {
                                            // A two-level leaf at template path (i, j) takes its
                                            // saved value from rates[i].child[j].child[0].
                                            StructuralAttrRateResult rateResult =
                                                    rates.get(index1.get()).getChild().get(index2.get()).getChild().get(0);
                                            // The saved value is capped at the node's maximum. A
                                            // maximum of 10 with a stored "12" gives 10.
                                            c2.setMScore(Math.min(c2.getScore(), NumberUtil.parseInt(rateResult.getValue())));
                                        } catch (Exception ignored) {
                                        }

                                        data.add(new LessonRateMultiItem(LessonRateMultiItem.TYPE_BODY, c2));

                                    } else {

                                        data.add(new LessonRateMultiItem(LessonRateMultiItem.TYPE_HEAD2, c2));

                                        AtomicInteger index3 = new AtomicInteger(-1);

                                        c2.getChildren().stream()
                                                .forEach(c3 -> {

                                                    index3.incrementAndGet();

                                                    try {
                                                        // A three-level leaf at path (i, j, k) reads
                                                        // rates[i].child[j].child[k].child[0].
                                                        StructuralAttrRateResult rateResult =
                                                                rates.get(index1.get()).getChild().get(index2.get()).getChild().get(index3.get()).getChild().get(0);
                                                        c3.setMScore(Math.min(c3.getScore(), NumberUtil.parseInt(rateResult.getValue())));
                                                    } catch (Exception ignored) {
                                                    }

                                                    data.add(new LessonRateMultiItem(LessonRateMultiItem.TYPE_BODY, c3));

                                                });
                                    }


                                });
                    }
                });

        adapter.setNewData(data);

        // Shows the total for the prefilled scores right away.
        calcScore();
    }

    /**
     * 获取评价表模板信息。
     */
    public void getEvaluateTemplateInfo() {

        showLoading();

        new RequestParams().setUrl(GlobalUrl.API_MODULE_LISTEN_DETAIL_EVALUATE)
                .setMethod(RequestMethod.GET)
                .addParams("id", evaluateId)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonRateTemplateBean.class)
                .setOnResponse(new IResponse<LessonRateTemplateBean>() {

                    @Override
                    public void onSuccess(LessonRateTemplateBean data) {
                        hideLoading();
                        // The grade mode and ranges must be set before generateData, because
                        // generateData calls calcScore.
                        isEvaluateLevel = data.getData().getEvaluateInfo().isEvaluateLevel();
                        evaluateRanges = data.getData().getEvaluateInfo().getEvaluateRanges();
                        mBinding.title.setText(data.getData().getEvaluateInfo().getName());
                        // The assignment keeps finalRates and the adapter rows built from the same
                        // template list.
                        generateData(finalRates = data.getData().getEvaluateContent());

                        // A depth mismatch only warns the user, because the index-based prefill
                        // may then put scores in the wrong places. Scoring continues anyway.
                        if (layer != data.getData().getEvaluateInfo().getLayer()) {
                            ToastUtil.showToastLong("评价表层级不匹配，请手动核对分数");
                        }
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
     * 发布。
     */
    private void publish(RecordReverseAssociation data) {

        showLoading();

        new RequestParams().setUrl(GlobalUrl.API_MODULE_LESSON_RECORD_REVERSE_ASSOCIATION)
                .setMethod(RequestMethod.POST_JSON)
                .addParamsClass(data)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(new IResponseView<BaseStringBean>() {

                    @Override
                    public void onSuccess(BaseStringBean result) {
                        super.onSuccess(result);
                        LessonRecordReverseRateActivity.this.hideLoading();
                        // RESULT_OK reaches the caller through request code 100.
                        LessonRecordReverseRateActivity.this.setResult(RESULT_OK);
                        LessonRecordReverseRateActivity.this.finish();
                        ToastUtil.showToast("发布成功");
                        // A non-empty id in the response opens the lesson detail screen with that
                        // id and mode 2. A blank id just closes this screen.
                        if (!TextUtils.isEmpty(result.getData())) {
                            LessonDetailActivity.startActivity(LessonRecordReverseRateActivity.this,
                                    result.getData(),
                                    2);
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        LessonRecordReverseRateActivity.this.hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                })
                .request();
    }
}
