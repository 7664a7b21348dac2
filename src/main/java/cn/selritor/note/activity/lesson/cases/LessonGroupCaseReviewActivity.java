/*
 * Shows a paged list of review records for one case and lets the user open the rating screen. A
 * pull-to-refresh resets the page counter to 1 and calls getData; a load-more request calls
 * getData again with the counter that the last successful response advanced. Each successful
 * response also decides whether the case has ended and whether the current user may still submit a
 * review, which shows or hides the review button. Tapping a row or the button opens the rating
 * screen, and an OK result for request code 100 triggers a fresh reload from page 1.
 */
package cn.selritor.note.activity.lesson.cases;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.ActivityLessonGroupCaseModuleBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 案例评审
 */
public class LessonGroupCaseReviewActivity extends BaseActivity<IBasePresenter, ActivityLessonGroupCaseModuleBinding> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Case id taken from the "id" intent extra and sent as the preparationCaseId query parameter.
     */
    private String id;
    /**
     * current is the page the next getData call asks for. After a success it takes the server's
     * page number and goes up by one only when more pages remain. page stores the server's total
     * page count.
     */
    private int current = 1, page = 1;
    /**
     * Reset on every successful response. Item clicks read it to mark a tapped record before
     * handing it on.
     */
    private boolean isEnd;
    private LessonGroupCaseReviewAdapter adapter;

    /**
     * The id is stored under the "id" extra, which initData reads back.
     */
    public static void startActivity(Context mContext, String id) {
        mContext.startActivity(new Intent(mContext, LessonGroupCaseReviewActivity.class).putExtra("id", id));
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used because getData builds and sends its request directly.
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.layoutTitle.setTitle("案例评审");
        id = getIntent().getStringExtra("id");
        mBinding.refreshLayout.setOnRefreshListener(this);
        adapter = new LessonGroupCaseReviewAdapter(new ArrayList<>());
        adapter.setOnItemClickListener((adapter, v, position) -> {
            LessonGroupCaseReview item = this.adapter.getData().get(position);
            // When the case has ended, setIsPublish(1) is called on the tapped record before it is
            // passed to the rating screen.
            if (isEnd) {
                item.setIsPublish(1);
            }
            LessonGroupCaseReviewRateActivity.startActivity(this, item);
        });
        // Load-more stays off until a response reports a page after the current one.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);
        // Starts the first load by triggering onRefresh after a 100 ms delay.
        mBinding.refreshLayout.autoRefresh(100);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 only when request code 100 comes back with RESULT_OK.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            mBinding.refreshLayout.autoRefresh(100);
        }
    }

    private void getData() {
        new RequestParams().setUrl(GlobalUrl.API_MODULE_GROUP_CASE_MODULE_LIST).setMethod(RequestMethod.GET)
                .addParams("preparationCaseId", id)
                .addParams("type", 4)
                .addParams("current", current)
                .addParams("size", 10)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonGroupCaseModuleBean.class)
                .setOnResponse(new IResponseView<LessonGroupCaseModuleBean>() {
                    @Override
                    public void onSuccess(LessonGroupCaseModuleBean response) {
                        super.onSuccess(response);
                        mBinding.refreshLayout.finishRefresh();
                        isEnd = response.getData().getPreparationCase().getStatus() == 3;
                        // The review button shows only when the case is not ended and both
                        // isMember and isReview are true.
                        boolean undergoing = !isEnd && response.getData().getPreparationCase().isMember() && response.getData().getPreparationCase().isReview();
                        String reviewRecordId = response.getData().getPreparationCase().getReviewRecordId();
                        // A larger bottom padding goes with the visible review button, and a small
                        // one is used otherwise.
                        mBinding.recyclerView.setPadding(0, 0, 0, getResources().getDimensionPixelSize(undergoing ? R.dimen.sw_58dp : R.dimen.sw_10dp));
                        mBinding.review.setVisibility(undergoing ? View.VISIBLE : View.GONE);
                        // The button builds a new record for the logged-in user, with the case id,
                        // the response's review record id and 0.
                        mBinding.review.setOnClickListener(v -> LessonGroupCaseReviewRateActivity.startActivity(LessonGroupCaseReviewActivity.this, new LessonGroupCaseReview(id, reviewRecordId, UserManager.getUserId(), 0)));
                        List<LessonGroupCaseReview> records = response.getData().getReviewList().getRecords();
                        current = response.getData().getReviewList().getCurrent();
                        page = response.getData().getReviewList().getPages();
                        // For example, 10 records with current 3 of 3 pages ends loading, and so
                        // does any page with fewer than 10 records.
                        adapter.loadMoreEnd(records.size() < 10 || current == page);
                        adapter.loadMoreComplete();
                        // Page 1 replaces the list. An empty first page clears the data and shows
                        // the empty view, and later pages are appended.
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
                        // For example, current 1 with pages 3 enables load-more and moves current
                        // to 2, so the next load-more request asks for page 2.
                        boolean hasNextPage = page > current;
                        adapter.setEnableLoadMore(hasNextPage);
                        if (hasNextPage) {
                            current++;
                        }
                    }

                    @Override
                    public void onFailure(String errCode, String errorMsg) {
                        super.onFailure(errCode, errorMsg);
                        // current is left unchanged, so a retry asks for the same page again.
                        mBinding.refreshLayout.finishRefresh();
                        adapter.loadMoreFail();
                    }
                }).request();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the response replace the list instead of appending to it.
        current = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        getData();
    }
}
