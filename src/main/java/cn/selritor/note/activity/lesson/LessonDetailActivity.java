/*
 * Shows one lesson in five swipeable tabs (course, preparation, notes, rating, summary) built from
 * a ViewPager and a TabLayout. Launch extras are read in initData into fields, and the getters and
 * setters expose that state to the hosted fragments, which can also change it. Two listeners keep
 * the pager page and the checked tab label in step in both directions. Activity results are passed
 * on to every attached fragment.
 */
package cn.selritor.note.activity.lesson;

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
import cn.selritor.note.databinding.ActivityLessonDetailBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.SharedUtils.SharedPreferenceUtils;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LLFragmentPagerAdapter;
import cn.selritor.note.widget.pop.SlideGuidePop;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.ArrayList;
import java.util.List;

public class LessonDetailActivity extends BaseActivity<IBasePresenter, ActivityLessonDetailBinding> {
    /**
     * Tab labels; their order must match the positions handled in TabPagerAdapter.lazyGetItem, and
     * the array length also sets the page count and the offscreen limit.
     */
    private final String[] tabs = new String[]{"课程", "备课", "笔记", "评分", "总评"};
    private String openId;
    /**
     * id is a separate copy of the "id" extra, while preparationId can later be replaced through
     * its setter; id keeps the launch value.
     */
    private String id;
    private String sectionId;
    /**
     * Defaults to 1 when the launching intent has no "type" extra.
     */
    private int type;
    private int position;
    private String recordId;
    private String evaluateId;
    private List<LessonEvaluateRange> evaluateRanges;
    private boolean forbiddenEvaluate;
    private String evaluateSchoolId;
    private String isConsistent;
    private String evaluate;
    private int prepareType;
    private List<LessonFile> videoList;
    private boolean isCustomLesson;
    private boolean isPublished;
    private String preparationId;
    private boolean isNotFromOfflineOnlineOpenModule;
    /**
     * Only the value 2 counts as level-based evaluation in isEvaluateLevel.
     */
    private int evaluateType;

    /**
     * Passes openId under "category" and sectionId under "data"; the request code 100 lets the
     * caller pick this activity's result apart from others.
     */
    public static void startActivity(Activity mContext, String openId, String id, String sectionId, int type, boolean isCustomLesson) {
        mContext.startActivityForResult(new Intent(mContext, LessonDetailActivity.class)
                        .putExtra("category", openId)
                        .putExtra("id", id)
                        .putExtra("data", sectionId)
                        .putExtra("type", type)
                        .putExtra("boolean", isCustomLesson)
                , 100);
    }

    /**
     * Sets only "id" and "boolean2", so openId and sectionId stay null, type falls back to 1 and
     * isCustomLesson to false.
     */
    public static void startActivity(Activity mContext, String id) {
        mContext.startActivityForResult(new Intent(mContext, LessonDetailActivity.class)
                        .putExtra("id", id)
                        .putExtra("boolean2", true)
                , 100);
    }

    /**
     * Same as the id-only launch but also passes a position, which getPosition reports; without it
     * the position is 0.
     */
    public static void startActivity(Activity mContext, String id, int position) {
        mContext.startActivityForResult(new Intent(mContext, LessonDetailActivity.class)
                        .putExtra("id", id)
                        .putExtra("boolean2", true).putExtra("position", position)
                , 100);
    }

    public boolean isNotFromOfflineOnlineOpenModule() {
        return isNotFromOfflineOnlineOpenModule;
    }

    public String getOpenId() {
        return openId;
    }

    public String getId() {
        return id;
    }

    public void setPreparationId(String preparationId) {
        this.preparationId = preparationId;
    }

