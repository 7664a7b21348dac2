/*
 * Shows a paged, pull-to-refresh list of notices for one project and studio, and opens a notice's
 * detail screen when it is tapped. Refreshing and scrolling to the end both go through getData,
 * which sends the current page number with a page size of 10. The success handler replaces the
 * list when the response is for page 1 and appends otherwise. It then stores the server's page
 * numbers and advances current only while more pages remain, so later load-more calls fetch the
 * next page.
 */
package cn.selritor.note.activity.workroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.databinding.ActivityListWithRefreshBinding;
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

import java.util.ArrayList;
import java.util.List;

public class MasterNoticeActivity extends BaseActivity<IBasePresenter, ActivityListWithRefreshBinding> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private MasterNoticeAdapter adapter;
    /**
     * current is the page number sent with the next request, and page is the total page count from
     * the last response; together they decide whether load-more stays enabled.
     */
    private int current = 1, page = 1;
    private String projectId;
    private String studioId;

    /**
     * The first id travels as the "parent_id" extra and becomes projectId, while studioId travels
     * as "id"; both are sent unchanged as query parameters.
     */
    public static void startActivity(Context mContext, String id, String studioId) {
        mContext.startActivity(new Intent(mContext, MasterNoticeActivity.class)
                .putExtra("parent_id", id)
                .putExtra("id", studioId)
        );
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        projectId = getIntent().getStringExtra("parent_id");
        studioId = getIntent().getStringExtra("id");
        mBinding.refreshLayout.setOnRefreshListener(this);
        adapter = new MasterNoticeAdapter(new ArrayList<>(), true);
        adapter.setOnItemClickListener((adapter, view, i) -> {
            MasterBannerNoticeDetailActivity.startActivity(MasterNoticeActivity.this, MasterNoticeActivity.this.adapter.getData().get(i).getId(), 1);
        });
        // Load-more starts disabled, so the empty list cannot request a page before the first
        // refresh has answered.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.refreshLayout.setOnRefreshListener(this);
        // autoRefresh calls onRefresh after the delay, so the first page load takes the same path
        // as a pull-to-refresh.
        mBinding.refreshLayout.autoRefresh(100);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setTitle("公告");
        mBinding.layoutTitle.setOnClickListener(v -> finish());
    }

    private void getData() {
        // The response handler is the only place that advances current, so each request asks for
        // the page after the last one received.
        new RequestParams().setUrl(GlobalUrl.API_MODULE_WORKROOM_MANAGE_NOTICE_LIST)
                .setMethod(RequestMethod.GET)
                .addParams("projectId", projectId)
                .addParams("studioId", studioId)
                .addParams("current", current)
                .addParams("size", 10)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(MasterNoticeBean.class)
                .setOnResponse(new IResponseView<MasterNoticeBean>() {
                    @Override
                    public void onSuccess(MasterNoticeBean result) {
                        super.onSuccess(result);
                        mBinding.refreshLayout.finishRefresh();
                        List<MasterNotice> data = result.getData().getRecords();
                        // current and page are overwritten from the response, so the server's
                        // numbering wins; getPages derives a count from total when the server
                        // sends no page count.
                        current = result.getData().getCurrent();
                        page = result.getData().getPages();
                        adapter.loadMoreEnd(data.size() < 10 || current == page);
                        adapter.loadMoreComplete();
                        // Page 1 replaces the list, or clears it and shows the empty view; later
                        // pages are appended.
                        if (current == 1) {
                            if (data.isEmpty()) {
                                adapter.setNewData(null);
                                adapter.setEmptyView(getEmptyView(null));
                            } else {
                                adapter.setNewData(new ArrayList<>(data));
                            }
                        } else {
                            adapter.addData(data);
                        }
                        // Example: with 3 pages, the response for page 1 enables load-more and
                        // moves current to 2, so onLoadMoreRequested asks for page 2; the response
                        // for page 3 disables load-more and leaves current at 3.
                        boolean enable = page > current;
                        adapter.setEnableLoadMore(enable);
                        if (enable) current++;
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        // finishRefresh runs on both outcomes so the refresh header does not stay
                        // spinning; the footer is marked as failed and the error text is shown.
                        mBinding.refreshLayout.finishRefresh();
                        adapter.loadMoreFail();
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting current to 1 makes the next response take the replace branch instead of
        // appending.
        current = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Sends the current value as already advanced by the previous successful response.
        getData();
    }
}
