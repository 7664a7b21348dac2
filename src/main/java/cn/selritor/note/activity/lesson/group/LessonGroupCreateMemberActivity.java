/*
 * A picker screen for choosing teachers: it receives three lists through the intent (already
 * selected teachers, fixed members and main-preparer teachers), pages a teacher list from a POST
 * endpoint, and returns the selected list as the "data" extra when done is tapped. Type 0 loads
 * teachers of the user's own school at once and filters by grade and subject; any other type shows
 * a prompt until a school is picked in a cross-school filter. Pull-to-refresh, filter callbacks
 * and a one-second debounced search all reset the page counter to 1 before calling getData, while
 * load-more calls getData with the counter it last advanced. Selections live in users, and each
 * loaded page marks its rows checked by id against users and showUsers.
 */
package cn.selritor.note.activity.lesson.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.activity.lesson.teacher.TeacherInfo;
import cn.selritor.note.activity.lesson.teacher.TeacherInfoBean;
import cn.selritor.note.common.OnSimpleTextWatchCallback;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.ActivityLessonGroupCreateMemberBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.SoftInputUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.LayoutTitleWithIconText;
import cn.selritor.note.widget.pop.MenuDateGradeSubjectFilterPop;
import cn.selritor.note.widget.pop.MenuGradeSubjectFilterPop;
import cn.selritor.note.widget.pop.MenuLessonGroupFilterPop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;

