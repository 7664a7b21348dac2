/*
 * Shows the conclusion screen for a listening record. It offers a yes/no choice on whether
 * teaching matched the preparation and a free-text overall evaluation, and both become read-only
 * once the record is published. initData takes its state either from a LessonDetailActivity host
 * or from arguments plus a LessonListenedToDetailActivity host, then sets up the views. Picking
 * yes or no posts the choice at once through doConsistent. Tapping done runs a chain: doSubmit
 * fetches the record and checks it is complete, submitConclusion saves the text, and publish
 * publishes it and finishes the host with RESULT_OK.
 */
package cn.selritor.note.activity.lesson;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.record.LessonListenedToDetailActivity;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.bean.CheckBean;
import cn.selritor.note.databinding.FragmentLessonConslusionBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.SoftInputUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.pop.MenuItemListAttachPop;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.Arrays;

public class LessonConclusionFragment extends BaseFragment<IBasePresenter, FragmentLessonConslusionBinding> {

    /**
     * A value of 1 selects the section-based target and the offline detail URL below; any other
     * value uses the preparation id.
     */
    private int type;
    private boolean isPublished;
    private String openId;
    private String recordId;
    private String preparationId;
    private String sectionId;
    /**
     * Server flag: "1" shows 是, any other non-empty value shows 否, and empty shows no choice.
     */
    private String isConsistent;
    private boolean isCustomLesson;
    /**
     * When true, doSubmit loads the record detail by recordId instead of by section or preparation
     * id.
     */
    private boolean isNotFromOfflineOnlineOpenModule;
    private String evaluate;
    private boolean forbiddenEvaluate;

