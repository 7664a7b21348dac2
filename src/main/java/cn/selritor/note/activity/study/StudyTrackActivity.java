/*
 * Shows one user's study track inside a project: a header summary loaded once, plus four tabs that
 * each load their own data on selection. The two ids arrive as Intent extras written by
 * startActivity and read back in initData, then travel with every HttpRequest call. Selecting a
 * tab sets which of four panels is visible and calls getTabData. Tab 0 feeds a line chart built by
 * initLineChart; tabs 1 to 3 each fill their own StudyTrackDataAdapter.
 */
package cn.selritor.note.activity.study;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.activity.lesson.dashboard.ScoreBean;
import cn.selritor.note.activity.study.adapter.StudyTrackDataAdapter;
import cn.selritor.note.activity.study.entity.PathDataEntity;
import cn.selritor.note.activity.study.entity.PathOverviewEntity;
import cn.selritor.note.activity.study.entity.PathTrendEntity;
import cn.selritor.note.common.OnSimpleTabSelectedListener;
import cn.selritor.note.databinding.ActivityStudyTrackBinding;
import cn.selritor.note.net.http.BaseSubscriber;
import cn.selritor.note.net.http.HttpRequest;
import cn.selritor.note.net.http.ProgressSubscriber;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.util.SpannableBuilder;
import cn.selritor.note.widget.pop.MenuChartInfoAttachPop;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Runs without a presenter, so all network work goes straight through HttpRequest subscribers
 * declared inline.
 */
public class StudyTrackActivity extends BaseActivity<IBasePresenter, ActivityStudyTrackBinding> {


    /**
     * Tab order matters: getTabData and the visibility switch both key on the index into this
     * array, so reordering labels breaks the mapping.
     */
    private final String[] tabs = {"学习趋势", "在线课程", "课程评论", "研修作业"};

    /**
     * Filled once in initData from the "parent_id" and "id" extras; null if the activity is opened
     * without startActivity.
     */
    private String projectId, userId;
    /**
     * One adapter per list tab (positions 1, 2 and 3), created in initData before the delayed
     * overview request is posted.
     */
    private StudyTrackDataAdapter lessonDataAdapter, commentDataAdapter, homeworkDataAdapter;

    /**
     * Single entry point that writes the extra keys initData expects; the key names here and there
     * must stay identical.
     */
    public static void startActivity(Context mContext, String projectId, String userId) {

        mContext.startActivity(new Intent(mContext, StudyTrackActivity.class).putExtra("parent_id", projectId).putExtra("id", userId));
    }

