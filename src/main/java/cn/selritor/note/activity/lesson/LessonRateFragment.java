/*
 * Shows a scoring template as a list of headings and scorable items, merges in the scores already
 * saved for the current record, shows a running total or grade, and posts each changed score.
 * initData reads ids and flags from whichever host activity holds the fragment, then
 * getEvaluateTemplateInfo fetches the template, getEvaluateUserScore merges saved scores into that
 * tree, and generateData flattens it into adapter rows. When a row's score changes, calcScore
 * recomputes the header and doScore posts that item, keeping the record id the server returns. An
 * event bus message carrying a new record id reruns the whole load.
 */
package cn.selritor.note.activity.lesson;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.record.LessonListenedToDetailActivity;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.common.OnValueCallback;
import cn.selritor.note.databinding.FragmentLessonRateBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.SpannableBuilder;
import cn.selritor.note.util.ToastUtil;

import java.util.Optional;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LessonRateFragment extends BaseFragment<IBasePresenter, FragmentLessonRateBinding> {
    /**
     * recordId may be empty at first; while empty, getEvaluateUserScore skips the saved-score
     * request, and under LessonDetailActivity doScore replaces it with the id the server returns.
     */
    private String openId, preparationId, sectionId, recordId, evaluateId;
    /**
     * evaluateCategory is set only under LessonListenedToDetailActivity and makes the title show a
     * fixed label naming the scoring method instead of the template name.
     */
    private boolean forbiddenEvaluate, isEvaluateLevel, isCustomLesson, isPublished, evaluateCategory;
    private List<LessonEvaluateRange> evaluateRanges;
    /**
     * In doScore, a type of 1 sends sectionId as the target, and any other value sends
     * preparationId.
     */
    private int type;
    private LessonRateAdapter adapter;

    public static LessonRateFragment getInstance() {
        Bundle bundle = new Bundle();
        LessonRateFragment fragment = new LessonRateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The id argument is read back as recordId only when the host is
     * LessonListenedToDetailActivity.
     */
    public static LessonRateFragment getInstance(String id) {
        Bundle bundle = new Bundle();
        LessonRateFragment fragment = new LessonRateFragment();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // initData registers only in its LessonDetailActivity branch, so this check keeps the
        // fragment from unregistering when it was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The host type decides where settings come from. LessonDetailActivity supplies every id
        // and flag and also subscribes this fragment to sync events.
        // LessonListenedToDetailActivity supplies fewer values and takes recordId from the
        // arguments. Under any other host, the fields keep their Java defaults.
        if (getActivity() instanceof LessonDetailActivity) {
            EventBus.getDefault().register(this);
            LessonDetailActivity activity = (LessonDetailActivity) requireActivity();

            openId = activity.getOpenId();
            preparationId = activity.getPreparationId();
            sectionId = activity.getSectionId();
            recordId = activity.getRecordId();
            evaluateId = activity.getEvaluateId();
            forbiddenEvaluate = activity.isForbiddenEvaluate();
            isEvaluateLevel = activity.isEvaluateLevel();
            evaluateRanges = activity.getEvaluateRanges();
            type = activity.getType();
            isCustomLesson = activity.isCustomLesson();
            isPublished = activity.isPublished();
        } else if (getActivity() instanceof LessonListenedToDetailActivity) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                recordId = bundle.getString("id");
            }
            LessonListenedToDetailActivity activity = (LessonListenedToDetailActivity) requireActivity();
            isPublished = activity.isPublished();
            evaluateId = activity.getEvaluateId();
            forbiddenEvaluate = activity.isForbiddenEvaluate();
            isEvaluateLevel = activity.isEvaluateLevel();
            evaluateRanges = activity.getEvaluateRanges();
            evaluateCategory = true;
        }

        // The adapter starts empty; rows arrive only when generateData runs after the template
        // request.
        adapter = new LessonRateAdapter(new ArrayList<>(), isPublished);
        adapter.setOnValueCallback(new OnValueCallback() {
            @Override
            public void onChange(String id, int score) {
                calcScore();
                doScore(id, score);
            }
        });
        mBinding.recyclerView.setAdapter(adapter);

        // When scoring is forbidden, no request is made, the header views are hidden, and the list
        // shows an empty-state message instead.
        if (forbiddenEvaluate) {
            mBinding.title.setVisibility(View.GONE);
            mBinding.total.setVisibility(View.GONE);
            adapter.setNewData(null);
            adapter.setEmptyView(getEmptyView("无须评分"));
        } else {
            getEvaluateTemplateInfo();
        }
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    /**
     * Sums the mScore of every row, heading rows included, because headings are built from
     * template nodes that may also carry a merged score. A total of 0 hides the header altogether.
     */
    private void calcScore() {
        int total = adapter.getData().stream()
                .mapToInt(value -> value.getContent().getMScore())
                .sum();

        if (total == 0) {
            mBinding.total.setVisibility(View.GONE);
            return;
        }

        mBinding.total.setVisibility(View.VISIBLE);
        if (isEvaluateLevel) {
            mBinding.total.setText("评分等级：");

            // Grade mode picks the first range named A to D, ignoring case, whose inclusive
            // min..max holds the total. For example, a total of 85 with ranges A 90–100 and B
            // 80–89 selects B. If no range matches, the compound drawable is left as it was.
            Optional<LessonEvaluateRange> any = evaluateRanges.stream()
                    .filter(value -> Arrays.asList("A", "B", "C", "D").contains(value.getName().toUpperCase()) && total >= value.getMin() && total <= value.getMax())
                    .findFirst();

            // Maps the matched name to its level icon, drawn to the right of the text; because the
            // filter allows only A to D, the final fallback covers D.
            any.ifPresent(value -> mBinding.total.setCompoundDrawablesWithIntrinsicBounds(0, 0, TextUtils.equals("A", value.getName().toUpperCase()) ? R.mipmap.icon_level_a : TextUtils.equals("B", value.getName().toUpperCase()) ? R.mipmap.icon_level_b : TextUtils.equals("C", value.getName().toUpperCase()) ? R.mipmap.icon_level_c : R.mipmap.icon_level_d, 0));
        } else {
            // In score mode the text carries the summed number rather than an icon.
            mBinding.total.setText(new SpannableBuilder().valueCount2("总得分：", String.valueOf(total)));
        }
    }

    /**
     * Flattens the tree depth-first, to at most three levels. Each top node becomes TYPE_HEAD. A
     * second-level node becomes TYPE_HEAD2 if it has children, otherwise TYPE_BODY. Third-level
     * nodes become TYPE_BODY, and deeper nodes get no row. For example, A{B{C,D},E} yields HEAD A,
     * HEAD2 B, BODY C, BODY D, BODY E.
     */
    private void generateData(List<LessonRateTemplateContent> template) {
        List<LessonRateMultiItem> list = new ArrayList<>();
        template.stream().forEach(level1 -> {
            list.add(new LessonRateMultiItem(LessonRateMultiItem.TYPE_HEAD, level1));
            if (!level1.getChildren().isEmpty()) {
                level1.getChildren().stream().forEach(level2 -> {
                    list.add(new LessonRateMultiItem(level2.getChildren().isEmpty() ? LessonRateMultiItem.TYPE_BODY : LessonRateMultiItem.TYPE_HEAD2, level2));
                    if (!level2.getChildren().isEmpty()) {
                        level2.getChildren().stream().forEach(level3 -> {
                            list.add(new LessonRateMultiItem(LessonRateMultiItem.TYPE_BODY, level3));
                        });
                    }
                });
            }
        });

        // The total is computed after the new rows are set, so the header matches the scores just
        // merged in.
        adapter.setNewData(list);
        calcScore();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ReceiveSyncUserRate(Events.RecognizeSyncRate msg) {
        if (msg != null && !TextUtils.isEmpty(msg.id)) {
            recordId = msg.id;
            getEvaluateTemplateInfo();
        }
    }

    public void getEvaluateTemplateInfo() {
        // Without an evaluateId nothing loads and the list stays empty.
        if (TextUtils.isEmpty(evaluateId)) return;

        // The loading indicator stays up through the follow-up score request and is hidden either
        // there or in onFailure here.
        showLoading();
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_LISTEN_DETAIL_EVALUATE)
                .setMethod(RequestMethod.GET)
                .addParams("id", evaluateId)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonRateTemplateBean.class)
                .setOnResponse(new IResponse<LessonRateTemplateBean>() {
                    @Override
                    public void onSuccess(LessonRateTemplateBean data) {
                        //评分模板名称
                        mBinding.title.setText(evaluateCategory ? (isEvaluateLevel ? "评分方式：等级评分" : "评分方式：分数评分") : data.getData().getEvaluateInfo().getName());
                        getEvaluateUserScore(data.getData().getEvaluateContent());
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    /**
     * Without a recordId there are no saved scores, so the template is shown as fetched. Otherwise
     * the record id is posted and saved scores are written into the template nodes before rows are
     * built. If that request fails, rows are still built from the unscored template.
     */
    public void getEvaluateUserScore(List<LessonRateTemplateContent> template) {
        if (TextUtils.isEmpty(recordId)) {
            generateData(template);
            hideLoading();
            return;
        }

        showLoading();
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_LISTEN_DETAIL_EVALUATE_USER)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("recordId", recordId)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonRateTemplateUserScoreBean.class)
                .setOnResponse(new IResponse<LessonRateTemplateUserScoreBean>() {
                    @Override
                    public void onSuccess(LessonRateTemplateUserScoreBean data) {
                        hideLoading();
                        // streamContents walks every depth, and the flat list holds the same node
                        // objects, so setting mScore here changes the tree that generateData
                        // reads.
                        List<LessonRateTemplateContent> list = template.stream().flatMap(content -> content.streamContents()).collect(Collectors.toList());
                        data.getData().stream().forEach(score -> list.stream().forEach(value -> {
                            if (TextUtils.equals(value.getId(), score.getId())) {
                                // A saved score is capped at the node's maximum score, so a saved
                                // 12 on an item worth 10 shows 10. Every saved entry is checked
                                // against every node, so if two saved entries share an id, the
                                // later one's value stays.
                                value.setMScore(Math.min(score.getScore(), value.getScore()));
                            }
                        }));

                        generateData(template);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        generateData(template);
                        hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    /**
     * Posts a single item's score. category is 2 only when type is 1 and the lesson is custom, and
     * 1 otherwise; for example, type 1 with a custom lesson sends sectionId as the target and
     * category 2.
     */
    private void doScore(String id, int score) {
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_LISTEN_DETAIL_EVALUATE_USER_EDIT)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("activityId", openId)
                .addParams("targetId", type == 1 ? sectionId : preparationId)
                .addParams("recordId", recordId)
                .addParams("evaluateInfoId", id)
                .addParams("score", score)
                .addParams("type", type)
                .addParams("category", (type == 1 && isCustomLesson) ? 2 : 1)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(new IResponse<BaseStringBean>() {
                    @Override
                    public void onSuccess(BaseStringBean data) {
                        // The returned id becomes recordId both here and in the host activity, so
                        // later posts and reloads use it; under other hosts recordId is left
                        // unchanged.
                        if (getActivity() instanceof LessonDetailActivity) {
                            ((LessonDetailActivity) requireActivity()).setRecordId(recordId = data.getData());
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }
}
