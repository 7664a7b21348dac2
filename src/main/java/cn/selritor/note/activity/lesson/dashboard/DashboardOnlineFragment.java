/*
 * Pages a teacher's online lessons, ten at a time, into a pull-to-refresh list. The teacher id and
 * the starting filter come from the arguments set by getInstance, and EventBus filter events
 * replace the filter and start a refresh. A refresh resets current to 1 and bumps
 * requestGeneration, and both refresh and load-more go through getData. Its callback drops
 * responses from an older generation, then replaces or appends the list data and sets up the next
 * page. The total count is pushed to the host activity when that host is a TeacherPageActivity.
 */
package cn.selritor.note.activity.lesson.dashboard;

import android.os.Bundle;
import android.view.View;

import cn.selritor.note.activity.lesson.LessonDetailActivity;
import cn.selritor.note.activity.lesson.offline.SessionDetailBean;
import cn.selritor.note.activity.lesson.online.LessonOnlineAdapter;
import cn.selritor.note.activity.lesson.online.LessonOnlineBean;
import cn.selritor.note.databinding.LayoutListWithRefreshBinding;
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

public class DashboardOnlineFragment extends BaseFragment<IBasePresenter, LayoutListWithRefreshBinding>
        implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Teacher id, sent as the teacherId query parameter.
     */
    private String id;
    /**
     * Filter whose category and date range go into every request; while it is null, no request is
     * sent.
     */
    private LayoutDataPanelFilter.FilterConfig config;
    /**
     * Page number the next request asks for; after a response it moves past the received page
     * while more pages remain.
     */
    private int current = 1;
    /**
     * Total page count reported by the last successful response.
     */
    private int page = 1;
    /**
     * Bumped on every refresh so that responses to requests sent before it are ignored.
     */
    private int requestGeneration;
    private LessonOnlineAdapter adapter;

    public static DashboardOnlineFragment getInstance(String id, LayoutDataPanelFilter.FilterConfig config) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putSerializable("config", config);
        DashboardOnlineFragment fragment = new DashboardOnlineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    /**
     * Reads the arguments, registers for filter events and wires the adapter and refresh layout.
     * When there are no arguments it returns before any of this, including the EventBus
     * registration.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle == null) return;
        EventBus.getDefault().register(this);
        id = bundle.getString("id");
        config = (LayoutDataPanelFilter.FilterConfig) bundle.getSerializable("config");
        adapter = new LessonOnlineAdapter(new ArrayList<>(), true);
        // An item marked as the user's own only shows a toast; any other item opens
        // LessonDetailActivity for that item's id.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (this.adapter.getData().get(position).isMine()) {
                ToastUtil.showToast("\u65e0\u6cd5\u8bc4\u4ef7\u81ea\u5df1\u7684\u8bfe\u7a0b");
                return;
            }
            LessonDetailActivity.startActivity(requireActivity(), null,
                    this.adapter.getData().get(position).getId(), null, 2, false);
        });
        // Load-more stays off until a response shows that more pages exist.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.refreshLayout.setOnRefreshListener(this);
        // Starts a refresh after a 100 ms delay, which calls onRefresh and so loads the first
        // page.
        mBinding.refreshLayout.autoRefresh(100);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Takes the new filter from the event on the main thread and reloads from the first page
     * through a delayed refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void change(Events.DataPanelFilterConfig config) {
        if (config == null) return;
        this.config = config.config;
        mBinding.refreshLayout.autoRefresh(100);
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Requests page current with a page size of 10; that 10 must match the short-page check in
     * onSuccess.
     */
    private void getData() {
        if (config == null) return;
        // Captured so the callbacks can tell whether a refresh happened after this request was
        // sent.
        final int generation = requestGeneration;
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_DATA_PANEL_TEACHER_INFO)
                .setMethod(RequestMethod.GET)
                .addParams("teacherId", id)
                .addParams("current", current)
                .addParams("size", 10)
                .addParams("category", 3)
                .addParams("type", config.getCategory())
                .addParams("startDate", config.getDateStart())
                .addParams("endDate", config.getDateEnd())
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonOnlineBean.class)
                .setOnResponse(new IResponseView<LessonOnlineBean>() {
                    @Override
                    public void onSuccess(LessonOnlineBean result) {
                        super.onSuccess(result);
                        // A stale response is dropped, so it can neither finish the newer refresh
                        // nor mix old rows into the list.
                        if (generation != requestGeneration) return;
                        mBinding.refreshLayout.finishRefresh();
                        // Only a TeacherPageActivity host receives the total; with any other host
                        // the cast fails and the exception is swallowed.
                        try {
                            ((TeacherPageActivity) requireActivity()).setOnlineLessonNumber(
                                    String.valueOf(result.getData().getTotal()));
                        } catch (Exception ignored) {
                        }
                        List<SessionDetailBean> list = result.getData().getRecords();
                        current = result.getData().getCurrent();
                        page = result.getData().getPages();
                        // Ends load-more when the page is short or is the last one, for example 7
                        // records, or current 3 of pages 3.
                        adapter.loadMoreEnd(list.size() < 10 || current == page);
                        adapter.loadMoreComplete();
                        // Page 1 replaces the list, and an empty page 1 also clears it and shows
                        // the empty view; later pages are appended.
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
                        // Example: a response with current 1 and pages 3 enables load-more and
                        // sets current to 2, so the next load-more asks for page 2. At current 3
                        // of 3, load-more is switched off and current stays 3.
                        boolean enableLoadMore = page > current;
                        adapter.setEnableLoadMore(enableLoadMore);
                        if (enableLoadMore) {
                            current = current + 1;
                        }
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        super.onFailure(code, message);
                        // Failures of stale requests are ignored too. Otherwise the spinner stops
                        // and the adapter shows its load-more failure state, leaving current
                        // unchanged so a later load-more asks for the same page.
                        if (generation != requestGeneration) return;
                        mBinding.refreshLayout.finishRefresh();
                        adapter.loadMoreFail();
                    }
                })
                .request();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 1 and bumping the generation before the request makes every request
        // still in flight stale, including an unfinished load-more.
        current = 1;
        requestGeneration++;
        getData();
    }

    /**
     * Load-more reuses the current generation and the page number left by the last response.
     */
    @Override
    public void onLoadMoreRequested() {
        getData();
    }
}
