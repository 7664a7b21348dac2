/*
 * Lists, page by page, the listened-and-reviewed records of one group lesson case whose id comes
 * from the launching intent. initData sets the title, reads the id, wires the adapter and refresh
 * listener and starts a refresh after 100 ms. onRefresh resets to page 1, and load-more continues
 * from current. getData asks the module list endpoint with type 3 and uses only the listenToRecord
 * part of the response. Tapping a row opens that record's detail with its id and activity id.
 */
package cn.selritor.note.activity.lesson.cases;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.activity.lesson.record.LessonListened;
import cn.selritor.note.activity.lesson.record.LessonListenedToAdapter;
import cn.selritor.note.activity.lesson.record.LessonListenedToDetailActivity;
import cn.selritor.note.databinding.ActivityLessonGroupCaseModuleBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class LessonGroupCaseListenedToActivity
        extends BaseActivity<IBasePresenter, ActivityLessonGroupCaseModuleBinding>
        implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private LessonListenedToAdapter adapter;
    private int current = 1, page = 1;
    private String id;

    /**
     * Puts the case id into the extra that initData reads as the preparationCaseId filter.
     */
    public static void startActivity(Context mContext, String id) {
        mContext.startActivity(new Intent(mContext, LessonGroupCaseListenedToActivity.class).putExtra("id", id));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.layoutTitle.setTitle("被听被评");
        id = getIntent().getStringExtra("id");
        mBinding.refreshLayout.setOnRefreshListener(this);
        adapter = new LessonListenedToAdapter(new ArrayList<>());
        adapter.setOnItemClickListener((adapter, view, position) ->
                LessonListenedToDetailActivity.startActivity(this, this.adapter.getData().get(position).getId(), this.adapter.getData().get(position).getActivityId()));
        // Load more stays off until a response shows that another page exists.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.refreshLayout.autoRefresh(100);
    }

    @Override
    public void setListener() {
        super.setListener();
        // A click on the title layout closes the screen.
        mBinding.layoutTitle.setOnClickListener(this::finish);
    }

    /**
     * Requests 10 records of the current page; current and page are then taken from the response,
     * page 1 replaces the rows, later pages append, and current rises only while pages exceeds it.
     * For example, pages 2 on current 1 makes the next call ask for page 2.
     */
    private void getData() {
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_GROUP_CASE_MODULE_LIST)
                .setMethod(RequestMethod.GET)
                .addParams("preparationCaseId", id)
                .addParams("type", 3)
                .addParams("current", current)
                .addParams("size", 10)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonGroupCaseModuleBean.class)
                .setOnResponse(new IResponseView<LessonGroupCaseModuleBean>() {
                    @Override
                    public void onSuccess(LessonGroupCaseModuleBean result) {
                        super.onSuccess(result);
                        mBinding.refreshLayout.finishRefresh();
                        // getData and getListenedList fall back to empty objects when fields are
                        // missing, so this chain does not meet a null response body or a null
                        // listened part.
                        List<LessonListened> list = result.getData().getListenedList().getRecords();
                        current = result.getData().getListenedList().getCurrent();
                        page = result.getData().getListenedList().getPages();
                        adapter.loadMoreEnd(list.size() < 10 || current == page);
                        adapter.loadMoreComplete();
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
                        boolean hasNext = page > current;
                        adapter.setEnableLoadMore(hasNext);
                        if (hasNext)
                            current++;
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        // No toast is shown here; current stays unchanged, so load-more retries
                        // the same page.
                        mBinding.refreshLayout.finishRefresh();
                        adapter.loadMoreFail();
                    }
                })
                .request();
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        current = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        getData();
    }
}
