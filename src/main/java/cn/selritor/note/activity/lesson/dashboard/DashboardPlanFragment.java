/*
 * Shows a plan dashboard with two tabs, ing and done, each giving a set of summary figures and a
 * list of lesson plans. The tab click handlers set status to 2 or 3, clear the list and start the
 * refresh layout. The refresh layout calls onRefresh, which runs getData with the current status
 * as the category. A response is only shown if status still matches the value it was requested
 * with; otherwise getData runs again for the new tab.
 */
package cn.selritor.note.activity.lesson.dashboard;

import android.os.Bundle;
import android.view.View;

import cn.selritor.note.activity.lesson.plan.LessonPlan;
import cn.selritor.note.activity.lesson.plan.LessonPlanAdapter;
import cn.selritor.note.activity.lesson.pm.LessonManageDetailActivity;
import cn.selritor.note.databinding.FragmentDashboardPlanBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.SpannableBuilder;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DashboardPlanFragment extends BaseFragment<IBasePresenter, FragmentDashboardPlanBinding> implements OnRefreshListener {

    /**
     * Category sent to the server and given to the adapter: 2 while the ing tab is selected, 3
     * while done is selected. It starts at 2 to match the ing tab being selected in initData.
     */
    private int status = 2;

    private LessonPlanAdapter adapter;


    public static DashboardPlanFragment getInstance() {
        Bundle bundle = new Bundle();
        DashboardPlanFragment fragment = new DashboardPlanFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        mBinding.ing.setSelected(true);
        mBinding.done.setSelected(false);

        // The adapter keeps its own status copy, which the tab handlers update along with the
        // field.
        adapter = new LessonPlanAdapter(0, status, new ArrayList<>());
        adapter.setOnItemClickListener((adapter, view, i) -> {
            // The lambda's own parameter is named adapter, so this.adapter is needed to reach the
            // field.
            LessonPlan item = this.adapter.getData().get(i);
            LessonManageDetailActivity.startActivity(requireActivity(), this.adapter.getStatus(), item.getId(), 1);
        });
        mBinding.recyclerView.setAdapter(adapter);

        mBinding.ing.setOnClickListener(view -> {
            // Tapping the tab that is already selected returns early, so no duplicate request and
            // the list is not cleared.
            if (mBinding.ing.isSelected()) {
                return;
            }
            mBinding.ing.setSelected(true);
            mBinding.done.setSelected(false);
            status = 2;
            adapter.setStatus(2);
            // Clearing the list first keeps the previous tab's rows from showing under the newly
            // selected tab while its data loads.
            adapter.setNewData(null);
            // The refresh layout calls onRefresh after the 100 ms delay, and onRefresh runs
            // getData with the new status.
            mBinding.refreshLayout.autoRefresh(100);
        });

        mBinding.done.setOnClickListener(view -> {
            if (mBinding.done.isSelected()) {
                return;
            }
            mBinding.ing.setSelected(false);
            mBinding.done.setSelected(true);
            status = 3;
            adapter.setStatus(3);
            adapter.setNewData(null);
            mBinding.refreshLayout.autoRefresh(100);
        });

        mBinding.refreshLayout.setOnRefreshListener(this);
        mBinding.refreshLayout.autoRefresh(100);
    }


    private void getData() {
        // Snapshot of the category this request was built with, compared against status when the
        // response arrives.
        final int requestStatus = status;
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_DATA_PANEL_PLAN_PREVIEW)
                .setMethod(RequestMethod.GET)
                .addParams("category", status)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(OverviewPlan.class)
                .setOnResponse(new IResponseView<OverviewPlan>() {
                    @Override
                    public void onSuccess(OverviewPlan result) {
                        super.onSuccess(result);
                        // Example: a request goes out with 2, then the user taps done so status
                        // becomes 3. The reply for 2 sees 2 != 3, issues a new request for 3 and
                        // returns without changing the screen, so the old tab's figures are never
                        // shown.
                        if (requestStatus != status) {
                            getData();
                            return;
                        }
                        // Unless the status changed meanwhile, finishRefresh runs on both success
                        // and failure, so the spinner stops either way.
                        mBinding.refreshLayout.finishRefresh();

                        mBinding.planNumber.setText(new SpannableBuilder().valueUnit(result.getData().getPlanCount(), "个"));
                        mBinding.totalNumber.setText(new SpannableBuilder().valueUnit(result.getData().getUserCount(), "人"));
                        mBinding.planLessonNumber.setText(new SpannableBuilder().valueUnit(result.getData().getListenNum(), "节"));
                        mBinding.doneNumber.setText(new SpannableBuilder().valueUnit(result.getData().getFinishListenNum(), "节"));
                        mBinding.doneRate.setText(new SpannableBuilder().valueUnit(result.getData().getFinishRate(), "%"));

                        List<LessonPlan> list = result.getData().getList();
                        // An empty list clears the rows and shows the shared empty view instead of
                        // a blank list.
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
                        if (requestStatus != status) {
                            getData();
                            return;
                        }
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
