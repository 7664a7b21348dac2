/*
 * Full-screen paged list of teachers, opened for a group id with a state and category, with its
 * own filter bar. initData reads the intent extras, builds the adapter and hooks up the filter
 * view, whose callback stores the new config and auto-refreshes. onRefresh resets the page cursor
 * to 1. getData then picks one of three endpoints by state and sends both group-id parameters and
 * the filter values. onSuccess replaces or appends rows and keeps current and page in step for the
 * next load-more, and tapping a teacher opens TeacherPageActivity with that teacher's id and name
 * and the current filter.
 */
package cn.selritor.note.activity.lesson.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.activity.lesson.teacher.TeacherInfo;
import cn.selritor.note.activity.lesson.teacher.TeacherInfoBean;
import cn.selritor.note.databinding.ActivityDashboardListBinding;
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

public class DashboardTeacherListActivity
        extends BaseActivity<IBasePresenter, ActivityDashboardListBinding>
        implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private DashboardTeacherAdapter adapter;

    /**
     * Selects the endpoint: 2 for preparation-group teachers, 1 for research-group teachers,
     * anything else for the plain teacher list; it is also passed to the adapter.
     */
    private int state;
    private int category;

    /**
     * Sent as both researchGroupId and preparationGroupId, whichever endpoint is used.
     */
    private String groupId;

    private FilterConfig config;

    /**
     * Both launchers put the same five extras that initData reads back; the config must be
     * Serializable.
     */
    public static void startActivity(
            Context mContext,
            int state,
            int category,
            String id,
            String title,
            FilterConfig config) {
        mContext.startActivity(new Intent(mContext, DashboardTeacherListActivity.class)
                .putExtra("state", state)
                .putExtra("category", category)
                .putExtra("id", id)
                .putExtra("title", title)
                .putExtra("config", config));
    }

    /**
     * Same extras as startActivity, started with request code 100 so the caller's onActivityResult
     * can tell the result apart.
     */
    public static void startActivityForResult(
            Activity mContext,
            int state,
            int category,
            String id,
            String title,
            FilterConfig config) {
        mContext.startActivityForResult(new Intent(mContext, DashboardTeacherListActivity.class)
                .putExtra("state", state)
                .putExtra("category", category)
                .putExtra("id", id)
                .putExtra("title", title)
                .putExtra("config", config), 100);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing int extra defaults to 0; for state that selects the plain teacher list, and
        // for category getData later sends 1.
        state = getIntent().getIntExtra("state", 0);
        category = getIntent().getIntExtra("category", 0);
        groupId = getIntent().getStringExtra("id");
        config = (LayoutDataPanelFilter.FilterConfig) getIntent().getSerializableExtra("config");
        mBinding.layoutTitle.setTitle(getIntent().getStringExtra("title"));

        mBinding.refreshLayout.setOnRefreshListener(this);

        adapter = new DashboardTeacherAdapter(new ArrayList<>(), state, category);
        // Reads the row through the adapter field, not the lambda parameter that shadows it, and
        // passes the config in force at tap time.
        adapter.setOnItemClickListener((adapter, view, i) -> TeacherPageActivity.startActivity(
                this,
                this.adapter.getData().get(i).getId(),
                this.adapter.getData().get(i).getName(),
                this.config));
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);
        // initData starts no refresh itself; this callback stores the new filter and reloads from
        // page 1 through onRefresh.
        mBinding.filterView.setConfig(true, false, config, config -> {
            this.config = config;
            mBinding.refreshLayout.autoRefresh(100);
        });
    }

    @Override
    public void setListener() {
        super.setListener();
        // Passes finish as the title bar's click handler, so a click closes the screen.
        mBinding.layoutTitle.setOnClickListener(this::finish);
    }

    /**
     * current is the page the next request asks for; page is the total page count the server last
     * reported.
     */
    private int current = 1;
    private int page = 1;

    private void getData() {
        // No request is sent until a config exists.
        if (config == null) return;

        // Page size 10 matches the short-page check in onSuccess, and a category of 0 or below is
        // sent as 1; gradeId and subjectId come from the config's grade and subject.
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
                .addParams("category", Math.max(1, category))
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

                        // Ends load-more when the page comes back short or is the last one, for
                        // example with 7 rows, or on page 4 of 4.
                        adapter.loadMoreEnd(list.size() < 10 || current == page);
                        adapter.loadMoreComplete();

                        // current is the page number the server returns, so page 1 replaces the
                        // list and later pages append.
                        if (current == 1) {
                            if (list.isEmpty()) {
                                // When the first page is empty, stale rows are cleared before the
                                // empty view is shown.
                                adapter.setNewData(null);
                                adapter.setEmptyView(getEmptyView(null));
                            } else {
                                adapter.setNewData(list);
                            }
                        } else {
                            adapter.addData(list);
                        }

                        // Example: the server says current 2 of 5 pages, so able is true and
                        // current becomes 3 for the next load-more; page 5 of 5 disables
                        // load-more.
                        boolean able = page > current;
                        adapter.setEnableLoadMore(able);
                        if (able) ++current;
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        // Stops both the refresh header and the load-more footer; current is
                        // unchanged, so a retry requests the same page.
                        mBinding.refreshLayout.finishRefresh();
                        adapter.loadMoreFail();
                    }
                }).request();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset so the response is handled as a first page and replaces the existing rows.
        current = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        getData();
    }
}
