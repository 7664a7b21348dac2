/*
 * Shows one lesson plan: a header with its status and progress, and a list of its tasks. While the
 * plan is in progress, each task can be clocked in by location or linked to a lesson record.
 * initData wires the adapter and schedules getData(), which fills the header and the list from the
 * server. onActivityResult treats request code 1 as a location result and 2 as a record link, then
 * calls clockIn or recordRelate. Their success handlers change the task in place, refresh its row
 * and recompute progress. On back, the caller gets RESULT_OK if the number of finished tasks
 * changed since loading.
 */
package cn.selritor.note.activity.lesson.plan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.activity.LocationSignInActivity;
import cn.selritor.note.activity.lesson.LessonDetailActivity;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.LocationInfoBean;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.ActivityLessonPlanDetailBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.GsonUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.pop.MapLocationPop;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;

public class LessonPlanDetailActivity extends BaseActivity<IBasePresenter, ActivityLessonPlanDetailBinding> {

    /**
     * Holds the task list. Every position passed through callbacks or activity results indexes
     * into adapter.getData().
     */
    private LessonPlanTaskAdapter adapter;
    /**
     * Finished-task count at load time, compared against the live count in onBackPressed.
     */
    private int initTaskFinishCount;
    /**
     * Defaults to 2 when the extra is missing. The header labels map 1 to not started, 2 to in
     * progress, and anything else to ended.
     */
    private int status;

    public static void startActivity(Activity mContext, int status, String id, int type) {
        mContext.startActivityForResult(new Intent(mContext, LessonPlanDetailActivity.class).putExtra("status", status).putExtra("id", id).putExtra("type", type), 100);
    }

    @Override
    public void onBackPressed() {
        // Compares the live done count with the count at load. A change that returns to the same
        // count, or no change, sets no result.
        long checkedCount = adapter.getData().stream().filter(LessonPlanTask::isDone).count();
        if (checkedCount != initTaskFinishCount) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        status = getIntent().getIntExtra("status", 2);
        adapter = new LessonPlanTaskAdapter(new ArrayList<>());
        adapter.setListener(new OnPlanTaskCallback() {
            @Override
            public void location(int position, boolean again) {
                // Actions are allowed only when status is 2. Status 3 shows the "ended" toast; any
                // other value shows the "not started" toast.
                if (status != 2) {
                    ToastUtil.showToast(status == 3 ? "计划已结束" : "计划未开始");
                    return;
                }
                LessonPlanTask task = adapter.getData().get(position);
                // A task that is not yet located, or an explicit "again", opens sign-in with its
                // position. An existing location is only shown on a map popup.
                if (again || !task.isLocation()) {
                    LocationSignInActivity.startActivity(LessonPlanDetailActivity.this, position);
                } else {
                    new MapLocationPop(LessonPlanDetailActivity.this, task.getLocationName(), task.getLocationDate(), task.getLocation()).show();
                }
            }

            @Override
            public void relate(int position, boolean again) {
                if (status != 2) {
                    ToastUtil.showToast(status == 3 ? "计划已结束" : "计划未开始");
                    return;
                }
                LessonPlanTask task = adapter.getData().get(position);
                // Same rule for record links: link when unlinked or "again", otherwise open the
                // linked record's detail.
                if (again || !task.isRelate()) {
                    LessonPlanRelateActivity.startActivity(LessonPlanDetailActivity.this, position);
                } else {
                    LessonDetailActivity.startActivity(LessonPlanDetailActivity.this, task.getRecordId());
                }
            }
        });
        mBinding.recyclerView.setAdapter(adapter);
        // Handler() with no arguments binds to the current thread's looper, so getData() runs on
        // the UI thread 200 ms after initData.
        new Handler().postDelayed(this::getData, 200);
    }

    private void initHeaderView(LessonPlan data) {
        // getData has already overwritten getCount() with finishTaskNum, so the baseline is the
        // server's finished-task count.
        initTaskFinishCount = data.getCount();
        mBinding.title.setText(data.getTitle());
        mBinding.content.setVisibility(TextUtils.isEmpty(data.getContent()) ? View.GONE : View.VISIBLE);
        mBinding.content.setText(data.getContent());
        mBinding.timestamp.setText(data.getTimestamp());
        mBinding.count.setText("听课数量：" + data.getCount() + "/" + data.getTotalCount());
        // Text rounds while the indicator truncates. With 2 of 3 done, the value is 66.67, giving
        // "67%" but a bar at 66. A total of 0 shows 0 on both.
        mBinding.progress.setText((data.getTotalCount() == 0 ? 0 : Math.round(data.getCount() * 1f / data.getTotalCount() * 100)) + "%计划完成度");
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(mContext.getResources().getDimensionPixelSize(R.dimen.sw_5dp));
        // Background, text color and label all branch on status the same way, with every value
        // other than 1 and 2 styled as ended.
        drawable.setColor(mContext.getResources().getColor(status == 1 ? R.color.color_F0F0F0 : (status == 2 ? R.color.color_DEFCE2 : R.color.color_FCDEDE)));
        mBinding.type.setTextColor(mContext.getResources().getColor(status == 1 ? R.color.color_A1A1A1 : (status == 2 ? R.color.color_1EC91E : R.color.color_C9381E)));
        mBinding.type.setText(status == 1 ? "未开始" : (status == 2 ? "进行中" : "已结束"));
        mBinding.type.setBackground(drawable);
        mBinding.indicator.setProgress(data.getTotalCount() == 0 ? 0 : (int) (data.getCount() * 1f / data.getTotalCount() * 100));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored. The position is checked against the current item
        // count so a stale index cannot reach getData().get().
        if (resultCode != RESULT_OK || data == null) return;
        int position = data.getIntExtra("position", -1);
        if (position < 0 || position >= adapter.getItemCount()) {
            return;
        }
        if (requestCode == 1) {
            String locationName = data.getStringExtra("title");
            LatLng latLng = data.getParcelableExtra("data");
            String locationDate = data.getStringExtra("status");
            if (latLng == null) return;
            // Coordinates are stored as longitude first, then latitude. The location date is read
            // from the "status" extra.
            LocationInfoBean dataBean = new LocationInfoBean(locationName, locationDate, new double[]{latLng.longitude, latLng.latitude});
            LessonPlanTask task = adapter.getData().get(position);
            clockIn(position, task.getId(), dataBean);
        } else if (requestCode == 2) {
            String id = data.getStringExtra("id");
            LessonPlanTask task = adapter.getData().get(position);
            recordRelate(position, task.getId(), id);
        }
    }

