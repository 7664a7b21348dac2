/*
 * Shows one lesson-preparation case inside a group process. It loads the case detail through the
 * presenter, shows its type label and description, and builds one tab and one pager page for each
 * entry of the tab arrays in LessonGroupDetailTaskFragment, with each page being a
 * LessonGroupFileFragment. The presenter answers through the LessonCaseView callbacks below, and
 * both nodeDetail and nodeFileQuantity feed fileQuantity, which sums the per-type counts and
 * rewrites each tab label. Publishing is refused while that sum is zero, and a successful delete
 * or publish sets RESULT_OK and finishes the hosting activity. The page-change and tab-select
 * listeners keep the tabs' checked state in step with the pager.
 */
package cn.selritor.note.activity.lesson.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.LessonEditDateActivity;
import cn.selritor.note.activity.lesson.LessonPersonalPrepareActivity;
import cn.selritor.note.databinding.ActivityLessonGroupProcessDetailSingleCaseBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.presenter.LessonNodePresenter;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.view.LessonCaseView;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LLFragmentPagerAdapter;
import cn.selritor.note.widget.pop.MenuLessonGroupSinglePublishPop;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;

import java.util.HashMap;
import java.util.stream.Collectors;

/**
 * Presenter-driven fragment bound to the single-case layout; the presenter callbacks read id,
 * caseId and the tab views that initData sets up, so initData must have run before any answer
 * arrives.
 */
