/*
 * Shows one lesson plan's detail: a header with title, content, time, completion count and a
 * status badge, and below it a two-level list of task groups. initData builds the adapter and
 * schedules getData 200 ms later. getData loads the plan, and only when that succeeds does
 * getTasks load the task records, so a failed header request leaves the list unloaded. Plan id,
 * plan type and status arrive as intent extras from startActivity and are read again at each
 * request. Tapping a child task row either shows its location in a popup or opens the related
 * lesson record.
 */
package cn.selritor.note.activity.lesson.pm;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.activity.lesson.LessonDetailActivity;
import cn.selritor.note.activity.lesson.plan.LessonPlan;
import cn.selritor.note.activity.lesson.plan.LessonPlanTask;
import cn.selritor.note.bean.LevelTaskItem;
import cn.selritor.note.bean.LevelTaskNodeItem;
import cn.selritor.note.databinding.ActivityLessonManageDetailBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.pop.MapLocationPop;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class LessonManageDetailActivity extends BaseActivity<IBasePresenter, ActivityLessonManageDetailBinding> {

    private ExpandableTaskAdapter adapter;

    /**
     * Extras must match the keys read later: status drives the header badge (default 2 if absent),
     * id is sent as planId and type as planType (default 2).
     */
    public static void startActivity(Context mContext, int status, String id, int type) {
        mContext.startActivity(new Intent(mContext, LessonManageDetailActivity.class)
                .putExtra("status", status)
                .putExtra("id", id)
                .putExtra("type", type));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        adapter = new ExpandableTaskAdapter(new ArrayList<>());
        // Both callbacks receive an adapter position that may point at a group row or a child row,
        // so each checks the entity type and acts on child task rows.
        adapter.setOnOperateCallback(new ExpandableTaskAdapter.OnOperateCallback() {
            @Override
            public void location(int position) {
                MultiItemEntity entity = adapter.getData().get(position);
                if (entity instanceof LevelTaskNodeItem) {

                } else if (entity instanceof LevelTaskItem) {
                    LessonPlanTask task = ((LevelTaskItem) entity).getTask();
                    new MapLocationPop(LessonManageDetailActivity.this, task.getLocationName(), task.getLocationDate(), task.getLocation()).show();
                }
            }

            @Override
            public void relate(int position) {
                MultiItemEntity entity = adapter.getData().get(position);
                if (entity instanceof LevelTaskNodeItem) {

                } else if (entity instanceof LevelTaskItem) {
                    LessonPlanTask task = ((LevelTaskItem) entity).getTask();
                    // Opens the lesson record linked to this task by its record id.
                    LessonDetailActivity.startActivity(LessonManageDetailActivity.this, task.getRecordId());
                }
            }
        });
        mBinding.recyclerView.setAdapter(adapter);
        // getData runs 200 ms after initData returns, posted through a Handler bound to this
        // thread's looper.
        new Handler().postDelayed(this::getData, 200);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
    }

    /**
     * Fills the header from the plan returned by getData. Status comes from the intent, not from
     * the plan, and defaults to 2 when the extra is missing.
     */
    private void initHeaderView(LessonPlan data) {
        int status = getIntent().getIntExtra("status", 2);

        mBinding.title.setText(data.getTitle());
        mBinding.content.setVisibility(TextUtils.isEmpty(data.getContent()) ? View.GONE : View.VISIBLE);
        mBinding.content.setText(data.getContent());
        mBinding.timestamp.setText(data.getTimestamp());
        mBinding.count.setText("听课数量：" + data.getCount() + "/" + data.getTotalCount());
        // The percentage uses Math.round while the indicator below truncates, so the two can
        // differ by one: count 2 of 3 gives 66.67, shown as 67% but drawn as 66. A total of 0
        // shows 0 rather than dividing by zero.
        mBinding.progress.setText((data.getTotalCount() == 0 ? 0 : Math.round(data.getCount() * 1f / data.getTotalCount() * 100)) + "%计划完成度");

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(mContext.getResources().getDimensionPixelSize(R.dimen.sw_5dp));
        // Status 1, status 2 and any other value each select their own background colour, text
        // colour and label for the badge; the drawable gives the badge rounded corners.
        drawable.setColor(mContext.getResources().getColor(status == 1 ? R.color.color_F0F0F0 : status == 2 ? R.color.color_DEFCE2 : R.color.color_FCDEDE));
        mBinding.type.setTextColor(mContext.getResources().getColor(status == 1 ? R.color.color_A1A1A1 : status == 2 ? R.color.color_1EC91E : R.color.color_C9381E));
        mBinding.type.setText(status == 1 ? "未开始" : status == 2 ? "进行中" : "已结束");
        mBinding.type.setBackground(drawable);

        mBinding.indicator.setProgress(data.getTotalCount() == 0 ? 0 : (int) (data.getCount() * 1f / data.getTotalCount() * 100));
    }

    /**
     * Builds the two-level list: each LessonTask becomes a group row, and each of its listen tasks
     * becomes a child row numbered from 1 in list order. An empty result clears the data and shows
     * the shared empty view.
     */
    private void initTasks(List<LessonTask> records) {
        if (records.isEmpty()) {
            adapter.setNewData(null);
            adapter.setEmptyView(getEmptyView(null));
        } else {
            List<MultiItemEntity> roots = new ArrayList<>();
            records.stream().forEach(task -> {
                LevelTaskNodeItem item = new LevelTaskNodeItem(task);
                for (int i = 0; i < task.getListenTaskList().size(); i++) {
                    // The child row wraps whatever setIndex returns; for three listen tasks the
                    // indexes are 1, 2 and 3.
                    item.addSubItem(new LevelTaskItem(task.getListenTaskList().get(i).setIndex(i + 1)));
                }
                roots.add(item);
            });

            adapter.setNewData(roots);
        }
    }

    /**
     * Loads the plan header. The loading dialog opened here is hidden in either callback, and on
     * success the task request is chained so tasks load only after the header is filled.
     */
    private void getData() {
        showLoading();

        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_PLAN_MANAGE_DETAIL)
                .setMethod(RequestMethod.GET)
                .addParams("planId", getIntent().getStringExtra("id"))
                .addParams("planType", getIntent().getIntExtra("type", 2))
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonManageDetailBean.class)
                .setOnResponse(new IResponseView<LessonManageDetailBean>() {
                    @Override
                    public void onSuccess(LessonManageDetailBean result) {
                        super.onSuccess(result);

                        // 隐藏加载框
                        hideLoading();

                        // 顶部信息
                        initHeaderView(result.getData());

                        // 任务列表
                        getTasks();
                    }

                    // On failure the task request is never made, so the list keeps whatever it
                    // held before.
                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        hideLoading();

                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    /**
     * Requests the task records for the same plan id and type as a single page of up to 9999, so
     * the list is built from one response without paging.
     */
    private void getTasks() {
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_PLAN_MANAGE_DETAIL_TASK)
                .setMethod(RequestMethod.GET)
                .addParams("current", 1)
                .addParams("size", 9999)
                .addParams("planId", getIntent().getStringExtra("id"))
                .addParams("planType", getIntent().getIntExtra("type", 2))
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonManageDetailTaskBean.class)
                .setOnResponse(new IResponseView<LessonManageDetailTaskBean>() {
                    @Override
                    public void onSuccess(LessonManageDetailTaskBean result) {
                        super.onSuccess(result);

                        // 隐藏加载框
                        hideLoading();

                        // 任务列表
                        initTasks(result.getData().getRecords());
                    }

                    // A failed request hides the loading dialog and toasts the server's message;
                    // the current list is left untouched.
                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        hideLoading();

                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

}
