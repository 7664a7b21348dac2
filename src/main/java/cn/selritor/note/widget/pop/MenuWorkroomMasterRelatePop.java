/*
 * Bottom sheet that lists items of one type and links the selected ones to a column of a studio.
 * Type 1 is personal lesson prep, 2 group prep, 3 group prep cases and 4 lesson-listening records.
 * Opening the sheet starts a refresh, which loads page 1. Scrolling loads more pages through
 * getData, and each response goes to process. process keeps the paging state in current and page,
 * shared with the load-more callback. The done button sends the ids of all selected items in one
 * POST and calls the callback once the link succeeds.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.LessonBean;
import cn.selritor.note.activity.lesson.cases.LessonCase;
import cn.selritor.note.activity.lesson.cases.group.LessonGroupCaseBean;
import cn.selritor.note.activity.lesson.group.LessonGroup;
import cn.selritor.note.activity.lesson.group.LessonGroupBean;
import cn.selritor.note.activity.lesson.record.LessonListened;
import cn.selritor.note.activity.lesson.record.LessonListenedBean;
import cn.selritor.note.activity.workroom.MasterMultiAdapter;
import cn.selritor.note.activity.workroom.MasterMultipleEntity;
import cn.selritor.note.activity.workroom.MasterProfileBean;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.common.OnSimpleCallback;
import cn.selritor.note.databinding.MenuPopUpWorkroomMasterRelateBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.util.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 名称：MenuWorkroomMasterRelatePop
 * <p>
 * 描述：栏目关联个人备课、集体备课、集备案例、听课记录
 */
public class MenuWorkroomMasterRelatePop extends BottomPopupView implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {
    private MenuPopUpWorkroomMasterRelateBinding mBinding;
    private MasterMultiAdapter adapter;
    private int current = 1;
    private int page = 1;
    private OnSimpleCallback callback;//关联成功回调
    private final int type;//1个人备课，2集体备课，3集备案例，4听课记录
    /**
     * Identifiers passed in at construction. id is sent as the teacher filter only for types 1 and
     * 4.
     */
    private String projectId, columnId, id, studioId;

    public MenuWorkroomMasterRelatePop(@NonNull Context context, String projectId,String studioId, String columnId, String id, int type) {
        super(context);
        this.projectId = projectId;
        this.studioId = studioId;
        this.columnId = columnId;
        this.id = id;
        this.type = type;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_workroom_master_relate;
    }

    @Override
    protected int getPopupHeight() {
        // Height is the screen height minus the sw_100dp dimension, which leaves a strip above the
        // sheet.
        return getContext().getResources().getDisplayMetrics().heightPixels - getContext().getResources().getDimensionPixelSize(R.dimen.sw_100dp);
    }

    public MenuWorkroomMasterRelatePop setCallback(OnSimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = MenuPopUpWorkroomMasterRelateBinding.bind(getPopupImplView());
        // An unknown type leaves only the prefix as the title.
        mBinding.title.setText("关联" + (type == 1 ? "个人备课"
                : type == 2 ? "集体备课"
                : type == 3 ? "集备案例"
                : type == 4 ? "听课记录"
                : ""));
        adapter = new MasterMultiAdapter(new ArrayList<>(), true);
        // Load-more stays off until the first page arrives and process decides whether more pages
        // exist.
        adapter.setEnableLoadMore(false);//取消默认加载更多;请求完成开启
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.cancel.setOnClickListener(v -> dismiss());
        mBinding.refreshLayout.setOnRefreshListener(this);
        // Starts the refresh after 100 ms. This goes through onRefresh, which resets to page 1 and
        // loads.
        mBinding.refreshLayout.autoRefresh(100);
        mBinding.done.setOnClickListener(v -> doRelate());
    }

    //备课关联
    private void doRelate() {
        // Refuses to send an empty link. A toast asks the user to select at least one item.
        if (adapter.getData().stream().noneMatch(MasterMultipleEntity::isSelect)) {
            ToastUtil.showToast("请至少选择一项关联");
            return;
        }
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_WORKROOM_COLUMN_RELATE_ADD)
                .setMethod(RequestMethod.POST_JSON)
                .addParamsClass(new Body(projectId, studioId, columnId, adapter.getData().stream().filter(MasterMultipleEntity::isSelect).map(MasterMultipleEntity::getId).collect(Collectors.toList())))
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(MasterProfileBean.class)
                .setOnResponse(new IResponseView<MasterProfileBean>() {
                    @Override
                    public void onSuccess(MasterProfileBean result) {
                        super.onSuccess(result);
                        ToastUtil.showToast("关联成功");
                        // The sheet closes before the callback runs, so the caller can refresh its
                        // own view.
                        dismiss();
                        if (callback != null) {
                            callback.onResult();
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        ToastUtil.showToast(errorMsg);
                    }
                })
                .request();
    }