    /**
     * No presenter is used; the base class receives null.
     */
    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }


    /**
     * Order is significant: the listener is added before any tab, so the automatic selection of
     * the first added tab passes through mOnTabChange and requests tab 0 data.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        projectId = getIntent().getStringExtra("parent_id");
        userId = getIntent().getStringExtra("id");

        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);

        for (String tabStr : tabs) {
            // Each tab uses a custom layout whose view with id tab carries the label and the
            // selected state.
            final TabLayout.Tab tab = mBinding.tabLayout.newTab().setCustomView(R.layout.tab_custom_3388ff_ffffff_circle);
            View tabView = tab.getCustomView();
            if (tabView != null) {
                // Equal share of screen width per tab, e.g. a 1080 px wide screen gives each of
                // the four tabs at least 270 px.
                tabView.setMinimumWidth(getResources().getDisplayMetrics().widthPixels / tabs.length);
                final TextView text = tabView.findViewById(R.id.tab);
                text.setText(tabStr);
            }
            mBinding.tabLayout.addTab(tab);
        }
        // Tab 0 is already selected by the first addTab, so this call does not lead to a second
        // onTabSelected.
        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));

        lessonDataAdapter = new StudyTrackDataAdapter(new ArrayList<>());
        // Lesson rows open the result screen only when the row supplies a non-empty id; null or ""
        // does nothing.
        lessonDataAdapter.setCallback(id -> {

            if (TextUtils.isEmpty(id)) {
                return;
            }
            StudyMoreOnlineHomeworkResultActivity.startActivity(StudyTrackActivity.this, projectId, id);
        });
        mBinding.lessonList.setAdapter(lessonDataAdapter);

        commentDataAdapter = new StudyTrackDataAdapter(new ArrayList<>());
        mBinding.commentList.setAdapter(commentDataAdapter);

        homeworkDataAdapter = new StudyTrackDataAdapter(new ArrayList<>());
        // Homework rows ignore the value passed in and always open the result screen with a null
        // id.
        homeworkDataAdapter.setCallback(s -> {
            StudyMoreOnlineHomeworkResultActivity.startActivity(StudyTrackActivity.this, projectId, null);
        });
        mBinding.homeworkList.setAdapter(homeworkDataAdapter);

        // The header overview is requested 200 ms after setup, independently of the tab data.
        new Handler().postDelayed(this::getData, 200);
    }

    /**
     * Marks only the chosen tab's label as selected, then shows exactly one of the four panels for
     * positions 0 to 3 and hides all four for any other position.
     */
    TabLayout.OnTabSelectedListener mOnTabChange = new OnSimpleTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {

            // Any exception in this block, such as a tab without a custom view, skips the
            // remaining steps, including the data request.
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab).setSelected(false);
                }
                mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tab).setSelected(true);

                if (tab.getPosition() == 0) {
                    mBinding.trends.setVisibility(View.VISIBLE);
                    mBinding.lessonList.setVisibility(View.GONE);
                    mBinding.commentList.setVisibility(View.GONE);
                    mBinding.homeworkList.setVisibility(View.GONE);
                } else if (tab.getPosition() == 1) {
                    mBinding.trends.setVisibility(View.GONE);
                    mBinding.lessonList.setVisibility(View.VISIBLE);
                    mBinding.commentList.setVisibility(View.GONE);
                    mBinding.homeworkList.setVisibility(View.GONE);
                } else if (tab.getPosition() == 2) {
                    mBinding.trends.setVisibility(View.GONE);
                    mBinding.lessonList.setVisibility(View.GONE);
                    mBinding.commentList.setVisibility(View.VISIBLE);
                    mBinding.homeworkList.setVisibility(View.GONE);
                } else if (tab.getPosition() == 3) {
                    mBinding.trends.setVisibility(View.GONE);
                    mBinding.lessonList.setVisibility(View.GONE);
                    mBinding.commentList.setVisibility(View.GONE);
                    mBinding.homeworkList.setVisibility(View.VISIBLE);
                } else {
                    mBinding.trends.setVisibility(View.GONE);
                    mBinding.lessonList.setVisibility(View.GONE);
                    mBinding.commentList.setVisibility(View.GONE);
                    mBinding.homeworkList.setVisibility(View.GONE);
                }

                // 获取数据
                getTabData(tab.getPosition());
            } catch (Exception e) {

            }

        }
    };

    @Override
    public void setListener() {
        // Tapping the title area closes the screen.
        mBinding.layoutTitle.setOnClickListener(this::finish);
    }


    /**
     * 获取数据
     */
    private void getData() {
        // Writes the header fields from one overview response; the profile, school and score views
        // are filled only in onNext.
        HttpRequest.pathOverview(new ProgressSubscriber<PathOverviewEntity>(this) {

            @Override
            public void onNext(PathOverviewEntity pathOverviewEntity) {
                super.onNext(pathOverviewEntity);

                // 设置数据
                ImageLoader.loadImage(StudyTrackActivity.this, pathOverviewEntity.user.getAvatar(), mBinding.cover);
                mBinding.name.setText(pathOverviewEntity.user.getName());
                // Reads the school through user.getSchoolInfo(), so the response must include both
                // a user and its school info.
                mBinding.school.setText(pathOverviewEntity.user.getSchoolInfo().getName());

                mBinding.score.setText(pathOverviewEntity.totalScore);
                mBinding.scoreIcon.setImageResource(pathOverviewEntity.getScoreIcon());

                // Duration is shown with a plain "min" suffix, e.g. 45 becomes "45min".
                mBinding.hour.setText(pathOverviewEntity.learnDuration + "min");

                mBinding.comment.setText(pathOverviewEntity.commentCount);
                mBinding.taskScore.setText(pathOverviewEntity.getHomeworkScore());
                mBinding.taskStatus.setText(pathOverviewEntity.homeworkStatusStr);

                // Completed and total values are formatted together by SpannableBuilder as one
                // ratio text.
                mBinding.lessonCount.setText(new SpannableBuilder().studyTrackScoreRatio(pathOverviewEntity.completedCourseCount, pathOverviewEntity.totalCourseCount));
                mBinding.lessonHour.setText(new SpannableBuilder().studyTrackScoreRatio(pathOverviewEntity.completedCourseHour, pathOverviewEntity.totalCourseHour));

                // Two independent bars: the first for study progress, the second for assignment
                // progress, each with its own caption.
                mBinding.progress.setProgress(pathOverviewEntity.getProgressInt());
                mBinding.progressDesc.setText(pathOverviewEntity.getStudyProgress());

                mBinding.progress2.setProgress(pathOverviewEntity.getProgressInt2());
                mBinding.progressDesc2.setText(pathOverviewEntity.getAssignmentProgress());
            }

        }, projectId, userId);
    }


    /**
     * Position 0 loads the trend chart; positions 1 to 3 share one subscriber type but call
     * different endpoints.
     */
    private void getTabData(int position) {

        if (position == 0) {
            HttpRequest.pathTrend(new BaseSubscriber<List<PathTrendEntity>>() {

                @Override
                public void onNext(List<PathTrendEntity> pathTrendEntities) {
                    super.onNext(pathTrendEntities);

                    // Each trend item becomes a ScoreBean whose name holds the date and whose
                    // score holds the duration, in response order.
                    List<ScoreBean> scoreBeans = pathTrendEntities.stream().map(pathTrendEntity -> {
                        ScoreBean scoreBean = new ScoreBean();
                        scoreBean.setName(pathTrendEntity.date);
                        scoreBean.setScore(pathTrendEntity.duration);
                        return scoreBean;
                    }).collect(Collectors.toList());

                    initLineChart(mBinding.anchor, mBinding.trendsChart, scoreBeans);
                }
            }, projectId, userId);
        } else {
            // The subscriber captures position, so a late reply still fills the adapter of the tab
            // that asked for it, even after the user has switched tabs.
            BaseSubscriber<List<PathDataEntity>> subscriber = new BaseSubscriber<List<PathDataEntity>>() {

                @Override
                public void onNext(List<PathDataEntity> pathDataEntities) {
                    super.onNext(pathDataEntities);

                    if (position == 1) {
                        lessonDataAdapter.setNewData(pathDataEntities);
                    } else if (position == 2) {
                        commentDataAdapter.setNewData(pathDataEntities);
                    } else if (position == 3) {
                        homeworkDataAdapter.setNewData(pathDataEntities);
                    }
                }
            };

            // Any position other than 1, 2 or 3 builds the subscriber but sends no request.
            if (position == 1) {
                HttpRequest.pathCourse(subscriber, projectId, userId);
            } else if (position == 2) {
                HttpRequest.pathComment(subscriber, projectId, userId);
            } else if (position == 3) {
                HttpRequest.pathAssignment(subscriber, projectId, userId);
            }
        }
    }

    /**
     * 折线图
     *
     * @param atView
     * @param chart
     * @param data
     */
    private void initLineChart(View atView, LineChart chart, List<ScoreBean> data) {

        // 背景颜色及网格
        chart.setHighlightPerTapEnabled(true);
        // Points are highlighted by tapping only, which is what opens the info popup below.
        chart.setHighlightPerDragEnabled(false);

        chart.getDescription().setEnabled(false);
        chart.setDrawGridBackground(false);

        // enable touch gestures
        chart.setTouchEnabled(true);

        // enable scaling and dragging
        chart.setDragEnabled(false);
        // Dragging, scaling and pinch zoom are all off, so the chart always shows every point at
        // once.
        chart.setScaleEnabled(false);

        // if disabled, scaling can be done on x- and y-axis separately
        chart.setPinchZoom(false);

        // An identity scale, so refresh resets the viewport to its unzoomed state.
        Matrix matrix = new Matrix();
        matrix.postScale(1f, 1f);
        chart.getViewPortHandler().refresh(matrix, chart, true);

        // 动画
        chart.animateX(1000);

        chart.getLegend().setEnabled(false);

        // The x axis is hidden; dates appear only in the popup on tap.
        chart.getXAxis().setEnabled(false);

        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Y starts at 0 with about five labels, not forced to exactly five.
        axisLeft.setAxisMinimum(0);

        axisLeft.setLabelCount(5, false);
        axisLeft.setDrawAxisLine(true);
        axisLeft.setGridColor(getResources().getColor(R.color.gray));
        axisLeft.setGridLineWidth(0.5f);
        axisLeft.setAxisLineColor(getResources().getColor(R.color.gray));
        axisLeft.setAxisLineWidth(0.5f);
        // Dashes are 5 long with 10 gaps and a phase of 20.
        axisLeft.enableGridDashedLine(5, 10, 20);
        axisLeft.setDrawGridLines(true);
        axisLeft.setTextColor(ContextCompat.getColor(this, R.color.color_666666));

        YAxis axisRight = chart.getAxisRight();
        axisRight.setEnabled(false);

        ArrayList<Entry> yVals = new ArrayList<>();
        // Uses the list index as x, so point i maps back to data.get(i); the third item, for
        // instance, sits at x = 2.
        for (int i = 0; i < data.size(); i++) {
            BarEntry barEntry = new BarEntry(i, data.get(i).getScore());
            yVals.add(barEntry);
        }

        // create a dataset and give it a type
        LineDataSet set1 = new LineDataSet(yVals, "");
        // A horizontal Bezier line with no point markers or value labels.
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set1.setColor(ContextCompat.getColor(this, R.color.color_3388ff));
        set1.setLineWidth(1.5f);
        set1.setDrawCircles(false);
        set1.setDrawCircleHole(false);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setDrawFilled(false);

        set1.setDrawValues(false);
        set1.setValueTextColor(ContextCompat.getColor(this, R.color.color_666666));
        set1.setValueTextSize(15f);

        set1.setCircleRadius(4f);

        set1.setFormSize(0f);
        set1.setForm(Legend.LegendForm.CIRCLE);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        LineData lineData = new LineData(dataSets);
        chart.setData(lineData);

        // Converts the tapped x back to an index to fetch that day's name, and truncates y for the
        // text, e.g. y = 37.8 shows "学习时长：37min".
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

                // The popup is anchored to atView rather than the tapped point; touches pass
                // through it and no shadow is drawn.
                new XPopup.Builder(StudyTrackActivity.this)
                        .isLightStatusBar(true).isTouchThrough(true).hasShadowBg(false)
                        .atView(atView)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .asCustom(new MenuChartInfoAttachPop(StudyTrackActivity.this, data.get((int) e.getX()).getName(), getResources().getColor(R.color.color_3388ff), "学习时长：" + (int) e.getY() + "min"))
                        .show();
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // dont forget to refresh the drawing
        chart.animateXY(1000, 1000);
    }
}
