/*
 * Shows a paged, pull-to-refresh list of lesson groups filtered by a scope and schedule state from
 * the fragment arguments, plus filter values read from a hosting LessonGroupActivity. initData
 * wires the adapter and refresh layout and then starts an automatic refresh. onRefresh and refresh
 * reset current to 1 and call getData; load-more calls getData with the page that the previous
 * response advanced to. Row edit fetches the group detail and then opens the create screen, row
 * delete posts a removal and then refreshes, and a row tap opens the detail screen.
 */
package cn.selritor.note.activity.lesson.group;

import android.os.Bundle;
import android.view.View;

import cn.selritor.note.common.OnManageCallback;
import cn.selritor.note.databinding.FragmentLessonGroupBinding;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LessonGroupFragment extends BaseFragment<IBasePresenter, FragmentLessonGroupBinding> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private LessonGroupAdapter adapter;

    private int type;
    private int status;
    /**
     * Page number sent with the next list request. Each successful response overwrites it with the
     * server's current page and then increments it while more pages remain, so a load-more asks
     * for the following page.
     */
    private int current = 1;
    /**
     * Total page count reported by the last successful list response.
     */
    private int page = 1;

    /**
     * Stores type and status in the fragment arguments so that initData can read them back,
     * including after the system recreates the fragment.
     */
    public static LessonGroupFragment getInstance(int type, int status) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("status", status);
        LessonGroupFragment fragment = new LessonGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        Bundle args = getArguments();
        // Without arguments nothing is set up: no adapter, no listeners and no initial refresh.
        if (args == null)
            return;

        type = args.getInt("type");
        status = args.getInt("status");

        adapter = new LessonGroupAdapter(new ArrayList<>());
        // Edit does not open the editor straight from the row; it first loads the full detail by
        // id through getDetail. Delete sends only the row's id.
        adapter.setListener(new OnManageCallback() {
            @Override
            public void edit(int position) {
                LessonGroup data = adapter.getData().get(position);
                getDetail(data.getId());
            }

            @Override
            public void delete(int position) {
                LessonGroup data = adapter.getData().get(position);
                doDelete(data.getId());
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            LessonGroup data = this.adapter.getData().get(position);
            LessonGroupDetailActivity.startActivity(requireActivity(), data.getId());
        });
        // Load-more starts disabled and is switched on only after a response reports that more
        // pages remain.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);

        mBinding.refreshLayout.setOnRefreshListener(this);
        // Fires onRefresh after a 100 ms delay, which loads page 1.
        mBinding.refreshLayout.autoRefresh(100);
    }

    /**
     * Resets to page 1 and shows only the refresh animation, which does not invoke onRefresh, so
     * getData is called directly here.
     */
    public void refresh() {
        current = 1;
        mBinding.refreshLayout.autoRefreshAnimationOnly();
        getData();
    }

    private void getData() {

        String keyword = null;
        String schoolId = null;
        String gradeId = null;
        String subjectId = null;
        String startDate = null;
        String endDate = null;
        // Filters are taken from the host's fields only when the host is a LessonGroupActivity;
        // under any other host they all stay null.
        if (getActivity() instanceof LessonGroupActivity) {
            keyword = ((LessonGroupActivity) getActivity()).keyword;
            schoolId = ((LessonGroupActivity) getActivity()).schoolId;
            gradeId = ((LessonGroupActivity) getActivity()).gradeId;
            subjectId = ((LessonGroupActivity) getActivity()).subjectId;
            startDate = ((LessonGroupActivity) getActivity()).startDate;
            endDate = ((LessonGroupActivity) getActivity()).endDate;
        }

        RequestParams requestParams = new RequestParams();
        requestParams.setUrl(GlobalUrl.API_MODULE_GROUP_LIST)
                .setMethod(RequestMethod.GET)
                .addParams("current", current)
                .addParams("size", 10)
                .addParams("scope", type)
                .addParams("scheduleState", status)
                .addParams("schoolId", schoolId)
                .addParams("gradeId", gradeId)
                .addParams("subjectId", subjectId)
                .addParams("startTime", startDate)
                .addParams("endTime", endDate)
                .addParams("title", keyword)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonGroupBean.class)
                .setOnResponse(new IResponseView<LessonGroupBean>() {
                    @Override
                    public void onSuccess(LessonGroupBean result) {
                        super.onSuccess(result);

                        mBinding.refreshLayout.finishRefresh();
                        List<LessonGroup> records = result.getData().getRecords();
                        current = result.getData().getCurrent();
                        page = result.getData().getPages();
                        // The argument is true when this page came back short or was the last one.
                        adapter.loadMoreEnd(records.size() < 10 || current == page);
                        adapter.loadMoreComplete();
                        // Page 1 replaces the whole list, or clears it and shows the empty view
                        // when there are no records; any later page is appended.
                        if (current == 1) {
                            if (records.isEmpty()) {
                                adapter.setNewData(null);
                                adapter.setEmptyView(getEmptyView(null));
                            } else
                                adapter.setNewData(records);
                        } else
                            adapter.addData(records);

                        // Example: with pages = 3 and a response for page 1, load-more is enabled
                        // and current becomes 2. With a response for page 3, load-more is disabled
                        // and current stays 3.
                        boolean hasLoadMore = page > current;
                        adapter.setEnableLoadMore(hasLoadMore);
                        if (hasLoadMore)
                            current++;
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        mBinding.refreshLayout.finishRefresh();
                        // current is left unchanged here, so retrying load-more requests the same
                        // page again.
                        adapter.loadMoreFail();
                        ToastUtil.showToast(errorMsg);
                    }
                })
                .request();
    }

    /**
     * Sends a JSON array holding one object {"id": id}. On success, autoRefresh triggers
     * onRefresh, which reloads from page 1.
     */
    private void doDelete(String id) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        List<Map<String, String>> list = new ArrayList<>();
        list.add(map);
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_GROUP_DELETE)
                .setMethod(RequestMethod.POST_JSON)
                .addParamsClass(list)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonGroupDetailBean.class)
                .setOnResponse(new IResponseView<LessonGroupDetailBean>() {
                    @Override
                    public void onSuccess(LessonGroupDetailBean result) {
                        super.onSuccess(result);
                        hideLoading();
                        mBinding.refreshLayout.autoRefresh();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    /**
     * Shows loading while the detail is fetched, then passes the response's data to
     * LessonGroupCreateActivity.
     */
    private void getDetail(String id) {
        showLoading();
        new RequestParams().setUrl(GlobalUrl.API_MODULE_GROUP_DETAIL)
                .setMethod(RequestMethod.GET)
                .addParams("id", id)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonGroupDetailBean.class)
                .setOnResponse(new IResponseView<LessonGroupDetailBean>() {
                    @Override
                    public void onSuccess(LessonGroupDetailBean result) {
                        super.onSuccess(result);
                        hideLoading();
                        LessonGroupCreateActivity.startActivity(requireActivity(), result.getData());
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
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting the page here makes every pull-down reload from the first page.
        current = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // No reset: this uses the page that the last onSuccess advanced current to.
        getData();
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used; each request is built directly with RequestParams.
        return null;
    }

    @Override
    public void onClick(View v) {

    }
}
