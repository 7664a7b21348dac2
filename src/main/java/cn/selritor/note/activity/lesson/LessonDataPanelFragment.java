/*
 * Shows a lesson record's data panel by fetching it with one GET request keyed by recordId and
 * drawing every section from that response. initData reads recordId and the two mode flags from
 * the host activity, creates both list adapters and the bar chart renderer, then calls getData.
 * Pull-to-refresh calls getData again. Each success rebuilds the overview text, the horizontal bar
 * chart of per-person scores, the score-difference list, the donut chart of score segments and the
 * weak-item list. The adapters are created once and reused on every refresh, so they must exist
 * before the first request returns.
 */
package cn.selritor.note.activity.lesson;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.record.LessonListenedToDetailActivity;
import cn.selritor.note.databinding.FragmentLessonDataPanelBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.NumberUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.chart.CustomHorizontalBarchartRender;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class LessonDataPanelFragment extends BaseFragment<IBasePresenter, FragmentLessonDataPanelBinding> implements OnRefreshListener {

    /**
     * Stays null when the host is not LessonListenedToDetailActivity, and is sent unchanged as the
     * request parameter.
     */
    private String recordId;

    /**
     * When true, the empty view is shown and the mode toggles in initData are skipped, but the
     * request still runs.
     */
    private boolean forbiddenEvaluate;

    private boolean isEvaluateLevel;

    private LessonAverageDiffAdapter adapter;
    private LessonTeachWeakAdapter weakAdapter;

    /**
     * The bundle is empty; every input is read from the host activity in initData instead.
     */
    public static LessonDataPanelFragment getInstance() {

        Bundle args = new Bundle();

        LessonDataPanelFragment fragment = new LessonDataPanelFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // With any other host, recordId stays null and both flags stay false, so the toggles below
        // run in score mode.
        if (getActivity() instanceof LessonListenedToDetailActivity) {
            LessonListenedToDetailActivity activity = (LessonListenedToDetailActivity) requireActivity();

            recordId = activity.getRecordId();
            forbiddenEvaluate = activity.isForbiddenEvaluate();
            isEvaluateLevel = activity.isEvaluateLevel();

            mBinding.empty.setVisibility(forbiddenEvaluate ? View.VISIBLE : View.GONE);
        }

        if (!forbiddenEvaluate) {

            mBinding.maxTitle.setChecked(isEvaluateLevel);
            mBinding.minTitle.setChecked(isEvaluateLevel);
            mBinding.averageTitle.setChecked(isEvaluateLevel);
            mBinding.averageDiffTitle.setChecked(isEvaluateLevel);
            mBinding.averageDiffHeader2.setChecked(isEvaluateLevel);
            mBinding.averageDiffHeader3.setChecked(isEvaluateLevel);
            // In rating mode the bar chart and segment chart are hidden, but getData still builds
            // both.
            mBinding.rateView.setVisibility(isEvaluateLevel ? View.GONE : View.VISIBLE);
            mBinding.segmentView.setVisibility(isEvaluateLevel ? View.GONE : View.VISIBLE);
        }

        // Both adapters start empty and are assigned before getData, because onSuccess calls
        // setNewData on them.
        adapter = new LessonAverageDiffAdapter(new ArrayList<>());
        mBinding.averageDiff.setAdapter(adapter);
        weakAdapter = new LessonTeachWeakAdapter(new ArrayList<>());
        mBinding.weak.setAdapter(weakAdapter);

        mBinding.refreshLayout.setOnRefreshListener(this);

        // Only the bar chart gets the custom renderer; the segment chart is a pie chart.
        setChartRender(mBinding.rateChart);

        getData();
    }

    /**
     * Varargs, so an explicit null array returns early. Each renderer is built from that chart's
     * own animator and viewport handler.
     */
    private void setChartRender(HorizontalBarChart... chart) {

        if (chart == null) {
            return;
        }

        for (HorizontalBarChart c : chart) {
            c.setRenderer(new CustomHorizontalBarchartRender(c, c.getAnimator(), c.getViewPortHandler()));
        }
    }

    // 成绩概览
    private void initOverview(LessonDataPanelBean.Overview scoreOverview) {

        // Null values from Overview are passed straight to setText.
        mBinding.people.setText(scoreOverview.getListenCount());

        mBinding.max.setText(scoreOverview.getMaxScore());

        mBinding.min.setText(scoreOverview.getMinScore());

        mBinding.average.setText(scoreOverview.getAverageScore());
    }

    // 得分分段
    private void initScoreSegmentChart(String listenCount, LinkedHashMap<String, Integer> segmentDistribution) {

        // An empty map returns without clearing, so the pie keeps whatever data it already had,
        // unlike initRateChart.
        if (segmentDistribution == null || segmentDistribution.isEmpty()) {
            return;
        }

        // Math.max keeps the divisor at 1 or more, so a listen count of 0 or less divides by 1
        // instead of 0.
        final int total = Math.max(NumberUtil.parseInt(listenCount), 1);

        List<PieEntry> entries = new ArrayList<>();

        for (Map.Entry<String, Integer> item : segmentDistribution.entrySet()) {
            // Value is the percentage, label the segment key, and data the raw count shown in the
            // centre. For example, 10 of 40 listeners gives a value of 25.0.
            entries.add(new PieEntry((item.getValue() * 100.0f / total), item.getKey(), item.getValue()));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");

        // Five colours; when there are more entries, MPAndroidChart reuses the colours in a cycle.
        final int[] data = new int[]{R.color.color_FFAF63, R.color.color_45E3FF, R.color.color_30DBA5, R.color.color_726BFF, R.color.color_3388ff};

        List<Integer> colors = new ArrayList<>();

        for (int c : data) {
            colors.add(getResources().getColor(c));
        }
        dataSet.setColors(colors);

        PieData pieData = new PieData(dataSet);

        // Slice values are not drawn, so counts appear only as centre text through the listener
        // below.
        pieData.setDrawValues(false);

        pieData.setValueFormatter(null);

        Legend legend = mBinding.scoreSegment.getLegend();

        legend.setEnabled(true);

        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setYEntrySpace(4f);
        legend.setFormToTextSpace(6f);
        legend.setFormSize(8f);
        legend.setTextSize(12f);
        legend.setTextColor(getResources().getColor(R.color.color_0F0828));

        // The offsets shift the donut left to make room for the vertical legend aligned on the
        // right.
        mBinding.scoreSegment.setExtraRightOffset(30f);
        mBinding.scoreSegment.setExtraLeftOffset(-30f);

        mBinding.scoreSegment.setDescription(null);

        mBinding.scoreSegment.setHoleRadius(70f);

        mBinding.scoreSegment.setHoleColor(Color.TRANSPARENT);

        mBinding.scoreSegment.setTransparentCircleRadius(31f);

        mBinding.scoreSegment.setHighlightPerTapEnabled(true);

        mBinding.scoreSegment.setData(pieData);

        mBinding.scoreSegment.setCenterText("");
        mBinding.scoreSegment.setDrawEntryLabels(false);
        mBinding.scoreSegment.invalidate();

        mBinding.scoreSegment.animateY(1000, Easing.EaseInOutQuad);//设置动画

        OnChartValueSelectedListener listener = new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

                // For a pie chart, the highlight's x is the entry index, so it maps back into
                // entries in map order. For example, a second key "60-70" with 5 people sets the
                // centre to "5" above "60-70".
                String value = String.valueOf(entries.get((int) h.getX()).getData());
                String label = "\n" + entries.get((int) h.getX()).getLabel();

                SpannableStringBuilder builder = new SpannableStringBuilder();

                builder.append(value);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_3388ff));
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(getResources().getDimensionPixelOffset(R.dimen.sw_22sp), false);
                // The count gets a 22sp blue span. The second pair of spans runs from the end of
                // the count to the end, covering the newline and the label.
                builder.setSpan(colorSpan, 0, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(sizeSpan, 0, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                builder.append(label);
                ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.color_726F7B));
                AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(getResources().getDimensionPixelOffset(R.dimen.sw_14sp), false);
                builder.setSpan(colorSpan2, value.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(sizeSpan2, value.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                mBinding.scoreSegment.setCenterText(builder);
            }

            @Override
            public void onNothingSelected() {

                // Sums the raw counts, so {a:3, b:5} shows 8. This total can differ from the
                // listen count used for the percentages.
                String value = String.valueOf(segmentDistribution.values().stream().collect(Collectors.summarizingInt(value1 -> value1)).getSum());

                SpannableStringBuilder builder = new SpannableStringBuilder();

                builder.append(value);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_3388ff));
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(getResources().getDimensionPixelOffset(R.dimen.sw_22sp), false);
                builder.setSpan(colorSpan, 0, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(sizeSpan, 0, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                builder.append("\n共计");
                ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.color_726F7B));
                AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(getResources().getDimensionPixelOffset(R.dimen.sw_14sp), false);
                builder.setSpan(colorSpan2, value.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(sizeSpan2, value.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                mBinding.scoreSegment.setCenterText(builder);
            }
        };

        mBinding.scoreSegment.setOnChartValueSelectedListener(listener);

        // Called once directly so the centre shows the total before any tap.
        listener.onNothingSelected();
    }

    // 成绩分布
    private void initRateChart(List<LessonDataPanelBean.ScoreDistribution> scoreDistribution) {

        // An empty list clears the chart, so a refresh does not leave stale bars.
        if (scoreDistribution == null || scoreDistribution.isEmpty()) {
            mBinding.rateChart.clear();
            return;
        }

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.rateChart.getLayoutParams();
        // The height grows with the number of rows, (n + 1) × sw_30dp, so 4 people give 5 rows'
        // worth. The cast requires the chart's parent to be a LinearLayout.
        params.height = (int) ((scoreDistribution.size() + 1) * getResources().getDimension(R.dimen.sw_30dp));

        mBinding.rateChart.setLayoutParams(params);

        List<Float> xLabels = new ArrayList<>();
        List<String> labels = new ArrayList<>();

        scoreDistribution.stream().sorted((o1, o2) -> -1).forEach(item -> {
            // Both lists are filled in the same pass, so index i names the same person in each.
            xLabels.add(item.getScore());
            labels.add(item.getName());
        });

        mBinding.rateChart.setDrawBarShadow(false);
        mBinding.rateChart.setDrawValueAboveBar(true);

        mBinding.rateChart.getDescription().setEnabled(false);

        // 左右滑动
        mBinding.rateChart.setPinchZoom(false);
        mBinding.rateChart.setDragEnabled(false);
        mBinding.rateChart.setScaleEnabled(false);

        // 网格背景
        mBinding.rateChart.setDrawGridBackground(false);
        // 隐藏左Y，显示右Y
        mBinding.rateChart.getAxisLeft().setEnabled(false);

        mBinding.rateChart.setDoubleTapToZoomEnabled(false);// 双击放大

        XAxis xAxis = mBinding.rateChart.getXAxis();
        xAxis.setEnabled(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setGranularity(1f);

        xAxis.setLabelCount(xLabels.size(), false);

        xAxis.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {

                // The axis value is truncated to an index; an index outside labels gives an empty
                // label through the catch.
                int index = (int) value;
                String result;

                try {
                    result = labels.get(index);
                } catch (Exception e) {
                    result = "";
                }

                return result;
            }
        });

        // The data set depends on the left axis by default, so its minimum of 0 still anchors the
        // bars at zero even though the axis is hidden.
        YAxis yAxisLeft = mBinding.rateChart.getAxisLeft();

        yAxisLeft.setGranularity(1f);
        yAxisLeft.setAxisMinimum(0f);
        yAxisLeft.setDrawAxisLine(true);
        yAxisLeft.setDrawGridLines(true);
        yAxisLeft.enableGridDashedLine(10f, 10f, 0);

        // The right axis gets the same granularity, zero minimum and dashed grid, so it is the
        // visible scale.
        YAxis yAxisRight = mBinding.rateChart.getAxisRight();

        yAxisRight.setGranularity(1f);
        yAxisRight.setAxisMinimum(0f);
        yAxisRight.setDrawAxisLine(true);
        yAxisRight.setDrawGridLines(true);
        yAxisRight.enableGridDashedLine(10f, 10f, 0);

        mBinding.rateChart.animateY(1000);

        //设置图表偏移
        mBinding.rateChart.setExtraRightOffset(20f);
        mBinding.rateChart.setExtraLeftOffset(-10f);

        //隐藏图例
        Legend l = mBinding.rateChart.getLegend();
        l.setEnabled(false);

        ///第二：设置数据

        //生成数据,设置值
        ArrayList<BarEntry> values = new ArrayList<BarEntry>();

        for (int i = 0; i < xLabels.size(); i++) {
            // x is the row index used by the label formatter, and y is the score.
            values.add(new BarEntry(i, xLabels.get(i)));
        }

        // The label is empty because the legend is disabled below.
        BarDataSet set1 = new BarDataSet(values, "");

        //设置条目数据的颜色
        set1.setColors(new int[]{getResources().getColor(R.color.color_3388ff)});
        //设置值的文字的颜色
        set1.setValueTextColor(getResources().getColor(R.color.color_212121));
        //设置值的文字的大小
        set1.setValueTextSize(8f);
        //设置图标的大小
        set1.setFormSize(15.f);

        set1.setDrawValues(true);
        set1.setDrawIcons(false);

        // 数据标签数值的格式
        set1.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                // Uses Java float-to-string conversion, so 90 shows as "90.0" and 85.5 as "85.5".
                return "" + value;
            }
        });
        //添加需要显示的数据集合
        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set1);

        //生成条目数据
        BarData data = new BarData(dataSets);
        //设置条目的宽度
        data.setBarWidth(0.5f);

        //将数据设置给图表
        mBinding.rateChart.setData(data);

        //设置条目图的长度经过四舍五入，视图将对齐到整数x值
        mBinding.rateChart.setFitBars(true);

        //将X轴的开始位置移动到该位置
        mBinding.rateChart.moveViewTo(0, data.getEntryCount(), YAxis.AxisDependency.LEFT);

        // 用于确定条形高光是否应该仅在条形范围内完全绘制，还是不管绘制完全或不完全。
        mBinding.rateChart.setHighlightFullBarEnabled(false);

        // 设置是点击柱形图就出发高亮蒙版，还是触摸柱形图触发高亮蒙版
        mBinding.rateChart.setHighlightPerTapEnabled(false);
    }

    // 数据面板
    private void getData() {
        // Both callbacks hide the loader and finish the refresh, whichever path the response
        // takes.
        showLoading();

        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_RECORD_LISTEN_DATA_PANEL)
                .setMethod(RequestMethod.GET)
                .addParams("recordId", recordId)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonDataPanelBean.class)
                .setOnResponse(new IResponse<LessonDataPanelBean>() {
                    @Override
                    public void onSuccess(LessonDataPanelBean data) {

                        // finishRefresh also runs on the first load, when no pull was in progress.
                        mBinding.refreshLayout.finishRefresh();

                        hideLoading();

                        // 成绩概览
                        initOverview(data.getData().getScoreOverview());
                        // 成绩分布
                        initRateChart(data.getData().getScoreDistribution());
                        // 测评人得分差距
                        if (data.getData().getAverageScoreDifference().isEmpty()) {
                            // Passing null clears the old rows from a previous refresh before the
                            // empty view is set.
                            adapter.setNewData(null);
                            adapter.setEmptyView(getEmptyView(null));
                        } else {
                            adapter.setNewData(data.getData().getAverageScoreDifference());
                        }

                        // 得分分段
                        initScoreSegmentChart(data.getData().getScoreOverview().getListenCount(), data.getData().getSegmentDistribution());

                        // The whole weakness section is hidden when there are no items, although
                        // an empty view is still set on its adapter below.
                        mBinding.weakness.setVisibility(data.getData().getWeakItems().isEmpty() ? View.GONE : View.VISIBLE);

                        // 老师薄弱项
                        if (data.getData().getWeakItems().isEmpty()) {
                            weakAdapter.setNewData(null);
                            weakAdapter.setEmptyView(getEmptyView(null));
                        } else {
                            weakAdapter.setNewData(data.getData().getWeakItems());
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // On failure the previously drawn content stays; only the indicators stop
                        // and the message is shown.
                        mBinding.refreshLayout.finishRefresh();
                        hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used; getData issues the request directly.
        return null;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh repeats the full request and rebuilds every section from the new response.
        getData();
    }
}
