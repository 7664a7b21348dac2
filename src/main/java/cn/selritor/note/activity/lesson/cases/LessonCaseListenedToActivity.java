/*
 * Screen listing the listen-and-review records for one preparation case, loaded ten at a time with
 * pull-to-refresh and load-more. initData wires up the list and starts a refresh. onRefresh resets
 * current to 1, and getData asks the server for page current. Each response sets current and page
 * from the server, replaces or appends rows, and moves current forward when more pages remain, so
 * the next load-more fetches the following page. Tapping a row opens its detail screen with the
 * record's id and activity id.
 */
package cn.selritor.note.activity.lesson.cases;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.activity.lesson.record.LessonListened;
import cn.selritor.note.activity.lesson.record.LessonListenedToAdapter;
import cn.selritor.note.activity.lesson.record.LessonListenedToDetailActivity;
import cn.selritor.note.databinding.ActivityLessonCaseModuleBinding;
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

public class LessonCaseListenedToActivity extends BaseActivity<IBasePresenter, ActivityLessonCaseModuleBinding>
        implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private LessonListenedToAdapter adapter;

    private String id;
    /**
     * current is the page number the next request asks for; page holds the server's total page
     * count.
     */
    private int current = 1, page = 1;

    /**
     * The case id travels as the "id" extra and is read back in initData.
     */
    public static void startActivity(Context mContext, String id) {
        mContext.startActivity(new Intent(mContext, LessonCaseListenedToActivity.class)
                .putExtra("id", id));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.layoutTitle.setTitle("被听被评");

        id = getIntent().getStringExtra("id");

        mBinding.refreshLayout.setOnRefreshListener(this);
        adapter = new LessonListenedToAdapter(new ArrayList<>());
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // This uses the adapter field, because the lambda parameter of the same name hides it.
            LessonListened item = this.adapter.getData().get(position);
            LessonListenedToDetailActivity.startActivity(this, item.getId(), item.getActivityId());
        });
        // Load-more stays off until a first response shows that more pages exist.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);

        // Starts the refresh animation after 100 ms, which calls onRefresh and so sends the first
        // request.
        mBinding.refreshLayout.autoRefresh(100);

    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
    }

    private void getData() {
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_CASE_MODULE_LIST)
                .setMethod(RequestMethod.GET)
                .addParams("preparationCaseId", id)
                .addParams("reviewType", 1)
                .addParams("type", 3)
                .addParams("current", current)
                .addParams("size", 10)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonCaseModuleBean.class)
                .setOnResponse(new IResponseView<LessonCaseModuleBean>() {
                    @Override
                    public void onSuccess(LessonCaseModuleBean result) {
                        super.onSuccess(result);
                        mBinding.refreshLayout.finishRefresh();

                        List<LessonListened> list = result.getData().getListenedList().getRecords();
                        current = result.getData().getListenedList().getCurrent();
                        page = result.getData().getListenedList().getPages();
                        // Ends load-more when a page comes back with fewer than the 10 rows
                        // requested, or when it is the last page.
                        adapter.loadMoreEnd(list.size() < 10 || current == page);
                        adapter.loadMoreComplete();

                        // Page 1 replaces the rows and shows the empty view when it has none;
                        // later pages are appended.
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

                        // Example: if the server returns page 1 of 3, isNext is true, current
                        // becomes 2 and the next load-more asks for page 2. At page 3 of 3,
                        // load-more turns off and current stays at 3.
                        boolean isNext = page > current;
                        adapter.setEnableLoadMore(isNext);

                        if (isNext) {
                            current++;
                        }

                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        mBinding.refreshLayout.finishRefresh();
                        // current is left unchanged, so a retry asks for the same page again.
                        adapter.loadMoreFail();
                    }
                }).request();
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting current here is what makes getData reload from the first page.
        current = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        getData();
    }
}
