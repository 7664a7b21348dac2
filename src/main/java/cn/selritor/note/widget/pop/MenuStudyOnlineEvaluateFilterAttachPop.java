/*
 * A full-width drop-down filter panel for evaluation lists, with school and class choices and a
 * start/end date range. In onCreate, GlobalNoteBook.STUDY_ONLINE_ROLE_ADMIN picks the mode. In
 * admin mode the school row is shown, and getSchool loads schools, selects one and then calls
 * getClazz for it. Otherwise the school row is hidden, the class button is disabled, and classes
 * are loaded with a null school. Each getClazz response replaces the class list and selects its
 * first entry. The date buttons open PopDate pickers that keep the end date from falling before
 * the start date, and Reset and Done close the panel before calling the listener given to the
 * constructor.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.activity.inspection.RegionListBean;
import cn.selritor.note.bean.BaseIdNameBean;
import cn.selritor.note.databinding.MenuPopUpStudyOnlineEvaluateFilterBinding;
import cn.selritor.note.global.GlobalNoteBook;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.util.TimeUtil;
import cn.selritor.note.util.ToastUtil;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class MenuStudyOnlineEvaluateFilterAttachPop extends PartShadowPopupView {

    /**
     * Sent as projectId on both the school and class requests.
     */
    private final String projectId;
    /**
     * getSchool compares this value with school codes to choose the starting school.
     */
    private final String clazzId;
    private final OnFilterCallback listener;
    /**
     * Each response assigns a new list, not filling this one, so these fields are not final.
     */
    private List<BaseIdNameBean.IdNameBean> schoolList = new ArrayList<>();
    private List<BaseIdNameBean.IdNameBean> clazzList = new ArrayList<>();
    private BaseIdNameBean.IdNameBean schoolItem;
    private BaseIdNameBean.IdNameBean clazzItem;
    private MenuPopUpStudyOnlineEvaluateFilterBinding mBinding;

    public MenuStudyOnlineEvaluateFilterAttachPop(Context context, String projectId, String clazzId, OnFilterCallback listener) {
        super(context);
        this.projectId = projectId;
        this.clazzId = clazzId;
        this.listener = listener;
    }

    @Override
    protected int getPopupWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        mBinding = MenuPopUpStudyOnlineEvaluateFilterBinding.bind(getPopupImplView());
        // Admin mode: the class button is enabled with a white background and the school row is
        // shown.
        if (GlobalNoteBook.STUDY_ONLINE_ROLE_ADMIN) {
            mBinding.clazz.setEnabled(true);
            mBinding.clazz.setBackgroundResource(R.drawable.shape_solid_white_corner_5);

            mBinding.schoolTitle.setVisibility(View.VISIBLE);
            mBinding.school.setVisibility(View.VISIBLE);
            getSchool();
        } else {
            mBinding.schoolTitle.setVisibility(View.GONE);
            mBinding.school.setVisibility(View.GONE);

            // Non-admin mode: the class button is disabled with a grey background, so the class
            // comes only from the automatic first-entry pick in getClazz.
            mBinding.clazz.setEnabled(false);
            mBinding.clazz.setBackgroundResource(R.drawable.shape_solid_ededed_corner_5);

            // Passes null as schoolId, so the class request has no school chosen.
            getClazz(null);
        }
        mBinding.school.setOnClickListener(v -> {
            // If the list is still empty, the tap only starts a reload and returns without a
            // picker; the user must tap again after it arrives.
            if (schoolList.isEmpty()) {
                getSchool();
                return;
            }

            new XPopup.Builder(getContext()).enableDrag(false).isThreeDrag(false).isViewMode(true).asCustom(
                    new PopItem(getContext(), schoolItem, schoolList).setClickListener(item -> {
                        if (null != schoolItem && TextUtils.equals(schoolItem.getCode(), item.getCode())) {
                            return;
                        }

                        // Choosing a different school reloads its classes, and that response
                        // replaces clazzItem with the first class of the new school.
                        schoolItem = item;
                        mBinding.school.setText(item.getName());
                        getClazz(item.getCode());
                    })
            ).show();
        });
        // Same lazy pattern, reloading with the selected school's code, or with null when no
        // school is selected.
        mBinding.clazz.setOnClickListener(v -> {
            if (clazzList.isEmpty()) {
                getClazz(schoolItem != null ? schoolItem.getCode() : null);
                return;
            }

            new XPopup.Builder(getContext()).enableDrag(false).isThreeDrag(false).isViewMode(true).asCustom(
                    new PopItem(getContext(), clazzItem, clazzList).setClickListener(item -> {
                        if (null != clazzItem && TextUtils.equals(clazzItem.getCode(), item.getCode())) {
                            return;
                        }

                        clazzItem = item;
                        mBinding.clazz.setText(item.getName());
                    })
            ).show();
        });
        mBinding.dateStart.setOnClickListener(v -> new XPopup.Builder(getContext()).enableDrag(false).isThreeDrag(false).isViewMode(true).asCustom(
                new PopDate(getContext(), 1, TimeUtil.getLongTime1(mBinding.dateStart.getText().toString())).setClickListener(time -> {
                    mBinding.dateStart.setText(TimeUtil.getDateWithYearMonthDay(time));
                    // If the new start date falls after the current end date, the end date is
                    // cleared so the range stays ordered.
                    if (time > TimeUtil.getLongTime1(mBinding.dateEnd.getText().toString())) {
                        mBinding.dateEnd.setText(null);
                    }
                })
        ).show());
        mBinding.dateEnd.setOnClickListener(v -> {
            // An end date can be set only after a start date; otherwise a toast is shown and no
            // picker opens.
            if (TextUtils.isEmpty(mBinding.dateStart.getText().toString())) {
                ToastUtil.showToast("请先设置开始日期");
                return;
            }

            new XPopup.Builder(getContext()).enableDrag(false).isThreeDrag(false).isViewMode(true).asCustom(
                    new PopDate(getContext(), 1, TimeUtil.getLongTime1(mBinding.dateEnd.getText().toString())).setClickListener(time -> {
                        long startTime = TimeUtil.getLongTime1(mBinding.dateStart.getText().toString());
                        // An end date earlier than the start date is rejected with a toast, and
                        // the previous end text stays.
                        if (startTime > time) {
                            ToastUtil.showToast("开始日期不能大于结束日期");
                            return;
                        }
                        mBinding.dateEnd.setText(TimeUtil.getDateWithYearMonthDay(time));
                    })
            ).show();
        });
        mBinding.reset.setOnClickListener(v -> dismissWith(() -> {
            if (null == listener) return;
            listener.onResult(null, null, null, null);
        }));
        mBinding.done.setOnClickListener(v -> dismissWith(() -> {
            if (null == listener) return;
            String schoolCode = schoolItem != null ? schoolItem.getCode() : null;
            String clazzCode = clazzItem != null ? clazzItem.getCode() : null;
            // The dates are sent as the displayed text, so an unset date arrives as empty text
            // rather than null, unlike Reset, which sends nulls.
            listener.onResult(schoolCode, clazzCode, mBinding.dateStart.getText().toString(), mBinding.dateEnd.getText().toString());
        }));
    }

    /**
     * After a success that returned data, the response replaces schoolList, a school is selected
     * and shown, and its classes are loaded. An empty response returns silently, leaving the list
     * and selection unchanged.
     */
    private void getSchool() {
        new RequestParams().setUrl(GlobalUrl.API_MODULE_ONLINE_PROJECT_SCHOOL).setMethod(RequestMethod.GET)
                .addParams("projectId", projectId)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API).setOnResponseClass(RegionListBean.class)
                .setOnResponse(new IResponseView<RegionListBean>() {
                    @Override
                    public void onSuccess(RegionListBean result) {
                        super.onSuccess(result);
                        if (result.getData().isEmpty()) return;

                        schoolList = result.getData().stream().map(r -> new BaseIdNameBean.IdNameBean(r.getId(), r.getName())).collect(Collectors.toList());
                        // For example, with codes [s1, s2] and clazzId "s2", s2 is selected; with
                        // no match, s1 is used.
                        schoolItem = schoolList.stream().filter(r -> TextUtils.equals(r.getCode(), clazzId)).findFirst().orElse(schoolList.get(0));
                        mBinding.school.setText(schoolItem.getName());
                        getClazz(schoolItem.getId());
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    /**
     * Loads the classes of a project, filtered by schoolId when it is not null.
     */
    private void getClazz(String schoolId) {
        new RequestParams().setUrl(GlobalUrl.API_MODULE_ONLINE_PROJECT_CLAZZ).setMethod(RequestMethod.GET)
                .addParams("projectId", projectId)
                .addParams("schoolId", schoolId)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API).setOnResponseClass(RegionListBean.class)
                .setOnResponse(new IResponseView<RegionListBean>() {
                    @Override
                    public void onSuccess(RegionListBean result) {
                        super.onSuccess(result);
                        // An empty response clears the selection and the button text, so Done then
                        // reports a null class.
                        clazzList = result.getData().stream().map(r -> new BaseIdNameBean.IdNameBean(r.getId(), r.getName())).collect(Collectors.toList());
                        if (clazzList.isEmpty()) {
                            clazzItem = null;
                            mBinding.clazz.setText(null);
                            return;
                        }
                        // The first class is always preselected, replacing any earlier pick.
                        clazzItem = clazzList.get(0);
                        mBinding.clazz.setText(clazzItem.getName());
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_study_online_evaluate_filter;
    }

    /**
     * Receives the school and class codes, or null when unset, and the start and end date texts;
     * all four are null on Reset.
     */
    public interface OnFilterCallback {
        void onResult(String schoolId, String clazzId, String startDate, String endDate);
    }
}
