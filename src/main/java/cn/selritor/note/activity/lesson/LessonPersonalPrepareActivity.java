/*
 * Shows one lesson preparation record as four tabbed pages, a TabLayout above a ViewPager, and
 * picks each page's fragment by whether the record is a group single preparation. Intent extras
 * carry the ids and flags: initData copies some into fields, and the adapter reads the rest lazily
 * when it builds each page. Tab taps and page swipes each uncheck every custom tab view and check
 * the active one, so the strip and the pager stay in step. A sticky event jumps to the third page,
 * activity results are passed on to every fragment, and leaving reports RESULT_OK only for
 * launches made through startActivityInit.
 */
package cn.selritor.note.activity.lesson;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.ActivityLessonPersonalPrepareBinding;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.Events;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LLFragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LessonPersonalPrepareActivity extends BaseActivity<IBasePresenter, ActivityLessonPersonalPrepareBinding> {

    /**
     * Puts teacherId under "parent_id", which getTeacherId reads later, and always uses request
     * code 100.
     */
    public static void startActivity(Activity mContext, String teacherId, int position, boolean isGroupSinglePrepare, String id, String caseId, boolean isMine, boolean isPublished) {
        mContext.startActivityForResult(new Intent(mContext, LessonPersonalPrepareActivity.class)
                        .putExtra("category", isGroupSinglePrepare)
                        .putExtra("parent_id", teacherId)
                        .putExtra("id", id)
                        .putExtra("data", caseId)
                        .putExtra("state", isMine)
                        .putExtra("status", isPublished)
                        .putExtra("position", position)
                , 100);
    }

    /**
     * Sends no "parent_id", so getTeacherId falls back to the signed-in user; it sets "refresh",
     * so onBackPressed returns RESULT_OK to the caller.
     */
    public static void startActivityInit(Activity mContext, int position, boolean isGroupSinglePrepare, String id, String caseId, boolean isMine, boolean isPublished) {
        mContext.startActivityForResult(new Intent(mContext, LessonPersonalPrepareActivity.class)
                        .putExtra("category", isGroupSinglePrepare)
                        .putExtra("refresh", true)
                        .putExtra("id", id)
                        .putExtra("data", caseId)
                        .putExtra("state", isMine)
                        .putExtra("status", isPublished)
                        .putExtra("position", position)
                , 100);
    }

    private final String[] tabs = new String[]{"备课要件", "授课课节", "课节要件", "课后反思"};

    private TabPagerAdapter mTabAdapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must be registered before the sticky SectionConditionTabEvent can be delivered;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mId = getIntent().getStringExtra("id");
        mCaseId = getIntent().getStringExtra("data");
        isGroupSinglePrepare = getIntent().getBooleanExtra("category", false);
        int position = getIntent().getIntExtra("position", 0);
        mBinding.layoutTitle.setOnClickListener(this::onBackPressed);

        // A limit equal to the tab count keeps all four pages alive once they are created, so
        // switching pages does not rebuild them.
        mBinding.viewPager.setOffscreenPageLimit(tabs.length);
        // mId, mCaseId and isGroupSinglePrepare are assigned above before the adapter exists,
        // because lazyGetItem reads them.
        mTabAdapter = new TabPagerAdapter(getSupportFragmentManager(), mBinding.viewPager);
        mBinding.viewPager.setAdapter(mTabAdapter);
        mBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);
        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);
        for (String tab : tabs) {
            TabLayout.Tab targetTab = mBinding.tabLayout.newTab().setCustomView(R.layout.tab_custom_3388ff_0f0828_line_gravity);
            View view = targetTab.getCustomView();
            if (view != null) {
                // Gives each tab a quarter of the screen width, e.g. 1080 px wide gives 270 px per
                // tab.
                view.setMinimumWidth(getResources().getDisplayMetrics().widthPixels / 4);
                CheckableTextView tv = view.findViewById(R.id.tab);
                tv.setText(tab);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
                // The titles are distinct, so indexOf returns the loop index; the first title
                // aligns to the start, the last to the end and the middle ones to the centre.
                int i = Arrays.asList(tabs).indexOf(tab);
                layoutParams.gravity = i == 0 ? Gravity.START : i == tabs.length - 1 ? Gravity.END : Gravity.CENTER;
                tv.setLayoutParams(layoutParams);
            }
            mBinding.tabLayout.addTab(targetTab);
        }
        // The "position" extra, 0 by default, picks the first page shown; the jump is not
        // animated.
        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(position));
        mBinding.viewPager.setCurrentItem(position, false);
    }

    private String mId;
    private String mCaseId;
    private boolean isGroupSinglePrepare;

    public String getPreparationId() {
        return mId;
    }

    public String getTeacherId() {
        // A missing or empty "parent_id" falls back to UserManager.getUserId().
        String tId = getIntent().getStringExtra("parent_id");
        return TextUtils.isEmpty(tId) ? UserManager.getUserId() : tId;
    }

    public int getType() {
        return 1;
    }

    public int getPrepareType() {
        return 1;
    }

    public boolean isNotFromOfflineOnlineOpenModule() {
        return true;
    }

    /**
     * Index 1 is the session page built by LessonPersonalPrepareSessionFragment.
     */
    public void toSetTimePage() {
        mBinding.viewPager.setCurrentItem(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every attached fragment gets every result, so each fragment has to check requestCode
        // itself.
        List<Fragment> list = getSupportFragmentManager().getFragments();
        for (Fragment fragment : list) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Only launches that set "refresh" report RESULT_OK; other launches leave the result
        // unset.
        if (getIntent().getBooleanExtra("refresh", false)) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    class TabPagerAdapter extends LLFragmentPagerAdapter {
        TabPagerAdapter(FragmentManager fm, ViewPager pager) {
            super(fm, pager);
        }

        @Override
        public int getCount() {
            return tabs.length;
        }

        @Override
        public Fragment lazyGetItem(int position) {
            // Reads the flags from the intent each time a page is built. In group mode, pages 1
            // and 3 are keyed by mCaseId, otherwise by mId; page 2 always gets both ids. Any
            // position above 2 yields the reflection page.
            boolean isMine = getIntent().getBooleanExtra("state", false);
            boolean isPublished = getIntent().getBooleanExtra("status", false);
            if (position == 0) {
                return isGroupSinglePrepare ? LessonPrepareSingleCaseFragment.getInstance(mId, mCaseId, null, isMine, isPublished) : LessonPrepareFragment.getInstance(null, 0, isMine, isPublished);
            }
            if (position == 1) {
                return LessonPersonalPrepareSessionFragment.getInstance(isGroupSinglePrepare ? mCaseId : mId, isMine);
            }
            if (position == 2) {
                return LessonPersonalPrepareConditionFragment.getInstance(mId, mCaseId, isMine, isGroupSinglePrepare);
            }
            return LessonPersonalPrepareRethinkFragment.getInstance(isGroupSinglePrepare ? mCaseId : mId, isMine);
        }
    }

    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Runs after a swipe to mirror the checked state onto the tabs. Any failure, such as a
            // tab without the custom view, is only printed.
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    ((CheckableTextView) mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab)).setChecked(false);
                }
                ((CheckableTextView) mBinding.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tab)).setChecked(true);
                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(position));
                hideKeyboard();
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
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    ((CheckableTextView) mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab)).setChecked(false);
                }
                ((CheckableTextView) mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tab)).setChecked(true);
                mBinding.viewPager.setCurrentItem(tab.getPosition(), true);
                // If the adapter reports this page as not yet loaded, it is told the data changed
                // so the page can be built.
                if (!mTabAdapter.hasLoaded(tab.getPosition())) {
                    mTabAdapter.notifyDataSetChanged();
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(Events.SectionConditionTabEvent event) {
        // The sticky event is removed at once so it is not delivered again. The tab change is
        // posted so it runs after pending layout work, and selecting tab 2 moves the pager through
        // mOnTabChange.
        EventBus.getDefault().removeStickyEvent(event);
        if (event == null) {
            return;
        }
        try {
            mBinding.tabLayout.post(() -> mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(2)));
        } catch (Exception ignore) {
        }
    }

    @Override
    protected IBasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }
}
