/*
 * Hosts a tabbed detail screen: a ViewPager of fragments kept in step with a TabLayout whose
 * custom tab views carry a checked state. Unless one of two global role flags is set, the tab
 * array drops its fourth entry, and the pager adapter's count follows that array. The title icon
 * opens a three-option popup filter, and the chosen code is posted as a sticky event. Results
 * delivered to this activity are passed on to every attached fragment. Going back always reports
 * RESULT_OK to the caller, which started this screen with request code 100.
 */
package cn.selritor.note.activity.study;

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
import cn.selritor.note.common.OnSimplePageChangeListener;
import cn.selritor.note.common.OnSimpleTabSelectedListener;
import cn.selritor.note.databinding.ActivityStudyOnlineBinding;
import cn.selritor.note.global.GlobalNoteBook;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.NumberUtil;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.EmptyFragment;
import cn.selritor.note.widget.LLFragmentPagerAdapter;
import cn.selritor.note.widget.LayoutTitleWithIconText;
import cn.selritor.note.widget.pop.PopItem;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StudyMoreActivity extends BaseActivity<IBasePresenter, ActivityStudyOnlineBinding> {
    /**
     * Tab titles in page order. initData may replace the array, and the offscreen limit, tab
     * widths and TabPagerAdapter.getCount all read its length afterwards.
     */
    private String[] tabs = {"在线课程", "研修作业", "学习证书", "作业评审"};
    /**
     * Name of the filter option last chosen in the popup. It starts equal to the name of the "-1"
     * option, so that option shows as preselected at first.
     */
    private String current = "全部";

    /**
     * Starts this screen for a result with request code 100. The three extras are read back by
     * TabPagerAdapter.lazyGetItem each time it builds a page. clazzId is stored under "category"
     * and the flag under "boolean".
     */
    public static void startActivity(Activity mContext, String id, String clazzId, boolean data) {
        mContext.startActivityForResult(new Intent(mContext, StudyMoreActivity.class)
                .putExtra("id", id)
                .putExtra("category", clazzId)
                .putExtra("boolean", data), 100);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.layoutTitle.setTitle("详情");

        // This must run before the offscreen limit and the adapter are set, because both depend on
        // the final tab count. Users without either role get three pages, so position 3 never
        // exists for them.
        if (!GlobalNoteBook.STUDY_ONLINE_ROLE_ADMIN && !GlobalNoteBook.STUDY_ONLINE_ROLE_COUNSELOR) {
            tabs = new String[]{"在线课程", "研修作业", "学习证书"};
        }

        // With a limit equal to the tab count, every page stays within range of any current page.
        // Pages that have been created are kept rather than destroyed when the user switches tabs.
        mBinding.viewPager.setOffscreenPageLimit(tabs.length);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), mBinding.viewPager);
        mBinding.viewPager.setAdapter(adapter);
        // The two listeners keep the pager and the tabs in step. A swipe selects the matching tab,
        // and a tab tap moves the pager. Each listener also re-checks the custom views, because
        // the custom views do not follow the TabLayout selection on their own.
        mBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);
        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);
        for (String s : tabs) {
            TabLayout.Tab tab = mBinding.tabLayout.newTab().setCustomView(R.layout.tab_custom_3388ff_0f0828_line);
            View view = tab.getCustomView();
            if (view != null) {
                // Splits the screen width evenly, for example 1080 px with 4 tabs gives each tab
                // at least 270 px, and 3 tabs gives 360 px.
                view.setMinimumWidth(getResources().getDisplayMetrics().widthPixels / tabs.length);
                ((CheckableTextView) view.findViewById(R.id.tab)).setText(s);
            }
            mBinding.tabLayout.addTab(tab);
        }
        // Requests the first tab as the starting page. mOnTabChange was registered before the tabs
        // were added, so it handles the checked state and the pager position.
        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));
    }

    @Override
    public void setListener() {
        super.setListener();

        mBinding.layoutTitle.setOnClickListener(new LayoutTitleWithIconText.OnClickListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }

            @Override
            public void onClickIcon() {
                // The current selection is passed by name only, so the popup can mark the matching
                // option among the three boxes with codes "-1", "0" and "1".
                BaseIdNameBean.IdNameBean data = new BaseIdNameBean.IdNameBean(current);
                List<BaseIdNameBean.IdNameBean> boxes = Arrays.asList(
                        new BaseIdNameBean.IdNameBean("-1", "全部"),
                        new BaseIdNameBean.IdNameBean("0", "未评审"),
                        new BaseIdNameBean.IdNameBean("1", "已评审")
                );
                new XPopup.Builder(StudyMoreActivity.this)
                        .isViewMode(true)
                        .asCustom(new PopItem(StudyMoreActivity.this, data, boxes)
                                .setClickListener(value -> {
                                    // Choosing the option that is already active posts nothing, so
                                    // an unchanged filter triggers no reload.
                                    if (TextUtils.equals(value.getName(), current))
                                        return;

                                    current = value.getName();
                                    // The post is sticky, so a subscriber that registers later
                                    // still receives the last filter. The code string becomes an
                                    // int, for example "1" gives 1.
                                    EventBus.getDefault().postSticky(new Events.StudyOnlineReviewEvent(NumberUtil.parseInt(value.getCode())));
                                }))
                        .show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The result is set before super finishes the activity, so the caller receives RESULT_OK
        // whichever tab was used.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected cn.selritor.note.presenter.IBasePresenter createPresenter() {
        return null;
    }

    /**
     * Unchecks every custom tab view, then checks the one at the new page and selects its tab. Any
     * failure, such as a tab without a custom view, is printed and skipped instead of crashing the
     * swipe.
     */
    ViewPager.OnPageChangeListener mOnPageChangeListener = new OnSimplePageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    CheckableTextView checkableTextView = (CheckableTextView) mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab);
                    checkableTextView.setChecked(false);
                }

                CheckableTextView targetTextView = (CheckableTextView) mBinding.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tab);
                targetTextView.setChecked(true);
                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    // Tab切换
    TabLayout.OnTabSelectedListener mOnTabChange = new OnSimpleTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    CheckableTextView checkableTextView = (CheckableTextView) mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab);
                    checkableTextView.setChecked(false);
                }

                CheckableTextView targetTextView = (CheckableTextView) mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tab);
                targetTextView.setChecked(true);
                mBinding.viewPager.setCurrentItem(tab.getPosition(), true);
                // Shows the filter label only while position 3 is selected and clears it on every
                // other tab. That position exists only in the four-tab list.
                mBinding.layoutTitle.setSaveTitle(tab.getPosition() == 3 ? "筛选" : "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Builds the pages on demand through lazyGetItem. The page count always equals the current tab
     * array length.
     */
    class TabPagerAdapter extends LLFragmentPagerAdapter {
        TabPagerAdapter(FragmentManager fm, ViewPager viewPager) {
            super(fm, viewPager);
        }

        @Override
        public Fragment lazyGetItem(int position) {
            final String id = StudyMoreActivity.this.getIntent().getStringExtra("id");
            final String category = StudyMoreActivity.this.getIntent().getStringExtra("category");
            // Defaults to true when the caller sent no flag. When the flag is false, position 1
            // shows EmptyFragment instead of the task list.
            final boolean data = StudyMoreActivity.this.getIntent().getBooleanExtra("boolean", true);
            switch (position) {
                case 0:
                    return StudyMoreOnlineFragment.getInstance(id);
                case 1:
                    return data ? StudyMoreTaskFragment.getInstance(id) : EmptyFragment.getInstance();
                case 2:
                    return StudyMoreCertificationFragment.getInstance(id);
                case 3:
                    return StudyMoreReviewFragment.getInstance(id, category);
            }
            return null;
        }

        @Override
        public int getCount() {
            return tabs.length;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes the result to every fragment the support manager holds, skipping null entries, so
        // a fragment can react to a result that was delivered to the activity.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null)
                fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
