/*
 * Shows a paged, searchable list of lesson groups and returns the tapped group's id and title to
 * the caller. Typing is debounced through MHandler, which resets to page 1 and queries with the
 * current text. Pull-to-refresh clears the search and reloads without a filter, and reaching the
 * list end requests the next page with the current keyword. getData fetches pages of 10, replacing
 * the list for page 1 and appending otherwise, then advances current while more pages remain. The
 * id passed in is kept in a static field so the static Adapter can mark the matching row.
 */
package cn.selritor.note.activity.lesson.cases.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.activity.lesson.group.LessonGroup;
import cn.selritor.note.activity.lesson.group.LessonGroupBean;
import cn.selritor.note.databinding.ActivityLessonGroupCaseCreateSelectBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LessonGroupCaseCreateSelectActivity extends BaseActivity<IBasePresenter, ActivityLessonGroupCaseCreateSelectBinding> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Static so the static nested Adapter can read it; it is overwritten each time initData runs
     * and is shared by every instance of this activity.
     */
    private static String id;
    private Adapter adapter;
    private MHandler handler;
    /**
     * Page number for the next request; it is reset to 1 for refresh or search and raised after a
     * load that reports further pages.
     */
    private int current = 1;
    /**
     * Total page count reported by the last successful response.
     */
    private int page = 1;

    public static void startActivity(Activity mContext, String id) {
        // Request code 100; the result is delivered to the given activity's onActivityResult.
        mContext.startActivityForResult(new Intent(mContext, LessonGroupCaseCreateSelectActivity.class)
                .putExtra("id", id), 100);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        handler = new MHandler(this);
        mBinding.search.addTextChangedListener(watcher);
        mBinding.refreshLayout.setOnRefreshListener(this);
        adapter = new Adapter(new ArrayList<>());
        adapter.setOnItemClickListener((adapter, view, position) -> {
            LessonGroup item = this.adapter.getData().get(position);
            // The "id" and "title" keys are the ones LessonGroupCaseCreateSelectFragment reads
            // back.
            setResult(Activity.RESULT_OK, new Intent().putExtra("id", item.getId()).putExtra("title", item.getTitle()));
            finish();
        });
        // Load-more stays off until a response reports more pages than the current one.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);
        // Starts the first load after 100 ms through onRefresh.
        mBinding.refreshLayout.autoRefresh(100);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
    }

    /**
     * Holds the activity weakly so a pending delayed search message does not keep a closed
     * activity alive; only what == 0 is handled.
     */
    private static class MHandler extends Handler {
        WeakReference<LessonGroupCaseCreateSelectActivity> mActivity;

        private MHandler(LessonGroupCaseCreateSelectActivity context) {
            mActivity = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LessonGroupCaseCreateSelectActivity activity = mActivity.get();
            if (activity == null || activity.isFinishing()) return;
            if (msg.what == 0) {
                // Only the refresh animation plays here, so onRefresh, which would clear the
                // search text, is not triggered.
                activity.mBinding.refreshLayout.autoRefreshAnimationOnly();
                // Resetting to page 1 makes the search results replace the list instead of being
                // appended.
                activity.current = 1;
                activity.getData(activity.mBinding.search.getText().toString());
                activity.hideKeyboard();
            }
        }
    }

    // Debounces search input: the query runs one second after the last change
    private final TextWatcher watcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
            // Each edit cancels the pending search, so typing three letters 400 ms apart sends one
            // query, one second after the third.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(0, 1000);
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };

    /**
     * Requests page current with size 10, filtered by title; keyword is null on refresh, so the
     * list is unfiltered.
     */
    private void getData(String keyword) {
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_GROUP_ALL)
                .setMethod(RequestMethod.GET)
                .addParams("current", current)
                .addParams("size", 10)
                .addParams("title", keyword)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonGroupBean.class)
                .setOnResponse(new IResponseView<LessonGroupBean>() {
                    @Override
                    public void onSuccess(LessonGroupBean result) {
                        super.onSuccess(result);
                        mBinding.refreshLayout.finishRefresh();
                        List<LessonGroup> list = result.getData().getRecords();
                        // The server's page number and page count replace the local values before
                        // they are used below.
                        current = result.getData().getCurrent();
                        page = result.getData().getPages();
                        // The end footer shows when the page is short or is the last one; for
                        // example pages 3 and current 3 ends loading.
                        adapter.loadMoreEnd(list.size() < 10 || current == page);
                        adapter.loadMoreComplete();
                        // Page 1 replaces the adapter data, and an empty first page clears the
                        // list and shows the empty view.
                        if (current == 1) {
                            if (list.isEmpty()) {
                                adapter.setNewData(null);
                                adapter.setEmptyView(getEmptyView(null));
                            } else {
                                adapter.setNewData(list);
                            }
                        } else {
                            adapter.addData(list);
                        }
                        // With current 1 and pages 3, load-more is enabled and current becomes 2,
                        // so the next load-more fetches page 2; at page 3 it is disabled.
                        boolean isLoadMore = page > current;
                        adapter.setEnableLoadMore(isLoadMore);
                        if (isLoadMore) current++;
                    }

                    @Override
                    public void onFailure(String resultCode, String errorMessage) {
                        super.onFailure(resultCode, errorMessage);
                        mBinding.refreshLayout.finishRefresh();
                        // current is not changed on failure, so a retry asks for the same page
                        // again.
                        adapter.loadMoreFail();
                    }
                })
                .request();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing the text fires the watcher, which queues a search one second later; the removal
        // 500 ms later cancels it, so only getData(null) runs.
        mBinding.search.setText(null);
        new Handler().postDelayed(() -> handler.removeCallbacksAndMessages(null), 500);
        current = 1;
        getData(null);
    }

    @Override
    public void onLoadMoreRequested() {
        // current was already advanced by the last successful load, so this fetches the following
        // page with the same keyword.
        getData(mBinding.search.getText().toString());
    }

    private static class Adapter extends BaseQuickAdapter<LessonGroup, BaseViewHolder> {
        public Adapter(List<LessonGroup> data) {
            super(R.layout.item_lesson_group_simple, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LessonGroup item) {
            // A row is checked when its id equals the id passed in; TextUtils.equals also accepts
            // nulls.
            helper.setText(R.id.title, item.getTitle())
                    .setChecked(R.id.title, TextUtils.equals(id, item.getId()));
        }
    }
}
