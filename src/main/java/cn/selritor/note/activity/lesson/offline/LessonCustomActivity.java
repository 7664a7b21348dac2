/*
 * Runs a form for creating a custom offline lesson, where school and teacher are found by typed
 * name and grade, class and subject are picked from lists. Typing a school or teacher name starts
 * a lookup 800 ms after the last edit, through MHandler messages 0 and 1, and the results are
 * shown in a popup. The ID fields are the shared state: text watchers reset them to null on any
 * edit, and popup selections set them. When a school or teacher is picked, its ID is assigned 100
 * ms late so that the watcher fired by the filled-in name runs first. Submit checks only that the
 * texts are filled, posts the form, and opens the detail screen with the returned value.
 */
package cn.selritor.note.activity.lesson.offline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.activity.lesson.LessonDetailActivity;
import cn.selritor.note.bean.BaseIdNameBean;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.CheckBean;
import cn.selritor.note.common.OnSimpleCallback;
import cn.selritor.note.common.OnSimpleTextWatchCallback;
import cn.selritor.note.databinding.ActivityLessonCustomBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.pop.MenuItemListAttachPop;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LessonCustomActivity extends BaseActivity<IBasePresenter, ActivityLessonCustomBinding> {
    /**
     * Grade, class and subject lists used when both schoolId and teacherId are set; the popups
     * read their flat lists directly in that case.
     */
    private GradeSubjectBean.Bean schoolGradeSubject = new GradeSubjectBean.Bean();
    /**
     * Grades, each carrying its own class and subject lists, used when teacherId is empty; the
     * class and subject popups look up the entry whose id equals gradeId.
     */
    private List<GradeSubjectBean2.Bean> gradeSubjectList = new ArrayList<>();

    /**
     * Each ID stays null until its value is picked from a popup, and goes back to null when the
     * matching text is edited, so a name that was typed but never picked is posted with a null ID.
     */
    private String schoolId;    //学校ID
    private String teacherId;   //老师ID
    private String gradeId;     //年级ID
    private String classId;    //班级ID
    private String subjectId;   //科目ID
    
    /**
     * Starts the screen with no extras, so every ID and list begins empty.
     */
    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, LessonCustomActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Created before the watchers are attached, because every school or teacher edit posts
        // messages to it.
        handler = new MHandler(this);
        // Each school edit removes the pending message 0 and queues a new one, so quick typing
        // sends a single query. Example: keys at t=0 and t=300 ms leave one search, at t=1100 ms.
        mBinding.school.addTextChangedListener(new OnSimpleTextWatchCallback() {
            @Override
            public void afterTextChanged(Editable s) {
                //输入改變了schoolId設爲空
                schoolId = null;
                //輸入去獲取數據
                handler.removeMessages(0);
                handler.sendEmptyMessageDelayed(0, 800);
                //老師爲空
                mBinding.teacher.setText(null);
                // Clearing the teacher text above runs the teacher watcher at once, which queues
                // message 1 for 800 ms later. Removing it after 100 ms stops an empty teacher
                // search.
                new Handler().postDelayed(() -> {
                    //取消清空老师时触发的教师查询
                    handler.removeMessages(1);
                }, 100);
            }
        });

        // A teacher edit makes the grade, subject and class choices stale, because those lists
        // depend on the teacher, so they are all cleared and the class field goes back to free
        // typing.
        mBinding.teacher.addTextChangedListener(new OnSimpleTextWatchCallback() {
            @Override
            public void afterTextChanged(Editable s) {
                //輸入改變了teacherId設爲空
                teacherId = null;
                //輸入去獲取數據
                handler.removeMessages(1);
                // Same 800 ms debounce as the school field, using message 1, which runs
                // getTeacher.
                handler.sendEmptyMessageDelayed(1, 800);
                //年級爲空
                gradeId = null;
                mBinding.grade.setText(null);
                //科目爲空
                subjectId = null;
                mBinding.subject.setText(null);
                //班級爲空
                classId = null;
                mBinding.clazz.setText(null);
                //班級可手動輸入
                resetClazzInputStatus(false);
            }
        });

        // Each tap first reloads the grade data for the current IDs and shows the popup only after
        // a successful response; a failed request shows nothing.
        mBinding.grade.setOnClickListener(view -> getGradeClazzSubject(this::showGradePop));

        // Uses the lists stored by the last grade load, so it depends on a grade having been
        // picked first.
        mBinding.subject.setOnClickListener(view -> showSubjectPop());

        // Kept as a field so the class popup can detach it while it fills in a picked name.
        mBinding.clazz.addTextChangedListener(clazzListener);

        // The checks run in form order, and the first empty field shows its hint and stops the
        // submit. Only the text is checked, not the matching ID.
        mBinding.done.setOnClickListener(view -> {
            if (TextUtils.isEmpty(mBinding.school.getText().toString())) {
                ToastUtil.showToast(R.string.lesson_school_hint);
                return;
            }
            if (TextUtils.isEmpty(mBinding.teacher.getText().toString())) {
                ToastUtil.showToast(R.string.lesson_teacher_hint);
                return;
            }
            if (TextUtils.isEmpty(mBinding.title.getText().toString())) {
                ToastUtil.showToast(R.string.lesson_session_hint);
                return;
            }
            if (TextUtils.isEmpty(mBinding.grade.getText().toString())) {
                ToastUtil.showToast(R.string.apply_need_clazz_grade);
                return;
            }
            // A visible arrow means the class is chosen from a list, so the hint asks for a
            // selection rather than typed input.
            if (TextUtils.isEmpty(mBinding.clazz.getText().toString())) {
                ToastUtil.showToast(
                        mBinding.clazzArrow.getVisibility() == View.VISIBLE
                                ? R.string.lesson_clazz_hint_select
                                : R.string.lesson_clazz_hint
                );
                return;
            }
            if (TextUtils.isEmpty(mBinding.subject.getText().toString())) {
                ToastUtil.showToast(R.string.apply_need_clazz_subject);
                return;
            }
            submit();
        });
    }

    @Override
    public void setListener() {
        super.setListener();
        // Tapping the title bar closes the screen.
        mBinding.layoutTitle.setOnClickListener(this::finish);
    }

    /**
     * With isLocal true, the class field acts as a tap-to-choose list: no cursor, focus or
     * selection, plus a click listener that opens the popup. With false, it is a normal text
     * input.
     */
    private void resetClazzInputStatus(boolean isLocal) {
        //是否可以手动输入班级
        mBinding.clazz.setCursorVisible(!isLocal);
        mBinding.clazz.setFocusable(!isLocal);
        mBinding.clazz.setFocusableInTouchMode(!isLocal);
        mBinding.clazz.setTextIsSelectable(!isLocal);
        mBinding.clazz.setHint(isLocal ? R.string.plz_choose : R.string.lesson_clazz_hint);

        //班级输入框
        mBinding.clazz.setOnClickListener(isLocal ? view -> showClazzPop() : null);
        // Showing the keyboard is posted to run after the focus change is handled. SHOW_FORCED
        // asks the system to open the keyboard even if it would not do so on its own.
        mBinding.clazz.setOnFocusChangeListener((view, b) -> {
            if (b) {
                view.post(() -> {
                    InputMethodManager imm = (InputMethodManager) view.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                    }
                });
            }
        });
        // The arrow also tells the submit handler which class hint to show.
        mBinding.clazzArrow.setVisibility(isLocal ? View.VISIBLE : View.GONE);
    }

    /**
     * Clears classId on any change, typed or set by code, so a typed class name is sent only as
     * className.
     */
    private final TextWatcher clazzListener = new OnSimpleTextWatchCallback() {
        @Override
        public void afterTextChanged(Editable s) {
            //输入改变~classId设为空
            classId = null;
        }
    };

    /**
     * The list source follows the same rule as getGradeClazzSubject. With both IDs set, the
     * teacher's flat class list is used. Otherwise the class list of the gradeSubjectList entry
     * matching gradeId is used, or that of a new Bean when nothing matches.
     */
    private void showClazzPop() {
        if (TextUtils.isEmpty(mBinding.grade.getText().toString())) return;
        List<CheckBean> localClazzList;
        if (!TextUtils.isEmpty(schoolId) && !TextUtils.isEmpty(teacherId)) {
            localClazzList = schoolGradeSubject.getClassList().stream()
                    .map(it -> new CheckBean(it.getId(), it.getName()))
                    .collect(java.util.stream.Collectors.toList());
        } else {
            GradeSubjectBean2.Bean bean = gradeSubjectList.stream()
                    .filter(it -> TextUtils.equals(it.getId(), gradeId))
                    .findFirst()
                    .orElse(new GradeSubjectBean2.Bean());
            localClazzList = bean.getClassList().stream()
                    .map(it -> new CheckBean(it.getId(), it.getName()))
                    .collect(java.util.stream.Collectors.toList());
        }
        // An empty list opens no popup.
        if (localClazzList.isEmpty()) return;
        //显示班级选择弹窗
        new XPopup.Builder(this)
                .hasShadowBg(false)
                .isDestroyOnDismiss(false)
                .isViewMode(true)
                .atView(mBinding.clazz)
                .popupPosition(PopupPosition.Bottom)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .popupWidth(mBinding.clazz.getWidth())
                .asCustom(new MenuItemListAttachPop(this, classId, localClazzList)
                        .setListener((id, title) -> {
                            // Picking the class already chosen changes nothing, so the subject is
                            // kept.
                            if (TextUtils.equals(id, classId)) return;
                            classId = id;

                            //赋值班级名称
                            mBinding.clazz.removeTextChangedListener(clazzListener);
                            mBinding.clazz.setText(title);
                            mBinding.clazz.addTextChangedListener(clazzListener);

                            //科目为空
                            subjectId = null;
                            mBinding.subject.setText(null);
                        }))
                .show();
    }

    /**
     * Same list-source rule as the class popup. There is no empty-list check here, so the popup
     * can open with no items.
     */
    private void showSubjectPop() {
        if (TextUtils.isEmpty(mBinding.grade.getText().toString())) return;
        List<CheckBean> localSubjectList;
        if (!TextUtils.isEmpty(schoolId) && !TextUtils.isEmpty(teacherId)) {
            localSubjectList = schoolGradeSubject.getSubjectList().stream()
                    .map(it -> new CheckBean(it.getId(), it.getName()))
                    .collect(java.util.stream.Collectors.toList());
        } else {
            GradeSubjectBean2.Bean bean = gradeSubjectList.stream()
                    .filter(it -> TextUtils.equals(it.getId(), gradeId))
                    .findFirst()
                    .orElse(new GradeSubjectBean2.Bean());
            localSubjectList = bean.getSubjectList().stream()
                    .map(it -> new CheckBean(it.getId(), it.getName()))
                    .collect(java.util.stream.Collectors.toList());
        }
        //显示科目选择弹窗
        new XPopup.Builder(this)
                .hasShadowBg(false)
                .isDestroyOnDismiss(false)
                .isViewMode(true)
                .atView(mBinding.subject)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .popupWidth(mBinding.subject.getWidth())
                .asCustom(new MenuItemListAttachPop(this, subjectId, localSubjectList)
                        .setListener((id, title) -> {
                            // Re-picking the current subject is ignored.
                            if (TextUtils.equals(id, subjectId)) return;
                            subjectId = id;
                            mBinding.subject.setText(title);
                        }))
                .show();
    }

    /**
     * No grade precondition applies here. The lists come from whatever getGradeClazzSubject stored
     * just before calling this.
     */
    private void showGradePop() {
        List<CheckBean> localGradeList;
        if (!TextUtils.isEmpty(schoolId) && !TextUtils.isEmpty(teacherId)) {
            localGradeList = schoolGradeSubject.getGradeList().stream()
                    .map(it -> new CheckBean(it.getId(), it.getName()))
                    .collect(java.util.stream.Collectors.toList());
        } else {
            localGradeList = gradeSubjectList.stream()
                    .map(it -> new CheckBean(it.getId(), it.getName()))
                    .collect(java.util.stream.Collectors.toList());
        }
        //显示年级选择弹窗
        new XPopup.Builder(this)
                .hasShadowBg(false)
                .isDestroyOnDismiss(false)
                .isViewMode(true)
                .atView(mBinding.grade)
                .popupPosition(PopupPosition.Bottom)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .popupWidth(mBinding.grade.getWidth())
                .asCustom(new MenuItemListAttachPop(this, gradeId, localGradeList)
                        .setListener((id, title) -> {
                            // Re-picking the current grade keeps the class and subject.
                            if (TextUtils.equals(id, gradeId)) return;
                            // A new grade clears the subject and the class. Clearing the class
                            // text also fires clazzListener, which resets classId.
                            gradeId = id;
                            mBinding.grade.setText(title);

                            //科目为空
                            subjectId = null;
                            mBinding.subject.setText(null);
                            //班级为空
                            mBinding.clazz.setText(null);
                        }))
                .show();
    }

    /**
     * Called from message 0 with the current school text. A response with no schools opens no
     * popup, and a failure is left to the base handling.
     */
    private void getSchool() {
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_OFFLINE_CUSTOM_SCHOOL)
                .setMethod(RequestMethod.GET)
                .addParams("schoolName", mBinding.school.getText().toString())
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseIdNameBean.class)
                .setOnResponse(new IResponseView<BaseIdNameBean>() {
                    @Override
                    public void onSuccess(BaseIdNameBean result) {
                        super.onSuccess(result);
                        List<CheckBean> localSchoolList = result.getData().stream()
                                .map(it -> new CheckBean(it.getId(), it.getName()))
                                .collect(java.util.stream.Collectors.toList());
                        if (localSchoolList.isEmpty()) return;
                        //显示学校选择弹窗
                        new XPopup.Builder(LessonCustomActivity.this)
                                .hasShadowBg(false)
                                .isDestroyOnDismiss(false)
                                .isViewMode(true)
                                .atView(mBinding.school)
                                .popupPosition(PopupPosition.Bottom)
                                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                                .popupWidth(mBinding.school.getWidth())
                                .asCustom(new MenuItemListAttachPop(LessonCustomActivity.this, schoolId, localSchoolList)
                                        .setListener((id, name) -> {
                                            // Choosing the school already held does nothing, which
                                            // also avoids clearing the teacher again.
                                            if (TextUtils.equals(id, schoolId)) return;
                                            //填充学校名称
                                            mBinding.school.setText(name);
                                            //延迟赋值，避免setText触发的监听清空schoolId
                                            new Handler().postDelayed(() -> {
                                                // The setText above ran the school watcher: schoolId
                                                // became null, message 0 was queued and the teacher
                                                // was cleared. Assigning 100 ms later keeps the
                                                // picked ID and removes that search. Example: pick
                                                // at t=0, search queued for t=800, ID set and search
                                                // dropped at t=100.
                                                schoolId = id;
                                                //取消setText触发的学校查询
                                                handler.removeMessages(0);
                                            }, 100);
                                        }))
                                .show();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                    }
                }).request();
    }

    /**
     * Called from message 1. It needs a picked school and some teacher text, so an edit that only
     * clears the name sends nothing.
     */
    private void getTeacher() {
        //查询教师
        if (TextUtils.isEmpty(schoolId)) return;
        if (TextUtils.isEmpty(mBinding.teacher.getText().toString())) return;
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_OFFLINE_CUSTOM_SCHOOL_TEACHER)
                .setMethod(RequestMethod.GET)
                .addParams("schoolId", schoolId)
                .addParams("teacherName", mBinding.teacher.getText().toString())
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseIdNameBean.class)
                .setOnResponse(new IResponseView<BaseIdNameBean>() {
                    @Override
                    public void onSuccess(BaseIdNameBean result) {
                        super.onSuccess(result);
                        List<CheckBean> localTeacherList = result.getData().stream()
                                .map(it -> new CheckBean(it.getId(), it.getName()))
                                .collect(java.util.stream.Collectors.toList());
                        if (localTeacherList.isEmpty()) return;
                        //显示老师选择弹窗
                        new XPopup.Builder(LessonCustomActivity.this)
                                .hasShadowBg(false)
                                .isDestroyOnDismiss(false)
                                .isViewMode(true)
                                .atView(mBinding.teacher)
                                .popupPosition(PopupPosition.Bottom)
                                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                                .popupWidth(mBinding.teacher.getWidth())
                                .asCustom(new MenuItemListAttachPop(LessonCustomActivity.this, teacherId, localTeacherList)
                                        .setListener((id, name) -> {
                                            // Choosing the same teacher again is ignored.
                                            if (TextUtils.equals(id, teacherId)) return;
                                            //填充老师名称
                                            mBinding.teacher.setText(name);
                                            //老师选择后~班级改为下拉选择
                                            resetClazzInputStatus(true);
                                            //延迟赋值，避免setText触发的监听清空teacherId
                                            new Handler().postDelayed(() -> {
                                                // The same 100 ms delay as for the school: the
                                                // watcher has already nulled teacherId and queued
                                                // message 1, so the ID is set afterwards and that
                                                // search is cancelled.
                                                teacherId = id;
                                                //取消setText触发的教师查询
                                                handler.removeMessages(1);
                                            }, 100);
                                        }))
                                .show();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                    }
                }).request();
    }

    /**
     * Picks one of three sources. With school and teacher set, teacher-specific data goes into
     * schoolGradeSubject. With only a school, school grades go into gradeSubjectList. With
     * neither, the common grade list goes into gradeSubjectList. The popups branch on the same
     * test, so they read the field just filled. The callback runs only on success.
     */
    private void getGradeClazzSubject(OnSimpleCallback callBack) {
        //查询年级班级科目--现在是3种
        if (!TextUtils.isEmpty(schoolId) && !TextUtils.isEmpty(teacherId)) {
            new RequestParams()
                    .setUrl(GlobalUrl.API_MODULE_OFFLINE_CUSTOM_GRADE_SUBJECT_BY_SCHOOL_TEACHER_ID)
                    .setMethod(RequestMethod.GET)
                    .addParams("schoolId", schoolId)
                    .addParams("teacherId", teacherId)
                    .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                    .setOnResponseClass(GradeSubjectBean.class)
                    .setOnResponse(new IResponseView<GradeSubjectBean>() {
                        @Override
                        public void onSuccess(GradeSubjectBean result) {
                            super.onSuccess(result);
                            //赋值
                            schoolGradeSubject = result.getData();
                            // A null callback loads the data without opening a popup.
                            if (callBack != null) callBack.onResult();
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {
                            super.onFailure(code, errorMsg);
                        }
                    }).request();
        } else if (!TextUtils.isEmpty(schoolId)) {
            new RequestParams()
                    .setUrl(GlobalUrl.API_MODULE_OFFLINE_CUSTOM_GRADE_SUBJECT_BY_SCHOOL_ID)
                    .setMethod(RequestMethod.GET)
                    .addParams("schoolId", schoolId)
                    .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                    .setOnResponseClass(GradeSubjectBean2.class)
                    .setOnResponse(new IResponseView<GradeSubjectBean2>() {
                        @Override
                        public void onSuccess(GradeSubjectBean2 result) {
                            super.onSuccess(result);
                            //赋值
                            gradeSubjectList = result.getData();
                            // Replaces any grade data stored before, so the grade popup lists only
                            // this school's grades.
                            if (callBack != null) callBack.onResult();
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {
                            super.onFailure(code, errorMsg);
                        }
                    }).request();
        } else {
            new RequestParams()
                    .setUrl(GlobalUrl.API_COMMON_GRADE_SUBJECT)
                    .setMethod(RequestMethod.GET)
                    .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                    .setOnResponseClass(GradeSubjectBean2.class)
                    .setOnResponse(new IResponseView<GradeSubjectBean2>() {
                        @Override
                        public void onSuccess(GradeSubjectBean2 result) {
                            super.onSuccess(result);
                            //赋值
                            gradeSubjectList = result.getData();
                            // This branch sends no IDs, so the grades and their class and subject
                            // lists do not depend on a school.
                            if (callBack != null) callBack.onResult();
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {
                            super.onFailure(code, errorMsg);
                        }
                    }).request();
        }
    }

    /**
     * Shows loading until the request ends either way. type 1 and category 2 are sent as fixed
     * values. IDs that were never picked are sent as null next to their typed names.
     */
    private void submit() {
        showLoading();
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_OFFLINE_CUSTOM_CREATE)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("schoolId", schoolId)
                .addParams("schoolName", mBinding.school.getText().toString())
                .addParams("teacherId", teacherId)
                .addParams("teacherName", mBinding.teacher.getText().toString())
                .addParams("type", 1)
                .addParams("category", 2)
                .addParams("gradeId", gradeId) //年级ID
                .addParams("classId", classId) //班级ID
                .addParams("className", mBinding.clazz.getText().toString()) //班级名称
                .addParams("subjectId", subjectId) //科目ID
                .addParams("title", mBinding.title.getText().toString())
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(new IResponseView<BaseStringBean>() {
                    @Override
                    public void onSuccess(BaseStringBean result) {
                        super.onSuccess(result);
                        LessonCustomActivity.this.hideLoading();
                        // finish() only schedules closing, so this Activity can still start the
                        // detail screen right after, passing the returned data.
                        LessonCustomActivity.this.finish();
                        LessonDetailActivity.startActivity(LessonCustomActivity.this, result.getData());
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        // On failure the screen stays open with all input kept, so the user can
                        // retry.
                        LessonCustomActivity.this.hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter; every request is built inline with RequestParams.
        return null;
    }

    private MHandler handler;

    /**
     * A static class holding only a weak reference, so queued delayed messages don't keep a closed
     * Activity in memory. A message that arrives after the Activity is gone or finishing is
     * dropped.
     */
    private static class MHandler extends Handler {
        WeakReference<LessonCustomActivity> mActivity;

        private MHandler(LessonCustomActivity mContext) {
            mActivity = new WeakReference<>(mContext);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            LessonCustomActivity activity = mActivity.get();
            if (activity != null && !activity.isFinishing()) {
                // Message 0 runs the school search and message 1 runs the teacher search; the
                // watchers queue them and the popups cancel them by these codes.
                switch (msg.what) {
                    case 0:
                        activity.getSchool();
                        break;
                    case 1:
                        activity.getTeacher();
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
