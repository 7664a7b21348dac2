/*
 * Hosts the three studio management tabs (basic info, banners and notices) in a ViewPager. Each
 * fragment is built lazily from the project id, studio id and category in the launching intent.
 * Two listeners keep a TabLayout of custom checkable tab views and the pager in step in both
 * directions. Each listener unchecks every tab and then checks the one at the new position. The
 * activity is started for a result with request code 100 and forwards every activity result to its
 * fragments.
 */
package cn.selritor.note.activity.workroom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.databinding.ActivityWorkroomMasterPacketBinding;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.Events;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LLFragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;

public class MasterManageActivity extends BaseActivity<IBasePresenter, ActivityWorkroomMasterPacketBinding> {
    public static final String[] tabs = new String[]{"基础信息", "轮播管理", "公告通知"};
    public static final int RESULT_EDIT_INFO = 1;
    public static final int RESULT_EDIT_BANNER = 2;
    public static final int RESULT_EDIT_NOTICE = 3;
    /**
     * Studio category from the intent, defaulting to 1. It picks the title and is passed on to the
     * info tab.
     */
    private int category;

    public static void startActivity(Activity mContext, String projectId, String studioId, int category) {
        // Request code 100 sends the outcome back to the caller's onActivityResult. The
        // "parent_id" and "id" keys are the ones read in lazyGetItem.
        mContext.startActivityForResult(new Intent(mContext, MasterManageActivity.class)
                .putExtra("parent_id", projectId)
                .putExtra("id", studioId)
                .putExtra("category", category), 100);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        category = getIntent().getIntExtra("category", 1);
        // Keeps all three pages alive, so switching tabs does not recreate the fragments.
        mBinding.viewPager.setOffscreenPageLimit(tabs.length);
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), mBinding.viewPager);
        mBinding.viewPager.setAdapter(pagerAdapter);
        mBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);
        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);
        for (String name : tabs) {
            TabLayout.Tab tab = mBinding.tabLayout.newTab().setCustomView(R.layout.tab_custom_3388ff_0f0828_line);
            View customView = tab.getCustomView();
            if (customView != null) {
                // Each tab is at least a third of the screen width, one third per tab.
                customView.setMinimumWidth(getResources().getDisplayMetrics().widthPixels / 3);
                ((CheckableTextView) customView.findViewById(R.id.tab)).setText(name);
            }
            mBinding.tabLayout.addTab(tab);
        }
        // Deferred with post so it runs after this setup finishes. The optional "position" extra
        // picks the starting tab and defaults to 0.
        mBinding.tabLayout.post(() -> mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(getIntent().getIntExtra("position", 0))));
    }

    @Override
    public void setListener() {
        super.setListener();
        // Same category rule as the home page's management button: 4 and 3 have their own titles,
        // and anything else uses the studio title.
        mBinding.layoutTitle.setTitle(category == 4 ? "空间管理" : (category == 3 ? "团队管理" : "工作室管理"));
        mBinding.layoutTitle.setOnClickListener(this::onBackPressed);
    }

    class TabPagerAdapter extends LLFragmentPagerAdapter {

        TabPagerAdapter(FragmentManager fm, ViewPager viewPager) {
            super(fm, viewPager);
        }

        @Override
        public Fragment lazyGetItem(int position) {
            String projectId = getIntent().getStringExtra("parent_id");
            String studioId = getIntent().getStringExtra("id");
            // Positions 0, 1 and 2 map to the info, banner and notice fragments. getCount limits
            // the pager to those three, so the null branch is not reached.
            return position == 0 ? MasterManageInfoFragment.getInstance(projectId, studioId, category)
                    : (position == 1 ? MasterManageBannerFragment.getInstance(projectId, studioId)
                    : (position == 2 ? MasterManageNoticeFragment.getInstance(projectId, studioId) : null));
        }

        @Override
        public int getCount() {
            return tabs.length;
        }
    }

    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // When the tab is not already selected, selectTab fires mOnTabChange, which sets the
            // pager to the page it is already on, so the two listeners settle. A missing custom
            // view makes the exception get printed and ignored.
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

    TabLayout.OnTabSelectedListener mOnTabChange = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    ((CheckableTextView) mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab)).setChecked(false);
                }
                ((CheckableTextView) mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tab)).setChecked(true);
                // Scrolls the pager smoothly to the tapped tab's page.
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
    public void onBackPressed() {
        // 带有刷新标记时，关闭前通知工作室页面刷新
        if (getIntent().getBooleanExtra("refresh", false)) {
            // MasterHomeFragment handles this event by reloading the studio details without the
            // results list.
            EventBus.getDefault().post(new Events.WorkroomEvent());
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes requestCode, resultCode and data unchanged to every fragment the manager holds,
        // skipping null entries.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != null) fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
