/*
 * Shows one teacher's lesson-listening records as a paged list, filtered by a config that comes
 * first from the fragment arguments and later from EventBus filter events. Each refresh resets to
 * page one and bumps requestGeneration before getData sends a GET for the current page with size
 * 10, category 5 and the filter's type and dates. A successful response replaces or extends the
 * list and moves the page counter on. A failure ends the refresh spinner and marks load-more as
 * failed. Callbacks from requests sent before the latest refresh are ignored.
 */
package cn.selritor.note.activity.lesson.dashboard;

import android.os.Bundle;
import android.view.View;

import cn.selritor.note.activity.lesson.record.LessonListened;
import cn.selritor.note.activity.lesson.record.LessonListenedBean;
import cn.selritor.note.activity.lesson.record.LessonListenedToAdapter;
import cn.selritor.note.activity.lesson.record.LessonListenedToDetailActivity;
import cn.selritor.note.databinding.LayoutListWithRefreshBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.Events;
import cn.selritor.note.widget.LayoutDataPanelFilter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DashboardRecordListenedToFragment extends BaseFragment<IBasePresenter, LayoutListWithRefreshBinding> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * initData reads the arguments back under the same keys "id" and "config".
     */
    public static DashboardRecordListenedToFragment getInstance(String id, LayoutDataPanelFilter.FilterConfig config) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putSerializable("config", config);
        DashboardRecordListenedToFragment fragment = new DashboardRecordListenedToFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * One-based page to request next; onRefresh resets it to 1, and onSuccess sets it from the
     * response and then advances it while pages remain.
     */
    private int current = 1;
    /**
     * Bumped on every refresh so that responses to requests sent before it are ignored.
     */
    private int requestGeneration;
    /**
     * Total page count from the last accepted response, compared with current to decide whether
     * more pages exist.
     */
    private int page = 1;

    private LessonListenedToAdapter adapter;

    private LayoutDataPanelFilter.FilterConfig config;
    private String id;

    @Override
    protected void initData(Bundle data) {
        // Without arguments nothing is set up: no EventBus registration, no adapter and no refresh
        // listener.
        Bundle data0 = getArguments();
        if (data0 == null) {
            return;
        }
        EventBus.getDefault().register(this);
        id = data0.getString("id");
        config = (LayoutDataPanelFilter.FilterConfig) data0.getSerializable("config");

        adapter = new LessonListenedToAdapter(new ArrayList<>());
        // A click reads the record at that position from the adapter's current data and opens its
        // detail screen with its id and activity id.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            LessonListenedToDetailActivity.startActivity(requireActivity(), adapter.getData().get(position).getId(),
                    adapter.getData().get(position).getActivityId());
        });
        // Load-more stays off until the first page arrives; onSuccess turns it on only when more
        // pages remain.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);

        mBinding.recyclerView.setAdapter(adapter);

        mBinding.refreshLayout.setOnRefreshListener(this);
        // Starts the first load, because the refresh layout calls onRefresh, which resets the page
        // and calls getData.
        mBinding.refreshLayout.autoRefresh(100);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void change(Events.DataPanelFilterConfig data) {
        if (data == null) {
            return;
        }
        config = data.config;
        mBinding.refreshLayout.autoRefresh(100);
    }

    public void getData() {
        if (config == null)
            return;
        // Captured so the callbacks can tell whether a refresh happened while this request was in
        // flight.
        final int generation = requestGeneration;
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_DATA_PANEL_TEACHER_INFO)
                .setMethod(RequestMethod.GET)
                .addParams("teacherId", id)
                .addParams("current", current)
                .addParams("size", 10)
                .addParams("category", 5)
                .addParams("type", config.getCategory())
                .addParams("startDate", config.getDateStart())
                .addParams("endDate", config.getDateEnd())
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonListenedBean.class).setOnResponse(new IResponseView<LessonListenedBean>() {
            @Override
            public void onSuccess(LessonListenedBean result) {
                super.onSuccess(result);
                // A stale response must not touch the list or the page counters.
                if (generation != requestGeneration) return;
                mBinding.refreshLayout.finishRefresh();

                List<LessonListened> data = result.getData().getRecords();
                current = result.getData().getCurrent();
                page = result.getData().getPages();

                // Example with pages 3: a page-2 response of 10 records gives loadMoreEnd(false),
                // enables load-more and sets current to 3; the page-3 response then gives
                // loadMoreEnd(true), disables load-more and leaves current at 3.
                adapter.loadMoreEnd(data.size() < 10 || current == page);
                adapter.loadMoreComplete();

                // Page one replaces the list and shows the empty view when it has no records;
                // later pages are appended.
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
                adapter.setEnableLoadMore(page > current);
                if (page > current) {
                    current = current + 1;
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                if (generation != requestGeneration) return;
                mBinding.refreshLayout.finishRefresh();
                adapter.loadMoreFail();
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
    public void onLoadMoreRequested() {
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        current = 1;
        requestGeneration++;
        getData();
    }
}
