/*
 * Shows notice messages on two tabs backed by a view pager, one page per tab, with the tab text
 * and the current page kept in step. Both pages are NoticeFragment instances that differ only in
 * the int they are created with. The tab strip is built from the tabs array after the adapter and
 * listeners are attached, so selecting the first tab at the end drives the initial page through
 * the listener.
 */
package cn.selritor.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;
import cn.selritor.note.common.OnSimplePageChangeListener;
import cn.selritor.note.common.OnSimpleTabSelectedListener;
import cn.selritor.note.databinding.ActivityNoticeMsgBinding;
import cn.selritor.note.fragment.NoticeFragment;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LLFragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

public class NoticeMsgActivity extends BaseActivity<IBasePresenter, ActivityNoticeMsgBinding>{

    /**
     * Its length sets the page count, the offscreen limit and each tab's minimum width, so adding
     * a title needs a matching case in lazyGetItem.
     */
    private final String[] tabs = new String[]{"全部", "未读"};

    public static void startActivity(Context mContext){
        mContext.startActivity(new Intent(mContext, NoticeMsgActivity.class));
    }

    @Override
    protected void initData(Bundle savedState) {
        // With a limit equal to the page count, both fragments stay alive while switching.
        mBinding.viewPager.setOffscreenPageLimit(tabs.length);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), mBinding.viewPager);
        mBinding.viewPager.setAdapter(adapter);
        mBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);
        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);

        for (String item : tabs) {
            TabLayout.Tab tab = mBinding.tabLayout.newTab().setCustomView(R.layout.tab_custom_3388ff_0f0828_line);
            View tabView = tab.getCustomView();
            if (tabView != null) {
                // Splits the screen width evenly, for example 540 px each on a 1080 px screen.
                tabView.setMinimumWidth(getResources().getDisplayMetrics().widthPixels / tabs.length);
                CheckableTextView tabText = tabView.findViewById(R.id.tab);
                tabText.setText(item);
            }
            mBinding.tabLayout.addTab(tab);
        }
        // Fires mOnTabChange, which checks the first tab's text and shows page 0.
        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
    }


    class TabPagerAdapter extends LLFragmentPagerAdapter {

        TabPagerAdapter(FragmentManager fm, ViewPager viewPager) {
            super(fm, viewPager);
        }

        @Override
        public Fragment lazyGetItem(int position) {
            switch (position) {
                case 0:
                    return NoticeFragment.getInstance(-1);
                case 1:
                    return NoticeFragment.getInstance(0);
            }
            return null;
        }

        @Override
        public int getCount() {
            return tabs.length;
        }
    }

    /**
     * After a swipe, this marks the new page's tab text as checked and selects that tab. The
     * resulting tab callback sets the pager to the page it already shows.
     */
    ViewPager.OnPageChangeListener mOnPageChangeListener = new OnSimplePageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    CheckableTextView tab = mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab);
                    tab.setChecked(false);
                }
                CheckableTextView tab = mBinding.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tab);
                tab.setChecked(true);
                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(position));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    /**
     * After a tab tap, this checks the tapped tab's text and scrolls the pager there with
     * animation.
     */
    TabLayout.OnTabSelectedListener mOnTabChange = new OnSimpleTabSelectedListener() {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    CheckableTextView tabText = mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab);
                    tabText.setChecked(false);
                }
                CheckableTextView tabText = mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tab);
                tabText.setChecked(true);
                mBinding.viewPager.setCurrentItem(tab.getPosition(), true);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    };

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used by this screen.
        return null;
    }

}
