/*
 * Lets the user pick one listening record from a paged list and returns it to the caller.
 * startActivity opens the screen for a result with request code 2, carrying a row position that is
 * echoed back unchanged. Tapping a row makes it the only checked item. The done button returns
 * RESULT_OK with that position and the chosen record's id, or shows a toast if nothing is checked.
 * Paging uses the same current/page scheme as the plan list, with 20 records per request.
 */
package cn.selritor.note.activity.lesson.plan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.databinding.ActivityLessonPlanRelateBinding;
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

public class LessonPlanRelateActivity extends BaseActivity<IBasePresenter, ActivityLessonPlanRelateBinding>
        implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    public static void startActivity(Activity activity, int position) {
        activity.startActivityForResult(new Intent(activity, LessonPlanRelateActivity.class)
                .putExtra("position", position), 2);
    }

    private LessonPlanRelateAdapter adapter;
    /**
     * Next page to request; onRefresh resets it to 1, and a successful load advances it while
     * pages remain.
     */
    private int current = 1;
    private int page = 1;

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.layoutTitle.setTitle(getString(R.string.task_record_relate_listen));
        mBinding.layoutTitle.setOnClickListener(this::finish);

        adapter = new LessonPlanRelateAdapter(new ArrayList<>());
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Clearing every row first keeps the selection single. The clicked row then always
            // ends up checked, because its flag was just cleared, so tapping a checked row does
            // not uncheck it.
            this.adapter.getData().forEach(e -> e.setChecked(false));
            adapter.getData().get(position).setChecked(!adapter.getData().get(position).isChecked());
            // Payload 0 makes the adapter's convertPayloads repaint only the checkboxes instead of
            // rebinding whole rows and reloading avatars.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0);
        });
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.refreshLayout.setOnRefreshListener(this);
        // Loads page 1 directly, without running the refresh header animation.
        onRefresh(mBinding.refreshLayout);

        mBinding.done.setOnClickListener(v -> {
            // Only the first checked row is used; the click handler keeps at most one row checked.
            LessonPlanRelate lessonPlanRelate = adapter.getData().stream().filter(LessonPlanRelate::isChecked)
                    .findFirst()
                    .orElse(null);
            if (lessonPlanRelate == null) {
                ToastUtil.showToast("请选择听课记录");
                return;
            }

            // The caller gets back its own position, or -1 if it passed none, so it knows which of
            // its rows the chosen record id belongs to.
            setResult(Activity.RESULT_OK,
                    new Intent()
                            .putExtra("position", getIntent().getIntExtra("position", -1))
                            .putExtra("id", lessonPlanRelate.getId())
            );
            finish();
        });
    }

    private void getData() {
        new RequestParams().setUrl(GlobalUrl.API_MODULE_PLAN_RECORD_SELECTOR)
                .setMethod(RequestMethod.GET)
                .addParams("current", current)
                .addParams("size", 20)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonPlanRelateBean.class)
                .setOnResponse(new IResponseView<LessonPlanRelateBean>() {
                    @Override
                    public void onSuccess(LessonPlanRelateBean response) {
                        super.onSuccess(response);
                        mBinding.refreshLayout.finishRefresh();
                        List<LessonPlanRelate> data = response.getData().getRecords();

                        // Same paging as the plan list: with current 1 of 2 pages the rows replace
                        // the list and current becomes 2, then page 2 appends its rows and
                        // switches load more off.
                        current = response.getData().getCurrent();
                        page = response.getData().getPages();
                        // 完全加载数据
                        adapter.loadMoreEnd(data.size() < 10 || current == page);
                        adapter.loadMoreComplete();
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

                        boolean enableLoadMore = page > current;
                        adapter.setEnableLoadMore(enableLoadMore);
                        if (enableLoadMore) {
                            ++current;
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                        mBinding.refreshLayout.finishRefresh();
                        // Only the footer is marked as failed; this screen shows no message and
                        // leaves current unchanged, so a retry asks for the same page.
                        adapter.loadMoreFail();
                    }
                }).request();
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

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
