/*
 * A fragment that shows a paged list of workrooms for one project and category, fetched from the
 * workroom list API ten records at a time. The user can filter by stage and subject, but only when
 * the category is not the first tab type. Tapping an entry returns its id and studio type to the
 * hosting activity as the result, then closes that activity. Pull-to-refresh and filter changes
 * reset the page cursor to 1 and call getData. Load-more calls getData with the cursor that the
 * last successful response advanced. The fields current, page, stageId and subjectId are shared by
 * the filter popup, the refresh handlers and the response callback.
 */
package cn.selritor.note.activity.workroom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.selritor.note.databinding.FragmentWorkroomMasterPacketBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.SpannableBuilder;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.pop.MenuStageSubjectFilterPop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MasterPacketFragment extends BaseFragment<IBasePresenter, FragmentWorkroomMasterPacketBinding> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * The argument keys "id" and "category" must match the keys that initData reads back.
     */
    public static MasterPacketFragment getInstance(String projectId, int category) {
        Bundle bundle = new Bundle();
        bundle.putString("id", projectId);
        bundle.putInt("category", category);
        MasterPacketFragment masterPacketFragment = new MasterPacketFragment();
        masterPacketFragment.setArguments(bundle);
        return masterPacketFragment;
    }


    private String projectId;
    private int category;

    /**
     * This is the page number sent as "current". After a successful response that has further
     * pages, it already points at the next page to request.
     */
    private int current = 1;
    /**
     * The total page count reported by the last successful response.
     */
    private int page = 1;

    /**
     * Both ids stay null until a choice is made in the popup. They are sent with every request, so
     * they persist across refreshes.
     */
    private String stageId;
    private String subjectId;

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Without arguments, initData returns before the adapter and refresh listener are wired,
        // so no request is ever made.
        if (arguments == null) {
            return;
        }


        projectId = arguments.getString("id");
        // The category falls back to the first tab type when the argument is missing.
        category = arguments.getInt("category", MasterPacketActivity.tabsType[0]);

        mBinding.filter.setVisibility(category != MasterPacketActivity.tabsType[0] ? View.VISIBLE : View.GONE);

        mBinding.stage.setText(new SpannableBuilder().stageSubjectFilter("学段：", "全部"));
        mBinding.stage.setOnClickListener(v -> showPop(0));

        mBinding.subject.setText(new SpannableBuilder().stageSubjectFilter("学科：", "全部"));
        mBinding.subject.setOnClickListener(v -> showPop(1));
        adapter = new MasterPacketAdapter(new ArrayList<>());

        // The tapped item's id and studio type go back as extras under RESULT_OK, and then the
        // hosting activity finishes.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            WorkroomMaster item = this.adapter.getData().get(position);
            requireActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("id", item.getId()).putExtra("category", item.getStudioType()));
            requireActivity().finish();
        });

        // Load-more stays off until a response reports another page.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.refreshLayout.setOnRefreshListener(this);
        // autoRefresh triggers onRefresh after a 100 ms delay, which loads page 1.
        mBinding.refreshLayout.autoRefresh(100);
    }

    /**
     * This parameter shadows the category field: 0 selects the stage filter and any other value
     * selects the subject filter. The popup receives the id currently chosen for that filter.
     * Picking an entry stores the new id, relabels the button and reloads from page 1.
     */
    private void showPop(int category) {
        new XPopup.Builder(requireContext()).atView(mBinding.filter)
                .isViewMode(true)
                .asCustom(new MenuStageSubjectFilterPop(requireContext(), category, category == 0 ? stageId : subjectId)
                        .setListener((id, name) -> {
                            if (category == 0) {
                                stageId = id;
                                mBinding.stage.setText(new SpannableBuilder().stageSubjectFilter("学段：", name));
                            } else {
                                subjectId = id;
                                mBinding.subject.setText(new SpannableBuilder().stageSubjectFilter("学科：", name));
                            }
                            mBinding.refreshLayout.autoRefresh(100);
                        }))
                .show();
    }

    private MasterPacketAdapter adapter;

    /**
     * The page size is fixed at 10, the same number the end-of-list check below compares against.
     */
    private void getData() {
        new RequestParams().setUrl(GlobalUrl.API_MODULE_WORKROOM_LIST)
                .setMethod(RequestMethod.GET)
                .addParams("current", current)
                .addParams("size", 10)
                .addParams("projectId", projectId)
                .addParams("studioType", category)
                .addParams("stageId", stageId)
                .addParams("subjectId", subjectId)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(WorkroomMasterBean.class)
                .setOnResponse(new IResponseView<WorkroomMasterBean>() {
                    @Override
                    public void onSuccess(WorkroomMasterBean result) {
                        super.onSuccess(result);
                        mBinding.refreshLayout.finishRefresh();

                        List<WorkroomMaster> data = result.getData().getRecords();

                        // The server's current page and page count overwrite the local values.
                        current = result.getData().getCurrent();
                        page = result.getData().getPages();

                        // The list is marked as ended when fewer than 10 records arrive or this is
                        // the last page. For example, with pages 3 and current 3 it is marked
                        // ended.
                        adapter.loadMoreEnd(data.size() < 10 || current == page);
                        adapter.loadMoreComplete();

                        // Page 1 replaces the whole list, and an empty first page shows the empty
                        // view. Later pages are appended.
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
                        // The cursor advances only when more pages exist. For example, with
                        // current 2 and pages 3, hasNext is true and current becomes 3 for the
                        // next onLoadMoreRequested.
                        boolean hasNext = page > current;
                        adapter.setEnableLoadMore(hasNext);
                        if (hasNext) {
                            current++;
                        }
                    }


                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        super.onFailure(errorCode, errorMessage);
                        mBinding.refreshLayout.finishRefresh();

                        // The cursor is left unchanged on failure, so a retried load-more asks for
                        // the same page again.
                        adapter.loadMoreFail();
                        ToastUtil.showToast(errorMessage);
                    }
                }).request();
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Only the cursor resets; the chosen stage and subject filters are kept.
        current = 1;
        getData();
    }


    @Override
    public void onLoadMoreRequested() {
        getData();
    }
}
