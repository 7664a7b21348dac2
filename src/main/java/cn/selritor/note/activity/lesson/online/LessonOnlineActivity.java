/*
 * Shows a paged, filterable list of online lesson sessions for one school. initData takes the
 * school from UserManager and wires up the adapter, the school picker, the grade/subject filter
 * popup, pull-to-refresh and a debounced search box, then starts the first refresh. Each filter
 * change calls autoRefresh, which leads to onRefresh and then getData with current reset to 1.
 * Load-more calls getData with the page number that the previous success already advanced. Search
 * edits go through MHandler, which reloads page 1 after one second without typing.
 */
package cn.selritor.note.activity.lesson.online;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.activity.lesson.LessonDetailActivity;
import cn.selritor.note.activity.lesson.offline.SessionDetailBean;
import cn.selritor.note.bean.LoginUserBean;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.ActivityLessonOnlineBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.pop.MenuDateGradeSubjectFilterPop;
import cn.selritor.note.widget.pop.MenuGradeSubjectFilterPop;
import cn.selritor.note.widget.pop.MenuSchoolFilterPop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LessonOnlineActivity extends BaseActivity<IBasePresenter, ActivityLessonOnlineBinding> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Page number of the next request; reset to 1 for a fresh load and incremented after a success
     * while pages remain.
     */
    private int current = 1;
    /**
     * Total page count reported by the last response.
     */
    private int page = 1;
    /**
     * Grade and subject are sent to the server only when non-empty; the names are kept so the
     * filter popup can show the current choice again.
     */
    private String schoolId, gradeId, gradeName, subjectId, subjectName;
    private MHandler handler;
    /**
     * 筛选内容
     */
    private List<MenuDateGradeSubjectFilterPop.Data.Bean> data;
    private LessonOnlineAdapter adapter;

    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, LessonOnlineActivity.class));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        schoolId = UserManager.getSchoolId();
        // When schoolId is not in the user's school list, a new empty bean is used instead of
        // failing on the empty Optional.
        mBinding.school.setText(UserManager.getSchool().stream().filter(bean -> TextUtils.equals(bean.getSchoolId(), schoolId)).findFirst().orElse(new LoginUserBean.Bean()).getSchoolName());
        handler = new MHandler(this);

        adapter = new LessonOnlineAdapter(new ArrayList<>());
        // The lambda parameter shadows the field, which is why the field is reached through
        // this.adapter.
        adapter.setOnItemClickListener((adapter, view, i) -> {
            SessionDetailBean bean = this.adapter.getData().get(i);
            if (bean.isMine()) {
                ToastUtil.showToast("无法评价自己的课程");
                return;
            }
            LessonDetailActivity.startActivity(this, bean.getOpenEventId(),bean.getId(), null, 2, false);
        });
        // Stays disabled until a response reports more pages than the current one.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this,mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);

        mBinding.school.setOnClickListener(view -> new XPopup.Builder(this)
                .isViewMode(true)
                .asCustom(new MenuSchoolFilterPop(this, 2, (id, name) -> {
                    schoolId = id;
                    mBinding.school.setText(name);
                    // Changing the school reloads from page 1 through onRefresh after a 100 ms
                    // delay.
                    mBinding.refreshLayout.autoRefresh(100);
                })).show());

        mBinding.filter.setOnClickListener(view -> new XPopup.Builder(this)
                .isViewMode(true)
                .popupPosition(PopupPosition.Right)
                .asCustom(
                        new MenuGradeSubjectFilterPop(this, true,
                                schoolId,
                                gradeId, gradeName, subjectId, subjectName, data, (gradeId, gradeName, subjectId, subjectName, data) -> {
                            this.gradeId = gradeId;
                            this.gradeName = gradeName;
                            this.subjectId = subjectId;
                            this.subjectName = subjectName;
                            this.data = data;
                            mBinding.refreshLayout.autoRefresh(100);
                        }))
                .show());
        mBinding.refreshLayout.setOnRefreshListener(this);
        mBinding.search.addTextChangedListener(watcher);
        mBinding.refreshLayout.autoRefresh(100);

    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
    }

    /**
     * Requests page `current` with 10 items, filtered by the search text and school, plus grade
     * and subject when set.
     */
    private void getData() {
        RequestParams params = new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_ONLINE_LESSON)
                .setMethod(RequestMethod.GET)
                .addParams("current", current)
                .addParams("size", 10)
                .addParams("title", mBinding.search.getText().toString())
                .addParams("schoolId", schoolId)
        ;
        if (!TextUtils.isEmpty(gradeId)) params.addParams("gradeId", gradeId);
        if (!TextUtils.isEmpty(subjectId)) params.addParams("subjectId", subjectId);
        params.setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonOnlineBean.class)
                .setOnResponse(new IResponseView<LessonOnlineBean>() {
                    @Override
                    public void onSuccess(LessonOnlineBean result) {
                        super.onSuccess(result);
                        mBinding.refreshLayout.finishRefresh();
                        List<SessionDetailBean> records = result.getData().getRecords();
                        current = result.getData().getCurrent();
                        page = result.getData().getPages();
                        // Ends loading when the page is short or is the last one; for example,
                        // with 7 records, or with current 3 of 3 pages.
                        adapter.loadMoreEnd(records.size() < 10 || current == page);
                        adapter.loadMoreComplete();
                        // This current is the page number the server returned, and getCurrent
                        // never reports less than 1; page 1 replaces the list while later pages
                        // are appended.
                        if (current == 1) {
                            if (records.isEmpty()) {
                                // An empty first page clears the list and shows the empty view.
                                adapter.setNewData(null);
                                adapter.setEmptyView(getEmptyView(null));
                            } else {
                                adapter.setNewData(records);
                            }
                        } else {
                            adapter.addData(records);
                        }
                        // Example: the response has current 2 and pages 3, so load-more stays on
                        // and current becomes 3; with current 3 and pages 3, load-more is turned
                        // off and current stays 3.
                        boolean b = page > current;
                        adapter.setEnableLoadMore(b);
                        if (b) current++;
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        mBinding.refreshLayout.finishRefresh();
                        // current is left unchanged, so a retried load-more asks for the same page
                        // again.
                        adapter.loadMoreFail();
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Every refresh drops the search text. The clear fires the watcher, which queues a search
        // message for 1000 ms later, and the removal posted for 500 ms cancels it, so the refresh
        // is not followed by a second load.
        mBinding.search.setText(null);
        new Handler().postDelayed(() -> handler.removeCallbacksAndMessages(null), 500);
        current = 1;
        getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A RESULT_OK for request code 100 reloads the list from page 1.
            if (requestCode == 100) {
                mBinding.refreshLayout.autoRefresh(100);
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        getData();
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    /**
     * Holds only a weak reference so that queued messages do not keep a closed activity alive;
     * messages that arrive after the activity is gone or finishing are ignored.
     */
    private static class MHandler extends Handler {

        WeakReference<LessonOnlineActivity> mActivity;

        private MHandler(LessonOnlineActivity context) {
            this.mActivity = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            LessonOnlineActivity activity = mActivity.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }

            switch (msg.what) {
                // Message 0 is the debounced search. It shows the refresh animation without
                // calling onRefresh, which would clear the search text, then loads page 1 and
                // hides the keyboard; onSuccess or onFailure ends the animation.
                case 0:
                    activity.current = 1;
                    activity.mBinding.refreshLayout.autoRefreshAnimationOnly();
                    activity.getData();
                    activity.hideKeyboard();
                    break;
            }
        }
    }

    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Each edit restarts the one-second wait, so a load runs only after typing pauses.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(0, 1000);

        }
    };
}
