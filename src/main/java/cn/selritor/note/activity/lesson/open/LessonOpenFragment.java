/*
 * Shows a paged list of open lessons, fetched ten records per request and filtered by a status
 * read from the fragment arguments. Pull-to-refresh resets the page cursor to 1, and load-more
 * reuses the cursor left by the last success. Both paths go through getData and share the current
 * and page fields. The first page replaces the list or shows an empty view, later pages are
 * appended, and load-more stays on only while the server reports more pages. Tapping a row opens
 * the detail screen with that row's id, judges and the same status.
 */
package cn.selritor.note.activity.lesson.open;

import android.os.Bundle;
import android.view.View;

import cn.selritor.note.databinding.FragmentLessonOpenBinding;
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

public class LessonOpenFragment extends BaseFragment<IBasePresenter, FragmentLessonOpenBinding> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * current is the page index sent with the next request, page is the total page count from the
     * last reply, and status is the filter; the async callback updates current and page, so they
     * are kept as fields.
     */
    private int current = 1, status, page = 1;
    private LessonOpenAdapter adapter;

    /**
     * The status travels in the arguments Bundle, so the framework can restore it when it
     * recreates the fragment.
     */
    public static LessonOpenFragment getInstance(int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        LessonOpenFragment fragment = new LessonOpenFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle == null) return;
        // Falls back to 2 when the key is absent; the early return above skips all list setup if
        // there are no arguments at all.
        status = bundle.getInt("status", 2);
        adapter = new LessonOpenAdapter(new ArrayList<>());
        adapter.setOnItemClickListener((adapter, view, position) -> {
            LessonOpen data = this.adapter.getData().get(position);
            LessonOpenDetailActivity.startActivity(requireContext(), data.getId(), data.getJudges(), status);
        });
        // Load-more stays off until the first successful reply shows whether more pages exist.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.refreshLayout.setOnRefreshListener(this);
        // Starts the first load: the refresh layout calls onRefresh after a 100 ms delay.
        mBinding.refreshLayout.autoRefresh(100);
    }

    /**
     * The size of 10 here must match the `< 10` short-page check in onSuccess.
     */
    private void getData() {
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_OPEN_LESSON)
                .setMethod(RequestMethod.GET)
                .addParams("current", current)
                .addParams("size", 10)
                .addParams("status", status)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonOpenBean.class)
                .setOnResponse(new IResponseView<LessonOpenBean>() {
                    @Override
                    public void onSuccess(LessonOpenBean response) {
                        super.onSuccess(response);
                        mBinding.refreshLayout.finishRefresh();
                        List<LessonOpen> newData = response.getData().getRecords();
                        // The cursor takes the page number echoed by the server. For example, a
                        // reply with current 1 and pages 3 fills the list and enables load-more,
                        // and current becomes 2 for the next request.
                        current = response.getData().getCurrent();
                        page = response.getData().getPages();
                        adapter.loadMoreEnd(newData.size() < 10 || current == page);
                        adapter.loadMoreComplete();
                        // Page 1 means a fresh list: an empty result clears the data before the
                        // empty view is set, and otherwise the old rows are replaced.
                        if (current == 1) {
                            if (newData.isEmpty()) {
                                adapter.setNewData(null);
                                adapter.setEmptyView(getEmptyView(null));
                            } else {
                                adapter.setNewData(newData);
                            }
                        } else {
                            adapter.addData(newData);
                        }
                        // With current 3 and pages 3, hasMore is false: load-more is disabled and
                        // the cursor stays at 3.
                        boolean hasMore = page > current;
                        adapter.setEnableLoadMore(hasMore);
                        if (hasMore) current++;
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        super.onFailure(code, msg);
                        ToastUtil.showToast(msg);
                        mBinding.refreshLayout.finishRefresh();
                        // The cursor is left unchanged on failure, so the next load-more asks for
                        // the same page again.
                        adapter.loadMoreFail();
                    }
                }).request();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting the cursor makes the coming reply replace the list instead of appending to it.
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
