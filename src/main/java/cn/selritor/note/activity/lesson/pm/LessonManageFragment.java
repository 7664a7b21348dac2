/*
 * Shows one status tab of the school's lesson plans as a list with pull-to-refresh and load-more,
 * ten plans per request. A refresh resets current to 1 and getData fetches that page. Each success
 * either replaces or appends rows, and when the server reports more pages it advances current, so
 * the next load-more asks for the following page. Rows can be opened in the detail screen, edited
 * in an editor chosen by plan type, or deleted on the server and removed locally. An OK result for
 * request code 100 reloads the list from the first page.
 */
package cn.selritor.note.activity.lesson.pm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.selritor.note.activity.lesson.plan.LessonPlan;
import cn.selritor.note.activity.lesson.plan.LessonPlanAdapter;
import cn.selritor.note.activity.lesson.plan.LessonPlanBean;
import cn.selritor.note.activity.lesson.plan.LessonPlanCreateActivity;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.common.OnManageCallback;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.FragmentLessonPlanManageBinding;
import cn.selritor.note.fragment.BaseFragment;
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

public class LessonManageFragment extends BaseFragment<IBasePresenter, FragmentLessonPlanManageBinding> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * current is the next page to request and page is the last page count reported by the server;
     * status is fixed from the arguments and sent with every list request.
     */
    private int current = 1, page = 1, status;
    private LessonPlanAdapter adapter;

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    public static LessonManageFragment getInstance(int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);

        LessonManageFragment fragment = new LessonManageFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle args = getArguments();

        // Without arguments the method returns before the adapter and listeners are set up, so
        // nothing loads.
        if (args == null) return;

        status = args.getInt("status");
        adapter = new LessonPlanAdapter(2, status, new ArrayList<>());
        adapter.setListener(new OnManageCallback() {
            @Override
            public void edit(int position) {
                LessonPlan plan = adapter.getData().get(position);
                // Plan type 1 and plan type 2 open different editors, each given the plan id and
                // the plan itself; any other type only shows a toast saying editing is not
                // supported.
                if (plan.getPlanType() == 1) {
                    LessonManageCreateInfoActivity.startActivity(requireActivity(), plan.getId(), plan);
                } else if (plan.getPlanType() == 2) {
                    LessonPlanCreateActivity.startActivity(requireActivity(), plan.getId(), plan);
                } else {
                    ToastUtil.showToast("该计划类型暂不支持编辑");
                }
            }

            @Override
            public void delete(int position) {
                LessonPlan plan = adapter.getData().get(position);
                deleteRecord(position, plan.getId(), plan.getPlanType());
            }
        });
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            LessonPlan plan = adapter.getData().get(position);
            // The detail screen receives this tab's status rather than a value read from the plan,
            // and uses it for its header badge.
            LessonManageDetailActivity.startActivity(requireContext(), status, plan.getId(), plan.getPlanType());
        });
        // Load-more stays off until a successful response shows that another page exists.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);

        // 刷新
        mBinding.refreshLayout.setOnRefreshListener(this);
        // autoRefresh fires onRefresh after 100 ms, and that performs the first load.
        mBinding.refreshLayout.autoRefresh(100);
    }

    private void getData() {
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_PLAN_MANAGE_LIST)
                .setMethod(RequestMethod.GET)
                .addParams("current", current)
                .addParams("size", 10)
                .addParams("schoolId", UserManager.getSchoolId())
                .addParams("status", status)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonPlanBean.class)
                .setOnResponse(new IResponseView<LessonPlanBean>() {
                    @Override
                    public void onSuccess(LessonPlanBean result) {
                        super.onSuccess(result);
                        mBinding.refreshLayout.finishRefresh();

                        List<LessonPlan> records = result.getData().getRecords();
                        // Page number and page count are taken from the response, so current now
                        // names the page just received.
                        current = result.getData().getCurrent();
                        page = result.getData().getPages();

                        // Load-more is marked as ended when fewer than 10 rows came back or this
                        // is the last page; page 3 of 3, for example, ends it.
                        adapter.loadMoreEnd(records.size() < 10 || current == page);
                        adapter.loadMoreComplete();

                        // Page 1 replaces the list or shows the empty view; later pages are
                        // appended.
                        if (current == 1) {
                            if (records.isEmpty()) {
                                adapter.setNewData(null);

                                // empty view
                                adapter.setEmptyView(getEmptyView(null));
                            } else {
                                adapter.setNewData(records);
                            }
                        } else {
                            adapter.addData(records);
                        }

                        // Trace: on page 1 of 3, more is true and current becomes 2, so the next
                        // load-more asks for page 2. On page 3 of 3, more is false, load-more is
                        // disabled and current stays 3 until a refresh resets it.
                        boolean more = page > current;
                        adapter.setEnableLoadMore(more);
                        if (more) current++;
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        mBinding.refreshLayout.finishRefresh();

                        // The load-more footer goes into its failed state; current is unchanged,
                        // so the next attempt asks for the same page.
                        adapter.loadMoreFail();

                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Requesting page 1 makes the response replace the list instead of appending to it.
        current = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        getData();
    }

    /**
     * Deletes the plan on the server, then removes the row at the position captured when delete
     * was tapped. The list is not reloaded, so current and page keep their values.
     */
    private void deleteRecord(int position, String id, int planType) {
        showLoading();

        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_PLAN_MANAGE_DELETE)
                .setMethod(RequestMethod.GET)
                .addParams("planId", id)
                .addParams("planType", planType)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(new IResponseView<BaseStringBean>() {
                    @Override
                    public void onSuccess(BaseStringBean result) {
                        super.onSuccess(result);
                        hideLoading();

                        adapter.remove(position);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);

                        hideLoading();

                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 together with RESULT_OK reloads the list, going back to page 1
        // through the refresh layout.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            mBinding.refreshLayout.autoRefresh(100);
        }
    }

}
