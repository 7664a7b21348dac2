package cn.selritor.note.activity.lesson.dashboard;

import android.os.Bundle;
import android.view.View;

import cn.selritor.note.databinding.FragmentDashboardPlanWeaknessBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.widget.LayoutDataPanelFilter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DashboardPlanWeaknessFragment extends BaseFragment<IBasePresenter, FragmentDashboardPlanWeaknessBinding> implements OnRefreshListener {

    private LayoutDataPanelFilter.FilterConfig config;

    private PlanWeaknessAdapter adapter;


    public static DashboardPlanWeaknessFragment getInstance(LayoutDataPanelFilter.FilterConfig config) {
        Bundle bundle = new Bundle();
        // config is stored as a Serializable argument, so it is read back in initData rather than
        // kept in a field set by the factory.
        bundle.putSerializable("config", config);
        DashboardPlanWeaknessFragment fragment = new DashboardPlanWeaknessFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // With no arguments the method returns before the adapter and refresh listener are set up.
        if (bundle == null) {
            return;
        }

        config = (LayoutDataPanelFilter.FilterConfig) bundle.getSerializable("config");

        adapter = new PlanWeaknessAdapter(new ArrayList<>());
        adapter.setOnItemClickListener((adapter, view, i) -> {
            OverviewPlanWeakness.DataBean item = this.adapter.getData().get(i);
            // config here is the field, read when the item is tapped, so a filter set later
            // through setConfig is passed on.
            DashboardPlanWeaknessActivity.startActivity(requireContext(), item.getId(), config);
        });
        mBinding.recyclerView.setAdapter(adapter);

        mBinding.refreshLayout.setOnRefreshListener(this);
        mBinding.refreshLayout.autoRefresh(100);
    }

    /**
     * This calls mBinding directly, so it must only be called after the fragment's binding has
     * been created.
     */
    public void setConfig(LayoutDataPanelFilter.FilterConfig config) {
        this.config = config;
        mBinding.refreshLayout.autoRefresh(100);
    }


    private void getData() {

        if (config == null) {
            return;
        }

        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_DATA_PANEL_WEAKNESS_PREVIEW)
                .setMethod(RequestMethod.GET)
                .addParams("type", config.getCategory())
                .addParams("startDate", config.getDateStart())
                .addParams("endDate", config.getDateEnd())
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(OverviewPlanWeakness.class)
                .setOnResponse(new IResponseView<OverviewPlanWeakness>() {
                    @Override
                    public void onSuccess(OverviewPlanWeakness result) {
                        super.onSuccess(result);
                        mBinding.refreshLayout.finishRefresh();

                        // The reply's data is the list itself, with no paging, so each refresh
                        // replaces the whole list.
                        List<OverviewPlanWeakness.DataBean> list = result.getData();
                        // An empty list clears the rows and shows the shared empty view.
                        if (list.isEmpty()) {
                            adapter.setNewData(null);
                            adapter.setEmptyView(getEmptyView(null));
                        } else {
                            adapter.setNewData(list);
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        mBinding.refreshLayout.finishRefresh();
                    }
                })
                .request();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {

    }
}
