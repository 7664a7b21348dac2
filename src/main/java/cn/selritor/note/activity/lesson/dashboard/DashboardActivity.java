/*
 * Shows a teaching-data dashboard: a grid of overview counters plus summary panels for
 * preparation, online courses, listening and plans, all filtered by the config chosen in the
 * filter view. Each time the filter view hands back a config, that config is stored and one GET
 * request fills the grid counts and panel texts. Taps on grid items and panels open detail screens
 * and pass the current config along. An EventBus subscription, registered in initData and removed
 * in onDestroy, lets other screens push an updated online average rate into the panel.
 */
package cn.selritor.note.activity.lesson.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.activity.lesson.OverviewAdapter;
import cn.selritor.note.activity.lesson.OverviewBean;
import cn.selritor.note.databinding.ActivityDashboardBinding;
import cn.selritor.note.global.GlobalNoteBook;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.SpaceItemDecoration;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.LayoutDataPanelFilter;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DashboardActivity extends BaseActivity<IBasePresenter, ActivityDashboardBinding> {

    /**
     * Holds the eight overview items; getData updates their count in place, and the click handler
     * reads their name, target, tab and category fields.
     */
    private OverviewAdapter adapter;
    /**
     * Null until the filter view calls back; getData does nothing while it is null, and the detail
     * screens receive whatever value it has at tap time.
     */
    private LayoutDataPanelFilter.FilterConfig config;

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event reaches a destroyed activity; this pairs
        // with the register call in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onlineAvgRate(Events.OnlineAvgRate msg) {
        // Runs on the main thread; a null message or empty value is ignored, otherwise the value
        // gets a "%" suffix.
        if (msg != null && !TextUtils.isEmpty(msg.value)) {
            mBinding.onlineAvgRate.setText(msg.value + "%");
        }
    }

    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, DashboardActivity.class));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run before any Events.OnlineAvgRate is posted for this screen to receive it.
        EventBus.getDefault().register(this);

        // The callback is the only caller of getData here, so data loads only when the filter view
        // reports a config.
        mBinding.filterView.setConfig(false, false, config, config -> {
            this.config = config;
            getData();
        });


        // The second argument is the index that getData matches against the response's count
        // array, and the fifth is the starting count text "0"; the target class names are resolved
        // by reflection on tap.
        List<OverviewBean> beans = Arrays.asList(
                new OverviewBean(0, 0, "教师人数", "icon_dashboard_teacher", "0", DashboardTeacherListActivity.class.getName(), 0),
                new OverviewBean(0, 1, "教研组", "icon_dashboard_teacher_group", "0", DashboardTeacherGroupActivity.class.getName(), 0),
                new OverviewBean(0, 2, "备课组", "icon_dashboard_prepare_group", "0", DashboardTeacherPrepareGroupActivity.class.getName(), 0),
                new OverviewBean(0, 3, "在线课程", "icon_dashboard_online", "0", DashboardTeacherListActivity.class.getName(), 2, 12),
                new OverviewBean(0, 4, "备课节数", "icon_dashboard_prepare_number", "0", DashboardPrepareSectionActivity.class.getName(), 0, 0),
                new OverviewBean(0, 5, "个人备课节数", "icon_dashboard_prepare_number_personal", "0", DashboardPrepareSectionActivity.class.getName(), 0, 0),
                new OverviewBean(0, 6, "集体备课节数", "icon_dashboard_prepare_number_group", "0", DashboardPrepareSectionActivity.class.getName(), 1, 1),
                new OverviewBean(0, 7, "听课节数", "icon_dashboard_listen_number", "0", DashboardTeacherListActivity.class.getName(), 3, 17)
        );

        // Screen width minus the two 14dp side margins and four 80dp cells; for example 1080 px
        // minus 2 × 42 minus 4 × 240 leaves 36 px.
        int padding = getResources().getDisplayMetrics().widthPixels - (int) (getResources().getDimension(R.dimen.sw_14dp) * 2) -
                (int) (getResources().getDimension(R.dimen.sw_80dp) * 4);
        // The leftover width is split into twelve parts, so the 36 px example gives a 3 px space.
        int space = padding / 12;
        adapter = new OverviewAdapter(beans);
        // The lambda's own adapter parameter shadows the field, so the item is read through
        // this.adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            String title = this.adapter.getData().get(position).name;
            String url = this.adapter.getData().get(position).target;
            int tab = this.adapter.getData().get(position).tab;
            int category = this.adapter.getData().get(position).category;
            // An item without a target class name is not clickable.
            if (TextUtils.isEmpty(url)) return;
            try {
                // Sets the shared tab value before launching so the opened screen can read it; an
                // unknown class name throws, the exception is swallowed and nothing opens.
                GlobalNoteBook.TEACHER_PAGE_TAB = tab;
                startActivity(new Intent(this, Class.forName(url)).putExtra("title", title).putExtra("category", category).putExtra("config", config));
            } catch (Exception ignored) {

            }
        });
        mBinding.overview.setAdapter(adapter);
        mBinding.overview.addItemDecoration(new SpaceItemDecoration(space, 4));
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
        mBinding.personal.setOnClickListener(v -> DashboardPrepareActivity.startActivity(this, config));
        mBinding.group.setOnClickListener(v -> DashboardPrepareGroupActivity.startActivity(this, config));
        // The online panel and its three sub-areas open the same screen; the second argument picks
        // 0 for the total, 1 for the average and 2 for the average rate.
        mBinding.online.setOnClickListener(v -> DashboardOnlineActivity.startActivity(this, 0, config));
        mBinding.onlineTotalLL.setOnClickListener((v) -> DashboardOnlineActivity.startActivity(this, 0, config));
        mBinding.onlineAvgLL.setOnClickListener((v) -> DashboardOnlineActivity.startActivity(this, 1, config));
        mBinding.onlineAvgRateLL.setOnClickListener((v) -> DashboardOnlineActivity.startActivity(this, 2, config));
        mBinding.listen.setOnClickListener(v -> DashboardListenActivity.startActivity(this, config));
        mBinding.plan.setOnClickListener(v -> DashboardPlanActivity.startActivity(this, config));
    }

    private void getData() {
        // Without a filter config there is nothing to send, so no request is made.
        if (config == null) return;
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_DATA_PANEL_OVERVIEW)
                .setMethod(RequestMethod.GET)
                .addParams("type", config.getCategory())
                .addParams("startDate", config.getDateStart())
                .addParams("endDate", config.getDateEnd())
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(OverviewData.class)
                .setOnResponse(new IResponseView<OverviewData>() {
                    @Override
                    public void onSuccess(OverviewData result) {
                        super.onSuccess(result);
                        // For each grid item, the first count entry with the same index supplies
                        // the new count; items without a match keep their old text. peek mutates
                        // the existing beans, so the collected list holds the same objects.
                        List<OverviewBean> data = adapter.getData().stream().peek(bean -> result.getData().getOverviewDataCountArray().stream().filter(f -> bean.index == f.getIndex())
                                .findFirst().ifPresent(f -> {
                                    bean.count = f.getValue();
                                })).collect(Collectors.toList());
                        adapter.setNewData(data);
                        // The rate is truncated to an int for the progress bar, while the text
                        // beside it shows the full value with "%".
                        mBinding.prepareTeachingSame.setProgress((int) result.getData().getPersonalAvailability().getPersonalAvailabilityRate());
                        mBinding.prepareTeachingSameRate.setText(result.getData().getPersonalAvailability().getPersonalAvailabilityRate() + "%");
                        mBinding.schoolPersonalPrepare.setText(result.getData().getPreparationPreparingPreview().getPreparationCount());
                        mBinding.avgPersonalPrepare.setText(result.getData().getPreparationPreparingPreview().getPreparationAverageCount());
                        mBinding.schoolGroupPrepare.setText(result.getData().getGroupPreparationPreview().getPreparationCount());
                        mBinding.avgGroupPrepare.setText(result.getData().getGroupPreparationPreview().getPreparationAverageCount());
                        mBinding.onlineTotal.setText(result.getData().getOnlineCoursePreview().getOnlineCourseCount());
                        mBinding.onlineAvg.setText(result.getData().getOnlineCoursePreview().getAvgOnlineCourseCount());
                        // Here the rate is shown as received, without the "%" that the EventBus
                        // handler adds.
                        mBinding.onlineAvgRate.setText(result.getData().getOnlineCoursePreview().getAvgExcellentRate());
                        mBinding.listenTotal.setText(result.getData().getListenCoursePreview().getTotalListenRate());
                        mBinding.listenedTotal.setText(result.getData().getListenCoursePreview().getTotalListenToRate());
                        // Each plan line puts a value above a label using "\n", so the views show
                        // two lines.
                        mBinding.planIng.setText(result.getData().getListenPlan().getOngoingPlanCount() + "个\n进行中");
                        mBinding.planIngRate.setText(result.getData().getListenPlan().getOngoingFinishRate() + "\n完成率");
                        mBinding.planDone.setText(result.getData().getListenPlan().getEndedPlanCount() + "个\n已结束");
                        mBinding.planDoneRate.setText(result.getData().getListenPlan().getEndedFinishRate() + "\n完成率");
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        // Only a toast is shown; the previously displayed values stay as they
                        // were.
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used; requests are built directly with RequestParams.
        return null;
    }
}
