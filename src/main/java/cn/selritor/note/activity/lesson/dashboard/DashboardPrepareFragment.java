/*
 * Shows a paged, pull-to-refresh list of lessons for one teacher, filtered by a category and date
 * range from the fragment arguments and later replaced through an EventBus event. initData reads
 * the arguments, wires the item click handlers and starts an automatic refresh. Each refresh
 * resets paging to page 1 and bumps a generation counter before getData sends a GET request for
 * ten records. The response handler drops replies from older generations, replaces or appends
 * rows, and turns on load-more only while pages remain, advancing the page number for the next
 * request.
 */
package cn.selritor.note.activity.lesson.dashboard;

import android.os.Bundle;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.LessonBean;
import cn.selritor.note.activity.lesson.LessonPersonalPrepareActivity;
import cn.selritor.note.activity.lesson.LessonPersonalPrepareAdapter;
import cn.selritor.note.activity.lesson.personal.LessonPersonalDetailActivity;
import cn.selritor.note.databinding.FragmentLessonPersonalPrepareListBinding;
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

public class DashboardPrepareFragment extends BaseFragment<IBasePresenter, FragmentLessonPersonalPrepareListBinding> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private String id;
    private LayoutDataPanelFilter.FilterConfig config;

    /**
     * Stores the id and filter in the arguments under the keys "id" and "config", which initData
     * reads back.
     */
    public static DashboardPrepareFragment getInstance(String id, LayoutDataPanelFilter.FilterConfig config) {
        Bundle b = new Bundle();
        b.putString("id", id);
        b.putSerializable("config", config);
        DashboardPrepareFragment fragment = new DashboardPrepareFragment();
        fragment.setArguments(b);
        return fragment;
    }

    private LessonPersonalPrepareAdapter adapter;

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments the fragment neither registers for events nor builds the adapter or
        // starts loading.
        if (bundle == null) {
            return;
        }
        EventBus.getDefault().register(this);
        id = bundle.getString("id");
        config = (LayoutDataPanelFilter.FilterConfig) bundle.getSerializable("config");
        adapter = new LessonPersonalPrepareAdapter(new ArrayList<>(), false);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The lambda parameter shadows the field name, so this.adapter is needed to reach the
            // field.
            LessonBean.Lesson lesson = this.adapter.getData().get(position);
            // prepare -> 0, date -> 1, anything else -> 3
            LessonPersonalPrepareActivity.startActivity(requireActivity(),
                    lesson.getUserId(),
                    view.getId() == R.id.prepare ? 0 : (view.getId() == R.id.date ? 1 : 3),
                    false,
                    lesson.getId(),
                    null,
                    false,
                    true);
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            LessonBean.Lesson lesson = this.adapter.getData().get(position);
            LessonPersonalDetailActivity.startActivity(requireActivity(), lesson.getId());
        });
        // Load-more stays off until the first page's response reports that more pages exist.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.refreshLayout.setOnRefreshListener(this);
        // Starts the refresh animation after a 100 ms delay and calls onRefresh, which loads page
        // 1.
        mBinding.refreshLayout.autoRefresh(100);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void change(Events.DataPanelFilterConfig msg) {
        if (msg == null) {
            return;
        }
        // The new filter replaces the old one, and the refresh reloads from page 1 under it.
        config = msg.config;
        mBinding.refreshLayout.autoRefresh(100);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * current is the page sent with the next request; after a success it already points at the
     * following page when more remain. page holds the total page count from the last response.
     */
    private int current = 1;
    private int page = 1;
    /**
     * Bumped on every refresh so that responses to requests sent before it are ignored.
     */
    private int requestGeneration;

    private void getData() {
        if (config == null) {
            return;
        }
        // Captures the generation at send time so the callbacks can tell whether a refresh has
        // happened since.
        final int generation = requestGeneration;
        new RequestParams().setUrl(GlobalUrl.API_MODULE_DATA_PANEL_TEACHER_INFO)
                .setMethod(RequestMethod.GET)
                .addParams("teacherId", id)
                .addParams("current", current)
                .addParams("size", 10)
                .addParams("category", 1)
                .addParams("type", config.getCategory())
                .addParams("startDate", config.getDateStart())
                .addParams("endDate", config.getDateEnd())
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonBean.class)
                .setOnResponse(new IResponseView<LessonBean>() {
                    @Override
                    public void onSuccess(LessonBean result) {
                        super.onSuccess(result);
                        // For example, if a refresh runs while a load-more is pending, the
                        // generation goes from 2 to 3. The reply tagged 2 is then dropped, so its
                        // records are not appended to the fresh list.
                        if (generation != requestGeneration) return;
                        mBinding.refreshLayout.finishRefresh();
                        // The cast fails when the host is another activity; the exception is
                        // swallowed so the list still updates.
                        try {
                            ((TeacherPageActivity) requireActivity()).setPersonalPrepareNumber(result.getData().getClassHourCount());
                        } catch (Exception ignored) {
                        }
                        List<LessonBean.Lesson> records = result.getData().getRecords();
                        current = result.getData().getCurrent();
                        page = result.getData().getPages();
                        // Ends loading when fewer than 10 records came back or the server says
                        // this is the last page, for example current 3 of 3 pages.
                        adapter.loadMoreEnd(records.size() < 10 || current == page);
                        adapter.loadMoreComplete();
                        // Here current is the page the server reports. Page 1 replaces the whole
                        // list, and an empty page 1 shows the empty view.
                        if (current == 1) {
                            if (records.isEmpty()) {
                                adapter.setNewData(null);
                                adapter.setEmptyView(getEmptyView(null));
                            } else {
                                adapter.setNewData(records);
                            }
                        } else {
                            adapter.addData(records);
                        }
                        // With current 2 of 5 pages, load-more stays on and current becomes 3.
                        // With 5 of 5 it is switched off and current stays 5.
                        boolean next = page > current;
                        adapter.setEnableLoadMore(next);
                        if (next) {
                            current = current + 1;
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        // Stale failures are ignored as well. Otherwise loadMoreFail lets the user
                        // retry the same page.
                        if (generation != requestGeneration) return;
                        mBinding.refreshLayout.finishRefresh();
                        adapter.loadMoreFail();
                    }
                })
                .request();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        current = 1;
        // Incrementing the generation makes any request still in flight stale.
        requestGeneration++;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Reuses current, which the last success has already advanced. It does not bump the
        // generation, so a later refresh discards this reply.
        getData();
    }
}
