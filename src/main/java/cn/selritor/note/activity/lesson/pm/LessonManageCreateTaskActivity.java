/*
 * Creates or edits a lesson plan's listening tasks. The plan has a list of teachers, each with a
 * task count, and is submitted together with plan fields that arrive as Intent extras. Teachers
 * are added through LessonManageCreateMemberActivity via onActivityResult; in edit mode, getTasks
 * also loads the saved ones shortly after start. The unified count widget writes one count into
 * every row and is shown only while the list has rows. submit chooses the create or update
 * endpoint by whether an id was passed, and returns RESULT_OK to the caller.
 */
package cn.selritor.note.activity.lesson.pm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.activity.lesson.teacher.TeacherInfo;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.common.OnManageCallback;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.ActivityLessonManageCreateTaskBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.SoftInputUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.Utils;
import cn.selritor.note.widget.pop.MenuLessonManagePop;

import com.lxj.xpopup.XPopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class LessonManageCreateTaskActivity extends BaseActivity<IBasePresenter, ActivityLessonManageCreateTaskBinding> {

    /**
     * id is the value passed to startActivity, empty or null for a new plan.
     */
    private static class RequestBody implements Serializable {
        private String id;
        private String title;
        private String beginTime;
        private String endTime;
        private String description;
        private String schoolId;
        private List<UserListenList> userListenList;

        public RequestBody(String id, String title, String beginTime, String endTime, String description, String schoolId, List<UserListenList> userListenList) {
            this.id = id;
            this.title = title;
            this.beginTime = beginTime;
            this.endTime = endTime;
            this.description = description;
            this.schoolId = schoolId;
            this.userListenList = userListenList;
        }
    }

    /**
     * One teacher's entry; listenNum is taken from that row's task count.
     */
    private static class UserListenList implements Serializable {
        private String userId;
        private int listenNum;

        public UserListenList(String userId, int listenNum) {
            this.userId = userId;
            this.listenNum = listenNum;
        }
    }

    /**
     * The plan fields travel under these keys: "data" carries describe, "width" the start day and
     * "height" the end day. submit reads them back under the same keys. The request code is 100.
     */
    public static void startActivity(Activity mContext, String id, String name, String describe, String start, String end) {
        mContext.startActivityForResult(new Intent(mContext, LessonManageCreateTaskActivity.class)
                .putExtra("id", id)
                .putExtra("title", name)
                .putExtra("data", describe)
                .putExtra("width", start)
                .putExtra("height", end), 100);
    }

    private LessonManageTaskCountAdapter adapter;
    private String id;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // An empty or missing id means a new plan. It selects the title, the button text, the
        // endpoint and whether getTasks loads anything.
        id = getIntent().getStringExtra("id");
        mBinding.layoutTitle.setTitle(getString(TextUtils.isEmpty(id) ? R.string.lesson_plan_create : R.string.lesson_plan_create_edit));
        // The done button is hidden while the soft keyboard is shown.
        new SoftInputUtil().attachSoftInput(mBinding.scrollView, (isShow, height, duration) -> mBinding.done.setVisibility(isShow ? View.GONE : View.VISIBLE));
        adapter = new LessonManageTaskCountAdapter(new ArrayList<>());
        // Tapping an avatar opens a menu for that row. Its delete callback removes the row. When
        // no rows remain, it hides the unified count and resets it to 1, so later additions start
        // from 1.
        adapter.setOnItemChildClickListener((adapter, view, index) -> {
            if (view.getId() == R.id.avatar) {
                new XPopup.Builder(LessonManageCreateTaskActivity.this).isViewMode(true).asCustom(new MenuLessonManagePop(LessonManageCreateTaskActivity.this, index, false).setListener(new OnManageCallback() {
                    @Override
                    public void delete(int position) {
                        adapter.remove(position);
                        mBinding.unifiedConfig.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                        if (mBinding.unifiedConfig.getVisibility() == View.GONE) {
                            mBinding.count.setCount(1);
                        }
                    }
                })).show();
            }
        });
        mBinding.recyclerView.setAdapter(adapter);

        Utils.setTextViewStyles(this, mBinding.add);
        // The IDs already listed are passed along so the picker filters those teachers out.
        mBinding.add.setOnClickListener(v -> LessonManageCreateMemberActivity.startActivity(this, adapter.getData().stream().map(TeacherInfo::getId).toArray(String[]::new)));

        // A change overwrites every row's task count and redraws all rows with payload 0.
        mBinding.count.setOnAmountChangeListener((view, amount) -> {
            adapter.getData().stream().forEach(i -> i.setTaskCount(amount));
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0);
        });
        // The count starts at 1; setRemain receives 99.
        mBinding.count.setRemain(99).setCount(1);
        // getTasks is posted to run 200 ms later on the current thread's looper.
        new Handler().postDelayed(this::getTasks, 200);

        mBinding.done.setText(TextUtils.isEmpty(id) ? R.string.create : R.string.submit);
        mBinding.done.setOnClickListener(v -> {
            if (adapter.getItemCount() == 0) {
                ToastUtil.showToast("请至少选择一名教师");
                return;
            }
            submit();
        });
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not examined, so any OK result carrying a "data" list is taken. New
        // teachers take the current unified count before being appended.
        if (resultCode == Activity.RESULT_OK && data != null) {
            var list = (ArrayList<TeacherInfo>) data.getSerializableExtra("data");
            if (list != null && !list.isEmpty()) {
                mBinding.unifiedConfig.setVisibility(View.VISIBLE);
                list.stream().forEach(i -> i.setTaskCount(mBinding.count.getCount()));
                adapter.addData(list);
            }
        }
    }

    private void getTasks() {
        // A new plan has nothing saved to load.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // Asks for page 1 with size 9999, so the saved list arrives in one response as long as it
        // has no more records than that.
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_PLAN_MANAGE_DETAIL_TASK)
                .setMethod(RequestMethod.GET)
                .addParams("current", 1)
                .addParams("size", 9999)
                .addParams("planId", id)
                .addParams("planType", 1)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonManageDetailTaskBean.class)
                .setOnResponse(new IResponseView<LessonManageDetailTaskBean>() {
                    @Override
                    public void onSuccess(LessonManageDetailTaskBean result) {
                        super.onSuccess(result);
                        hideLoading();
                        // Each record becomes a TeacherInfo whose task count is raised to at least
                        // 1.
                        var list = result.getData().getRecords().stream()
                                .map(model -> new TeacherInfo(model.getId(), model.getAvatar(), model.getName(), model.getGrade(), model.getSubject(), Math.max(1, model.getTotalCount())))
                                .collect(Collectors.toCollection(ArrayList::new));
                        mBinding.unifiedConfig.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                        // Shows the smallest saved count: counts 3, 2 and 5 give 2, and an empty
                        // list gives 1. setNewData runs afterwards, so the loaded rows keep their
                        // own counts.
                        int count = list.stream().map(TeacherInfo::getTaskCount).reduce((a, b) -> Math.min(a, b)).orElse(1);
                        mBinding.count.setCount(count);
                        adapter.setNewData(list);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                })
                .request();
    }

    private void submit() {
        // The indicator stays until either callback hides it.
        showLoading();
        // The start and end days get " 00:00:00" and " 23:59:59", so the plan runs from the first
        // second of the start day to the last second of the end day. Each row becomes a
        // UserListenList of its ID and task count.
        new RequestParams()
                .setUrl(TextUtils.isEmpty(id) ? GlobalUrl.API_MODULE_PLAN_MANAGE_CREATE : GlobalUrl.API_MODULE_PLAN_MANAGE_UPDATE)
                .setMethod(RequestMethod.POST_JSON)
                .addParamsClass(new RequestBody(getIntent().getStringExtra("id"),
                        getIntent().getStringExtra("title"),
                        getIntent().getStringExtra("width") + " 00:00:00",
                        getIntent().getStringExtra("height") + " 23:59:59",
                        getIntent().getStringExtra("data"),
                        UserManager.getSchoolId(),
                        adapter.getData().stream().map(i -> new UserListenList(i.getId(), i.getTaskCount())).collect(Collectors.toList())))
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(new IResponseView<BaseStringBean>() {
                    @Override
                    public void onSuccess(BaseStringBean result) {
                        super.onSuccess(result);
                        hideLoading();
                        // The result is set before finish so the caller's onActivityResult
                        // receives RESULT_OK.
                        setResult(Activity.RESULT_OK);
                        finish();
                        ToastUtil.showToast(TextUtils.isEmpty(id) ? "创建成功" : "修改成功");
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // The screen stays open with its rows intact, so submitting can be tried
                        // again.
                        super.onFailure(code, errorMsg);
                        hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                })
                .request();
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