    public String getPreparationId() {
        return preparationId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public void setCustomLesson(boolean customLesson) {
        isCustomLesson = customLesson;
    }

    public boolean isCustomLesson() {
        return isCustomLesson;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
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
        // A null argument is stored as an empty list; the getter repeats the guard because the
        // field starts out null.
        this.evaluateRanges = evaluateRanges == null ? new ArrayList<>() : evaluateRanges;
    }

    public List<LessonEvaluateRange> getEvaluateRanges() {
        return evaluateRanges == null ? new ArrayList<>() : evaluateRanges;
    }

    public void setForbiddenEvaluate(boolean forbiddenEvaluate) {
        this.forbiddenEvaluate = forbiddenEvaluate;
    }

    public boolean isForbiddenEvaluate() {
        return forbiddenEvaluate;
    }

    public void setEvaluateSchoolId(String schoolId) {
        evaluateSchoolId = schoolId;
    }

    public String getEvaluateSchoolId() {
        return evaluateSchoolId;
    }

    public void setConsistent(String consistent) {
        isConsistent = consistent;
    }

    public String getIsConsistent() {
        return isConsistent;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public void setPublished(boolean published) {
        isPublished = published;
    }

    public boolean isPublished() {
        return isPublished;
    }

    public void setPrepareType(int prepareType) {
        this.prepareType = prepareType;
    }

    public int getPrepareType() {
        return prepareType;
    }

    public void setVideoList(List<LessonFile> videoList) {
        this.videoList = videoList;
    }

    public List<LessonFile> getVideoList() {
        return videoList;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        openId = getIntent().getStringExtra("category");
        preparationId = getIntent().getStringExtra("id");
        // A missing or empty "id" extra yields an empty string rather than null, so id is never
        // null after initData.
        id = String.copyValueOf(TextUtils.isEmpty(preparationId) ? new char[]{} : preparationId.toCharArray());
        sectionId = getIntent().getStringExtra("data");
        position = getIntent().getIntExtra("position", 0);
        type = getIntent().getIntExtra("type", 1);
        isCustomLesson = getIntent().getBooleanExtra("boolean", false);
        isNotFromOfflineOnlineOpenModule = getIntent().getBooleanExtra("boolean2", false);
        // A limit of tabs.length keeps all five pages alive once created, so switching tabs does
        // not destroy a fragment's views.
        mBinding.viewPager.setOffscreenPageLimit(tabs.length);
        // The adapter and both listeners must be attached before the tabs are added below, so
        // selection events during setup reach mOnTabChange.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), mBinding.viewPager);
        mBinding.viewPager.setAdapter(adapter);
        mBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);
        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);
        for (String tab : tabs) {
            TabLayout.Tab t = mBinding.tabLayout.newTab().setCustomView(R.layout.tab_custom_3388ff_0f0828_line);
            View tabC = t.getCustomView();
            if (tabC != null) {
                // Each tab gets at least one fifth of the screen width, e.g. 216 px on a 1080 px
                // wide display.
                tabC.setMinimumWidth(getResources().getDisplayMetrics().widthPixels / 5);
                ((CheckableTextView) tabC.findViewById(R.id.tab)).setText(tab);
            }
            mBinding.tabLayout.addTab(t);
        }
        // Selecting tab 0 explicitly makes the first label the checked one when the screen opens.
        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));

        // The slide guide popup appears only while SharedPreferenceUtils.isGuide reports false for
        // this context.
        if (!SharedPreferenceUtils.isGuide(this)) {
            new XPopup.Builder(this).isViewMode(true).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).asCustom(new SlideGuidePop(this)).show();
        }
    }

    /**
     * Posting defers the selection until the tab layout's queued work has run; mOnTabChange then
     * moves the pager to the matching page.
     */
    public void selectPage(int position) {
        try {
            mBinding.tabLayout.post(() -> mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(position)));
        } catch (Exception e) {
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        // Clicking the title bar closes the activity.
        mBinding.layoutTitle.setOnClickListener(this::finish);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to each attached fragment so that a fragment can react to a screen
        // it launched through this activity.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Handles swipes: all tab labels are unchecked, the one at the new position is checked, and
     * selecting that tab fires mOnTabChange, which asks the pager for the page it already shows.
     */
    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    ((CheckableTextView) mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab)).setChecked(false);
                }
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
     * Handles taps: it redoes the label check and then scrolls the pager to the tapped tab with
     * animation.
     */
    TabLayout.OnTabSelectedListener mOnTabChange = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    ((CheckableTextView) mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab)).setChecked(false);
                }
                ((CheckableTextView) mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tab)).setChecked(true);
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

    /**
     * Builds each page fragment on demand by position; positions 0 to 4 map to info, preparation,
     * record, rating and conclusion, and any other position returns null.
     */
    class TabPagerAdapter extends LLFragmentPagerAdapter {

        TabPagerAdapter(FragmentManager fm, ViewPager viewPager) {
            super(fm, viewPager);
        }

        @Override
        public Fragment lazyGetItem(int position) {
            BaseFragment fragment = null;
            switch (position) {
                case 0:
                    fragment = LessonInfoFragment.getInstance();
                    break;
                case 1:
                    // The preparation page is the only one given arguments, among them the total
                    // tab count.
                    fragment = LessonPrepareFragment.getInstance(null, tabs.length, false, true);
                    break;
                case 2:
                    fragment = LessonRecordFragment.getInstance();
                    break;
                case 3:
                    fragment = LessonRateFragment.getInstance();
                    break;
                case 4:
                    fragment = LessonConclusionFragment.getInstance();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return tabs.length;
        }
    }

    @Override
    protected IBasePresenter createPresenter() {
        // The screen has no presenter; createPresenter returns null.
        return null;
    }
}
