/*
 * Shows the lesson plans for one status as a paged, pull-to-refresh list, and lets each row be
 * opened, edited or deleted. The status comes from the arguments set by getInstance and is sent
 * with every list request. A refresh resets current to 1, and getData fetches that page. The
 * success handler either replaces or appends rows, then advances current so the next load-more
 * request asks for the following page. Deletion calls the server first and removes the row from
 * the adapter only after the call succeeds.
 */
package cn.selritor.note.activity.lesson.plan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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

public class LessonPlanFragment extends BaseFragment<IBasePresenter, FragmentLessonPlanManageBinding>
        implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private LessonPlanAdapter adapter;
    /**
     * Plan status, used as a filter in getData and passed on to the detail screen; it defaults to
     * 2 when the argument is missing.
     */
    private int status;
    /**
     * Page number the next getData call requests; it starts at 1, onRefresh resets it, and each
     * successful load bumps it while more pages remain.
     */
    private int current = 1;
    /**
     * Total page count from the last response; it is compared with current to decide whether load
     * more stays enabled.
     */
    private int page = 1;

    public static LessonPlanFragment getInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        LessonPlanFragment fragment = new LessonPlanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without arguments the adapter is never created and no loading starts.
        if (args == null) {
            return;
        }
        status = args.getInt("status", 2);
        adapter = new LessonPlanAdapter(1, status, new ArrayList<>());
        adapter.setListener(new OnManageCallback() {

            @Override
            public void edit(int position) {
                // Opens the editor with both the row's id and the whole row object.
                LessonPlanCreateActivity.startActivity(requireActivity(), adapter.getData().get(position).getId(),
                        adapter.getData().get(position));
            }

            @Override
            public void delete(int position) {
                // Only the id and plan type go to the server, and the position is kept so the same
                // row can be removed afterwards.
                deleteRecord(position, adapter.getData().get(position).getId(),
                        adapter.getData().get(position).getPlanType());
            }
        });
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            LessonPlan lessonPlan = adapter.getData().get(position);
            // The detail screen gets this list's status plus the row's id and plan type.
            LessonPlanDetailActivity.startActivity(
                    requireActivity(),
                    status,
                    lessonPlan.getId(),
                    lessonPlan.getPlanType()
            );
        });
        // Load more stays off until a response shows that further pages exist.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.refreshLayout.setOnRefreshListener(this);
        // Starts the first load through the refresh header after a 100 ms delay, which ends up in
        // onRefresh.
        mBinding.refreshLayout.autoRefresh(100);
    }

    private void getData() {
        new RequestParams().setUrl(GlobalUrl.API_MODULE_PLAN_LIST)
                .setMethod(RequestMethod.GET)
                .addParams("current", current)
                .addParams("size", 10)
                .addParams("schoolId", UserManager.getSchoolId())
                .addParams("status", status)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonPlanBean.class)
                .setOnResponse(new IResponseView<LessonPlanBean>() {
                    @Override
                    public void onSuccess(LessonPlanBean response) {
                        super.onSuccess(response);
                        mBinding.refreshLayout.finishRefresh();
                        List<LessonPlan> data = response.getData().getRecords();

                        // The server's page numbers drive paging. Example: with current 1 of 3
                        // pages, the rows replace the list, load more is enabled and current
                        // becomes 2. The next load more appends page 2 and moves current to 3. On
                        // page 3, current equals pages, so load more is switched off and current
                        // stays 3.
                        current = response.getData().getCurrent();
                        page = response.getData().getPages();
                        // 完全加载数据
                        adapter.loadMoreEnd(data.size() < 10 || current == page);
                        // Clears the footer's loading state; setEnableLoadMore below decides
                        // whether another page can be requested.
                        adapter.loadMoreComplete();
                        // Page 1 replaces every row, and an empty first page clears the list and
                        // shows the empty view instead.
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

                        boolean enableLoadMore = page > current;
                        adapter.setEnableLoadMore(enableLoadMore);
                        if (enableLoadMore) {
                            ++current;
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                        mBinding.refreshLayout.finishRefresh();
                        // Marks the load-more footer as failed; current was not advanced, so a
                        // retry asks for the same page.
                        adapter.loadMoreFail();
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the success handler replace rows rather than append them.
        current = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        getData();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    /**
     * Shows a loading indicator for the whole call; both outcomes hide it before doing anything
     * else.
     */
    private void deleteRecord(int position, String id, int planType) {
        showLoading();
        new RequestParams().setUrl(GlobalUrl.API_MODULE_PLAN_DELETE)
                .setMethod(RequestMethod.GET)
                .addParams("planId", id)
                .addParams("planType", planType)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(new IResponseView<BaseStringBean>() {

                    @Override
                    public void onSuccess(BaseStringBean response) {
                        super.onSuccess(response);
                        hideLoading();
                        // Removes the row at the position captured when the delete began.
                        adapter.remove(position);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                        hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 with RESULT_OK reloads the list from page 1 through the refresh header.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            mBinding.refreshLayout.autoRefresh(100);
        }
    }
}
