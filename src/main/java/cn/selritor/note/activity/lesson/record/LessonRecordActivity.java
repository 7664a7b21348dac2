/*
 * Shows lesson-listening records on two tabs, each backed by a fragment that the pager adapter
 * creates on first request. A search box and a filter icon are shared by both tabs. Tab taps and
 * page swipes keep each other in step, and either one clears the search text. Typing restarts a
 * one-second delay on MHandler, after which the selected tab's fragment reloads with the search
 * text. The filter icon opens a right-side popup that writes filter fields into that same fragment
 * and reloads it. Activity results are passed on to every child fragment.
 */
package cn.selritor.note.activity.lesson.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.databinding.ActivityLessonRecordBinding;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LLFragmentPagerAdapter;
import cn.selritor.note.widget.LayoutTitleWithIconText;
import cn.selritor.note.widget.PlaceHolderFragment;
import cn.selritor.note.widget.pop.MenuLessonListenedFilterPop;
import cn.selritor.note.widget.pop.MenuLessonListenedToFilterPop;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * @page 听课记录
 */
public class LessonRecordActivity extends BaseActivity<IBasePresenter, ActivityLessonRecordBinding> {

    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, LessonRecordActivity.class));
    }

    /**
     * The number of titles also sets the pager's page count and its offscreen limit.
     */
    private final String[] tabs = {"已听记录", "被听记录"};

    /**
     * Delays search reloads. It is created in initData, before the text watcher that uses it is
     * attached.
     */
    private MHandler handler;

    /**
     * Set only when the adapter creates page 0. The filter callback and MHandler use it directly.
     */
    private LessonListenedFragment listenedFragment;
    /**
     * Set only when the adapter creates page 1. The filter callback and MHandler use it directly.
     */
    private LessonListenedToFragment listenedToFragment;
    private TabPagerAdapter pagerAdapter;

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter; all loading is done by the two fragments.
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        handler = new MHandler(this);
        // With the limit equal to tabs.length (2), the page that is not on screen stays loaded
        // instead of being destroyed and rebuilt on each swipe.
        mBinding.viewPager.setOffscreenPageLimit(tabs.length);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), mBinding.viewPager);
        mBinding.viewPager.setAdapter(pagerAdapter);
        mBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);
        // Listeners are attached before any tab is added, so the automatic selection of the first
        // added tab already runs mOnTabChange.
        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);
        for (String s : tabs) {
            TabLayout.Tab tab = mBinding.tabLayout.newTab()
                    .setCustomView(R.layout.tab_custom_3388ff_0f0828_line);
            View customView = tab.getCustomView();
            if (customView != null) {
                // Each custom tab is at least half the screen width, so the two tabs fill the row;
                // a 1080 px wide screen gives each tab 540 px.
                customView.setMinimumWidth((getResources().getDisplayMetrics().widthPixels / 2));
                ((CheckableTextView) customView.findViewById(R.id.tab)).setText(s);
            }
            mBinding.tabLayout.addTab(tab);
        }
        // The first tab is normally selected already, so this only reaches onTabReselected, which
        // does nothing.
        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));
        // The watcher is attached last, so the setText(null) from the initial tab selection does
        // not schedule a search.
        mBinding.search.addTextChangedListener(watcher);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(new LayoutTitleWithIconText.OnClickListener() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickIcon() {
                // Which popup opens depends on the selected tab. Tab 0 edits publish, category and
                // type on listenedFragment; tab 1 edits only category and type on
                // listenedToFragment.
                if (mBinding.tabLayout.getSelectedTabPosition() == 0) {//已听
                    new XPopup.Builder(LessonRecordActivity.this).isViewMode(true)
                            .popupPosition(PopupPosition.Right)
                            .asCustom(new MenuLessonListenedFilterPop(LessonRecordActivity.this, listenedFragment.publish,
                                    listenedFragment.category, listenedFragment.type)
                                    .setCallback((publish, category, type) -> {
                                        // Stores the chosen filters in the fragment, then reloads
                                        // with the current search text so the filters and the
                                        // search apply together.
                                        listenedFragment.publish = publish;
                                        listenedFragment.category = category;
                                        listenedFragment.type = type;
                                        listenedFragment.getData(mBinding.search.getText().toString());
                                    }))
                            .show();
                } else {//被听
                    new XPopup.Builder(LessonRecordActivity.this).isViewMode(true)
                            .popupPosition(PopupPosition.Right)
                            .asCustom(new MenuLessonListenedToFilterPop(LessonRecordActivity.this,
                                    listenedToFragment.category, listenedToFragment.type)
                                    .setCallback((category, type) -> {
                                        // Same as the first tab, without the publish filter.
                                        listenedToFragment.category = category;
                                        listenedToFragment.type = type;
                                        listenedToFragment.getData(mBinding.search.getText().toString());
                                    }))
                            .show();
                }
            }
        });
    }

    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        // Swipe path: unchecks every tab's text, checks the new one, then selects that tab, which
        // runs mOnTabChange and repeats the checking and clearing.
        @Override
        public void onPageSelected(int position) {
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    ((CheckableTextView) mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab))
                            .setChecked(false);
                }
                ((CheckableTextView) mBinding.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tab))
                        .setChecked(true);
                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(position));
                // Clearing the text fires the watcher, which queues a reload for 1000 ms later.
                // The callback removal posted 500 ms later drops that queued reload, so changing
                // tabs does not start a search.
                mBinding.search.setText(null);
                new Handler().postDelayed(() -> handler.removeCallbacksAndMessages(null), 500);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    TabLayout.OnTabSelectedListener mOnTabChange = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            try {
                //noinspection ConstantConditions
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    ((CheckableTextView) mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab))
                            .setChecked(false);
                }
                ((CheckableTextView) mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tab))
                        .setChecked(true);
                // Tap path: moves the pager with animation. The resulting onPageSelected selects
                // this same tab again, which only reaches onTabReselected.
                mBinding.viewPager.setCurrentItem(tab.getPosition(), true);
                mBinding.search.setText(null);
                new Handler().postDelayed(() -> handler.removeCallbacksAndMessages(null), 500);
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
     * Creates each page when it is first needed and stores the fragment in the activity field that
     * the filter and search code read.
     */
    class TabPagerAdapter extends LLFragmentPagerAdapter {

        TabPagerAdapter(FragmentManager fm, ViewPager viewPager) {
            super(fm, viewPager);
        }

        @Override
        public Fragment lazyGetItem(int position) {
            switch (position) {
                case 0:
                    listenedFragment = LessonListenedFragment.getInstance();
                    return listenedFragment;
                case 1:
                    listenedToFragment = LessonListenedToFragment.getInstance();
                    return listenedToFragment;
            }
            // Any position other than 0 or 1 gets a placeholder; getCount keeps positions within
            // those two.
            return PlaceHolderFragment.getInstance();
        }

        @Override
        public int getCount() {
            return tabs.length;
        }
    }

    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each edit cancels the pending message and restarts a 1000 ms timer, so one reload
            // runs one second after the last keystroke. Typing at 0, 300 and 700 ms gives a single
            // search at 1700 ms.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //将结果转发给所有子 Fragment
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Every fragment gets every result, whatever its request code; null entries in the list
        // are skipped.
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Static, and holds the activity only through a weak reference, so a queued delayed message
     * does not keep a closed activity in memory.
     */
    private static class MHandler extends Handler {
        WeakReference<LessonRecordActivity> mActivity;

        private MHandler(LessonRecordActivity context) {
            mActivity = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LessonRecordActivity activity = mActivity.get();
            // Messages that arrive after the activity is finishing or has been collected are
            // dropped.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // Message 0 is the debounced search: it reloads the selected tab's fragment with the
            // current text, then hides the keyboard.
            if (msg.what == 0) {
                if (activity.mBinding.tabLayout.getSelectedTabPosition() == 0) {//已听
                    activity.listenedFragment.getData(activity.mBinding.search.getText().toString());
                } else {//被听
                    activity.listenedToFragment.getData(activity.mBinding.search.getText().toString());
                }
                activity.hideKeyboard();
            }
        }
    }
}
