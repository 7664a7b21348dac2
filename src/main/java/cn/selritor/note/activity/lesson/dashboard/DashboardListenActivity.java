/*
 * Shows the listening statistics dashboard. It reads a filter config from the launching intent,
 * and each time the filter view reports a config it fetches one overview response. That response
 * fills a trend line chart, a lesson-type pie chart, one grouped and four single-series horizontal
 * bar charts, and several progress and text views. A tap on a chart point opens an attached popup
 * built from the same list that fed the chart, so each listener works the item back out from the
 * tapped x value. The average-lesson target is kept in a field, edited through a popup and posted
 * to the server, and on success it is applied again to its progress bar, label and status view.
 */
package cn.selritor.note.activity.lesson.dashboard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.common.OnValueCallback;
import cn.selritor.note.databinding.ActivityDashboardListenBinding;
import cn.selritor.note.global.GlobalNoteBook;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.SpannableBuilder;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.LayoutDataPanelFilter;
import cn.selritor.note.widget.chart.CustomHorizontalBarchartRender;
import cn.selritor.note.widget.pop.MenuChartInfoAttachPop;
import cn.selritor.note.widget.pop.MenuTargetSetupPop;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

/**
 * 数据管理-听评课-听课
 */
public class DashboardListenActivity extends BaseActivity<IBasePresenter, ActivityDashboardListenBinding> {

    /**
     * Starts this screen with the filter config as a serializable extra under the key "config",
     * which initData reads back with the same key.
     */
    public static void startActivity(Context mContext, LayoutDataPanelFilter.FilterConfig config) {
        mContext.startActivity(new Intent(mContext, DashboardListenActivity.class)
                .putExtra("config", config));
    }

    /**
     * The current filter. Each filter-view callback replaces it, and it is passed unchanged to
     * every detail screen opened from setListener. It stays null if the extra is absent, and
     * getData does nothing while it is null.
     */
    private LayoutDataPanelFilter.FilterConfig config;

    /**
     * No presenter is used; both requests are built directly with RequestParams in getData and
     * submit.
     */
    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Writes a shared global tab index that other screens can read; it is set again on every
        // initData run.
        GlobalNoteBook.TEACHER_PAGE_TAB = 3;

        // The cast matches the type written by startActivity; with no extra the field stays null.
        config = (LayoutDataPanelFilter.FilterConfig) getIntent().getSerializableExtra("config");

        // The five horizontal bar charts get the custom renderer before any data arrives, so every
        // later setData on them is drawn through it.
        setChartRender(mBinding.teacherGroupListenChart,
                mBinding.teacherGroupAvgListenChart,
                mBinding.teacherGroupListenRateChart,
                mBinding.teacherGroupAvgScoreChart,
                mBinding.teacherGroupListenedRateChart);

