/*
 * A drawer popup for picking a grade and then one of that grade's subjects. Each grade bean
 * carries its own subject list. When no grades were passed in, the list is fetched from the server
 * the first time the grade field is tapped. The fields gradeId, subjectId, data, grade and subject
 * are shared by the click handlers and the two list popups. Picking a new grade rebuilds the
 * subject options and clears the chosen subject and the lesson count. Confirming dismisses the
 * drawer and then reports the selection to the callback.
 */
package cn.selritor.note.widget.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.bean.BaseIntBean;
import cn.selritor.note.bean.CheckBean;
import cn.selritor.note.common.IResultCallBack;
import cn.selritor.note.common.OnGradeSubjectCallBack;
import cn.selritor.note.common.OnSimpleCallback;
import cn.selritor.note.databinding.MenuPopUpGradeSubjectFilterBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.util.ToastUtil;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@SuppressLint({"SetTextI18n", "NonConstantResourceId"})
public class MenuGradeSubjectFilterPop extends DrawerPopupView {

    // Sent as orgId when loading grades and as schoolId when counting lessons.
    private String schoolId;
    private OnGradeSubjectCallBack callback;
    // When true, each subject choice also requests and shows a lesson count.
    private boolean show;

    // The current selection; the name fields only fill the two text views in onCreate, and later
    // names are read back from those views.
    private String gradeId;
    private String gradeName;
    private String subjectId;
    private String subjectName;

    public MenuGradeSubjectFilterPop(@NonNull Context context, boolean show, String schoolId, String gradeId, String gradeName, String subjectId, String subjectName, List<MenuDateGradeSubjectFilterPop.Data.Bean> data, OnGradeSubjectCallBack callback) {
        super(context);
        this.show = show;
        this.callback = callback;
        this.schoolId = schoolId;
        this.gradeId = gradeId;
        this.gradeName = gradeName;
        this.subjectId = subjectId;
        this.subjectName = subjectName;
        // Replacing null with an empty list keeps the stream calls below safe and makes the grade
        // click fetch from the server.
        if (data == null) {
            data = new ArrayList<>();
        }
        this.data = data;
        // Each grade becomes a CheckBean of id and name; for example, bean ("g1", "Grade 1")
        // becomes CheckBean("g1", "Grade 1").
        grade = data.stream().map(bean -> new CheckBean(bean.getId(), bean.getName())).collect(Collectors.toList());
        // Preloads subject options from the first grade whose id equals the initial gradeId; with
        // no match, subject stays the empty list from its initializer.
        this.data.stream().filter(bean -> TextUtils.equals(bean.getId(), this.gradeId)).findFirst().ifPresent(presence -> {
            subject = presence.getSubjectList().stream().map(bean -> new CheckBean(bean.getId(), bean.getName())).collect(Collectors.toList());
        });
    }

    private List<MenuDateGradeSubjectFilterPop.Data.Bean> data;

    private MenuPopUpGradeSubjectFilterBinding mBinding;

    private List<CheckBean> grade;

