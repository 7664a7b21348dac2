/*
 * A bottom popup that attaches a lesson and a class to one date and section. The user picks a
 * grade and then a subject, both from school info cached in UserManager. The lesson comes from
 * MenuLessonSessionSelectPop, and the class from a grid where each grade header is followed by its
 * classes; getData fills this grid from the user-info endpoint. verify requires both a lesson and
 * a class, then posts them. An empty id in the reply shows an error popup and clears the class
 * choice. Otherwise the popup closes and the new id goes to the ClickListener. A grade must be
 * chosen before a subject, and changing an upstream choice clears the choices that depend on it.
 */
package cn.selritor.note.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.LessonSectionAddBean;
import cn.selritor.note.bean.BaseIdNameBean;
import cn.selritor.note.bean.LoginUserBean;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.MenuPopUpLessonSessionClazzAddBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.ToastUtil;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

// 为某天某节次添加课程和班级的底部弹窗
public class MenuLessonSessionClazzAddPop extends BottomPopupView {

    /**
     * Grade and subject currently chosen, null until picked. Both are compared by code when the
     * user picks again.
     */
    private BaseIdNameBean.IdNameBean grade;
    private BaseIdNameBean.IdNameBean subject;
    /**
     * Ids of the chosen class and lesson, null until picked. verify refuses to submit while either
     * is empty.
     */
    private String clazzId, lessonId;

    /**
     * `date` is sent to the server. `dateFormat`, `day` and `week` are only displayed, and are
     * joined into the error popup's title.
     */
    private final String date, dateFormat, week, day;
    private final int section;
    private final LoadingPopupView loading;

    private MenuLessonSessionClazzPop.Adapter adapter;
    private final boolean isToday;
    private ClickListener mListener;

    public MenuLessonSessionClazzAddPop(Context context, boolean isToday, String date, String dateFormat, String day, String week, int section) {
        super(context);
        this.isToday = isToday;
        this.date = date;
        this.dateFormat = dateFormat;
        this.day = day;
        this.week = week;
        this.section = section;
        this.loading = new XPopup.Builder(context).isViewMode(true).hasShadowBg(false).asLoading();
    }


