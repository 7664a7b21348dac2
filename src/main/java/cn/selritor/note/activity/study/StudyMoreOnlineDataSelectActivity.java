/*
 * Shows a paged, filterable list of online courses for the id passed in the intent, lets the user
 * tick courses, and submits the ticked course ids once their summed hours meet the required count.
 * getData sends the filter ids and the page number in current, and its response either replaces
 * the list (page 1) or appends to it. onRefresh and the filter popup reset current to 1 before
 * fetching. onLoadMoreRequested reuses the current value that the previous response already
 * advanced. A successful submit posts an event on EventBus and closes the screen.
 */
package cn.selritor.note.activity.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.activity.study.adapter.StudyMoreOnlineDataSelectAdapter;
import cn.selritor.note.activity.study.entity.StudyEntity;
import cn.selritor.note.activity.study.entity.StudyPageEntity;
import cn.selritor.note.databinding.ActivityStudyMoreOnlineDataSelectBinding;
import cn.selritor.note.net.http.BaseSubscriber;
import cn.selritor.note.net.http.HttpRequest;
import cn.selritor.note.net.http.ProgressSubscriber;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.LayoutTitleWithIconText;
import cn.selritor.note.widget.pop.MenuStudyOnlineDataFilterAttachPop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

public class StudyMoreOnlineDataSelectActivity extends BaseActivity<IBasePresenter, ActivityStudyMoreOnlineDataSelectBinding> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Read from the "id" extra; sent with every fetch and with the submit, and carried in the
     * posted event.
     */
    private String id;
    private String categoryId;//集合id
    private String stageId;//学段id
    private String subjectId;//学科id
    /**
     * Page number for the next request: it is overwritten from each response and then incremented
     * when more pages remain.
     */
    private int current = 1;
    private int page = 1;

    /**
     * Required hour count taken from the latest response; save is refused until the ticked hours
     * reach it.
     */
    private int need;

    private StudyMoreOnlineDataSelectAdapter adapter;

    /**
     * Launches this screen with the given id stored under the "id" extra, which initData reads
     * back.
     */
    public static void startActivity(Context mContext, String id) {
        mContext.startActivity(new Intent(mContext, StudyMoreOnlineDataSelectActivity.class).putExtra("id", id));
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");

        adapter = new StudyMoreOnlineDataSelectAdapter(new ArrayList<>());
        // Flips the row's checked flag and refreshes only that row through a payload, then
        // recomputes the "selected hours" label from all ticked rows.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            adapter.getData().get(position).checked = !adapter.getData().get(position).checked;
            adapter.notifyItemChanged(position, 0);

            mBinding.now.setText("已选择：" + getHour() + "学时");
        });
        // Load more stays off until a response shows that more pages exist.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.refreshLayout.setOnRefreshListener(this);
        // autoRefresh ends up in onRefresh, so the first page is loaded through the same path as
        // pull-to-refresh.
        mBinding.refreshLayout.autoRefresh(100);

        mBinding.layoutTitle.setOnClickListener(new LayoutTitleWithIconText.OnClickListener() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickIcon() {
                new XPopup.Builder(StudyMoreOnlineDataSelectActivity.this)
                        .atView(mBinding.layoutTitle)
                        .isViewMode(true)
                        .popupPosition(PopupPosition.Bottom)
                        .asCustom(new MenuStudyOnlineDataFilterAttachPop(StudyMoreOnlineDataSelectActivity.this)
                                .setListener((categoryId, stageId, subjectId) -> {
                                    // New filters reset paging to page 1, so the response replaces
                                    // the list instead of appending to it.
                                    StudyMoreOnlineDataSelectActivity.this.categoryId = categoryId;
                                    StudyMoreOnlineDataSelectActivity.this.stageId = stageId;
                                    StudyMoreOnlineDataSelectActivity.this.subjectId = subjectId;
                                    current = 1;
                                    getData();
                                })
                        )
                        .show();
            }
        });

        mBinding.save.setOnClickListener(view -> {

            // The first check applies even when need is 0, so at least one hour must always be
            // ticked.
            if (getHour() < 1) {
                ToastUtil.showToast("请选择至少1学时");
                return;
            }

            if (getHour() < need) {
                ToastUtil.showToast("需选择：" + need + "学时");
                return;
            }

            // Submits only the checked rows currently held by the adapter, so selections on pages
            // not yet loaded are not sent; on completion it posts the id with 2 and closes.
            HttpRequest.onlineSelectAdd(new ProgressSubscriber<Object>(StudyMoreOnlineDataSelectActivity.this) {
                @Override
                public void onComplete() {
                    super.onComplete();
                    EventBus.getDefault().post(new Events.StudyOnlineSelectEvent(id, 2));
                    finish();
                }
            }, id, adapter.getData().stream().filter(e -> e.checked).map(e -> e.courseId).collect(Collectors.toList()));
        });
    }

    /**
     * Adds the hour of every checked row through IntSummaryStatistics and returns the sum as a
     * long, or 0 when nothing is checked or the list is empty.
     */
    private long getHour() {
        return adapter.getData().stream().filter(e -> e.checked).collect(Collectors.summarizingInt(e -> e.hour)).getSum();
    }

    private void getData() {
        HttpRequest.onlineSelect(new BaseSubscriber<StudyPageEntity>() {
            @Override
            public void onNext(StudyPageEntity result) {
                super.onNext(result);

                // Stores the required hours in need inside the label expression, so the save
                // checks use the latest value.
                mBinding.need.setText("需选择：" + (need = result.getNeedSelectedClassHour()) + "学时");

                mBinding.refreshLayout.finishRefresh();

                List<StudyEntity> data = result.getRecords();
                // Pre-ticks the rows whose course id is in the server's list of the user's
                // selected ids, so earlier choices show as checked.
                data.stream().forEach(e -> e.checked = result.getUserSelectedCourseIdList().contains(e.courseId));

                current = result.getCurrent();
                page = result.getPages();
                // Load more is marked ended when the page has fewer than 10 rows or is the last
                // page; for example, 10 rows on page 1 of 3 keep it open.
                adapter.loadMoreEnd(!(data.size() >= 10 && current != page));
                adapter.loadMoreComplete();
                // Page 1 replaces the list and shows the empty view when it has no rows; later
                // pages are appended.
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

                mBinding.now.setText("已选择：" + getHour() + "学时");

                // With current 1 and 3 pages, load more is enabled and current becomes 2, so the
                // next onLoadMoreRequested fetches page 2.
                boolean enableLoadMore = page > current;
                adapter.setEnableLoadMore(enableLoadMore);
                if (enableLoadMore) {
                    current++;
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                // current is left unchanged here, so a retried load more asks for the same page
                // again.
                mBinding.refreshLayout.finishRefresh();
                adapter.loadMoreFail();
            }
        }, id, categoryId, stageId, subjectId, current);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-to-refresh always starts again from the first page.
        current = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        getData();
    }
}
