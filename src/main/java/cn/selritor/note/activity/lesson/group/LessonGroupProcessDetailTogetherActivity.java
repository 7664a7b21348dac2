/*
 * Shows the detail screen of a shared lesson-plan node: it reads the node id and role flags from
 * the Intent, builds one file page per tab type, and asks the presenter for the node detail. The
 * presenter answers through the LessonCaseView callbacks: nodeDetail and nodeFileQuantity update
 * the per-tab file counts and the stored total, and publishSuccess or cancelCaseSuccess closes the
 * screen. The ViewPager and TabLayout listeners keep the custom tab views and the current page in
 * step. Publishing depends on state from earlier calls: the total from the last file-count
 * callback and a difference code picked in the popup.
 */
package cn.selritor.note.activity.lesson.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.bean.BaseIdNameBean;
import cn.selritor.note.databinding.ActivityLessonGroupProcessDetailTogetherCaseBinding;
import cn.selritor.note.presenter.LessonNodePresenter;
import cn.selritor.note.util.NumberUtil;
import cn.selritor.note.util.SpannableBuilder;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.view.LessonCaseView;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LLFragmentPagerAdapter;
import cn.selritor.note.widget.pop.PopItem;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;

import java.util.Arrays;
import java.util.HashMap;
import java.util.stream.Collectors;

public class LessonGroupProcessDetailTogetherActivity extends BaseActivity<LessonNodePresenter, ActivityLessonGroupProcessDetailTogetherCaseBinding> implements LessonCaseView {

    private String id;
    private boolean isEnd;
    private boolean isMainer;
    private int status;
    private int fileQuantity;
    private TabPagerAdapter pagerAdapter;
    private int source;
    /**
     * Five difference-level labels, each a percentage and a description; the popup gives them
     * codes "1" to "5", so code n maps to diff[n - 1].
     */
    public static final String[] diff = {"0%\u2007\u2007\u2009全部复制初案", "25%\u2007\u2009个别重要修改", "50%\u2007\u2009多处重要修改", "75%\u2007\u2009大量重要修改", "100%\u2009全部重新编写"};
    private String differenceCode;

    /**
     * Launches with request code 100; the caller gets RESULT_OK only after a successful publish.
     */
    public static void startActivity(Activity mContext, boolean isEnd, boolean isMainer, String id, int status) {
        mContext.startActivityForResult(new Intent(mContext, LessonGroupProcessDetailTogetherActivity.class).putExtra("state", isEnd).putExtra("boolean", isMainer).putExtra("id", id).putExtra("status", status), 100);
    }

