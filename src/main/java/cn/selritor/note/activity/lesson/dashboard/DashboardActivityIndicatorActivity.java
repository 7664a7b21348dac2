/*
 * Lists per-group indicator rows for one metric type in pages of 10, using pull-to-refresh for the
 * first page and the adapter's load-more for later ones. The metric type, group id, title and
 * filter config arrive in the intent; the type also picks the row layout in
 * DashboardActivityIndicatorAdapter. Refresh resets current to 1 and calls getData, and load-more
 * calls getData with whatever current was left at. The success callback takes the page number and
 * page count from ActivityPageBean, replaces or appends rows, and advances current when another
 * page exists.
 */
package cn.selritor.note.activity.lesson.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.databinding.ActivityDashboardListBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.widget.LayoutDataPanelFilter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DashboardActivityIndicatorActivity extends BaseActivity<IBasePresenter, ActivityDashboardListBinding> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * The config is put in the intent as a Serializable and read back with getSerializableExtra in
     * initData.
     */
    public static void startActivity(Context mContext, int type, String groupId, String title, LayoutDataPanelFilter.FilterConfig config) {
        mContext.startActivity(new Intent(mContext, DashboardActivityIndicatorActivity.class).putExtra("type", type).putExtra("id", groupId).putExtra("title", title).putExtra("config", config));
    }

    private int type;
    private String id;
    private int current = 1;//当前第几页
    private int page = 1;//总共几页
    private DashboardActivityIndicatorAdapter adapter;
    private LayoutDataPanelFilter.FilterConfig config;

    @Override
    protected void initData(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getStringExtra("id");
        config = (LayoutDataPanelFilter.FilterConfig) getIntent().getSerializableExtra("config");
        mBinding.layoutTitle.setTitle(getIntent().getStringExtra("title"));
        mBinding.refreshLayout.setOnRefreshListener(this);
        // The row layout is fixed once from type; a new type needs a new activity.
        adapter = new DashboardActivityIndicatorAdapter(new ArrayList<>(), type);
        // Load-more stays off until a response shows that more pages exist.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);
        // A new filter config restarts paging through autoRefresh, which ends in onRefresh and
        // resets current to 1.
        mBinding.filterView.setConfig(false, false, config, config -> {
            this.config = config;
            mBinding.refreshLayout.autoRefresh(100);
        });
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
    }

    private void getData() {
        // A missing config sends nothing and leaves the refresh indicator unfinished.
        if (config == null) return;
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_DATA_PANEL_GROUP_PREPARE_INDICATOR_PAGE)
                .setMethod(RequestMethod.GET)
                .addParams("researchGroupId", id)
                .addParams("current", current)
                .addParams("size", 10)
                .addParams("metricType", type)
                .addParams("type", config.getCategory())
                .addParams("startDate", config.getDateStart())
                .addParams("endDate", config.getDateEnd())
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(ActivityPageBean.class)
                .setOnResponse(new IResponseView<ActivityPageBean>() {
                    @Override
                    public void onSuccess(ActivityPageBean result) {
                        super.onSuccess(result);
                        mBinding.refreshLayout.finishRefresh();
                        List<ActivityPageBean.ActivityIndicator> list = result.getData().getRecords();
                        // Taken from the server response, at least 1, instead of the value that
                        // was sent.
                        current = result.getData().getCurrent();
                        page = result.getData().getPages();
                        // Marks the end when the page is short or the last one; a full last page,
                        // such as 20 rows over 2 pages, ends through current == page.
                        adapter.loadMoreEnd(list.size() < 10 || (current == page));
                        adapter.loadMoreComplete();
                        // Page 1 replaces all rows, and an empty first page clears the list and
                        // shows the empty view; later pages append.
                        if (current == 1) {
                            if (list.isEmpty()) {
                                adapter.setNewData(null);
                                adapter.setEmptyView(getEmptyView(null));
                            } else adapter.setNewData(list);
                        } else {
                            adapter.addData(list);
                        }
                        // Example with 25 rows: page 1 of 3 enables load-more and sets current to
                        // 2; page 2 sets it to 3; page 3 has 5 rows, so loading ends and is
                        // disabled.
                        boolean enable = page > current;
                        adapter.setEnableLoadMore(enable);
                        // current is moved forward only here, so a failed load-more retries the
                        // same page.
                        if (enable) current++;
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        mBinding.refreshLayout.finishRefresh();
                        // Shows the adapter's load-more failure state so the user can retry;
                        // current is unchanged.
                        adapter.loadMoreFail();
                    }
                }).request();
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Page 1 is requested again, so the success callback replaces the list instead of
        // appending.
        current = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the page stored in current, which the last success has already moved forward.
        getData();
    }
}