public class LessonGroupCreateMemberActivity extends BaseActivity<IBasePresenter, ActivityLessonGroupCreateMemberBinding> implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    private MHandler handler;
    private LessonGroupTeacherAdapter adapter;
    /**
     * current is the page to request next; on success it is replaced by the server's current page
     * and advanced by one while more pages remain. page holds the server's total page count.
     */
    private int current = 1, page = 1;
    private String gradeId, schoolId, subjectId;
    private String gradeName;
    private String subjectName;
    /**
     * Filter state returned by the grade/subject pop and passed back into it on the next open, so
     * the pop reopens with the last choice.
     */
    private List<MenuDateGradeSubjectFilterPop.Data.Bean> data;
    /**
     * The selected teachers, kept unique by id in updateData; this is the list returned on done.
     */
    private ArrayList<TeacherInfo> users;
    /**
     * Teachers whose rows cannot be toggled: taps on them are ignored and they count as checked on
     * every loaded page.
     */
    private List<LessonTeacherEntity> showUsers;
    /**
     * Main-preparer teachers; unchecking one of them needs a confirmation.
     */
    private List<LessonTeacherEntity> mainerUsers;
    private int type;

    /**
     * type doubles as the request code, so the caller's onActivityResult can tell local from
     * cross-school results.
     */
    public static void startActivity(Activity mContext, int type, ArrayList<TeacherInfo> users, ArrayList<LessonTeacherEntity> showUsers, ArrayList<LessonTeacherEntity> mainerUsers) {
        mContext.startActivityForResult(new Intent(mContext, LessonGroupCreateMemberActivity.class).putExtra("type", type)
                .putExtra("data", users).putExtra("category", showUsers).putExtra("state", mainerUsers), type);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        handler = new MHandler(this);

        // Missing list extras fall back to empty lists, so the later stream and iterator calls
        // never see null.
        type = getIntent().getIntExtra("type", 0);
        users = (ArrayList<TeacherInfo>) getIntent().getSerializableExtra("data");
        showUsers = (ArrayList<LessonTeacherEntity>) getIntent().getSerializableExtra("category");
        mainerUsers = (ArrayList<LessonTeacherEntity>) getIntent().getSerializableExtra("state");
        users = users == null ? new ArrayList<>() : users;
        showUsers = showUsers == null ? new ArrayList<>() : showUsers;
        mainerUsers = mainerUsers == null ? new ArrayList<>() : mainerUsers;

        mBinding.layoutTitle.setTitle(getString(type == 0 ? R.string.lesson_group_teacher_local : R.string.lesson_group_teacher_outer));

        mBinding.layoutTitle.setOnClickListener(new LayoutTitleWithIconText.OnClickListener() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickIcon() {
                if (type == 0) {
                    new XPopup.Builder(LessonGroupCreateMemberActivity.this).isViewMode(true)
                            .popupPosition(PopupPosition.Right)
                            .asCustom(new MenuGradeSubjectFilterPop(LessonGroupCreateMemberActivity.this, false, UserManager.getSchoolId(),
                                    gradeId, gradeName, subjectId, subjectName, data, (gradeId, gradeName, subjectId, subjectName, data) -> {
                                LessonGroupCreateMemberActivity.this.gradeId = gradeId;
                                LessonGroupCreateMemberActivity.this.gradeName = gradeName;
                                LessonGroupCreateMemberActivity.this.subjectId = subjectId;
                                LessonGroupCreateMemberActivity.this.subjectName = subjectName;
                                LessonGroupCreateMemberActivity.this.data = data;

                                onRefresh(mBinding.refreshLayout);
                            })).show();
                } else {
                    new XPopup.Builder(LessonGroupCreateMemberActivity.this).isViewMode(true)
                            .popupPosition(PopupPosition.Right)
                            .asCustom(new MenuLessonGroupFilterPop(LessonGroupCreateMemberActivity.this, 2)
                                    .setCallback((ksaId1, ksaName1, areaId, filterSchoolId, filterGradeId, filterSubjectId, efficiency, goal) -> {
                                        // With no school picked, the list is cleared to a prompt
                                        // and the filter ids are reset rather than querying.
                                        if (TextUtils.isEmpty(filterSchoolId)) {
                                            adapter.setNewData(null);
                                            adapter.setEmptyView(getEmptyView("请筛选学校"));
                                            schoolId = null;
                                            gradeId = null;
                                            subjectId = null;
                                            return;
                                        }
                                        schoolId = filterSchoolId;
                                        gradeId = filterGradeId;
                                        subjectId = filterSubjectId;
                                        onRefresh(mBinding.refreshLayout);
                                    })).show();
                }
            }
        });

        // The first argument is true for the cross-school type.
        adapter = new LessonGroupTeacherAdapter(type == 1, showUsers, new ArrayList<>());
        adapter.setOnItemClickListener((adapter, view, position) -> {
            TeacherInfo item = this.adapter.getData().get(position);
            if (showUsers.stream().anyMatch(o -> TextUtils.equals(item.getId(), o.getUserId()))) {
                return;
            }
            // For a main-preparer teacher, unchecking goes through a confirm dialog whose action
            // unchecks, updates and redraws the row itself. When the dialog is shown the item is
            // still checked, so the updateData below only keeps it in users.
            if (mainerUsers.stream().anyMatch(o -> TextUtils.equals(item.getId(), o.getUserId()))) {
                if (item.isChecked()) {
                    new XPopup.Builder(LessonGroupCreateMemberActivity.this).isViewMode(true)
                            .asConfirm("提示", item.getName() + "为主备教师，是否取消选择?", "再想想", "取消选择", () -> {
                                item.setChecked(false);
                                updateData(item);
                                this.adapter.notifyItemChanged(position, 0);
                            }, null, false)
                            .show();
                } else {
                    item.setChecked(true);
                }
            } else {
                item.setChecked(!item.isChecked());
            }
            updateData(item);
            this.adapter.notifyItemChanged(position, 0);
        });
        // Load-more stays off until a response reports further pages.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.refreshLayout.setOnRefreshListener(this);
        // Type 0 loads immediately; other types wait for a school filter.
        if (type == 0) {
            onRefresh(mBinding.refreshLayout);
        }
        if (type != 0) {
            adapter.setNewData(null);
            adapter.setEmptyView(getEmptyView("请筛选学校"));
        }

        // The done button is hidden while the soft keyboard is visible.
        new SoftInputUtil().attachSoftInput(mBinding.recyclerView, (isVisible, softInputInfo, bottomSoftBarHeight) -> {
            mBinding.done.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        });

        mBinding.done.setOnClickListener(view -> {
            // At least one teacher must be selected before returning.
            if (this.users.isEmpty()) {
                ToastUtil.showToast("请选择教师");
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra("data", this.users));
            finish();
        });
    }

    /**
     * A checked item is added once by id; an unchecked one removes every entry with its id,
     * through the iterator so removal during the loop does not throw
     * ConcurrentModificationException.
     */
    private void updateData(TeacherInfo item) {
        if (item.isChecked()) {
            if (this.users.stream().noneMatch(value -> TextUtils.equals(value.getId(), item.getId()))) {
                users.add(item);
            }
        } else {
            Iterator<TeacherInfo> iterator = users.iterator();
            while (iterator.hasNext()) {
                TeacherInfo next = iterator.next();
                if (TextUtils.equals(next.getId(), item.getId())) {
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.search.addTextChangedListener(new OnSimpleTextWatchCallback() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Skips text changes that arrive before initData has created the handler.
                if (handler == null) {
                    return;
                }
                // Debounce: each change cancels the pending search and schedules a new one 1000 ms
                // later, so typing three characters within a second sends one request.
                handler.removeCallbacksAndMessages(null);
                handler.sendEmptyMessageDelayed(0, 1000);
            }
        });
    }

    /**
     * Requests pages of 10; orgId is the user's school for type 0 and the filtered school
     * otherwise, and isCrossSchool is true for any type other than 0.
     */
    private void getData() {
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_GROUP_TEACHER_LIST)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("current", current)
                .addParams("size", 10)
                .addParams("orgId", type == 0 ? UserManager.getSchoolId() : schoolId)
                .addParams("gradeId", gradeId)
                .addParams("subjectId", subjectId)
                .addParams("name", mBinding.search.getText().toString())
                .addParams("isCrossSchool", type != 0)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(TeacherInfoBean.class)
                .setOnResponse(new IResponseView<TeacherInfoBean>() {
                    @Override
                    public void onSuccess(TeacherInfoBean result) {
                        super.onSuccess(result);
                        mBinding.refreshLayout.finishRefresh();
                        List<TeacherInfo> records = result.getData().getRecords();
                        records.stream().forEach(value -> {
                            // A row is checked when its id matches a selected teacher or a fixed
                            // member; selected teachers are wrapped as LessonTeacherEntity so both
                            // lists can be matched through getUserId.
                            value.setChecked(Stream.of(users.stream().map(value12 -> new LessonTeacherEntity(value12.getId(), value12.getSchoolId())), showUsers.stream()).flatMap(x -> x).anyMatch(value1 -> TextUtils.equals(value.getId(), value1.getUserId())));
                        });
                        current = result.getData().getCurrent();
                        page = result.getData().getPages();

                        // Ends load-more on a short page or the last page. Example: 23 teachers
                        // give 3 pages, and page 3 returns 3 records, so loading ends.
                        adapter.loadMoreEnd(records.size() < 10 || current == page);
                        adapter.loadMoreComplete();
                        // Page 0 or 1 replaces the list (an empty result shows the empty view);
                        // later pages are appended.
                        if (current == 0 || current == 1) {
                            if (records.isEmpty()) {
                                adapter.setNewData(null);
                                adapter.setEmptyView(getEmptyView(null));
                            } else {
                                adapter.setNewData(records);
                            }
                        } else {
                            adapter.addData(records);
                        }

                        // Example: current 1 of 3 pages enables load-more and sets current to 2
                        // for the next onLoadMoreRequested.
                        boolean loadmore = page > current;
                        adapter.setEnableLoadMore(loadmore);
                        if (loadmore) {
                            current++;
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        mBinding.refreshLayout.finishRefresh();
                        // current is left unchanged on failure, so a retry requests the same page.
                        adapter.loadMoreFail();
                    }
                })
                .request();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing the search box fires the text watcher, which schedules a debounced search;
        // removing handler messages 500 ms later cancels it so a refresh sends a single request.
        mBinding.search.setText(null);
        new Handler().postDelayed(() -> handler.removeCallbacksAndMessages(null), 500);
        current = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        getData();
    }

    /**
     * Holds the activity weakly so a delayed search message does not keep a closed screen alive;
     * it acts only on what 0 and while the activity is not finishing.
     */
    private static class MHandler extends Handler {
        WeakReference<LessonGroupCreateMemberActivity> mActivity;

        private MHandler(LessonGroupCreateMemberActivity context) {
            mActivity = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LessonGroupCreateMemberActivity activity = mActivity.get();
            if (activity == null || activity.isFinishing() || msg.what != 0) {
                return;
            }
            // Shows the refresh animation without calling onRefresh, which would clear the search
            // text being searched for.
            activity.mBinding.refreshLayout.autoRefreshAnimationOnly();
            activity.current = 1;
            activity.getData();
            activity.hideKeyboard();
        }
    }
}
