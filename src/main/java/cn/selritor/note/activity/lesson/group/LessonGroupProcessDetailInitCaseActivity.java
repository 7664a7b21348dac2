/*
 * Shows a lesson node's draft page. It reads the node id, role flags and status from the launching
 * intent and asks the presenter for the node detail. It builds a tab strip paired with a ViewPager
 * whose pages are file-list fragments, one per entry of LessonGroupDetailTaskFragment.tabs. The
 * presenter answers through nodeDetail and nodeFileQuantity, which both go through fileQuantity to
 * total the per-type file counts into the fileQuantity field and write each count into its tab
 * label. Publish opens the remark page only when that total is nonzero, and a RESULT_OK from it
 * makes this page return RESULT_OK and close as well.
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
import cn.selritor.note.databinding.ActivityLessonGroupProcessDetailInitCaseBinding;
import cn.selritor.note.presenter.LessonNodePresenter;
import cn.selritor.note.util.SpannableBuilder;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.view.LessonCaseView;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LLFragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import java.util.stream.Collectors;

import java.util.HashMap;

/**
 * 教研组教研流程 - 教研草案页
 */
public class LessonGroupProcessDetailInitCaseActivity extends BaseActivity<LessonNodePresenter, ActivityLessonGroupProcessDetailInitCaseBinding> implements LessonCaseView {
    /**
     * Starts this page for a result with request code 100. The extra keys "state", "boolean", "id"
     * and "status" must match the keys read in initData.
     */
    public static void startActivity(Activity mContext, boolean isEnd, boolean isMainer, String id, int status) {
        mContext.startActivityForResult(new Intent(mContext, LessonGroupProcessDetailInitCaseActivity.class).putExtra("state", isEnd).putExtra("boolean", isMainer).putExtra("id", id).putExtra("status", status),100);
    }

