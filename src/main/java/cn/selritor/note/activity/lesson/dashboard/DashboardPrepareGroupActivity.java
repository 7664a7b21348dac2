/*
 * A dashboard screen for lesson preparation done in groups. It opens with a filter config taken
 * from its launch intent, and it requests data only when the filter view hands back a config. On a
 * successful response, getData fills the totals, one trend line chart, two horizontal bar charts,
 * the indicator type and rank lists, the agreement rate and the hour-difference list. Tapping a
 * chart point opens a small popup anchored at that section's "more" view. Each "more" button opens
 * a detail screen with the current config. The shared state is the config field and the global
 * GlobalNoteBook.TEACHER_PAGE_TAB marker, which the hour-difference flow sets to 0 and
 * onActivityResult sets back to 1.
 */
package cn.selritor.note.activity.lesson.dashboard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.databinding.ActivityDashboardPreparaGroupBinding;
import cn.selritor.note.global.GlobalNoteBook;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.SpaceItemDecoration;
import cn.selritor.note.widget.LayoutDataPanelFilter;
import cn.selritor.note.widget.chart.CustomHorizontalBarchartRender;
import cn.selritor.note.widget.pop.MenuChartInfoAttachPop;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.List;

public class DashboardPrepareGroupActivity extends BaseActivity<IBasePresenter, ActivityDashboardPreparaGroupBinding> {

    /**
     * The current filter. It is first read from the intent, then replaced each time the filter
     * view reports a change, and it is passed unchanged to every detail screen this activity
     * opens.
     */
    private LayoutDataPanelFilter.FilterConfig config;
    /**
     * Rank list for the indicator type the user has selected. Its data is swapped for that
     * indicator's increase list on each selection and after each load.
     */
    private TeacherGroupRankAdapter indicatorTeacherGroupRateAdapter;
    /**
     * Indicator type list. At most one of its items is left checked, and the checked item decides
     * what the rank list shows and which category indicatorMore opens.
     */
    private TeacherGroupRateAdapter indicatorTypeAdapter;