    // The initializer runs before the constructor body, so the constructor's assignment is not
    // overwritten.
    private List<CheckBean> subject = new ArrayList<>();

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_grade_subject_filter;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Views exist only once the popup is created, so binding and every listener are set up
        // here.
        mBinding = MenuPopUpGradeSubjectFilterBinding.bind(getPopupImplView());
        mBinding.grade.setText(gradeName);
        mBinding.subject.setText(subjectName);
        //选择年级
        mBinding.grade.setOnClickListener(view -> {
            // An empty grade list means nothing was passed in or fetched yet; showGrade then runs
            // only after a successful load.
            if (data.isEmpty()) {
                getGradeSubject(this::showGrade);
            } else {
                showGrade();
            }
        });
        mBinding.subject.setOnClickListener(view -> {
            // Subject options are empty until a grade with subjects has been chosen.
            if (subject.isEmpty()) {
                ToastUtil.showToast("请先选择年级");
                return;
            }
            showSubject();
        });
        //重置
        mBinding.reset.setOnClickListener(view -> {
            // Clears the selection and the count but keeps data and grade, so the next grade tap
            // does not refetch.
            gradeId = null;
            mBinding.grade.setText(null);
            subject = new ArrayList<>();
            subjectId = null;
            mBinding.subject.setText(null);
            mBinding.total.setText(null);
        });
        // dismissWith runs the callback after the dismiss finishes; names come from the text
        // views, so after a reset they are empty strings, and data may be the list fetched here.
        mBinding.sure.setOnClickListener(view -> dismissWith(() -> {
            if (callback != null) {
                callback.onSuccess(gradeId, mBinding.grade.getText().toString(), subjectId, mBinding.subject.getText().toString(), data);
            }
        }));
    }

    // Opens a list under the grade field, with the current gradeId marked as checked.
    private void showGrade() {
        new XPopup.Builder(getContext()).hasShadowBg(false).isViewMode(true)
                .atView(mBinding.grade)
                .popupPosition(PopupPosition.Bottom)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .asCustom(new MenuItemListAttachPop(getContext(), gradeId, grade).setListener((gradeId, s) -> {
                    // Picking the grade already selected changes nothing, so the chosen subject
                    // survives.
                    if (TextUtils.equals(gradeId, this.gradeId)) {
                        return;
                    }
                    this.gradeId = gradeId;
                    mBinding.grade.setText(s);
                    //重新加载课程
                    mBinding.subject.setText(null);
                    mBinding.total.setText(null);
                    subjectId = null;

                    // Rebuilds the subject options from the newly chosen grade's subject list.
                    this.data.stream().filter(bean -> TextUtils.equals(bean.getId(), this.gradeId)).findFirst().ifPresent(presence -> {
                        subject = presence.getSubjectList().stream().map(bean -> new CheckBean(bean.getId(), bean.getName())).collect(Collectors.toList());
                    });

                })).show();
    }

    // Opens a list under the subject field, with the current subjectId marked as checked.
    private void showSubject() {
        new XPopup.Builder(getContext()).hasShadowBg(false).isViewMode(true)
                .atView(mBinding.subject)
                .popupPosition(PopupPosition.Bottom)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .asCustom(new MenuItemListAttachPop(getContext(), subjectId, subject).setListener((subjectId, s) -> {
                    if (TextUtils.equals(subjectId, this.subjectId)) {
                        return;
                    }
                    this.subjectId = subjectId;
                    mBinding.subject.setText(s);
                    // The count request reads gradeId and subjectId when it is sent; a result of
                    // 12 shows as "共12课节".
                    if (show) {
                        getCount(s1 -> mBinding.total.setText("共" + s1 + "课节"));
                    }
                })).show();
    }

    // GET with orgId set to schoolId; on success the returned list replaces data and the grade
    // options are rebuilt before callBack runs.
    private void getGradeSubject(OnSimpleCallback callBack) {
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_ONLINE_GRADE_SUBJECT)
                .setMethod(RequestMethod.GET)
                .addParams("orgId", schoolId)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(MenuDateGradeSubjectFilterPop.Data.class)
                .setOnResponse(new IResponseView<MenuDateGradeSubjectFilterPop.Data>() {
                    @Override
                    public void onSuccess(MenuDateGradeSubjectFilterPop.Data result) {
                        super.onSuccess(result);
                        MenuGradeSubjectFilterPop.this.data = result.getData();
                        grade = data.stream().map(bean -> new CheckBean(bean.getId(), bean.getName())).collect(Collectors.toList());
                        if (callBack != null) {
                            callBack.onResult();
                        }
                    }

                    // Failure only goes to the base handler, so the grade list does not open.
                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                    }
                })
                .request();
    }

    // POST_JSON with schoolId, gradeId and subjectId; the integer in the response is passed on as
    // a string.
    private void getCount(IResultCallBack callBack) {
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_ONLINE_GRADE_SUBJECT_LESSON_COUNT)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("schoolId", schoolId)
                .addParams("gradeId", gradeId)
                .addParams("subjectId", subjectId)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseIntBean.class)
                .setOnResponse(new IResponseView<BaseIntBean>() {
                    @Override
                    public void onSuccess(BaseIntBean result) {
                        super.onSuccess(result);
                        if (callBack != null) {
                            callBack.onSuccess(String.valueOf(result.getData()));
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                    }
                })
                .request();
    }
}
