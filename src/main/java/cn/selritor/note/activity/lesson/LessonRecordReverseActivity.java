/*
 * Lets the user fill in a school, teacher, lesson title, grade, subject, class, date and period,
 * then passes them to LessonRecordReverseRateActivity. Edits to the school, teacher and title
 * fields are debounced through MHandler: each change cancels and re-posts message 0, 1 or 2 with
 * an 800 ms delay, and these run getSchool, getTeacher and getLesson. A school whose name matches
 * exactly sets schoolId and chains into getTeacher. An exact teacher match sets teacherId,
 * switches the class field to pick mode and chains into getLesson, which shows the more view when
 * lessons exist. Picking a lesson from that menu fills in and locks the remaining fields. The
 * grade, subject and class menus read data from one of three endpoints, chosen by which ids are
 * known.
 */
package cn.selritor.note.activity.lesson;

import android.app.Activity;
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

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.activity.lesson.bean.SchoolEvaluateBean;
import cn.selritor.note.activity.lesson.offline.GradeSubjectBean;
import cn.selritor.note.activity.lesson.offline.GradeSubjectBean2;
import cn.selritor.note.activity.lesson.online.LessonOnlineBean;
import cn.selritor.note.bean.BaseIdNameBean;
import cn.selritor.note.bean.CheckBean;
import cn.selritor.note.common.OnSimpleCallback;
import cn.selritor.note.common.OnSimpleTextWatchCallback;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.ActivityLessonRecordReverseBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.SoftInputUtil;
import cn.selritor.note.util.TimeUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.Utils;
import cn.selritor.note.widget.pop.MenuItemListAttachPop;
import cn.selritor.note.widget.pop.MenuLessonReversePop;
import cn.selritor.note.widget.pop.PopDate;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.stream.Collectors;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LessonRecordReverseActivity extends BaseActivity<IBasePresenter, ActivityLessonRecordReverseBinding> {
    /**
     * Server ids for the values shown in the fields. Null means the displayed text is not bound to
     * a server record, and any field left null is still passed on as null when done is pressed.
     */
    private String schoolId, teacherId, classId, subjectId, gradeId, sectionId,
            lessonId, evaluateId;
    /**
     * Debounces the network lookups. It is created only in initData, and listeners that use it are
     * attached after that, so the setText calls made before it exists fire no listener.
     */
    private MHandler handler;
    /**
     * Filled by getGradeSubjectClazz when both schoolId and teacherId are known; the three pop-ups
     * read from it in that case.
     */
    private GradeSubjectBean.Bean gradeSubjectBean = new GradeSubjectBean.Bean();
    /**
     * Per-grade entries, each with its own subject and class lists; used by the pop-ups whenever
     * schoolId or teacherId is missing.
     */
    private List<GradeSubjectBean2.Bean> gradeSubjectList = new ArrayList<>();


    /**
     * Kept in a field so it can be detached while the title is set in code (setListener's lesson
     * callback). Otherwise that setText would wipe the lesson that was just chosen.
     */
    private final TextWatcher titleListener = new OnSimpleTextWatchCallback() {
        @Override
        public void afterTextChanged(Editable s) {
            // Hides the lesson menu entry until a fresh getLesson result decides whether any
            // lessons match the new title.
            mBinding.more.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(lessonId)) {//选择了查询结果 清空selected
                // Chained assignment: all five ids become null together, so a retyped title no
                // longer points at the previously chosen lesson's grade, subject, class or period.
                lessonId = gradeId = subjectId = classId = sectionId = null;
                mBinding.grade.setEnabled(true);
                mBinding.grade.setText(null);
                mBinding.subject.setEnabled(true);
                mBinding.subject.setText(null);
                mBinding.clazz.setEnabled(true);
                mBinding.clazz.setText(null);

                mBinding.date.setEnabled(true);
                // Unlike the other fields, the date is reset to today rather than emptied,
                // matching its initial value in initData.
                mBinding.date.setText(Utils.convertTimestamp2Date(System.currentTimeMillis()));
                mBinding.section.setEnabled(true);
                mBinding.section.setText(null);
            }
            // Debounce: typing three characters 300 ms apart leaves only the last message queued,
            // so getLesson runs once, 800 ms after the final keystroke.
            handler.removeMessages(2);
            handler.sendEmptyMessageDelayed(2, 800L);
        }
    };
    /**
     * Any typed change to the class drops classId, so a free-typed class name is never paired with
     * an id picked earlier. It is detached around the programmatic setText calls that set a picked
     * class.
     */
    private final TextWatcher clazzListener = new OnSimpleTextWatchCallback() {
        @Override
        public void afterTextChanged(Editable s) {
            classId = null;
        }
    };

    /**
     * The association travels as a Serializable extra under the key "data", which initData reads
     * back.
     */
    public static void startActivity(Context mContext, RecordReverseAssociation data) {
        mContext.startActivity(new Intent(mContext, LessonRecordReverseActivity.class).putExtra("data", data));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing extra falls back to an empty association, so the getters below can be called
        // without a null check.
        RecordReverseAssociation data = (RecordReverseAssociation) getIntent().getSerializableExtra("data");
        if (data == null) data = new RecordReverseAssociation();
        // bookId, indexs, layer and scoreTree are not used on this screen; they are captured here
        // and handed unchanged to the rate screen in the done handler.
        String bookId = data.getBookId();
        String indexs = data.getIndexs();
        int layer = data.getLayer();
        ArrayList scoreTree = data.getScoreTree();

        // When no school name was passed in, the stored user's school name is used, and getSchool
        // below then searches with that name.
        mBinding.school.setText(TextUtils.isEmpty(data.getSchoolName()) ? UserManager.getSchoolInfo().getSchoolName() : data.getSchoolName());
        mBinding.teacher.setText(data.getTeacherName());
        mBinding.title.setText(data.getCourseName());
        mBinding.date.setText(Utils.convertTimestamp2Date(System.currentTimeMillis()));

        handler = new MHandler(this);
        // 100 ms after start, drops any lookup messages queued so far, so opening the screen runs
        // only the direct getSchool(true) call and no debounced searches.
        new Handler().postDelayed(() -> {
            if (handler == null) return;
            handler.removeMessages(0);
            handler.removeMessages(1);
            handler.removeMessages(2);
        }, 100L);
        // handle = true means no pop-up: the call only resolves an exact name match, which can
        // chain into getTeacher(true) and then getLesson.
        getSchool(true);

        // Every school edit drops schoolId and restarts the 800 ms timer for getSchool(false). It
        // also clears the teacher and title, because both depend on the school.
        mBinding.school.addTextChangedListener(new OnSimpleTextWatchCallback() {
            @Override
            public void afterTextChanged(Editable s) {
                mBinding.more.setVisibility(View.GONE);//查询结果
                schoolId = null;
                handler.removeMessages(0);
                handler.sendEmptyMessageDelayed(0, 800L);

                mBinding.teacher.setText(null);
                // Clearing the teacher text fires the teacher listener, which queues message 1;
                // removing it 100 ms later cancels that pointless teacher lookup.
                new Handler().postDelayed(() -> handler.removeMessages(1), 100L);

                mBinding.title.setText(null);
            }
        });
        // A teacher edit invalidates teacherId and every field derived from it, restarts the
        // teacher lookup timer and returns the class field to free typing until a teacher is
        // resolved again.
        mBinding.teacher.addTextChangedListener(new OnSimpleTextWatchCallback() {
            @Override
            public void afterTextChanged(Editable s) {
                mBinding.more.setVisibility(View.GONE);//查询结果
                teacherId = null;
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 800L);

                mBinding.title.setText(null);

                gradeId = null;
                mBinding.grade.setText(null);
                subjectId = null;
                mBinding.subject.setText(null);
                classId = null;
                mBinding.clazz.setText(null);
                resetClazzInputStatus(false);
            }
        });
        mBinding.title.addTextChangedListener(titleListener);

        // The done view is hidden whenever attachSoftInput reports needToHide and shown again
        // otherwise.
        new SoftInputUtil().attachSoftInput(mBinding.scrollView, (needToHide, softInputHeight, softInputShow) ->
                mBinding.done.setVisibility(needToHide ? View.GONE : View.VISIBLE));

        // Grade data is fetched fresh on each grade tap before the menu opens. The subject menu
        // only reads what the last grade fetch stored, so it depends on the grade menu having been
        // opened first.
        mBinding.grade.setOnClickListener(v -> getGradeSubjectClazz(this::showGradePop));
        mBinding.subject.setOnClickListener(v -> showSubjectPop());
        mBinding.clazz.addTextChangedListener(clazzListener);

        // Fields are checked top to bottom and only the first empty one is reported. The title
        // hint depends on whether lessons exist (more visible), and the class hint depends on
        // whether the class field is in pick mode (arrow visible).
        mBinding.done.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mBinding.school.getText().toString())) {
                ToastUtil.showToast(R.string.lesson_school_hint);
                return;
            }
            if (TextUtils.isEmpty(mBinding.teacher.getText().toString())) {
                ToastUtil.showToast(R.string.lesson_teacher_hint);
                return;
            }
            if (TextUtils.isEmpty(mBinding.title.getText().toString())) {
                ToastUtil.showToast(mBinding.more.getVisibility() == View.VISIBLE ? R.string.lesson_session_hint3 : R.string.lesson_session_hint2);
                return;
            }
            if (TextUtils.isEmpty(mBinding.grade.getText().toString())) {
                ToastUtil.showToast(R.string.apply_need_clazz_grade);
                return;
            }
            if (TextUtils.isEmpty(mBinding.subject.getText().toString())) {
                ToastUtil.showToast(R.string.apply_need_clazz_subject);
                return;
            }
            if (TextUtils.isEmpty(mBinding.clazz.getText().toString())) {
                ToastUtil.showToast(mBinding.clazzArrow.getVisibility() == View.VISIBLE ? R.string.lesson_clazz_hint_select : R.string.lesson_clazz_hint2);
                return;
            }
            if (TextUtils.isEmpty(mBinding.date.getText().toString())) {
                ToastUtil.showToast(R.string.apply_need_date);
                return;
            }
            if (TextUtils.isEmpty(mBinding.section.getText().toString())) {
                ToastUtil.showToast(R.string.apply_need_sections);
                return;
            }
            // evaluateId comes from getSchool's response or from a chosen lesson; without it the
            // rate screen cannot be opened.
            if (TextUtils.isEmpty(evaluateId)) {
                ToastUtil.showToast("未找到评价表");
                return;
            }
            // Ids may still be null here when the user typed values that were never matched on the
            // server; the typed texts are sent alongside them.
            LessonRecordReverseRateActivity.startActivity(this,
                    new RecordReverseAssociation(bookId, indexs, schoolId, mBinding.school.getText().toString(),
                            teacherId, mBinding.teacher.getText().toString(), lessonId, mBinding.title.getText().toString(),
                            gradeId, subjectId, classId, mBinding.clazz.getText().toString(),
                            mBinding.date.getText().toString(), sectionId
                            , evaluateId, layer, scoreTree

                    ));
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen once a result with request code 100 comes back as RESULT_OK.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used; every request on this screen is built and sent directly through
        // RequestParams.
        return null;
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
        // The lesson menu searches with the current schoolId, teacherId and title. Choosing a
        // lesson fills in every remaining field and disables grade, subject, class, date and
        // section, so they cannot drift from lessonId.
        mBinding.more.setOnClickListener(v -> new XPopup.Builder(this)
                .enableDrag(false).isThreeDrag(false).isViewMode(true)
                .asCustom(new MenuLessonReversePop(this, schoolId, teacherId, mBinding.title.getText().toString())
                        .setCallback(bean -> {
                            lessonId = bean.getId();
                            evaluateId = bean.getEvaluateId();
                            // The title listener is detached here because it would otherwise clear
                            // lessonId and the other ids just taken from the chosen lesson.
                            mBinding.title.removeTextChangedListener(titleListener);
                            mBinding.title.setText(bean.getTitle());
                            mBinding.title.addTextChangedListener(titleListener);

                            gradeId = bean.getGradeId();
                            mBinding.grade.setEnabled(false);
                            mBinding.grade.setText(bean.getGrade());
                            subjectId = bean.getSubjectId();
                            mBinding.subject.setEnabled(false);
                            mBinding.subject.setText(bean.getSubject());
                            classId = bean.getClassId();
                            mBinding.clazz.setEnabled(false);
                            mBinding.clazz.removeTextChangedListener(clazzListener);
                            mBinding.clazz.setText(bean.getClassName());
                            mBinding.clazz.addTextChangedListener(clazzListener);

                            mBinding.date.setEnabled(false);
                            mBinding.date.setText(bean.getTimestamp());
                            // The period number is stored as a string so it matches the ids "1" to
                            // "10" used by the section menu, e.g. period 3 becomes "3", and the
                            // label uses the same format as that menu.
                            sectionId = String.valueOf(bean.getSection());
                            mBinding.section.setEnabled(false);
                            mBinding.section.setText("第" + sectionId + "节");
                        })
                )
                .show()
        );
        // The date menu opens at the date currently shown, parsed to a time value, and writes the
        // chosen time back as a year-month-day string.
        mBinding.date.setOnClickListener(v -> new XPopup.Builder(this)
                .enableDrag(false).isThreeDrag(false).isViewMode(true)
                .asCustom(new PopDate(this, 1, TimeUtil.getLongTime1(mBinding.date.getText().toString()))
                        .setClickListener(l -> mBinding.date.setText(TimeUtil.getDateWithYearMonthDay(l)))
                )
                .show()
        );
        // The period menu is a fixed list of ten entries with ids "1" to "10", and it opens at the
        // current sectionId.
        mBinding.section.setOnClickListener(v -> new XPopup.Builder(this)
                .hasShadowBg(false).isViewMode(true).atView(mBinding.section)
                .popupWidth(mBinding.section.getWidth())
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(new MenuItemListAttachPop(this, sectionId, Arrays.asList(
                        new CheckBean("1", "第" + 1 + "节"),
                        new CheckBean("2", "第" + 2 + "节"),
                        new CheckBean("3", "第" + 3 + "节"),
                        new CheckBean("4", "第" + 4 + "节"),
                        new CheckBean("5", "第" + 5 + "节"),
                        new CheckBean("6", "第" + 6 + "节"),
                        new CheckBean("7", "第" + 7 + "节"),
                        new CheckBean("8", "第" + 8 + "节"),
                        new CheckBean("9", "第" + 9 + "节"),
                        new CheckBean("10", "第" + 10 + "节")
                )
                ).setListener((id, checkName) -> {
                    // Picking the already selected period does nothing.
                    if (TextUtils.equals(sectionId, id)) return;
                    sectionId = id;
                    mBinding.section.setText(checkName);
                }))
                .show()
        );
    }

    /**
     * b = true puts the class field in pick mode: no cursor, not focusable, a pick hint, a tap
     * opens showClazzPop and the arrow is shown. b = false allows free typing. It is switched on
     * when a teacher is resolved and off when the teacher text changes.
     */
    private void resetClazzInputStatus(boolean b) {
        mBinding.clazz.setCursorVisible(!b);
        mBinding.clazz.setFocusableInTouchMode(!b);
        mBinding.clazz.setFocusable(!b);
        mBinding.clazz.setTextIsSelectable(!b);
        mBinding.clazz.setHint(b ? R.string.plz_choose : R.string.lesson_clazz_hint2);
        mBinding.clazz.setOnClickListener(b ? (v -> showClazzPop()) : null);
        // Set in both modes, but it only has an effect while typing is allowed, because pick mode
        // makes the field unfocusable. The post delays the keyboard request until focus has
        // settled.
        mBinding.clazz.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                v.post(() -> {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                    }
                });
            }
        });
        mBinding.clazzArrow.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    /**
     * Does nothing until a grade is shown. With both ids known it lists gradeSubjectBean's
     * classes, which are not filtered by grade. Otherwise it takes the classes of the
     * gradeSubjectList entry whose id equals gradeId, using an empty bean when none matches.
     */
    private void showClazzPop() {
        if (TextUtils.isEmpty(mBinding.grade.getText().toString())) return;
        List<CheckBean> itemList;
        if (!TextUtils.isEmpty(schoolId) && !TextUtils.isEmpty(teacherId)) {
            itemList = gradeSubjectBean.getClassList().stream()
                    .map(item -> new CheckBean(item.getId(), item.getName())).collect(Collectors.toList());
        } else {
            itemList = gradeSubjectList.stream()
                            .filter(item -> TextUtils.equals(item.getId(), gradeId))
                            .findFirst().orElse(new GradeSubjectBean2.Bean()).getClassList().stream()
                    .map(item -> new CheckBean(item.getId(), item.getName())).collect(Collectors.toList());
        }
        // An empty class list opens no menu at all, leaving the field as it is.
        if (itemList.isEmpty()) return;

        new XPopup.Builder(this).hasShadowBg(false).isDestroyOnDismiss(false).isViewMode(true)
                .atView(mBinding.clazz).popupPosition(PopupPosition.Bottom).popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .popupWidth(mBinding.clazz.getWidth())
                .asCustom(new MenuItemListAttachPop(this, classId, itemList)
                        .setListener((id, checkName) -> {
                            // Choosing the current class again is ignored, which also avoids a
                            // needless setText.
                            if (TextUtils.equals(id, classId)) return;
                            classId = id;
                            mBinding.clazz.removeTextChangedListener(clazzListener);
                            mBinding.clazz.setText(checkName);
                            mBinding.clazz.addTextChangedListener(clazzListener);
                        }))
                .show();
    }

    /**
     * Same source choice as showClazzPop, but over subjects; unlike the class menu, it still opens
     * when the list is empty.
     */
    private void showSubjectPop() {
        if (TextUtils.isEmpty(mBinding.grade.getText().toString())) return;
        List<CheckBean> subjectList;
        if (!TextUtils.isEmpty(schoolId) && !TextUtils.isEmpty(teacherId)) {
            subjectList = gradeSubjectBean.getSubjectList().stream()
                    .map(item -> new CheckBean(item.getId(), item.getName())).collect(Collectors.toList());
        } else {
            subjectList = gradeSubjectList.stream()
                            .filter(item -> TextUtils.equals(item.getId(), gradeId))
                            .findFirst().orElse(new GradeSubjectBean2.Bean()).getSubjectList().stream()
                    .map(item -> new CheckBean(item.getId(), item.getName())).collect(Collectors.toList());
        }
        new XPopup.Builder(this).hasShadowBg(false).isDestroyOnDismiss(false).isViewMode(true)
                .atView(mBinding.subject).popupPosition(PopupPosition.Bottom).popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .popupWidth(mBinding.subject.getWidth())
                .asCustom(new MenuItemListAttachPop(this, subjectId, subjectList)
                        .setListener((id, checkName) -> {
                            if (TextUtils.equals(id, subjectId)) return;
                            subjectId = id;
                            mBinding.subject.setText(checkName);
                            // Setting the class text fires clazzListener, so the previous classId
                            // is cleared along with the text when the subject changes.
                            mBinding.clazz.setText(null);
                        }))
                .show();
    }

    /**
     * Builds the grade list either from gradeSubjectBean (school and teacher known) or from every
     * entry of gradeSubjectList.
     */
    private void showGradePop() {
        List<CheckBean> gradeList;
        if (!TextUtils.isEmpty(schoolId) && !TextUtils.isEmpty(teacherId)) {
            gradeList = gradeSubjectBean.getGradeList().stream()
                    .map(item -> new CheckBean(item.getId(), item.getName())).collect(Collectors.toList());
        } else {
            gradeList = gradeSubjectList.stream()
                    .map(item -> new CheckBean(item.getId(), item.getName())).collect(Collectors.toList());
        }
        new XPopup.Builder(this).hasShadowBg(false).isDestroyOnDismiss(false).isViewMode(true)
                .atView(mBinding.grade).popupPosition(PopupPosition.Bottom).popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .popupWidth(mBinding.grade.getWidth())
                .asCustom(new MenuItemListAttachPop(this, gradeId, gradeList)
                        .setListener((id, checkName) -> {
                            // A different grade clears the subject id and text and the class,
                            // since those lists belong to the old grade.
                            if (TextUtils.equals(id, gradeId)) return;
                            gradeId = id;
                            mBinding.grade.setText(checkName);
                            subjectId = null;
                            mBinding.subject.setText(null);
                            mBinding.clazz.setText(null);
                        }))
                .show();
    }

    /**
     * Searches schools by the typed name. The response-level evaluateId is taken first, and a
     * school whose name matches the text exactly replaces it with its own evaluateId, sets
     * schoolId and calls getTeacher(true). When handle is false, the results are also offered in a
     * menu.
     */
    private void getSchool(boolean handle) {
        new RequestParams().setUrl(GlobalUrl.API_MODULE_LESSON_RECORD_REVERSE_SCHOOL).setMethod(RequestMethod.GET)
                .addParams("schoolName", mBinding.school.getText().toString())
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API).setOnResponseClass(SchoolEvaluateBean.class)
                .setOnResponse(new IResponseView<SchoolEvaluateBean>() {
                    @Override
                    public void onSuccess(SchoolEvaluateBean result) {
                        super.onSuccess(result);
                        evaluateId = result.getData().getEvaluateId();
                        List<CheckBean> schoolList = result.getData().getSchools().stream()
                                .map(item -> {
                                    // Exact match only: typing part of a name leaves schoolId
                                    // null, and the user must then pick from the menu.
                                    if (TextUtils.equals(mBinding.school.getText().toString(), item.getName())) {
                                        schoolId = item.getId();
                                        evaluateId = item.getEvaluateId();
                                        getTeacher(true);
                                    }
                                    return new CheckBean(item.getId(), item.getName());
                                }).collect(Collectors.toList());
                        // The menu is shown only for debounced lookups (handle false) with at
                        // least one result, e.g. a partial name matching three schools lists all
                        // three.
                        if (!schoolList.isEmpty() && !handle) {
                            new XPopup.Builder(LessonRecordReverseActivity.this).hasShadowBg(false).isDestroyOnDismiss(false).isViewMode(true)
                                    .atView(mBinding.school).popupPosition(PopupPosition.Bottom).popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                                    .popupWidth(mBinding.school.getWidth())
                                    .asCustom(new MenuItemListAttachPop(LessonRecordReverseActivity.this, schoolId, schoolList)
                                            .setListener((id, checkName) -> {
                                                if (TextUtils.equals(id, schoolId)) return;
                                                // The evaluateId is taken from the chosen school
                                                // before the text changes, so the rate screen gets
                                                // the table of that school.
                                                result.getData().getSchools().stream()
                                                        .filter(item -> TextUtils.equals(id, item.getId())).findFirst()
                                                        .ifPresent(item -> evaluateId = item.getEvaluateId());
                                                // This setText fires the school listener, which
                                                // clears schoolId and queues message 0. The delayed
                                                // block restores the chosen id and cancels that
                                                // message, so the chosen name is not searched again.
                                                mBinding.school.setText(checkName);
                                                new Handler().postDelayed(() -> {
                                                    schoolId = id;
                                                    handler.removeMessages(0);
                                                }, 100L);
                                            }))
                                    .show();
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMessage) {
                        super.onFailure(code, errorMessage);
                    }
                }).request();
    }

    /**
     * Needs a resolved school and non-empty teacher text. An exact name match sets teacherId,
     * switches the class field to pick mode and checks for lessons. Menu entries show the name
     * followed by a masked name in brackets.
     */
    private void getTeacher(boolean handle) {
        if (TextUtils.isEmpty(schoolId) || TextUtils.isEmpty(mBinding.teacher.getText().toString()))
            return;
        new RequestParams().setUrl(GlobalUrl.API_MODULE_OFFLINE_CUSTOM_SCHOOL_TEACHER).setMethod(RequestMethod.GET)
                .addParams("schoolId", schoolId).addParams("teacherName", mBinding.teacher.getText().toString())
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API).setOnResponseClass(BaseIdNameBean.class)
                .setOnResponse(new IResponseView<BaseIdNameBean>() {
                    @Override
                    public void onSuccess(BaseIdNameBean result) {
                        super.onSuccess(result);
                        List<CheckBean> teacherList = result.getData().stream()
                                .map(item -> {
                                    // The comparison uses the plain name, not the bracketed label
                                    // built below, so the label format does not affect matching.
                                    if (TextUtils.equals(item.getName(), mBinding.teacher.getText().toString())) {
                                        teacherId = item.getId();

                                        resetClazzInputStatus(true);
                                        getLesson();
                                    }
                                    return new CheckBean(item.getId(), item.getName() + "(" + item.getMaskName() + ")");
                                }).collect(Collectors.toList());
                        if (!teacherList.isEmpty() && !handle) {
                            new XPopup.Builder(LessonRecordReverseActivity.this).hasShadowBg(false)
                                    .isDestroyOnDismiss(false).isViewMode(true)
                                    .atView(mBinding.teacher).popupPosition(PopupPosition.Bottom).popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                                    .popupWidth(mBinding.teacher.getWidth())
                                    .asCustom(new MenuItemListAttachPop(LessonRecordReverseActivity.this, teacherId, teacherList)
                                            .setListener((id, checkName) -> {
                                                if (TextUtils.equals(id, teacherId)) return;
                                                // The label is cut at the first "(", so "A(B)" is
                                                // written as "A" and matches the name the server
                                                // returns.
                                                mBinding.teacher.setText(checkName.split("\\(")[0]);
                                                // The setText above fires the teacher listener,
                                                // which switches the class field back to typing
                                                // mode; this call restores pick mode.
                                                resetClazzInputStatus(true);

                                                // Restoring teacherId after 100 ms and cancelling
                                                // message 1 stops the chosen name from being looked
                                                // up again. The title cleared by the teacher
                                                // listener still queues message 2, so getLesson runs
                                                // about 800 ms later with this id.
                                                new Handler().postDelayed(() -> {
                                                    teacherId = id;
                                                    handler.removeMessages(1);
                                                }, 100L);
                                            }))
                                    .show();
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMessage) {
                        super.onFailure(code, errorMessage);
                    }
                }).request();
    }

    /**
     * Requests page 1 with page size 1 only to read the total count of lessons matching the title
     * for this school and teacher; the lessons themselves are listed by MenuLessonReversePop.
     */
    private void getLesson() {
        if (TextUtils.isEmpty(schoolId) || TextUtils.isEmpty(teacherId)) return;
        new RequestParams().setUrl(GlobalUrl.API_MODULE_LESSON_RECORD_REVERSE_LESSON)
                .setMethod(RequestMethod.GET).addParams("current", 1).addParams("size", 1)
                .addParams("schoolId", schoolId).addParams("teacherId", teacherId)
                .addParams("searchKey", mBinding.title.getText().toString())
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API).setOnResponseClass(LessonOnlineBean.class)
                .setOnResponse(new IResponseView<LessonOnlineBean>() {
                    @Override
                    public void onSuccess(LessonOnlineBean result) {
                        super.onSuccess(result);
                        // The more view is shown only when the total is positive; a total of 0
                        // keeps it hidden.
                        mBinding.more.setVisibility(result.getData().getTotal() > 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(String code, String errorMessage) {
                        super.onFailure(code, errorMessage);
                    }
                }).request();
    }

    /**
     * Chooses the endpoint by the ids known: school and teacher fill gradeSubjectBean, school
     * alone or neither fill gradeSubjectList. The callback runs only on success, so after a failed
     * request the grade menu does not open and the previous data stays.
     */
    private void getGradeSubjectClazz(OnSimpleCallback callBack) {
        if (!TextUtils.isEmpty(schoolId) && !TextUtils.isEmpty(teacherId)) {
            new RequestParams().setUrl(GlobalUrl.API_MODULE_OFFLINE_CUSTOM_GRADE_SUBJECT_BY_SCHOOL_TEACHER_ID)
                    .setMethod(RequestMethod.GET).addParams("schoolId", schoolId).addParams("teacherId", teacherId)
                    .setBaseUrlType(RequestBaseUrl.BASE_APP_API).setOnResponseClass(GradeSubjectBean.class)
                    .setOnResponse(new IResponseView<GradeSubjectBean>() {
                        @Override
                        public void onSuccess(GradeSubjectBean result) {
                            super.onSuccess(result);
                            gradeSubjectBean = result.getData();
                            if (callBack != null) callBack.onResult();
                        }

                        @Override
                        public void onFailure(String code, String errorMessage) {
                            super.onFailure(code, errorMessage);
                        }
                    }).request();
        } else if (!TextUtils.isEmpty(schoolId)) {
            new RequestParams().setUrl(GlobalUrl.API_MODULE_OFFLINE_CUSTOM_GRADE_SUBJECT_BY_SCHOOL_ID)
                    .setMethod(RequestMethod.GET).addParams("schoolId", schoolId)
                    .setBaseUrlType(RequestBaseUrl.BASE_APP_API).setOnResponseClass(GradeSubjectBean2.class)
                    .setOnResponse(new IResponseView<GradeSubjectBean2>() {
                        @Override
                        public void onSuccess(GradeSubjectBean2 result) {
                            super.onSuccess(result);
                            gradeSubjectList = result.getData();
                            if (callBack != null) callBack.onResult();
                        }

                        @Override
                        public void onFailure(String code, String errorMessage) {
                            super.onFailure(code, errorMessage);
                        }
                    }).request();
        } else {
            new RequestParams().setUrl(GlobalUrl.API_COMMON_GRADE_SUBJECT).setMethod(RequestMethod.GET)
                    .setBaseUrlType(RequestBaseUrl.BASE_APP_API).setOnResponseClass(GradeSubjectBean2.class)
                    .setOnResponse(new IResponseView<GradeSubjectBean2>() {
                        @Override
                        public void onSuccess(GradeSubjectBean2 result) {
                            super.onSuccess(result);
                            gradeSubjectList = result.getData();
                            if (callBack != null) callBack.onResult();
                        }

                        @Override
                        public void onFailure(String code, String errorMessage) {
                            super.onFailure(code, errorMessage);
                        }
                    }).request();
        }
    }

    /**
     * Static, and it holds the activity through a WeakReference, so queued debounce messages do
     * not keep a closed screen alive. Message codes 0, 1 and 2 map to the school, teacher and
     * lesson lookups.
     */
    private static class MHandler extends Handler {
        WeakReference<LessonRecordReverseActivity> mActivity;

        private MHandler(LessonRecordReverseActivity context) {
            mActivity = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LessonRecordReverseActivity activity = mActivity.get();
            // Messages that arrive after the activity is collected or finishing are dropped
            // without sending a request.
            if (activity != null && !activity.isFinishing()) {
                if (msg.what == 0) {
                    // false here means the lookup was started by typing, so the school and teacher
                    // results are offered in a menu.
                    activity.getSchool(false);
                } else if (msg.what == 1) {
                    activity.getTeacher(false);
                } else if (msg.what == 2) {
                    activity.getLesson();
                }
            }
        }
    }
}