        // In this class getData runs only from this callback, so the charts fill only after the
        // filter view reports a config. The field is replaced before the request so that getData
        // and any detail screen opened later both use the new filter.
        mBinding.filterView.setConfig(false, false, config, config -> {
            this.config = config;
            getData();
        });
    }

    /**
     * Takes any number of charts. A null array returns at once, and each chart gets its own
     * renderer built from that chart's animator and view-port handler.
     */
    private void setChartRender(HorizontalBarChart... chart) {
        if (chart == null) return;
        for (HorizontalBarChart c : chart) {
            c.setRenderer(new CustomHorizontalBarchartRender(c, c.getAnimator(), c.getViewPortHandler()));
        }
    }

    @Override
    public void setListener() {
        super.setListener();

        mBinding.layoutTitle.setOnClickListener(this::finish);

        // Each "more" link reads the config field at click time, so the detail screen always gets
        // the filter that was applied last, not the one from launch.
        mBinding.trendsMore.setOnClickListener(view -> DashboardListenTrendsActivity.startActivity(this, config));

        mBinding.sectionTypeMore.setOnClickListener(view -> DashboardListenTypeActivity.startActivity(this, config));

        mBinding.teacherGroupListenMore.setOnClickListener(view -> DashboardListenGroupActivity.startActivity(this, config));

        // The popup is seeded with the current target field, so after a successful submit or fetch
        // it opens on the newest value.
        mBinding.teacherAvgListenEdit.setOnClickListener(view -> {
            new XPopup.Builder(this)
                    .isViewMode(true)
                    .asCustom(new MenuTargetSetupPop(this, 1, teacherAvgListenNumber, 999)
                            .setOnValueCallback(new OnValueCallback() {
                                @Override
                                public void onChange(int value) {
                                    // Zero and negative picks are dropped here, so submit, which
                                    // divides by the value, only ever receives a target of at
                                    // least 1.
                                    if (value <= 0) return;
                                    submit(value);
                                }
                            }))
                    .show();
        });

        mBinding.teacherAvgListen.setOnClickListener(view -> {
            // These four entries open the same teacher list screen and differ only in the two
            // numbers and the title they pass. The fourth reads its title from the label view, so
            // it shows whatever text that view has at click time.
            DashboardTeacherListActivity.startActivity(this, 0, 8, null, "教师人均听课", config);
        });

        mBinding.teacherTotalListenRate.setOnClickListener(view -> {
            DashboardTeacherListActivity.startActivity(this, 0, 9, null, "教师总体听课率", config);
        });

        mBinding.teacherTotalListenedRate.setOnClickListener(view -> {
            // The shared flag is set before the for-result launch; onActivityResult clears it
            // again when the returned request code is 100.
            GlobalNoteBook.TEACHER_PAGE_TAB_LISTEN = 1;
            DashboardTeacherListActivity.startActivityForResult(this, 0, 10, null, "教师总体被听率", config);
        });

        mBinding.totalAvgListen.setOnClickListener(view -> {
            DashboardTeacherListActivity.startActivity(this, 0, 11, null, mBinding.totalAvgListenTitle.getText().toString(), config);
        });

        mBinding.teacherGroupAvgListenMore.setOnClickListener(view -> {
            // The group detail screens likewise differ only in the numeric mode and the title. The
            // last one takes its title from the label view at click time.
            DashboardTeacherGroupActivity.startActivity(this, 15, "教研组人均听课详情", config);
        });

        mBinding.teacherGroupListenRateMore.setOnClickListener(view -> {
            DashboardTeacherGroupActivity.startActivity(this, 16, "教研组听课率", config);
        });

        mBinding.teacherGroupListenedRateMore.setOnClickListener(view -> {
            GlobalNoteBook.TEACHER_PAGE_TAB_LISTEN = 1;
            // Sets the same shared flag as the teacher list launch above and also waits for a
            // result, so onActivityResult handles both cases.
            DashboardTeacherGroupActivity.startActivityForResult(this, 17, "教研组被听率", config);
        });

        mBinding.teacherGroupAvgScoreMore.setOnClickListener(view -> {
            DashboardTeacherGroupActivity.startActivity(this, 18, mBinding.teacherGroupAvgScoreTitle.getText().toString(), config);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 resets the shared flag to 0; any other result leaves it as it is.
        if (requestCode == 100) {
            //返回
            GlobalNoteBook.TEACHER_PAGE_TAB_LISTEN = 0;
        }
    }

    /**
     * Average lessons per teacher from the last successful response. It holds 6 only until the
     * first success, and it is kept so that submit can recompute the progress without fetching
     * again.
     */
    private float mAvgListenNumber = 6;

    //目标
    private int teacherAvgListenNumber = 10;

    /**
     * Sends one GET with the filter's category and date range. On success every section is redrawn
     * from the same result. On failure only a toast is shown, and the views keep what they showed
     * before.
     */
    private void getData() {
        if (config == null) return;

        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_DATA_PANEL_LESSON_LISTEN_PREVIEW)
                .setMethod(RequestMethod.GET)
                .addParams("type", config.getCategory())
                .addParams("startDate", config.getDateStart())
                .addParams("endDate", config.getDateEnd())
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(OverviewListen.class)
                .setOnResponse(new IResponseView<OverviewListen>() {
                    @Override
                    public void onSuccess(OverviewListen result) {
                        // Every section below calls result.getData() and its nested getters
                        // without checks, so each part of the response must be present for the
                        // later sections to be drawn.
                        super.onSuccess(result);
                        //趋势
                        initLineChart(mBinding.trendsMore, mBinding.trendsChart, result.getData().getTrends());

                        //听课方式
                        LinkedHashMap<String, Integer> lessonType = new LinkedHashMap<>();
                        // The three counts fill both the text labels and the map. LinkedHashMap
                        // keeps insertion order, so in initPieChart the first color goes to 公开课,
                        // the second to 现场课 and the third to 在线课.
                        mBinding.b2.setText("公开课：" + result.getData().getSectionType().getActivityCount());
                        mBinding.b3.setText("现场课：" + result.getData().getSectionType().getOfflineCount());
                        mBinding.b4.setText("在线课：" + result.getData().getSectionType().getOnlineCount());

                        lessonType.put("公开课", result.getData().getSectionType().getActivityCount());
                        lessonType.put("现场课", result.getData().getSectionType().getOfflineCount());
                        lessonType.put("在线课", result.getData().getSectionType().getOnlineCount());
                        initPieChart(mBinding.sectionTypeChart, lessonType);

                        //教研组听课情况 2个图表
                        initDoubleHorizontalChart(mBinding.teacherGroupListenMore, mBinding.teacherGroupListenChart, result.getData().getTeacherGroupListen().getChart());

                        //教师人均听课
                        mAvgListenNumber = result.getData().getTeacherAvgListen().getAvgListenSection();
                        // The server target replaces the field, so the edit popup and submit both
                        // start from the value that was fetched last.
                        teacherAvgListenNumber = result.getData().getTeacherAvgListen().getTargetSection();
                        // Progress is the average as a percentage of the target, computed in float
                        // and then truncated. An average of 6 with a target of 10 gives 60, and an
                        // average of 12 gives 120. With a target of 0 the float result is
                        // infinity, which the cast turns into Integer.MAX_VALUE, or 0 when the
                        // average is also 0.
                        mBinding.teacherAvgListenProgress.setProgress((int) (100.0f * mAvgListenNumber / teacherAvgListenNumber));
                        mBinding.teacherAvgListenValue.setText(new SpannableBuilder().valueUnit(String.valueOf(mAvgListenNumber), "节"));
                        mBinding.teacherAvgListenTarget.setText("任务目标：" + teacherAvgListenNumber + "节");
                        // The status is checked once the average reaches the target: 10 against 10
                        // is checked, 9.5 against 10 is not.
                        mBinding.teacherAvgListenStatus.setChecked(mAvgListenNumber >= teacherAvgListenNumber);
                        initHorizontalChart(mBinding.teacherGroupAvgListenMore, mBinding.teacherGroupAvgListenChart, getResources().getColor(R.color.color_3388ff), result.getData().getTeacherAvgListen().getChart());

                        //总体听课率
                        mBinding.teacherTotalListenRateProgress.setProgress((int) result.getData().getTeacherTotalListenRate().getRate());
                        // The text shows the full float rate while the bar just above gets it
                        // truncated; a rate of 87.5 reads "87.5" but sets the bar to 87.
                        mBinding.teacherTotalListenRateValue.setText(new SpannableBuilder().valueUnit(String.valueOf(result.getData().getTeacherTotalListenRate().getRate()), "%"));
                        initHorizontalChart(mBinding.teacherGroupListenRateMore, mBinding.teacherGroupListenRateChart, getResources().getColor(R.color.color_3388ff), result.getData().getTeacherTotalListenRate().getChart());

                        //教师人均被听教师
                        mBinding.totalAvgListenTitle.setChecked(result.getData().getTotalAvgListen().isEvaluateLevel());//是否是等级评价
                        // One flag from the response switches all three views together, so the
                        // titles and the description always agree on whether level evaluation is
                        // in use.
                        mBinding.totalAvgListenDescribe.setChecked(result.getData().getTotalAvgListen().isEvaluateLevel());
                        mBinding.teacherGroupAvgScoreTitle.setChecked(result.getData().getTotalAvgListen().isEvaluateLevel());
                        mBinding.totalAvgListenProgress.setProgressValue((int) result.getData().getTotalAvgListen().getRate());
                        // With level evaluation on, the bottom label shows the level text from the
                        // response; otherwise it shows the numeric rate as a string.
                        mBinding.totalAvgListenProgress.setBottomTitle(result.getData().getTotalAvgListen().isEvaluateLevel() ? result.getData().getTotalAvgListen().getEvaluateLevelScore() : String.valueOf(result.getData().getTotalAvgListen().getRate()));
                        initHorizontalChart(mBinding.teacherGroupAvgScoreMore, mBinding.teacherGroupAvgScoreChart, getResources().getColor(R.color.color_3388ff), result.getData().getTotalAvgListen().getChart());

                        //总体被听率
                        mBinding.teacherTotalListenedRateProgress.setProgress((int) result.getData().getTeacherTotalListenedRate().getRate());
                        mBinding.teacherTotalListenedRateValue.setText(new SpannableBuilder().valueUnit(String.valueOf(result.getData().getTeacherTotalListenedRate().getRate()), "%"));
                        // The listened rate uses the green color, matching the second trend series
                        // and the listened bars in the grouped chart.
                        initHorizontalChart(mBinding.teacherGroupListenedRateMore, mBinding.teacherGroupListenedRateChart, getResources().getColor(R.color.color_00e3b9), result.getData().getTeacherTotalListenedRate().getChart());
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        // The server message is shown as it is; no view is touched, so the last
                        // data stays on screen.
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    /**
     * Posts the new target as JSON. The field and the three views change only in onSuccess, so a
     * failed post leaves the old target both on screen and in the edit popup.
     */
    private void submit(int value) {
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_DATA_PANEL_LESSON_TARGET_EDIT)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("listenSectionIndex", value)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponseView<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        super.onSuccess(result);
                        teacherAvgListenNumber = value;
                        mBinding.teacherAvgListenTarget.setText("任务目标：" + value + "节");
                        // Uses the stored average against the new target: an average of 6 with a
                        // new target of 8 gives 75. The caller ensures the value is at least 1.
                        mBinding.teacherAvgListenProgress.setProgress((int) (100.0f * mAvgListenNumber / value));
                        mBinding.teacherAvgListenStatus.setChecked(mAvgListenNumber >= value);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    /**
     * @param atView 布局  用于自定义气泡view位置
     */
    private void initLineChart(View atView, LineChart mLineChart, List<OverviewListen.ListenTrend> data) {
        // Empty or null data returns before any styling, so the chart keeps whatever it showed
        // before.
        if (data == null || data.isEmpty()) return;

        mLineChart.setHighlightPerTapEnabled(true);
        mLineChart.setHighlightPerDragEnabled(false);
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setDrawGridBackground(false);
        mLineChart.setTouchEnabled(true);
        mLineChart.setDragEnabled(false);
        mLineChart.setScaleEnabled(false);
        mLineChart.setPinchZoom(false);
        // Passing an identity scale to refresh resets the chart's viewport matrix to an unzoomed
        // state before new data is set.
        Matrix matrix = new Matrix();
        matrix.postScale(1f, 1f);
        mLineChart.getViewPortHandler().refresh(matrix, mLineChart, true);
        mLineChart.animateX(1000); // 数据显示的动画
        //不显示图例
        Legend legend = mLineChart.getLegend();
        legend.setEnabled(false);
        XAxis xAxis = mLineChart.getXAxis();
        // The x axis is hidden, so the point names appear only in the tap popup.
        xAxis.setEnabled(false);
        YAxis yAxis = mLineChart.getAxisLeft();
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        yAxis.setAxisMinimum(0f);//设置Y轴最小值
        yAxis.setLabelCount(5, false);
        yAxis.setDrawAxisLine(true);
        yAxis.setGridColor(getResources().getColor(R.color.color_CCCCCC));
        yAxis.setGridLineWidth(0.5f);
        yAxis.setAxisLineColor(getResources().getColor(R.color.gray));
        yAxis.setAxisLineWidth(0.5f);
        yAxis.enableGridDashedLine(5f, 10f, 20f);
        yAxis.setDrawGridLines(true);
        yAxis.setTextColor(ContextCompat.getColor(this, R.color.color_666666));

        YAxis rightAxis = mLineChart.getAxisRight();
        rightAxis.setEnabled(false);

        if (data.size() < 1) return;
        List<Entry> LineEntries = new ArrayList<>();
        // The first series plots each item's score at its list position. BarEntry is used because
        // it is an Entry subclass that the line data set accepts.
        for (int i = 0; i < data.get(0).getValue().size(); i++) {
            LineEntries.add(new BarEntry(i, data.get(0).getValue().get(i).getScore()));
        }

        LineDataSet lineDataSet1 = new LineDataSet(LineEntries, "");
        lineDataSet1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet1.setColor(ContextCompat.getColor(this, R.color.color_3388ff));
        lineDataSet1.setLineWidth(1.5f);
        lineDataSet1.setDrawCircles(false);
        lineDataSet1.setDrawCircleHole(false);
        lineDataSet1.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet1.setDrawFilled(false);
        lineDataSet1.setDrawValues(false);
        lineDataSet1.setValueTextColor(ContextCompat.getColor(this, R.color.color_666666));
        lineDataSet1.setValueTextSize(15f);
        lineDataSet1.setCircleRadius(4);
        //设置显示的图例 不需要
        lineDataSet1.setFormSize(0);
        lineDataSet1.setForm(Legend.LegendForm.CIRCLE);

        // With a single series the method returns here, before setData and the tap listener, so
        // the chart is styled but gets no lines.
        if (data.size() < 2) return;
        List<Entry> LineEntries2 = new ArrayList<>();
        // The second series uses the same index positions, so points at the same x in both lines
        // belong to the same item index.
        for (int i = 0; i < data.get(1).getValue().size(); i++) {
            LineEntries2.add(new BarEntry(i, data.get(1).getValue().get(i).getScore()));
        }
        LineDataSet lineDataSet2 = new LineDataSet(LineEntries2, "");
        lineDataSet2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet2.setColor(ContextCompat.getColor(this, R.color.color_00e3b9));
        lineDataSet2.setLineWidth(1.5f);
        lineDataSet2.setDrawCircles(false);
        lineDataSet2.setDrawCircleHole(false);
        lineDataSet2.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet2.setDrawFilled(false);
        lineDataSet2.setDrawValues(false);
        lineDataSet2.setValueTextColor(ContextCompat.getColor(this, R.color.color_666666));
        lineDataSet2.setValueTextSize(15f);
        lineDataSet2.setCircleRadius(4);
        //设置显示的图例 不需要
        lineDataSet2.setFormSize(0);
        lineDataSet2.setForm(Legend.LegendForm.CIRCLE);

        List<ILineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(lineDataSet1);
        lineDataSets.add(lineDataSet2);
        // Both series depend on the left axis and share its zero minimum. The blue series is added
        // first and the green one second.
        LineData barData = new LineData(lineDataSets);
        mLineChart.setData(barData);


        // The tapped entry's x is used as an index into both series, whichever line was tapped, so
        // each series must have an item at that index. Scores are truncated in the popup, so 4.8
        // shows as 4.
        mLineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                new XPopup.Builder(DashboardListenActivity.this)
                        .isLightStatusBar(true)
                        .isTouchThrough(true)
                        .hasShadowBg(false)
                        .atView(atView)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .asCustom(new MenuChartInfoAttachPop(
                                DashboardListenActivity.this,

                                data.get(0).getValue().get((int) e.getX()).getName(),

                                getResources().getColor(R.color.color_3388ff),
                                "听课：" + (int) data.get(0).getValue().get((int) e.getX()).getScore(),

                                getResources().getColor(R.color.color_00e3b9),
                                "被听：" + (int) data.get(1).getValue().get((int) e.getX()).getScore()
                        ))
                        .show();
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // Runs a combined X and Y animation after the data and listener are in place.
        mLineChart.animateXY(1000, 1000);
    }

    /**
     * Draws a donut where each slice value is a percentage of the total. The raw count is stored
     * as the entry's data so that the center text can show it on tap.
     */
    private void initPieChart(PieChart mPieChart, LinkedHashMap<String, Integer> data) {
        if (data == null || data.isEmpty()) return;

        // This is the sum of all counts, e.g. 3, 5 and 2 give 10. If every count is 0, each
        // percentage below is 0.
        int totalValue = (int) data.values().stream().collect(Collectors.summarizingInt(value -> value)).getSum();

        List<PieEntry> mPieEntries = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : data.entrySet()) {
            // The count is cast to float before the division, so 5 of 10 gives 50, and 1 of 3
            // gives about 33.33 rather than 33. A total of 0 gives every slice 0 instead of
            // dividing by zero.
            mPieEntries.add(new PieEntry(totalValue == 0 ? 0f : (float) entry.getValue() * 100 / totalValue, entry.getKey(), entry.getValue()));
        }

        // Three colors are given for the three lesson types, in the map's insertion order.
        PieDataSet dataSet = new PieDataSet(mPieEntries, "");
        // 设置饼图颜色
        dataSet.setColors(getResources().getColor(R.color.color_3388ff),
                getResources().getColor(R.color.color_00e3b9),
                getResources().getColor(R.color.color_592aff));

        PieData pieData = new PieData(dataSet);
        pieData.setDrawValues(false);//设置饼图不显示数据值（颜色块上的）
        pieData.setValueFormatter(null);
        mPieChart.getLegend().setEnabled(false);
        mPieChart.setDescription(null);
        mPieChart.setHoleRadius(70);//设置中心空心区域的半径占比
        mPieChart.setHoleColor(Color.TRANSPARENT); //设置饼图中心是空心的
        mPieChart.setTransparentCircleRadius(31f);//设置半透明圆环的半径, 0为透明
        mPieChart.setHighlightPerTapEnabled(true);//设置图表点击Item高亮是否可用
        mPieChart.setData(pieData);//为图表设置数据
        mPieChart.setCenterText("");
        mPieChart.setDrawEntryLabels(false);
        mPieChart.invalidate(); // refresh
        mPieChart.animateY(1000, Easing.EaseInOutQuad);

        OnChartValueSelectedListener listener = new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // For a pie highlight, x is the slice index, so this picks the tapped entry. The
                // center shows its raw count in large dark text with its label on a smaller grey
                // second line.
                String mainText = String.valueOf(mPieEntries.get((int) h.getX()).getData());
                String subText = "\n" + mPieEntries.get((int) h.getX()).getLabel();
                //定义一个SpannableStringBuilder 对象，以便在不同的地方有不同的字体大小和颜色
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(mainText);
                ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.color_0F0828));// 设置字体颜色
                AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(getResources().getDimensionPixelOffset(R.dimen.sw_20sp), false);//设置字体大小 false表示前面的字体大小 单位px
                builder.setSpan(span, 0, mainText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(sizeSpan1, 0, mainText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                builder.append(subText);
                ForegroundColorSpan span2 = new ForegroundColorSpan(getResources().getColor(R.color.color_666666));// 设置字体颜色
                AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(getResources().getDimensionPixelOffset(R.dimen.sw_12sp), false);//设置字体大小 false表示前面的字体大小 单位px
                // The second spans run from the end of the count to the end of the builder, so
                // they cover both the newline and the label.
                builder.setSpan(span2, mainText.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(sizeSpan2, mainText.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                //设置中间文件
                mPieChart.setCenterText(builder);
            }

            @Override
            public void onNothingSelected() {
                // Recomputes the sum from the map, so the untapped center text shows the same
                // total used for the percentages.
                String mainText = String.valueOf(data.values().stream().collect(Collectors.summarizingInt(value -> value)).getSum());
                String subText = "\n共计";

                //定义一个SpannableStringBuilder 对象，以便在不同的地方有不同的字体大小和颜色
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(mainText);

                //关键地方来了，要在哪个位置换行，就在前一个位置后加"\n"
                ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.color_0F0828));// 设置字体颜色
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(getResources().getDimensionPixelOffset(R.dimen.sw_20sp), false);//设置字体大小 false表示前面的字体大小 单位px
                builder.setSpan(span, 0, mainText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(sizeSpan, 0, mainText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                builder.append(subText);
                ForegroundColorSpan span2 = new ForegroundColorSpan(getResources().getColor(R.color.color_666666));// 设置字体颜色
                AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(getResources().getDimensionPixelOffset(R.dimen.sw_12sp), false);//设置字体大小 false表示前面的字体大小 单位px
                builder.setSpan(span2, mainText.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(sizeSpan2, mainText.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                //设置中间文件
                mPieChart.setCenterText(builder);
            }
        };
        // The listener is installed and then called once directly, so the center shows the total
        // before any tap.
        mPieChart.setOnChartValueSelectedListener(listener);
        //初始化
        listener.onNothingSelected();
    }

    /**
     * Draws one bar per item, with the item's rate as the length, the given color and a shortened
     * name as the label. A tap opens a popup anchored at atView.
     */
    private void initHorizontalChart(View atView, HorizontalBarChart mHorizontalBarChart, int color, List<TeacherGroupBean> target) {
        // On null or empty data the chart's data is cleared, while its height stays as it was.
        if (target == null || target.isEmpty()) {
            mHorizontalBarChart.clear();
            return;
        }

        ConstraintLayout.LayoutParams lpTrend = (ConstraintLayout.LayoutParams) mHorizontalBarChart.getLayoutParams();
        // Each item gets one row of sw_30dp plus one extra row, so 4 items give a chart 5 rows
        // high.
        lpTrend.height = (int) ((target.size() + 1) * getResources().getDimension(R.dimen.sw_30dp));
        mHorizontalBarChart.setLayoutParams(lpTrend);

        List<Float> barEntries = new ArrayList<>();
        List<String> xList = new ArrayList<>();

        // The same comparator is repeated in the tap listener below. Sorting the same list the
        // same way there again means the item looked up for bar index i is the one drawn at i.
        target.stream().sorted((o1, o2) -> {
            return -1;
        }).forEach(item -> {
            barEntries.add(item.getRate());
            // Labels keep the first four characters: 数学教研组 becomes 数学教研. Names of four characters
            // or fewer, empty names and null names pass through unchanged.
            xList.add(!TextUtils.isEmpty(item.getName()) && item.getName().length() > 4 ? item.getName().substring(0, 4) : item.getName());
        });

        mHorizontalBarChart.setDrawBarShadow(false);
        mHorizontalBarChart.setDrawValueAboveBar(false);

        // Description Label
        Description description = mHorizontalBarChart.getDescription();
        description.setEnabled(false);
        mHorizontalBarChart.setTouchEnabled(true);
        mHorizontalBarChart.setPinchZoom(false);
        mHorizontalBarChart.setDragEnabled(false);
        mHorizontalBarChart.setScaleEnabled(false);
        mHorizontalBarChart.setDrawGridBackground(false);
        mHorizontalBarChart.getAxisLeft().setEnabled(false);
        mHorizontalBarChart.setDoubleTapToZoomEnabled(false);

        XAxis xl = mHorizontalBarChart.getXAxis();
        xl.setAxisLineColor(getResources().getColor(R.color.gray));
        xl.setAxisLineWidth(0.5f);
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setDrawAxisLine(true);
        xl.setDrawGridLines(false);
        xl.setDrawLabels(true);
        xl.setGranularity(1f);
        // With the label count equal to the bar count and a granularity of 1, the axis places one
        // label at each bar position.
        xl.setLabelCount(barEntries.size(), false);

        xl.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The axis value is truncated to a list index. Any position outside the label list
                // is caught and shown blank.
                int index = (int) value;
                try {
                    return xList.get(index);
                } catch (Exception e) {
                    return "";
                }
            }
        });

        YAxis yl = mHorizontalBarChart.getAxisLeft();
        yl.setGranularity(1f);//设置Y轴最小值间隔
        yl.setAxisMinimum(0f);
        yl.setDrawAxisLine(true);
        yl.setDrawGridLines(true);
        yl.setGridColor(getResources().getColor(R.color.gray));//设置表格线样式
        yl.setGridLineWidth(0.5f);//设置表格线宽度线宽1
        yl.enableGridDashedLine(10f, 10f, 0);//启用网格虚线

        YAxis yr = mHorizontalBarChart.getAxisRight();
        yr.setGranularity(1f);//设置Y轴最小值间隔
        yr.setAxisMinimum(0f);//设置Y轴最小值
        yr.setDrawAxisLine(true);
        yr.setDrawGridLines(true);//显示Y轴所有格线
        yr.setGridColor(getResources().getColor(R.color.gray));//设置表格线样式
        yr.setGridLineWidth(0.5f);//设置表格线宽度线宽1
        yr.enableGridDashedLine(10f, 10f, 0);//启用网格虚线

        mHorizontalBarChart.animateY(1000);
        mHorizontalBarChart.setExtraRightOffset(20);
        mHorizontalBarChart.setExtraLeftOffset(-10);
        mHorizontalBarChart.getLegend().setEnabled(false);

        ArrayList<BarEntry> chartData = new ArrayList<>();
        for (int i = 0; i < barEntries.size(); i++) {
            // Bar x values are 0, 1, 2 and so on in sorted order, which are the indexes the label
            // formatter and the tap listener rely on.
            chartData.add(new BarEntry(i, barEntries.get(i)));
        }

        BarDataSet dataSet = new BarDataSet(chartData, "");
        dataSet.setColors(new int[]{color});
        dataSet.setValueTextColor(getResources().getColor(R.color.color_212121));
        dataSet.setValueTextSize(8f);
        dataSet.setFormSize(15.f);
        dataSet.setDrawValues(false);
        dataSet.setDrawIcons(false);
        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Truncates to whole numbers, so 87.9 is formatted as 87.
                return "" + (int) value;
            }
        });

        ArrayList<IBarDataSet> bars = new ArrayList<>();
        bars.add(dataSet);

        BarData barData = new BarData(bars);
        // Each bar takes half of its one-unit slot, leaving a gap between rows.
        barData.setBarWidth(0.5f);
        mHorizontalBarChart.setData(barData);
        mHorizontalBarChart.setFitBars(true);
        mHorizontalBarChart.moveViewTo(0, barData.getEntryCount(), YAxis.AxisDependency.LEFT);
        mHorizontalBarChart.setHighlightFullBarEnabled(false);
        mHorizontalBarChart.setHighlightPerTapEnabled(true);
        mHorizontalBarChart.setHighlightPerDragEnabled(false);
        mHorizontalBarChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The bars sit at whole-number x values, so the cast gives the exact index into
                // the list sorted the same way as above.
                TeacherGroupBean bean = target.stream().sorted((o1, o2) -> {
                    return -1;
                }).collect(Collectors.toList()).get((int) e.getX());

                new XPopup.Builder(DashboardListenActivity.this)
                        .isLightStatusBar(true)
                        .isTouchThrough(true)
                        .hasShadowBg(false)
                        .atView(atView)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .asCustom(new MenuChartInfoAttachPop(
                                DashboardListenActivity.this,
                                bean.getName(),
                                color,
                                bean.isEvaluateLevel() ? bean.getEvaluateLevel() : bean.getDescribe()
                        ))
                        .show();
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * Draws two bars per group, one for the listen value and one for the listened value. The
     * height allows two rows per group, so 3 groups give 6 rows of sw_30dp.
     */
    private void initDoubleHorizontalChart(View atView, HorizontalBarChart mHorizontalBarChart, List<OverviewListen.ListenDetailChart> target) {
        // On null or empty data the chart's data is cleared, while its height stays as it was.
        if (target == null || target.isEmpty()) {
            mHorizontalBarChart.clear();
            return;
        }

        ConstraintLayout.LayoutParams lpTrend = (ConstraintLayout.LayoutParams) mHorizontalBarChart.getLayoutParams();
        lpTrend.height = (int) (target.size() * 2 * getResources().getDimension(R.dimen.sw_30dp));
        mHorizontalBarChart.setLayoutParams(lpTrend);

        List<IBarDataSet> chartDatas = new ArrayList<>();
        // The counter starts at -1, so the first incrementAndGet returns 0. A holder object is
        // needed because a lambda cannot change a local int. groupBars later overwrites these x
        // values.
        AtomicInteger atomicInteger = new AtomicInteger(-1);
        List<BarEntry> mBarEntries = target.stream().sorted((o1, o2) -> {
            return -1;
        }).map(item -> {
            // Each group's first set carries the listen value, drawn blue.
            return new BarEntry(atomicInteger.incrementAndGet(), item.getListenValue());
        }).collect(Collectors.toList());

        BarDataSet barDataSet1 = new BarDataSet(mBarEntries, "");
        barDataSet1.setColors(new int[]{getResources().getColor(R.color.color_3388ff)});
        barDataSet1.setValueTextColor(getResources().getColor(R.color.color_212121));
        barDataSet1.setValueTextSize(8f);
        barDataSet1.setFormSize(15.f);
        barDataSet1.setDrawValues(false);
        barDataSet1.setDrawIcons(false);
        barDataSet1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "" + (int) value;
            }
        });

        AtomicInteger atomicInteger2 = new AtomicInteger(-1);
        List<BarEntry> mBarEntries2 = target.stream().sorted((o1, o2) -> {
            return -1;
        }).map(item -> {
            // The second set carries the listened value, drawn green, at the same positions as the
            // first.
            return new BarEntry(atomicInteger2.incrementAndGet(), item.getListenToValue());
        }).collect(Collectors.toList());
        BarDataSet barDataSet2 = new BarDataSet(mBarEntries2, "");
        barDataSet2.setColors(new int[]{getResources().getColor(R.color.color_00e3b9)});
        barDataSet2.setValueTextColor(getResources().getColor(R.color.color_212121));
        barDataSet2.setValueTextSize(8f);
        barDataSet2.setFormSize(15.f);
        barDataSet2.setDrawValues(false);
        barDataSet2.setDrawIcons(false);
        barDataSet2.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "" + (int) value;
            }
        });

        // The listened set is added before the listen set, and groupBars places the sets in this
        // order within each group.
        chartDatas.add(barDataSet2);
        chartDatas.add(barDataSet1);

        mHorizontalBarChart.setDrawBarShadow(false);
        mHorizontalBarChart.setDrawValueAboveBar(true);

        // Description Label
        Description description = mHorizontalBarChart.getDescription();
        description.setEnabled(false);
        mHorizontalBarChart.setTouchEnabled(true);
        mHorizontalBarChart.setPinchZoom(false);
        mHorizontalBarChart.setDragEnabled(false);
        mHorizontalBarChart.setScaleEnabled(false);
        mHorizontalBarChart.setDrawGridBackground(false);
        mHorizontalBarChart.getAxisLeft().setEnabled(false);
        mHorizontalBarChart.setDoubleTapToZoomEnabled(false);

        XAxis xl = mHorizontalBarChart.getXAxis();
        xl.setAxisLineColor(getResources().getColor(R.color.gray));
        xl.setAxisLineWidth(0.5f);
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setDrawAxisLine(true);
        xl.setDrawGridLines(false);
        xl.setDrawLabels(true);
        // One label per group, placed at integer positions that line up with the group centres
        // after groupBars.
        xl.setLabelCount(target.size(), false);

        xl.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                try {
                    // Sorts the list again with the same comparator and shortens the name to four
                    // characters, following the same rule as the single-series chart.
                    String name = target.stream().sorted((o1, o2) -> {
                        return -1;
                    }).collect(Collectors.toList()).get(index).getText();
                    return !TextUtils.isEmpty(name) && name.length() > 4 ? name.substring(0, 4) : name;
                } catch (Exception e) {
                    return "";
                }
            }
        });

        YAxis yl = mHorizontalBarChart.getAxisLeft();
        yl.setGranularity(1f);//设置Y轴最小值间隔
        yl.setAxisMinimum(0f);
        yl.setDrawAxisLine(true);
        yl.setDrawGridLines(true);
        yl.setGridColor(getResources().getColor(R.color.gray));//设置表格线样式
        yl.setGridLineWidth(0.5f);//设置表格线宽度线宽1
        yl.enableGridDashedLine(10f, 10f, 0);//启用网格虚线

        YAxis yr = mHorizontalBarChart.getAxisRight();
        yr.setGranularity(1f);//设置Y轴最小值间隔
        yr.setAxisMinimum(0f);//设置Y轴最小值
        yr.setDrawAxisLine(true);
        yr.setDrawGridLines(true);//显示Y轴所有格线
        yr.setGridColor(getResources().getColor(R.color.gray));//设置表格线样式
        yr.setGridLineWidth(0.5f);//设置表格线宽度线宽1
        yr.enableGridDashedLine(10f, 10f, 0);//启用网格虚线

        mHorizontalBarChart.animateY(1000);
        mHorizontalBarChart.setExtraRightOffset(20);
        mHorizontalBarChart.setExtraLeftOffset(-10);
        Legend legend = mHorizontalBarChart.getLegend();
        //不显示图例
        legend.setEnabled(false);

        BarData barData = new BarData(chartDatas);
        barData.setBarWidth(0.25f);
        // The group width is 2 × (0.25 + 0.05) + 0.4 = 1.0, so group i spans i−0.5 to i+0.5. Its
        // two bars sit at i−0.15 (listened) and i+0.15 (listen), which centres each group on the
        // integer where its label is drawn.
        barData.groupBars(-0.5f, 0.4f, 0.05f);
        mHorizontalBarChart.setData(barData);
        mHorizontalBarChart.moveViewTo(0, barData.getEntryCount(), YAxis.AxisDependency.LEFT);
        mHorizontalBarChart.setHighlightFullBarEnabled(false);
        mHorizontalBarChart.setHighlightPerTapEnabled(true);
        mHorizontalBarChart.setHighlightPerDragEnabled(false);
        mHorizontalBarChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                OverviewListen.ListenDetailChart bean = target.stream().sorted((o1, o2) -> {
                    return -1;
                }).collect(Collectors.toList()).get((int) (e.getX() + 0.5f));

                // The popup shows the group name and both descriptions with their colors,
                // whichever of the two bars was tapped.
                new XPopup.Builder(DashboardListenActivity.this)
                        .isLightStatusBar(true)
                        .isTouchThrough(true)
                        .hasShadowBg(false)
                        .atView(atView)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .asCustom(new MenuChartInfoAttachPop(
                                DashboardListenActivity.this,
                                bean.getText(),
                                getResources().getColor(R.color.color_3388ff),
                                bean.getListenDescribe(),
                                getResources().getColor(R.color.color_00e3b9),
                                bean.getListenToDescribe()
                        ))
                        .show();
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }
}