    @Override
    protected int getMaxHeight() {
        // Caps the popup at the screen height minus the sw_90dp dimension.
        return getResources().getDisplayMetrics().heightPixels - getResources().getDimensionPixelSize(R.dimen.sw_90dp);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        MenuPopUpLessonSessionClazzAddBinding mBinding = MenuPopUpLessonSessionClazzAddBinding.bind(getPopupImplView());

        mBinding.date.setText(dateFormat);
        mBinding.day.setText(day);
        mBinding.week.setText(week);
        mBinding.session.setText("第" + section + "节");

        // The grade picker lists every grade in the cached school info and passes the current
        // grade so it appears preselected.
        mBinding.grade.setOnClickListener(v -> new XPopup.Builder(getContext()).isViewMode(true)
                .asCustom(new PopItem(getContext(),
                        grade,
                        UserManager.getSchoolInfo().getGradeClassSubjectObj().stream().map(item -> new BaseIdNameBean.IdNameBean(item.getId(), item.getName())).collect(Collectors.toList())
                )
                        .setClickListener(item -> {
                            // The subject list depends on the grade. Picking a grade with a
                            // different code therefore clears the subject and lesson, along with
                            // their labels. The first pick clears nothing because grade is still
                            // null.
                            if (grade != null) {
                                if (!TextUtils.equals(grade.getCode(), item.getCode())) {
                                    subject = null;
                                    mBinding.subject.setText(null);
                                    lessonId = null;
                                    mBinding.lesson.setText(null);
                                }
                            }
                            grade = item;
                            mBinding.grade.setText(grade.getName());
                        }))
                .show());

        mBinding.subject.setOnClickListener(v -> {
            // Subjects are looked up through the grade, so a toast is shown instead until a grade
            // is chosen.
            if (grade == null) {
                ToastUtil.showToast("请先选择年级");
                return;
            }
            new XPopup.Builder(getContext()).isViewMode(true)
                    .asCustom(new PopItem(getContext(),
                            subject,
                            UserManager.getSchoolInfo().getGradeClassSubjectObj().stream()
                                    .filter(item -> TextUtils.equals(item.getId(), grade.getCode())).findFirst().orElse(new LoginUserBean.GradeBean()).getSubjectList().stream()
                                    .map(item -> new BaseIdNameBean.IdNameBean(item.getId(), item.getName())).collect(Collectors.toList()))
                            .setClickListener(item -> {
                                // Picking a subject with a different code clears the chosen
                                // lesson.
                                if (subject != null) {
                                    if (!TextUtils.equals(subject.getCode(), item.getCode())) {
                                        lessonId = null;
                                        mBinding.lesson.setText(null);
                                    }
                                }
                                subject = item;
                                mBinding.subject.setText(subject.getName());
                            })
                    )
                    .show();
        });

        mBinding.lesson.setOnClickListener(v -> {
            ((Activity) getContext()).setIntent(((Activity) getContext()).getIntent().putExtra("gradeId", grade != null ? grade.getCode() : null).putExtra("subjectId", subject != null ? subject.getCode() : null));
            new XPopup.Builder(getContext())
                    .isViewMode(true)
                    .moveUpToKeyboard(false)
                    .enableDrag(false)
                    .asCustom(new MenuLessonSessionSelectPop(getContext()).setClickListener((id, name) -> {
                        // The selector returns the lesson's id, which is kept for submission, and
                        // its name, which is only shown.
                        lessonId = id;
                        mBinding.lesson.setText(name);
                    }))
                    .show();
        });

        adapter = new MenuLessonSessionClazzPop.Adapter(new ArrayList<>());
        // Single selection across all class rows. The id of the tapped row becomes clazzId.
        // Grade header rows are not selectable.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (MenuLessonSessionClazzAddPop.this.adapter.getData().get(position).getItemType() == 1) {
                return;
            }
            MenuLessonSessionClazzAddPop.this.adapter.getData().stream().forEach(item -> item.setChecked(false));
            MenuLessonSessionClazzAddPop.this.adapter.getData().get(position).setChecked(true);
            // Payload 0 asks for a partial refresh of every row. verify uses the same payload when
            // it clears the selection after a rejected add.
            MenuLessonSessionClazzAddPop.this.adapter.notifyItemRangeChanged(0, MenuLessonSessionClazzAddPop.this.adapter.getItemCount(), 0);