    /**
     * Recomputes from the local list and uses the item count as the total, unlike the header,
     * which uses the server's totalTaskNum. For example, 2 done of 4 items gives "2/4" and 50%.
     */
    private void updateTaskProgress() {
        long checkedCount = adapter.getData().stream().filter(LessonPlanTask::isDone).count();
        int itemCount = adapter.getItemCount();
        mBinding.count.setText("听课数量：" + checkedCount + "/" + itemCount);
        mBinding.progress.setText(Math.round(checkedCount * 1f / itemCount * 100) + "%计划完成度");
        mBinding.indicator.setProgress((int) (checkedCount * 1f / itemCount * 100));
    }

    @Override
    public void setListener() {
        super.setListener();

        mBinding.layoutTitle.setOnClickListener(this::onBackPressed);
    }

    private void getData() {
        showLoading();
        // planType defaults to 2 when the extra is missing. The same default is used for every
        // request on this screen.
        new RequestParams()
            .setUrl(GlobalUrl.API_MODULE_PLAN_DETAIL)
            .setMethod(RequestMethod.GET)
            .addParams("planId", getIntent().getStringExtra("id"))
            .addParams("planType", getIntent().getIntExtra("type", 2))
            .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
            .setOnResponseClass(LessonPlanDetailBean.class)
            .setOnResponse(new IResponseView<LessonPlanDetailBean>() {
                @Override
                public void onSuccess(LessonPlanDetailBean response) {
                    super.onSuccess(response);
                    hideLoading();
                    // Copies the server's finished and total counts into the plan object, so
                    // initHeaderView reads them through getCount and getTotalCount.
                    response.getData().getListenPlan().setCount(response.getData().getFinishTaskNum()).setTotalCount(response.getData().getTotalTaskNum());
                    initHeaderView(response.getData().getListenPlan());
                    // setNewData replaces the whole list, so positions are valid only for the list
                    // from the latest load.
                    adapter.setNewData(response.getData().getListenTaskList());
                }

                @Override
                public void onFailure(String code, String message) {
                    super.onFailure(code, message);
                    hideLoading();
                    ToastUtil.showToast(message);
                }
            }).request();
    }

    private void clockIn(int position, String id, LocationInfoBean data) {
        showLoading();
        new RequestParams()
            .setUrl(GlobalUrl.API_MODULE_PLAN_CLOCK_IN)
            .setMethod(RequestMethod.POST_JSON)
            .addParams("planId", getIntent().getStringExtra("id"))
            .addParams("planType", getIntent().getIntExtra("type", 2))
            .addParams("listenTaskId", id)
            .addParams("userId", UserManager.getUserId())
            .addParams("clockInInfo", GsonUtil.toJson(data))
            .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
            .setOnResponseClass(BaseStringBean.class)
            .setOnResponse(new IResponseView<BaseStringBean>() {
                @Override
                public void onSuccess(BaseStringBean response) {
                    super.onSuccess(response);
                    hideLoading();
                    LessonPlanTask task = adapter.getData().get(position);
                    // The local task changes only after the server accepts it. On failure the row
                    // and progress stay as they were.
                    task.setLocation(data);
                    adapter.notifyItemChanged(position);
                    updateTaskProgress();
                }

                @Override
                public void onFailure(String code, String message) {
                    super.onFailure(code, message);
                    hideLoading();
                    ToastUtil.showToast(message);
                }
            }).request();
    }

    private void recordRelate(int position, String id, String recordId) {
        showLoading();
        new RequestParams()
            .setUrl(GlobalUrl.API_MODULE_PLAN_RECORD_RELATE)
            .setMethod(RequestMethod.POST_JSON)
            .addParams("planId", getIntent().getStringExtra("id"))
            .addParams("planType", getIntent().getIntExtra("type", 2))
            .addParams("id", id)
            .addParams("recordId", recordId)
            .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
            .setOnResponseClass(BaseStringBean.class)
            .setOnResponse(new IResponseView<BaseStringBean>() {
                @Override
                public void onSuccess(BaseStringBean response) {
                    super.onSuccess(response);
                    hideLoading();
                    LessonPlanTask task = adapter.getData().get(position);
                    // Storing the record id changes the task locally, and progress is recomputed
                    // from the list afterwards.
                    task.setRecordId(recordId);
                    adapter.notifyItemChanged(position);
                    updateTaskProgress();
                }

                @Override
                public void onFailure(String code, String message) {
                    super.onFailure(code, message);
                    hideLoading();
                    ToastUtil.showToast(message);
                }
            }).request();
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
