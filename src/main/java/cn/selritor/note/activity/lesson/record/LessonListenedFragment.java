/*
 * Shows the user's own observed lessons as a refreshable, paged list, read from the record-list
 * endpoint with isListen set to 1. Pull-to-refresh, a new search keyword and load-more all end in
 * getData. getData builds the query from the current page, the stored keyword and the filter
 * fields. current is shared state: a refresh or search resets it to 1, and each successful
 * response advances it so the next load-more fetches the following page. The public filters
 * publish, category and type start at -1, which means they are not sent.
 */
package cn.selritor.note.activity.lesson.record;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.selritor.note.activity.lesson.LessonDetailActivity;
import cn.selritor.note.databinding.LayoutListWithRefreshBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class LessonListenedFragment extends BaseFragment<IBasePresenter, LayoutListWithRefreshBinding>
        implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private LessonListenedAdapter adapter;
    private int current = 1; //当前页
    private int page = 1;//总页数
    private String keyword;
    public int publish = -1; //是否发表
    public int category = -1; //类型
    public int type = -1; //上课类型 1，线下

    public static LessonListenedFragment getInstance() {
        Bundle bundle = new Bundle();
        LessonListenedFragment fragment = new LessonListenedFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(Bundle bundle) {
        // Load-more stays disabled until a response reports further pages. The delayed autoRefresh
        // fires onRefresh, which performs the first fetch.
        adapter = new LessonListenedAdapter(new ArrayList<>());
        adapter.setOnItemClickListener((adapter, view, position) -> {
            LessonListened listened = this.adapter.getData().get(position);
            // Opens the detail screen for the tapped record by its id.
            LessonDetailActivity.startActivity(requireActivity(), listened.getId());
        });
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.refreshLayout.setOnRefreshListener(this);
        mBinding.refreshLayout.autoRefresh(100);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK result for request code 100 reloads the list through onRefresh.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    mBinding.refreshLayout.autoRefresh(100);
                    break;
                default:
            }
        }
    }

    @Override
    public void onClick(View view) {
    }

    public void getData(String keyword) {
        // A search restarts at page 1 and stores the keyword, so later refreshes and load-more
        // pages keep using it. autoRefreshAnimationOnly shows the spinner without calling
        // onRefresh, so only the direct getData call fetches.
        current = 1;
        this.keyword = keyword;
        mBinding.refreshLayout.autoRefreshAnimationOnly();
        getData();
    }

    public void getData() {
        // The page size sent here is 10, the same number onSuccess uses to spot a short final
        // page.
        RequestParams params = new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_RECORD_LIST)
                .setMethod(RequestMethod.GET)
                .addParams("current", current)
                .addParams("size", 10)
                .addParams("isListen", 1); //我的听课
        //搜索 筛选
        if (!TextUtils.isEmpty(keyword)) {
            params.addParams("title", keyword);
        }
        // A filter still at -1 is left out of the query.
        if (publish != -1) {
            params.addParams("isPublish", publish);
        }
        if (category != -1) {
            params.addParams("category", category);
        }
        if (type != -1) {
            params.addParams("type", type);
        }
        params.setBaseUrlType(RequestBaseUrl.BASE_APP_API).setOnResponseClass(LessonListenedBean.class).setOnResponse(new IResponseView<LessonListenedBean>() {
            @Override
            public void onSuccess(LessonListenedBean result) {
                super.onSuccess(result);
                mBinding.refreshLayout.finishRefresh();
                List<LessonListened> list = result.getData().getRecords();
                // The response's page number and page count replace the local ones, so paging
                // follows what the server returned rather than what was sent.
                current = result.getData().getCurrent();
                page = result.getData().getPages();
                // A page shorter than 10 items, or reaching the last page, marks loading as
                // finished.
                adapter.loadMoreEnd(list.size() < 10 || current == page);
                adapter.loadMoreComplete();
                // Page 1 replaces the list and shows the empty view when no records came back;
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
                // current advances only while pages remain. With 3 pages, the page 1 response
                // enables load-more and sets current to 2, and page 2 sets it to 3. Page 3 then
                // disables load-more and leaves current at 3.
                boolean loadMoreEnable = page > current;
                adapter.setEnableLoadMore(loadMoreEnable);
                if (loadMoreEnable) {
                    current++;
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                super.onFailure(errorCode, errorMessage);
                mBinding.refreshLayout.finishRefresh();
                // current is left unchanged on failure, so a retried load-more asks for the same
                // page again.
                adapter.loadMoreFail();
                ToastUtil.showToast(errorMessage);
            }
        }).request();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh starts over from page 1 and keeps the stored keyword and filters.
        current = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is not changed here, because current already points at the next page after the
        // last successful response.
        getData();
    }
}
