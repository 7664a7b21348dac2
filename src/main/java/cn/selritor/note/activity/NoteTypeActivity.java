/*
 * Shows two note pages in a view pager with a matching tab strip, and the page set depends on the
 * category passed in the start intent. The thumbnail/bookmark category gets a close button that
 * finishes the screen; any other category gets one that opens NoteTeamActivity. Each page is a
 * PageFragment built from the intent's id, title and category plus a page type number. The pager
 * and tab listeners keep the checked tab text and the current page in step in both directions.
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
import cn.selritor.note.databinding.ActivityNoteTypeBinding;
import cn.selritor.note.fragment.PageFragment;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LLFragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

/*
 * 选择笔记类型
 * */
public class NoteTypeActivity extends BaseActivity<IBasePresenter, ActivityNoteTypeBinding> {

    /**
     * Category value that selects the thumbnail and bookmark tabs; it is also the default when the
     * intent has no category.
     */
    public static final int CATEGORY_THUMB_MARK = 0;
    /**
     * Any category other than CATEGORY_THUMB_MARK takes the else branch in initData, so only the
     * thumb-mark value is checked.
     */
    public static final int CATEGORY_TEAM = 1;

    /**
     * Set in initData before the adapter is created, because getCount reads its length.
     */
    private String[] tabs;

    /**
     * The id, title and category extras are read both in initData and each time the adapter makes
     * a page.
     */
    public static void startActivity(Context mContext, String id, String title, int category) {
        mContext.startActivity(new Intent(mContext, NoteTypeActivity.class)
                .putExtra("id", id)
                .putExtra("title", title)
                .putExtra("category", category));
    }

    @Override
    protected void initData(Bundle savedState) {
        mBinding.layoutTitle.setTitle(getIntent().getStringExtra("title"));
        if (getIntent().getIntExtra("category", CATEGORY_THUMB_MARK) == CATEGORY_THUMB_MARK) {
            tabs = new String[]{"缩略图", "书签"};
            mBinding.close.setImageResource(R.mipmap.icon_note_select_single);
            mBinding.close.setOnClickListener(v -> finish());
        } else {
            tabs = new String[]{"全部", "已书写"};
            mBinding.close.setOnClickListener(v -> NoteTeamActivity.startActivity(this));
        }
        // Keeps both pages alive, so switching tabs does not recreate a fragment.
        mBinding.viewPager.setOffscreenPageLimit(tabs.length);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), mBinding.viewPager);
        mBinding.viewPager.setAdapter(adapter);
        mBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);
        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);

        for (String item : tabs) {
            TabLayout.Tab tab = mBinding.tabLayout.newTab().setCustomView(R.layout.tab_custom_3388ff_0f0828_line);
            View tabView = tab.getCustomView();
            if (tabView != null) {
                // Each tab is at least an equal share of the screen width, for example 540 px per
                // tab on a 1080 px screen with two tabs.
                tabView.setMinimumWidth(getResources().getDisplayMetrics().widthPixels / tabs.length);
                CheckableTextView tabText = tabView.findViewById(R.id.tab);
                tabText.setText(item);
            }
            mBinding.tabLayout.addTab(tab);
        }
        // Selecting the first tab fires mOnTabChange, which checks its text and moves the pager to
        // page 0.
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
            String id = getIntent().getStringExtra("id");
            String title = getIntent().getStringExtra("title");
            int category = getIntent().getIntExtra("category", CATEGORY_THUMB_MARK);
            switch (position) {
                case 0:
                    return PageFragment.getInstance(id, title, category, 1);
                case 1:
                    return PageFragment.getInstance(id, title, category, category == CATEGORY_THUMB_MARK ? 3 : 2);
            }
            return null;
        }

        @Override
        public int getCount() {
            return tabs.length;
        }
    }

    /**
     * Unchecks every tab text, checks the one for the swiped-to page and selects that tab. The
     * selection fires mOnTabChange, which sets the pager to the page it is already on.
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
     * Mirrors mOnPageChangeListener: updates the checked text, then scrolls the pager to the
     * tapped tab with animation.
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
