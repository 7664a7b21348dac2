/*
 * A screen where the signed-in teacher narrows down a public lesson to listen to and applies for
 * it. There are three tabs: position 0 is the teacher's own school, with an offline/online type
 * picker; 1 lists other schools; 2 picks a province and then a school. Each picker row opens a
 * PrepareLessonPop over one option list. Choosing a value stores it, resets every selection below
 * it, empties the lesson list and asks the presenter for the next level. The presenter's callbacks
 * (province, school, grade, subject, teacher, lesson) refill those lists, and the apply button
 * leads through lessonTime and apply to sync and success.
 */
package cn.selritor.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.adapter.PublicListenLessonAdapter;
import cn.selritor.note.application.MyApplication;
import cn.selritor.note.bean.CheckBean;
import cn.selritor.note.bean.GoodTeacherGrade;
import cn.selritor.note.bean.GoodTeacherLesson;
import cn.selritor.note.bean.GoodTeacherLessonTime;
import cn.selritor.note.bean.GoodTeacherProvince;
import cn.selritor.note.bean.GoodTeacherSchool;
import cn.selritor.note.bean.GoodTeacherSubject;
import cn.selritor.note.bean.GoodTeacherTeacher;
import cn.selritor.note.bean.GoodTeacherUser;
import cn.selritor.note.bean.StructuralAttrRateResult;
import cn.selritor.note.common.IResultCallBack;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.ActivityPublicListenLessonBinding;
import cn.selritor.note.presenter.PublicListenLessonPresenter;
import cn.selritor.note.util.NumberUtil;
import cn.selritor.note.util.StringUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.view.PublicListenLessonView;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.pop.PrepareLessonPop;
import cn.selritor.note.widget.pop.PublicListenLessonApplyPop;
import cn.selritor.note.widget.pop.SimpleXPopupCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 描述： 公开课听课
 */
