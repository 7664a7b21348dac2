/*
 * Shows one record as a tabbed screen whose ViewPager pages and TabLayout tabs are built from the
 * same title array, so page count, tab count and tab width all follow its length. initData reads
 * the intent extras, trims the titles for users who may not see the data tab, then builds the
 * adapter and the tabs in that order. A page listener and a tab listener keep pager and tabs in
 * step: each clears every tab's checked state, checks the current one and moves the other widget.
 * Record state such as ids, evaluate settings and videos is held in fields with public accessors,
 * and activity results are forwarded to every attached fragment.
 */
package cn.selritor.note.activity.lesson.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.activity.lesson.LessonDataPanelFragment;
import cn.selritor.note.activity.lesson.LessonDetailFragment;
import cn.selritor.note.activity.lesson.LessonEvaluateRange;
import cn.selritor.note.activity.lesson.LessonFile;
import cn.selritor.note.activity.lesson.LessonInfoFragment;
import cn.selritor.note.activity.lesson.LessonPrepareFragment;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.ActivityLessonDetailBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LLFragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class LessonListenedToDetailActivity extends BaseActivity<IBasePresenter, ActivityLessonDetailBinding> {

    /**
     * 记录id
     */
    private String recordId;
    /**
     * Starts equal to recordId, because initData fills both from the same "id" extra;
     * setPreparationId can replace it later.
     */
    private String preparationId;
    private int type;
    private String evaluateId;
    /**
     * Only the value 2 has a meaning in this class, tested by isEvaluateLevel; every other value
     * reads as not level-based.
     */
    private int evaluateType;// 2-等级
    private List<LessonEvaluateRange> evaluateRanges;
    private boolean forbiddenEvaluate;// 禁止点评
    private int prepareType;
    private List<LessonFile> videoList;//视频列表
    private String openId;

    /**
     * The order must match the positions in lazyGetItem: index 3 is the data page. initData may
     * swap in a three-title array, and it must do so before the adapter and tabs read the length.
     */
    private String[] tabs = new String[]{"课程", "备课", "详情", "数据"};

    /**
     * @param openId 跳转时带过来
     */
    public static void startActivity(Context mContext, String id, String openId) {
        // The open-event id travels under the "data" key and is read back into openId in initData.
        mContext.startActivity(new Intent(mContext, LessonListenedToDetailActivity.class).putExtra("id", id).putExtra("data", openId));
    }

    public boolean isOpenEvent() {
        // A null or empty openId counts as not an open event.
        return !(TextUtils.isEmpty(openId));
    }

    /**
     * 开放事件的id
     */
    public String getOpenId() {
        return openId;
    }

    public void setPreparationId(String preparationId) {
        this.preparationId = preparationId;
    }

    public String getPreparationId() {
        return preparationId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setEvaluateId(String evaluateId) {
        this.evaluateId = evaluateId;
    }

    public String getEvaluateId() {
        return evaluateId;
    }

    public void setEvaluateType(int evaluateType) {
        this.evaluateType = evaluateType;
    }

    public boolean isEvaluateLevel() {
        return evaluateType == 2;
    }

    public void setEvaluateRanges(List<LessonEvaluateRange> evaluateRanges) {
        // Null is stored as an empty list, so this field stays non-null once the setter has run.
        this.evaluateRanges = evaluateRanges == null ? new ArrayList<>() : evaluateRanges;
    }

    public List<LessonEvaluateRange> getEvaluateRanges() {
        // Until the setter runs, each call returns a new empty list that is not kept in the field.
        return evaluateRanges == null ? new ArrayList<>() : evaluateRanges;
    }

    public void setForbiddenEvaluate(boolean forbiddenEvaluate) {
        this.forbiddenEvaluate = forbiddenEvaluate;
    }

    public boolean isForbiddenEvaluate() {
        return forbiddenEvaluate;
    }

    public void setPrepareType(int prepareType) {
        this.prepareType = prepareType;
    }

    public int getPrepareType() {
        return prepareType;
    }

    public void setVideoList(List<LessonFile> videoList) {
        // Stored as given, so null is kept and handed back by getVideoList.
        this.videoList = videoList;
    }

    public List<LessonFile> getVideoList() {
        return videoList;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.layoutTitle.setTitle("被听详情");
        //详情id
        recordId = preparationId = getIntent().getStringExtra("id");
        openId = getIntent().getStringExtra("data");

        // Users who are not admins, with school evaluation display off, get three titles, so
        // getCount returns 3 and position 3 is never built.
        if (!UserManager.isRoleAdmin() && !UserManager.isSchoolEvaluateShow()) {
            tabs = new String[]{"课程", "备课", "详情"};
        }
        // With the limit set to the tab count, the pager keeps every page alive once created
        // instead of dropping far-off pages.
        mBinding.viewPager.setOffscreenPageLimit(tabs.length);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), mBinding.viewPager);
        mBinding.viewPager.setAdapter(adapter);
        mBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);
        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);
        for (String title : tabs) {
            TabLayout.Tab tabAt = mBinding.tabLayout.newTab();
            tabAt.setCustomView(R.layout.tab_custom_3388ff_0f0828_line);
            View customView = tabAt.getCustomView();
            if (customView != null) {
                // The screen width is split evenly as each tab's minimum width, for example 1080
                // px / 4 tabs = 270 px.
                customView.setMinimumWidth(getResources().getDisplayMetrics().widthPixels / tabs.length);
                ((CheckableTextView) customView.findViewById(R.id.tab)).setText(title);
            }
            mBinding.tabLayout.addTab(tabAt);
        }
        // Makes sure the first tab is the selected one, so the first page is shown when the screen
        // opens.
        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));
    }

    @Override
    public void setListener() {
        super.setListener();
        // The title layout's callback closes this screen.
        mBinding.layoutTitle.setOnClickListener(this::finish);
    }

    /**
     * Builds each page on demand by position; the page count comes from the current tabs array.
     */
    class TabPagerAdapter extends LLFragmentPagerAdapter {

        TabPagerAdapter(FragmentManager fm, ViewPager viewPager) {
            super(fm, viewPager);
        }

        @Override
        public Fragment lazyGetItem(int position) {
            BaseFragment baseFragment = null;
            switch (position) {
                case 0:
                    baseFragment = LessonInfoFragment.getInstance();
                    break;
                case 1:
                    // The prepare page is given the current tab count (3 or 4) along with its
                    // fixed flags.
                    baseFragment = LessonPrepareFragment.getInstance(null, tabs.length, false, true);
                    break;
                case 2:
                    baseFragment = LessonDetailFragment.getInstance();
                    break;
                case 3:
                    baseFragment = LessonDataPanelFragment.getInstance();
                    break;
            }
            // Any position outside 0–3 returns null, but getCount keeps positions below
            // tabs.length, which is at most 4.
            return baseFragment;
        }

        @Override
        public int getCount() {
            return tabs.length;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
        Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every non-null fragment in the manager gets the same result, so whichever page needs it
        // can act on it.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f != null) {
                //直接分发给子fragment
                f.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Swipe side: check only the tab for the new page, then select that tab. The tab listener then
     * asks for the page already showing, which ViewPager ignores, so the two listeners do not
     * loop.
     */
    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // A missing tab or custom view throws here; the exception is printed and that update
            // is skipped.
            try {
                for (int j = 0; j < mBinding.tabLayout.getTabCount(); j++) {
                    CheckableTextView view = mBinding.tabLayout.getTabAt(j).getCustomView().findViewById(R.id.tab);
                    view.setChecked(false);
                }
                CheckableTextView view = mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab);
                view.setChecked(true);
                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(i));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };
    /**
     * Tap side: check only the tapped tab, then scroll the pager to the same position with
     * animation.
     */
    TabLayout.OnTabSelectedListener mOnTabChange = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            try {
                for (int j = 0; j < mBinding.tabLayout.getTabCount(); j++) {
                    CheckableTextView view = mBinding.tabLayout.getTabAt(j).getCustomView().findViewById(R.id.tab);
                    view.setChecked(false);
                }
                CheckableTextView view = mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tab);
                view.setChecked(true);
                mBinding.viewPager.setCurrentItem(tab.getPosition(), true);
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

    @Override
    protected IBasePresenter createPresenter() {
        // This screen runs without a presenter.
        return null;
    }

    /**
     * 不来自线下教研活动备课||不来自线上开放教研活动，正常走流程
     */
    public boolean isNotFromOfflineOnlineOpenModule() {
        // Constant true for this screen.
        return true;
    }

    /**
     * 是否已发布
     */
    public boolean isPublished() {
        // Constant true for this screen.
        return true;
    }
}