    /**
     * Creates the fragment with empty arguments; the LessonDetailActivity branch of initData reads
     * no arguments.
     */
    public static LessonConclusionFragment getInstance() {
        Bundle bundle = new Bundle();
        LessonConclusionFragment fragment = new LessonConclusionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The keys differ from the parameter names: id is stored under "id", isConsistent under
     * "data", and the data argument under "title", which initData reads back as the existing
     * evaluation text.
     */
    public static LessonConclusionFragment getInstance(String id, String isConsistent, String data) {
        Bundle bundle = new Bundle();
        LessonConclusionFragment fragment = new LessonConclusionFragment();
        bundle.putString("id", id);
        bundle.putString("data", isConsistent);
        bundle.putString("title", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // State comes from whichever of the two hosts the fragment sits in; with any other host
        // every field keeps its default and isPublished stays false.
        if (requireActivity() instanceof LessonDetailActivity) {
            LessonDetailActivity context = ((LessonDetailActivity) requireActivity());
            openId = context.getOpenId();
            preparationId = context.getPreparationId();
            sectionId = context.getSectionId();
            recordId = context.getRecordId();
            evaluate = context.getEvaluate();
            forbiddenEvaluate = context.isForbiddenEvaluate();
            type = context.getType();
            isPublished = context.isPublished();
            isConsistent = context.getIsConsistent();
            isCustomLesson = context.isCustomLesson();
            isNotFromOfflineOnlineOpenModule = context.isNotFromOfflineOnlineOpenModule();
        } else if (requireActivity() instanceof LessonListenedToDetailActivity) {
            // In this branch only recordId, isConsistent, evaluate and isPublished are set, so
            // type stays 0 and the other fields keep their defaults.
            Bundle bundle = getArguments();
            if (bundle != null) {
                recordId = bundle.getString("id");
                isConsistent = bundle.getString("data");
                evaluate = bundle.getString("title");
                mBinding.edit.setText(evaluate);
            }
            isPublished = ((LessonListenedToDetailActivity) requireActivity()).isPublished();
        }

        // Unpublished records show the required-field icon on both labels; a resource id of 0
        // clears the drawable for published ones.
        mBinding.tv.setCompoundDrawablesWithIntrinsicBounds(isPublished ? 0 : R.mipmap.icon_lesson_important, 0, 0, 0);
        mBinding.tv2.setCompoundDrawablesWithIntrinsicBounds(isPublished ? 0 : R.mipmap.icon_lesson_important, 0, 0, 0);
        mBinding.edit.setBackgroundResource(isPublished ? 0 : R.drawable.shape_solid_white_corner_5);
        // Published text loses its top padding, and its background above, so it reads as plain
        // text.
        mBinding.edit.setPadding(
                getResources().getDimensionPixelSize(R.dimen.sw_14dp),
                isPublished ? 0 : getResources().getDimensionPixelSize(R.dimen.sw_14dp),
                getResources().getDimensionPixelSize(R.dimen.sw_14dp),
                getResources().getDimensionPixelSize(R.dimen.sw_14dp)
        );
        mBinding.edit.setHint(isPublished ? "暂无" : "留下你的想法~");
        mBinding.same.setEnabled(!isPublished);
        mBinding.same.setClickable(!isPublished);
        mBinding.same.setFocusable(!isPublished);
        mBinding.same.setText(TextUtils.isEmpty(isConsistent) ? null : TextUtils.equals("1", isConsistent) ? "是" : "否");
        mBinding.same.setOnClickListener(v -> {
            // The popup's preselected value is derived back from the visible label: 是 gives "1", 否
            // gives "0", and no label gives null.
            new XPopup.Builder(requireContext())
                    .hasShadowBg(false)
                    .isViewMode(true)
                    .atView(mBinding.same)
                    .popupPosition(PopupPosition.Bottom)
                    .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                    .popupWidth(getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(R.dimen.sw_14dp) * 2)
                    .asCustom(
                            new MenuItemListAttachPop(
                                    requireContext(),
                                    TextUtils.equals("是", mBinding.same.getText().toString()) ? "1" : TextUtils.equals("否", mBinding.same.getText().toString()) ? "0" : null,
                                    Arrays.asList(
                                            new CheckBean("1", "是"),
                                            new CheckBean("0", "否")
                                    )
                            ).setListener((value, text) -> {
                                // Choosing the option already shown sends no request.
                                if (TextUtils.equals(mBinding.same.getText().toString(), text)) return;
                                doConsistent(value, text);
                            })
                    )
                    .show();
        });


        // Stops the framework from restoring saved text over the evaluate value set just below.
        mBinding.edit.setSaveEnabled(false);
        mBinding.edit.setEnabled(!isPublished);
        mBinding.edit.setClickable(!isPublished);
        mBinding.edit.setFocusable(!isPublished);
        mBinding.edit.setText(evaluate);
        // Places the cursor at the end of the loaded text; evaluate may be null, hence the empty
        // check.
        mBinding.edit.setSelection(TextUtils.isEmpty(evaluate) ? 0 : evaluate.length());
        // The done button is hidden while the keyboard is open and comes back when it closes;
        // published records keep it hidden.
        new SoftInputUtil().attachSoftInput(mBinding.edit, (isOpen, keyboardHeight, statusBarHeight) -> {
            if (isPublished) return;
            mBinding.done.setVisibility(isOpen ? View.GONE : View.VISIBLE);
        });
        mBinding.done.setVisibility(isPublished ? View.GONE : View.VISIBLE);
        mBinding.done.setOnClickListener(v -> {
            // Only emptiness is checked here; the other checks run in doSubmit against the
            // server's copy of the record.
            if (TextUtils.isEmpty(mBinding.edit.getText())) {
                ToastUtil.showToast("请填写总评");
                return;
            }
            doSubmit();
        });
    }

    /**
     * Saves only the consistency choice; the label changes to the chosen text only after success,
     * so a failure leaves the old choice shown.
     */
    private void doConsistent(String id, String name) {
        // The loading view stays up until the response arrives, then hides 500 ms later.
        showLoading();
        // targetId is sectionId for type 1 and preparationId otherwise; category is 2 only for a
        // type-1 custom lesson, so type 1 with isCustomLesson gives 2 and type 2 gives 1.
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_OFFLINE_LESSON_DETAIL_RECORD_EDIT)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("activityId", openId)
                .addParams("targetId", type == 1 ? sectionId : preparationId)
                .addParams("id", recordId)
                .addParams("type", type)
                .addParams("category", type == 1 && isCustomLesson ? 2 : 1)
                .addParams("isConsistent", id)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponse<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        new Handler().postDelayed(() -> hideLoading(), 500);
                        mBinding.same.setText(name);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        new Handler().postDelayed(() -> hideLoading(), 500);
                        ToastUtil.showToast(errorMsg);
                    }
                })
                .request();
    }

    /**
     * Re-reads the record from the server to check that it is complete before anything is saved.
     */
    private void doSubmit() {
        showLoading();
        // Type 1 uses the offline detail URL with sectionId and other types the online detail URL
        // with preparationId; when isNotFromOfflineOnlineOpenModule is set, the record detail URL
        // with recordId is used instead and this one is dropped.
        RequestParams params = type == 1
                ? new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_OFFLINE_LESSON_DETAIL)
                .addParams("sectionId", sectionId)
                : new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_ONLINE_LESSON_DETAIL)
                .addParams("id", preparationId);
        (isNotFromOfflineOnlineOpenModule
                ? new RequestParams().setUrl(GlobalUrl.API_MODULE_RECORD_DETAIL).addParams("id", recordId)
                : params
        )
                .addParams("activityId", openId)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonInfoBean.class)
                .setOnResponse(new IResponseView<LessonInfoBean>() {
                    @Override
                    public void onSuccess(LessonInfoBean result) {
                        super.onSuccess(result);
                        LessonInfo lesson = result.getData();
                        // The checks run in order and stop at the first gap: consistency choice,
                        // written notes, then teaching score, which is skipped when
                        // forbiddenEvaluate is true; each gap hides the loading view and shows its
                        // own toast.
                        if (TextUtils.isEmpty(lesson.getListenRecord().getIsConsistent())) {
                            new Handler().postDelayed(() -> hideLoading(), 500);
                            ToastUtil.showToast("请选择是否备授一致");
                        } else if (!lesson.getListenRecord().isNoteWrite()) {
                            new Handler().postDelayed(() -> hideLoading(), 500);
                            ToastUtil.showToast("请填写听课记录");
                        } else if (!forbiddenEvaluate && !lesson.getListenRecord().isScore()) {
                            new Handler().postDelayed(() -> hideLoading(), 500);
                            ToastUtil.showToast("请进行教学评分");
                        } else {
                            // Uses the record id from the fetched detail, not the recordId field;
                            // the loading view stays shown through the save and publish steps.
                            submitConclusion(lesson.getListenRecord().getId());
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        new Handler().postDelayed(() -> hideLoading(), 500);
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    /**
     * Saves the evaluation text under the same targetId and category rules as doConsistent;
     * publish runs only after this succeeds.
     */
    private void submitConclusion(String id) {
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_OFFLINE_LESSON_DETAIL_RECORD_EDIT)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("activityId", openId)
                .addParams("targetId", type == 1 ? sectionId : preparationId)
                .addParams("id", id)
                .addParams("type", type)
                .addParams("category", type == 1 && isCustomLesson ? 2 : 1)
                .addParams("evaluate", mBinding.edit.getText().toString())
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponse<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        publish(id);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        new Handler().postDelayed(() -> hideLoading(), 500);
                        ToastUtil.showToast(errorMsg);
                    }
                })
                .request();
    }

    /**
     * Publishes the record by the id from the detail fetch; on failure the loading view hides, the
     * server message is shown and the host stays open.
     */
    private void publish(String id) {
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_RECORD_PUBLISH)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("id", id)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponse<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        // The toast, RESULT_OK and finish all wait for the 500 ms delay, so the
                        // host gets RESULT_OK only after a completed publish. If the user has left
                        // by then, there is no host left to answer or finish.
                        new Handler().postDelayed(() -> {
                            hideLoading();
                            ToastUtil.showToast("发布成功");
                            Activity activity = getActivity();
                            if (activity == null) return;
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();
                        }, 500);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        new Handler().postDelayed(() -> hideLoading(), 500);
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    @Override
    public void onClick(View v) {

    }

    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The counter is visible only while the record is editable and the text is non-empty;
            // 12 characters show "12/500".
            mBinding.hint.setVisibility(isPublished || TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            mBinding.hint.setText(s.length() + "/500");
        }
    };
}
