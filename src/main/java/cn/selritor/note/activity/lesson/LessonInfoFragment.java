/*
 * Loads one lesson's detail and shows it in the fragment's header views, then passes evaluation
 * and record settings back to the host activity. initData first copies the lesson identifiers from
 * whichever of the two host activity types contains it, and getData then builds the request from
 * them, so that order is required. One of three endpoints is chosen from type and the record-mode
 * flag, and the request is a GET. On success the views are filled and the host's setters are
 * called. In record mode the response can overwrite type, which then decides the video list, date
 * label and address row.
 */
package cn.selritor.note.activity.lesson;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.record.LessonListenedToDetailActivity;
import cn.selritor.note.databinding.FragmentLessonInfoBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.ToastUtil;

public class LessonInfoFragment extends BaseFragment<IBasePresenter, FragmentLessonInfoBinding> {
    /**
     * The arguments bundle stays empty; every input is read from the host activity in initData.
     */
    public static LessonInfoFragment getInstance() {
        Bundle bundle = new Bundle();
        LessonInfoFragment fragment = new LessonInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * 1 selects the offline endpoint and the on-site date label; 2 makes the video list go to the
     * host. In record mode it is reassigned from the response.
     */
    private int type;
    private String sectionId;
    private String preparationId;
    private String openId;
    /**
     * A page index for the host; a non-zero value makes the host select that page once data has
     * loaded.
     */
    private int position;
    /**
     * When true, the record-detail endpoint is used regardless of type, and response fields
     * overwrite the host's type and identifiers.
     */
    private boolean isNotFromOfflineOnlineOpenModule;

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used; the request is sent directly through RequestParams.
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A LessonListenedToDetailActivity host supplies no type, sectionId or position, so those
        // stay 0, null and 0. With the flag false, type 0 then selects the online endpoint with
        // preparationId.
        if (getActivity() instanceof LessonDetailActivity) {
            LessonDetailActivity activity = (LessonDetailActivity) requireActivity();
            openId = activity.getOpenId();
            preparationId = activity.getPreparationId();
            sectionId = activity.getSectionId();
            type = activity.getType();
            position = activity.getPosition();
            isNotFromOfflineOnlineOpenModule = activity.isNotFromOfflineOnlineOpenModule();
        } else if (getActivity() instanceof LessonListenedToDetailActivity) {
            LessonListenedToDetailActivity activity = (LessonListenedToDetailActivity) requireActivity();
            openId = activity.getOpenId();
            preparationId = activity.getPreparationId();
            isNotFromOfflineOnlineOpenModule = activity.isNotFromOfflineOnlineOpenModule();
        }
        // Runs only after the fields above are set, because the request parameters are read from
        // them.
        getData();
    }

