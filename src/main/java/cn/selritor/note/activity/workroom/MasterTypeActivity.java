/*
 * Shows a pull-to-refresh list of either studios or projects, chosen by the integer "type" extra:
 * 0 means studios, and any other value means projects. initData reads the type, installs the
 * multi-type adapter and schedules an automatic refresh. The refresh listener calls getData, and
 * its response replaces the adapter's list with one entity per record. Tapping a row opens
 * MasterHomeActivity with the type, a category and the id of the tapped studio or project.
 */
package cn.selritor.note.activity.workroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.databinding.ActivityListWithRefreshBinding;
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
import java.util.List;
import java.util.stream.Collectors;

public class MasterTypeActivity extends BaseActivity<IBasePresenter, ActivityListWithRefreshBinding> implements OnRefreshListener {

    private int type;

    /**
     * The type must travel as this extra, because initData reads it from the intent and falls back
     * to 0, the studio list, when it is absent.
     */
    public static void startActivity(Context mContext, int type) {
        mContext.startActivity(new Intent(mContext, MasterTypeActivity.class)
                .putExtra("type", type));
    }

    private MasterTypeMultiAdapter adapter;

    @Override
    protected void initData(Bundle savedInstanceState) {

        type = getIntent().getIntExtra("type", 0);

        adapter = new MasterTypeMultiAdapter(new ArrayList<>());

        // The lambda's own adapter parameter shadows the field, so the body uses this.adapter.
        // Only one of masterId and projectId is set and the other stays null. The category comes
        // from the studio category for a studio row and from the project type for a project row.
        adapter.setOnItemClickListener((adapter, view, i) -> {

            int itemViewType = this.adapter.getItemViewType(i);

            String masterId = null, projectId = null;
            int category;

            if (itemViewType == MasterTypeMultiEntity.TYPE_WORKROOM_MASTER) {
                WorkroomMaster master = this.adapter.getData().get(i).getMaster();
                masterId = master.getId();
                category = master.getStudioCategory();
            } else {
                WorkroomProject project = this.adapter.getData().get(i).getProject();
                projectId = project.getId();
                category = project.getProjectType();
            }

            MasterHomeActivity.startActivity(this, type, category, projectId, masterId);

        });

        mBinding.recyclerView.setAdapter(adapter);
        mBinding.refreshLayout.setOnRefreshListener(this);
        // Starts a refresh after 100 ms, which calls onRefresh and so performs the first load.
        // Without this call the list stays empty until the user pulls down.
        mBinding.refreshLayout.autoRefresh(100);

    }

    @Override
    public void setListener() {
        super.setListener();

        // The title depends on type, which initData sets from the intent.
        mBinding.layoutTitle.setTitle(type == 0 ? "选择工作室" : "选择项目");
        mBinding.layoutTitle.setOnClickListener(this::finish);

    }


    private void getData() {

        // The URL and the response class are chosen by the same type check, so onSuccess can tell
        // which kind of result arrived by using instanceof.
        new RequestParams()
                .setUrl(type == 0 ? GlobalUrl.API_MODULE_WORKROOM_MASTER_LIST : GlobalUrl.API_MODULE_WORKROOM_PROJECT_LIST)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(type == 0 ? WorkroomMasterBean2.class : WorkroomProjectBean.class)
                .setOnResponse(new IResponseView<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        // The refresh is ended on both success and failure, so the indicator stops
                        // either way.
                        mBinding.refreshLayout.finishRefresh();
                        if (result instanceof WorkroomMasterBean2) {
                            List<WorkroomMaster> list = ((WorkroomMasterBean2) result).getData();
                            // Each record becomes an entity through the matching constructor,
                            // which fixes its view type. setNewData replaces the whole list
                            // instead of appending to it.
                            adapter.setNewData(list.stream().map(MasterTypeMultiEntity::new).collect(Collectors.toList()));
                        } else {
                            List<WorkroomProject> list = ((WorkroomProjectBean) result).getData();
                            adapter.setNewData(list.stream().map(MasterTypeMultiEntity::new).collect(Collectors.toList()));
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

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

}
