/*
 * Embeddable version of the teacher list: a paged, pull-to-refresh list of teachers for one group,
 * set up through fragment arguments instead of intent extras. getInstance stores the state,
 * category, group id and filter. initData reads them, builds the adapter and auto-refreshes, and
 * setConfig lets the host swap the filter and reload. Each refresh resets the cursor to 1; getData
 * chooses an endpoint by state and sends the filter values, and onSuccess replaces or appends rows
 * while advancing the cursor. Tapping a row opens TeacherPageActivity for that teacher with the
 * current filter.
 */
package cn.selritor.note.activity.lesson.dashboard;

import android.os.Bundle;
import android.view.View;

import cn.selritor.note.activity.lesson.teacher.TeacherInfo;
import cn.selritor.note.activity.lesson.teacher.TeacherInfoBean;
import cn.selritor.note.databinding.LayoutListWithRefreshBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.widget.LayoutDataPanelFilter;
import cn.selritor.note.widget.LayoutDataPanelFilter.FilterConfig;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DashboardTeacherListFragment
        extends BaseFragment<IBasePresenter, LayoutListWithRefreshBinding>
        implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private DashboardTeacherAdapter adapter;

    /**
     * 2 selects the preparation-group endpoint, 1 the research-group endpoint, and any other value
     * the plain teacher list.
     */
    private int state;
    private int category;

    /**
     * Sent under both group-id parameter names.
     */
    private String groupId;

    private FilterConfig config;

    /**
     * The keys must match those read in initData; the config goes in as a Serializable.
     */
    public static DashboardTeacherListFragment getInstance(
            int state,
            int category,
            String id,
            FilterConfig config) {
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        bundle.putInt("category", category);
        bundle.putString("id", id);
        bundle.putSerializable("config", config);
        DashboardTeacherListFragment fragment = new DashboardTeacherListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // With no arguments, the list is never wired up and nothing loads.
        if (args == null) return;

        state = args.getInt("state");
        category = args.getInt("category");
        groupId = args.getString("id");
        config = (FilterConfig) args.getSerializable("config");

        mBinding.refreshLayout.setOnRefreshListener(this);

        adapter = new DashboardTeacherAdapter(new ArrayList<>(), state, category);
        // Uses the adapter field, since the lambda's first parameter shadows it, and passes the
        // config in force at tap time.
        adapter.setOnItemClickListener((adapter, view, i) -> TeacherPageActivity.startActivity(
                requireActivity(),
                this.adapter.getData().get(i).getId(),
                this.adapter.getData().get(i).getName(),
                this.config));
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);

        // Loads page 1 through onRefresh after 100 ms.
        mBinding.refreshLayout.autoRefresh(100);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setListener() {
        super.setListener();
    }

    /**
     * The binding must already exist; the list reloads from page 1 with the new filter.
     */
    public void setConfig(LayoutDataPanelFilter.FilterConfig config) {
        this.config = config;
        mBinding.refreshLayout.autoRefresh(100);
    }

    /**
     * current is the next page to request; page is the total the server last reported.
     */
    private int current = 1;
    private int page = 1;

    private void getData() {
        if (config == null) return;

        // category is sent unchanged here, so 0 goes out as 0; page size 10 matches the short-page
        // check in onSuccess.
        new RequestParams().setUrl(
                state == 2
                        ? GlobalUrl.API_MODULE_DATA_PANEL_TEACHER_PREPARE_GROUP_TEACHER_LIST
                        : state == 1
                        ? GlobalUrl.API_MODULE_DATA_PANEL_TEACHER_GROUP_TEACHER_LIST
                        : GlobalUrl.API_MODULE_DATA_PANEL_TEACHER_LIST)
                .setMethod(RequestMethod.GET)
                .addParams("researchGroupId", groupId)
                .addParams("preparationGroupId", groupId)
                .addParams("current", current)
                .addParams("size", 10)
                .addParams("category", category)
                .addParams("type", config.getCategory())
                .addParams("startDate", config.getDateStart())
                .addParams("endDate", config.getDateEnd())
                .addParams("gradeId", config.getGrade().getId())
                .addParams("subjectId", config.getSubject().getId())
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(TeacherInfoBean.class)
                .setOnResponse(new IResponseView<TeacherInfoBean>() {
                    @Override
                    public void onSuccess(TeacherInfoBean result) {
                        super.onSuccess(result);
                        mBinding.refreshLayout.finishRefresh();

                        List<TeacherInfo> list = result.getData().getRecords();
                        current = result.getData().getCurrent();
                        page = result.getData().getPages();

                        // Example: 3 rows on page 1 of 1 end load-more.
                        adapter.loadMoreEnd(list.size() < 10 || current == page);
                        adapter.loadMoreComplete();

                        // Page 1 replaces the rows; later pages append.
                        if (current == 1) {
                            if (list.isEmpty()) {
                                adapter.setNewData(null);
                                adapter.setEmptyView(getEmptyView(null));
                            } else {
                                adapter.setNewData(list);
                            }
                        } else {
                            adapter.addData(list);
                        }

                        // Example: current 1 of 2 pages gives able true and current 2 for the next
                        // load-more; page 2 of 2 switches it off.
                        boolean able = page > current;
                        adapter.setEnableLoadMore(able);
                        if (able) ++current;
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        // Resets both loading indicators; current is unchanged, so a retry asks
                        // for the same page.
                        mBinding.refreshLayout.finishRefresh();
                        adapter.loadMoreFail();
                    }
                }).request();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Without this reset, a pull-to-refresh would fetch the next page and append it.
        current = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        getData();
    }
}
