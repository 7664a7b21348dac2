/*
 * Lists one tab of review items for an id, a type given by the parent pager and a status from
 * events, with pull-to-refresh and scroll paging sharing `current` and `page`. initData registers
 * with EventBus, builds the adapter and schedules an automatic refresh; onRefresh resets to page 1
 * and getData sends the request. Sticky events either change the status filter or just ask for a
 * reload, and both go through another automatic refresh. Tapping an item opens the homework task
 * screen, but only while a global status equals 1. Registration in initData is paired with
 * unregistering in onDestroy.
 */
package cn.selritor.note.activity.study;

import android.os.Bundle;
import android.view.View;

import cn.selritor.note.activity.study.adapter.StudyReviewAdapter;
import cn.selritor.note.activity.study.entity.StudyEntity;
import cn.selritor.note.activity.study.entity.StudyPageEntity;
import cn.selritor.note.databinding.LayoutListWithRefreshBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.global.GlobalNoteBook;
import cn.selritor.note.net.http.BaseSubscriber;
import cn.selritor.note.net.http.HttpRequest;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 研修流程-任务与记录-研修任务tab-研修内容
 */
public class StudyMoreReviewDataFragment extends BaseFragment<IBasePresenter, LayoutListWithRefreshBinding>
        implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * The id and type go into the arguments that initData reads back.
     */
    public static StudyMoreReviewDataFragment getInstance(String id, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("type", type);
        StudyMoreReviewDataFragment fragment = new StudyMoreReviewDataFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private StudyReviewAdapter adapter;
    private String id;
    private int type;
    /**
     * Passed to the request as is; -1 until a StudyOnlineReviewEvent supplies a value.
     */
    private int status = -1;

    private int current = 1;
    private int page = 1;

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if(arguments == null)
            return;
        // The subscribers are sticky, so EventBus delivers the latest matching events as soon as
        // this runs, which can schedule another refresh.
        EventBus.getDefault().register(this);
        id = arguments.getString("id");

        type = arguments.getInt("type", 0);

        adapter = new StudyReviewAdapter(type, new ArrayList<>());
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Items cannot be opened unless the global status is 1; other values show a toast
            // instead.
            if(GlobalNoteBook.STUDY_ONLINE_CURRENT_STATUS != 1){
                ToastUtil.showToast("项目已结束");
                return;
            }
            // The lambda parameter shadows the field, so this.adapter is needed to read the list.
            StudyEntity entity = this.adapter.getData().get(position);
            StudyReviewHomeworkTaskActivity.startActivity(requireActivity(), entity.id, entity.userName);
        });
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.refreshLayout.setOnRefreshListener(this);
        mBinding.refreshLayout.autoRefresh(100);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void event(Events.StudyOnlineReviewEvent event){
        // Only a changed status reloads; the same status delivered again, for example as a sticky
        // event, is ignored.
        if(event == null || event.status == status)
            return;
        status = event.status;
        mBinding.refreshLayout.autoRefresh(100);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void event(Events.StudyOnlineReviewRefreshEvent event){
        // Reloads from page 1 on every event, with no status check.
        if(event == null)
            return;
        mBinding.refreshLayout.autoRefresh(100);
    }

    private void getData() {
        // Sends the id, status, type and the page number held in current.
        HttpRequest.reviewStatus(new BaseSubscriber<StudyPageEntity>() {
            @Override
            public void onNext(StudyPageEntity result) {
                super.onNext(result);
                mBinding.refreshLayout.finishRefresh();
                List<StudyEntity> list = result.getRecords();

                current = result.getCurrent();
                page = result.getPages();

                // Same paging rule as elsewhere: with current=2 and pages=2 loading ends,
                // load-more is disabled and current stays 2.
                adapter.loadMoreEnd(list.size() < 10
                        || current == page);
                adapter.loadMoreComplete();

                if (current == 1) {
                    // An empty first page clears the data and shows the empty view in place of the
                    // list.
                    if(list.isEmpty()){
                        adapter.setNewData(null);
                        adapter.setEmptyView(getEmptyView(null));
                    }else
                        adapter.setNewData(list);
                } else
                    adapter.addData(list);
                boolean b = page > current;
                adapter.setEnableLoadMore(b);
                if (b) {
                    current++;
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mBinding.refreshLayout.finishRefresh();
                adapter.loadMoreFail();
            }
        },id, status, type, current);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 1 makes the result replace the list rather than append to it.
        current = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        getData();
    }
}
