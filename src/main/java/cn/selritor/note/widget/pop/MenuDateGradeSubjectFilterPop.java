/*
 * Shows a side drawer for filtering by date, grade and subject, and keeps a live count from the
 * server of lessons matching the current choice. The grade-and-subject tree for the school is
 * fetched once when the drawer is created, and the lesson count is fetched after it. Grade and
 * subject choices open anchored list popups built from that cached tree. The chosen ids live in
 * fields, while the date and names are read back from the text views when the user confirms. Reset
 * clears the grade, subject and stage choice, and an empty subject list is what blocks the subject
 * popup until a grade is picked again.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.text.TextUtils;

import cn.selritor.note.R;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.bean.BaseIntBean;
import cn.selritor.note.bean.CheckBean;
import cn.selritor.note.common.IResultCallBack;
import cn.selritor.note.common.OnSimpleCallback;
import cn.selritor.note.databinding.MenuPopUpDateGradeSubjectFilterBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.util.TimeUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.Utils;

import com.google.gson.annotations.SerializedName;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class MenuDateGradeSubjectFilterPop extends DrawerPopupView {
    /**
     * Grade tree from the last successful fetch; each grade entry carries its own subject list. It
     * stays empty until the first fetch succeeds, which is what the grade click checks before
     * deciding to fetch again.
     */
    private List<Data.Bean> data = new ArrayList<>();
    /**
     * Grade options for the list popup, rebuilt from the tree on each successful fetch.
     */
    private List<CheckBean> grade = new ArrayList<>();
    /**
     * Subject options for the currently chosen grade; an empty list means no grade is chosen, and
     * the subject click refuses to open in that case.
     */
    private List<CheckBean> subject = new ArrayList<>();

    private MenuPopUpDateGradeSubjectFilterBinding mBinding;
    private final Callback callback;
    /**
     * Sent as orgId to the tree request and as schoolId to the count request.
     */
    private String schoolId;
    /**
     * Initial date, shown on creation and restored by reset; the date actually chosen is kept only
     * in the text view.
     */
    private String date;
    private String stageId;
    private String gradeId;
    private String gradeName;
    private String subjectId;
    private String subjectName;

    public interface Callback {
        void onResult(String date, String stageId, String gradeId, String gradeName, String subjectId, String subjectName);
    }

    /**
     * Seeds the preselected stage, grade, subject and date; the names are only shown, while the
     * ids drive the requests.
     */
    public MenuDateGradeSubjectFilterPop(Context context, String schoolId, String stageId, String gradeId, String gradeName,
                                         String subjectId, String subjectName, String date, Callback callback) {
        super(context);
        this.callback = callback;
        this.schoolId = schoolId;
        this.stageId = stageId;
        this.gradeId = gradeId;
        this.gradeName = gradeName;
        this.subjectId = subjectId;
        this.subjectName = subjectName;
        this.date = date;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must exist before any listener or request callback touches the views, so it is
        // set first.
        mBinding = MenuPopUpDateGradeSubjectFilterBinding.bind(getPopupImplView());
        mBinding.date.setText(date);
        mBinding.grade.setText(gradeName);
        mBinding.subject.setText(subjectName);
        mBinding.date.setOnClickListener(v -> new XPopup.Builder(getContext()).isViewMode(true)
                .asCustom(new PopDate(getContext(), 1, TimeUtil.getLongTime1(mBinding.date.getText().toString()))
                        .setClickListener(selectTime -> {
                            // Lower bound is the current day, converted to a date string and
                            // parsed back, minus 60 days. The 1000L keeps the product in long
                            // range: 60*24*60*60*1000 is 5,184,000,000 ms, above the int limit of
                            // 2,147,483,647.
                            long comTime = TimeUtil.getLongTime1(Utils.convertTimestamp2Date(System.currentTimeMillis())) - 60 * 24 * 60 * 60 * 1000L;
                            if (selectTime < comTime) {
                                ToastUtil.showToast("不可选择当前日期前60天的时间");
                                return;
                            }
                            mBinding.date.setText(TimeUtil.getDateWithYearMonthDay(selectTime));
                            // getCount reads the date from the text view, so the text must be set
                            // before the count is requested.
                            getCount(result -> mBinding.total.setText("共" + result + "课节"));
                        }))
                .show());
        mBinding.grade.setOnClickListener(v -> {
            // The tree may be missing if the first fetch failed, so it is fetched again and the
            // popup opens only after a success.
            if (data.isEmpty()) getGradeSubject(this::showGrade);
            else showGrade();
        });
        mBinding.subject.setOnClickListener(v -> {
            if (subject.isEmpty()) {
                ToastUtil.showToast("请先选择年级");
                return;
            }
            showSubject();
        });
        mBinding.reset.setOnClickListener(v -> {
            // Restores the date passed in at construction rather than clearing it, so the count
            // request always has a date.
            mBinding.date.setText(date);
            mBinding.grade.setText(null);
            mBinding.subject.setText(null);
            mBinding.total.setText(null);
            stageId = null;
            gradeId = null;
            subjectId = null;
            // A fresh empty list makes the subject click show the pick-a-grade-first toast until a
            // grade is chosen again.
            subject = new ArrayList<>();
        });
        // The result is delivered after the dismiss animation ends; date and names come from the
        // text views, ids from the fields.
        mBinding.sure.setOnClickListener(v -> dismissWith(() -> {
            if (callback != null) callback.onResult(mBinding.date.getText().toString(),
                    stageId, gradeId, mBinding.grade.getText().toString(), subjectId, mBinding.subject.getText().toString());
        }));
        // The count waits for the tree so that the initial grade's subject list is filled before
        // the user can interact.
        getGradeSubject(() -> getCount(result -> mBinding.total.setText("共" + result + "课节")));
    }

    /**
     * Opens a list under the grade view with the current grade marked; picking a different grade
     * resets the subject and reloads the count.
     */
    private void showGrade() {
        new XPopup.Builder(getContext())
                .hasShadowBg(false)
                .isViewMode(true)
                .atView(mBinding.grade)
                .popupPosition(PopupPosition.Bottom)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .asCustom(new MenuItemListAttachPop(getContext(), gradeId, grade)
                        .setListener((id, name) -> {
                            // Picking the already chosen grade changes nothing and skips the extra
                            // count request.
                            if (TextUtils.equals(id, gradeId)) return;
                            gradeId = id;
                            mBinding.grade.setText(name);
                            mBinding.subject.setText(null);
                            mBinding.total.setText(null);
                            subjectId = null;
                            // Finds the chosen grade in the cached tree to take its stage id and
                            // rebuild the subject options from its subject list.
                            data.stream()
                                    .filter(e -> TextUtils.equals(e.getId(), gradeId))
                                    .findFirst()
                                    .ifPresent(e -> {
                                        stageId = e.getStageId();
                                        subject = e.getSubjectList().stream()
                                                .map(f -> new CheckBean(f.getId(), f.getName()))
                                                .collect(Collectors.toList());
                                    });
                            getCount(result -> mBinding.total.setText("共" + result + "课节"));
                        }))
                .show();
    }

    /**
     * Same anchored list as the grade picker, over the subjects of the chosen grade; a new pick
     * only updates the subject and reloads the count.
     */
    private void showSubject() {
        new XPopup.Builder(getContext())
                .hasShadowBg(false)
                .isViewMode(true)
                .atView(mBinding.subject)
                .popupPosition(PopupPosition.Bottom)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .asCustom(new MenuItemListAttachPop(getContext(), subjectId, subject)
                        .setListener((id, name) -> {
                            if (TextUtils.equals(id, subjectId)) return;
                            subjectId = id;
                            mBinding.subject.setText(name);
                            getCount(result -> mBinding.total.setText("共" + result + "课节"));
                        }))
                .show();
    }

    /**
     * Fetches the grade-and-subject tree for the school, replaces the cached tree and grade
     * options, and runs the callback only on success. If the preselected gradeId matches a grade,
     * its subjects become the subject options so the subject picker works without a new grade
     * pick.
     */
    private void getGradeSubject(OnSimpleCallback callBack) {
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_OFFLINE_GRADE_SUBJECT)
                .setMethod(RequestMethod.GET)
                .addParams("orgId", schoolId)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(Data.class)
                .setOnResponse(new IResponseView<Data>() {
                    @Override
                    public void onSuccess(Data result) {
                        super.onSuccess(result);
                        data = result.getData();
                        grade = data.stream()
                                .map(e -> new CheckBean(e.getId(), e.getName()))
                                .collect(Collectors.toList());
                        data.stream()
                                .filter(e -> TextUtils.equals(e.getId(), gradeId))
                                .findFirst()
                                .ifPresent(e -> subject = e.getSubjectList().stream()
                                        .map(f -> new CheckBean(f.getId(), f.getName()))
                                        .collect(Collectors.toList()));
                        if (callBack != null) callBack.onResult();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                    }
                }).request();
    }

    /**
     * Posts the date text and the current grade and subject ids and passes the returned integer as
     * a string, for example 12 becomes "12" and the label shows it as the total. The values are
     * read when the call is made, so the callers set them first.
     */
    private void getCount(IResultCallBack callBack) {
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_OFFLINE_GRADE_SUBJECT_LESSON_COUNT)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("schoolId", schoolId)
                .addParams("date", mBinding.date.getText().toString())
                .addParams("gradeId", gradeId)
                .addParams("subjectId", subjectId)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseIntBean.class)
                .setOnResponse(new IResponseView<BaseIntBean>() {
                    @Override
                    public void onSuccess(BaseIntBean result) {
                        super.onSuccess(result);
                        if (callBack != null)
                            callBack.onSuccess(String.valueOf(result.getData()));
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                    }
                }).request();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_date_grade_subject_filter;
    }

    /**
     * Response for the tree request; getData returns an empty list instead of null so the stream
     * calls above need no null check.
     */
    public static class Data extends BaseBean {
        private List<Bean> data;

        public List<Bean> getData() {
            return data == null ? new ArrayList<>() : data;
        }

        // Used for both grade and subject entries
        public static class Bean {
            /**
             * The alternate keys let one field take gradeId in grade objects and subjectId in
             * nested subject objects.
             */
            @SerializedName(value = "a", alternate = {"subjectId", "gradeId"})
            private String id;
            @SerializedName(value = "b", alternate = {"subjectName", "gradeName"})
            private String name;
            /**
             * Only read from grade entries; it becomes the stageId passed back on confirm.
             */
            private String stageId;
            private List<Bean> subjectList;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getStageId() {
                return stageId;
            }

            /**
             * Never returns null, so grades without subjects simply yield an empty subject list.
             */
            public List<Bean> getSubjectList() {
                return subjectList == null ? new ArrayList<>() : subjectList;
            }
        }
    }
}
