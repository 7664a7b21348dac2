/*
 * Shows the lesson-preparation data dashboard: a filter view supplies a FilterConfig, and each
 * time its callback fires the config is stored and getData sends one GET request with the category
 * and date range. The success callback fills the summary numbers, a trend line chart, two
 * horizontal bar charts for teacher groups, a rate progress bar and two ranking lists from the
 * same response. The config field is shared state: it arrives through the launching Intent, is
 * replaced by every filter change, and is read at click time by the buttons that open detail
 * screens. The custom bar renderer is installed on both horizontal charts in initData, before any
 * data is requested.
 */
package cn.selritor.note.activity.lesson.dashboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.databinding.ActivityDashboardPrepareBinding;
import cn.selritor.note.global.GlobalNoteBook;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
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

/**
 * @desc 课堂-备课：数据看板
 */
public class DashboardPrepareActivity extends BaseActivity<IBasePresenter, ActivityDashboardPrepareBinding> {
    /**
     * Current filter: set from the launching Intent, replaced on each filter change, and read by
     * getData and by every detail-screen button; getData does nothing while it is null.
     */
    private LayoutDataPanelFilter.FilterConfig config;

    /**
     * Passes the filter as the "config" extra; initData reads it back with getSerializableExtra
     * under the same key, so both key strings must stay equal.
     */
    public static void startActivity(Context mContext, LayoutDataPanelFilter.FilterConfig config) {
        mContext.startActivity(new Intent(mContext, DashboardPrepareActivity.class)
                .putExtra("config", config));
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Resets the shared static tab index to 0 whenever this screen is set up.
        GlobalNoteBook.TEACHER_PAGE_TAB = 0;
        config = (LayoutDataPanelFilter.FilterConfig) getIntent().getSerializableExtra("config");

        //使用自定义水平条形图渲染器
        setChartRender(
                mBinding.teacherGroupPrepareChart,
                mBinding.teacherGroupAvgPrepareChart
        );

        // Data is requested only from this callback: each filter change replaces the config field
        // and triggers a new request that uses the filter just applied.
        mBinding.filterView.setConfig(false, false, config,
                config -> {
                    // The lambda parameter shadows the field, so this. is needed to store the new
                    // filter.
                    this.config = config;
                    getData();
                });

    }

