/*
 * Shows a filter bar for a data panel: a semester label plus removable grade, subject and
 * teacher-group chips, and reports every change as a FilterConfig through
 * OnDataPanelFilterCallback.onResult. setConfig must be called before the chips or reset are
 * tapped, because their handlers write to config without a null check. setConfig loads the
 * semester list from UserManager or the network and builds a default config from the first
 * semester. The filter button opens MenuDashboardFilterAttachPop below the date label. While that
 * popup is open, a transparent view laid over the window lets the user pick another semester
 * through PopItem.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.OnDataPanelFilterCallback;
import cn.selritor.note.activity.lesson.dashboard.SemesterBean;
import cn.selritor.note.bean.BaseIdNameBean;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.LayoutDataPanelFilterBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.util.TimeUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.pop.MenuDashboardFilterAttachPop;
import cn.selritor.note.widget.pop.PopItem;
import cn.selritor.note.widget.pop.SimpleXPopupCallback;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.util.XPopupUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class LayoutDataPanelFilter extends ConstraintLayout {
    private final LayoutDataPanelFilterBinding mBinding;
    /**
     * Choices for the semester picker, replaced by setConfig with UserManager's cached list or
     * with the fetched list. Picks are matched back to entries by name, so the first entry with a
     * given name wins.
     */
    private List<SemesterBean.Semester> semesters = new ArrayList<>();
    private boolean showGradeSubject;
    private boolean showTeacherGroup;
    private OnDataPanelFilterCallback listener;
    /**
     * Current selection. A semester change builds a new instance rather than mutating this one,
     * since category and name are final in FilterConfig.
     */
    private FilterConfig config;
    /**
     * Last attach popup created by the filter button; the semester picker applies a new semester
     * only after this popup has dismissed.
     */
    private MenuDashboardFilterAttachPop pop;
    /**
     * Transparent overlay added to the decor view in onShow and removed in onDismiss.
     */
    private View magic;

    public LayoutDataPanelFilter(@NonNull Context context) {
        this(context, null);
    }

    public LayoutDataPanelFilter(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LayoutDataPanelFilter(@NonNull Context context, @Nullable AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = LayoutDataPanelFilterBinding.inflate(LayoutInflater.from(context), this, true);

        // Tapping a chip removes that one filter: it clears the value in config, hides the chip,
        // hides filterEdit once all three chips are GONE, then reports the reduced config. The
        // subject and teacher-group handlers below follow the same steps.
        mBinding.grade.setOnClickListener(v -> {
            config.setGrade(null);
            mBinding.grade.setText(null);
            mBinding.grade.setVisibility(GONE);
            if(mBinding.grade.getVisibility() == GONE &&
                    mBinding.subject.getVisibility() == GONE && mBinding.teacherGroup.getVisibility() == GONE) {
                mBinding.filterEdit.setVisibility(GONE);
            }
            if (listener == null) return;
            listener.onResult(config);
        });

        mBinding.subject.setOnClickListener(v -> {
            config.setSubject(null);
            mBinding.subject.setText(null);
            mBinding.subject.setVisibility(GONE);
            if(mBinding.grade.getVisibility() == GONE &&
                    mBinding.subject.getVisibility() == GONE && mBinding.teacherGroup.getVisibility() == GONE) {
                mBinding.filterEdit.setVisibility(GONE);
            }
            if (listener == null) return;
            listener.onResult(config);
        });

        mBinding.teacherGroup.setOnClickListener(v -> {
            config.setGroup(null);
            mBinding.teacherGroup.setText(null);
            mBinding.teacherGroup.setVisibility(GONE);
            if(mBinding.grade.getVisibility() == GONE &&
                    mBinding.subject.getVisibility() == GONE && mBinding.teacherGroup.getVisibility() == GONE) {
                mBinding.filterEdit.setVisibility(GONE);
            }
            if (listener == null) return;
            listener.onResult(config);
        });

        // Reset clears all three filters at once but keeps the semester, so the listener gets a
        // config carrying only the name and date range.
        mBinding.reset.setOnClickListener(v -> {
            config.setGrade(null);
            mBinding.grade.setText(null);
            mBinding.grade.setVisibility(GONE);
            config.setSubject(null);
            mBinding.subject.setText(null);
            mBinding.subject.setVisibility(GONE);
            config.setGroup(null);
            mBinding.teacherGroup.setText(null);
            mBinding.teacherGroup.setVisibility(GONE);
            mBinding.filterEdit.setVisibility(GONE);
            if (listener == null) return;
            listener.onResult(config);
        });

        mBinding.filter.setOnClickListener(v -> {
            // Ignored until setConfig has supplied a config. The next line also returns early when
            // TimeUtil.isFastClick reports a rapid repeat tap.
            if (config == null) return;
            if (TimeUtil.isFastClick()) return;
            // View-mode popup anchored under the date label. Its callback manages the semester
            // overlay, and the attach popup's listener applies the grade, subject and group
            // choices.
            new XPopup.Builder(context)
                    .atView(mBinding.date)
                    .isViewMode(true)
                    .popupPosition(PopupPosition.Bottom)
                    .setPopupCallback(new SimpleXPopupCallback() {
                        @Override
                        public void onShow(BasePopupView popupView) {
                            super.onShow(popupView);
                            // 在弹窗上方覆盖一个透明视图, 用于点击选择学期
                            magic = new View(getContext());
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    getResources().getDimensionPixelSize(R.dimen.sw_42dp)
                            );
                            // The overlay sits just above the popup content: its top margin is the
                            // content's top margin minus its own height. For example, a 500 px
                            // content margin and a 120 px sw_42dp give an overlay spanning 380–500
                            // px. The cast requires the content's layout params to be
                            // FrameLayout.LayoutParams.
                            int magicHeight = ((FrameLayout.LayoutParams)
                                    popupView.getPopupContentView().getLayoutParams()).topMargin;
                            params.topMargin = magicHeight -
                                    getResources().getDimensionPixelSize(R.dimen.sw_42dp);
                            magic.setLayoutParams(params);

                            ViewGroup view = (ViewGroup) XPopupUtils.context2Activity(popupView)
                                    .getWindow().getDecorView();
                            // Added last to the activity's decor view, so it is drawn over the
                            // popup and receives taps in that strip.
                            view.addView(magic);
                            // The filter button stays hidden while the popup is open and is
                            // restored in onDismiss.
                            mBinding.filter.setVisibility(GONE);
                            // Tapping the overlay opens a PopItem that lists every semester name,
                            // with the current config's name as the selection.
                            magic.setOnClickListener(v -> new XPopup.Builder(context)
                                    .enableDrag(false)
                                    .isThreeDrag(false)
                                    .isViewMode(true)
                                    .asCustom(new PopItem(context,
                                            new BaseIdNameBean.IdNameBean(config.getName()),
                                            semesters.stream()
                                                    .map(item -> new BaseIdNameBean.IdNameBean(item.getName()))
                                                    .collect(Collectors.toList())
                                    ).setClickListener(bean -> {
                                        // The label changes at once. The config is rebuilt only
                                        // after the attach popup has finished dismissing, and not
                                        // at all when no attach popup exists.
                                        mBinding.date.setText(bean.getName());
                                        if (pop == null) return;
                                        pop.dismissWith(() -> {
                                            if (listener == null) return;

                                            // Maps the picked name back to its semester; a name
                                            // with no match falls back to an empty Semester.
                                            SemesterBean.Semester date = semesters.stream().filter(item -> TextUtils.equals(bean.getName(), item.getName())).findFirst().orElse(new SemesterBean.Semester());
                                            SemesterBean.Semester semester = UserManager.getSchoolCurrentSemester();
                                            // A pick counts as the current semester when both its
                                            // start and end date strings equal those of
                                            // UserManager's current school semester;
                                            // TextUtils.equals also treats two nulls as equal.
                                            boolean equals = TextUtils.equals(date.getStartDate(), semester.getStartDate())
                                                    && TextUtils.equals(date.getEndDate(), semester.getEndDate());

                                            // Category is 1 for the current semester and 2
                                            // otherwise, and grade, subject and group are copied
                                            // from the old config. Those getters never return
                                            // null, so a filter that was unset is carried over as
                                            // an empty IdNameBean.
                                            config = new FilterConfig(equals ? 1 : 2, date.getName(), date.getStartDate(), date.getEndDate())
                                                    .setGrade(config.getGrade())
                                                    .setSubject(config.getSubject())
                                                    .setGroup(config.getGroup());

                                            listener.onResult(config);
                                        });
                                    })).show());
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            super.onDismiss(popupView);

                            ViewGroup view = (ViewGroup) XPopupUtils.context2Activity(popupView)
                                    .getWindow().getDecorView();
                            // Removes the overlay added in onShow, finding the same decor view
                            // through the popup's activity.
                            view.removeView(magic);


                            mBinding.filter.setVisibility(VISIBLE);
                            // Drops any click listener left on the date label when the popup
                            // closes.
                            mBinding.date.setOnClickListener(null);
                        }
                    })
                    .asCustom(
                        pop = new MenuDashboardFilterAttachPop(context, showGradeSubject, showTeacherGroup, config)
                                .setListener(item -> {
                                    if (item == null) return;
                                    // The getters substitute empty beans for missing filters, so
                                    // these calls need no null checks; an empty name leaves the
                                    // chip blank and, below, hidden.
                                    mBinding.grade.setText(item.getGrade().getName());
                                    mBinding.subject.setText(item.getSubject().getName());
                                    mBinding.teacherGroup.setText(item.getGroup().getName());
                                    // filterEdit stays visible while at least one of the three
                                    // names is non-empty. For example, with only a subject chosen,
                                    // filterEdit and subject are VISIBLE while grade and
                                    // teacherGroup are GONE.
                                    mBinding.filterEdit.setVisibility(
                                            TextUtils.isEmpty(item.getGrade().getName())
                                                    && TextUtils.isEmpty(item.getSubject().getName())
                                                    && TextUtils.isEmpty(item.getGroup().getName())
                                                    ? GONE : VISIBLE
                                    );

                                    mBinding.grade.setVisibility(
                                            TextUtils.isEmpty(item.getGrade().getName()) ? GONE : VISIBLE
                                    );
                                    mBinding.subject.setVisibility(
                                            TextUtils.isEmpty(item.getSubject().getName()) ? GONE : VISIBLE
                                    );
                                    mBinding.teacherGroup.setVisibility(
                                            TextUtils.isEmpty(item.getGroup().getName()) ? GONE : VISIBLE
                                    );

                                    // The date label takes the name carried by the returned
                                    // config.
                                    mBinding.date.setText(item.getName());
                                    if (listener == null) return;
                                    config = item;
                                    listener.onResult(item);
                })).show();
        });
    }

    /**
     * Stores the display flags, the starting config (null means default to the first semester) and
     * the listener, then loads semesters. The listener may be called synchronously from here when
     * the cache is non-empty, or later from the network callback. Returns this for chaining.
     */
    public LayoutDataPanelFilter setConfig(boolean showGradeSubject, boolean showTeacherGroup,
                                           FilterConfig config, OnDataPanelFilterCallback listener) {
        this.showGradeSubject = showGradeSubject;
        this.showTeacherGroup = showTeacherGroup;
        this.config = config;
        this.listener = listener;
        getSemester();
        return this;
    }

    private void getSemester() {
        semesters = UserManager.getSchoolSemester();
        // A non-empty cached list is used directly; otherwise the list is fetched from the
        // data-panel semester endpoint.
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
                            // An empty response shows a toast and returns without setting a config
                            // or notifying the listener.
                            if (result.getData().isEmpty()) {
                                ToastUtil.showToast("暂无学期信息");
                                return;
                            }
                            semesters = result.getData();
                            // Caching the fetched list lets a later setConfig take the synchronous
                            // branch.
                            UserManager.saveSchoolSemester(result.getData(), null);
                            // Without a supplied config, the first semester becomes the default
                            // with category 1; a supplied config only sets the label.
                            if (config == null) {
                                config = new FilterConfig(1, semesters.get(0).getName(), semesters.get(0).getStartDate(), semesters.get(0).getEndDate());
                                mBinding.date.setText(semesters.get(0).getName());
                            } else {
                                mBinding.date.setText(config.getName());
                            }
                            if (listener == null) return;
                            listener.onResult(config);
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {
                            super.onFailure(code, errorMsg);
                            // Failure only shows the server message; config stays as passed in and
                            // the listener is not called.
                            ToastUtil.showToast(errorMsg);
                        }
                    }).request();
        } else {
            // Same defaulting as the network path, run synchronously from the cached list.
            if (config == null) {
                config = new FilterConfig(1, semesters.get(0).getName(), semesters.get(0).getStartDate(), semesters.get(0).getEndDate());
                mBinding.date.setText(semesters.get(0).getName());
            } else {
                mBinding.date.setText(config.getName());
            }
            if (listener == null) return;
            listener.onResult(config);
        }
    }

    /**
     * Filter state handed to OnDataPanelFilterCallback: semester name, category and date range,
     * plus optional grade, subject and group.
     */
    public static class FilterConfig implements Serializable {

        private String dateStart;
        private String dateEnd;
        /**
         * Stays 0 when the four-argument constructor is used, and only isCurrentSemester reads it.
         */
        private int type;
        private final int category; // 1：本学期，2：其它
        private final String name;
        private BaseIdNameBean.IdNameBean grade;
        private BaseIdNameBean.IdNameBean subject;
        private BaseIdNameBean.IdNameBean group;

        public FilterConfig(int category, String name, String dateStart, String dateEnd) {
            this.category = category;
            this.name = name;
            this.dateStart = dateStart;
            this.dateEnd = dateEnd;
        }

        public FilterConfig(int category, int type, String name, String dateStart, String dateEnd) {
            this.category = category;
            this.type = type;
            this.name = name;
            this.dateStart = dateStart;
            this.dateEnd = dateEnd;
        }

        /**
         * True unless category is 2 and type is 0. Category 1 gives true, category 2 with type 0
         * gives false, and category 2 with type 1 gives true.
         */
        public boolean isCurrentSemester() {
            // 是否为当前学期
            return category != 2 || type != 0; // 1: 是当前学期, 2: 其它
        }

        public int getCategory() {
            return category;
        }

        public String getName() {
            return name;
        }

        public void setDateStart(String dateStart) {
            this.dateStart = dateStart;
        }

        public String getDateStart() {
            return dateStart;
        }

        public void setDateEnd(String dateEnd) {
            this.dateEnd = dateEnd;
        }

        public String getDateEnd() {
            return dateEnd;
        }

        /**
         * Returns a fresh empty bean instead of null, so callers can read getName() directly; the
         * subject and group getters do the same.
         */
        public BaseIdNameBean.IdNameBean getGrade() {
            return grade == null ? new BaseIdNameBean.IdNameBean() : grade;
        }

        /**
         * Passing null clears the filter; returning this lets the setters be chained onto a
         * constructor, as in the semester picker.
         */
        public FilterConfig setGrade(BaseIdNameBean.IdNameBean grade) {
            this.grade = grade;
            return this;
        }

        public BaseIdNameBean.IdNameBean getSubject() {
            return subject == null ? new BaseIdNameBean.IdNameBean() : subject;
        }

        public FilterConfig setSubject(BaseIdNameBean.IdNameBean subject) {
            this.subject = subject;
            return this;
        }

        public BaseIdNameBean.IdNameBean getGroup() {
            return group == null ? new BaseIdNameBean.IdNameBean() : group;
        }

        public FilterConfig setGroup(BaseIdNameBean.IdNameBean group) {
            this.group = group;
            return this;
        }
    }

}
