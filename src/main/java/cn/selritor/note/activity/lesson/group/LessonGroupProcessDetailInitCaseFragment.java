/*
 * Shows the initial-case step of a lesson-group node. It loads the node detail through
 * LessonNodePresenter and shows two texts, reference material and innovative design, behind a
 * two-tab switcher. Seven file categories sit in a lazily filled ViewPager that is kept in step
 * with a second TabLayout. Upload hands off to the page fragment of the current tab. Publish first
 * asks the server whether any attachment exists, then opens a popup to edit the two texts and
 * publishes them; on success the host activity finishes with RESULT_OK, and referenceProfile and
 * innovativeDesign carry the texts between nodeDetail, the popup and the publish call.
 */
package cn.selritor.note.activity.lesson.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import cn.selritor.note.R;
import cn.selritor.note.bean.BaseBooleanBean;
import cn.selritor.note.databinding.FragmentLessonGroupProcessDetailInitCaseBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.presenter.LessonNodePresenter;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.view.LessonCaseView;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LLFragmentPagerAdapter;
import cn.selritor.note.widget.pop.MenuLessonGroupInitCasePublishPop;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

public class LessonGroupProcessDetailInitCaseFragment extends BaseFragment<LessonNodePresenter, FragmentLessonGroupProcessDetailInitCaseBinding> implements LessonCaseView {
    /**
     * Tab labels for the text switcher: index 0 shows the references text and index 1 the
     * innovative-design text, as referenceDesignOnTabChange maps them.
     */
    private static final String[] references = {"参考资料", "创新设计"};
    private final String[] tabs = {"教案", "学案", "课件", "说课", "试题", "素材", "作业"};
    /**
     * One slot per entry in tabs. A slot is filled only when TabPagerAdapter.lazyGetItem creates
     * that page, and until then it holds null.
     */
    private final LessonGroupFileFragment[] fragments = {null, null, null, null, null, null, null};
    private boolean isEnd;
    private boolean isMainer;
    private String id;
    private int status;
    private String referenceProfile;
    private String innovativeDesign;


    /**
     * The bundle keys "state", "boolean", "id" and "status" must match the ones initData reads
     * back.
     */
    public static LessonGroupProcessDetailInitCaseFragment getInstance(boolean isEnd, boolean isMainer, String id, int status) {
        Bundle bundle = new Bundle();
        LessonGroupProcessDetailInitCaseFragment fragment = new LessonGroupProcessDetailInitCaseFragment();
        bundle.putBoolean("state", isEnd);
        bundle.putBoolean("boolean", isMainer);
        bundle.putString("id", id);
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Uses the child fragment manager's list rather than the fragments field, so every
        // attached child page gets the result it may have asked for.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected LessonNodePresenter createPresenter() {
        return new LessonNodePresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments == null) return;
        id = arguments.getString("id");
        isEnd = arguments.getBoolean("state");
        isMainer = arguments.getBoolean("boolean");
        status = arguments.getInt("status");

        // The answer arrives in nodeDetail, which fills both text views.
        mPresenter.nodeDetail(id, null, 1);

        mBinding.groupEdit.setVisibility(isMainer && status == 1 && !isEnd ? View.VISIBLE : View.GONE);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.viewPager.getLayoutParams();
        // Editors with status 1 get a full-height pager; everyone else gets a fixed height of
        // width / 3 * 1.4 * 2, e.g. 1080 px wide gives 360 * 1.4 * 2 = 1008 px.
        layoutParams.height = (isMainer && status == 1) ? ViewGroup.LayoutParams.MATCH_PARENT : (int) ((getResources().getDisplayMetrics().widthPixels / 3f) * 1.4 * 2);
        mBinding.viewPager.setLayoutParams(layoutParams);

        mBinding.groupShow.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
        // The listener is registered before any tab is added, so it already runs when TabLayout
        // selects the first added tab.
        mBinding.referenceDesign.addOnTabSelectedListener(referenceDesignOnTabChange);

        for (String reference : references) {
            TabLayout.Tab tab = mBinding.referenceDesign.newTab().setCustomView(R.layout.tab_item_custom5);
            View customView = tab.getCustomView();
            if (customView != null) {
                ((CheckableTextView) customView.findViewById(R.id.tab)).setText(reference);
            }
            mBinding.referenceDesign.addTab(tab);
        }

