/*
 * Loads, ten at a time, the lesson records in which the user was the one listened to (the request
 * always sends isListen=2), with optional title, category and type filters. The first load comes
 * from the auto-refresh started in initData. current holds the next page to ask for: a
 * pull-to-refresh or a new keyword resets it to 1, and a success moves it past the page just
 * received, so a load-more call simply reuses it. The first page replaces the list, showing the
 * empty view if there are no records, and later pages are appended.
 */
package cn.selritor.note.activity.lesson.record;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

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

public class LessonListenedToFragment extends BaseFragment<IBasePresenter, LayoutListWithRefreshBinding>
        implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    public static LessonListenedToFragment getInstance() {
        Bundle args = new Bundle();
        LessonListenedToFragment fragment = new LessonListenedToFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private LessonListenedToAdapter adapter;
    /**
     * The next page to request, counted from 1; it is taken from the response and then advanced
     * when more pages remain.
     */
    private int current = 1;
    /**
     * Total page count reported by the last successful response.
     */
    private int page = 1;
    /**
     * Filters are public fields, and they only take effect on the next getData call.
     */
    public int category = -1;// 类型，-1 不筛选
    public int type = -1;// 课程类型，-1 不筛选

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        adapter = new LessonListenedToAdapter(new ArrayList<>());
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Opens the detail screen with the record id and its activity id, which the detail
            // screen treats as the open-event id.
            LessonListenedToDetailActivity.startActivity(requireActivity(), adapter.getData().get(position).getId(), adapter.getData().get(position).getActivityId());
        });
        // Load-more stays off until a response shows that further pages exist.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.refreshLayout.setOnRefreshListener(this);
        // Starts the first load: the refresh callback resets current to 1 and fetches.
        mBinding.refreshLayout.autoRefresh(100);
    }

    // 筛选时调用
    private String keyword;

    /**
     * Starts the header animation without firing onRefresh, then fetches page 1 directly, so only
     * one request is made.
     */
    public void getData(String keyword) {
        this.current = 1;
        this.keyword = keyword;
        mBinding.refreshLayout.autoRefreshAnimationOnly();
        getData();
    }

    public void getData() {
        RequestParams p = new RequestParams().setUrl(GlobalUrl.API_MODULE_RECORD_LIST)
                .setMethod(RequestMethod.GET)
                .addParams("current", current)
                .addParams("size", 10)
                .addParams("isListen", 2);
        // An empty or null keyword sends no title filter.
        if (!TextUtils.isEmpty(keyword)) {
            p.addParams("title", keyword);
        }
        if (category != -1) {
            p.addParams("category", category);
        }
        if (type != -1) {
            p.addParams("type", type);
        }
        p.setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonListenedBean.class)
                .setOnResponse(new IResponseView<LessonListenedBean>() {
                    @Override
                    public void onSuccess(LessonListenedBean result) {
                        super.onSuccess(result);
                        mBinding.refreshLayout.finishRefresh();
                        List<LessonListened> data = result.getData().getRecords();
                        current = result.getData().getCurrent();
                        page = result.getData().getPages();
                        // Marks the end when the page came back short or is the last page, for
                        // example fewer than 10 records, or current 3 of 3 pages.
                        adapter.loadMoreEnd(data.size() < 10 || current == page);
                        adapter.loadMoreComplete();
                        // Uses the page number the server returned, so page 1 replaces the list
                        // and later pages are appended.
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
                        // For example, current 2 of 5 pages turns load-more on and current becomes
                        // 3 for the next call. Current 5 of 5 turns it off and leaves current at 5
                        // until a refresh resets it.
                        boolean enableLoadMore = page > current;
                        adapter.setEnableLoadMore(enableLoadMore);
                        if (enableLoadMore) {
                            current++;
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        mBinding.refreshLayout.finishRefresh();
                        // current was not changed, so the retry requests the same page again.
                        adapter.loadMoreFail();
                        ToastUtil.showToast(errorMsg);
                    }
                })
                .request();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh always restarts from page 1 with the current filters.
        current = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // current was already advanced by the last success, so this fetches the following page.
        getData();
    }

    @Override
    public void onClick(View v) {

    }
}
