/*
 * Lets the user pick one scheduled lesson time for a teacher and submit it as a public
 * listening-lesson application. On start it reads the teacher and grade from the attribute list
 * passed in the intent and asks the presenter for lessons. The presenter's callbacks fill the
 * sectioned lesson list and the paged teacher search list, and apply passes its id on to
 * bindCourse. Typing in the search box is debounced through MHandler, which restarts paging at
 * page 1 and queries teachers; picking a teacher reloads lessons for that name. teacherName and
 * current are shared by the text watcher, the handler and the load-more callback.
 */
package cn.selritor.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.selritor.note.R;
import cn.selritor.note.adapter.PreLessonAdapter;
import cn.selritor.note.adapter.PreLessonTeacherAdapter;
import cn.selritor.note.bean.GoodTeacherLessonBean;
import cn.selritor.note.bean.GoodTeacherUserBean;
import cn.selritor.note.bean.SectionPreLesson;
import cn.selritor.note.bean.StructuralAttrImg;
import cn.selritor.note.bean.StructuralAttrRateResult;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.ActivityPublicListenLesson2Binding;
import cn.selritor.note.databinding.LayoutNoDataLessonBinding;
import cn.selritor.note.databinding.LayoutNoDataTeacherBinding;
import cn.selritor.note.presenter.PreLessonPresenter;
import cn.selritor.note.util.EventTrack;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.GsonUtil;
import cn.selritor.note.util.HLog;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.view.PreLessonView;
import cn.selritor.note.widget.pop.SimpleXPopupCallback;
import cn.selritor.note.widget.stickyitemdecoration.StickyHeadContainer;
import cn.selritor.note.widget.stickyitemdecoration.StickyItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PublicListenLessonActivity2 extends BaseActivity<PreLessonPresenter, ActivityPublicListenLesson2Binding> implements PreLessonView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    public static final String web = "http://www.lessons.example/#/person/listen/list?id=";
    public static final String publish = "&status=1";
    public static final String published = "&status=2";
    private PreLessonAdapter adapter;
    private PreLessonTeacherAdapter teacherAdapter;
    /**
     * Next teacher page to request: MHandler resets it to 1, teacher() sets it from the response
     * and advances it only while more records remain.
     */
    private int current = 1;
    private String schoolId;
    /**
     * teacherName starts as the teacher attribute from the intent, then is overwritten by typed
     * search text and by the chosen teacher's true name; every lesson and teacher query reads it.
     */
    private String teacherName, gradeName;
    private MHandler handler;

    /**
     * Puts the arguments into extras whose keys are read back in initData, setListener, apply and
     * web; list and result are later re-sent as JSON, and ids and bookId are used only for
     * bindCourse and the bind event.
     */
    public static void startActivity(Context mContext, String schoolId, ArrayList<StructuralAttrImg.AttrValue> list, ArrayList<StructuralAttrRateResult> result, String ids, String bookId) {
        Intent intent = new Intent(mContext, PublicListenLessonActivity2.class);
        intent.putExtra("id", schoolId);
        intent.putExtra("data", list);
        intent.putExtra("content", result);
        intent.putExtra("category", ids);
        intent.putExtra("type", bookId);
        mContext.startActivity(intent);
    }

    @Override
    public void onFailure(String msg) {
        hideLoading();
        ToastUtil.showToast(msg);
    }

    @Override
    protected PreLessonPresenter createPresenter() {
        return new PreLessonPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        schoolId = getIntent().getStringExtra("id");
        ArrayList<StructuralAttrImg.AttrValue> attrList = (ArrayList<StructuralAttrImg.AttrValue>) getIntent().getSerializableExtra("data");
        if (attrList == null) {
            attrList = new ArrayList<>();
        }
        // Takes the first attribute whose key matches either teacher label and whose value is
        // non-empty; the grade lookup below matches only the key, so an empty grade value is still
        // used.
        StructuralAttrImg.AttrValue teacher = attrList.stream().filter(t -> Arrays.asList(getString(R.string.attr_teacher), getString(R.string.attr_teacher2)).contains(t.getKey())
                && !TextUtils.isEmpty(t.getValue())).findFirst().orElse(null);
        if (teacher != null) {
            teacherName = teacher.getValue();
        }
        StructuralAttrImg.AttrValue grade = attrList.stream().filter(t -> TextUtils.equals(t.getKey(), getString(R.string.attr_grade))).findFirst().orElse(null);
        if (grade != null) {
            gradeName = grade.getValue();
        }
        handler = new MHandler(this);
        adapter = new PreLessonAdapter(new ArrayList<>());
        adapter.setOnItemClickListener(this);
        mBinding.recyclerView.setAdapter(adapter);

        teacherAdapter = new PreLessonTeacherAdapter(new ArrayList<>());
        // Paging starts off and is turned on only by teacher() when the total exceeds the loaded
        // count.
        teacherAdapter.setEnableLoadMore(false);
        teacherAdapter.setOnLoadMoreListener(this, mBinding.searchList);
        teacherAdapter.setOnItemClickListener(this);
        mBinding.searchList.setAdapter(teacherAdapter);

        // Initial lesson load using the teacher and grade from the attributes; either may still be
        // null here.
        mPresenter.lesson(UserManager.getGoodTeacherIdentity().getID(), schoolId, teacherName, gradeName);

        mBinding.shc.setDataCallback(new StickyHeadContainer.DataCallback() {
            @Override
            public void onDataChange(int position) {
                // Skips a sticky position that lies beyond the current data, e.g. right after
                // setNewData shrinks the list.
                if (position >= adapter.getData().size()) {
                    return;
                }
                SectionPreLesson preLesson = adapter.getData().get(position);
                mBinding.sticky.title.setText(preLesson.header);
                // A type of 1 shows the offline label; any other value shows the online label.
                mBinding.sticky.type.setText(preLesson.type == 1 ? mContext.getResources().getString(R.string.lesson_pre_offline) : mContext.getResources().getString(R.string.lesson_pre_online));
            }
        });
        // 1092 is the section header view type
        mBinding.recyclerView.addItemDecoration(new StickyItemDecoration(mBinding.shc, 1092));
    }


    private View getEmptyView() {
        View root = LayoutNoDataLessonBinding.inflate(getLayoutInflater(), mBinding.recyclerView, false).getRoot();
        root.setOnClickListener(v -> mBinding.search.clearFocus());
        return root;
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
        mBinding.apply.setOnClickListener(v -> {
            // Applies with the first checked non-header row. lesson() pre-checks the first time
            // and onItemClick clears all others before checking one, so at most one row is
            // checked; with an empty list the toast is shown.
            SectionPreLesson preLesson = adapter.getData().stream().filter(t -> !t.isHeader && t.t.isChecked()).findFirst().orElse(null);
            if (preLesson == null) {
                ToastUtil.showToast(R.string.lesson_listen_must_select_lesson);
                return;
            }
            HLog.e(GsonUtil.toJson(getIntent().getSerializableExtra("content")));
            // The attribute list and rate results are read from the intent again rather than from
            // attrList, so the extras are serialized exactly as they were passed.
            mPresenter.apply(schoolId, GsonUtil.toJson(getIntent().getSerializableExtra("data")), GsonUtil.toJson(getIntent().getSerializableExtra("content")), preLesson.t);
        });
        mBinding.search.setOnFocusChangeListener(focus);
        mBinding.search.addTextChangedListener(watcher);
    }

    /**
     * The search list is shown only while the box is focused and holds text; losing focus hides it
     * and the keyboard.
     */
    private final View.OnFocusChangeListener focus = (v, hasFocus) -> {
        if (hasFocus && !TextUtils.isEmpty(mBinding.search.getText())) {
            mBinding.searchList.setVisibility(View.VISIBLE);
        } else {
            mBinding.searchList.setVisibility(View.GONE);
            hideKeyboard();
        }
    };
    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit overwrites teacherName, so a later lesson reload or load-more uses the
            // typed text.
            teacherName = s.toString();
            mBinding.searchList.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            // Debounce: pending queries are cancelled, so only an edit followed by 1000 ms without
            // further edits reaches MHandler; clearing the text empties the results instead of
            // querying.
            handler.removeCallbacksAndMessages(null);
            if (TextUtils.isEmpty(s)) {
                teacherAdapter.setNewData(null);
            } else {
                handler.sendEmptyMessageDelayed(0, 1000);
            }

        }
    };

    @Override
    public void apply(String id) {
        // Chains the id returned by apply into bindCourse, using the category and type extras set
        // in startActivity.
        mPresenter.bindCourse(getIntent().getStringExtra("category"), id, getIntent().getStringExtra("type"));
    }

    @Override
    public void web(String id) {
        EventTrack.event("note_structural_evnet", "key_name", "绑定听评课");
        EventBus.getDefault().post(new Events.CustomBookBindCourse(getIntent().getStringExtra("category"), id, false));
        // Opens the web page for this id with the publish status suffix, then closes this screen.
        WebActivity.startActivity(this, web + id + publish, null);
        finish();
    }

    @Override
    public void success() {
        // The activity finishes when the confirmation popup is dismissed.
        new XPopup.Builder(this).setPopupCallback(new SimpleXPopupCallback() {
            @Override
            public void onDismiss(BasePopupView popupView) {
                super.onDismiss(popupView);
                finish();
            }
        }).asConfirm(getString(R.string.lesson_public_hint), getString(R.string.lesson_public_apply_success), null,
                getString(R.string.sure), null, null, true).show();
    }

    @Override
    public void success(String adminUserId) {

    }

    @Override
    public void teacher(GoodTeacherUserBean.Data data) {
        hideLoading();
        teacherAdapter.loadMoreComplete();
        // Example: a response with current=1, total=23 and 10 records replaces the list, enables
        // load-more and moves current to 2; the next page is appended; once 23 are loaded,
        // load-more is disabled and current stays put.
        current = data.getCurrent();
        if (current == 1) {
            teacherAdapter.setNewData(data.getRecords());
            if (data.getRecords().isEmpty()) {
                teacherAdapter.setEmptyView(LayoutNoDataTeacherBinding.inflate(getLayoutInflater(), mBinding.searchList, false).getRoot());
            }
        } else {
            teacherAdapter.addData(data.getRecords());
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.searchList.getLayoutParams();
        // The dropdown gets a fixed height once it has more than five rows; otherwise it wraps its
        // content.
        layoutParams.height = teacherAdapter.getItemCount() > 5 ? getResources().getDimensionPixelSize(R.dimen.sw_200dp) : ConstraintLayout.LayoutParams.WRAP_CONTENT;
        mBinding.searchList.setLayoutParams(layoutParams);
        boolean enable = data.getTotal() > teacherAdapter.getData().size();
        teacherAdapter.setEnableLoadMore(enable);
        if (enable)
            current++;

    }

    @Override
    public void lesson(List<GoodTeacherLessonBean.Course> courses) {
        hideLoading();
        // 处理列表数据源
        List<SectionPreLesson> list = new ArrayList<>();
        String subject = null;
        // first ensures that only the very first time across all courses is pre-checked.
        boolean first = false;
        for (GoodTeacherLessonBean.Course course : courses) {
            // Each course adds a header row, then one row per teach time, copying course fields
            // onto the time through the chained setters.
            list.add(new SectionPreLesson(true, course.getOType(), course.getTitle()));
            // subject is taken from the first course whose subject name is non-empty.
            if (TextUtils.isEmpty(subject)) {
                subject = course.getSubjectName();
            }
            for (GoodTeacherLessonBean.Time time : course.getTeachTimes()) {
                if (!first) {
                    time.setChecked(true);
                    first = true;
                }

                list.add(new SectionPreLesson(time
                        .setOType(course.getOType())
                        .setTermId(course.getTermId())
                        .setTeacherId(course.getTeacherId())
                        .setCourseType(course.getCourseType())
                        .setTitle(course.getTitle())
                        .setSubjectCode(course.getSubjectCode())
                        .setAcid(course.getAcid())
                        .setLID(course.getId())));
            }
        }
        // The teacher and subject bar is shown when any row exists; a course without times still
        // counts because its header row was added.
        if (!list.isEmpty()) {
            mBinding.status.setVisibility(View.VISIBLE);
            mBinding.name.setText(teacherName);
            mBinding.subject.setText(subject);
        } else {
            mBinding.status.setVisibility(View.GONE);
            adapter.setEmptyView(getEmptyView());
        }
        adapter.setNewData(list);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        mBinding.search.clearFocus();
        // One listener serves both adapters, so the adapter's type chooses the branch.
        if (adapter instanceof PreLessonAdapter) {
            SectionPreLesson preLesson = this.adapter.getData().get(position);
            if (preLesson.isHeader) {
                return;
            }
            for (SectionPreLesson data : this.adapter.getData()) {
                if (data.isHeader) {
                    continue;
                }
                data.t.setChecked(false);
            }
            preLesson.t.setChecked(true);
            // Rebinds every row with a payload, so the rows can refresh their check state.
            this.adapter.notifyItemRangeChanged(0, this.adapter.getItemCount(), 0);
        } else if (adapter instanceof PreLessonTeacherAdapter) {
            showLoading();
            GoodTeacherUserBean.User user = teacherAdapter.getData().get(position);
            // The assignment stores the picked name, so the status bar and later queries use it.
            mPresenter.lesson(UserManager.getGoodTeacherIdentity().getID(), schoolId, this.teacherName = user.getTrueName(), gradeName);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the page held in current, which teacher() has already advanced past the last
        // loaded page.
        mPresenter.teacher(current, schoolId, teacherName, gradeName);
    }

    /**
     * Holds the activity weakly so a pending delayed message does not keep a closed screen alive;
     * messages are ignored once the activity is gone or finishing.
     */
    private static class MHandler extends Handler {
        WeakReference<PublicListenLessonActivity2> mActivity;

        private MHandler(PublicListenLessonActivity2 context) {
            this.mActivity = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            PublicListenLessonActivity2 activity = mActivity.get();
            if (activity == null || activity.isFinishing())
                return;
            if (msg.what == 0) {
                activity.showLoading();
                // what 0 is the debounced search; it restarts teacher paging at page 1.
                activity.mPresenter.teacher(activity.current = 1, activity.schoolId, activity.teacherName, activity.gradeName);
                activity.hideKeyboard();
            }
        }
    }


}
