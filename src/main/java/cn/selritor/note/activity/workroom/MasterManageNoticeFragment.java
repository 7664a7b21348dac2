/*
 * Shows a paged list of notices for one project and studio, with pull-to-refresh, load-more, tap
 * to open details, confirmed delete, and a button that opens the compose screen. Paging state
 * lives in current and page: onRefresh resets current to 1, getData asks for 10 records, and the
 * response either replaces or appends rows and moves current forward while pages remain. After a
 * delete, or a RESULT_EDIT_NOTICE result, the list reloads and a "refresh" extra is put on the
 * host activity's intent.
 */
package cn.selritor.note.activity.workroom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.selritor.note.R;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.databinding.LayoutListWithRefreshBottomButtonBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MasterManageNoticeFragment extends BaseFragment<IBasePresenter, LayoutListWithRefreshBottomButtonBinding> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private MasterNoticeAdapter adapter;
    private String projectId, studioId;
    /**
     * current is the page number the next request asks for; page is the total page count from the
     * last response.
     */
    private int current = 1, page = 1;

    /**
     * Uses the same "parent_id" and "id" keys as the compose activity, and initData reads them
     * back.
     */
    public static MasterManageNoticeFragment getInstance(String projectId, String studioId) {
        Bundle bundle = new Bundle();
        bundle.putString("parent_id", projectId);
        bundle.putString("id", studioId);
        MasterManageNoticeFragment fragment = new MasterManageNoticeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments the fragment returns before wiring the refresh layout or adapter.
        if (bundle == null) {
            return;
        }
        projectId = bundle.getString("parent_id");
        studioId = bundle.getString("id");

        mBinding.refreshLayout.setOnRefreshListener(this);

        adapter = new MasterNoticeAdapter(new ArrayList<>(), false);
        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> {
            // Only the delete button inside a row reacts; other child clicks are ignored.
            if (view.getId() != R.id.delete) {
                return;
            }
            // Delete asks for confirmation first. The id is read by position when the item is
            // tapped.
            String id = this.adapter.getData().get(position).getId();
            new XPopup.Builder(requireContext())
                    .isViewMode(true)
                    .asConfirm("删除", "确认删除?", () -> doOperate(id)).show();
        });
        // Opens the detail screen with the tapped notice's id and the constant 1.
        adapter.setOnItemClickListener((a, view, position) ->
                MasterBannerNoticeDetailActivity.startActivity(requireActivity(), this.adapter.getData().get(position).getId(), 1));
        // Load-more stays off until a response shows more pages exist.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);

        mBinding.refreshLayout.setOnRefreshListener(this);
        // Triggers onRefresh after 100 ms, which loads page 1.
        mBinding.refreshLayout.autoRefresh(100);
    }

    @Override
    public void setListener() {
        mBinding.operate.setOnClickListener(v -> MasterManageNoticeActivity.startActivity(requireActivity(), projectId, studioId));
    }

    private void getData() {
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_WORKROOM_MANAGE_NOTICE_LIST)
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
                        List<MasterNotice> records = result.getData().getRecords();
                        current = result.getData().getCurrent();
                        page = result.getData().getPages();
                        // Load-more ends when the page is short or is the last one. For example,
                        // 10 records on page 3 of 3 ends it.
                        adapter.loadMoreEnd(records.size() < 10 || current == page);
                        adapter.loadMoreComplete();
                        // Page 1 replaces the whole list, and an empty result shows the empty
                        // view; later pages are appended.
                        if (current == 1) {
                            if (records.isEmpty()) {
                                adapter.setNewData(null);
                                adapter.setEmptyView(getEmptyView(null));
                            } else {
                                adapter.setNewData(new ArrayList<>(records));
                            }
                        } else {
                            adapter.addData(records);
                        }
                        // For example, current 1 with 3 pages enables load-more and sets current
                        // to 2 for the next request.
                        boolean isLoadMore = page > current;
                        adapter.setEnableLoadMore(isLoadMore);
                        if (isLoadMore) {
                            current = current + 1;
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        mBinding.refreshLayout.finishRefresh();
                        // Marks load-more as failed so the adapter can retry it.
                        adapter.loadMoreFail();
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    private void doOperate(String id) {
        showLoading();
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_WORKROOM_MANAGE_NOTICE_DELETE)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("id", id)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponseView<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        super.onSuccess(result);
                        hideLoading();
                        // Reloads from page 1 after deleting. The "refresh" extra goes on the host
                        // activity's intent, and exceptions from that, such as being detached, are
                        // ignored.
                        mBinding.refreshLayout.autoRefresh(100);
                        try {
                            requireActivity().getIntent().putExtra("refresh", true);
                        } catch (Exception ignore) {
                        }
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
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always restarts at page 1.
        current = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        getData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result the compose screen sets after a successful save triggers a reload.
        if (resultCode != MasterManageActivity.RESULT_EDIT_NOTICE) return;
        mBinding.refreshLayout.autoRefresh(100);
        try {
            requireActivity().getIntent().putExtra("refresh", true);
        } catch (Exception ignore) {
        }
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    /**
     * Click handling is done by the listeners set up in initData and setListener, so this is
     * empty.
     */
    @Override
    public void onClick(View v) {

    }
}