    /**
     * Passes every result on to the hosted fragments, so file pages see results that are delivered
     * to this activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected LessonNodePresenter createPresenter() {
        return new LessonNodePresenter(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        isEnd = getIntent().getBooleanExtra("state", false);
        isMainer = getIntent().getBooleanExtra("boolean", false);
        status = getIntent().getIntExtra("status", 0);

        // The operate bar appears only for the lead member while status is 1 and the node has not
        // ended; the difference picker follows the same rule.
        mBinding.operate.setVisibility(isMainer && status == 1 && !isEnd ? View.VISIBLE : View.GONE);
        mBinding.diff.setVisibility(mBinding.operate.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);

        mBinding.viewPager.setAutoHeight(true);
        // Setting the page limit to the tab count keeps every file page alive once it is created.
        mBinding.viewPager.setOffscreenPageLimit(LessonGroupDetailTaskFragment.tabs.length);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), mBinding.viewPager);
        mBinding.viewPager.setAdapter(pagerAdapter);
        mBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);

        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);
        for (String tab : LessonGroupDetailTaskFragment.tabs) {
            TabLayout.Tab item = mBinding.tabLayout.newTab().setCustomView(R.layout.tab_custom_30dba5_666666_dot);
            View tabView = item.getCustomView();
            if (tabView != null) {
                // Each tab is at least a fifth of the screen width.
                tabView.setMinimumWidth(getResources().getDisplayMetrics().widthPixels / 5);
                CheckableTextView textView = tabView.findViewById(R.id.tab);
                textView.setText(tab);
            }
            mBinding.tabLayout.addTab(item);
        }

        mBinding.difference.setOnClickListener(v -> {
            // Offers the five levels with codes "1" to "5"; the code chosen here is what publish
            // sends and what nodeDetail later turns back into a label.
            new XPopup.Builder(this).enableDrag(false).isThreeDrag(false).isViewMode(true).asCustom(new PopItem(this, new BaseIdNameBean.IdNameBean(mBinding.difference.getText().toString()), Arrays.asList(new BaseIdNameBean.IdNameBean("1", diff[0]), new BaseIdNameBean.IdNameBean("2", diff[1]), new BaseIdNameBean.IdNameBean("3", diff[2]), new BaseIdNameBean.IdNameBean("4", diff[3]), new BaseIdNameBean.IdNameBean("5", diff[4])))
                    .setClickListener(bean -> {
                        differenceCode = bean.getCode();
                        mBinding.difference.setText(bean.getName());
                    })).show();
        });

        mBinding.cancel.setOnClickListener(v -> new XPopup.Builder(this).isViewMode(true).asConfirm("提示", "重新选择备课后，已上传文件将全部清空！", "取消", "确定", () -> {
            showLoading();
            // Until nodeDetail has run, source is 0, so the second argument is 1; it is -1 only
            // when the loaded source is 1.
            mPresenter.cancelCase(id, source == 1 ? -1 : 1, 3, source);
        }, null, false).show());

        mBinding.publish.setOnClickListener(v -> {
            // The count comes from the last fileQuantity call, so publishing is blocked until the
            // server reports at least one file.
            if (getQuantity() == 0) {
                ToastUtil.showToast("请上传附件");
                return;
            }
            if (TextUtils.isEmpty(differenceCode)) {
                // Scrolls the picker into view before asking the user to choose a level.
                mBinding.scrollView.scrollTo(0, mBinding.diff.getTop());
                ToastUtil.showToast("请选择初案差异度");
                return;
            }
            showLoading();
            mPresenter.publishTogetherCase(id, differenceCode, null, null, 3, source);
        });

        // Starts loading; the answer arrives in nodeDetail.
        mPresenter.nodeDetail(id, null, null, 3);
    }

    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        // Unchecks the indicator and label of every tab, then checks the selected one and selects
        // its tab so the strip follows a swipe.
        @Override
        public void onPageSelected(int position) {
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    ((CheckableTextView) mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.indicator)).setChecked(false);
                    ((CheckableTextView) mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab)).setChecked(false);
                }
                ((CheckableTextView) mBinding.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.indicator)).setChecked(true);
                ((CheckableTextView) mBinding.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tab)).setChecked(true);
                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    TabLayout.OnTabSelectedListener mOnTabChange = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Repeats the tab styling from onPageSelected, then jumps to the page without
            // animation.
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    ((CheckableTextView) mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.indicator)).setChecked(false);
                    ((CheckableTextView) mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab)).setChecked(false);
                }
                ((CheckableTextView) mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.indicator)).setChecked(true);
                ((CheckableTextView) mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tab)).setChecked(true);
                mBinding.viewPager.setCurrentItem(tab.getPosition(), false);
                // Refreshes the adapter when the chosen page has not been loaded yet.
                if (!pagerAdapter.hasLoaded(tab.getPosition())) {
                    pagerAdapter.notifyDataSetChanged();
                }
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

    class TabPagerAdapter extends LLFragmentPagerAdapter {

        TabPagerAdapter(FragmentManager fm, ViewPager viewPager) {
            super(fm, viewPager);
        }

        @Override
        public Fragment lazyGetItem(int position) {
            // Page position picks the tab type. The flags passed along come from isMainer, status
            // and isEnd, so they match the state read in initData.
            return LessonGroupFileFragment.getInstance(id, null, null, LessonGroupDetailTaskFragment.tabsType[position], 3, isMainer && status == 1, isMainer && !isEnd, false);
        }

        @Override
        public int getCount() {
            // The page count is tied to the same tab array used to build the tab strip, which
            // keeps pages and tabs aligned.
            return LessonGroupDetailTaskFragment.tabs.length;
        }
    }

    @Override
    public void publishSuccess() {
        hideLoading();
        // Sets RESULT_OK so the screen that started this one can react to the publish.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void cancelCaseSuccess() {
        hideLoading();
        finish();
    }

    @Override
    public void nodeDetail(LessonNodeDetailBean.DataBean data) {
        source = data.getSource();
        // Turns the stored code back into a label index: code "3" gives index 2. Anything below 1
        // falls to index 0 and anything above 5 to index 4, so diff[index] stays in range.
        int index = NumberUtil.parseInt(data.getDifference()) - 1;
        index = index >= 0 ? Math.min(index, 4) : 0;
        // The recorded difference is shown only when status is 2 and a value exists.
        mBinding.initCaseDiff.setVisibility(status != 2 || TextUtils.isEmpty(data.getDifference()) ? View.GONE : View.VISIBLE);
        mBinding.initCaseDiff.setText(new SpannableBuilder().groupProcessDetailText("初案差异度", diff[index]));

        fileQuantity(data.getFileQuantity());
    }

    public void getFileQuantity() {
        mPresenter.nodeFileQuantity(id, null, null, 3);
    }

    @Override
    public void nodeFileQuantity(HashMap<String, Integer> data) {
        fileQuantity(data);
    }

    public int getQuantity() {
        return fileQuantity;
    }

    private void fileQuantity(HashMap<String, Integer> groupFileQuantity) {
        // Adds up every tab's count, so {"1": 2, "2": 3} gives a total of 5, which publish checks.
        fileQuantity = (int) groupFileQuantity.values().stream().collect(Collectors.summarizingInt(value -> value)).getSum();
        for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mBinding.tabLayout.getTabAt(i);
            if (tab == null) continue;
            View view = tab.getCustomView();
            if (view == null) continue;
            // Counts are keyed by the tab type as a string, in the same order as the tab strip.
            Integer number = groupFileQuantity.get(String.valueOf(LessonGroupDetailTaskFragment.tabsType[i]));
            CheckableTextView textView = view.findViewById(R.id.tab);
            textView.setText(LessonGroupDetailTaskFragment.tabs[i] + "(" + number + ")");
        }
    }

    @Override
    public void error(String error) {
        hideLoading();
        ToastUtil.showToast(error);
    }
}