    private void getData() {
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_WORKROOM_COLUMN_RELATE_ALTERNATE_LIST)
                .setMethod(RequestMethod.GET)
                .addParams("current", current)
                .addParams("size", 10)
                .addParams("type", type)
                .addParams("projectId", projectId)
                .addParams("studioId", studioId)
                .addParams("columnId", columnId)
                .addParams("teacherId", type == 1 || type == 4 ? id : "")
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(type == 1 ? LessonBean.class
                        : type == 2 ? LessonGroupBean.class
                        : type == 3 ? LessonGroupCaseBean.class
                        : type == 4 ? LessonListenedBean.class
                        : BaseBean.class)
                .setOnResponse(new IResponseView<Object>() {

                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        // Stops the pull-to-refresh spinner on every success, whether this was a
                        // refresh or a load-more.
                        mBinding.refreshLayout.finishRefresh();
                        // Each known bean has the same shape. The code reads the records and
                        // paging numbers, wraps each record in a MasterMultipleEntity, and hands
                        // the list to process.
                        if (object instanceof LessonBean) {
                            LessonBean result = (LessonBean) object;
                            List<LessonBean.Lesson> records = result.getData().getRecords();
                            current = result.getData().getCurrent();
                            page = result.getData().getPages();
                            process(records.stream().map(MasterMultipleEntity::new).collect(Collectors.toList()));
                        } else if (object instanceof LessonGroupBean) {
                            LessonGroupBean result = (LessonGroupBean) object;
                            List<LessonGroup> records = result.getData().getRecords();
                            current = result.getData().getCurrent();
                            page = result.getData().getPages();
                            process(records.stream().map(MasterMultipleEntity::new).collect(Collectors.toList()));
                        } else if (object instanceof LessonGroupCaseBean) {
                            LessonGroupCaseBean result = (LessonGroupCaseBean) object;
                            List<LessonCase> records = result.getData().getRecords();
                            current = result.getData().getCurrent();
                            page = result.getData().getPages();
                            process(records.stream().map(MasterMultipleEntity::new).collect(Collectors.toList()));
                        } else if (object instanceof LessonListenedBean) {
                            LessonListenedBean result = (LessonListenedBean) object;
                            List<LessonListened> records = result.getData().getRecords();
                            current = result.getData().getCurrent();
                            page = result.getData().getPages();
                            process(records.stream().map(MasterMultipleEntity::new).collect(Collectors.toList()));
                        } else {
                            adapter.setNewData(null);
                            adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.layout_data_empty, mBinding.recyclerView, false));
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        // On failure the refresh spinner stops and the load-more footer shows a
                        // retry state.
                        mBinding.refreshLayout.finishRefresh();
                        adapter.loadMoreFail();
                        ToastUtil.showToast(errorMsg);
                    }
                })
                .request();
    }

    /**
     * Applies one page of results to the adapter and advances the paging state.
     */
    private void process(List<? extends MasterMultipleEntity> records) {
        // Load-more ends when fewer than ten records came back or this is the last page.
        adapter.loadMoreEnd(records.size() < 10 || current == page);
        adapter.loadMoreComplete();
        // Page 1 replaces the list, or shows the empty layout when no records came back. Later
        // pages are appended.
        if (current == 1) {
            if (records.isEmpty()) {
                adapter.setNewData(null);
                adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.layout_data_empty, mBinding.recyclerView, false));
            } else {
                // The wildcard list is copied into a new ArrayList typed for the adapter, which
                // setNewData then takes.
                adapter.setNewData(new ArrayList<>(records));
            }
        } else {
            adapter.addData(records);
        }
        // With pages = 2 and current = 1, load-more is enabled and current becomes 2. After page 2
        // loads, 2 > 2 is false, so load-more turns off and current stays 2.
        boolean canLoadMore = page > current;
        adapter.setEnableLoadMore(canLoadMore);//还有下一页时开启加载更多
        if (canLoadMore) current += 1;
    }

    @Override
    public void onLoadMoreRequested() {
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-to-refresh always starts again from page 1, so process replaces the list instead
        // of appending.
        current = 1;
        getData();
    }

    /**
     * Request body for the link call, carrying the project, studio, column and the selected item
     * ids.
     */
    private static class Body {
        private String projectId, columnId, studioId;
        private List<String> dataIdList;

        public Body(String projectId,String studioId, String columnId, List<String> dataIdList) {
            this.projectId = projectId;
            this.studioId = studioId;
            this.columnId = columnId;
            this.dataIdList = dataIdList;
        }
    }
}