    private String id;
    private boolean isEnd;
    private boolean isMainer;
    private int status;
    private int fileQuantity;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The remark page is also started with code 100 and sets RESULT_OK after a successful
        // publish, so that result is passed to this page's own caller and the page closes. Any
        // other result is handed to every attached fragment, so results of activities the pages
        // started still reach them.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        } else {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment != null) fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected LessonNodePresenter createPresenter() {
        return new LessonNodePresenter(this);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
        mBinding.preview.setOnClickListener(view -> finish());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        isEnd = getIntent().getBooleanExtra("state", false);
        isMainer = getIntent().getBooleanExtra("boolean", false);
        status = getIntent().getIntExtra("status", 0);
        // The reply arrives asynchronously in nodeDetail, or in error on failure.
        mPresenter.nodeDetail(id, null, null, 1);
        // Upload controls show only for a main member while status is 1 and the node is not ended.
        // For example, isMainer true, status 1 and isEnd false shows them, while status 2 hides
        // them.
        boolean upload = isMainer && status == 1 && !isEnd;
        mBinding.indicator.setVisibility(upload ? View.VISIBLE : View.GONE);
        mBinding.operate.setVisibility(upload ? View.VISIBLE : View.GONE);
        // This is only the initial state. nodeDetail later shows or hides these two views
        // depending on whether their text is empty.
        mBinding.profile.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
        mBinding.design.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
        // The offscreen limit equals the page count, so every page stays alive once it has been
        // created.
        mBinding.viewPager.setOffscreenPageLimit(LessonGroupDetailTaskFragment.tabs.length);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), mBinding.viewPager);
        mBinding.viewPager.setAdapter(pagerAdapter);
        mBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);
        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);
        for (String s : LessonGroupDetailTaskFragment.tabs) {
            // Each tab uses a custom view whose indicator and label are CheckableTextViews, which
            // the two listeners check and uncheck. Each tab is at least a fifth of the screen
            // width wide.
            TabLayout.Tab tab = mBinding.tabLayout.newTab().setCustomView(R.layout.tab_custom_30dba5_666666_dot);
            View tabView = tab.getCustomView();
            if (tabView != null) {
                tabView.setMinimumWidth(getResources().getDisplayMetrics().widthPixels / 5);
                ((CheckableTextView) tabView.findViewById(R.id.tab)).setText(s);
            }
            mBinding.tabLayout.addTab(tab);
        }
        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));
        mBinding.publish.setOnClickListener(view -> {
            // The check uses the total set by fileQuantity. It is still zero until a count reply
            // arrives, so a toast asks for an attachment instead of opening the remark page.
            if (getQuantity() == 0) ToastUtil.showToast("请上传附件");
            else LessonGroupProcessDetailInitCaseRemarkActivity.startActivity(this, id);
        });
    }

    @Override
    public void nodeDetail(LessonNodeDetailBean.DataBean data) {
        // The pager sizes itself to its content when either text block is present.
        mBinding.viewPager.setAutoHeight(!TextUtils.isEmpty(data.getReferenceData()) || !TextUtils.isEmpty(data.getCreateDesign()));
        mBinding.profile.setVisibility(TextUtils.isEmpty(data.getReferenceData()) ? View.GONE : View.VISIBLE);
        mBinding.profile.setText(new SpannableBuilder().groupProcessDetailText("参考资料", data.getReferenceData()));
        mBinding.design.setVisibility(TextUtils.isEmpty(data.getCreateDesign()) ? View.GONE : View.VISIBLE);
        mBinding.design.setText(new SpannableBuilder().groupProcessDetailText("创意设计", data.getCreateDesign()));
        fileQuantity(data.getFileQuantity());
    }

    /**
     * Asks again for the per-type counts. The answer comes back through nodeFileQuantity.
     */
    public void getFileQuantity() {
        mPresenter.nodeFileQuantity(id, null, null, 1);
    }

    @Override
    public void nodeFileQuantity(HashMap<String, Integer> data) {
        fileQuantity(data);
    }

    public int getQuantity() {
        return fileQuantity;
    }

    private void fileQuantity(HashMap<String, Integer> groupFileQuantity) {
        // Sums every value of the map. For example, {"1":2,"3":0,"5":1} gives 3, and the long sum
        // is cast to int.
        fileQuantity = (int) groupFileQuantity.values().stream().collect(Collectors.summarizingInt(i -> i)).getSum();
        for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = mBinding.tabLayout.getTabAt(i);
            if (tabAt == null) continue;
            View tabView = tabAt.getCustomView();
            if (tabView == null) continue;
            // Tab i looks up its count under String.valueOf(tabsType[i]), so tabs and tabsType
            // must be index-aligned. For example, if tabsType[i] is 3 and the map holds "3"→2, the
            // label becomes the tab name followed by "(2)".
            Integer quantity = groupFileQuantity.get(String.valueOf(LessonGroupDetailTaskFragment.tabsType[i]));
            ((CheckableTextView) tabView.findViewById(R.id.tab)).setText(LessonGroupDetailTaskFragment.tabs[i] + "(" + quantity + ")");
        }
    }

    private TabPagerAdapter pagerAdapter;

    @Override
    public void error(String error) {
        hideLoading();
        ToastUtil.showToast(error);
    }

    /**
     * When the page changes, all tab views are unchecked, the views of the new position are
     * checked, and that tab is selected so the strip follows the pager. Any exception, such as a
     * tab without a custom view, is printed and ignored.
     */
    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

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

    /**
     * When a tab is selected, this mirrors the pager listener: it checks that tab's views and
     * jumps the pager without animation. If hasLoaded reports false for that position, the adapter
     * is told its data changed.
     */
    TabLayout.OnTabSelectedListener mOnTabChange = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    ((CheckableTextView) mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.indicator)).setChecked(false);
                    ((CheckableTextView) mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab)).setChecked(false);
                }
                ((CheckableTextView) mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.indicator)).setChecked(true);
                ((CheckableTextView) mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tab)).setChecked(true);
                mBinding.viewPager.setCurrentItem(tab.getPosition(), false);
                if (!pagerAdapter.hasLoaded(tab.getPosition())) {
                    pagerAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }
    };

    /**
     * Builds each page lazily through lazyGetItem. Page i lists files of type tabsType[i]. It gets
     * one flag that is true for a main member at status 1, and another that is true for a main
     * member when the node is not ended.
     */
    class TabPagerAdapter extends LLFragmentPagerAdapter {
        @Override
        public Fragment lazyGetItem(int position) {
            return LessonGroupFileFragment.getInstance(id, null, null, LessonGroupDetailTaskFragment.tabsType[position], 1, isMainer && LessonGroupProcessDetailInitCaseActivity.this.status == 1, isMainer && !isEnd, false);
        }

        TabPagerAdapter(FragmentManager supportFragmentManager, ViewPager viewPager) {
            super(supportFragmentManager, viewPager);
        }

        @Override
        public int getCount() {
            // Returns the tab count, so page positions line up with the tab and type indices.
            return LessonGroupDetailTaskFragment.tabs.length;
        }
    }

    @Override
    public void onClick(View view) {

    }
}
