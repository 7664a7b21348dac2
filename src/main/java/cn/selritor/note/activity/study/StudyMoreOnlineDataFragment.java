/*
 * Shows a paged course list for the id and status in the fragment arguments. Refresh restarts at
 * page 1, and load-more fetches the page stored in current. Each response records the server's
 * current page and total pages, and current is advanced when more pages remain. The fragment
 * listens on EventBus from initData to onDestroy, and a selection event matching both its id and
 * status triggers a refresh. Row taps open the study screen, or the homework screen or its result
 * screen, after checking the project status and homework conditions.
 */
package cn.selritor.note.activity.study;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.activity.study.adapter.StudyMoreOnlineDataAdapter;
import cn.selritor.note.activity.study.entity.StudyEntity;
import cn.selritor.note.activity.study.entity.StudyPageEntity;
import cn.selritor.note.databinding.LayoutDataEmpty5Binding;
import cn.selritor.note.databinding.LayoutListWithRefreshBottomButtonBinding;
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

public class StudyMoreOnlineDataFragment extends BaseFragment<IBasePresenter, LayoutListWithRefreshBottomButtonBinding> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private String id;
    /**
     * Sent with every request. It also picks the empty view (1 or any other value) and decides
     * whether the reselect button shows (2).
     */
    private int status;
    private StudyMoreOnlineDataAdapter adapter;
    /**
     * The next page number to request. Each response sets it to the returned page, and it is
     * incremented only while more pages remain.
     */
    private int current = 1;
    /**
     * Total page count from the last response.
     */
    private int page = 1;

    public static StudyMoreOnlineDataFragment getInstance(String id, int status) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("status", status);
        StudyMoreOnlineDataFragment fragment = new StudyMoreOnlineDataFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle == null)
            return;
        EventBus.getDefault().register(this);

        id = bundle.getString("id");
        status = bundle.getInt("status", 0);

        mBinding.operate.setText("重选课程");
        // Hidden until a non-empty first page decides whether the reselect button applies.
        mBinding.operate.setVisibility(View.GONE);
        mBinding.operate.setOnClickListener(v ->
                StudyMoreOnlineDataSelectActivity.startActivity(requireActivity(), id));

        adapter = new StudyMoreOnlineDataAdapter(new ArrayList<>());
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (GlobalNoteBook.STUDY_ONLINE_CURRENT_STATUS != 1) {
                ToastUtil.showToast("项目已结束");
                return;
            }

            String projectId = this.adapter.getData().get(position).projectId;
            String courseId = this.adapter.getData().get(position).courseId;
            if (view.getId() == R.id.study) {
                StudyMoreOnlineStudyActivity.startActivity(requireActivity(), projectId, courseId);
            } else if (view.getId() == R.id.homework) {
                // Rows with isSetHomework 0 ignore homework taps.
                if (this.adapter.getData().get(position).isSetHomework == 0)
                    return;

                // Homework opens only after the whole course has been watched. For example, with
                // duration 600 a watched value of 599 does nothing and 600 proceeds.
                if (this.adapter.getData().get(position).watchedDuration >= this.adapter.getData().get(position).duration) {
                    // homeworkStatus 0 opens the submission screen. Any other value opens the
                    // result screen with the flag set to true.
                    if (this.adapter.getData().get(position).homeworkStatus == 0) {
                        StudyMoreOnlineHomeworkActivity.startActivity(requireActivity(), projectId, courseId);
                    } else {
                        StudyMoreOnlineHomeworkResultActivity.startActivity(requireActivity(), projectId, courseId, true);
                    }
                }
            }
        });
        // Load-more starts disabled. getData enables it only when the response reports pages
        // beyond the current one.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.refreshLayout.setOnRefreshListener(this);
        mBinding.refreshLayout.autoRefresh(100);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(Events.StudyOnlineSelectEvent event) {
        if (event == null)
            return;

        // Both id and status must match, so other instances of this fragment created with another
        // status ignore the event.
        if (TextUtils.equals(event.id, id) && event.status == status) {
            mBinding.refreshLayout.autoRefresh(100);
        }
    }

    private void getData() {
        HttpRequest.onlineStatus(new BaseSubscriber<StudyPageEntity>() {
            @Override
            public void onNext(StudyPageEntity studyPageEntity) {
                super.onNext(studyPageEntity);
                mBinding.refreshLayout.finishRefresh();
                List<StudyEntity> result = studyPageEntity.getRecords();
                current = studyPageEntity.getCurrent();
                page = studyPageEntity.getPages();
                // Marks the end when a page has fewer than 10 records or is the last page. For
                // example, with pages 3 and current 3 the end is marked.
                adapter.loadMoreEnd(result.size() < 10 || current == page);
                adapter.loadMoreComplete();

                // Here current is the server's page number, so page 1 replaces the list, including
                // the empty state and button visibility, while later pages are appended.
                if (current == 1) {
                    if (result.isEmpty()) {
                        adapter.setNewData(null);
                        adapter.setEmptyView(status == 1 ? getEmptyView(null) : getMyEmptyView());
                        mBinding.operate.setVisibility(View.GONE);
                    } else {
                        adapter.setNewData(result);
                        mBinding.operate.setVisibility(GlobalNoteBook.STUDY_ONLINE_CURRENT_STATUS == 1 && status == 2 ? View.VISIBLE : View.GONE);
                    }
                } else {
                    adapter.addData(result);
                }

                // For example, pages 3 and current 1 enable load-more and set current to 2 for the
                // next request. With pages 1, load-more stays off and current stays 1.
                boolean more = page > current;
                adapter.setEnableLoadMore(more);
                if (more)
                    current++;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mBinding.refreshLayout.finishRefresh();
                // current is not advanced on error, so a retry requests the same page again.
                adapter.loadMoreFail();
            }
        }, id, status, current);
    }

    /**
     * Empty view for statuses other than 1. Tapping its hint opens course selection unless the
     * project has ended.
     */
    private View getMyEmptyView() {
        LayoutDataEmpty5Binding emptyBinding = LayoutDataEmpty5Binding.inflate(getLayoutInflater());
        emptyBinding.hint.setOnClickListener(v -> {
            if (GlobalNoteBook.STUDY_ONLINE_CURRENT_STATUS != 1) {
                ToastUtil.showToast("项目已结束");
                return;
            }

            StudyMoreOnlineDataSelectActivity.startActivity(requireActivity(), id);
        });
        return emptyBinding.getRoot();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets to the first page so the response replaces the list instead of appending to it.
        current = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the page number left in current by the previous response.
        getData();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected cn.selritor.note.presenter.IBasePresenter createPresenter() {
        return null;
    }
}
