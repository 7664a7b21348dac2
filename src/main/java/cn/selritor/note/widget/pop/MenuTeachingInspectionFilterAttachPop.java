/*
 * Full-width filter drop-down for teaching inspection that edits a
 * LayoutTeachingInspectionFilter.FilterConfig. It covers union, area and semester, plus either the
 * whole current semester (category 1, tab 0) or a custom date range inside a semester (category 2,
 * tab 1). onCreate seeds the views from config, and each picker sub-popup then writes into the
 * shared fields unionItem and areaId and into the view texts. getArea fills regions for the
 * selected union. Done and reset dismiss first, then write the choices into config through its
 * chained setters and pass the result to the listener.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.activity.inspection.OnFilterCallback;
import cn.selritor.note.activity.inspection.RegionEntity;
import cn.selritor.note.activity.inspection.RegionListBean;
import cn.selritor.note.activity.lesson.dashboard.SemesterBean;
import cn.selritor.note.bean.BaseIdNameBean;
import cn.selritor.note.common.OnSimpleCallback;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.MenuPopUpTeachingInspectionFilterBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.util.TimeUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.LayoutTeachingInspectionFilter;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class MenuTeachingInspectionFilterAttachPop extends PartShadowPopupView {
    /**
     * School semesters from UserManager; the first entry is treated as the current semester.
     */
    private List<SemesterBean.Semester> semesters = new ArrayList<>();
    private MenuPopUpTeachingInspectionFilterBinding mBinding;
    /**
     * When false, the union row is hidden and unionItem is an empty bean.
     */
    private final boolean union;
    private final LayoutTeachingInspectionFilter.FilterConfig config;
    private BaseIdNameBean.IdNameBean unionItem;
    /**
     * Areas of the selected union, loaded by getArea; null until the first successful load.
     */
    private List<RegionEntity> regions;
    /**
     * Selected area id; cleared whenever the union changes.
     */
    private String areaId;
    private OnFilterCallback listener;

    public MenuTeachingInspectionFilterAttachPop(@NonNull Context context, boolean union, LayoutTeachingInspectionFilter.FilterConfig config) {
        super(context);
        this.union = union;
        this.config = config;
    }

    public MenuTeachingInspectionFilterAttachPop setListener(OnFilterCallback listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Makes the drop-down as wide as the screen.
     */
    @Override
    protected int getPopupWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = MenuPopUpTeachingInspectionFilterBinding.bind(getPopupImplView());
        // Without a config only the binding is set up, so no view is seeded and no click is wired.
        if (config == null)return;
        semesters = UserManager.getSchoolSemester();
        // The semester picker lists semesters by name with the configured semester as the current
        // item; picking a new one updates the tab, its visibility and both dates.
        mBinding.semester.setOnClickListener(view -> new XPopup.Builder(getContext())
                .enableDrag(false).isThreeDrag(false).isViewMode(true)
                .asCustom(new PopItem(getContext(), new BaseIdNameBean.IdNameBean(config.getSemester()), semesters.stream().map(semester -> new BaseIdNameBean.IdNameBean(semester.getName())).collect(Collectors.toList()))
                .setClickListener(bean -> {
                    // Re-picking the semester already shown leaves the tab and dates untouched.
                    if (TextUtils.equals(bean.getName(), mBinding.semester.getText().toString()))return;
                    // Only the current (first) semester offers the tab choice; older ones use a date range
                    if (!semesters.isEmpty() && TextUtils.equals(bean.getName(), semesters.get(0).getName())){
                        mBinding.tab.selectTab(mBinding.tab.getTabAt(0));
                        mBinding.tab.setVisibility(VISIBLE);
                    }else {
                        mBinding.tab.setVisibility(INVISIBLE);
                        // INVISIBLE rather than GONE keeps the tab row's space. Selecting position
                        // 1 fires the tab listener, which shows the date row when that tab is the
                        // last one.
                        mBinding.tab.selectTab(mBinding.tab.getTabAt(1));
                    }
                    mBinding.semester.setText(bean.getName());
                    // Dates reset to the chosen semester's bounds; a name with no match falls back
                    // to a new Semester bean.
                    SemesterBean.Semester semester = semesters.stream().filter(item -> TextUtils.equals(item.getName(), bean.getName())).findFirst().orElse(new SemesterBean.Semester());
                    String startDate = semester.getStartDate();
                    String endDate = semester.getEndDate();
                    mBinding.dateStart.setText(startDate);
                    mBinding.dateEnd.setText(endDate);
                })).show());
        List<BaseIdNameBean.IdNameBean> union = UserManager.getUnion();
        // Prefers the union saved in config, otherwise the first union in the user's list.
        if (!this.union || union.isEmpty())unionItem = new BaseIdNameBean.IdNameBean();
        else unionItem = union.stream().filter(item -> TextUtils.equals(item.getId(), config.getUnionId())).findFirst().orElseGet(() -> union.get(0));
        mBinding.unionGroup.setVisibility(this.union && !union.isEmpty() ? VISIBLE : View.GONE);
        mBinding.union.setText(unionItem.getName());
        // Preloads areas without a callback so the area picker can usually open at once.
        getArea(unionItem, null);
        mBinding.semester.setText(config.getSemester());
        // The tab row is visible only when the configured semester is the first, current one.
        mBinding.tab.setVisibility(semesters.isEmpty() || !TextUtils.equals(semesters.get(0).getName(), config.getSemester()) ? INVISIBLE : VISIBLE);
        // This selection happens before the tab listener is attached, so the next line sets the
        // date row's visibility from the category directly.
        mBinding.tab.selectTab(mBinding.tab.getTabAt(config.getCategory() == 1 ? 0 : 1));
        mBinding.date.setVisibility(config.getCategory() == 2 ? VISIBLE : View.GONE);
        mBinding.dateStart.setText(config.getDateStart());
        mBinding.dateEnd.setText(config.getDateEnd());
        mBinding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only the last tab, the custom range, shows the date row.
                if (tab.getPosition() == mBinding.tab.getTabCount() - 1) mBinding.date.setVisibility(VISIBLE);
                else mBinding.date.setVisibility(View.GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mBinding.union.setOnClickListener(view -> new XPopup.Builder(getContext()).enableDrag(false).isThreeDrag(false).isViewMode(true)
                .asCustom(new PopItem(getContext(), unionItem, union).setClickListener(unionItem -> {
                    // Picking a different union clears the area and reloads regions for it;
                    // picking the same one does nothing.
                    if (TextUtils.equals(this.unionItem.getId(), unionItem.getId()))return;
                    this.unionItem = unionItem;
                    mBinding.union.setText(unionItem.getName());
                    this.areaId = null;
                    mBinding.area.setText(null);
                    getArea(this.unionItem, null);
                })).show());
        mBinding.area.setOnClickListener(view -> {
            Runnable runnable = () -> new XPopup.Builder(getContext()).enableDrag(false).isThreeDrag(false).isViewMode(true)
                    .asCustom(new PopArea(getContext(), regions).setClickListener((areaId, s) -> {
                        this.areaId = areaId;
                        mBinding.area.setText(s);
                    })).show();
            // If no areas are loaded yet, the picker opens only after a successful load; a failed
            // load just shows the error toast.
            if (regions == null)getArea(unionItem, runnable::run);
            else runnable.run();
        });
        mBinding.dateStart.setOnClickListener(view -> new XPopup.Builder(getContext()).enableDrag(false).isThreeDrag(false).isViewMode(true)
                .asCustom(new PopDate(getContext(), 1, TimeUtil.getLongTime1(mBinding.dateStart.getText().toString()))
                        .setClickListener(l -> {
                            SemesterBean.Semester semester = semesters.stream().filter(item -> TextUtils.equals(item.getName(), mBinding.semester.getText().toString())).findFirst().orElse(new SemesterBean.Semester());
                            String startDate = semester.getStartDate();
                            String endDate = semester.getEndDate();
                            // The picked time l must lie within the semester's start and end, both
                            // ends included. The comparison uses the times that
                            // TimeUtil.getLongTime1 parses from the date texts.
                            if (TimeUtil.getLongTime1(startDate) <= l && TimeUtil.getLongTime1(endDate) >= l) {
                                mBinding.dateStart.setText(TimeUtil.getDateWithYearMonthDay(l));
                                // A new start later than the current end clears the end, so the
                                // range never ends before it starts.
                                if (l > TimeUtil.getLongTime1(mBinding.dateEnd.getText().toString()))
                                    mBinding.dateEnd.setText(null);
                            } else ToastUtil.showToast("自定义日期需在学期日期区间");
                        })).show());
        mBinding.dateEnd.setOnClickListener(view -> {
            // The end can be picked only once a start exists, because the end is checked against
            // the start.
            if (TextUtils.isEmpty(mBinding.dateStart.getText().toString())) {
                ToastUtil.showToast("请先设置开始日期");
                return;
            }
            new XPopup.Builder(getContext()).enableDrag(false).isThreeDrag(false).isViewMode(true)
                    .asCustom(new PopDate(getContext(), 1, TimeUtil.getLongTime1(mBinding.dateEnd.getText().toString()))
                            .setClickListener(l -> {
                                SemesterBean.Semester semester = semesters.stream().filter(item -> TextUtils.equals(item.getName(), mBinding.semester.getText().toString())).findFirst().orElse(new SemesterBean.Semester());
                                String startDate = semester.getStartDate();
                                String endDate = semester.getEndDate();
                                if (TimeUtil.getLongTime1(startDate) <= l && TimeUtil.getLongTime1(endDate) >= l) {
                                    // An end before the start is rejected; an end equal to the
                                    // start is allowed.
                                    if (TimeUtil.getLongTime1(mBinding.dateStart.getText().toString()) > l) {
                                        ToastUtil.showToast("开始日期不能大于结束日期");
                                        return;
                                    }
                                    mBinding.dateEnd.setText(TimeUtil.getDateWithYearMonthDay(l));
                                } else ToastUtil.showToast("自定义日期需在学期日期区间");
                            })).show();
        });
        // Reset needs at least one semester, because it restores the first one. It also restores
        // the first union, no area, category 1 and no dates.
        mBinding.reset.setOnClickListener(view -> dismissWith(() -> {
            if (listener == null || semesters.isEmpty())return;
            listener.onResult(config.setUnionId(UserManager.getUnion().stream().findFirst().orElse(new BaseIdNameBean.IdNameBean()).getId())
                    .setAreaId(null).setCategory(1).setSemester(semesters.get(0).getName()).setDateStart(null).setDateEnd(null));
        }));
        mBinding.done.setOnClickListener(view -> {
            // Tab 0 saves category 1 with the dates cleared; tab 1 saves category 2 and needs both
            // dates. Any other position, such as no tab selected, does nothing.
            switch (mBinding.tab.getSelectedTabPosition()){
                case 0:
                    dismissWith(() -> {
                        if (listener == null)return;
                        listener.onResult(config.setUnionId(unionItem.getId()).setAreaId(areaId).setCategory(1)
                                .setSemester(mBinding.semester.getText().toString()).setDateStart(null).setDateEnd(null));
                    });
                    break;case 1:
                if (TextUtils.isEmpty(mBinding.dateStart.getText()) || TextUtils.isEmpty(mBinding.dateEnd.getText())){
                    ToastUtil.showToast("请选择日期");
                    return;
                }
                dismissWith(() -> {
                    if (listener == null)return;
                    listener.onResult(config.setUnionId(unionItem.getId()).setAreaId(areaId).setCategory(2)
                            .setSemester(mBinding.semester.getText().toString()).setDateStart(mBinding.dateStart.getText().toString()).setDateEnd(mBinding.dateEnd.getText().toString()));
                });
                break;
            }
        });
    }

    /**
     * Fetches the regions for the union's id, stores them in regions and then runs callback if one
     * is given. A missing id skips both the request and the callback, and a failure only shows the
     * error message.
     */
    private void getArea(BaseIdNameBean.IdNameBean union, OnSimpleCallback callback){
        if (union == null || TextUtils.isEmpty(union.getId()))return;
        new RequestParams().setUrl(GlobalUrl.API_MODULE_TEACHING_INSPECTION_REGION).setMethod(RequestMethod.GET)
                .addParams("coalitionId", union.getId())
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API).setOnResponseClass(RegionListBean.class)
                .setOnResponse(new IResponseView<RegionListBean>() {
                    @Override
                    public void onSuccess(RegionListBean result) {
                        super.onSuccess(result);
                        // regions is replaced on each success, so the area picker lists the areas
                        // from the latest load.
                        regions = result.getData();
                        if (callback == null)return;
                        callback.onResult();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_teaching_inspection_filter;
    }
}
