/*
 * Shows a learning-status screen for one project: summary figures and a pie chart of excellent,
 * qualified and unqualified counts at the top, and a four-tab pager of per-student tables below.
 * On start the activity settles a class id, fetching the project's class list first for a
 * non-admin who was given none. It then schedules the overview request and builds the tabs. The
 * filter popup writes schoolId, clazzId, start and end into public fields, which getData here and
 * every StudyEvaluateCompareFragment read before each request.
 * GlobalNoteBook.STUDY_ONLINE_ROLE_ADMIN picks the admin or non-admin endpoint at each request.
 */
package cn.selritor.note.activity.study;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.activity.inspection.RegionListBean;
import cn.selritor.note.activity.study.entity.StudyTrackEntity;
import cn.selritor.note.common.OnSimpleTabSelectedListener;
import cn.selritor.note.databinding.ActivityStudyEvaluateBinding;
import cn.selritor.note.global.GlobalNoteBook;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.net.http.HttpRequest;
import cn.selritor.note.net.http.ProgressSubscriber;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.LLFragmentPagerAdapter;
import cn.selritor.note.widget.LayoutTitleWithIconText;
import cn.selritor.note.widget.pop.MenuStudyOnlineEvaluateFilterAttachPop;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class StudyEvaluateActivity extends BaseActivity<IBasePresenter, ActivityStudyEvaluateBinding> {

    /**
     * Titles mean All, Excellent, Qualified, Unqualified; a tab's index is passed to its fragment
     * as the type argument of the table request, so this order decides which list each tab shows.
     */
    private final String[] tabs = new String[]{"全部", "优秀", "合格", "未合格"};
    private String id;
    /**
     * Public so the fragments can read the current filter; start and end stay null until the
     * filter popup sets them, and defaultClazzId is the class restored when the filter clears its
     * class.
     */
    public String schoolId, clazzId, defaultClazzId, start, end;
    private TabPagerAdapter pagerAdapter;

    /**
     * The category extra becomes the initial class id, not a category filter.
     */
    public static void startActivity(Context mContext, String proId, String category) {
        mContext.startActivity(new Intent(mContext, StudyEvaluateActivity.class)
                .putExtra("id", proId).putExtra("category", category)
        );
    }


    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.layoutTitle.setTitle(GlobalNoteBook.STUDY_ONLINE_ROLE_ADMIN ? "项目学情" : "班级学情");
        id = getIntent().getStringExtra("id");
        // Both fields start from the same extra, so clearing the class in the filter returns to
        // the class the screen was opened with.
        clazzId = defaultClazzId = getIntent().getStringExtra("category");
        defaultData();
    }

    private void initTab() {
        // The limit equals the tab count (4), so pages once created stay attached and refresh()
        // can still find them in the fragment manager.
        mBinding.viewPager.setOffscreenPageLimit(tabs.length);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), mBinding.viewPager);
        mBinding.viewPager.setAdapter(pagerAdapter);
        // Registered before any tab is added, so the selection made when the first tab is added
        // already runs mOnTabChange and marks that tab's view selected.
        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);
        for (String tab : tabs) {
            TabLayout.Tab newTab = mBinding.tabLayout.newTab();
            newTab.setCustomView(R.layout.tab_custom_3388ff_ffffff_circle);
            View customView = newTab.getCustomView();
            if (null != customView) {
                // Each tab gets a quarter of the screen width, e.g. 1080 px wide gives 270 px per
                // tab, so the four tabs fill the row.
                customView.setMinimumWidth(getResources().getDisplayMetrics().widthPixels / tabs.length);
                ((TextView) newTab.getCustomView().findViewById(R.id.tab)).setText(tab);
            }
            mBinding.tabLayout.addTab(newTab);
        }
        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));
    }

    @Override
    public void setListener() {
        mBinding.layoutTitle.setOnClickListener(new LayoutTitleWithIconText.OnClickListener() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickIcon() {
                // The popup is given the project id and the current class so it can start from the
                // active filter; its callback delivers the new filter values.
                MenuStudyOnlineEvaluateFilterAttachPop AttachPop = new MenuStudyOnlineEvaluateFilterAttachPop(StudyEvaluateActivity.this, id, clazzId, (schoolId, clazz, start, end) -> {
                    StudyEvaluateActivity.this.schoolId = schoolId;
                    // An empty class choice falls back to defaultClazzId, which keeps the
                    // non-admin getData from returning early when a default exists.
                    StudyEvaluateActivity.this.clazzId = TextUtils.isEmpty(clazz) ? defaultClazzId : clazz;
                    StudyEvaluateActivity.this.start = start;
                    StudyEvaluateActivity.this.end = end;
                    // The fields are assigned before both reloads because getData and every
                    // fragment read them when the request is built.
                    getData();
                    refresh();
                });
                new XPopup.Builder(StudyEvaluateActivity.this)
                        .atView(mBinding.layoutTitle)
                        .isViewMode(true)
                        .popupPosition(PopupPosition.Bottom)
                        .asCustom(AttachPop)
                        .show();
            }
        });
    }

    /**
     * Refreshes every table fragment: those held directly by the activity and those one level down
     * in another fragment's child manager; deeper nesting is not searched.
     */
    private void refresh() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (null == fragment) continue;
            if (fragment instanceof StudyEvaluateCompareFragment) {
                ((StudyEvaluateCompareFragment) fragment).refresh();
            } else {
                for (Fragment frag : fragment.getChildFragmentManager().getFragments()) {
                    if (frag instanceof StudyEvaluateCompareFragment) {
                        ((StudyEvaluateCompareFragment) frag).refresh();
                    }
                }
            }
        }
    }

    /**
     * Ensures a class id exists before loading: admins load at once, non-admins without a class
     * first take the project's first class.
     */
    private void defaultData() {
        //管理员
        if (GlobalNoteBook.STUDY_ONLINE_ROLE_ADMIN) {
            getAndInit();
        } else {
            //非管理员：未指定班级时取项目下的第一个班级
            if (TextUtils.isEmpty(clazzId)) {
                new RequestParams().setUrl(GlobalUrl.API_MODULE_ONLINE_PROJECT_CLAZZ)
                        .setMethod(RequestMethod.GET)
                        .addParams("projectId", id)
                        .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                        .setOnResponseClass(RegionListBean.class)
                        .setOnResponse(new IResponseView<RegionListBean>() {
                            @Override
                            public void onSuccess(RegionListBean result) {
                                super.onSuccess(result);
                                // With no classes the screen keeps neither tabs nor overview,
                                // since getAndInit is never reached.
                                if (result.getData().isEmpty()) {
                                    ToastUtil.showToast("暂无班级信息");
                                    return;
                                }
                                // The fetched class becomes both the current and the default
                                // class, so later clearing of the filter returns to it.
                                clazzId = defaultClazzId = result.getData().get(0).getId();
                                getAndInit();
                            }

                            @Override
                            public void onFailure(String code, String errorMsg) {
                                super.onFailure(code, errorMsg);
                                ToastUtil.showToast(errorMsg);
                            }
                        })
                        .request();
            } else {
                getAndInit();
            }
        }
    }

    private void getAndInit() {
        // The overview request runs 200 ms later on the calling thread's looper, while the tabs
        // and their fragments are built immediately.
        new Handler().postDelayed(this::getData, 200);
        initTab();
    }

    /**
     * Fills the header figures and the pie chart; a non-admin without a class id sends nothing and
     * leaves them unchanged.
     */
    private void getData() {
        ProgressSubscriber<StudyTrackEntity> progressSubscriber = new ProgressSubscriber<StudyTrackEntity>(this) {
            @Override
            public void onNext(StudyTrackEntity trackEntity) {
                super.onNext(trackEntity);
                //上面4个
                mBinding.loginRate.setText("登录率：" + trackEntity.statistics.loginRate);
                mBinding.b2.setText("优秀：" + trackEntity.statistics.excellent);
                mBinding.b3.setText("合格：" + trackEntity.statistics.qualified);
                mBinding.b4.setText("未合格：" + trackEntity.statistics.unqualified);

                //饼图
                LinkedHashMap<String, Integer> data = new LinkedHashMap<>();
                data.put("优秀", trackEntity.statistics.excellentCount);
                data.put("合格", trackEntity.statistics.qualifiedCount);
                data.put("未合格", trackEntity.statistics.unqualifiedCount);
                initPieChart(mBinding.pieChart, data);
            }
        };
        if (GlobalNoteBook.STUDY_ONLINE_ROLE_ADMIN) {
            HttpRequest.trackOverview(progressSubscriber, id, schoolId, clazzId, start, end);
        } else {
            if (TextUtils.isEmpty(clazzId)) return;
            HttpRequest.trackOverview2(progressSubscriber, clazzId, start, end);
        }
    }

    private void initPieChart(PieChart chart, LinkedHashMap<String, Integer> data) {
        // A null or empty map leaves the chart untouched and installs no selection listener.
        if (data == null || data.isEmpty()) return;
        // Sum of all counts, e.g. counts 6, 3 and 1 give 10.
        int totalCount = (int) data.values().stream().collect(Collectors.summarizingInt(value -> value)).getSum();
        List<PieEntry> list = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : data.entrySet()) {
            // Each slice's size is its percentage of the total and its data is the raw count, e.g.
            // 6 of 10 gives a value of 60f with data 6; a zero total makes every slice 0 instead
            // of dividing by zero.
            list.add(new PieEntry(totalCount == 0 ? 0f : entry.getValue() * 100f / totalCount, entry.getKey(), entry.getValue()));
        }
        PieDataSet dataSet = new PieDataSet(list, "");
        // Colours follow entry order: the first for excellent, the second for qualified, the third
        // for unqualified.
        dataSet.setColors(getResources().getColor(R.color.color_3388ff),
                getResources().getColor(R.color.color_00e3b9),
                getResources().getColor(R.color.color_F78254));
        PieData pieData = new PieData(dataSet);
        // Slice values are not drawn; counts appear only in the centre text set by the listener.
        pieData.setDrawValues(false);
        pieData.setValueFormatter(null);
        chart.getLegend().setEnabled(false);
        chart.setDescription(null);
        chart.setHoleRadius(70f);
        chart.setHoleColor(Color.TRANSPARENT);
        chart.setTransparentCircleRadius(31f);
        chart.setHighlightPerTapEnabled(true);
        chart.setData(pieData);
        chart.setCenterText("");
        chart.setDrawEntryLabels(false);
        chart.invalidate();
        chart.animateY(1000, Easing.EaseInOutQuad);

        OnChartValueSelectedListener listener = new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // For a pie chart the highlight's x is the entry index, so this reads the tapped
                // slice's count and label, e.g. "3人" over "合格".
                String total = list.get((int) h.getX()).getData() + "人";
                String str = "\n" + list.get((int) h.getX()).getLabel();
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(total);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_0F0828));
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(getResources().getDimensionPixelOffset(R.dimen.sw_20sp), false);
                // The count line gets the dark colour and the 20sp size; the spans from
                // total.length() to the end then style the newline and label in grey at 12sp.
                builder.setSpan(foregroundColorSpan, 0, total.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(absoluteSizeSpan, 0, total.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(str);
                ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.color_666666));
                AbsoluteSizeSpan absoluteSizeSpan1 = new AbsoluteSizeSpan(getResources().getDimensionPixelOffset(R.dimen.sw_12sp), false);
                builder.setSpan(foregroundColorSpan1, total.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(absoluteSizeSpan1, total.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                chart.setCenterText(builder);
            }

            @Override
            public void onNothingSelected() {
                // Recomputes the total from data, e.g. counts 6, 3 and 1 show "10人" over "共计"
                // (total).
                String total = data.values().stream().collect(Collectors.summarizingInt(v -> v)).getSum() + "人";
                String str = "\n共计";
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(total);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_0F0828));
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(getResources().getDimensionPixelOffset(R.dimen.sw_20sp), false);
                builder.setSpan(foregroundColorSpan, 0, total.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(absoluteSizeSpan, 0, total.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(str);
                ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.color_666666));
                AbsoluteSizeSpan absoluteSizeSpan1 = new AbsoluteSizeSpan(getResources().getDimensionPixelOffset(R.dimen.sw_12sp), false);
                builder.setSpan(foregroundColorSpan1, total.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(absoluteSizeSpan1, total.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                chart.setCenterText(builder);
            }
        };
        chart.setOnChartValueSelectedListener(listener);
        // Called once directly so the centre shows the total before anything is tapped.
        listener.onNothingSelected();
    }

    /**
     * Clears the selected state of every tab view, sets it on the chosen one, switches pages
     * without animation and asks the adapter to update when the position is not yet loaded; any
     * exception, such as a tab without a custom view, is swallowed.
     */
    TabLayout.OnTabSelectedListener mOnTabChange = new OnSimpleTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab).setSelected(false);
                }
                mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tab).setSelected(true);
                mBinding.viewPager.setCurrentItem(tab.getPosition(), false);
                if (!pagerAdapter.hasLoaded(tab.getPosition())) {
                    pagerAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * Four pages whose fragments are made on demand through lazyGetItem.
     */
    class TabPagerAdapter extends LLFragmentPagerAdapter {

        TabPagerAdapter(FragmentManager fm, ViewPager viewPager) {
            super(fm, viewPager);
        }

        @Override
        public Fragment lazyGetItem(int position) {
            // The page position is passed as the type, so page 0 requests type 0, page 3 type 3.
            return StudyEvaluateCompareFragment.getInstance(id, position);
        }

        @Override
        public int getCount() {
            return tabs.length;
        }
    }
}
