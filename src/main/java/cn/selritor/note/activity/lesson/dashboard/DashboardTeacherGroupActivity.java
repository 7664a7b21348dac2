/*
 * Shows a paged, pull-to-refresh list of teacher groups for one dashboard category, fetched with
 * the filter config carried in the launch intent. initData reads the category, title and config
 * extras and wires up the list. Refresh, filter changes and scrolling to the end all lead to
 * getData, which shares the current and page counters with its response callback. Item taps open a
 * follow-up screen chosen by category, translating the category through the two static mapping
 * tables.
 */
package cn.selritor.note.activity.lesson.dashboard;

import android.app.Activity;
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
import cn.selritor.note.widget.LayoutDataPanelFilter.FilterConfig;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DashboardTeacherGroupActivity extends BaseActivity<IBasePresenter, ActivityDashboardListBinding> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private DashboardTeacherGroupAdapter adapter;
    /**
     * current is the next page to request and page is the page total from the last response;
     * category is 0 when the launcher omitted it.
     */
    private int current = 1, page = 1, category;
    private FilterConfig config;

    public static void startActivity(Context mContext, int category, String name, FilterConfig config) {
        mContext.startActivity(new Intent(mContext, DashboardTeacherGroupActivity.class).putExtra("category", category).putExtra("title", name).putExtra("config", config));
    }

    /**
     * Uses the same extras as startActivity, but the caller receives a result under request code
     * 100.
     */
    public static void startActivityForResult(Activity mContext, int category, String name, FilterConfig config) {
        mContext.startActivityForResult(new Intent(mContext, DashboardTeacherGroupActivity.class).putExtra("category", category).putExtra("title", name).putExtra("config", config), 100);
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used; getData goes to the network layer directly.
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        category = getIntent().getIntExtra("category", 0);
        mBinding.layoutTitle.setTitle(getIntent().getStringExtra("title"));
        // This is null if the launcher passed no config, and getData then never sends a request.
        config = (FilterConfig) getIntent().getSerializableExtra("config");

        mBinding.refreshLayout.setOnRefreshListener(this);

        adapter = new DashboardTeacherGroupAdapter(new ArrayList<>(), category);
        adapter.setOnItemClickListener((adapter, view, i) -> {
            if (Arrays.asList(3, 12).contains(category)) {
            } else if (Arrays.asList(4, 5, 6, 7, 8).contains(category)) {
                DashboardActivityIndicatorActivity.startActivity(this, getRealMetricType(category), this.adapter.getData().get(i).getId(), this.adapter.getData().get(i).getName(), config);
            } else {
                // All other categories open the teacher list, translating through getRealCategory,
                // so category 9 is sent as 11 and any unmapped value as 0.
                DashboardTeacherListActivity.startActivity(
                        this,
                        1,
                        getRealCategory(category),
                        this.adapter.getData().get(i).getId(),
                        this.adapter.getData().get(i).getName(),
                        config
                );
            }
        });
        // Load-more stays off until a successful response shows there is a further page.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);

        // A changed filter replaces the stored config and triggers a refresh after 100 ms. That
        // refresh goes through onRefresh, which resets to page 1.
        mBinding.filterView.setConfig(false, true, config, newConfig -> {
            this.config = newConfig;
            mBinding.refreshLayout.autoRefresh(100);
        });
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
    }

    private void getData() {
        if (this.config == null) {
            return;
        }
        // Asks for ten rows per page, and Math.max sends category 0 as 1. The type, dates and
        // research group come from the filter config.
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_DATA_PANEL_TEACHER_GROUP_LIST)
                .setMethod(RequestMethod.GET)
                .addParams("current", current)
                .addParams("size", 10)
                .addParams("category", Math.max(1, category))
                .addParams("type", this.config.getCategory())
                .addParams("startDate", this.config.getDateStart())
                .addParams("endDate", this.config.getDateEnd())
                .addParams("researchGroupId", this.config.getGroup().getId())
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(TeacherGroup.class)
                .setOnResponse(new IResponseView<TeacherGroup>() {
                    @Override
                    public void onSuccess(TeacherGroup result) {
                        super.onSuccess(result);
                        mBinding.refreshLayout.finishRefresh();
                        List<TeacherGroupBean> data = result.getData().getRecords();
                        // The server's page number and page total overwrite the local counters, so
                        // the next request follows what the server reported.
                        current = result.getData().getCurrent();
                        page = result.getData().getPages();

                        // The end of data is flagged when the page came back with fewer than ten
                        // rows or was the last page.
                        adapter.loadMoreEnd(data.size() < 10 || current == page);
                        adapter.loadMoreComplete();

                        // Page 1 replaces the list and shows the empty view when it has no rows;
                        // later pages are appended.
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
                        // Moves current past the page just shown only when more pages remain. For
                        // example, with 3 pages and current 1, load-more is enabled and the next
                        // call fetches page 2; on the last page current stays put.
                        boolean hasMore = page > current;
                        adapter.setEnableLoadMore(hasMore);
                        if (hasMore) {
                            current++;
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        mBinding.refreshLayout.finishRefresh();
                        // Releases both the refresh spinner and the load-more footer so that
                        // neither stays in progress.
                        adapter.loadMoreFail();
                    }
                })
                .request();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts from page 1, so its response replaces the list rather than
        // appending.
        current = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the page held in current, which the last successful response already advanced.
        getData();
    }

    /**
     * Maps this screen's category to the value DashboardTeacherListActivity receives. Categories 1
     * and 2 map to themselves, and any value not listed, including 3 and 12, gives 0.
     */
    public static int getRealCategory(int category) {
        switch (category) {
            case 9: {
                return 11;
            }
            case 11: {
                return 4;
            }
            case 13: {
                return 5;
            }
            case 14: {
                return 6;
            }
            case 10: {
                return 3;
            }
            case 16: {
                return 8;
            }
            case 2: {
                return 2;
            }
            case 15: {
                return 7;
            }
            case 18: {
                return 10;
            }
            case 17: {
                return 9;
            }
            case 20: {
                return 13;
            }
            case 1: {
                return 1;
            }
            case 19: {
                return 12;
            }
        }
        return 0;
    }

    /**
     * Maps categories 4 to 8 onto metric types 1 to 5 in order, and anything else gives 0; item
     * clicks call it only for 4 to 8.
     */
    public static int getRealMetricType(int category) {
        switch (category) {
            case 4: {
                return 1;
            }
            case 5: {
                return 2;
            }
            case 6: {
                return 3;
            }
            case 7: {
                return 4;
            }
            case 8: {
                return 5;
            }
        }
        return 0;
    }
}