public class LessonGroupProcessDetailSingleCaseFragment extends BaseFragment<LessonNodePresenter, ActivityLessonGroupProcessDetailSingleCaseBinding>
        implements LessonCaseView {

    /**
     * Last text entered in the publish popup, kept so that a reopened popup starts with it; null
     * until the first publish attempt.
     */
    private String publishContent;

    /**
     * Packs the arguments under the keys initData reads: "id", "data" for the case id, "state" for
     * whether the case is the user's own and "status" for whether it is already published.
     */
    public static LessonGroupProcessDetailSingleCaseFragment getInstance(
            String id, String caseId, boolean self, boolean published) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("data", caseId);
        bundle.putBoolean("state", self);
        bundle.putBoolean("status", published);
        final LessonGroupProcessDetailSingleCaseFragment singleCaseFragment
                = new LessonGroupProcessDetailSingleCaseFragment();
        singleCaseFragment.setArguments(bundle);
        return singleCaseFragment;
    }

    /**
     * Forwards every result to each child page, so file pages receive the outcome of activities
     * they started.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (final Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected LessonNodePresenter createPresenter() {
        return new LessonNodePresenter(this);
    }

    /**
     * Node id and case id taken from the arguments; both go unchanged to every presenter call and
     * to each page.
     */
    private String id;
    private String caseId;
    /**
     * True only for an own, unpublished case; it shows the edit group and is handed to each file
     * page.
     */
    private boolean showDelete;

    @Override
    protected void initData(Bundle savedInstanceState) {
        final Bundle arguments = getArguments();
        // Without arguments nothing is set up: no tabs and no detail request.
        if (arguments == null) return;
        id = arguments.getString("id");
        caseId = arguments.getString("data");
        final boolean self = arguments.getBoolean("state");
        final boolean published = arguments.getBoolean("status");
        showDelete = self && !published;

        mBinding.groupEdit.setVisibility(showDelete ?
                View.VISIBLE : View.GONE);

        // An offscreen limit equal to the tab count keeps every created page alive, so switching
        // tabs does not rebuild file lists.
        mBinding.viewPager.setOffscreenPageLimit(LessonGroupDetailTaskFragment.tabs.length);
        final TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(
                getChildFragmentManager(), mBinding.viewPager);
        mBinding.viewPager.setAdapter(tabPagerAdapter);
        mBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);
        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);
        for (final String title : LessonGroupDetailTaskFragment.tabs) {
            final TabLayout.Tab tab = mBinding.tabLayout.newTab()
                    .setCustomView(R.layout.tab_custom_30dba5_666666_dot);
            final View customView = tab.getCustomView();
            if (customView != null) {
                // Each tab is at least a fifth of the screen width; on a 1080-pixel-wide screen
                // that is 216 pixels.
                customView.setMinimumWidth(getResources()
                        .getDisplayMetrics().widthPixels / 5);
                ((CheckableTextView) customView.findViewById(R.id.tab))
                        .setText(title);
            }
            mBinding.tabLayout.addTab(tab);
        }

        // The confirm dialog warns that reselecting the preparation clears all uploaded files; on
        // confirm the case is deleted and deleteSingleCaseSuccess closes the activity, which
        // ignores the -1 position it gets back.
        mBinding.cancel.setOnClickListener(view ->
                new XPopup.Builder(requireContext()).isViewMode(true)
                        .asConfirm("提示", "重新选择备课后，已上传文件将全部清空！",
                                "取消", "确定", () -> {
                                    showLoading();
                                    mPresenter.deleteSingleCase(-1, caseId);
                                }, null, false).show());

        mBinding.publish.setOnClickListener(view -> {
            // fileQuantity stays 0 until a detail or quantity response has arrived, so the popup
            // opens only once at least one attachment is counted.
            if (getQuantity() == 0) {
                ToastUtil.showToast("请至少上传一个附件");
                return;
            }
            // Captures the source from the latest detail so that the popup and the publish request
            // use the same value.
            final int source = this.source;
            new XPopup.Builder(requireContext())
                    .isViewMode(true)
                    .asCustom(publishPop = new MenuLessonGroupSinglePublishPop(requireContext(), source, publishContent)
                            .setCallback(publishContent -> {
                                showLoading();
                                // Stored before the request, so if publishing fails the next popup
                                // shows the same text.
                                this.publishContent = publishContent;
                                mPresenter.publishSingleCase(id, caseId, publishContent, source, 5);
                            }))
                    .show();
        });

        // Starts loading; the answer arrives in nodeDetail, or in error on failure.
        mPresenter.nodeDetail(id, caseId, 5);
    }

    @Override
    public void nodeDetail(LessonNodeDetailBean.DataBean data) {
        // Saved for publishing, and it also picks the type label: 2 and 3 each give a copied-case
        // label and any other value gives the personal-innovation label.
        source = data.getSource();
        try {
            // The description group is hidden when the description is empty or null.
            mBinding.groupShow.setVisibility(
                    TextUtils.isEmpty(data.getCaseDescribe()) ?
                            View.GONE : View.VISIBLE);
            mBinding.caseType.setText(data.getSource() == 2 ?
                    "复制初案" : (data.getSource() == 3 ? "复制共案" : "个人创新"));
            mBinding.caseDescription.setText(data.getCaseDescribe());
            // Limit the description's scroll area to four lines, including line spacing
            mBinding.caseDescription.post(() -> {
                if (mBinding.caseDescription.getLineCount() <= 4) return;
                // Spacing per gap is the height left over after all line heights, spread over
                // lineCount - 1 gaps; height 300, line height 40 and 6 lines give (300 - 240) / 5
                // = 12.
                final float div = ((mBinding.caseDescription.getHeight() - (mBinding.caseDescription.getLineHeight()
                        * mBinding.caseDescription.getLineCount())) * 1.0f) / (mBinding.caseDescription.getLineCount() - 1);
                final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.scrollView.getLayoutParams();
                // Four lines plus three gaps plus a fixed 20dp dimension; with the numbers above
                // that is 160 + 36 plus that dimension.
                layoutParams.height = mBinding.caseDescription.getLineHeight() * 4 + (int) div * 3 + getResources().getDimensionPixelSize(R.dimen.sw_20dp);
                mBinding.scrollView.setLayoutParams(layoutParams);
            });
            fileQuantity(data.getFileQuantity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public entry for requesting the counts again; the answer comes back in nodeFileQuantity.
     */
    public void getFileQuantity() {
        mPresenter.nodeFileQuantity(id, caseId, 5);
    }

    @Override
    public void nodeFileQuantity(HashMap<String, Integer> data) {
        fileQuantity(data);
        try {
            // Leaves a "refresh" extra on the hosting activity's intent after the counts change; a
            // failure here, such as being detached, is ignored.
            requireActivity().setIntent(requireActivity().getIntent().putExtra("refresh", true));
        } catch (Exception ignored) {}
    }

    /**
     * Sum of all per-type file counts from the last detail or quantity response; publishing reads
     * it through getQuantity.
     */
    private int fileQuantity;

    public int getQuantity() {
        return fileQuantity;
    }

    private void fileQuantity(HashMap<String, Integer> data) {
        // Sums every value in the map; {"1": 2, "3": 1} gives 3.
        fileQuantity = (int) data.values().stream().collect(Collectors.summarizingInt(value -> value)).getSum();
        for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
            final TabLayout.Tab tabAt = mBinding.tabLayout.getTabAt(i);
            if (tabAt == null) continue;
            final View customView = tabAt.getCustomView();
            if (customView == null) continue;
            // Counts are keyed by the string form of the type at the same index in tabsType, so
            // tabs and tabsType must stay aligned; a tab titled T with count 2 reads "T(2)".
            final Integer integer = data.get(
                    String.valueOf(LessonGroupDetailTaskFragment.tabsType[i]));
            ((CheckableTextView) customView.findViewById(R.id.tab))
                    .setText(LessonGroupDetailTaskFragment.tabs[i] + "(" + integer + ")");
        }
    }

    @Override
    public void error(String error) {
        // Any presenter failure hides the loading indicator and shows the message.
        hideLoading();
        ToastUtil.showToast(error);
    }

    @Override
    public void deleteSingleCaseSuccess(int position) {
        hideLoading();
        // Tells the caller that the case changed before the activity closes.
        requireActivity().setResult(Activity.RESULT_OK);
        requireActivity().finish();
    }

    /**
     * Publish popup last opened; kept so that a publish success or the missing-date prompt can
     * dismiss it.
     */
    private MenuLessonGroupSinglePublishPop publishPop;

    @Override
    public void publishSingleCaseSuccess() {
        if (publishPop != null) {
            publishPop.dismiss();
        }
        ToastUtil.showToast("发布成功");
        requireActivity().setResult(Activity.RESULT_OK);
        requireActivity().finish();
    }

    @Override
    public void publishSingleCaseDateLackError(String id) {
        hideLoading();
        new XPopup.Builder(requireContext())
                .isViewMode(true)
                .asConfirm("提示", "请先添加授课时间",
                        "取消", "去添加", () -> {
                            if (publishPop != null) {
                                publishPop.dismiss();
                            }
                            if (requireContext() instanceof LessonPersonalPrepareActivity) {
                                ((LessonPersonalPrepareActivity) requireContext()).toSetTimePage();
                            }
                            LessonEditDateActivity.startActivity(requireActivity(), id);
                        }, null, false)
                .show();
    }

    /**
     * Builds pages lazily; the page at each index lists this case's files of the type at that
     * index in tabsType, with showDelete passed on.
     */
    class TabPagerAdapter extends LLFragmentPagerAdapter {
        TabPagerAdapter(final FragmentManager fm, final ViewPager viewPager) {
            super(fm, viewPager);
        }

        @Override
        public Fragment lazyGetItem(int position) {
            return LessonGroupFileFragment.getInstance(id, caseId,
                    LessonGroupDetailTaskFragment.tabsType[position], 5, showDelete);
        }

        @Override
        public int getCount() {
            return LessonGroupDetailTaskFragment.tabs.length;
        }
    }

    @Override
    public void onClick(View v) {}

    /**
     * Unchecks the indicator and title of every tab, checks the pair for the selected page, then
     * selects the matching tab so the tab strip follows swipes.
     */
    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    ((CheckableTextView) mBinding.tabLayout.getTabAt(i).getCustomView()
                            .findViewById(R.id.indicator)).setChecked(false);
                    ((CheckableTextView) mBinding.tabLayout.getTabAt(i).getCustomView()
                            .findViewById(R.id.tab)).setChecked(false);
                }
                ((CheckableTextView) mBinding.tabLayout.getTabAt(position).getCustomView()
                        .findViewById(R.id.indicator)).setChecked(true);
                ((CheckableTextView) mBinding.tabLayout.getTabAt(position).getCustomView()
                        .findViewById(R.id.tab)).setChecked(true);
                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(position));
            } catch (Exception e) {
                // A tab without its custom view or child views makes the cast chain throw; the
                // exception is printed and the remaining updates are skipped.
                e.printStackTrace();
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Same checked-state reset as the page listener, after which the pager scrolls to the tapped
     * tab with animation; together the two listeners keep tabs and pages in step.
     */
    TabLayout.OnTabSelectedListener mOnTabChange = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    ((CheckableTextView) mBinding.tabLayout.getTabAt(i).getCustomView()
                            .findViewById(R.id.indicator)).setChecked(false);
                    ((CheckableTextView) mBinding.tabLayout.getTabAt(i).getCustomView()
                            .findViewById(R.id.tab)).setChecked(false);
                }
                ((CheckableTextView) mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView()
                        .findViewById(R.id.indicator)).setChecked(true);
                ((CheckableTextView) mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView()
                        .findViewById(R.id.tab)).setChecked(true);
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
     * Source of the case from the last detail; it stays 0 until nodeDetail runs.
     */
    private int source;
}