    /**
     * Puts the config under the key "config", the same key initData reads back with
     * getSerializableExtra, so the config has to be Serializable.
     */
    public static void startActivity(Context mContext,
                                     LayoutDataPanelFilter.FilterConfig config) {
        Intent intent = new Intent(mContext, DashboardPrepareGroupActivity.class);
        intent.putExtra("config", config);
        mContext.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Entering this screen sets the shared tab marker to 1. The hour-difference button sets it
        // to 0, and onActivityResult sets it back.
        GlobalNoteBook.TEACHER_PAGE_TAB = 1;
        config = (LayoutDataPanelFilter.FilterConfig) getIntent().getSerializableExtra("config");
        // The custom renderer is set on the two bar charts before any data arrives. The line chart
        // keeps the library's default renderer.
        setChartRender(mBinding.teacherGroupPrepareChart, mBinding.teacherGroupAvgPrepareChart);
        // Data is fetched only through this callback. Each config the filter view reports replaces
        // the field and starts a new request.
        mBinding.filterView.setConfig(false, false, config, (config) -> {
            this.config = config;
            getData();
        });
        // spacing around three fixed-width indicator columns
        int itemSpace = (getResources().getDisplayMetrics().widthPixels - (int) (getResources().getDimension(R.dimen.sw_20dp) * 2) - (int) (getResources().getDimension(R.dimen.sw_100dp) * 3)) / (3 * 2);
        indicatorTypeAdapter = new TeacherGroupRateAdapter(new ArrayList<>());
        indicatorTeacherGroupRateAdapter = new TeacherGroupRankAdapter(new ArrayList<>());
        // Clicking an indicator type makes it the only checked item, then loads its increase list
        // into the rank list below.
        indicatorTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            indicatorTypeAdapter.getData().stream().forEach((item) -> item.setChecked(false));
            indicatorTypeAdapter.getData().get(position).setChecked(true);
            // The whole range is notified with a payload, so the adapter can rebind only the check
            // state instead of fully rebinding each row.
            indicatorTypeAdapter.notifyItemRangeChanged(0, indicatorTypeAdapter.getItemCount(), 0);
            // peek passes each item's rate back through setRate before the list is collected and
            // handed to the rank adapter. The same step runs on the rank lists filled in
            // onSuccess.
            indicatorTeacherGroupRateAdapter.setNewData(indicatorTypeAdapter.getData().get(position).getIncrease().stream().peek((item) -> item.setRate(item.getRate())).collect(Collectors.toList()));
        });
        mBinding.indicatorTypeList.setAdapter(indicatorTypeAdapter);
        mBinding.indicatorTypeList.addItemDecoration(new SpaceItemDecoration(itemSpace, 3));

        mBinding.indicatorTeacherGroupRateList.setAdapter(indicatorTeacherGroupRateAdapter);
    }

    /**
     * Replaces the renderer of each chart passed in. If the varargs array itself is null, nothing
     * is changed.
     */
    private void setChartRender(HorizontalBarChart... horizontalBarCharts) {
        if (horizontalBarCharts == null) {
            return;
        }
        for (HorizontalBarChart chart : horizontalBarCharts) {
            CustomHorizontalBarchartRender customHorizontalBarchartRender = new CustomHorizontalBarchartRender(chart, chart.getAnimator(), chart.getViewPortHandler());
            chart.setRenderer(customHorizontalBarchartRender);
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        // The title bar's click closes the screen.
        mBinding.layoutTitle.setOnClickListener(this::finish);
        mBinding.trendsMore.setOnClickListener((view) -> {
            DashboardTeacherListActivity.startActivity(this, 0, 2, null, "教师集体备课趋势", config);
        });
        mBinding.teacherGroupPrepareMore.setOnClickListener((view) -> {
            DashboardTeacherGroupActivity.startActivity(this, 2, "教研组集体备课数量", config);
        });
        mBinding.teacherGroupAvgPrepareMore.setOnClickListener((view) -> {
            DashboardTeacherGroupActivity.startActivity(this, 2, "教研组集体备课人均数量", config);
        });
        mBinding.indicatorMore.setOnClickListener((view) -> {
            // Opens the detail for whichever indicator type is checked, using its category and
            // title. When nothing is checked, for example before the first response, the click
            // does nothing.
            indicatorTypeAdapter.getData().stream().filter((item) -> item.isChecked()).findFirst().ifPresent((item) -> {
                DashboardTeacherGroupActivity.startActivity(this, item.getCategory(), item.getTitle(), config);
            });
        });
        mBinding.prepareTeachingSameMore.setOnClickListener((view) -> {
            DashboardTeacherGroupActivity.startActivity(this, 19, "备授一致率", config);
        });
        mBinding.hourDiffMore.setOnClickListener((view) -> {
            GlobalNoteBook.TEACHER_PAGE_TAB = 0;
            // The marker is set to 0 before launching for a result. onActivityResult restores it
            // when request code 100 comes back.
            DashboardTeacherGroupActivity.startActivityForResult(this, 20, "上课/备课课时差异", config);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 restores the marker to 1. Any other request code leaves
        // TEACHER_PAGE_TAB as it is.
        if (requestCode == 100) {
            GlobalNoteBook.TEACHER_PAGE_TAB = 1;
        }
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is created. This screen builds and sends its own request in getData.
        return null;
    }

    private void getData() {
        // Without a filter there are no category or dates to send, so no request is made.
        if (config == null) {
            return;
        }
        // A GET request whose type, startDate and endDate all come from the current config. The
        // response is parsed as OverviewPrepare and handled on the listener below.
        RequestParams params = new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_DATA_PANEL_GROUP_PREPARE_PREVIEW)
                .setMethod(RequestMethod.GET)
                .addParams("type", config.getCategory())
                .addParams("startDate", config.getDateStart())
                .addParams("endDate", config.getDateEnd())
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(OverviewPrepare.class)
                .setOnResponse(new IResponseView<OverviewPrepare>() {
                    @Override
                    public void onSuccess(OverviewPrepare result) {
                        super.onSuccess(result);
                        mBinding.totalNumber.setText(result.getData().getPreparationPreparingPreview().getPreparationCount());
                        mBinding.avgNumber.setText(result.getData().getPreparationPreparingPreview().getPreparationAverageCount());
                        initLineChart(mBinding.trendsMore, mBinding.trendsChart, result.getData().getPreparationPreparingPreview().getPreparationCountArray());
                        initHorizontalChart(mBinding.teacherGroupPrepareMore, mBinding.teacherGroupPrepareChart, getResources().getColor(R.color.color_3388ff), result.getData().getResearchQuantityPreview().getResearchPreparationCountArray());
                        initHorizontalChart(mBinding.teacherGroupAvgPrepareMore, mBinding.teacherGroupAvgPrepareChart, getResources().getColor(R.color.color_00e3b9), result.getData().getResearchQuantityPreview().getResearchPreparationAverageCountArray());

                        List<OverviewPrepare.PrepareIndicator> listIndicator = result.getData().getGroupPreparationMetricDetail().getList();
                        // An empty indicator list leaves both indicator adapters showing their
                        // previous data. Otherwise the first item is checked and its increase list
                        // fills the rank list, which matches what a click on position 0 would do.
                        if (!listIndicator.isEmpty()) {
                            listIndicator.stream().findFirst().ifPresent((item) -> item.setChecked(true));
                            indicatorTypeAdapter.setNewData(listIndicator);
                            indicatorTeacherGroupRateAdapter.setNewData(listIndicator.get(0).getIncrease().stream().peek((item) -> item.setRate(item.getRate())).collect(Collectors.toList()));
                        }

                        // The progress bar takes the group rate truncated to an int, while the
                        // label shows the rate's full string form. A rate of 87.6, for example,
                        // gives progress 87 and the text "87.6%".
                        mBinding.prepareTeachingSameRate.setProgress((int) result.getData().getPersonalAvailability().getGroupRate());
                        mBinding.prepareTeachingSameRateValue.setText(result.getData().getPersonalAvailability().getGroupRate() + "%");
                        // A new rank adapter is built for each response, instead of data being
                        // swapped into a kept one as the indicator lists are.
                        mBinding.prepareTeachingSameTeacherGroupRateList.setAdapter(new TeacherGroupRankAdapter(result.getData().getPersonalAvailability().getGroupRank().stream().peek((item) -> item.setRate(item.getRate())).collect(Collectors.toList())));

                        // Before the list is collected, each item gets both of its hour values
                        // through setHour.
                        mBinding.hourDiffList.setAdapter(new TeacherGroupRankAdapter(result.getData().getPreparingClassTime().getList().stream().peek((item) -> {
                            item.setHour(item.getClazzHour(), item.getPrepareHour());
                        }).collect(Collectors.toList()), false));
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                    }
                });
        params.request();
    }

    /**
     * Plots the scores of target in list order, with the list index as the x value. Touch is on
     * only for highlighting a tap, not for drag, scale or pinch.
     */
    private void initLineChart(View atView, LineChart lineChart, List<ScoreBean> target) {
        lineChart.setHighlightPerTapEnabled(true);
        lineChart.setHighlightPerDragEnabled(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
        // A scale of 1 is the identity matrix, so the refresh leaves the viewport at its unzoomed
        // extent.
        Matrix matrix = new Matrix();
        float ratio = 1f;
        matrix.postScale(ratio, ratio);
        lineChart.getViewPortHandler().refresh(matrix, lineChart, true);
        lineChart.animateX(1000);
        Legend l = lineChart.getLegend();
        l.setEnabled(false);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setEnabled(false);
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setLabelCount(5, false);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setGridColor(getResources().getColor(R.color.gray));
        leftAxis.setGridLineWidth(0.5f);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.gray));
        leftAxis.setAxisLineWidth(0.5f);
        leftAxis.enableGridDashedLine(5, 10, 20);
        leftAxis.setDrawGridLines(true);
        leftAxis.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
        // The entries are BarEntry instances stored as Entry. The line data set reads only their x
        // and y.
        List<Entry> values = new ArrayList<>();
        for (int i = 0; i < target.size(); i++) {
            values.add(new BarEntry(i, target.get(i).getScore()));
        }
        LineDataSet set = new LineDataSet(values, "");
        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set.setColor(ContextCompat.getColor(this, R.color.color_3388ff));
        set.setLineWidth(1.5f);
        set.setDrawCircles(false);
        set.setDrawCircleHole(false);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setDrawFilled(false);
        set.setDrawValues(false);
        set.setValueTextColor(ContextCompat.getColor(this, R.color.color_666666));
        set.setValueTextSize(15f);
        set.setCircleRadius(4f);
        set.setFormSize(0f);
        set.setForm(Legend.LegendForm.CIRCLE);
        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);
        LineData data = new LineData(dataSets);
        lineChart.setData(data);
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The point's x is its index in target, so it gets back the tapped item's name.
                // The y value is cut to an int after the fixed label prefix.
                new XPopup.Builder(DashboardPrepareGroupActivity.this)
                        .isLightStatusBar(true)
                        .isTouchThrough(true)
                        .hasShadowBg(false)
                        .atView(atView)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .asCustom(new MenuChartInfoAttachPop(DashboardPrepareGroupActivity.this,
                                target.get((int) e.getX()).getName(), getResources().getColor(R.color.color_3388ff), "集体备课：" + (int) e.getY())
                        )
                        .show();
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // This second animation call runs on both axes, after the earlier animateX on the same
        // chart.
        lineChart.animateXY(1000, 1000);
    }

    private void initHorizontalChart(View atView, HorizontalBarChart horizontalBarChart, int color, List<TeacherGroupBean> target) {
        // A null or empty list clears the chart's data, while its height stays as it was.
        if (target != null && !target.isEmpty()) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) horizontalBarChart.getLayoutParams();
            // The height grows with the number of groups, plus one extra row. With five groups and
            // sw_30dp at 60 px, for example, the chart is 6 × 60 = 360 px tall.
            layoutParams.height = (int) ((target.size() + 1) * getResources().getDimension(R.dimen.sw_30dp));
            horizontalBarChart.setLayoutParams(layoutParams);
            List<Float> data = new ArrayList<>();
            List<String> xList = new ArrayList<>();
            // the constant comparator reverses the list, so the first group is drawn at the top
            target.stream().sorted((o1, o2) -> {
                return -1;
            }).forEach((item) -> {
                data.add(item.getRate());
                // Names longer than four characters are cut to their first four, so "ABCDEFG"
                // shows as "ABCD". Shorter, empty or null names pass through unchanged.
                xList.add(!TextUtils.isEmpty(item.getName()) && item.getName().length() > 4 ? item.getName().substring(0, 4) : item.getName());
            });

            horizontalBarChart.setDrawBarShadow(false);
            horizontalBarChart.setDrawValueAboveBar(true);
            horizontalBarChart.getDescription().setEnabled(false);
            horizontalBarChart.setTouchEnabled(true);
            horizontalBarChart.setPinchZoom(false);
            horizontalBarChart.setDragEnabled(false);
            horizontalBarChart.setScaleEnabled(false);
            horizontalBarChart.setDrawGridBackground(false);
            YAxis yAxisL = horizontalBarChart.getAxisLeft();
            yAxisL.setEnabled(false);
            horizontalBarChart.setDoubleTapToZoomEnabled(false);
            XAxis xAxis = horizontalBarChart.getXAxis();
            xAxis.setAxisLineColor(getResources().getColor(R.color.gray));
            xAxis.setAxisLineWidth(0.5f);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawAxisLine(true);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawLabels(true);
            xAxis.setGranularity(1);
            // One label per bar. Granularity 1 keeps the labels on whole indices, which is what
            // the formatter uses to look up xList.
            xAxis.setLabelCount(data.size(), false);
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // The axis value is truncated to an index into the reversed names. An index
                    // outside xList throws, and the catch turns that into an empty label.
                    try {
                        return xList.get((int) value);
                    } catch (Exception e) {
                        return "";
                    }
                }
            });
            YAxis leftAxis = horizontalBarChart.getAxisLeft();
            leftAxis.setGranularity(1f);
            leftAxis.setAxisMinimum(0f);
            leftAxis.setDrawAxisLine(true);
            leftAxis.setDrawGridLines(true);
            leftAxis.setGridColor(getResources().getColor(R.color.gray));
            leftAxis.setGridLineWidth(.5f);
            leftAxis.enableGridDashedLine(10f, 10f, 0f);

            YAxis rightAxis = horizontalBarChart.getAxisRight();
            rightAxis.setGranularity(1f);
            rightAxis.setAxisMinimum(0f);
            rightAxis.setDrawAxisLine(true);
            rightAxis.setDrawGridLines(true);
            rightAxis.setGridColor(getResources().getColor(R.color.gray));
            rightAxis.setGridLineWidth(.5f);
            rightAxis.enableGridDashedLine(10f, 10f, 0f);
            horizontalBarChart.animateY(1000);
            horizontalBarChart.setExtraRightOffset(20);
            horizontalBarChart.setExtraLeftOffset(-10);
            Legend l = horizontalBarChart.getLegend();
            l.setEnabled(false);
            ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
            for (int i = 0; i < data.size(); i++) {
                yVals1.add(new BarEntry(i, data.get(i)));
            }
            BarDataSet set;
            set = new BarDataSet(yVals1, "");
            set.setColors(new int[]{color});
            set.setValueTextColor(getResources().getColor(R.color.color_212121));
            set.setValueTextSize(8f);
            set.setFormSize(15);
            set.setDrawValues(false);
            set.setDrawIcons(false);
            // Values are formatted as truncated ints, although drawing values is turned off just
            // above.
            set.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return (int) value + "";
                }
            });
            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set);
            BarData data2 = new BarData(dataSets);
            // A bar width of 0.5 fills half of each one-unit slot. Together with setFitBars, this
            // leaves space between adjacent groups.
            data2.setBarWidth(0.5f);
            horizontalBarChart.setData(data2);
            horizontalBarChart.setFitBars(true);
            // The view is moved using the entry count as its y position on the left axis.
            horizontalBarChart.moveViewTo(0, data2.getEntryCount(), YAxis.AxisDependency.LEFT);

            horizontalBarChart.setHighlightFullBarEnabled(false);
            horizontalBarChart.setHighlightPerTapEnabled(true);
            horizontalBarChart.setHighlightPerDragEnabled(false);
            horizontalBarChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    // data and xList hold only rates and names, so the bar index is mapped back to
                    // its group by sorting target again with the same constant comparator, which
                    // reproduces the reversed order.
                    TeacherGroupBean item = target.stream().sorted((o1, o2) -> -1).collect(Collectors.toList()).get((int) e.getX());
                    new XPopup.Builder(DashboardPrepareGroupActivity.this)
                            .isLightStatusBar(true)
                            .isTouchThrough(true)
                            .hasShadowBg(false)
                            .atView(atView)
                            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            .asCustom(new MenuChartInfoAttachPop(DashboardPrepareGroupActivity.this,
                                    item.getName(), color, "集体备课：" + (int) e.getY())
                            )
                            .show();
                }

                @Override
                public void onNothingSelected() {

                }
            });
        } else {
            // Clearing removes the old data, so a filter that returns no groups doesn't leave the
            // previous bars on screen.
            horizontalBarChart.clear();
        }
    }


}
