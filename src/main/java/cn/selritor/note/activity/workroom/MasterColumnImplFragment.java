/*
 * Shows the items of a single column in a pull-to-refresh list that loads 10 items per request.
 * Type 1 columns list profiles, while every other type lists related lessons, group prepares,
 * group cases or listen records chosen by the column's relate data type. Each result is wrapped in
 * MasterMultipleEntity and given to MasterMultiAdapter, whose click handler opens the detail
 * screen for the item's kind. The fields current and page are shared between getData, which
 * requests page current, and process, which stores what came back and moves current to the next
 * page. When it has arguments the fragment registers with EventBus in initData, so it can update
 * the draft badge and reload on profile events, and it unregisters in onDestroy.
 */
package cn.selritor.note.activity.workroom;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import cn.selritor.note.activity.lesson.LessonBean;
import cn.selritor.note.activity.lesson.LessonDetailActivity;
import cn.selritor.note.activity.lesson.cases.LessonCase;
import cn.selritor.note.activity.lesson.cases.group.LessonGroupCaseBean;
import cn.selritor.note.activity.lesson.cases.group.LessonGroupCaseDetailActivity;
import cn.selritor.note.activity.lesson.group.LessonGroup;
import cn.selritor.note.activity.lesson.group.LessonGroupBean;
import cn.selritor.note.activity.lesson.group.LessonGroupDetailActivity;
import cn.selritor.note.activity.lesson.personal.LessonPersonalDetailActivity;
import cn.selritor.note.activity.lesson.record.LessonListened;
import cn.selritor.note.activity.lesson.record.LessonListenedBean;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.databinding.FragmentWorkroomMasterColumnOperateBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.pop.MenuWorkroomMasterRelatePop;
import cn.selritor.note.widget.pop.MenuWorkroomProfileDraftPop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MasterColumnImplFragment extends BaseFragment<IBasePresenter, FragmentWorkroomMasterColumnOperateBinding>
        implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private MasterMultiAdapter adapter;
    private MasterColumn column;
    private String projectId, studioId;
    /**
     * current is the page number to request next and page is the total page count from the last
     * response; both start at 1.
     */
    private int current = 1, page = 1;

    /**
     * Uses the same bundle keys as MasterColumnFragment; the "id" value is read back as studioId.
     */
    public static MasterColumnImplFragment getInstance(String parentId, String id, MasterColumn item) {
        Bundle bundle = new Bundle();
        bundle.putString("parent_id", parentId);
        bundle.putString("id", id);
        bundle.putSerializable("data", item);
        MasterColumnImplFragment fragment = new MasterColumnImplFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments == null)
            return;
        // Registration happens only when arguments are present, because the early return above
        // skips it.
        EventBus.getDefault().register(this);
        projectId = arguments.getString("parent_id");
        studioId = arguments.getString("id");
        column = (MasterColumn) arguments.getSerializable("data");

        adapter = new MasterMultiAdapter(new ArrayList<>(), false)
                .setListener(this::deleteRelate);
        // Chooses the detail screen from the row's view type, reads the matching payload from the
        // entity and opens the screen by its id; any other view type only shows a toast.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (this.adapter.getItemViewType(position) == MasterMultipleEntity.TYPE_PROFILE) {
                MasterProfile profile = this.adapter.getData().get(position).getProfile();
                MasterProfileDetailActivity.startActivity(requireContext(), profile.getId());
            } else if (this.adapter.getItemViewType(position) == MasterMultipleEntity.TYPE_PREPARE_PERSONAL) {
                LessonBean.Lesson lesson = this.adapter.getData().get(position).getPreparePersonal();
                LessonPersonalDetailActivity.startActivity(requireActivity(), lesson.getId());
            } else if (this.adapter.getItemViewType(position) == MasterMultipleEntity.TYPE_PREPARE_GROUP) {
                LessonGroup groupPrepare = this.adapter.getData().get(position).getPrepareGroup();
                LessonGroupDetailActivity.startActivity(requireActivity(), groupPrepare.getId());
            } else if (this.adapter.getItemViewType(position) == MasterMultipleEntity.TYPE_CASE_GROUP) {
                LessonCase lessonCase = this.adapter.getData().get(position).getCaseGroup();
                LessonGroupCaseDetailActivity.startActivity(requireActivity(), lessonCase.getId());
            } else if (this.adapter.getItemViewType(position) == MasterMultipleEntity.TYPE_LISTEN_RECORD) {
                LessonListened lessonListened = this.adapter.getData().get(position).getListenedRecord();
                LessonDetailActivity.startActivity(requireActivity(), lessonListened.getId());
            } else {
                ToastUtil.showToast("非法类型");
            }
        });
        // Load more stays off until process finds that the server reports more pages.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.refreshLayout.setOnRefreshListener(this);
        // Starts the refresh after 100 ms, which runs onRefresh and loads page 1.
        mBinding.refreshLayout.autoRefresh(100);
    }

    /**
     * Posts a JSON array holding one object, {"id": id}; on success it reloads the list and puts
     * refresh=true on the host activity's intent, ignoring any exception from that step.
     */
    private void deleteRelate(String id) {
        showLoading();
        Map map = new HashMap<>();
        map.put("id", id);
        List list = new ArrayList();
        list.add(map);
        new RequestParams().setUrl(GlobalUrl.API_MODULE_WORKROOM_COLUMN_RELATE_DELETE)
                .setMethod(RequestMethod.POST_JSON)
                .addParamsClass(list)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponse<BaseBean>() {

                    @Override
                    public void onSuccess(BaseBean result) {
                        hideLoading();
                        ToastUtil.showToast("移除成功");
                        mBinding.refreshLayout.autoRefresh(100);

                        try {
                            requireActivity().getIntent().putExtra("refresh", true);
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    /**
     * The operate bar is shown only when column.isCan() holds and either the column is type 1 with
     * an id different from its parent id, or it is type 2 and isMime() is true; a type 1 column
     * whose id equals its parentId hides it. Type 1 labels the button as publish, every other type
     * as relate.
     */
    @Override
    public void setListener() {
        //显示操作按钮
        mBinding.operate.setVisibility(column.isCan() &&
                ((column.getType() == 1 && !TextUtils.equals(column.getId(), column.getParentId())) ||
                        column.getType() == 2 && column.isMime()) ?
                View.VISIBLE : View.GONE);
        mBinding.done.setText(column.getType() == 1 ? "发布" : "关联");

        // The cast fails when the host is not MasterHomeActivity; the exception is ignored and the
        // badge keeps its layout state until a DraftCountEvent arrives.
        try {
            MasterHomeActivity activity = (MasterHomeActivity) requireActivity();
            initDraftStatus(activity.getDraftCount());
        } catch (Exception ignored) {
        }

        //草稿
        mBinding.draft.setOnClickListener(view ->
                new XPopup.Builder(requireContext())
                        .isViewMode(true)
                        .enableDrag(false)
                        .asCustom(new MenuWorkroomProfileDraftPop(requireContext(), projectId, studioId, column.getName()))
                        .show());
        // Type 1 opens the profile editor with a new MasterProfile for this project, studio and
        // column; other types open the relate popup, whose callback reloads the list and flags
        // refresh on the host intent.
        mBinding.done.setOnClickListener(view -> {
            if (column.getType() == 1) {//发布
                MasterProfileOperateActivity.startActivity(requireActivity(), column.getName(),
                        new MasterProfile(projectId, studioId, column.getId()));
            } else {//关联
                new XPopup.Builder(requireContext())
                        .isViewMode(true)
                        .enableDrag(false)
                        .asCustom(new MenuWorkroomMasterRelatePop(requireContext(), projectId, studioId,
                                column.getParentId(), column.getId(), column.getRelateDataType())
                                .setCallback(() -> {
                                    mBinding.refreshLayout.autoRefresh(100);

                                    try {
                                        requireActivity().getIntent().putExtra("refresh", true);
                                    } catch (Exception ignored) {
                                    }
                                }))
                        .show();
            }
        });
    }

    /**
     * Both branches request page current with size 10 and pass the parsed result to process.
     */
    private void getData() {
        if (column.getType() == 1) {//简介
            new RequestParams().setUrl(GlobalUrl.API_MODULE_WORKROOM_COLUMN_PROFILE_LIST)
                    .setMethod(RequestMethod.GET)
                    .addParams("current", current)
                    .addParams("size", 10)
                    .addParams("projectId", projectId)
                    .addParams("studioId", studioId)
                    .addParams("columnId", column.getId())
                    .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                    .setOnResponseClass(MasterProfileBean.class)
                    .setOnResponse(new IResponseView<MasterProfileBean>() {
                        @Override
                        public void onSuccess(MasterProfileBean result) {
                            super.onSuccess(result);
                            mBinding.refreshLayout.finishRefresh();
                            List<MasterProfile> list = result.getData().getRecords();
                            // The response's current and pages overwrite the fields before process
                            // reads them.
                            current = result.getData().getCurrent();
                            page = result.getData().getPages();
                            process(list.stream()
                                    .map(MasterMultipleEntity::new)
                                    .collect(Collectors.toList()));
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {
                            super.onFailure(code, errorMsg);
                            mBinding.refreshLayout.finishRefresh();
                            // Marks the adapter's load-more as failed and ends the refresh
                            // spinner.
                            adapter.loadMoreFail();
                            ToastUtil.showToast(errorMsg);
                        }
                    }).request();
        } else {
            // The relate data type picks the response class: 1 lessons, 2 group prepares, 3 group
            // cases, 4 listen records; any other value parses as BaseBean and ends in the empty
            // view.
            int type = column.getRelateDataType();
            RequestBaseUrl baseUrl;
            String url;
            Class<?> clazz;
            String selectId = "";

            baseUrl = RequestBaseUrl.BASE_APP_API;
            url = GlobalUrl.API_MODULE_WORKROOM_COLUMN_RELATE_LIST;
            if (type == 1) {
                // For types 1 and 4, a column named "全部" sends an empty teacherId and any other
                // column sends its own id; types 2 and 3 always send an empty teacherId.
                selectId = TextUtils.equals("全部", column.getName()) ? "" : column.getId();
                clazz = LessonBean.class;
            } else if (type == 2) {
                clazz = LessonGroupBean.class;
            } else if (type == 3) {
                clazz = LessonGroupCaseBean.class;
            } else if (type == 4) {
                selectId = TextUtils.equals("全部", column.getName()) ? "" : column.getId();
                clazz = LessonListenedBean.class;
            } else {
                clazz = BaseBean.class;
            }

            new RequestParams().setUrl(url)
                    .setMethod(RequestMethod.GET)
                    .addParams("current", current)
                    .addParams("size", 10)
                    .addParams("type", type)
                    .addParams("projectId", projectId)
                    .addParams("studioId", studioId)
                    .addParams("columnId", column.getParentId())
                    .addParams("teacherId", selectId)
                    .setBaseUrlType(baseUrl)
                    .setOnResponseClass(clazz)
                    .setOnResponse(new IResponseView<Object>() {
                        @Override
                        public void onSuccess(Object object) {
                            super.onSuccess(object);
                            mBinding.refreshLayout.finishRefresh();
                            if (object instanceof LessonBean) {
                                LessonBean bean = (LessonBean) object;
                                List<LessonBean.Lesson> list = bean.getData().getRecords();
                                current = bean.getData().getCurrent();
                                page = bean.getData().getPages();
                                process(list.stream()
                                        .map(MasterMultipleEntity::new)
                                        .collect(Collectors.toList()));
                            } else if (object instanceof LessonGroupBean) {
                                LessonGroupBean bean = (LessonGroupBean) object;
                                List<LessonGroup> list = bean.getData().getRecords();
                                current = bean.getData().getCurrent();
                                page = bean.getData().getPages();
                                process(list.stream()
                                        .map(MasterMultipleEntity::new)
                                        .collect(Collectors.toList()));
                            } else if (object instanceof LessonGroupCaseBean) {
                                LessonGroupCaseBean bean = (LessonGroupCaseBean) object;
                                List<LessonCase> list = bean.getData().getRecords();
                                current = bean.getData().getCurrent();
                                page = bean.getData().getPages();
                                process(list.stream()
                                        .map(MasterMultipleEntity::new)
                                        .collect(Collectors.toList()));
                            } else if (object instanceof LessonListenedBean) {
                                LessonListenedBean bean = (LessonListenedBean) object;
                                List<LessonListened> list = bean.getData().getRecords();
                                current = bean.getData().getCurrent();
                                page = bean.getData().getPages();
                                process(list.stream()
                                        .map(MasterMultipleEntity::new)
                                        .collect(Collectors.toList()));
                            } else {
                                // A result of none of the four classes clears the list and shows
                                // the empty view.
                                adapter.setNewData(null);
                                adapter.setEmptyView(getEmptyView(null));
                            }
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {
                            super.onFailure(code, errorMsg);
                            mBinding.refreshLayout.finishRefresh();
                            adapter.loadMoreFail();
                            ToastUtil.showToast(errorMsg);
                        }
                    }).request();
        }
    }

    /**
     * Ends load-more when fewer than 10 items came back or current equals page. When current is 1
     * the data is replaced, and an empty result shows the empty view; any later page is appended.
     * Load more stays on only while page > current, and current then advances. Example with 3
     * pages: response 1 replaces, current becomes 2; response 2 appends, current becomes 3;
     * response 3 equals page, so load more ends and current stays 3.
     */
    private void process(List<? extends MasterMultipleEntity> list) {
        adapter.loadMoreEnd(list.size() < 10 || current == page);
        adapter.loadMoreComplete();
        if (current == 1) {
            if (list.isEmpty()) {
                adapter.setNewData(null);
                adapter.setEmptyView(getEmptyView(null));
            } else {
                // Copies the stream result into a new ArrayList, which the adapter receives as its
                // data.
                adapter.setNewData(new ArrayList<>(list));
            }
        } else {
            adapter.addData(list);
        }
        adapter.setEnableLoadMore(page > current);
        if (page > current)
            current++;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes process replace the list instead of appending.
        current = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the page number that process has already advanced to.
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void draftCount(Events.DraftCountEvent event) {
        try {
            initDraftStatus(event.value);
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows the draft button and its badge only for a type 1 column with a positive count; the
     * badge text is capped at 99, so 150 shows as "99".
     */
    private void initDraftStatus(int count) {
        try {
            mBinding.draft.setVisibility(column.getType() == 1 && count > 0 ? View.VISIBLE : View.GONE);
            mBinding.draftNum.setVisibility(column.getType() == 1 && count > 0 ? View.VISIBLE : View.GONE);
            mBinding.draftNum.setText(String.valueOf(Math.min(count, 99)));
        } catch (Exception ignored) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshProfileList(Events.WorkroomProfileEvent event) {
        try {
            if (!TextUtils.equals(event.id, column.getId()))
                return;

            mBinding.refreshLayout.autoRefresh(100);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the EventBus default instance that initData registered with, so events
        // stop reaching this fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