            clazzId = MenuLessonSessionClazzAddPop.this.adapter.getData().get(position).getId();
        });

        // 年级标题占满一行，班级每行三个
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: a grade with four classes lays out as the header on its own row, then
                // three classes, then one class on the next row.
                return adapter.getData().get(position).getItemType() == 1 ? 3 : 1;
            }
        });
        mBinding.recyclerView.setLayoutManager(manager);

        mBinding.recyclerView.setAdapter(adapter);

        mBinding.cancel.setOnClickListener(v -> dismiss());
        mBinding.done.setOnClickListener(v -> verify());

        // The class grid is fetched straight away, with no loading popup. Until the reply arrives
        // the grid is empty.
        getData();
    }

    private void getData() {
        new RequestParams()
                .setUrl(GlobalUrl.API_USER_INFO)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LoginUserBean.class)
                .setOnResponse(new IResponse<LoginUserBean>() {
                    @Override
                    public void onSuccess(LoginUserBean use) {
                        // The stored school data is refreshed from the latest user info before the
                        // current school is looked up by UserManager.getSchoolId. If no school
                        // matches, the grid stays empty.
                        UserManager.saveSchool(use.getData().getLatestLoginOrgId(), use.getData().getSchoolLists(), null);
                        use.getData().getSchoolLists().stream().filter(item -> TextUtils.equals(item.getSchoolId(), UserManager.getSchoolId())).findFirst().ifPresent(item -> {
                            List<MenuLessonSessionClazzPop.MultiItem> multiItems = new ArrayList<>();
                            // Builds a flat list from the current school's grades. For each grade
                            // it adds a type-1 header, followed by a type-2 row for each of that
                            // grade's classes. Example: grade A with classes a1 and a2 gives
                            // [A(1), a1(2), a2(2)].
                            item.getGradeClassSubjectObj().stream().forEach(g -> {
                                multiItems.add(new MenuLessonSessionClazzPop.MultiItem(1, g.getId(), g.getName()));
                                g.getClassList().stream().forEach(c -> multiItems.add(new MenuLessonSessionClazzPop.MultiItem(2, c.getId(), c.getName())));
                            });
                            adapter.setNewData(multiItems);
                        });
                    }

                    @Override
                    public void onFailure(String reason, String errorMsg) {
                        // A failed fetch only shows the error message. The grid keeps whatever it
                        // held.
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    private void verify() {
        // The lesson is checked before the class, so when both are missing the user is told about
        // the lesson first.
        if (TextUtils.isEmpty(lessonId)) {
            ToastUtil.showToast("请选择课程");
            return;
        }
        if (TextUtils.isEmpty(clazzId)) {
            ToastUtil.showToast("请选择班级");
            return;
        }

        loading.show();

        // Sends the lesson id as preparationId, together with the current school, the class, the
        // raw date and the section number, as a JSON body.
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_PERSONAL_PREPARATION_DATE_ADD)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("preparationId", lessonId)
                .addParams("schoolId", UserManager.getSchoolId())
                .addParams("classId", clazzId)
                .addParams("date", date)
                .addParams("section", section)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonSectionAddBean.class)
                .setOnResponse(new IResponse<LessonSectionAddBean>() {
                    @Override
                    public void onSuccess(LessonSectionAddBean use) {
                        // An empty id in an otherwise successful reply means the add was refused.
                        // The class selection is cleared so the user must choose again. The
                        // server's message is shown under a title that combines the date, weekday
                        // and section.
                        if (TextUtils.isEmpty(use.getData().getId())) {
                            loading.delayDismiss(500);
                            adapter.getData().stream().forEach(item -> item.setChecked(false));
                            clazzId = null;
                            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0);
                            new XPopup.Builder(getContext()).isViewMode(true)
                                    .asCustom(new MenuLessonSessionClazzErrorPop(getContext(), dateFormat + day + "日 " + week + " 第" + section + "节", use.getData().getMsg()))
                                    .show();
                        } else {
                            // The today event is posted only when the popup was opened for today's
                            // date.
                            if (isToday) {
                                EventBus.getDefault().post(new Events.LessonTodayEvent());
                            }
                            // These steps are chained so they run in order: the loading popup
                            // closes after 500 ms, then this popup dismisses, and only then does
                            // the listener receive the new id.
                            loading.delayDismissWith(500, () -> dismissWith(() -> {
                                if (mListener != null)
                                    mListener.onClickFinish(use.getData().getId());
                            }));
                        }
                    }

                    @Override
                    public void onFailure(String reason, String errorMsg) {
                        // On a failed request the chosen grade, subject, lesson and class are all
                        // kept, so the user can retry by pressing done again.
                        loading.delayDismiss(500);
                        ToastUtil.showToast(errorMsg);
                    }
                })
                .request();
    }

    public MenuLessonSessionClazzAddPop setClickListener(ClickListener mListener) {
        this.mListener = mListener;
        return MenuLessonSessionClazzAddPop.this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_lesson_session_clazz_add;
    }

    /**
     * Receives the id of the record the server created.
     */
    public interface ClickListener {
        void onClickFinish(String id);
    }
}
