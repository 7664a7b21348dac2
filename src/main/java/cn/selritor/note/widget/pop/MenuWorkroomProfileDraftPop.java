/*
 * Shows a bottom sheet listing a studio's draft master profiles for one project, loaded with a GET
 * request keyed by projectId and studioId. Creating the view starts a delayed auto-refresh, which
 * goes through onRefresh to getData and fills the adapter, or shows an empty placeholder when the
 * list is empty. Tapping a row closes the sheet and opens the profile operate screen with the
 * stored title and that row's id. Tapping a row's delete child opens a confirmation, and only
 * after confirmation does delete send the request. Its success callback removes the row, switches
 * to the empty view when nothing is left, and posts a DraftEvent on the default EventBus.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.activity.workroom.MasterProfile;
import cn.selritor.note.activity.workroom.MasterProfileBean2;
import cn.selritor.note.activity.workroom.MasterProfileOperateActivity;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.common.OnSimpleCallback;
import cn.selritor.note.databinding.MenuPopUpWorkroomProfileDraftBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MenuWorkroomProfileDraftPop extends BottomPopupView implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private Adapter adapter;
    private MenuPopUpWorkroomProfileDraftBinding mBinding;

    private int current = 1, page = 1;
    /**
     * projectId and studioId are sent as query parameters on every load; title is only forwarded
     * to the operate screen.
     */
    private String projectId, studioId, title;

    public MenuWorkroomProfileDraftPop(@NonNull Context context, String projectId, String studioId, String title) {
        super(context);
        this.projectId = projectId;
        this.studioId = studioId;
        this.title = title;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_workroom_profile_draft;
    }

    @Override
    protected int getPopupHeight() {
        // The sheet fills the screen height minus the sw_100dp dimension, e.g. a 2000 px tall
        // display with that dimension at 300 px gives a 1700 px sheet.
        return getContext().getResources().getDisplayMetrics().heightPixels - getContext().getResources().getDimensionPixelSize(R.dimen.sw_100dp);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = MenuPopUpWorkroomProfileDraftBinding.bind(getPopupImplView());

        adapter = new Adapter(new ArrayList<>());
        // The lambda parameter named adapter shadows the field, so the row is read through
        // this.adapter; the sheet is dismissed before the activity starts.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            dismiss();

            MasterProfile item = this.adapter.getData().get(position);
            MasterProfileOperateActivity.startActivity(getContext(), title, item.getId());
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.delete:
                    new XPopup.Builder(getContext())
                            .isViewMode(true)
                            .asConfirm("删除", "确认删除?", () -> delete(this.adapter.getData().get(position).getId(), () -> {
                                this.adapter.remove(position);
                                ToastUtil.showToast("删除成功");

                                // After the last row is removed, data is set to null and the
                                // shared empty layout is inflated into the recycler view so the
                                // placeholder shows instead of a blank list.
                                if (this.adapter.getData().isEmpty()) {
                                    this.adapter.setNewData(null);
                                    this.adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.layout_data_empty, mBinding.recyclerView, false));
                                }

                                // Other EventBus subscribers are told that a draft was removed;
                                // the event carries no id.
                                EventBus.getDefault().post(new Events.DraftEvent());
                            }))
                            .show();
                    break;
                default:
                    break;
            }
        });

        mBinding.recyclerView.setAdapter(adapter);

        mBinding.cancel.setOnClickListener(v -> dismiss());

        mBinding.refreshLayout.setOnRefreshListener(this);
        // The 100 ms auto-refresh fires onRefresh, so the first load goes through the same path as
        // a pull-to-refresh.
        mBinding.refreshLayout.autoRefresh(100);
    }

    private void getData() {
        new RequestParams().setUrl(GlobalUrl.API_MODULE_WORKROOM_PROFILE_DRAFT)
                .setMethod(RequestMethod.GET)
                .addParams("projectId", projectId)
                .addParams("studioId", studioId)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(MasterProfileBean2.class)
                .setOnResponse(new IResponse<MasterProfileBean2>() {
                    @Override
                    public void onSuccess(MasterProfileBean2 masterProfileBean2) {
                        // The refresh indicator is stopped on both success and failure, otherwise
                        // the spinner would keep running.
                        mBinding.refreshLayout.finishRefresh();

                        List<MasterProfile> masterProfiles = masterProfileBean2.getData();
                        // An empty result clears the adapter and shows the placeholder; otherwise
                        // a copy is handed over, so later adapter.remove calls change the
                        // adapter's own ArrayList rather than the response's list.
                        if (masterProfiles.isEmpty()) {
                            adapter.setNewData(null);
                            adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.layout_data_empty, mBinding.recyclerView, false));
                        } else {
                            adapter.setNewData(new ArrayList<>(masterProfiles));
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        ToastUtil.showToast(errorMsg);
                        mBinding.refreshLayout.finishRefresh();
                    }
                })
                .request();
    }

    /**
     * Sends a POST_JSON request whose body comes from a one-element list holding a map with key
     * id. The callback runs only on success; on failure the server message is shown as a toast and
     * the list is left unchanged.
     */
    private void delete(String id, OnSimpleCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);

        List<Map<String, String>> list = new ArrayList<>();
        list.add(map);

        new RequestParams().setUrl(GlobalUrl.API_MODULE_WORKROOM_PROFILE_DELETE)
                .setMethod(RequestMethod.POST_JSON)
                .addParamsClass(list)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponse<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        // The callback may be null, in which case a successful delete changes
                        // nothing on screen.
                        if (null != callback) {
                            callback.onResult();
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    /**
     * Called for pull-to-refresh and for the initial auto-refresh; each call reloads the whole
     * list.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        current = 1;
        getData();
    }

    /**
     * Runs the same full reload as a refresh, because getData always replaces the adapter data
     * instead of appending to it.
     */
    @Override
    public void onLoadMoreRequested() {
        getData();
    }


    /**
     * Binds each draft profile's title into the simple master profile row layout.
     */
    private static class Adapter extends BaseQuickAdapter<MasterProfile, BaseViewHolder> {
        public Adapter(List<MasterProfile> data) {
            super(R.layout.item_workroom_master_profile_simple, data);
        }

        @Override
        protected void convertPayloads(@NonNull BaseViewHolder helper, MasterProfile item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            if (payloads.isEmpty()) {
                return;
            }
            for (Object payload : payloads) {
                int type = ((int) payload);
                switch (type) {
                    default:
                        break;
                }
            }
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, MasterProfile item) {
            // Registering the delete child makes taps on it go to the item-child listener rather
            // than the row click.
            helper.addOnClickListener(R.id.delete);
            helper.setText(R.id.title, item.getTitle());
        }
    }
}
