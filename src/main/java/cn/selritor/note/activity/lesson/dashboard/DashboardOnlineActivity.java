/*
 * Shows a dashboard screen with three tabs. Each tab reveals one summary panel and loads figures
 * for category 1, 2 or 3 from a GET endpoint, filtered by the type and date range held in a
 * FilterConfig. The config arrives as an intent extra, is replaced whenever the filter view
 * reports a change, and is handed on to the detail screen opened from the more button. Each
 * successful load fills the count texts, keeps the returned target score, posts the average
 * excellent rate on EventBus and redraws a horizontal bar chart of per-group rates. Saving a new
 * target posts it, then reloads category 3.
 */
package cn.selritor.note.activity.lesson.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.common.OnValueCallback;
import cn.selritor.note.databinding.ActivityDashboardOnlineBinding;
import cn.selritor.note.global.GlobalNoteBook;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.SpannableBuilder;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.LayoutDataPanelFilter;
import cn.selritor.note.widget.chart.CustomHorizontalBarchartRender;
import cn.selritor.note.widget.pop.MenuChartInfoAttachPop;
import cn.selritor.note.widget.pop.MenuTargetSetupPop;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

/**
 * 数据看板-在线课程-总览
 */
public class DashboardOnlineActivity extends BaseActivity<IBasePresenter, ActivityDashboardOnlineBinding> {

    /**
     * Filter state sent with every data request; getData does nothing while it is null, and the
     * filter callback replaces it.
     */
    private LayoutDataPanelFilter.FilterConfig config;
    /**
     * Target score from the latest successful load, used as the starting value of the target setup
     * popup; it stays 0 until a load succeeds.
     */
    private int target;

    /**
     * The type is the tab index to select on open, and the config is passed as a Serializable
     * extra because initData reads it back with getSerializableExtra.
     */
    public static void startActivity(Context mContext, int type, LayoutDataPanelFilter.FilterConfig config) {
        mContext.startActivity(new Intent(mContext, DashboardOnlineActivity.class)
                .putExtra("type", type)
                .putExtra("config", config));
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used, because this screen sends its requests itself through
        // RequestParams.
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        GlobalNoteBook.TEACHER_PAGE_TAB = 2;

        config = (LayoutDataPanelFilter.FilterConfig) getIntent().getSerializableExtra("config");
        // The listener is registered before any tab is added, so selections made while tabs are
        // added and later reach onTabSelected.
        mBinding.tab.addOnTabSelectedListener(mOnTabChange);

        for (String s : tabs) {
            TabLayout.Tab tab = mBinding.tab.newTab().setCustomView(R.layout.tab_custom_3388ff_f6f5f9_circle);
            View customView = tab.getCustomView();
            if (customView != null) {
                TextView textView = customView.findViewById(R.id.tab);
                textView.setText(s);
            }
            mBinding.tab.addTab(tab);
        }

        // Posting defers the selection until the tab bar has run its queued work. The selected
        // tab's position then drives which panel shows and which category loads; with no "type"
        // extra, index 0 is used.
        mBinding.tab.post(() -> mBinding.tab.selectTab(mBinding.tab.getTabAt(getIntent().getIntExtra("type", 0))));
        mBinding.chart.setRenderer(new CustomHorizontalBarchartRender(mBinding.chart, mBinding.chart.getAnimator(), mBinding.chart.getViewPortHandler()));
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
        // Opens the target editor seeded with the last loaded target, and only positive values are
        // submitted.
        mBinding.avgRateEdit.setOnClickListener(view -> {
            new XPopup.Builder(this)
                    .isViewMode(true)
                    .asCustom(new MenuTargetSetupPop(this, 2, target, 100).setOnValueCallback(new OnValueCallback() {
                        @Override
                        public void onChange(int value) {
                            if (value <= 0) return;
                            submit(value);
                        }
                    })).show();
        });
        mBinding.more.setOnClickListener(view -> {
            // The current tab index and filter go to the detail screen so it opens on the same
            // view and range.
            DashboardOnlineMoreActivity.startActivity(this, mBinding.tab.getSelectedTabPosition(), config);
        });
    }

