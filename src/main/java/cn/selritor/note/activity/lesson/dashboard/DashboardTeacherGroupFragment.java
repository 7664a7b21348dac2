/*
 * Shows a paged, pull-to-refresh list of teacher groups for one dashboard category and sends taps
 * to a drill-down screen. getInstance packs the category and filter config into arguments.
 * initData reads them back, builds the adapter and starts an automatic refresh. Each refresh
 * resets the page cursor to 1 and calls getData, which sends a GET with the cursor and filter
 * values. The response callback replaces or appends rows and decides whether load-more stays on,
 * and setConfig swaps the filter and refreshes again, so current, page and config are the state
 * the callbacks share.
 */
package cn.selritor.note.activity.lesson.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.selritor.note.databinding.LayoutListWithRefreshBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.widget.LayoutDataPanelFilter;
import cn.selritor.note.widget.LayoutDataPanelFilter.FilterConfig;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DashboardTeacherGroupFragment
        extends BaseFragment<IBasePresenter, LayoutListWithRefreshBinding>
        implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    private DashboardTeacherGroupAdapter adapter;

    /**
     * Dashboard category from the host; it picks the click target and is sent as the request's
     * category, raised to at least 1.
     */
    private int category;

    /**
     * Filter values (type, date range, group) sent with every request; getData sends nothing while
     * this is null.
     */
    private FilterConfig config;

    /**
     * Launches DashboardTeacherGroupActivity with the category as the "category" extra rather than
     * creating this fragment directly.
     */
    public static void startActivity(Context mContext, int category) {
        mContext.startActivity(new Intent(mContext, DashboardTeacherGroupActivity.class)
                .putExtra("category", category));
    }

    /**
     * initData reads these keys back, so the two must match; the config goes into the Bundle as a
     * Serializable.
     */
    public static DashboardTeacherGroupFragment getInstance(int category, FilterConfig config) {
        Bundle bundle = new Bundle();
        bundle.putInt("category", category);
        bundle.putSerializable("config", config);
        DashboardTeacherGroupFragment fragment = new DashboardTeacherGroupFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // With no arguments, the adapter and listeners are never set up and no refresh is started.
        if (args == null) {
            return;
        }
        category = args.getInt("category");
        config = (FilterConfig) args.getSerializable("config");

        mBinding.refreshLayout.setOnRefreshListener(this);

        adapter = new DashboardTeacherGroupAdapter(new ArrayList<>(), category);
        adapter.setOnItemClickListener((adapter, view, i) -> {
            // Rows in categories 3 and 12 are not clickable.
            if (Arrays.asList(3, 12).contains(category)) {
                return;
            }

            // Categories 4 to 8 open the indicator screen with a metric type mapped from the
            // category, plus the tapped group's id and name.
            if (Arrays.asList(4, 5, 6, 7, 8).contains(category)) {
                DashboardActivityIndicatorActivity.startActivity(
                        requireActivity(),
                        DashboardTeacherGroupActivity.getRealMetricType(category),
                        this.adapter.getData().get(i).getId(),
                        this.adapter.getData().get(i).getName(),
                        config);
                return;
            }

            // Every other category opens the teacher list in state 1, so that screen queries the
            // group-teacher endpoint for this group's id.
            DashboardTeacherListActivity.startActivity(
                    requireActivity(),
                    1,
                    DashboardTeacherGroupActivity.getRealCategory(category),
                    this.adapter.getData().get(i).getId(),
                    this.adapter.getData().get(i).getName(),
                    config);
        });
        // Load-more starts off and is switched on only by onSuccess, once the server reports more
        // pages.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);

        // Fires onRefresh after 100 ms, which loads the first page.
        mBinding.refreshLayout.autoRefresh(100);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setListener() {
        super.setListener();
    }

    /**
     * A new filter restarts from page 1 through the same auto-refresh path; the view binding must
     * already exist.
     */
    public void setConfig(LayoutDataPanelFilter.FilterConfig config) {
        this.config = config;
        mBinding.refreshLayout.autoRefresh(100);
    }

    /**
     * current is the page number the next request asks for; page holds the total page count from
     * the last response.
     */
    private int current = 1;
    private int page = 1;

    private void getData() {
        if (config == null) return;

        // The page size is fixed at 10, which is also the threshold onSuccess uses to spot a short
        // last page; a category of 0 or below is sent as 1.
        new RequestParams().setUrl(GlobalUrl.API_MODULE_DATA_PANEL_TEACHER_GROUP_LIST)
                .setMethod(RequestMethod.GET)
                .addParams("current", current)
                .addParams("size", 10)
                .addParams("category", Math.max(1, category))
                .addParams("type", config.getCategory())
                .addParams("startDate", config.getDateStart())
                .addParams("endDate", config.getDateEnd())
                .addParams("researchGroupId", config.getGroup().getId())
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(TeacherGroup.class)
                .setOnResponse(new IResponseView<TeacherGroup>() {
                    @Override
                    public void onSuccess(TeacherGroup result) {
                        super.onSuccess(result);
                        mBinding.refreshLayout.finishRefresh();

                        List<TeacherGroupBean> list = result.getData().getRecords();
                        // The cursor is taken from the page number the server returns and is
                        // advanced below.
                        current = result.getData().getCurrent();
                        page = result.getData().getPages();

                        // Load-more ends on a short page or on the last page, for example on page
                        // 2 of 2, or when fewer than 10 rows come back.
                        adapter.loadMoreEnd(list.size() < 10 || current == page);
                        adapter.loadMoreComplete();

                        // Page 1 replaces the list; any later page is appended.
                        if (current == 1) {
                            if (list.isEmpty()) {
                                // An empty first page clears the old rows before the empty view is
                                // shown.
                                adapter.setNewData(null);
                                adapter.setEmptyView(getEmptyView(null));
                            } else {
                                adapter.setNewData(list);
                            }
                        } else {
                            adapter.addData(list);
                        }

                        // Example: current 1 of 3 pages gives able true and current 2, so the next
                        // onLoadMoreRequested fetches page 2; at page 3 of 3 load-more turns off
                        // and current stays 3.
                        boolean able = page > current;
                        adapter.setEnableLoadMore(able);
                        if (able) ++current;
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        // Resets both the refresh header and the load-more footer so neither stays
                        // loading; current is unchanged, so a retry asks for the same page.
                        mBinding.refreshLayout.finishRefresh();
                        adapter.loadMoreFail();
                    }
                }).request();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting the cursor is what makes a refresh replace rows instead of appending them.
        current = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        getData();
    }
}
