/*
 * Lists the lessons a teacher has listened to, ten records per request, with pull-to-refresh and
 * load-more on a quick adapter. Each request sends the teacher id and the page number held in
 * current. It also sends a fixed category of 4, a lesson type taken from GlobalNoteBook when that
 * value is valid, and the filter's type and date range. A refresh resets paging and bumps
 * requestGeneration, and responses sent under an older generation are dropped. Filter changes
 * posted on the EventBus replace the config and start a refresh.
 */
package cn.selritor.note.activity.lesson.dashboard;

import android.os.Bundle;
import android.view.View;

import cn.selritor.note.activity.lesson.LessonDetailActivity;
import cn.selritor.note.activity.lesson.record.LessonListened;
import cn.selritor.note.activity.lesson.record.LessonListenedAdapter;
import cn.selritor.note.activity.lesson.record.LessonListenedBean;
import cn.selritor.note.databinding.LayoutListWithRefreshBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.global.GlobalNoteBook;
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
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DashboardRecordListenedFragment extends BaseFragment<IBasePresenter, LayoutListWithRefreshBinding>
        implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private LessonListenedAdapter adapter;
    /**
     * current is the page the next request asks for. page holds the total page count from the last
     * response.
     */
    private int current = 1, page = 1;
    /**
     * Bumped on every refresh so that responses to requests sent before it are ignored.
     */
    private int requestGeneration;
    private String id;
    private LayoutDataPanelFilter.FilterConfig config;

    public static DashboardRecordListenedFragment getInstance(String id, LayoutDataPanelFilter.FilterConfig config) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putSerializable("config", config);
        DashboardRecordListenedFragment fragment = new DashboardRecordListenedFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments == null)
            return;
        // Registration happens only when arguments exist. onDestroy unregisters.
        EventBus.getDefault().register(this);
        id = arguments.getString("id");
        config = (LayoutDataPanelFilter.FilterConfig) arguments.getSerializable("config");
        adapter = new LessonListenedAdapter(new ArrayList<>());
        // this.adapter is needed because the lambda's first parameter is also named adapter and
        // shadows the field.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            LessonListened item = this.adapter.getData().get(position);
            LessonDetailActivity.startActivity(requireActivity(), item.getId());
        });
        // Load-more stays off until a response reports more pages.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.refreshLayout.setOnRefreshListener(this);
        // The first load goes through onRefresh after a 100 ms delay, so current and
        // requestGeneration are reset on this path too.
        mBinding.refreshLayout.autoRefresh(100);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. A null message is ignored. Otherwise the new config replaces the
     * stored one and the list reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void change(Events.DataPanelFilterConfig msg) {
        if (msg == null) {
            return;
        }
        config = msg.config;
        mBinding.refreshLayout.autoRefresh(100);
    }

    public void getData() {
        // With no config, no request is sent.
        if (config == null)
            return;
        // Captured so that the callbacks can tell whether a refresh started after this request was
        // sent.
        final int generation = requestGeneration;
        // The page size of 10 must match the data.size() < 10 check in onSuccess. lessonType is
        // sent only when the global value is 1, 2 or 3, and as null otherwise.
        new RequestParams().setUrl(GlobalUrl.API_MODULE_DATA_PANEL_TEACHER_INFO)
                .setMethod(RequestMethod.GET)
                .addParams("teacherId", id)
                .addParams("current", current)
                .addParams("size", 10)
                .addParams("category", 4)
                .addParams("lessonType",
                        Arrays.asList(1, 2, 3).contains(GlobalNoteBook.TEACHER_PAGE_LISTEN_LESSON_TYPE) ?
                                String.valueOf(GlobalNoteBook.TEACHER_PAGE_LISTEN_LESSON_TYPE) : null)
                .addParams("type", config.getCategory())
                .addParams("startDate", config.getDateStart())
                .addParams("endDate", config.getDateEnd())
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonListenedBean.class)
                .setOnResponse(new IResponseView<LessonListenedBean>() {
                    @Override
                    public void onSuccess(LessonListenedBean result) {
                        super.onSuccess(result);
                        // A refresh started after this request, so its page would be mixed into
                        // the new list.
                        if (generation != requestGeneration) return;
                        mBinding.refreshLayout.finishRefresh();
                        List<LessonListened> data = result.getData().getRecords();
                        current = result.getData().getCurrent();
                        page = result.getData().getPages();
                        // The end marker is set when the page is short or is the last one. For
                        // example, current 3 of 3 pages ends loading even if it holds ten records.
                        adapter.loadMoreEnd(data.size() < 10 || current == page);
                        adapter.loadMoreComplete();
                        // Page 1 replaces the list, and an empty page 1 clears it and shows the
                        // empty view. Later pages are appended.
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
                        // For a response with current 1 and 3 pages, load-more is enabled and
                        // current becomes 2, so the next load-more asks for page 2. At current 3
                        // of 3, load-more is turned off and current stays 3.
                        boolean enable = page > current;
                        adapter.setEnableLoadMore(enable);
                        if (enable)
                            current++;
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        // Only a current-generation failure stops the refresh and marks load-more
                        // as failed. current is left unchanged, so a retry asks for the same page.
                        if (generation != requestGeneration) return;
                        mBinding.refreshLayout.finishRefresh();
                        adapter.loadMoreFail();
                    }
                }).request();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Starts again at page 1 and makes every request already in flight stale, including a
        // pending load-more.
        current = 1;
        requestGeneration++;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Keeps the current generation, so a load-more response is dropped if a refresh starts
        // before it arrives.
        getData();
    }

    @Override
    public void onClick(View v) {
    }


    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
