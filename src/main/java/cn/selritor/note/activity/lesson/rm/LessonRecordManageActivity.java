/*
 * Shows a paged, searchable list of lesson records, fetched from a GET endpoint ten at a time.
 * Pull-to-refresh clears the subject filter and the search box, then reloads page one. Typing in
 * the box is debounced through a handler, and picking a subject in the side popup also reloads
 * page one. Every load goes through getData, which reads the shared `current` counter. On success
 * it replaces or appends the adapter data and advances `current` when more pages remain, so any
 * fresh search must reset `current` to 1 before calling it.
 */
package cn.selritor.note.activity.lesson.rm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.activity.lesson.LessonDetailActivity;
import cn.selritor.note.databinding.ActivityLessonRecordManageBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.LayoutTitleWithIconText;
import cn.selritor.note.widget.pop.MenuSubjectFilterPop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LessonRecordManageActivity extends BaseActivity<IBasePresenter, ActivityLessonRecordManageBinding> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private LessonRecordManageAdapter adapter;
    private String subjectId;
    /**
     * `current` is the page to request next, starting at 1, and `page` is the server's total page
     * count; both are rewritten after every successful response.
     */
    private int current = 1, page = 1;

    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, LessonRecordManageActivity.class));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The handler must exist before the watcher is attached, because afterTextChanged posts to
        // it.
        handler = new MHandler(this);
        mBinding.search.addTextChangedListener(watcher);
        mBinding.refreshLayout.setOnRefreshListener(this);
        adapter = new LessonRecordManageAdapter(new ArrayList<>());
        adapter.setOnItemClickListener((adapter, view, i) -> LessonDetailActivity.startActivity(this, this.adapter.getData().get(i).getId()));
        // Load-more stays off until a response reports more pages than the one just returned.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);
        // Triggers the refresh callback after 100 ms, which performs the first page-one load.
        mBinding.refreshLayout.autoRefresh(100);
    }

    /**
     * @param keyword 搜索条件
     */
    private void getData(String keyword) {
        // The page size is fixed at 10, and the success handler compares record counts against the
        // same number.
        RequestParams params = new RequestParams().setUrl(GlobalUrl.API_MODULE_RECORD_MANAGE_LIST).setMethod(RequestMethod.GET)
                .addParams("current", current).addParams("size", 10);
        if (!TextUtils.isEmpty(keyword)) {
            params.addParams("teacherName", keyword);
        }
        if (!TextUtils.isEmpty(subjectId)) {
            params.addParams("subjectId", subjectId);
        }
        params.setBaseUrlType(RequestBaseUrl.BASE_APP_API).setOnResponseClass(LessonRecordManageBean.class)
                .setOnResponse(new IResponseView<LessonRecordManageBean>() {
                    @Override
                    public void onSuccess(LessonRecordManageBean result) {
                        super.onSuccess(result);
                        mBinding.refreshLayout.finishRefresh();
                        List<LessonRecordManage> records = result.getData().getRecords();
                        current = result.getData().getCurrent();
                        page = result.getData().getPages();
                        adapter.loadMoreEnd(records.size() < 10 || current == page);
                        adapter.loadMoreComplete();
                        // Page one replaces the list and shows the empty view when no records came
                        // back; later pages append.
                        if (current == 1) {
                            if (records.isEmpty()) {
                                adapter.setNewData(null);
                                adapter.setEmptyView(getEmptyView(null));
                            } else {
                                adapter.setNewData(records);
                            }
                        } else {
                            adapter.addData(records);
                        }
                        // Example: 25 records at size 10 give 3 pages. After page 2 returns,
                        // `current` becomes 3, so the next load-more asks for page 3. After page
                        // 3, `page > current` is false and loading stays off.
                        boolean canLoadMore = page > current;
                        adapter.setEnableLoadMore(canLoadMore);
                        if (canLoadMore) {
                            current++;
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        mBinding.refreshLayout.finishRefresh();
                        adapter.loadMoreFail();
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(new LayoutTitleWithIconText.OnClickListener() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickIcon() {
                // Opens a right-side filter popup preselected with the current subject. On a pick
                // it resets to page one and reloads with the existing search text. It plays only
                // the refresh animation, so onRefresh, which would clear the filter, does not run.
                new XPopup.Builder(LessonRecordManageActivity.this).isViewMode(true).popupPosition(PopupPosition.Right)
                        .asCustom(new MenuSubjectFilterPop(LessonRecordManageActivity.this, subjectId).setCallback(s -> {
                            current = 1;
                            subjectId = s;
                            mBinding.refreshLayout.autoRefreshAnimationOnly();
                            getData(mBinding.search.getText().toString());
                        })).show();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing the search text fires the watcher, which queues a search 1000 ms out. The
        // removal posted 500 ms later cancels that queued search, leaving only the unfiltered
        // getData(null) call.
        subjectId = null;
        mBinding.search.setText(null);
        new Handler().postDelayed(() -> handler.removeCallbacksAndMessages(null), 500);
        current = 1;
        getData(null);
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the page held in `current`, which the last success already advanced, and keeps
        // the typed keyword and chosen subject.
        getData(mBinding.search.getText().toString());
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used; this activity issues its requests directly.
        return null;
    }

    private MHandler handler;
    /**
     * Debounces typing: each edit cancels any pending search message and schedules a new one 1000
     * ms later, so only the last edit in a burst runs a query.
     */
    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    };

    /**
     * Holds the activity through a weak reference so delayed messages do not keep it alive.
     * Messages are dropped once the activity is gone or finishing.
     */
    private static class MHandler extends Handler {
        WeakReference<LessonRecordManageActivity> mActivity;

        private MHandler(LessonRecordManageActivity context) {
            mActivity = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final LessonRecordManageActivity activity = mActivity.get();
            if (null == activity || activity.isFinishing()) return;
            if (msg.what == 0) {//搜索
                activity.mBinding.refreshLayout.autoRefreshAnimationOnly();
                // The page must be reset before getData, because the search replaces the list from
                // page one.
                activity.current = 1;
                activity.getData(activity.mBinding.search.getText().toString());
                activity.hideKeyboard();
            }
        }
    }
}
