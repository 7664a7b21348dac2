/*
 * Shows a paged list of teacher preparation groups for the filter settings passed in the launching
 * Intent, and opens a teacher list for the tapped group. A pull-to-refresh resets the page to 1
 * and calls getData, while the adapter's load-more callback calls getData for the page held in
 * current. Each successful response sets current and page, then either replaces the list (page 1)
 * or appends to it (later pages). Choosing new settings in the filter view replaces config and
 * triggers a refresh.
 */
package cn.selritor.note.activity.lesson.dashboard;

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

public class DashboardTeacherPrepareGroupActivity extends BaseActivity<IBasePresenter, ActivityDashboardListBinding>
        implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private DashboardTeacherPrepareGroupAdapter adapter;
    private LayoutDataPanelFilter.FilterConfig config;
    /**
     * Page number sent as "current"; after each success it is moved to the next page if more pages
     * remain.
     */
    private int current = 1;
    /**
     * Total page count from the last response, compared with current to decide whether load-more
     * stays enabled.
     */
    private int page = 1;

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.layoutTitle.setTitle(getIntent().getStringExtra("title"));
        config = (LayoutDataPanelFilter.FilterConfig) getIntent().getSerializableExtra("config");
        mBinding.refreshLayout.setOnRefreshListener(this);
        adapter = new DashboardTeacherPrepareGroupAdapter(new ArrayList<>());
        // Opens the teacher list with the tapped group's id and name and the current filter
        // config; the constant 2 and 0 arguments are passed as they stand.
        adapter.setOnItemClickListener((adapter, view, i) ->
                DashboardTeacherListActivity.startActivity(this, 2, 0,
                        this.adapter.getData().get(i).getId(), this.adapter.getData().get(i).getName(), config));
        // Load-more starts disabled and is only turned on after a response reports more pages than
        // the current one.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);
        // The callback's config shadows the field, so the assignment stores the newly chosen
        // settings before the refresh uses them.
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
        // With no filter config no request is sent, so the list stays as it is.
        if (config == null) {
            return;
        }
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_DATA_PANEL_TEACHER_PREPARE_GROUP_LIST)
                .setMethod(RequestMethod.GET)
                .addParams("current", current)//第几页
                .addParams("size", 10)//每页数量
                .addParams("type", config.getCategory())
                .addParams("startDate", config.getDateStart())
                .addParams("endDate", config.getDateEnd())
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(TeacherPrepareGroup.class)
                .setOnResponse(new IResponseView<TeacherPrepareGroup>() {
                    @Override
                    public void onSuccess(TeacherPrepareGroup result) {
                        super.onSuccess(result);
                        mBinding.refreshLayout.finishRefresh();
                        List<TeacherPrepareGroupBean> records = result.getData().getRecords();
                        // The server's page number and page count replace the local ones, so the
                        // next step works from what was actually returned.
                        current = result.getData().getCurrent();
                        page = result.getData().getPages();
                        // The end footer is shown when fewer than 10 records came back or the last
                        // page was reached, e.g. 7 records on page 1 of 1.
                        adapter.loadMoreEnd(records.size() < 10 || current == page);
                        adapter.loadMoreComplete();
                        // Page 1 replaces the whole list and shows the empty view if there are no
                        // records; later pages are appended.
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
                        // Example: with pages 3 and current 1, load-more is enabled and current
                        // becomes 2; with current 3 it is disabled and current stays 3.
                        boolean b = page > current;
                        adapter.setEnableLoadMore(b);
                        if (b) {
                            current++;
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        mBinding.refreshLayout.finishRefresh();
                        // The failed page number is left unchanged, so the next load-more request
                        // asks for the same page again.
                        adapter.loadMoreFail();
                    }
                })
                .request();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts from page 1, which makes the response replace the list rather
        // than append to it.
        current = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        getData();
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
