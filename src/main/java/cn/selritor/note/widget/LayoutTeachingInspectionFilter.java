/*
 * Shows a title and a filter button that together pick the filter for a teaching-inspection
 * screen. setConfig stores the title, flags, starting config and callback, then calls getSemester.
 * getSemester reads the semester list from the UserManager cache, or fetches it when the cache is
 * empty, builds a default FilterConfig from the first semester if none was given, fills a blank
 * title and hands the config to the callback. Tapping the filter button opens an attached popup
 * seeded with the current config; the popup's result replaces the stored config, goes to the
 * callback and, in union mode, may retitle the view. FilterConfig is the serializable value that
 * moves between the view, the popup and the callback.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.selritor.note.R;
import cn.selritor.note.activity.inspection.OnFilterCallback;
import cn.selritor.note.activity.lesson.dashboard.SemesterBean;
import cn.selritor.note.bean.BaseIdNameBean;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.LayoutTeachingInspectionFilterBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.util.TimeUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.pop.MenuTeachingInspectionFilterAttachPop;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LayoutTeachingInspectionFilter extends ConstraintLayout {

    private final LayoutTeachingInspectionFilterBinding mBinding;

    /**
     * In union mode the popup is opened in union mode, the default config takes the first union's
     * id, and the title can come from a union name.
     */
    private boolean union;
    /**
     * When true, a popup result never replaces the title with the chosen union's name.
     */
    private boolean unionTitle;
    /**
     * Current filter. It is null until setConfig passes one or getSemester builds the default, and
     * taps on the filter button do nothing while it is null.
     */
    private FilterConfig config;
    private OnFilterCallback listener;

    public LayoutTeachingInspectionFilter(Context context) {
        this(context, null);
    }

    public LayoutTeachingInspectionFilter(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Holds the cached or fetched semesters; only the first entry is read, to build the default
     * config.
     */
    private List<SemesterBean.Semester> semesters = new ArrayList<>();

    public LayoutTeachingInspectionFilter(final Context context, AttributeSet attrs, int theme) {
        super(context, attrs, theme);
        mBinding = LayoutTeachingInspectionFilterBinding.inflate(LayoutInflater.from(context), this, true);

        mBinding.filter.setOnClickListener(
                v -> {
                    if (config == null) {
                        return;
                    }

                    // Repeated taps that TimeUtil reports as too fast are ignored, so the popup is
                    // not opened twice.
                    if (TimeUtil.isFastClick()) {
                        return;
                    }

                    // The popup is attached below mBinding.anchor and receives the current union
                    // flag and config, so it opens on the filter already in force.
                    new XPopup.Builder(context)
                            .atView(mBinding.anchor)
                            .isViewMode(true)
                            .popupPosition(PopupPosition.Bottom)
                            .asCustom(
                                    new MenuTeachingInspectionFilterAttachPop(context, union, config)
                                            .setListener(
                                                    config -> {
                                                        // Without a callback the popup result is dropped,
                                                        // and the stored config also stays unchanged.
                                                        if (listener == null) {
                                                            return;
                                                        }

                                                        this.config = config;
                                                        listener.onResult(config);

                                                        // The title is replaced only in union mode with
                                                        // unionTitle false and a non-empty union id. The id
                                                        // is matched against UserManager.getUnion(); if no
                                                        // union matches, the title stays as it was.
                                                        if (union && !unionTitle && !TextUtils.isEmpty(config.getUnionId())) {
                                                            UserManager.getUnion().stream()
                                                                    .filter(unionBean -> TextUtils.equals(unionBean.getId(), config.getUnionId()))
                                                                    .findFirst()
                                                                    .ifPresent(unionBean -> mBinding.title.setText(unionBean.getName()));

                                                        }
                                                    }))
                            .show();
                });
    }

    /**
     * Sets everything in one call and returns this for chaining. An icon value of false passes 0
     * as the start drawable, which removes it. Passing a null config lets getSemester build the
     * default. The callback may fire before this returns (cached semesters) or later (network
     * fetch).
     */
    public LayoutTeachingInspectionFilter setConfig(String title, boolean icon, boolean union, boolean unionTitle, FilterConfig config, OnFilterCallback listener) {
        mBinding.title.setText(title);
        mBinding.title.setCompoundDrawablesWithIntrinsicBounds(icon ? R.mipmap.icon_teaching_inspection_union : 0, 0, 0, 0);
        this.union = union;
        this.unionTitle = unionTitle;
        this.config = config;
        this.listener = listener;
        getSemester();
        return this;
    }

    /**
     * Changes only the shown text; the stored config and flags are untouched.
     */
    public LayoutTeachingInspectionFilter setTitle(String title) {
        mBinding.title.setText(title);
        return this;
    }

    /**
     * Resolves the semesters, settles the config and title, and notifies the callback. The cached
     * branch does this synchronously and the empty-cache branch does it in the request's success
     * handler.
     */
    private void getSemester() {
        semesters = UserManager.getSchoolSemester();
        if (semesters.isEmpty()) {
            new RequestParams()
                    .setUrl(GlobalUrl.API_MODULE_DATA_PANEL_SEMESTER)
                    .setMethod(RequestMethod.GET)
                    .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                    .setOnResponseClass(SemesterBean.class)
                    .setOnResponse(new IResponseView<SemesterBean>() {
                        @Override
                        public void onSuccess(SemesterBean result) {
                            super.onSuccess(result);
                            // With no semesters returned, a toast is shown and nothing else
                            // happens: config stays as it was and the callback is not called.
                            if (result.getData().isEmpty()) {
                                ToastUtil.showToast("暂无学期信息");
                                return;
                            }

                            semesters = result.getData();
                            // Caching the list means later setConfig calls take the synchronous
                            // branch instead of fetching again.
                            UserManager.saveSchoolSemester(result.getData(), null);
                            // The default uses category 1, a null area id and the first semester's
                            // name and date range. Its union id is the first union's id, or the id
                            // of a fresh IdNameBean when there are no unions; it is null when not
                            // in union mode.
                            if (config == null) {
                                config = new FilterConfig(
                                        union ? UserManager.getUnion().stream().findFirst().orElse(new BaseIdNameBean.IdNameBean()).getId() : null,
                                        null,
                                        1,
                                        semesters.get(0).getName(),
                                        semesters.get(0).getStartDate(),
                                        semesters.get(0).getEndDate()
                                );
                            }

                            // The title is filled only while it is blank, so a non-empty title
                            // passed to setConfig is kept.
                            if (TextUtils.isEmpty(mBinding.title.getText())) {
                                if (union && !TextUtils.isEmpty(config.getUnionId())) {
                                    UserManager.getUnion().stream()
                                            .filter(unionBean -> TextUtils.equals(unionBean.getId(), config.getUnionId()))
                                            .findFirst()
                                            .ifPresent(unionBean -> mBinding.title.setText(unionBean.getName()));
                                } else {
                                    // Outside union mode, or with an empty union id, the school
                                    // name is shown instead.
                                    mBinding.title.setText(UserManager.getSchoolInfo().getSchoolName());
                                }
                            }

                            // The callback gets the config even when the caller supplied it, so
                            // every successful setConfig produces one result.
                            if (listener != null) {
                                listener.onResult(config);
                            }
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {
                            super.onFailure(code, errorMsg);
                            // On failure only the error text is shown; semesters remains the empty
                            // cached list and the callback is not called.
                            ToastUtil.showToast(errorMsg);
                        }
                    }).request();
        } else {
            // Same steps as the success handler, used when the cache already holds semesters.
            if (config == null) {
                config = new FilterConfig(
                        union ? UserManager.getUnion().stream().findFirst().orElse(new BaseIdNameBean.IdNameBean()).getId() : null,
                        null,
                        1,
                        semesters.get(0).getName(),
                        semesters.get(0).getStartDate(),
                        semesters.get(0).getEndDate()
                );
            }

            if (TextUtils.isEmpty(mBinding.title.getText())) {
                if (union && !TextUtils.isEmpty(config.getUnionId())) {
                    UserManager.getUnion().stream()
                            .filter(unionBean -> TextUtils.equals(unionBean.getId(), config.getUnionId()))
                            .findFirst()
                            .ifPresent(unionBean -> mBinding.title.setText(unionBean.getName()));
                } else {
                    mBinding.title.setText(UserManager.getSchoolInfo().getSchoolName());
                }
            }

            if (listener != null) {
                listener.onResult(config);
            }
        }
    }

    /**
     * Filter values passed to the popup and the callback; it implements Serializable and its
     * setters return this. The six-argument constructor leaves title, school, grade, group and
     * team ids null.
     */
    public static class FilterConfig implements Serializable {

        private String title;
        private String unionId;
        private String areaId;
        private String schoolId;
        private String gradeId;
        private String groupId;
        private String teamId;
        /**
         * Defaults built in this view set it to 1; the popup result can change it.
         */
        private int category;
        private String semester;
        private String dateStart;
        private String dateEnd;

        public FilterConfig() {
        }

        public FilterConfig(String unionId, String areaId, int category, String semester, String dateStart, String dateEnd) {
            this.unionId = unionId;
            this.areaId = areaId;
            this.category = category;
            this.semester = semester;
            this.dateStart = dateStart;
            this.dateEnd = dateEnd;
        }

        public FilterConfig setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public FilterConfig setCategory(int category) {
            this.category = category;
            return this;
        }

        public int getCategory() {
            return category;
        }

        public FilterConfig setUnionId(String unionId) {
            this.unionId = unionId;
            return this;
        }

        public String getUnionId() {
            return unionId;
        }

        public FilterConfig setAreaId(String areaId) {
            this.areaId = areaId;
            return this;
        }

        public String getAreaId() {
            return areaId;
        }

        public FilterConfig setSchoolId(String schoolId) {
            this.schoolId = schoolId;
            return this;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public FilterConfig setGroupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public String getGroupId() {
            return groupId;
        }

        public FilterConfig setGradeId(String gradeId) {
            this.gradeId = gradeId;
            return this;
        }

        public String getGradeId() {
            return gradeId;
        }

        public FilterConfig setTeamId(String teamId) {
            this.teamId = teamId;
            return this;
        }

        public String getTeamId() {
            return teamId;
        }

        public FilterConfig setSemester(String semester) {
            this.semester = semester;
            return this;
        }

        public String getSemester() {
            return semester;
        }

        public FilterConfig setDateStart(String dateStart) {
            this.dateStart = dateStart;
            return this;
        }

        public String getDateStart() {
            return dateStart;
        }

        public FilterConfig setDateEnd(String dateEnd) {
            this.dateEnd = dateEnd;
            return this;
        }

        public String getDateEnd() {
            return dateEnd;
        }
    }
}