    /**
     * Reacts to a tab change in three steps: show the matching panel, mark the chosen tab's label
     * as selected, then bind the filter view so each filter change reloads this tab's data.
     */
    TabLayout.OnTabSelectedListener mOnTabChange = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            try {
                // Positions 0, 1 and 2 each show exactly one of the three panels; any other
                // position leaves visibility unchanged.
                switch (tab.getPosition()) {
                    case 0:
                        mBinding.totalLesson.setVisibility(View.VISIBLE);
                        mBinding.avgLesson.setVisibility(View.GONE);
                        mBinding.avgRate.setVisibility(View.GONE);
                        break;
                    case 1:
                        mBinding.totalLesson.setVisibility(View.GONE);
                        mBinding.avgLesson.setVisibility(View.VISIBLE);
                        mBinding.avgRate.setVisibility(View.GONE);
                        break;
                    case 2:
                        mBinding.totalLesson.setVisibility(View.GONE);
                        mBinding.avgLesson.setVisibility(View.GONE);
                        mBinding.avgRate.setVisibility(View.VISIBLE);
                        break;
                }


                // Clears the selected state on every tab label first, so that only the chosen
                // label ends up selected.
                for (int i = 0; i < mBinding.tab.getTabCount(); i++) {
                    mBinding.tab.getTabAt(i).getCustomView().findViewById(R.id.tab).setSelected(false);
                }
                mBinding.tab.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tab).setSelected(true);

