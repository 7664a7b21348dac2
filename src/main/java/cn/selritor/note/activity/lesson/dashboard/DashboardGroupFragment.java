/*
 * Shows a paged list of one teacher's lesson groups, loaded from the data-panel teacher-info
 * endpoint with the current filter config. initData reads the teacher id and config from the
 * arguments, wires the adapter, refresh and load-more listeners, then starts an automatic refresh.
 * onRefresh resets paging and bumps requestGeneration before calling getData, while load-more
 * calls getData with the page already advanced by the last response. EventBus filter events
 * replace config and refresh again, and each response is dropped if a refresh happened after its
 * request was sent.
 */
package cn.selritor.note.activity.lesson.dashboard;

import android.os.Bundle;
import android.view.View;

import cn.selritor.note.activity.lesson.group.LessonGroup;
import cn.selritor.note.activity.lesson.group.LessonGroupAdapter;
import cn.selritor.note.activity.lesson.group.LessonGroupBean;
import cn.selritor.note.activity.lesson.group.LessonGroupDetailActivity;
import cn.selritor.note.databinding.FragmentLessonGroupBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.LayoutDataPanelFilter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 课程组
 */
public class DashboardGroupFragment extends BaseFragment<IBasePresenter, FragmentLessonGroupBinding> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private LessonGroupAdapter adapter;
    /**
     * Page number sent as "current": reset to 1 on refresh, then set from each response and
     * advanced by one when more pages remain.
     */
    private int current = 1;
    /**
     * Total page count reported by the last successful response.
     */
    private int page = 1;
    private String id;
    /**
     * Bumped on every refresh so that responses to requests sent before it are ignored.
     */
    private int requestGeneration;

    /**
     * Filter used for the query; while it is null, getData sends no request at all.
     */
    private LayoutDataPanelFilter.FilterConfig config;

    /**
     * The id becomes the "teacherId" query parameter and the config must be Serializable to go
     * into the argument bundle.
     */
    public static DashboardGroupFragment getInstance(String id, LayoutDataPanelFilter.FilterConfig category) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putSerializable("config", category);
        DashboardGroupFragment fragment = new DashboardGroupFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments the fragment returns before EventBus registration and adapter setup,
        // so it never loads anything.
        if (bundle == null) return;
        EventBus.getDefault().register(this);
        this.id = bundle.getString("id");
        this.config = (LayoutDataPanelFilter.FilterConfig) bundle.getSerializable("config");

        adapter = new LessonGroupAdapter(new ArrayList<>());
        // The lambda's own adapter parameter shadows the field, so the field is named through
        // this.
        adapter.setOnItemClickListener((adapter, view, position) -> LessonGroupDetailActivity.startActivity(requireActivity(), this.adapter.getData().get(position).getId()));
        // Load-more stays off until a response shows that further pages exist.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.refreshLayout.setOnRefreshListener(this);
        //默认首次刷新数据
        mBinding.refreshLayout.autoRefresh(100);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void change(Events.DataPanelFilterConfig msg) {
        if (msg == null) return;
        config = msg.config;
        // The auto refresh goes through onRefresh, so a new filter always restarts from page 1
        // with a new generation.
        mBinding.refreshLayout.autoRefresh(100);
    }

    private void getData() {
        if (config==null)return;
        // Captures the generation at send time; the callbacks compare it with the field to spot
        // responses that a later refresh has made stale.
        final int generation = requestGeneration;
        new RequestParams().setUrl(GlobalUrl.API_MODULE_DATA_PANEL_TEACHER_INFO)
                .setMethod(RequestMethod.GET)
                .addParams("teacherId", id)
                .addParams("current", current)
                .addParams("size", 10)
                .addParams("category", 2)
                .addParams("type", config.getCategory())
                .addParams("startDate", config.getDateStart())
                .addParams("endDate", config.getDateEnd())
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonGroupBean.class)
                .setOnResponse(new IResponseView<LessonGroupBean>() {
                    @Override
                    public void onSuccess(LessonGroupBean result) {
                        super.onSuccess(result);
                        if (generation != requestGeneration) return;
                        mBinding.refreshLayout.finishRefresh();

                        // The counts only reach a TeacherPageActivity host; with any other host
                        // the cast throws and this update is skipped.
                        try {
                            TeacherPageActivity activity = (TeacherPageActivity) requireActivity();
                            activity.setGroupPrepareNumber(result.getData().getClassHourCount(), result.getData().getCaseSubmissionRate());
                        } catch (Exception e) {

                        }

                        List<LessonGroup> list = result.getData().getRecords();
                        // Clears createUser on every record before the list is shown.
                        list.stream().forEach(item -> item.setCreateUser(null));
                        current = result.getData().getCurrent();
                        page = result.getData().getPages();

                        // Marks the end when the page is short or is the last one: with 25 records
                        // in pages of 10, page 3 returns 5 items and current equals pages, so
                        // loading stops.
                        adapter.loadMoreEnd(list.size() < 10 || current == page);
                        adapter.loadMoreComplete();


                        // The first page replaces the list, or shows the empty view when it has no
                        // records; later pages are appended.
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

                        // Example: current 1 and pages 3 enables load-more and moves current to 2
                        // for the next request; on page 3 it is disabled and current stays 3.
                        boolean enable = page > current;
                        adapter.setEnableLoadMore(enable);
                        if (enable) current++;
                    }

                    @Override
                    public void onFailure(String errCode, String errMsg) {
                        super.onFailure(errCode, errMsg);
                        if (generation != requestGeneration) return;
                        mBinding.refreshLayout.finishRefresh();
                        // Marks the load-more as failed so it can be retried; current was not
                        // advanced, so a retry asks for the same page.
                        adapter.loadMoreFail();

                        ToastUtil.showToast(errMsg);
                    }
                })
                .request();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts at page 1 and invalidates any request still in flight.
        this.current = 1;
        requestGeneration++;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        getData();
    }
}