public class PublicListenLessonActivity extends BaseActivity<PublicListenLessonPresenter, ActivityPublicListenLessonBinding>
        implements PublicListenLessonView, BaseQuickAdapter.OnItemClickListener {

    /**
     * Puts the list into the intent under the key "data"; apply later reads that extra back and
     * casts it to ArrayList, so both places must use the same key and type.
     */
    public static void startActivity(Context mContext, ArrayList<StructuralAttrRateResult> data
    ) {
        Intent intent = new Intent(mContext, PublicListenLessonActivity.class);
        intent.putExtra("data", data);
        mContext.startActivity(intent);
    }

    /**
     * Holds the lessons loaded for the current filters; the checked flag on its items marks the
     * lesson the apply button submits.
     */
    private PublicListenLessonAdapter adapter;
    /**
     * Code of the offline listen type. It is also the value sent to the presenter as the query
     * type for offline, outer-school and tab-switch lookups.
     */
    public static final int TYPE_OFFLINE = -1;
    /**
     * Copied from the signed-in identity in initData and used for every tab-0 query and for sync;
     * localSchoolID is also filtered out of the school list.
     */
    private String localSchoolID, localTermID, localPID;
    private GoodTeacherUser.DataBean identity;
    /**
     * Set only by the school picker in tabs 1 and 2. outerTermID stays null until both
     * getSchoolTerm and evaConfig succeed for the chosen school, and queries on tabs other than 0
     * read these two values.
     */
    private String outerSchoolID, outerTermID;
    /**
     * The first entry, code "-1", is the offline type and starts selected; the online entry has
     * code "1".
     */
    private List<CheckBean> listenType = Arrays.asList(
            new CheckBean(true, String.valueOf(TYPE_OFFLINE), MyApplication.getInstance().getString(R.string.lesson_listen_type_offline)),
            new CheckBean(false, "1", MyApplication.getInstance().getString(R.string.lesson_listen_type_online))
    );
    /**
     * Codes "1" and "2" become the query type whenever the type is not offline, and range.code is
     * always passed to sync.
     */
    private List<CheckBean> listenRange = Arrays.asList(
            new CheckBean(true, "1", MyApplication.getInstance().getString(R.string.lesson_listen_range_inner)),
            new CheckBean(false, "2", MyApplication.getInstance().getString(R.string.lesson_listen_range_outer))
    );
    /**
     * The same list instances are handed to the pickers. The view callbacks clear and refill them
     * in place, so a picker opened later shows the latest options.
     */
    private List<CheckBean> listenProvince = new ArrayList<>(), listenSchool = new ArrayList<>(),
            listenGrade = new ArrayList<>(), listenSubject = new ArrayList<>(), listenTeacher = new ArrayList<>();
    /**
     * The current selection at each level; a fresh CheckBean means nothing is chosen, and its name
     * is what the matching label shows.
     */
    private CheckBean type = listenType.get(0), range = listenRange.get(0), province = new CheckBean(),
            school = new CheckBean(), grade = new CheckBean(), subject = new CheckBean(), teacher = new CheckBean();

    @Override
    protected PublicListenLessonPresenter createPresenter() {
        return new PublicListenLessonPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        identity = UserManager.getGoodTeacherIdentity();
        // Without an identity ID none of the local IDs can be read, so the screen closes, and the
        // return keeps the lines below from running.
        if (identity == null || TextUtils.isEmpty(identity.getID())) {
            finish();
            ToastUtil.showToast(R.string.prepare_lesson_invalid);
            return;
        }
        localSchoolID = identity.getSchoolID();
        localTermID = identity.getAreaSchoolTerm().getID();
        localPID = identity.getPID();
        adapter = new PublicListenLessonAdapter(new ArrayList<>());
        adapter.setOnItemClickListener(this);
        mBinding.recyclerView.setAdapter(adapter);
        // Adding the listener does not fire it for the tab already selected, so the first grade
        // load is issued by hand below.
        mBinding.tab.addOnTabSelectedListener(tabSelectedListener);

        mBinding.type.setText(type.name);
        // The default type code "-1" parses to TYPE_OFFLINE, so the first load asks for offline
        // grades of the local school.
        mPresenter.getGrade(NumberUtil.parseInt(type.code), localSchoolID, localTermID);
    }

    @Override
    public void setListener() {
        super.setListener();

        mBinding.layoutTitle.setOnClickListener(this::finish);

        //类型
        mBinding.listenType.setOnClickListener(view -> {
            new XPopup.Builder(this).isViewMode(true).asCustom(new PrepareLessonPop(this, type, listenType)
                    .setOnResultCallback(data -> {
                        // Picking the current value again changes nothing; the other pickers below
                        // follow this same pattern.
                        if (TextUtils.equals(data.code, type.code)) return;
                        mBinding.type.setText((type = data).name);
                        // The range row is shown only for the online type; offline hides it, and
                        // range is reset to the inner entry.
                        mBinding.listenRange.setVisibility(TextUtils.equals(type.code, listenType.get(0).code) ? View.GONE : View.VISIBLE);
                        mBinding.range.setText((range = listenRange.get(0)).name);
                        // Grades are requested with the type code as query type: -1 for offline, 1
                        // for online.
                        mPresenter.getGrade(NumberUtil.parseInt(type.code), localSchoolID, localTermID);
                        mBinding.grade.setText((grade = new CheckBean()).name);
                        mBinding.subject.setText((subject = new CheckBean()).name);
                        mBinding.teacher.setText((teacher = new CheckBean()).name);
                        adapter.setNewData(null);
                    })).show();
        });

        //范围
        mBinding.listenRange.setOnClickListener(view -> {
            new XPopup.Builder(this).isViewMode(true).asCustom(new PrepareLessonPop(this, range, listenRange)
                    .setOnResultCallback(data -> {
                        if (TextUtils.equals(data.code, range.code)) return;
                        mBinding.range.setText((range = data).name);
                        // The range code replaces the type as the grade query type, so online with
                        // the outer range asks with 2.
                        mPresenter.getGrade(NumberUtil.parseInt(range.code), localSchoolID, localTermID);
                        mBinding.grade.setText((grade = new CheckBean()).name);
                        mBinding.subject.setText((subject = new CheckBean()).name);
                        mBinding.teacher.setText((teacher = new CheckBean()).name);
                        adapter.setNewData(null);
                    })).show();
        });

        //省份
        mBinding.listenProvince.setOnClickListener(view -> {
            new XPopup.Builder(this).isViewMode(true).asCustom(new PrepareLessonPop(this, province, listenProvince)
                    .setOnResultCallback(data -> {
                        if (TextUtils.equals(data.code, province.code)) return;
                        mBinding.province.setText((province = data).name);
                        // The province code narrows the school list; tab 1 instead sends localPID
                        // with a province of 0. The school callback drops the local school either
                        // way.
                        mPresenter.getSchool(localSchoolID, null, NumberUtil.parseInt(province.code));
                        mBinding.school.setText((school = new CheckBean()).name);
                        mBinding.grade.setText((grade = new CheckBean()).name);
                        mBinding.subject.setText((subject = new CheckBean()).name);
                        mBinding.teacher.setText((teacher = new CheckBean()).name);
                        adapter.setNewData(null);
                    })).show();
        });

        //学校
        mBinding.listenSchool.setOnClickListener(view -> {
            new XPopup.Builder(this).isViewMode(true).asCustom(new PrepareLessonPop(this, school, listenSchool)
                    .setOnResultCallback(data -> {
                        if (TextUtils.equals(data.code, school.code)) return;
                        mBinding.school.setText((school = data).name);
                        // The school ID is stored at once, but the term and grade options are
                        // cleared. This leaves the grade picker empty until the term lookup and
                        // config check below both succeed.
                        outerSchoolID = school.code;
                        outerTermID = null;
                        listenGrade.clear();
                        mPresenter.getSchoolTerm(school.code, new IResultCallBack() {
                            @Override
                            public void onSuccess(String termID) {
                                // The grades for this school are only requested once the config
                                // call succeeds, and that success is also what fills outerTermID.
                                mPresenter.evaConfig(school.code, termID, new IResultCallBack() {
                                    @Override
                                    public void onSuccess(String data) {
                                        outerTermID = termID;
                                        // Outer-school grades are always requested with the
                                        // offline query type, whatever the type and range
                                        // selections hold.
                                        mPresenter.getGrade(TYPE_OFFLINE, school.code, termID);
                                    }
                                });
                            }
                        });
                        mBinding.grade.setText((grade = new CheckBean()).name);
                        mBinding.subject.setText((subject = new CheckBean()).name);
                        mBinding.teacher.setText((teacher = new CheckBean()).name);
                        adapter.setNewData(null);
                    })).show();
        });

        //年级
        mBinding.listenGrade.setOnClickListener(view -> {
            new XPopup.Builder(this).isViewMode(true).asCustom(new PrepareLessonPop(this, grade, listenGrade)
                    .setOnResultCallback(data -> {
                        if (TextUtils.equals(data.code, grade.code)) return;
                        mBinding.grade.setText((grade = data).name);
                        mBinding.subject.setText((subject = new CheckBean()).name);
                        // Tab 0 queries the local school and term; tabs 1 and 2 use the outer
                        // school chosen in the school picker.
                        String schoolID = mBinding.tab.getSelectedTabPosition() == 0 ? localSchoolID : outerSchoolID;
                        String termID = mBinding.tab.getSelectedTabPosition() == 0 ? localTermID : outerTermID;
                        // The query type is -1 when the type is offline, otherwise the range code;
                        // for example, online plus the outer range sends 2.
                        mPresenter.getSubject(NumberUtil.parseInt(type.code) == TYPE_OFFLINE ?
                                TYPE_OFFLINE : NumberUtil.parseInt(range.code),
                                schoolID, termID, grade.code, grade.code2);
                        mBinding.teacher.setText((teacher = new CheckBean()).name);
                        adapter.setNewData(null);
                    })).show();
        });

        //科目
        mBinding.listenSubject.setOnClickListener(view -> {
            new XPopup.Builder(this).isViewMode(true).asCustom(new PrepareLessonPop(this, subject, listenSubject)
                    .setOnResultCallback(data -> {
                        if (TextUtils.equals(data.code, subject.code)) return;
                        mBinding.subject.setText((subject = data).name);
                        mBinding.teacher.setText((teacher = new CheckBean()).name);
                        String schoolID = mBinding.tab.getSelectedTabPosition() == 0 ? localSchoolID : outerSchoolID;
                        // The same type rule as the grade picker, written the other way round. The
                        // teacher lookup takes no term ID.
                        mPresenter.getTeacher(NumberUtil.parseInt(type.code) != TYPE_OFFLINE ?
                                        NumberUtil.parseInt(range.code) : TYPE_OFFLINE,
                                schoolID, grade.code, subject.code);
                        adapter.setNewData(null);
                    })).show();
        });

        //老师
        mBinding.listenTeacher.setOnClickListener(view -> {
            new XPopup.Builder(this).isViewMode(true).asCustom(new PrepareLessonPop(this, teacher, listenTeacher)
                    .setOnResultCallback(data -> {
                        if (TextUtils.equals(data.code, teacher.code)) return;
                        mBinding.teacher.setText((teacher = data).name);
                        String schoolID = mBinding.tab.getSelectedTabPosition() == 0 ? localSchoolID : outerSchoolID;
                        String termID = mBinding.tab.getSelectedTabPosition() == 0 ? localTermID : outerTermID;
                        adapter.setNewData(null);
                        // The lesson query uses every current selection, and its result arrives in
                        // lesson(), which replaces the adapter data.
                        mPresenter.getLesson(NumberUtil.parseInt(type.code) == TYPE_OFFLINE ?
                                        TYPE_OFFLINE : NumberUtil.parseInt(range.code),
                                schoolID, termID, teacher.code, grade.code, subject.code);
                    })).show();
        });

        //申请所选课程
        mBinding.apply.setOnClickListener(view -> {
            // onItemClick keeps at most one lesson checked, so the first checked item is the only
            // one.
            GoodTeacherLesson.Lesson choose = adapter.getData().stream().filter(GoodTeacherLesson.Lesson::isChecked)
                    .findFirst().orElse(null);
            if (choose == null) {
                ToastUtil.showToast(R.string.lesson_listen_must_select_lesson);
                return;
            }
            // This local variable shadows the field, which is why the field is read through
            // this.type.
            int type = NumberUtil.parseInt(this.type.code);
            if (type != TYPE_OFFLINE) {
                // Online lessons are checked against the local school, term and PID, and the
                // return keeps them off the offline path.
                mPresenter.getLessonTimeExist(localSchoolID, localTermID, localPID, choose);
                return;
            }
            // Offline lessons fetch their time slots directly; the presenter answers through
            // lessonTime with the same lesson object.
            mPresenter.getLessonTime(choose, choose.getID());
        });
    }

    //tab改变监听
    private final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {

        // Any tab change discards every selection and option list, then shows the rows that tab
        // uses and loads its first level.
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            //全部重置
            mBinding.type.setText((type = listenType.get(0)).name);
            mBinding.range.setText((range = listenRange.get(0)).name);
            mBinding.province.setText((province = new CheckBean()).name);
            mBinding.school.setText((school = new CheckBean()).name);
            mBinding.grade.setText((grade = new CheckBean()).name);
            mBinding.subject.setText((subject = new CheckBean()).name);
            mBinding.teacher.setText((teacher = new CheckBean()).name);
            listenSchool.clear();
            listenGrade.clear();
            listenSubject.clear();
            listenTeacher.clear();
            adapter.setNewData(null);
            // Tab 0 hides the range row because type was just reset to offline, and it reloads the
            // local offline grades.
            if (mBinding.tab.getSelectedTabPosition() == 0) {
                mBinding.listenType.setVisibility(View.VISIBLE);
                mBinding.listenRange.setVisibility(View.GONE);
                mBinding.listenProvince.setVisibility(View.GONE);
                mBinding.listenSchool.setVisibility(View.GONE);
                mPresenter.getGrade(NumberUtil.parseInt(type.code), localSchoolID, localTermID);
            } else if (mBinding.tab.getSelectedTabPosition() == 1) {
                mBinding.listenType.setVisibility(View.GONE);
                mBinding.listenRange.setVisibility(View.GONE);
                mBinding.listenProvince.setVisibility(View.GONE);
                mBinding.listenSchool.setVisibility(View.VISIBLE);
                // Tab 1 loads schools by the teacher's PID with province 0.
                mPresenter.getSchool(localSchoolID, localPID, 0);
            } else if (mBinding.tab.getSelectedTabPosition() == 2) {
                mBinding.listenType.setVisibility(View.GONE);
                mBinding.listenRange.setVisibility(View.GONE);
                mBinding.listenProvince.setVisibility(View.VISIBLE);
                mBinding.listenSchool.setVisibility(View.VISIBLE);
                // Tab 2 starts from the province list, which province() refills; schools are
                // loaded only once a province is picked.
                mPresenter.getProvince();
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    @Override
    public void onFailure(String message) {
        // The loading indicator is hidden here so a failed request does not leave it showing.
        hideLoading();
        ToastUtil.showToast(message);
    }

    @Override
    public void province(List<GoodTeacherProvince.DataBean> data) {
        listenProvince.clear();
        for (GoodTeacherProvince.DataBean item : data) {
            // Names pass through StringUtil.replaceBlank before being shown; the other list
            // callbacks below do the same.
            listenProvince.add(new CheckBean(false, item.getID(), StringUtil.replaceBlank(item.getProvinceName())));
        }
    }

    @Override
    public void school(List<GoodTeacherSchool.DataBean> data) {
        listenSchool.clear();
        for (GoodTeacherSchool.DataBean item : data) {
            // The teacher's own school is left out so it can never be chosen as an outer school.
            if (!TextUtils.equals(item.getID(), localSchoolID)) {
                listenSchool.add(new CheckBean(false, item.getID(), StringUtil.replaceBlank(item.getSchoolName())));
            }
        }
    }

    @Override
    public void grade(List<GoodTeacherGrade.DataBean> data) {
        listenGrade.clear();
        for (GoodTeacherGrade.DataBean item : data) {
            // The grade range is carried along with each grade entry next to its code and name.
            listenGrade.add(new CheckBean(false, item.getGradeCode(), StringUtil.replaceBlank(item.getGradeName()), item.getGradeRange()));
        }
    }

    @Override
    public void subject(List<GoodTeacherSubject.DataBean> data) {
        listenSubject.clear();
        for (GoodTeacherSubject.DataBean item : data) {
            listenSubject.add(new CheckBean(false, item.getSubjectCode(), StringUtil.replaceBlank(item.getSubjectName())));
        }
    }

    @Override
    public void teacher(List<GoodTeacherTeacher.Teacher> data) {
        listenTeacher.clear();
        for (GoodTeacherTeacher.Teacher item : data) {
            // The signed-in teacher is left out of the teacher options; with no identity, every
            // teacher is kept.
            if (identity == null || !TextUtils.equals(item.getID(), identity.getID())) {
                listenTeacher.add(new CheckBean(false, item.getID(), StringUtil.replaceBlank(item.getTrueName())));
            }
        }
    }

    @Override
    public void lesson(List<GoodTeacherLesson.Lesson> data) {
        adapter.setNewData(data);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Unchecks every lesson before checking the tapped one, giving single selection.
        for (GoodTeacherLesson.Lesson item : this.adapter.getData()) {
            item.setChecked(false);
        }
        this.adapter.getData().get(position).setChecked(true);
        // The payload 0 asks the adapter for a partial rebind of every row, so old and new checks
        // both refresh.
        this.adapter.notifyItemRangeChanged(0, this.adapter.getItemCount(), 0);
    }

    @Override
    public void lessonTime(GoodTeacherLesson.Lesson lesson, List<GoodTeacherLessonTime.DataBean> times) {
        // The teacher ID comes from the current teacher selection and is set before either branch
        // below.
        lesson.setTeacherID(teacher.code);
        // A null list means there are no time slots to choose from, so the lesson is applied with
        // class number 0. An empty but non-null list still opens the popup.
        if (times == null) {
            lesson.setClassNum(0);
            apply(lesson);
            return;
        }
        new XPopup.Builder(this).asCustom(new PublicListenLessonApplyPop(this, times).setOnResultCallback(
                new PublicListenLessonApplyPop.OnResultCallback() {
                    @Override
                    public void onResult(GoodTeacherLessonTime.DataBean item) {
                        // The class number, lesson number and teaching time of the picked slot are
                        // copied onto the lesson before it is applied.
                        lesson.setClassNum(item.getClassNum());
                        lesson.setCNum(item.getLessonNum());
                        lesson.setCourseDate(item.getTeachTime());
                        PublicListenLessonActivity.this.apply(lesson);
                    }
                }
        )).show();
    }

    public void apply(GoodTeacherLesson.Lesson lesson) {
        // The school and term are chosen by tab as in the pickers, while localPID always
        // identifies the applying teacher.
        String schoolID = mBinding.tab.getSelectedTabPosition() == 0 ? localSchoolID : outerSchoolID;
        String termID = mBinding.tab.getSelectedTabPosition() == 0 ? localTermID : outerTermID;
        // The list passed in through startActivity is read back from the intent under the same
        // "data" key.
        mPresenter.sync(schoolID, termID, localPID, range.code, lesson,
                (ArrayList<StructuralAttrRateResult>) getIntent().getSerializableExtra("data")
        );
    }

    @Override
    public void success() {
        // The screen finishes in onDismiss, so however the confirm dialog is closed, the activity
        // closes after a successful apply.
        new XPopup.Builder(this).setPopupCallback(new SimpleXPopupCallback() {
            @Override
            public void onDismiss(BasePopupView popupView) {
                super.onDismiss(popupView);
                finish();
            }
        }).asConfirm(getString(R.string.lesson_public_hint),
                getString(R.string.lesson_public_apply_success),
                null, getString(R.string.sure), null, null, true).show();
    }
}
