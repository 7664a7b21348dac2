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

public class DashboardPlanWeaknessActivity extends BaseActivity<IBasePresenter, ActivityDashboardListBinding> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private LayoutDataPanelFilter.FilterConfig config;
    /**
     * Page number sent with the next request. The success callback sets it from the server's reply
     * and increments it when more pages remain.
     */
    private int current = 1;
    /**
     * Total page count reported by the last successful response.
     */
    private int page = 1;

    private PlanWeaknessItemDetailAdapter adapter;

    /**
     * config travels as a Serializable extra, and id becomes the researchGroupId request
     * parameter.
     */
    public static void startActivity(Context mContext, String id, LayoutDataPanelFilter.FilterConfig config) {
        mContext.startActivity(new Intent(mContext, DashboardPlanWeaknessActivity.class)
                .putExtra("id", id)
                .putExtra("config", config));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        config = (LayoutDataPanelFilter.FilterConfig) getIntent().getSerializableExtra("config");

        mBinding.layoutTitle.setTitle("教研组教学薄弱项");

        mBinding.refreshLayout.setOnRefreshListener(this);

        adapter = new PlanWeaknessItemDetailAdapter(new ArrayList<>())
                .setOnMemberClickListener((planId, userId) ->
                        TeacherPageActivity.startActivity(DashboardPlanWeaknessActivity.this, planId, userId, config));
        // Load-more stays off until a response reports more pages than the current one.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);

        // The lambda parameter shadows the field. Its value is stored before the refresh, so the
        // next request uses the new filter.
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

        // Without a config nothing is requested, for example when the Intent carried no "config"
        // extra.
        if (config == null) {
            return;
        }

        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_DATA_PANEL_TEACHER_GROUP_TEACHER_LIST)
                .setMethod(RequestMethod.GET)
                .addParams("researchGroupId", getIntent().getStringExtra("id"))
                .addParams("current", current)
                .addParams("size", 10)
                .addParams("category", 14)
                .addParams("type", config.getCategory())
                .addParams("startDate", config.getDateStart())
                .addParams("endDate", config.getDateEnd())
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(OverviewPlanWeaknessInfo.class)
                .setOnResponse(new IResponseView<OverviewPlanWeaknessInfo>() {
                    @Override
                    public void onSuccess(OverviewPlanWeaknessInfo result) {
                        super.onSuccess(result);
                        mBinding.refreshLayout.finishRefresh();

                        List<OverviewPlanWeakness.WeaknessBean> list = result.getData().getRecords();
                        // The page number is taken from the server rather than from the request,
                        // so the paging state follows what was actually returned.
                        current = result.getData().getCurrent();
                        page = result.getData().getPages();

                        adapter.loadMoreEnd(list.size() < 10 || current == page);
                        adapter.loadMoreComplete();

                        // Page 1 replaces the list, which covers both the first load and a
                        // pull-to-refresh; later pages are appended.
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

                        // Example with 3 pages: a reply for page 1 enables load-more and sets
                        // current to 2, and a reply for page 2 sets it to 3. The reply for page 3
                        // gives b false, so load-more is disabled and current stays 3.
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
                        // current is left as it was, so the next load-more asks for the same page
                        // again.
                        adapter.loadMoreFail();
                    }
                })
                .request();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the reply take the replace branch in onSuccess.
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
