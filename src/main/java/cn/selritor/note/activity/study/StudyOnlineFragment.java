/*
 * Fragment listing online homework records for one status, with pull-to-refresh and paged
 * load-more. initData builds the adapter and wires both listeners, then auto-refreshes. Refresh
 * and load-more both call getData, which requests page `current` for `status`. A response for page
 * 1 replaces the list, or shows an empty view if it has no records, while later pages are
 * appended. When more pages remain, current is advanced so the next load-more fetches the
 * following page, and the tab counts are pushed to a hosting StudyOnlineActivity.
 */
package cn.selritor.note.activity.study;

import android.os.Bundle;
import android.view.View;

import cn.selritor.note.activity.study.adapter.StudyOnlineAdapter;
import cn.selritor.note.activity.study.entity.StudyEntity;
import cn.selritor.note.activity.study.entity.StudyPageEntity;
import cn.selritor.note.databinding.LayoutListWithRefreshBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.net.http.BaseSubscriber;
import cn.selritor.note.net.http.HttpRequest;
import cn.selritor.note.presenter.IBasePresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 学情-在线作业
 */
public class StudyOnlineFragment extends BaseFragment<IBasePresenter, LayoutListWithRefreshBinding>
    implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

  private StudyOnlineAdapter adapter;
  /**
   * Status filter sent with every request, read from the arguments and defaulting to 2 when the
   * key is absent.
   */
  private int status;
  /**
   * current is the page number the next getData call asks for; page is the total page count from
   * the last response.
   */
  private int current = 1, page = 1;

  /**
   * Status travels in the arguments bundle, which initData reads back.
   */
  public static StudyOnlineFragment getInstance(int status) {
    Bundle bundle = new Bundle();
    bundle.putInt("status", status);
    StudyOnlineFragment fragment = new StudyOnlineFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    Bundle arguments = getArguments();
    // Without arguments the adapter is never created and no request is made.
    if (arguments == null) return;
    status = arguments.getInt("status", 2);
    adapter = new StudyOnlineAdapter(status, new ArrayList<>());
    adapter.setOnItemClickListener((baseQuickAdapter, view, pos) -> {
      StudyOnlineDetailActivity.startActivity(requireActivity(),
          adapter.getData().get(pos).id);//在线作业详情
    });
    // Load-more stays disabled until a response shows that more pages exist.
    adapter.setEnableLoadMore(false);
    adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
    mBinding.recyclerView.setAdapter(adapter);
    mBinding.refreshLayout.setOnRefreshListener(this);
    // Triggers onRefresh after a 100 ms delay, which loads page 1.
    mBinding.refreshLayout.autoRefresh(100);
  }

  private void getData() {
    HttpRequest.online(new BaseSubscriber<StudyPageEntity>() {
      @Override
      public void onNext(StudyPageEntity result) {
        super.onNext(result);
        mBinding.refreshLayout.finishRefresh();
        // Counts go in the order in-progress, not started, finished, and only when the host is
        // StudyOnlineActivity.
        if (getContext() instanceof StudyOnlineActivity)
          ((StudyOnlineActivity) getContext()).updateTabStatusCount(
              new int[]{result.getInProgress(), result.getNotStarted(), result.getFinished()});
        List<StudyEntity> records = result.getRecords();
        current = result.getCurrent();
        page = result.getPages();
        // Ends paging when the page is short or is the last one: 7 records, or page 3 of 3, give
        // true; 10 records on page 2 of 3 give false.
        adapter.loadMoreEnd(records.size() < 10 || current == page);
        adapter.loadMoreComplete();
        // current now holds the page number echoed by the server, so only page 1 replaces the
        // data.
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

        boolean isMore = page > current;
        adapter.setEnableLoadMore(isMore);
        // Example: pages 3 and current 1 enables load-more and sets current to 2; on the last page
        // current is left unchanged.
        if (isMore) current++;
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        mBinding.refreshLayout.finishRefresh();
        // current is not advanced on error, so a retry requests the same page.
        adapter.loadMoreFail();
      }
    }, current, status);
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    // Resets to the first page so the response replaces the list instead of appending to it.
    current = 1;
    getData();
  }

  @Override
  public void onLoadMoreRequested() {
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