        // A limit equal to the tab count keeps all seven pages alive once created, so their
        // fragments entries stay valid.
        mBinding.viewPager.setOffscreenPageLimit(tabs.length);
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), mBinding.viewPager);
        mBinding.viewPager.setAdapter(adapter);
        mBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);
        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);

        for (String tabStr : tabs) {
            TabLayout.Tab tab = mBinding.tabLayout.newTab().setCustomView(R.layout.tab_item_custom3);
            View customView = tab.getCustomView();
            if (customView != null) {
                // A minimum width of a fifth of the screen, e.g. 216 px on a 1080 px screen,
                // leaves about five tabs visible at once.
                customView.setMinimumWidth(getResources().getDisplayMetrics().widthPixels / 5);
                ((CheckableTextView) customView.findViewById(R.id.tab)).setText(tabStr);
            }
            mBinding.tabLayout.addTab(tab);
        }

        // Selecting tab 0 runs mOnTabChange, which marks its custom view checked and moves the
        // pager to page 0.
        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));

        // Opens the upload popup of the page fragment at the selected tab index.
        mBinding.upload.setOnClickListener(v -> fragments[mBinding.tabLayout.getSelectedTabPosition()].showPop());

        // The server reports whether the node already has a file; if not, a toast asks for at
        // least one attachment and no popup is shown.
        mBinding.publish.setOnClickListener(v -> mPresenter.nodeFileExist(id, null, 1, new IResponseView<BaseBooleanBean>() {
            @Override
            public void onSuccess(BaseBooleanBean bean) {
                super.onSuccess(bean);
                if (!bean.isData()) {
                    ToastUtil.showToast("请至少上传一个附件");
                    return;
                }
                XPopup.Builder builder = new XPopup.Builder(requireContext()).isViewMode(true);
                // The popup starts with the current texts. Its callback saves the edited values
                // first, so reopening the popup keeps them, then shows loading before publishing;
                // publishSuccess or error hides it.
                BasePopupView popupView = builder.asCustom(new MenuLessonGroupInitCasePublishPop(requireContext(), referenceProfile, innovativeDesign, (referenceProfile, innovativeDesign) -> {
                    LessonGroupProcessDetailInitCaseFragment.this.referenceProfile = referenceProfile;
                    LessonGroupProcessDetailInitCaseFragment.this.innovativeDesign = innovativeDesign;
                    showLoading();
                    mPresenter.publishInitCase(id, referenceProfile, innovativeDesign, 1);
                }));
                popupView.show();
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                ToastUtil.showToast(errorMsg);
            }
        }));
    }

    @Override
    public void nodeDetail(LessonNodeDetailBean.DataBean data) {
        // Kept so the publish popup can start from the server's current texts.
        referenceProfile = data.getReferenceData();
        innovativeDesign = data.getCreateDesign();
        // Forces the references tab back on, so the references text is the visible one after each
        // load.
        mBinding.referenceDesign.selectTab(mBinding.referenceDesign.getTabAt(0));
        mBinding.references.setText(referenceProfile);
        mBinding.innovativeDesign.setText(innovativeDesign);
    }

    @Override
    public void publishSuccess() {
        hideLoading();
        // Tells the launching activity that publishing succeeded before closing it.
        requireActivity().setResult(Activity.RESULT_OK);
        requireActivity().finish();
    }

    @Override
    public void error(String error) {
        hideLoading();
        ToastUtil.showToast(error);
    }

    @Override
    public void onClick(View v) {
    }

    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            try {
                // Clears the indicator and label of every tab, then checks the ones at position.
                // selectTab keeps the TabLayout in step with swipes. Its listener calls
                // setCurrentItem on the page already shown, which does not fire onPageSelected
                // again, so there is no loop.
                for (int index = 0; index < mBinding.tabLayout.getTabCount(); index++) {
                    ((CheckableTextView) mBinding.tabLayout.getTabAt(index).getCustomView().findViewById(R.id.indicator)).setChecked(false);
                    ((CheckableTextView) mBinding.tabLayout.getTabAt(index).getCustomView().findViewById(R.id.tab)).setChecked(false);
                }
                ((CheckableTextView) mBinding.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.indicator)).setChecked(true);
                ((CheckableTextView) mBinding.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tab)).setChecked(true);
                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(position));
            } catch (Exception e) {
                // Any failure, such as a tab without a custom view, is printed and the tab styling
                // is left as it was.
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
                for (int index = 0; index < mBinding.tabLayout.getTabCount(); index++) {
                    ((CheckableTextView) mBinding.tabLayout.getTabAt(index).getCustomView().findViewById(R.id.indicator)).setChecked(false);
                    ((CheckableTextView) mBinding.tabLayout.getTabAt(index).getCustomView().findViewById(R.id.tab)).setChecked(false);
                }
                ((CheckableTextView) mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.indicator)).setChecked(true);
                ((CheckableTextView) mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tab)).setChecked(true);
                // The reverse direction: a tapped tab scrolls the pager to the page of the same
                // index.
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


    class TabPagerAdapter extends LLFragmentPagerAdapter {

        TabPagerAdapter(FragmentManager fm, ViewPager viewPager) {
            super(fm, viewPager);
        }

        @Override
        public Fragment lazyGetItem(int position) {
            // The file category is position + 1, so "教案" at index 0 is 1 and "作业" at index 6 is 7.
            // The editable flag uses the same condition as the groupEdit visibility.
            fragments[position] = LessonGroupFileFragment.getInstance(id, null, position + 1, 1, isMainer && status == 1 && !isEnd);
            return fragments[position];
        }

        @Override
        public int getCount() {
            // The page count is tied to tabs, so adding a label adds a page, and fragments needs a
            // slot to match.
            return tabs.length;
        }
    }

    TabLayout.OnTabSelectedListener referenceDesignOnTabChange = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            try {
                for (int index = 0; index < mBinding.referenceDesign.getTabCount(); index++) {
                    ((CheckableTextView) mBinding.referenceDesign.getTabAt(index).getCustomView().findViewById(R.id.tab)).setChecked(false);
                }
                ((CheckableTextView) mBinding.referenceDesign.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tab)).setChecked(true);
                // INVISIBLE rather than GONE keeps both text views in the layout, so switching
                // tabs does not shift the surrounding views.
                mBinding.references.setVisibility(mBinding.referenceDesign.getSelectedTabPosition() == 0 ? View.VISIBLE : View.INVISIBLE);
                mBinding.innovativeDesign.setVisibility(mBinding.referenceDesign.getSelectedTabPosition() == 1 ? View.VISIBLE : View.INVISIBLE);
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
}