                // The lambda parameter shadows the field, hence the explicit outer reference when
                // storing it. Category is position plus one, so tab 1 loads category 2 in the
                // 00e3b9 colour, while tabs 0 and 2 load categories 1 and 3 in 3388ff.
                mBinding.filterView.setConfig(false, false, config, config -> {
                    DashboardOnlineActivity.this.config = config;
                    getData(tab.getPosition() + 1, tab.getPosition() == 1 ? getResources().getColor(R.color.color_00e3b9) : getResources().getColor(R.color.color_3388ff));
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Array order is tab order, so these labels sit at positions 0, 1 and 2 and map to categories
     * 1, 2 and 3.
     */
    private final String[] tabs = {"上传在线课程数", "人均上传课程数", "在线课程优秀率"};

    /**
     * Posts the new score as a JSON body. On success it reloads category 3 with the same colour
     * the third tab uses, so the rate panel and chart show the updated target.
     */
    private void submit(int value) {
        new RequestParams().setUrl(GlobalUrl.API_MODULE_DATA_PANEL_LESSON_TARGET_EDIT)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("onlineCourseScoreIndex", value)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponseView<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        super.onSuccess(result);
                        getData(3, getResources().getColor(R.color.color_3388ff));
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        ToastUtil.showToast(errorMsg);
                    }
                })
                .request();
    }

    /**
     * Returns at once without a config, so nothing loads until one is set from the intent or the
     * filter.
     */
    private void getData(int category, int color) {
        if (config == null) return;
        new RequestParams().setUrl(GlobalUrl.API_MODULE_DATA_PANEL_LESSON_ONLINE_PREVIEW)
                .setMethod(RequestMethod.GET)
                .addParams("category", category)
                .addParams("type", config.getCategory())
                .addParams("startDate", config.getDateStart())
                .addParams("endDate", config.getDateEnd())
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(OverviewOnline.class)
                .setOnResponse(new IResponseView<OverviewOnline>() {
                    @Override
                    public void onSuccess(OverviewOnline result) {
                        super.onSuccess(result);
                        // Kept for the next opening of the target editor.
                        target = result.getData().getTargetScore();
                        mBinding.teacherGroupNumber.setText(new SpannableBuilder().valueUnit(result.getData().getTeacherGroupCount(), "个"));
                        mBinding.totalNumber.setText(new SpannableBuilder().valueUnit(result.getData().getTeacherCount(), "人"));
                        mBinding.totalLessonNumber.setText(new SpannableBuilder().valueUnit(result.getData().getOnlineCourseCount(), "节"));
                        mBinding.avgLessonNumber.setText(new SpannableBuilder().valueUnit(result.getData().getAvgOnlineCourseCount(), "节"));
                        mBinding.avgRateNumber.setText(new SpannableBuilder().valueUnit(result.getData().getAvgExcellentRate(), "%"));

                        // Other subscribers get the latest average rate without querying again.
                        EventBus.getDefault().post(new Events.OnlineAvgRate(result.getData().getAvgExcellentRate()));
                        // The more button is passed as the anchor for the popup shown when a bar
                        // is tapped.
                        initHorizontalChart(mBinding.more, mBinding.chart, color, result.getData().getList());
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        ToastUtil.showToast(errorMsg);
                    }
                })
                .request();
    }

    private void initHorizontalChart(View atView, HorizontalBarChart chart, int color, List<TeacherGroupBean> target) {
        // With a null or empty list the chart's data is cleared, while its height stays as it was.
        if (target == null || target.isEmpty()) {
            chart.clear();
            return;
        }
        // The cast assumes the chart sits in a RelativeLayout. Height is one sw_30dp row per group
        // plus one spare, so 5 groups give 6 × sw_30dp.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) chart.getLayoutParams();
        layoutParams.height = (int) ((target.size() + 1) * getResources().getDimension(R.dimen.sw_30dp));
        chart.setLayoutParams(layoutParams);

        List<Float> list = new ArrayList<>();
        List<String> xList = new ArrayList<>();
        // Rates and labels are added in the same pass, so index i in both lists refers to the same
        // group.
        target.stream().sorted((teacherGroupBean, t1) -> -1).forEach(teacherGroupBean -> {
            list.add(teacherGroupBean.getRate());
            // Names longer than four characters are cut to the first four, so "ABCDEFG" becomes
            // "ABCD". Empty or null names are kept as they are.
            xList.add(
                    !TextUtils.isEmpty(teacherGroupBean.getName()) && teacherGroupBean.getName().length() > 4 ?
                            teacherGroupBean.getName().substring(0, 4) : teacherGroupBean.getName());
        });

        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(true);
        chart.setPinchZoom(false);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setDrawGridBackground(false);
        chart.getAxisLeft().setEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setAxisLineColor(getResources().getColor(R.color.gray));
        xAxis.setAxisLineWidth(0.5f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        // A granularity of 1 keeps labels on whole positions, one per bar.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(list.size(), false);
        xAxis.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                // Each label is found by the bar's x position in xList. A position outside the
                // list, for example from a fractional or extra axis step, yields an empty label
                // instead of throwing.
                int v = (int) value;
                try {
                    return xList.get(v);
                } catch (Exception e) {
                    return "";
                }
            }

        });

        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setGranularity(1f);
        // Starting the value axis at zero makes bar lengths proportional to the rates.
        axisLeft.setAxisMinimum(0f);
        axisLeft.setDrawAxisLine(true);
        axisLeft.setDrawGridLines(true);
        axisLeft.setGridColor(getResources().getColor(R.color.gray));
        axisLeft.setGridLineWidth(0.5f);
        axisLeft.enableGridDashedLine(10, 10, 0);

        YAxis axisRight = chart.getAxisRight();
        axisRight.setGranularity(1f);
        axisRight.setAxisMinimum(0f);
        axisRight.setDrawAxisLine(true);
        axisRight.setDrawGridLines(true);
        axisRight.setGridColor(getResources().getColor(R.color.gray));
        axisRight.setGridLineWidth(0.5f);
        axisRight.enableGridDashedLine(10, 10, 0);

        chart.animateY(1000);
        chart.setExtraRightOffset(20f);
        chart.setExtraLeftOffset(-10f);
        chart.getLegend().setEnabled(false);

        ArrayList<BarEntry> values1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // The x value is the list index, which is what the axis formatter and the tap handler
            // both look up.
            values1.add(new BarEntry(i, list.get(i)));
        }

        BarDataSet set1 = new BarDataSet(values1, "");
        set1.setColors(new int[]{color});
        set1.setValueTextColor(getResources().getColor(R.color.color_212121));
        set1.setValueTextSize(8f);
        set1.setFormSize(15.f);
        set1.setDrawValues(false);
        set1.setDrawIcons(false);

        set1.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                return "" + (int) value;
            }
        });

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);
        // A width of 0.5 leaves half of each one-unit slot empty between bars.
        data.setBarWidth(0.5f);
        chart.setData(data);
        chart.setFitBars(true);
        chart.moveViewTo(0, data.getEntryCount(), YAxis.AxisDependency.LEFT);

        chart.setHighlightFullBarEnabled(false);
        // Only a tap highlights a bar, and a highlight fires onValueSelected below.
        chart.setHighlightPerTapEnabled(true);
        chart.setHighlightPerDragEnabled(false);

        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Builds a list through the same sort step used for the chart data, then takes the
                // element at the tapped bar's x index to get its name and description.
                TeacherGroupBean bean = target.stream().sorted((t1, t2) -> -1).collect(Collectors.toList()).get((int) e.getX());
                // The popup is anchored at the view passed in, so it appears near the more button
                // rather than at the bar, and it uses the chart colour.
                new XPopup.Builder(DashboardOnlineActivity.this)
                        .isLightStatusBar(true)
                        .isTouchThrough(true)
                        .hasShadowBg(false)
                        .atView(atView)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .asCustom(new MenuChartInfoAttachPop(DashboardOnlineActivity.this, bean.getName(), color, bean.getDescribe()))
                        .show();
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }
}
