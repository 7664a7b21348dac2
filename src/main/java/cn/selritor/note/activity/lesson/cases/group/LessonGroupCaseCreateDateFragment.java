/*
 * Collects the start and end dates of a group lesson case, reading and writing them on the shared
 * RequestBody of the host LessonGroupCaseCreateActivity. Tapping a date field opens a PopDate
 * picker. The start picker clears an end that falls before the new start, and the end picker
 * refuses an end before the start. The next button counts as ready only while both fields hold
 * text. Tapping it copies the dates into the body and posts the body to the add or edit endpoint.
 * On success the host finishes with RESULT_OK and a "data" extra holding a LessonCase or null.
 */
package cn.selritor.note.activity.lesson.cases.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.cases.LessonCase;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.databinding.FragmentLessonGroupCaseCreateDateBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.TimeUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.pop.PopDate;

import com.lxj.xpopup.XPopup;

public class LessonGroupCaseCreateDateFragment extends BaseFragment<IBasePresenter, FragmentLessonGroupCaseCreateDateBinding> {
    /**
     * Arguments are left empty because every value this page shows comes from the host activity's
     * RequestBody.
     */
    public static LessonGroupCaseCreateDateFragment getInstance() {
        Bundle bundle = new Bundle();
        LessonGroupCaseCreateDateFragment fragment = new LessonGroupCaseCreateDateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Fields are pre-filled only under LessonGroupCaseCreateActivity; under any other host
        // nothing is loaded and next keeps its layout state.
        if (getActivity() instanceof LessonGroupCaseCreateActivity) {
            LessonGroupCaseCreateActivity.RequestBody body = ((LessonGroupCaseCreateActivity) requireActivity()).getData();
            mBinding.start.setText(body.getStartTime());
            mBinding.end.setText(body.getEndTime());
            setNextStatus();
            // An empty body id means the case is new, so the button reads create; a present id
            // means an existing case, so it reads edit2.
            mBinding.next.setText(TextUtils.isEmpty(body.getId()) ? R.string.create : R.string.edit2);
        }

        mBinding.start.setOnClickListener(v -> new XPopup.Builder(requireContext())
                .isViewMode(true)
                .asCustom(new PopDate(requireContext(), PopDate.TYPE_SIMPLE, TimeUtil.getLongTime1(mBinding.start.getText().toString()))
                        .setClickListener(time -> {
                            // A start later than the current end clears the end, so the user must
                            // pick the end again, and setNextStatus below deselects next.
                            if (time > TimeUtil.getLongTime1(mBinding.end.getText().toString())) {
                                mBinding.end.setText(null);
                            }
                            String date = TimeUtil.getDateWithYearMonthDay(time);
                            mBinding.start.setText(date);
                            setNextStatus();
                        }))
                .show());
        mBinding.end.setOnClickListener(v -> {
            // The end picker checks its choice against the start, so it is refused until a start
            // exists.
            if (TextUtils.isEmpty(mBinding.start.getText().toString())) {
                ToastUtil.showToast("请先设置开始日期");
                return;
            }
            new XPopup.Builder(requireContext())
                    .isViewMode(true)
                    .asCustom(new PopDate(requireContext(), PopDate.TYPE_SIMPLE, TimeUtil.getLongTime1(mBinding.end.getText().toString()))
                            .setClickListener(time -> {
                                // Only an end strictly before the start is rejected; equal dates
                                // pass, and a rejected pick leaves the end field as it was.
                                if (TimeUtil.getLongTime1(mBinding.start.getText().toString()) > time) {
                                    ToastUtil.showToast("开始日期不能大于结束日期");
                                    return;
                                }
                                String date = TimeUtil.getDateWithYearMonthDay(time);
                                mBinding.end.setText(date);
                                setNextStatus();
                            }))
                    .show();
        });
        mBinding.preview.setOnClickListener(v -> {
            if (requireActivity() instanceof LessonGroupCaseCreateActivity) {
                ((LessonGroupCaseCreateActivity) requireActivity()).setPreviewItem(1);
            }
        });
        mBinding.next.setOnClickListener(v -> {
            // The selected state kept by setNextStatus doubles as the flag that both dates are
            // filled.
            if (!mBinding.next.isSelected()) {
                ToastUtil.showToast("请完善日期信息");
                return;
            }
            // The dates must reach the shared body before submit, because submit reads that same
            // body to build the request.
            if (getActivity() instanceof LessonGroupCaseCreateActivity) {
                ((LessonGroupCaseCreateActivity) requireActivity()).getData()
                        .setStartTime(mBinding.start.getText().toString())
                        .setEndTime(mBinding.end.getText().toString());
            }
            submit();
        });
    }

    /**
     * Called after every date change and on load, so the next button's selected state always
     * matches whether both fields are non-empty.
     */
    private void setNextStatus() {
        mBinding.next.setSelected(!TextUtils.isEmpty(mBinding.start.getText().toString()) && !TextUtils.isEmpty(mBinding.end.getText().toString()));
    }

    private void submit() {
        // Without the host activity there is no body to send, so no request is made.
        if (!(getActivity() instanceof LessonGroupCaseCreateActivity)) return;
        LessonGroupCaseCreateActivity.RequestBody body = ((LessonGroupCaseCreateActivity) getActivity()).getData();
        showLoading();
        // The endpoint follows the body id, add when empty and edit otherwise, and the whole body
        // is sent as JSON.
        new RequestParams().setUrl(TextUtils.isEmpty(body.getId()) ? GlobalUrl.API_MODULE_GROUP_CASE_ADD : GlobalUrl.API_MODULE_GROUP_CASE_EDIT)
                .setMethod(RequestMethod.POST_JSON)
                .addParamsClass(body)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(new IResponseView<BaseStringBean>() {
                    @Override
                    public void onSuccess(BaseStringBean result) {
                        super.onSuccess(result);
                        hideLoading();
                        // When the body already has a preparation id, item stays null and the
                        // caller gets a null "data" extra.
                        LessonCase item = null;
                        if (getActivity() instanceof LessonGroupCaseCreateActivity) {
                            LessonGroupCaseCreateActivity.RequestBody data = ((LessonGroupCaseCreateActivity) requireActivity()).getData();
                            if (TextUtils.isEmpty(data.getPreparationId())) {
                                // For a new case the id is the string the server returns in data;
                                // for an edit the body's existing id is reused.
                                item = new LessonCase(TextUtils.isEmpty(body.getId()) ? result.getData() : body.getId(),
                                        data.getCaseTitle(),
                                        data.getStartTime(),
                                        data.getEndTime());
                            }
                        }
                        // The fragment may have been detached before the response arrived; in that
                        // case no result is set and nothing is finished.
                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("data", item));
                        activity.finish();
                    }

                    @Override
                    public void onFailure(String resultCode, String errorMessage) {
                        super.onFailure(resultCode, errorMessage);
                        // On failure the dates stay in the body and the page stays open, so the
                        // user can press next again to retry.
                        hideLoading();
                        ToastUtil.showToastLong(errorMessage);
                    }
                })
                .request();
    }

    @Override
    public void onClick(View v) {

    }

}
