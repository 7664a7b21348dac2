/*
 * Hosts three tabs of personal lessons in a ViewPager paired with a TabLayout of custom checkable
 * tab views, plus a type switch and a search box. Each page is a LessonPersonalFragment built
 * lazily from mType and that tab's tabType value. Search input is debounced through MHandler:
 * after one quiet second, keyword is set and every LessonPersonalFragment is refreshed. A type
 * switch or a RESULT_OK return for request code 100 clears the keyword. A type switch also removes
 * the fragments and installs a new pager adapter, so the pages are rebuilt with the new type.
 */
package cn.selritor.note.activity.lesson.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.databinding.ActivityLessonPersonalBinding;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LLFragmentPagerAdapter;
import cn.selritor.note.widget.pop.MenuLessonGroupTypeAttachPop;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public class LessonPersonalActivity extends BaseActivity<IBasePresenter, ActivityLessonPersonalBinding> {
    public static final int TYPE_GROUP_PERSONAL = 2;
    public static final int TYPE_PERSONAL = 1;
    /**
     * tabs and tabType are matched by index: the tab at position p shows tabs[p] and its fragment
     * gets tabType[p]; for example, position 1 gets "0" and position 0 gets the empty string.
     */
    public static final String[] tabs = {"全部", "未发布", "已发布"};
    public static final String[] tabType = {"", "0", "1"};
    private int mType = TYPE_PERSONAL;
    /**
     * Assigned only from the debounced search text, and cleared by a type switch or a returned
     * result.
     */
    public String keyword;
    /**
     * Keeps the tab check states in step with swiping: it unchecks every custom tab, checks the
     * selected one and selects the matching tab; any exception, such as a missing custom view, is
     * printed and ignored.
     */
    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            //设置TAB选中状态
            try {
                for (int j = 0; j < mBinding.tabLayout.getTabCount(); j++) {
                    ((CheckableTextView) mBinding.tabLayout.getTabAt(j).getCustomView().findViewById(R.id.tab)).setChecked(false);
                }
                ((CheckableTextView) mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab)).setChecked(true);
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
     * Performs the same check-state reset when a tab is tapped, then smooth-scrolls the pager to
     * that page. The pager listener selects the tab back, so either entry point ends with one
     * checked tab.
     */
    TabLayout.OnTabSelectedListener mOnTabChange = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // 设置TAB选中状态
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
    private MHandler handler;

    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, LessonPersonalActivity.class));
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        handler = new MHandler(this);
        // A limit equal to the tab count keeps all three pages alive, so refresh() can reach every
        // page fragment.
        mBinding.viewPager.setOffscreenPageLimit(tabs.length);
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), mBinding.viewPager);
        mBinding.viewPager.setAdapter(pagerAdapter);
        mBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);
        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);
        for (String tab : tabs) {
            TabLayout.Tab newTab = mBinding.tabLayout.newTab().setCustomView(R.layout.tab_custom_3388ff_0f0828_line);
            View customView = newTab.getCustomView();
            if (null != customView) {
                // Each tab gets at least an equal share of the screen width; for example, 1080 px
                // / 3 gives 360 px.
                customView.setMinimumWidth(getResources().getDisplayMetrics().widthPixels / tabs.length);
                ((CheckableTextView) customView.findViewById(R.id.tab)).setText(tab);
            }
            mBinding.tabLayout.addTab(newTab);
        }
        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));
        mBinding.type.setOnClickListener(v -> {
            new XPopup.Builder(this).isViewMode(true).hasShadowBg(false)
                    .offsetX(getResources().getDimensionPixelSize(R.dimen.sw_m_10dp))
                    .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                    .atView(mBinding.type)
                    .asCustom(new MenuLessonGroupTypeAttachPop(this, mBinding.type.getText().toString(), Arrays.asList(getString(R.string.lesson_personal), getString(R.string.lesson_group_personal)))
                            .setListener((position, item) -> {
                                // Choosing the type that is already shown does nothing.
                                if (TextUtils.equals(mBinding.type.getText(), item)) return;
                                mBinding.type.setText(item);
                                // Clearing the text fires afterTextChanged, which queues a search
                                // message due in 1000 ms. The removal posted for 500 ms drops that
                                // message before it fires, so the clear itself causes no extra
                                // refresh.
                                mBinding.search.setText(keyword = null);
                                new Handler().postDelayed(() -> handler.removeCallbacksAndMessages(null), 500);
                                // The type comes from comparing the shown text with the
                                // personal-lesson string; any other text means group-personal.
                                mType = TextUtils.equals(mBinding.type.getText(), getString(R.string.lesson_personal)) ? TYPE_PERSONAL : TYPE_GROUP_PERSONAL;
                                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                                // Removes the existing page fragments so the new adapter cannot
                                // reuse fragments that were built with the old type.
                                for (Fragment f : getSupportFragmentManager().getFragments()) {
                                    ft.remove(f);
                                    ft.commitNowAllowingStateLoss();
                                }
                                // Detaches the old adapter first; the new one then creates pages
                                // with the updated mType, and the first tab is reselected.
                                mBinding.viewPager.setAdapter(null);
                                mBinding.viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), mBinding.viewPager));
                                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));
                            }))
                    .show();
        });
        mBinding.search.addTextChangedListener(watcher);
    }

    /**
     * Calls refresh on each LessonPersonalFragment held directly by the activity. For any other
     * fragment it looks one level down, among that fragment's child fragments. Null entries are
     * skipped.
     */
    private void refresh() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (null == fragment) continue;
            if (fragment instanceof LessonPersonalFragment) {
                ((LessonPersonalFragment) fragment).refresh();
            } else {
                for (Fragment f : fragment.getChildFragmentManager().getFragments()) {
                    if (!(f instanceof LessonPersonalFragment)) continue;
                    ((LessonPersonalFragment) f).refresh();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the one LessonPersonalDetailActivity uses, and it returns RESULT_OK
        // only after something on its side was reloaded; the keyword is cleared the same way as on
        // a type switch, then every page is refreshed.
        if (100 == requestCode && resultCode == Activity.RESULT_OK) {
            mBinding.search.setText(keyword = null);
            new Handler().postDelayed(() -> handler.removeCallbacksAndMessages(null), 500);
            refresh();
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
        mBinding.create.setOnClickListener(v -> LessonPersonalCreateActivity.startActivity(this, null));
    }

    class TabPagerAdapter extends LLFragmentPagerAdapter {
        TabPagerAdapter(FragmentManager fm, ViewPager container) {
            super(fm, container);
        }

        /**
         * Reads mType when the page is created, so pages built after a type switch use the new
         * type.
         */
        @Override
        public Fragment lazyGetItem(int position) {
            return LessonPersonalFragment.getInstance(mType, tabType[position]);
        }

        @Override
        public int getCount() {
            return tabs.length;
        }
    }

    /**
     * Holds the activity only weakly, so delayed search messages do not keep a closed screen
     * alive; a message that arrives after the activity is gone or finishing is ignored.
     */
    private final static class MHandler extends Handler {
        WeakReference<LessonPersonalActivity> mActivity;

        private MHandler(LessonPersonalActivity context) {
            mActivity = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LessonPersonalActivity activity = mActivity.get();
            if (null == activity || activity.isFinishing()) return;
            if (msg.what == 0) {
                activity.hideKeyboard();
                // The keyword is read from the box when the message fires, not at the time of the
                // keystroke.
                activity.keyword = activity.mBinding.search.getText().toString();
                activity.refresh();
            }
        }
    }

    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Each edit cancels the pending search and restarts the one-second timer. For example,
        // three letters typed 300 ms apart produce a single refresh, one second after the last
        // letter.
        @Override
        public void afterTextChanged(Editable s) {
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    };
}
