/*
 * Shows an overview of annotations for one prepared lesson file, with a strip of commenting users
 * as a filter and a paged list of their comments. initData reads the ids from the intent, builds
 * both adapters and triggers onRefresh, which loads page 1. info sends a GET request for 10
 * records with an optional user filter. Responses from superseded requests are dropped through
 * requestSeq. A page-1 response rebuilds the user strip and replaces the list, later pages append,
 * and current is advanced so that onLoadMoreRequested fetches the following page. Picking a user
 * resets paging to page 1.
 */
package cn.selritor.note.activity.lesson.prepare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.activity.lesson.teacher.TeacherInfo;
import cn.selritor.note.cc.CCVoicePlayerManager;
import cn.selritor.note.databinding.ActivityLessonCommentDetailOverviewBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 批注详情和汇总
 */
public class LessonCommentOverviewActivity extends BaseActivity<IBasePresenter, ActivityLessonCommentDetailOverviewBinding> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Filled from the intent extras in initData and sent with every request.
     */
    private String preparationId, caseId, preparationFileId;

    /**
     * The extra keys must match the ones read in initData: parent_id, id and category.
     */
    public static void startActivity(Context mContext, String preparationId, String fileId, String caseId) {
        Intent intent = new Intent(mContext, LessonCommentOverviewActivity.class);
        intent.putExtra("parent_id", preparationId);
        intent.putExtra("id", fileId);
        intent.putExtra("category", caseId);
        mContext.startActivity(intent);
    }

    /**
     * Backing list for the user strip; it is rebuilt on each page-1 response with a leading "all"
     * entry.
     */
    private final CopyOnWriteArrayList<TeacherInfo> users = new CopyOnWriteArrayList<>();

    /**
     * Sentinel id for the "all users" entry; while it is selected, requests omit the userId
     * filter.
     */
    public static final String TOTAL_ID = "total", TOTAL_NAME = "全部";

    private LessonCommentOverviewAdapter adapter;
    private LessonCommentUserAdapter userAdapter;

    private String userId = TOTAL_ID;
    /**
     * current is the page the next request asks for; page is the total page count from the last
     * response.
     */
    private int current = 1, page = 1;
    /**
     * Number of the latest request; only its response is applied.
     */
    private int requestSeq;

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared voice player so that any clip started on this screen stops when the
        // screen closes.
        CCVoicePlayerManager.getInstance().release();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        preparationId = getIntent().getStringExtra("parent_id");
        preparationFileId = getIntent().getStringExtra("id");
        caseId = getIntent().getStringExtra("category");
        users.clear();
        this.userAdapter = new LessonCommentUserAdapter(users);
        // Selecting a user checks only that entry, repaints the strip with payload 0 and reloads
        // from page 1 with the new filter.
        userAdapter.setOnItemClickListener((adapter, view, i) -> {
            userAdapter.getData().stream().forEach(e -> e.setChecked(false));
            userId = userAdapter.getData().get(i).getId();
            userAdapter.getData().get(i).setChecked(true);
            userAdapter.notifyItemRangeChanged(0, userAdapter.getItemCount(), 0);
            current = 1;
            info(1);
        });
        mBinding.userList.setAdapter(userAdapter);
        this.adapter = new LessonCommentOverviewAdapter(new CopyOnWriteArrayList<>());
        // Load-more stays off until a response reports further pages.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.refreshLayout.setEnableLoadMore(false);
        mBinding.refreshLayout.setOnRefreshListener(this);
        onRefresh(mBinding.refreshLayout);
    }

    private void info(int current) {
        // Each call takes a new number; a response whose number is no longer the latest, for
        // example one sent under a previous user filter, is ignored.
        final int seq = ++requestSeq;
        RequestParams params = new RequestParams().setUrl(GlobalUrl.API_GET_MSG_LIST_OVERVIEW)
                .setMethod(RequestMethod.GET).addParams("preparationId", preparationId)
                .addParams("fileId", preparationFileId)
                .addParams("caseId", caseId)
                .addParams("current", current).addParams("size", 10);
        if (!TextUtils.isEmpty(userId) && !TextUtils.equals(userId, TOTAL_ID)) {
            params.addParams("userId", userId);
        }
        params
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(ExchangeDetailBean.class).setOnResponse(new IResponseView<ExchangeDetailBean>() {
                    @Override
                    public void onSuccess(ExchangeDetailBean result) {
                        super.onSuccess(result);
                        if (seq != requestSeq) {
                            return;
                        }
                        // The server's page number replaces the local one.
                        LessonCommentOverviewActivity.this.current = result.getData().getCurrent();
                        page = result.getData().getPages();
                        List<LessonCommentItemBean> data = result.getData().getRecords();
                        // Signals the end of paging when the page holds fewer than 10 records or
                        // is the last page.
                        adapter.loadMoreEnd(data.size() < 10 || LessonCommentOverviewActivity.this.current == page);
                        adapter.loadMoreComplete();
                        data.stream().forEach(e -> {
                            // Files are tagged type 1 and videos type 2 before binding.
                            e.getAnnex().getFileArray().forEach(f -> f.setType(1));
                            e.getAnnex().getVideoArray().forEach(f -> f.setType(2));
                        });
                        if (LessonCommentOverviewActivity.this.current == 1) {
                            users.clear();
                            if (!data.isEmpty()) {
                                // The "all" entry's count is the sum of the user counts, so 3 and
                                // 5 give 8; every entry's checked state is then recomputed against
                                // userId.
                                users.add(new TeacherInfo(TOTAL_ID, TOTAL_NAME, "", result.getData().getUsers().stream().mapToInt(TeacherInfo::getCount).sum(), true));
                                users.addAll(result.getData().getUsers());
                                users.forEach(e -> e.setChecked(TextUtils.equals(e.getId(), userId)));
                                userAdapter.setNewData(users);
                                adapter.setNewData(data);
                                mBinding.recyclerView.scrollToPosition(0);
                            } else {
                                // An empty first page clears both lists and shows the empty view.
                                userAdapter.setNewData(null);
                                adapter.setNewData(null);
                                adapter.setEmptyView(getEmptyView(null));
                            }
                        } else {
                            adapter.addData(data);
                        }
                        // Every row is notified with payload 0 after each successful response.
                        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0);
                        // For example, with 3 pages and current 1, load-more is enabled and
                        // current becomes 2 for the next request; once current reaches 3,
                        // load-more is disabled and current stays.
                        boolean enable = page > LessonCommentOverviewActivity.this.current;
                        adapter.setEnableLoadMore(enable);
                        if (enable) {
                            LessonCommentOverviewActivity.this.current++;
                        }
                    }

                    @Override
                    public void onFailure(String retCode, String retMsg) {
                        super.onFailure(retCode, retMsg);
                        if (seq != requestSeq) {
                            return;
                        }
                        // Only a failure of the latest request marks the load-more footer as
                        // failed.
                        adapter.loadMoreFail();
                    }
                })
                .request();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh indicator closes at once rather than on response; the reload starts from
        // page 1 with the current filter.
        mBinding.refreshLayout.finishRefresh();
        current = 1;
        info(current);
    }

    @Override
    public void onLoadMoreRequested() {
        // current already points at the next page because onSuccess advanced it.
        info(current);
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used; requests go straight through RequestParams.
        return null;
    }
}
