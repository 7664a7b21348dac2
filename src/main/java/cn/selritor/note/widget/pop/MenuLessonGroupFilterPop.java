/*
 * A drawer popup that lets the user narrow a lesson-group query by a cascading province, city,
 * area and school chain, plus grade, subject and a start and end date, then reports the chosen ids
 * through Callback. Each level's click handler loads its options from the server on first use,
 * caches them as CheckBean lists, and opens a MenuItemListAttachPop anchored to that field.
 * Picking a new value clears every lower level's id, cached list and text, so stale options are
 * fetched again. The grade request also keeps the raw grade data, from which the subject options
 * are built once a grade is picked. The type passed at construction decides which levels are
 * pre-filled from the logged-in user's school and locked, and the reset and confirm buttons
 * dismiss the drawer before handing the current values to the callback.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.text.TextUtils;

import cn.selritor.note.R;
import cn.selritor.note.bean.CheckBean;
import cn.selritor.note.bean.LoginUserBean;
import cn.selritor.note.common.OnSimpleCallback;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.MenuPopUpGroupFilterBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.util.TimeUtil;
import cn.selritor.note.util.ToastUtil;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class MenuLessonGroupFilterPop extends DrawerPopupView {
    private final int type;      // 0 固定学校 1 固定省市区 其他 全部可选
    /**
     * Bound in onCreate from the layout named by getImplLayoutId, so it is null until the drawer
     * is first created.
     */
    private MenuPopUpGroupFilterBinding mBinding;
    private Callback callback;
    /**
     * Currently selected id for each level. Null or empty means nothing is chosen, and each
     * child's click handler checks its parent id before it will open.
     */
    private String provinceId, cityId, areaId, schoolId, gradeId, subjectId;
    /**
     * Stored as formatted by TimeUtil.getDateWithYearMonthDay when picked. Both stay null until
     * the user chooses a date, and the end picker refuses to open before a start is set.
     */
    private String startDate, endDate;
    /**
     * Raw grade entries from the last grade-subject response. showGrade searches it by grade id to
     * build the subject options.
     */
    private List<MenuDateGradeSubjectFilterPop.Data.Bean> data = new ArrayList<>();
    /**
     * Option caches for each level. An empty list means not loaded yet, so the matching click
     * handler fetches before showing. The network callbacks replace these lists rather than
     * filling them.
     */
    private List<CheckBean> province = new ArrayList<>(), city = new ArrayList<>(), area = new ArrayList<>(), school = new ArrayList<>();
    /**
     * grade is filled by the grade-subject request, but subject is only built in showGrade once a
     * grade is chosen.
     */
    private List<CheckBean> grade = new ArrayList<>(), subject = new ArrayList<>();

    public MenuLessonGroupFilterPop(Context context, int type) {
        super(context);
        this.type = type;
    }

    /**
     * Returns this so it can be chained when the popup is built. A null callback is allowed and
     * makes reset and confirm report nothing.
     */
    public MenuLessonGroupFilterPop setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Every handler below reads and writes its views through this binding.
        mBinding = MenuPopUpGroupFilterBinding.bind(getPopupImplView());

        // Read once here and captured by the reset handler, so reset restores the same school
        // values that were shown at creation.
        LoginUserBean.Bean schoolInfo = UserManager.getSchoolInfo();

        // Types 0 and 1 copy the user's own location into both the text views and the id fields,
        // so the cascade is already satisfied down to the locked levels. Type 0 also locks the
        // school, while type 1 leaves the school selectable within the fixed area.
        if (type == 0) {
            mBinding.district.setVisibility(GONE);
            mBinding.date.setVisibility(VISIBLE);
            mBinding.province.setEnabled(false);
            mBinding.city.setEnabled(false);
            mBinding.area.setEnabled(false);
            mBinding.school.setEnabled(false);
            mBinding.province.setText(schoolInfo.getProvinceName());
            mBinding.city.setText(schoolInfo.getCityName());
            mBinding.area.setText(schoolInfo.getAreaName());
            mBinding.school.setText(schoolInfo.getSchoolName());
            this.provinceId = schoolInfo.getProvinceId();
            this.cityId = schoolInfo.getCityId();
            this.areaId = schoolInfo.getAreaId();
            this.schoolId = schoolInfo.getSchoolId();
        } else if (type == 1) {
            mBinding.district.setVisibility(GONE);
            mBinding.date.setVisibility(VISIBLE);
            mBinding.province.setEnabled(false);
            mBinding.city.setEnabled(false);
            mBinding.area.setEnabled(false);
            mBinding.province.setText(schoolInfo.getProvinceName());
            mBinding.city.setText(schoolInfo.getCityName());
            mBinding.area.setText(schoolInfo.getAreaName());
            this.provinceId = schoolInfo.getProvinceId();
            this.cityId = schoolInfo.getCityId();
            this.areaId = schoolInfo.getAreaId();
        } else {
            // Any other type leaves every level open and hides the date row, so startDate and
            // endDate stay null.
            mBinding.district.setVisibility(VISIBLE);
            mBinding.date.setVisibility(GONE);
        }


        mBinding.province.setOnClickListener(v -> {
            // The enabled check keeps fields locked by type 0 or 1 from opening a picker.
            if (!mBinding.province.isEnabled())
                return;

            // The first tap fetches the list and opens the picker from the success callback, and
            // later taps reuse the cached list. If the fetch fails the list stays empty, so the
            // next tap tries again.
            if (this.province.isEmpty()) {
                this.getProvince(this::showProvince);
            } else {
                this.showProvince();
            }
        });
        mBinding.city.setOnClickListener(v -> {
            if (!mBinding.city.isEnabled())
                return;
            // City needs a chosen province because getCity posts provinceId. Without one, the tap
            // does nothing.
            if (TextUtils.isEmpty(this.provinceId)) {
                return;
            }

            if (this.city.isEmpty()) {
                this.getCity(this::showCity);
            } else {
                this.showCity();
            }
        });
        mBinding.area.setOnClickListener(v -> {
            if (!mBinding.area.isEnabled())
                return;
            // Areas are listed per city, so this waits for a cityId. With type 0 or 1 it is
            // already set from onCreate.
            if (TextUtils.isEmpty(this.cityId)) {
                return;
            }

            if (this.area.isEmpty()) {
                this.getArea(this::showArea);
            } else {
                this.showArea();
            }
        });
        mBinding.school.setOnClickListener(v -> {
            if (!mBinding.school.isEnabled())
                return;
            // Schools are listed per area. For type 1 the areaId comes from onCreate, so the first
            // tap can load schools right away.
            if (TextUtils.isEmpty(this.areaId)) {
                return;
            }

            if (this.school.isEmpty()) {
                this.getSchool(this::showSchool);
            } else {
                this.showSchool();
            }
        });
        mBinding.grade.setOnClickListener(v -> {
            // Grades come from the chosen school, so nothing happens until schoolId is set. With
            // type 0 it is set in onCreate.
            if (TextUtils.isEmpty(this.schoolId)) {
                return;
            }

            if (this.grade.isEmpty()) {
                this.getGradeSubject(this::showGrade);
            } else {
                this.showGrade();
            }
        });
        mBinding.subject.setOnClickListener(v -> {
            // The subject list is only built when a grade is picked in showGrade. An empty list
            // therefore means no grade has been chosen yet, and the user gets a toast instead.
            if (this.subject.isEmpty()) {
                ToastUtil.showToast("请先选择年级");
                return;
            }

            this.showSubject();
        });
        mBinding.dateStart.setOnClickListener(v -> {
            // The date picker opens with the current start text, parsed by TimeUtil.getLongTime1,
            // as its initial time.
            new XPopup.Builder(this.getContext())
                    .enableDrag(false)
                    .isThreeDrag(false)
                    .isViewMode(true)
                    .asCustom(new PopDate(this.getContext(), 1, TimeUtil.getLongTime1(mBinding.dateStart.getText().toString()))
                            .setClickListener(time -> {
                                mBinding.dateStart.setText(this.startDate = TimeUtil.getDateWithYearMonthDay(time));
                                // If the new start lies after the chosen end, the end is cleared
                                // in both the view and endDate so the range never runs backwards.
                                // For example, with the end on the 10th, picking the 12th as start
                                // empties the end.
                                if (time > TimeUtil.getLongTime1(mBinding.dateEnd.getText().toString())) {
                                    mBinding.dateEnd.setText(null);
                                    this.endDate = null;
                                }
                            }))
                    .show();
        });
        mBinding.dateEnd.setOnClickListener(v -> {

            // An end date needs a start to compare against, so the picker stays closed until the
            // start text is filled.
            if (TextUtils.isEmpty(mBinding.dateStart.getText().toString())) {
                ToastUtil.showToast("请先设置开始日期");
                return;
            }

            new XPopup.Builder(this.getContext())
                    .enableDrag(false)
                    .isThreeDrag(false)
                    .isViewMode(true)
                    .asCustom(new PopDate(this.getContext(), 1, TimeUtil.getLongTime1(mBinding.dateEnd.getText().toString()))
                            .setClickListener(time -> {
                                // An end picked before the start is rejected with a toast and
                                // leaves endDate as it was. A time equal to the start is accepted.
                                if (TimeUtil.getLongTime1(mBinding.dateStart.getText().toString()) > time) {
                                    ToastUtil.showToast("开始日期不能大于结束日期");
                                } else {
                                    mBinding.dateEnd.setText(this.endDate = TimeUtil.getDateWithYearMonthDay(time));
                                }
                            }))
                    .show();

        });
        mBinding.reset.setOnClickListener(v -> {

            // Reset puts the ids back to the values onCreate set for this type, using the
            // schoolInfo captured above, and drops grade, subject and both dates.
            if (this.type == 0) {
                this.provinceId = schoolInfo.getProvinceId();
                this.cityId = schoolInfo.getCityId();
                this.areaId = schoolInfo.getAreaId();
                this.schoolId = schoolInfo.getSchoolId();
                this.startDate = this.endDate = this.gradeId = this.subjectId = null;
            } else if (this.type == 1) {
                this.provinceId = schoolInfo.getProvinceId();
                this.cityId = schoolInfo.getCityId();
                this.areaId = schoolInfo.getAreaId();
                this.schoolId = this.startDate = this.endDate = this.gradeId = this.subjectId = null;
            } else {
                this.provinceId = this.cityId = this.areaId = this.schoolId = this.startDate = this.endDate = this.gradeId = this.subjectId = null;
            }

            // The callback runs through dismissWith, once the drawer is dismissed, and reads the
            // fields at that moment.
            this.dismissWith(() -> {
                if (callback != null) {
                    callback.onResult(this.provinceId, this.cityId, this.areaId, this.schoolId, this.gradeId, this.subjectId, this.startDate, this.endDate);
                }
            });

        });
        mBinding.sure.setOnClickListener(v -> {
            // Confirm reports whatever ids and dates are currently held, including nulls for
            // levels that were never chosen.
            this.dismissWith(() -> {
                if (callback != null) {
                    callback.onResult(this.provinceId, this.cityId, this.areaId, this.schoolId, this.gradeId, this.subjectId, this.startDate, this.endDate);
                }
            });
        });
    }

    /**
     * Hands the cached province options and the current id to the list popup shown beneath the
     * province field.
     */
    private void showProvince() {
        new XPopup.Builder(this.getContext())
                .hasShadowBg(false)
                .isViewMode(true)
                .atView(mBinding.province)
                .popupPosition(PopupPosition.Bottom)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .asCustom(new MenuItemListAttachPop(this.getContext(), this.provinceId, this.province).setListener((provinceId, name) -> {
                    // Choosing the same province again returns early, so the lower levels and
                    // their caches survive.
                    if (TextUtils.equals(provinceId, this.provinceId))
                        return;
                    this.provinceId = provinceId;
                    mBinding.province.setText(name);
                    // A new province invalidates everything beneath it. The city, area, school,
                    // grade and subject texts, ids and cached lists are cleared, along with the
                    // total text, so each lower picker fetches again for the new parent.
                    mBinding.city.setText(null);
                    mBinding.area.setText(null);
                    mBinding.school.setText(null);
                    mBinding.grade.setText(null);
                    mBinding.subject.setText(null);
                    mBinding.total.setText(null);
                    this.cityId = null;
                    this.city.clear();
                    this.areaId = null;
                    this.area.clear();
                    this.schoolId = null;
                    this.school.clear();
                    this.data.clear();
                    this.gradeId = null;
                    this.grade.clear();
                    this.subjectId = null;
                    this.subject.clear();
                }))
                .show();
    }

    /**
     * Same pattern one level down: a new city keeps the province and clears area through subject,
     * plus total.
     */
    private void showCity() {
        new XPopup.Builder(this.getContext())
                .hasShadowBg(false)
                .isViewMode(true)
                .atView(mBinding.city)
                .popupPosition(PopupPosition.Bottom)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .asCustom(new MenuItemListAttachPop(this.getContext(), this.cityId, this.city).setListener((cityId, name) -> {
                    if (TextUtils.equals(cityId, this.cityId))
                        return;
                    this.cityId = cityId;
                    mBinding.city.setText(name);
                    mBinding.area.setText(null);
                    mBinding.school.setText(null);
                    mBinding.grade.setText(null);
                    mBinding.subject.setText(null);
                    mBinding.total.setText(null);
                    this.areaId = null;
                    this.area.clear();
                    this.schoolId = null;
                    this.school.clear();
                    this.data.clear();
                    this.gradeId = null;
                    this.grade.clear();
                    this.subjectId = null;
                    this.subject.clear();
                }))
                .show();
    }

    /**
     * A new area clears school, grade and subject together with their caches and texts.
     */
    private void showArea() {
        new XPopup.Builder(this.getContext())
                .hasShadowBg(false)
                .isViewMode(true)
                .atView(mBinding.area)
                .popupPosition(PopupPosition.Bottom)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .asCustom(new MenuItemListAttachPop(this.getContext(), this.areaId, this.area).setListener((areaId, name) -> {
                    if (TextUtils.equals(areaId, this.areaId))
                        return;
                    this.areaId = areaId;
                    mBinding.area.setText(name);
                    mBinding.school.setText(null);
                    mBinding.grade.setText(null);
                    mBinding.subject.setText(null);
                    mBinding.total.setText(null);
                    this.schoolId = null;
                    this.school.clear();
                    this.data.clear();
                    this.gradeId = null;
                    this.grade.clear();
                    this.subjectId = null;
                    this.subject.clear();
                }))
                .show();
    }

    /**
     * A new school clears the grade data and the subject choice, since both lists are fetched per
     * school.
     */
    private void showSchool() {
        new XPopup.Builder(this.getContext())
                .hasShadowBg(false)
                .isViewMode(true)
                .atView(mBinding.school)
                .popupPosition(PopupPosition.Bottom)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .asCustom(new MenuItemListAttachPop(this.getContext(), this.schoolId, this.school).setListener((schoolId, name) -> {
                    if (TextUtils.equals(schoolId, this.schoolId))
                        return;
                    this.schoolId = schoolId;
                    mBinding.school.setText(name);
                    mBinding.grade.setText(null);
                    mBinding.subject.setText(null);
                    mBinding.total.setText(null);
                    this.data.clear();
                    this.gradeId = null;
                    this.grade.clear();
                    this.subjectId = null;
                    this.subject.clear();
                }))
                .show();
    }

    /**
     * Picking a new grade clears only the subject choice and the total, then rebuilds the subject
     * options from data.
     */
    private void showGrade() {
        new XPopup.Builder(this.getContext())
                .hasShadowBg(false)
                .isViewMode(true)
                .atView(mBinding.grade)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .asCustom(new MenuItemListAttachPop(this.getContext(), this.gradeId, this.grade).setListener((gradeId, name) -> {
                    if (TextUtils.equals(gradeId, this.gradeId))
                        return;
                    this.gradeId = gradeId;
                    mBinding.grade.setText(name);
                    mBinding.subject.setText(null);
                    mBinding.total.setText(null);
                    // subjectId is cleared before the list is swapped, so a subject from the old
                    // grade is never reported.
                    this.subjectId = null;
                    // 用所选年级的学科列表替换学科选项
                    this.data.stream()
                            .filter(bean -> TextUtils.equals(bean.getId(), this.gradeId))
                            .findFirst()
                            .ifPresent(bean -> {
                                // Finds the picked grade in data by id and replaces the subject
                                // list with that grade's subjects. If no entry matches, the list
                                // is left as it was.
                                this.subject = bean.getSubjectList().stream()
                                        .map(item -> new CheckBean(item.getId(), item.getName()))
                                        .collect(Collectors.toList());
                            });
                }))
                .show();
    }

    /**
     * Subject is the last level, so a new choice only clears the total text.
     */
    private void showSubject() {
        new XPopup.Builder(this.getContext())
                .hasShadowBg(false)
                .isViewMode(true)
                .atView(mBinding.subject)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .asCustom(new MenuItemListAttachPop(this.getContext(), this.subjectId, this.subject).setListener((subjectId, name) -> {
                    if (TextUtils.equals(subjectId, this.subjectId))
                        return;
                    this.subjectId = subjectId;
                    mBinding.subject.setText(name);
                    mBinding.total.setText(null);
                }))
                .show();
    }

    /**
     * All four location requests post to the same endpoint and differ only in which parent id they
     * send. This one sends every id empty to get the top-level list.
     */
    private void getProvince(OnSimpleCallback callBack) {
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_GROUP_SCHOOL)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("provinceId", "")
                .addParams("cityId", "")
                .addParams("areaId", "")
                .addParams("schoolId", "")
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(MenuSchoolFilterPop.Data.class)
                .setOnResponse(new IResponseView<MenuSchoolFilterPop.Data>() {
                    @Override
                    public void onSuccess(MenuSchoolFilterPop.Data result) {
                        super.onSuccess(result);
                        // Each response item becomes a CheckBean of its id and dictLabel.
                        // Replacing the field is what the click handler's isEmpty check later
                        // sees.
                        province = result.getData().stream()
                                .map(bean -> new CheckBean(bean.getId(), bean.getDictLabel()))
                                .collect(Collectors.toList());
                        // The picker opens only on success. onFailure defers to the base class and
                        // never calls back, so nothing is shown.
                        if (callBack != null)
                            callBack.onResult();
                    }

                    // Leaves province empty, so the next province tap issues the request again.
                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                    }
                })
                .request();
    }

    /**
     * Posts only provinceId, read when the request is built, to list that province's cities.
     */
    private void getCity(OnSimpleCallback callBack) {
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_GROUP_SCHOOL)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("provinceId", provinceId)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(MenuSchoolFilterPop.Data.class)
                .setOnResponse(new IResponseView<MenuSchoolFilterPop.Data>() {
                    @Override
                    public void onSuccess(MenuSchoolFilterPop.Data result) {
                        super.onSuccess(result);
                        city = result.getData().stream()
                                .map(bean -> new CheckBean(bean.getId(), bean.getDictLabel()))
                                .collect(Collectors.toList());
                        if (callBack != null)
                            callBack.onResult();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                    }
                })
                .request();
    }

    /**
     * Posts only cityId to list the areas of the chosen city.
     */
    private void getArea(OnSimpleCallback callBack) {
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_GROUP_SCHOOL)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("cityId", cityId)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(MenuSchoolFilterPop.Data.class)
                .setOnResponse(new IResponseView<MenuSchoolFilterPop.Data>() {
                    @Override
                    public void onSuccess(MenuSchoolFilterPop.Data result) {
                        super.onSuccess(result);
                        area = result.getData().stream()
                                .map(bean -> new CheckBean(bean.getId(), bean.getDictLabel()))
                                .collect(Collectors.toList());
                        if (callBack != null)
                            callBack.onResult();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                    }
                })
                .request();
    }

    /**
     * Posts only areaId to list that area's schools.
     */
    private void getSchool(OnSimpleCallback callBack) {
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_GROUP_SCHOOL)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("areaId", areaId)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(MenuSchoolFilterPop.Data.class)
                .setOnResponse(new IResponseView<MenuSchoolFilterPop.Data>() {
                    @Override
                    public void onSuccess(MenuSchoolFilterPop.Data result) {
                        // The filter below compares against UserManager.getSchoolId rather than
                        // the schoolInfo read in onCreate. For types 0 and 1 every returned school
                        // is kept.
                        super.onSuccess(result);
                        // type 2 时不列出当前用户所在学校
                        school = result.getData().stream()
                                .filter(bean -> type != 2 || !TextUtils.equals(bean.getId(), UserManager.getSchoolId()))
                                .map(bean -> new CheckBean(bean.getId(), bean.getDictLabel()))
                                .collect(Collectors.toList());
                        if (callBack != null)
                            callBack.onResult();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                    }
                })
                .request();
    }

    /**
     * A GET with orgId set to the chosen school returns grades, each carrying its own subject
     * list.
     */
    private void getGradeSubject(OnSimpleCallback callBack) {
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_GROUP_GRADE_SUBJECT)
                .setMethod(RequestMethod.GET)
                .addParams("orgId", schoolId)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(MenuDateGradeSubjectFilterPop.Data.class)
                .setOnResponse(new IResponseView<MenuDateGradeSubjectFilterPop.Data>() {
                    @Override
                    public void onSuccess(MenuDateGradeSubjectFilterPop.Data result) {
                        super.onSuccess(result);
                        // Keeping the raw data lets showGrade derive subjects later without
                        // another request. Only the grade options are built now.
                        data = result.getData();
                        grade = data.stream()
                                .map(bean -> new CheckBean(bean.getId(), bean.getName()))
                                .collect(Collectors.toList());
                        if (callBack != null)
                            callBack.onResult();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                    }
                })
                .request();
    }

    /**
     * The drawer base class inflates this layout, and onCreate binds it.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_group_filter;
    }

    /**
     * Receives all eight values in this order. Any of them may be null when that level or date was
     * never set or was cleared by reset.
     */
    public interface Callback {
        void onResult(String provinceId, String cityId, String areaId, String schoolId, String gradeId, String subjectId,
                      String startDate, String endDate);
    }
}
