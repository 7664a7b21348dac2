/*
 * Shows the teachers of the current user's school in a list fetched ten at a time, with
 * pull-to-refresh, load-more paging and a name search. Refresh, load-more and the debounced search
 * all go through getData and share the current page field. A refresh or search resets that field
 * to 1, and each successful response sets it from the server, advancing it when another page
 * exists. Typing in the search box reschedules a message on MHandler one second ahead, so only the
 * last change in that window sends a request.
 */
package cn.selritor.note.activity.lesson.teacher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;

import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.ActivityTeacherListBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TeacherListActivity extends BaseActivity<IBasePresenter, ActivityTeacherListBinding> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private TeacherAdapter adapter;

    private MHandler handler;

    /**
     * Next page to request; it is set from the response and then moved ahead by one, so load-more
     * asks for the page after the last one shown.
     */
    private int current = 1;
    private int page = 1;

    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, TeacherListActivity.class));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        handler = new MHandler(this);

        mBinding.search.addTextChangedListener(watcher);
        mBinding.refreshLayout.setOnRefreshListener(this);

        adapter = new TeacherAdapter(new ArrayList<>());
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);

        // Starts the first load through onRefresh instead of calling getData directly, so the
        // refresh header is shown for it.
        mBinding.refreshLayout.autoRefresh(100);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
    }

    private void getData(String keyword) {
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_USER_MANAGE_LIST)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("current", current)
                .addParams("size", 10)
                .addParams("name", keyword)
                .addParams("schoolId", UserManager.getSchoolId())
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(TeacherInfoBean.class)
                .setOnResponse(new IResponseView<TeacherInfoBean>() {
                    @Override
                    public void onSuccess(TeacherInfoBean result) {
                        super.onSuccess(result);
                        mBinding.refreshLayout.finishRefresh();
                        List<TeacherInfo> data = result.getData().getRecords();
                        current = result.getData().getCurrent();
                        page = result.getData().getPages();
                        // A short page or reaching the last page ends paging. With 25 teachers
                        // pages is 3: pages 1 and 2 return 10 rows and continue, while page 3
                        // returns 5 and stops.
                        boolean isLast = data.size() < 10 || current == page;
                        if (isLast) adapter.loadMoreEnd(true);
                        else adapter.loadMoreComplete();
                        // Page 1 replaces the list, or clears it and shows the empty view when
                        // nothing matched; later pages are appended.
                        if (current == 1) {
                            if (data.isEmpty()) {
                                adapter.setNewData(null);
                                adapter.setEmptyView(getEmptyView(null));
                            } else {
                                adapter.setNewData(data);
                            }
                        } else {
                            adapter.addData(data);
                        }
                        boolean hasNext = !isLast && page > current;
                        adapter.setEnableLoadMore(hasNext);
                        if (hasNext) current += 1;
                    }

                    @Override
                    public void onFailure(String error_code, String errorMsg) {
                        super.onFailure(error_code, errorMsg);
                        mBinding.refreshLayout.finishRefresh();
                        // The page number is left unchanged on failure, so a retried load-more
                        // asks for the same page.
                        adapter.loadMoreFail();
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing the search box fires the watcher, which schedules a search. Removing all
        // handler messages 500 ms later cancels that pending search before its one-second delay
        // runs out, so only the unfiltered refresh below is sent.
        mBinding.search.setText(null);
        new Handler().postDelayed(() -> handler.removeCallbacksAndMessages(null), 500L);

        current = 1;
        getData(null);
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the current search text, so further pages stay filtered by the same keyword.
        getData(mBinding.search.getText().toString());
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Dropping any pending message before queuing a new one limits input to one request
            // per one-second pause in typing.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(0, 1000L);
        }
    };

    /**
     * Static and holding only a weak reference, so queued delayed messages do not keep a closed
     * activity alive. Each message first checks that the activity still exists and is not
     * finishing.
     */
    private static class MHandler extends Handler {

        WeakReference<TeacherListActivity> mActivity;

        private MHandler(TeacherListActivity context) {
            mActivity = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TeacherListActivity activity = mActivity.get();
            if (activity == null || activity.isFinishing()) return;
            switch (msg.what) {
                case 0://search
                    // Plays only the refresh animation, so onRefresh is not triggered and the
                    // typed text is not cleared.
                    activity.mBinding.refreshLayout.autoRefreshAnimationOnly();
                    activity.current = 1;
                    activity.getData(activity.mBinding.search.getText().toString());
                    activity.hideKeyboard();
                    break;
            }
        }
    }
}
