/*
 * Shows a studio's banners in a pull-to-refresh list and lets the user switch each banner's status
 * or open it for editing. initData reads the project and studio ids from the arguments, wires the
 * adapter, and starts an auto refresh. That refresh reaches onRefresh and then getData, so the
 * first load and every pull-down share one path. doOperate sends a status toggle for one row and
 * changes the local status only once the server accepts it. An edit result with RESULT_EDIT_BANNER
 * reloads the list and leaves a refresh flag on the host activity's intent.
 */
package cn.selritor.note.activity.workroom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.databinding.LayoutListWithRefreshBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.ToastUtil;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class MasterManageBannerFragment extends BaseFragment<IBasePresenter, LayoutListWithRefreshBinding> implements OnRefreshListener {

    /**
     * Stores the project id under "parent_id" and the studio id under "id"; initData reads the
     * same keys, so they must change together.
     */
    public static MasterManageBannerFragment getInstance(String projectId, String studioId) {
        Bundle args = new Bundle();
        args.putString("parent_id", projectId);
        args.putString("id", studioId);
        MasterManageBannerFragment fragment = new MasterManageBannerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private String projectId;
    private String studioId;

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // With no arguments, nothing is wired: the ids, the refresh listener and the adapter field
        // all stay unset, and no load starts.
        if (arguments == null) {
            return;
        }
        projectId = arguments.getString("parent_id");
        studioId = arguments.getString("id");
        mBinding.refreshLayout.setOnRefreshListener(this);
        adapter = new MasterBannerAdapter(new ArrayList<>());
        // The lambda's own adapter parameter shadows the field, so the field is reached through
        // this.adapter; only clicks on switchButton start a toggle.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.switchButton) {
                doOperate(position, this.adapter.getData().get(position));
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            MasterBanner item = this.adapter.getData().get(position);
            MasterManageBannerActivity.startActivity(requireActivity(), item.getId());
        });
        mBinding.recyclerView.setAdapter(adapter);
        // Fires onRefresh after 100 ms, which calls getData, so the first load goes through the
        // same listener as a manual pull-down.
        mBinding.refreshLayout.autoRefresh(100);
    }

    private MasterBannerAdapter adapter;

    /**
     * Both callbacks end the refresh animation; without that the header would keep spinning after
     * the reply.
     */
    private void getData() {
        new RequestParams().setUrl(GlobalUrl.API_MODULE_WORKROOM_MANAGE_BANNER_LIST).setMethod(RequestMethod.GET)
                .addParams("projectId", projectId)
                .addParams("studioId", studioId)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(MasterBannerBean.class)
                .setOnResponse(new IResponseView<MasterBannerBean>() {
                    @Override
                    public void onSuccess(MasterBannerBean result) {
                        super.onSuccess(result);
                        mBinding.refreshLayout.finishRefresh();
                        // An empty list clears the rows and puts the empty view in their place
                        // instead of leaving stale banners.
                        if (result.getData().isEmpty()) {
                            adapter.setNewData(null);
                            adapter.setEmptyView(getEmptyView(null));
                        } else {
                            adapter.setNewData(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        mBinding.refreshLayout.finishRefresh();
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    /**
     * Only the banner id is sent, not a target status, so the new local value is derived from the
     * current one after success.
     */
    private void doOperate(int position, MasterBanner banner) {
        showLoading();
        new RequestParams().setUrl(GlobalUrl.API_MODULE_WORKROOM_MANAGE_BANNER_STATUS).setMethod(RequestMethod.POST_JSON)
                .addParams("id", banner.getId())
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponseView<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        super.onSuccess(result);
                        hideLoading();
                        // Flips the local flag: an enabled banner becomes 0, any other becomes 1.
                        banner.setStatus(banner.isEnable() ? 0 : 1);
                        // Passing a payload asks for a partial rebind of just this row, redrawing
                        // the switch from the updated banner.
                        adapter.notifyItemChanged(position, 0);
                        try {
                            // Leaves a "refresh" extra on the host activity's intent for other
                            // code to read; requireActivity throws when the fragment is detached,
                            // and that exception is swallowed here.
                            requireActivity().getIntent().putExtra("refresh", true);
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        hideLoading();
                        ToastUtil.showToast(errorMsg);
                        // The banner's status is unchanged on failure, so rebinding the row
                        // redraws its switch from the old value.
                        adapter.notifyItemChanged(position, 0);
                    }
                }).request();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on resultCode rather than requestCode, so any child screen that returns
        // RESULT_EDIT_BANNER triggers a reload.
        switch (resultCode) {
            case MasterManageActivity.RESULT_EDIT_BANNER:
                mBinding.refreshLayout.autoRefresh(100);
                try {
                    requireActivity().getIntent().putExtra("refresh", true);
                } catch (Exception ignored) {
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