    private void getData() {
        showLoading();
        // For example, type 1 requests the offline detail keyed by sectionId, while type 0 or 2
        // requests the online detail keyed by id=preparationId.
        RequestParams params = type == 1 ? new RequestParams().setUrl(GlobalUrl.API_MODULE_OFFLINE_LESSON_DETAIL).addParams("sectionId", sectionId) : new RequestParams().setUrl(GlobalUrl.API_MODULE_ONLINE_LESSON_DETAIL).addParams("id", preparationId);
        // Record mode replaces whichever params were built above.
        params = isNotFromOfflineOnlineOpenModule ? new RequestParams().setUrl(GlobalUrl.API_MODULE_RECORD_DETAIL).addParams("id", preparationId) : params;
        // activityId is added whichever endpoint was chosen, and the body is parsed as
        // LessonInfoBean.
        params.addParams("activityId", openId).setMethod(RequestMethod.GET).setBaseUrlType(RequestBaseUrl.BASE_APP_API).setOnResponseClass(LessonInfoBean.class).setOnResponse(new IResponseView<LessonInfoBean>() {
            @Override
            public void onSuccess(LessonInfoBean result) {
                super.onSuccess(result);
                hideLoading();
                // getData never returns null, so an empty response body leaves the views with null
                // or empty text instead of throwing.
                LessonInfo data = result.getData();
                mBinding.title.setText(data.getTitle());
                mBinding.groupOpen.setVisibility(!TextUtils.isEmpty(data.getOpenEventName()) ? View.VISIBLE : View.GONE);
                mBinding.open.setText(data.getOpenEventName());
                mBinding.teacher.setText(data.getTeacherName());
                mBinding.method.setText(data.getTypeStr());
                mBinding.grade.setText(data.getGrade());
                mBinding.subject.setText(data.getSubject());
                mBinding.date.setText(data.getDate());
                mBinding.address.setText(data.getPlace());

                // Listen-record values come from a default record when the response has none, so
                // the host gets a null record id and unpublished state.
                if (getActivity() instanceof LessonDetailActivity) {
                    ((LessonDetailActivity) requireActivity()).setRecordId(data.getListenRecord().getId());
                    ((LessonDetailActivity) requireActivity()).setEvaluate(data.getListenRecord().getEvaluate());
                    ((LessonDetailActivity) requireActivity()).setEvaluateId(data.getEvaluateId());
                    ((LessonDetailActivity) requireActivity()).setEvaluateType(data.getEvaluateType());
                    ((LessonDetailActivity) requireActivity()).setForbiddenEvaluate(data.isForbiddenEvaluate());
                    ((LessonDetailActivity) requireActivity()).setEvaluateRanges(data.getEvaluateRanges());
                    ((LessonDetailActivity) requireActivity()).setEvaluateSchoolId(data.getSchoolId());
                    ((LessonDetailActivity) requireActivity()).setConsistent(data.getListenRecord().getIsConsistent());
                    ((LessonDetailActivity) requireActivity()).setPublished(data.getListenRecord().isPublished());
                    ((LessonDetailActivity) requireActivity()).setPrepareType(data.getPrepareType());
                    // In record mode the host's type and preparationId come from the response.
                    // sectionId is cleared to null for a custom lesson, one whose customId is
                    // non-empty.
                    if (isNotFromOfflineOnlineOpenModule) {
                        ((LessonDetailActivity) requireActivity()).setType(type = data.getType());
                        ((LessonDetailActivity) requireActivity()).setPreparationId(data.getId());
                        ((LessonDetailActivity) requireActivity()).setSectionId(data.getListenRecord().isCustomLesson() ? null : data.getSectionId());
                        ((LessonDetailActivity) requireActivity()).setCustomLesson(data.getListenRecord().isCustomLesson());
                    }
                    // type may be the response value here. For example, in record mode the field
                    // was 0 when the request was sent, but a response type of 2 still sends the
                    // video list to the host.
                    if (type == 2) {
                        ((LessonDetailActivity) requireActivity()).setVideoList(data.getVideoList());
                    }
                    // Position 0 leaves the host on its current page. Any other page is selected
                    // only after the host has received the data above.
                    if (position != 0)
                        ((LessonDetailActivity) requireActivity()).selectPage(position);
                } else if (getActivity() instanceof LessonListenedToDetailActivity) {
                    ((LessonListenedToDetailActivity) requireActivity()).setEvaluateId(data.getEvaluateId());
                    ((LessonListenedToDetailActivity) requireActivity()).setEvaluateType(data.getEvaluateType());
                    ((LessonListenedToDetailActivity) requireActivity()).setForbiddenEvaluate(data.isForbiddenEvaluate());
                    ((LessonListenedToDetailActivity) requireActivity()).setEvaluateRanges(data.getEvaluateRanges());
                    ((LessonListenedToDetailActivity) requireActivity()).setPrepareType(data.getPrepareType());
                    // For this host, preparationId is replaced only when the response type is 1.
                    if (isNotFromOfflineOnlineOpenModule) {
                        ((LessonListenedToDetailActivity) requireActivity()).setType(type = data.getType());
                        if ((type = data.getType()) == 1)
                            ((LessonListenedToDetailActivity) requireActivity()).setPreparationId(data.getId());
                    }
                    if (type == 2) {
                        ((LessonListenedToDetailActivity) requireActivity()).setVideoList(data.getVideoList());
                    }
                }

                // type 1 shows the lesson_date label and the address row; any other value shows
                // lesson_date_publish and hides the address row.
                mBinding.dateTv.setText(type == 1 ? R.string.lesson_date : R.string.lesson_date_publish);
                mBinding.groupAddress.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                // The loading indicator is hidden before the server message is shown.
                hideLoading();
                ToastUtil.showToast(errorMsg);
            }
        }).request();
    }


    @Override
    public void onClick(View v) {

    }
}