    /**
     * 设置自定义水平条形图渲染器
     */
    private void setChartRender(HorizontalBarChart... charts) {
        // A null varargs array is ignored; otherwise each chart gets its own renderer built from
        // that chart's animator and viewport handler.
        if (charts == null) {
            return;
        }
        for (HorizontalBarChart chart : charts) {
            chart.setRenderer(new CustomHorizontalBarchartRender(
                    chart,
                    chart.getAnimator(),
                    chart.getViewPortHandler()
            ));
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        // Clicking the title bar closes this screen.
        mBinding.layoutTitle.setOnClickListener(this::finish);
        // Each lambda reads the config field when clicked, so the detail screen receives the
        // filter currently applied, not the one from launch.
        mBinding.trendsMore.setOnClickListener(view -> DashboardTeacherListActivity.startActivity(this,
                0, 1, null, "教师个人备课趋势", config));
        // The two teacher-group screens get the same type value 1 and differ only by title; the
        // consistency-rate screen uses 9.
        mBinding.teacherGroupPrepareMore.setOnClickListener(view -> DashboardTeacherGroupActivity.startActivity(this,
                1, "教研组个人备课数量", config));
        mBinding.teacherGroupAvgPrepareMore.setOnClickListener(view -> DashboardTeacherGroupActivity.startActivity(this,
                1, "教研组个人备课人均数量", config));
        mBinding.prepareTeachingSameMore.setOnClickListener(view -> DashboardTeacherGroupActivity.startActivity(this,
                9, "备授一致率", config));
        mBinding.honorMore.setOnClickListener(view -> DashboardTeacherListActivity.startActivity(this,
                0, 18, null, "个人备课教师排行", config));
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used; getData issues its request directly through RequestParams.
        return null;
    }

    @SuppressLint("SetTextI18n")
    private void getData() {
        // Without a filter no request is made and the views keep their current content.
        if (config == null) {
            return;
        }
        // The request's type, startDate and endDate come from the filter; the response is parsed
        // into OverviewPrepare and delivered to the callback below.
        RequestParams mRequestParams = new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_DATA_PANEL_PERSONAL_PREPARE_PREVIEW)
                .setMethod(RequestMethod.GET)
                .addParams("type", config.getCategory())
                .addParams("startDate", config.getDateStart())
                .addParams("endDate", config.getDateEnd())
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(OverviewPrepare.class)
                .setOnResponse(new IResponseView<OverviewPrepare>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(OverviewPrepare result) {
                        super.onSuccess(result);
                        // Every widget is filled from this one response, so a successful request
                        // refreshes the whole dashboard together.
                        mBinding.totalNumber.setText(result.getData().getPreparationPreparingPreview().getPreparationCount());
                        mBinding.avgNumber.setText(result.getData().getPreparationPreparingPreview().getPreparationAverageCount());
                        initLineChart(
                                mBinding.trendsMore,
                                mBinding.trendsChart,
                                result.getData().getPreparationPreparingPreview().getPreparationCountArray()
                        );
                        // Both group charts go through the same method and differ only in bar
                        // color and which array they plot.
                        initHorizontalChart(mBinding.teacherGroupPrepareMore,
                                mBinding.teacherGroupPrepareChart,
                                getResources().getColor(R.color.color_3388ff),
                                result.getData().getResearchQuantityPreview().getResearchPreparationCountArray());
                        initHorizontalChart(
                                mBinding.teacherGroupAvgPrepareMore,
                                mBinding.teacherGroupAvgPrepareChart,
                                getResources().getColor(R.color.color_00e3b9),
                                result.getData().getResearchQuantityPreview().getResearchPreparationAverageCountArray()
                        );
                        // The progress bar takes the rate cast to int, which drops any fraction
                        // (87.6 becomes 87), while the label below shows the full value followed
                        // by a percent sign.
                        mBinding.prepareTeachingSameRate.setProgress((int) result.getData().getPersonalAvailability().getPersonalRate());
                        mBinding.prepareTeachingSameRateValue.setText(result.getData().getPersonalAvailability().getPersonalRate() + "%");
                        mBinding.prepareTeachingSameTeacherGroupRateList.setAdapter(new TeacherGroupRankAdapter(
                                result.getData().getPersonalAvailability().getPersonalRank().stream().peek(bean -> bean.setRate(bean.getRate())).collect(Collectors.toList())
                        ));

                        // Ranking rows follow the iteration order of the map's values, copied into
                        // a new list for the adapter.
                        mBinding.honorList.setAdapter(new HonorAdapter(
                                new ArrayList<>(result.getData().getRankedTeachersByRankMap().getRankedTeachersByRankMap().values())
                        ));

                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // Failures go only to the base handler, so the views keep whatever they
                        // showed before.
                        super.onFailure(code, errorMsg);
                    }
                });
        mRequestParams.request();
    }


    @SuppressLint("ClickableViewAccessibility")
    private void initLineChart(View atView, LineChart chart, List<ScoreBean> data) {
        // Taps select a point and open the popup from the listener below; dragging does not
        // select.
        chart.setHighlightPerTapEnabled(true);
        //触摸移动
        chart.setHighlightPerDragEnabled(false);

        //设置描叙文字
        chart.getDescription().setEnabled(false);
        chart.setDrawGridBackground(false);
        //启用或禁用整个图表的所有触摸交互
        chart.setTouchEnabled(true);

        //启用或禁用X或Y轴中的拖动偏移
        chart.setDragEnabled(false);
        //启用或禁用X轴和Y轴中的缩放
        chart.setScaleEnabled(false);
        //true-X轴和Y轴放大时均包括离X轴和Y轴的偏移，false-分开控制
        chart.setPinchZoom(false);
        // An identity scale matrix, so refresh leaves the viewport at no zoom.
        Matrix matrix = new Matrix();
        matrix.postScale(1f, 1f);
        //如果要将图表自定义为任意缩放，请使用视图端处理程序。
        chart.getViewPortHandler().refresh(matrix, chart, true);
        //生动地画出标签条目动画
        chart.animateX(1000);
        // Legend and X axis are hidden; only the left Y axis with dashed gray grid lines is drawn,
        // and the right axis is disabled further down.
        chart.getLegend().setEnabled(false);
        //隐藏X轴
        XAxis xAxis = chart.getXAxis();
        xAxis.setEnabled(false);
        //设置Y轴样式
        YAxis yAxis = chart.getAxisLeft();
        // The Y axis starts at 0 and aims for about 5 labels without forcing exactly that count.
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setAxisMinimum(0); // 设置最小值
        yAxis.setLabelCount(5, false);
        yAxis.setDrawAxisLine(true);
        //设置网格线颜色
        yAxis.setGridColor(getResources().getColor(R.color.gray));
        //设置网格线宽度
        yAxis.setGridLineWidth(.5f);
        //设置轴线颜色及宽度
        yAxis.setAxisLineColor(getResources().getColor(R.color.gray));
        yAxis.setAxisLineWidth(.5f);
        //设置网格lines为虚线
        //lineLength - 每条线的长度（以像素为单位），例如：10f
        //spaceLength - 每条空间的长度（以像素为单位），例如：5f
        //phase-起始坐标，例如：0f
        yAxis.enableGridDashedLine(5f, 10f, 20f);
        yAxis.setDrawGridLines(true);
        yAxis.setTextColor(ContextCompat.getColor(this, R.color.color_666666));

        chart.getAxisRight().setEnabled(false);
        //绘制LineDataSet集合
        List<Entry> values = new ArrayList<>();
        // Each score becomes a point whose x is its list index (0, 1, 2, ...), which lets the
        // selection listener map a point back to its ScoreBean; BarEntry is a subclass of Entry,
        // so it fits this list.
        for (int i = 0; i < data.size(); i++) {
            values.add(new BarEntry(i, data.get(i).getScore()));
        }

        // The label is empty and the legend is disabled, so the set has no visible name.
        LineDataSet set1 = new LineDataSet(values, "");
        //设置折线类型 贝塞尔曲线，如果不设置贝塞尔，则点点之间都是直线
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        //设置折线颜色
        set1.setColor(ContextCompat.getColor(this, R.color.color_3388ff));
        //设置折线宽度
        set1.setLineWidth(1.5f);
        //不绘制数据点的圆点
        set1.setDrawCircles(false);
        //不绘制圆点中心
        set1.setDrawCircleHole(false);
        //设置改折线位于左侧坐标系
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        //数据点是否填充颜色
        set1.setDrawFilled(false);
        //是否显示每个数据点的值
        set1.setDrawValues(false);
        //设置数据点数值颜色
        set1.setValueTextColor(ContextCompat.getColor(this, R.color.color_666666));
        //设置数据点字体大小
        set1.setValueTextSize(0);
        //设置折线起始圆点大小
        set1.setCircleRadius(0f);
        //设置数据点标识符大小,0.0f为关闭标识符
        set1.setFormSize(0f);
        //设置数据点的标识符
        set1.setForm(Legend.LegendForm.CIRCLE);

        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the data sets
        // create a data object with the data sets
        LineData lineData = new LineData(dataSets);
        chart.setData(lineData);
        //监听 数据点数据选中事件
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Casting x back to int recovers the list index, e.g. the third point has x 2.0
                // and maps to data.get(2); the popup shows the y value truncated to an int.
                ScoreBean bean = data.get((int) e.getX());
                new XPopup.Builder(DashboardPrepareActivity.this)
                        .isLightStatusBar(true)
                        .isTouchThrough(true)
                        .hasShadowBg(false)
                        .atView(atView)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .asCustom(new MenuChartInfoAttachPop(
                                DashboardPrepareActivity.this,
                                bean.getName(),
                                getResources().getColor(R.color.color_3388ff),
                                "个人备课：" + (int) e.getY()))
                        .show();
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // Runs a second animation over both axes after the data is set.
        chart.animateXY(1000, 1000);
    }

    /**
     * 教研组横向条形图
     */
    private void initHorizontalChart(View atView, HorizontalBarChart chart, int color, List<TeacherGroupBean> target) {
        // On null or empty input the chart's data is cleared, while its height stays as it was
        // before.
        if (target == null || target.isEmpty()) {
            chart.clear();
            return;
        }
        //根据条目数量设置图表高度
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) chart.getLayoutParams();
        // Height is one row per group plus one extra row, e.g. 4 groups give 5 × sw_30dp pixels,
        // so bars keep a steady thickness as the list grows.
        layoutParams.height = (int) ((target.size() + 1) * getResources().getDimension(R.dimen.sw_30dp));
        chart.setLayoutParams(layoutParams);

        List<Float> data = new ArrayList<>();
        List<String> xList = new ArrayList<>();
        // This sort is repeated in the selection listener; both must use the same comparator so
        // that a bar's index points at the same bean it was built from.
        target.stream()
                .sorted((bean, bean1) -> -1)
                .forEach(bean -> {
                    data.add(bean.getRate());
                    // Names longer than four characters keep only their first four; null, empty or
                    // shorter names are used as they are.
                    xList.add(!TextUtils.isEmpty(bean.getName()) && bean.getName().length() > 4
                            ? bean.getName().substring(0, 4)
                            : bean.getName());
                });
        // 在屏幕上绘制的每个条形周围将绘制一个阴影区域
        chart.setDrawBarShadow(false);
        // 在条形顶部绘制值
        chart.setDrawValueAboveBar(true);
        //设置描叙文字
        chart.getDescription().setEnabled(false);
        //true-多点触控放大时，X轴和Y轴都包括离X轴和Y轴的偏移，false-单独控制。
        chart.setPinchZoom(false);
        //启用或禁用整个图表的所有触摸交互
        chart.setTouchEnabled(true);
        //启用或禁用X或Y轴中的拖动偏移 例如：(false, false)
        chart.setDragEnabled(false);
        //启用或禁用X轴和Y轴中的缩放
        chart.setScaleEnabled(false);
        //启用或禁用绘制条形背景图表网格
        chart.setDrawGridBackground(false);
        //禁用y轴
        chart.getAxisLeft().setEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);

        //渲染X轴文字
        com.github.mikephil.charting.components.XAxis xAxis = chart.getXAxis();
        //设置x轴颜色
        xAxis.setAxisLineColor(getResources().getColor(R.color.gray));
        //设置x轴宽度
        xAxis.setAxisLineWidth(.5f);
        //设置X轴标签的位置
        xAxis.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
        //绘制X轴线
        xAxis.setDrawAxisLine(true);
        //启用或禁用此轴的网格线
        xAxis.setDrawGridLines(false);
        //绘制此轴的标签
        xAxis.setDrawLabels(true);
        //设置X轴刻度的最小间隔
        xAxis.setGranularity(1f);
        //设置X轴标签数量
        xAxis.setLabelCount(data.size(), false);

        // 设置自定义标签格式化程序
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The axis value is cast to an index into xList; an index outside the list, such
                // as -1 or data.size(), throws and yields an empty label instead.
                int x = (int) value;
                try {
                    return xList.get(x);
                } catch (Exception e) {
                    return "";
                }
            }
        });

        //设置左侧y轴样式
        com.github.mikephil.charting.components.YAxis yl = chart.getAxisLeft();
        yl.setGranularity(1f);
        //设置Y轴显示最小值
        yl.setAxisMinimum(0f);
        //显示Y轴的线
        yl.setDrawAxisLine(true);
        //启用或禁用图表中从Y轴网格线的绘制
        yl.setDrawGridLines(true);
        //设置网格线颜色
        yl.setGridColor(getResources().getColor(R.color.gray));
        //设置网格线宽度
        yl.setGridLineWidth(.5f);
        //设置网格lines为虚线
        //lineLength - 每条线的长度（以像素为单位），例如：10f
        //spaceLength - 每条空间的长度（以像素为单位），例如：5f
        //phase-起始坐标，例如：0f
        yl.enableGridDashedLine(10f, 10f, 0f);

        //设置右侧y轴样式
        com.github.mikephil.charting.components.YAxis yr = chart.getAxisRight();
        yr.setGranularity(1f);
        //设置Y轴显示最小值
        yr.setAxisMinimum(0f);
        //显示Y轴的线
        yr.setDrawAxisLine(true);
        //启用或禁用图表中从Y轴网格线的绘制
        yr.setDrawGridLines(true);
        //设置网格线颜色
        yr.setGridColor(getResources().getColor(R.color.gray));
        //设置网格线宽度
        yr.setGridLineWidth(.5f);
        //设置网格lines为虚线
        //lineLength - 每条线的长度（以像素为单位），例如：10f
        //spaceLength - 每条空间的长度（以像素为单位），例如：5f
        //phase-起始坐标，例如：0f
        yr.enableGridDashedLine(10f, 10f, 0f);
        // Bars grow along the value axis over one second.
        chart.animateY(1000);
        // 设置图表左右两侧的额外偏移量（以dp为单位）
        chart.setExtraRightOffset(20f);
        // The negative left offset pulls the chart 10dp toward the left edge while 20dp stays free
        // on the right.
        chart.setExtraLeftOffset(-10f);
        chart.getLegend().setEnabled(false);

        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        // One bar per group at x equal to its index, matching the label positions in xList.
        for (int i = 0; i < data.size(); i++) {
            yVals1.add(new BarEntry(i, data.get(i)));
        }
        BarDataSet set1 = new BarDataSet(yVals1, "");
        set1.setColors(color);

        //设置数值文本颜色
        set1.setValueTextColor(getResources().getColor(R.color.color_212121));
        //设置数值文本大小
        set1.setValueTextSize(8);
        //设置数据点标识符大小,0.0f为关闭标识符
        set1.setFormSize(15);
        // Values are not drawn on the bars, so the text color, size and formatter set here only
        // take effect if this is turned on.
        set1.setDrawValues(false);
        set1.setDrawIcons(false);
        //自定义数值显示
        set1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Values would show as whole numbers, e.g. 3.7 becomes "3".
                return "" + (int) value;
            }
        });
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData barData = new BarData(dataSets);
        // Each bar takes half of its unit slot; setFitBars then pads the x range by half a bar on
        // each side so the outer bars are not cut.
        barData.setBarWidth(0.5f);
        chart.setData(barData);
        chart.setFitBars(true);
        chart.moveViewTo(0, barData.getEntryCount(), com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT);
        //禁用整条高亮
        chart.setHighlightFullBarEnabled(false);
        //设置触摸显示数据
        chart.setHighlightPerTapEnabled(true);
        //拖动触摸显示数据
        chart.setHighlightPerDragEnabled(false);

        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Rebuilds the sorted list with the same comparator used to create the bars and
                // picks the bean at the tapped bar's x index.
                TeacherGroupBean bean = target.stream()
                        .sorted((bean1, bean2) -> -1)
                        .collect(Collectors.toList()).get((int) e.getX());
                // The popup is anchored to the group's "more" view, uses the same color as the
                // bars and shows the value truncated to an int.
                new XPopup.Builder(DashboardPrepareActivity.this)
                        .isLightStatusBar(true)
                        .isTouchThrough(true)
                        .hasShadowBg(false)
                        .atView(atView)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .asCustom(new MenuChartInfoAttachPop(
                                DashboardPrepareActivity.this,
                                bean.getName(),
                                color,
                                "个人备课：" + (int) e.getY()))
                        .show();
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

}
