/*
 * Shows the collective lesson-preparation detail for one node id, switching between a default
 * placeholder and a case panel inflated from a view stub. initData reads the arguments, wires the
 * stub's inflate listener and asks the presenter for the node detail. The nodeDetail,
 * copyCaseSuccess and cancelCaseSuccess callbacks set source and choose showDefault or showCase.
 * The case panel holds a seven-tab pager of file pages, created lazily into the fragments array, a
 * two-tab switch between reference text and design text, and cancel, upload and publish buttons.
 * Publishing first checks that a file exists, then collects three values in a popup and finishes
 * the activity on success.
 */
package cn.selritor.note.activity.lesson.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import cn.selritor.note.R;
import cn.selritor.note.bean.BaseBooleanBean;
import cn.selritor.note.databinding.FragmentLessonGroupProcessDetailTogetherBinding;
import cn.selritor.note.databinding.FragmentLessonGroupProcessDetailTogetherCaseBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.presenter.LessonNodePresenter;
import cn.selritor.note.util.NumberUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.view.LessonCaseView;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LLFragmentPagerAdapter;
import cn.selritor.note.widget.pop.MenuLessonGroupTogetherPublishPop;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

/**
 * @ClassName LessonGroupProcessDetailTogetherFragment
 * @Description 集体备课-集体备课模式发起老师-开始备课详情界面
 */
public class LessonGroupProcessDetailTogetherFragment extends BaseFragment<LessonNodePresenter, FragmentLessonGroupProcessDetailTogetherBinding> implements
        LessonCaseView {

    /**
     * Read from the arguments; when true the copy buttons only show a toast, and the edit group
     * and editable file pages are withheld.
     */
    private boolean isEnd;
    private boolean isMainer;
    /**
     * Read from the arguments; value 1 together with isMainer gives a full-height pager and
     * editable file pages, while value 0 shows groupShow.
     */
    private int status;
    private String id;
    /**
     * Value 0 means no case yet and the default view is shown; copyCaseSuccess stores the
     * sourceType it receives and cancelCaseSuccess resets it to 0.
     */
    private int source;
    /**
     * These three are stored by nodeDetail, shown in the case panel and used to prefill the
     * publish popup, which writes its edited values back into them.
     */
    private String referenceProfile;
    private String innovativeDesign;
    private String differenceCode;
    /**
     * Null until the case stub is inflated; all the listeners that use it are registered on its
     * views inside the inflate listener or after showCase has made the stub visible.
     */
    private FragmentLessonGroupProcessDetailTogetherCaseBinding caseBinding;

    /**
     * 新建实例
     */
    public static LessonGroupProcessDetailTogetherFragment getInstance(boolean isEnd, boolean isMainer, String id, int status) {
        // The keys must match initData: isEnd is stored under "state" and isMainer under
        // "boolean".
        Bundle bundle = new Bundle();
        bundle.putBoolean("state", isEnd);
        bundle.putBoolean("boolean", isMainer);
        bundle.putString("id", id);
        bundle.putInt("status", status);
        LessonGroupProcessDetailTogetherFragment fragment = new LessonGroupProcessDetailTogetherFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to each child fragment, so the file pages in the pager also
        // receive them.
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

    /**
     * Seven page titles; index i pairs with fragments[i] and with file type i + 1.
     */
    private final String[] tabs = {"教案", "学案", "课件", "说课", "试题", "素材", "作业"}; // 标签栏数据源

    /**
     * Filled by TabPagerAdapter.lazyGetItem as pages are created; the upload button and showCase
     * read it by tab index.
     */
    private final LessonGroupFileFragment[] fragments = {null, null, null, null, null, null, null}; // Fragment实例列表

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        isEnd = bundle.getBoolean("state");
        id = bundle.getString("id");
        isMainer = bundle.getBoolean("boolean");
        status = bundle.getInt("status");
        // Runs when showCase first makes the stub visible, and reads referenceProfile,
        // innovativeDesign and differenceCode as they stand at that moment.
        mBinding.viewStubCase.setOnInflateListener((stub, inflated) -> {
            caseBinding = FragmentLessonGroupProcessDetailTogetherCaseBinding.bind(inflated);
            caseBinding.groupEdit.setVisibility(isMainer && status == 1 && !isEnd ? View.VISIBLE : View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) caseBinding.viewPager.getLayoutParams();
            // Other users get a fixed height of width / 3 × 1.4 × 2, e.g. a 1080 px wide screen
            // gives 360 × 2.8 = 1008 px.
            layoutParams.height = isMainer && status == 1 ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (getResources().getDisplayMetrics().widthPixels / 3f * 1.4 * 2.0);
            caseBinding.viewPager.setLayoutParams(layoutParams);
            caseBinding.groupShow.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
            caseBinding.seekBar.setEnabled(false);
            // Maps the difference code to a read-only percentage in steps of 25: code 3 gives (3 -
            // 1) × 25 = 50, code 5 gives 100, and codes of 1 or less clamp to 0.
            int progress = Math.max(0, (NumberUtil.parseInt(differenceCode) - 1) * 25);
            caseBinding.seekBar.setProgress(progress);
            caseBinding.score.setText(progress + "%");
            // The listener is registered before the tabs are added, so the automatic selection of
            // the first added tab already runs it and sets which text view is visible.
            caseBinding.referenceDesign.addOnTabSelectedListener(referenceDesignOnTabChange);
            for (String tab : references) {
                TabLayout.Tab item = caseBinding.referenceDesign.newTab().setCustomView(R.layout.tab_item_custom5);
                View customView = item.getCustomView();
                if (customView != null) {
                    CheckableTextView tabTextView = customView.findViewById(R.id.tab);
                    tabTextView.setText(tab);
                }
                caseBinding.referenceDesign.addTab(item);
            }
            caseBinding.referenceDesign.selectTab(caseBinding.referenceDesign.getTabAt(0));
            caseBinding.references.setText(referenceProfile);
            caseBinding.innovativeDesign.setText(innovativeDesign);
            // Keeps all seven pages within the offscreen limit.
            caseBinding.viewPager.setOffscreenPageLimit(tabs.length);
            caseBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);
            caseBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);
            for (String tab : tabs) {
                TabLayout.Tab item = caseBinding.tabLayout.newTab().setCustomView(R.layout.tab_item_custom3);
                View customView = item.getCustomView();
                if (customView != null) {
                    // Each tab is at least a fifth of the screen width, e.g. 216 px on a 1080 px
                    // screen.
                    customView.setMinimumWidth(getResources().getDisplayMetrics().widthPixels / 5);
                    CheckableTextView tabTextView = customView.findViewById(R.id.tab);
                    tabTextView.setText(tab);
                }
                caseBinding.tabLayout.addTab(item);
            }
            caseBinding.cancel.setOnClickListener(v -> {
                showLoading();
                // Sends -1 when source is 1 and 1 otherwise, the same second argument that the
                // copy buttons pair with source types 1 and 2; cancelCaseSuccess then resets
                // source.
                mPresenter.cancelCase(id, source == 1 ? -1 : 1, 3, source);
            });
            // Opens the upload popup of the file page under the selected tab, taken from the array
            // the adapter fills.
            caseBinding.upload.setOnClickListener(v -> fragments[caseBinding.tabLayout.getSelectedTabPosition()].showPop());
            // Publishing needs at least one attached file: nodeFileExist answers first, and only a
            // true result opens the popup.
            caseBinding.publish.setOnClickListener(v -> mPresenter.nodeFileExist(id, null, 3, new IResponseView<BaseBooleanBean>() {
                @Override
                public void onSuccess(BaseBooleanBean baseBooleanBean) {
                    super.onSuccess(baseBooleanBean);
                    if (baseBooleanBean.isData()) {
                        BasePopupView popupView = new XPopup.Builder(requireContext()).isViewMode(true).asCustom(new MenuLessonGroupTogetherPublishPop(requireContext(), differenceCode, referenceProfile, innovativeDesign, (difference, profile, design) -> {
                            // The edited values replace the fields before the request is sent, so
                            // after a failed publish the popup opens with them prefilled.
                            differenceCode = difference;
                            referenceProfile = profile;
                            innovativeDesign = design;
                            showLoading();
                            mPresenter.publishTogetherCase(id, differenceCode, referenceProfile, innovativeDesign, 3, source);
                        }));
                        popupView.show();
                    } else {
                        ToastUtil.showToast("请至少上传一个附件");
                    }
                }

                @Override
                public void onFailure(String errCode, String errMsg) {
                    super.onFailure(errCode, errMsg);
                    ToastUtil.showToast(errMsg);
                }
            }));
        });
        // The reply arrives in nodeDetail, which decides whether the default or the case view is
        // shown first.
        mPresenter.nodeDetail(id, null, 3);
        mBinding.original.setOnClickListener(v -> {
            if (isEnd) {
                ToastUtil.showToast("集体备课已结束");
            } else {
                showLoading();
                // The original button uses second argument -1 with source type 1, and copyInitCase
                // below uses 1 with source type 2; copyCaseSuccess then shows the case panel.
                mPresenter.copyCase(id, -1, 3, 1);
            }
        });
        mBinding.copyInitCase.setOnClickListener(v -> {
            if (isEnd) {
                ToastUtil.showToast("集体备课已结束");
            } else {
                showLoading();
                mPresenter.copyCase(id, 1, 3, 2);
            }
        });
    }

    /**
     * 显示缺省
     */
    private void showDefault() {
        mBinding.viewStubDefault.setVisibility(View.VISIBLE);
        mBinding.viewStubCase.setVisibility(View.GONE);
    }

    /**
     * 显示备课
     */
    private void showCase() {
        // The first call inflates the stub and runs the inflate listener, which sets caseBinding
        // before it is used below; later calls only toggle the inflated view.
        mBinding.viewStubDefault.setVisibility(View.GONE);
        mBinding.viewStubCase.setVisibility(View.VISIBLE);
        try {
            // Pages already created get fresh arguments with file type i + 1 and category 3.
            for (int i = 0; i < fragments.length; i++) {
                if (fragments[i] != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putInt("type", i + 1);
                    bundle.putInt("category", 3);
                    bundle.putBoolean("boolean", isMainer && status == 1);
                    fragments[i].setArguments(bundle);
                }
            }
            // A new adapter is set on each call, and tab 0 is selected so the pager and the custom
            // tab views start on the first page.
            caseBinding.viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), caseBinding.viewPager));
            caseBinding.tabLayout.selectTab(caseBinding.tabLayout.getTabAt(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void publishSuccess() {
        hideLoading();
        // Reports RESULT_OK to the launching activity before this screen closes.
        requireActivity().setResult(Activity.RESULT_OK);
        requireActivity().finish();
    }

    @Override
    public void copyCaseSuccess(String id, int sourceType) {
        // Stored so that a later cancel sends the arguments matching this copy.
        source = sourceType;
        hideLoading();
        showCase();
    }

    @Override
    public void cancelCaseSuccess() {
        hideLoading();
        source = 0;
        showDefault();
    }

    @Override
    public void nodeDetail(LessonNodeDetailBean.DataBean data) {
        referenceProfile = data.getReferenceData();
        innovativeDesign = data.getCreateDesign();
        differenceCode = data.getDifference();
        source = data.getSource();
        // Source 0 means there is no case yet, so the placeholder is shown; any other value builds
        // the case panel.
        if (source == 0) {
            showDefault();
        } else {
            showCase();
        }
    }

    @Override
    public void error(String errMsg) {
        hideLoading();
        ToastUtil.showToast(errMsg);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 切换监听
     */
    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            try {
                for (int i = 0; i < caseBinding.tabLayout.getTabCount(); i++) {
                    CheckableTextView checkableImageView = caseBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.indicator);
                    checkableImageView.setChecked(false);
                    CheckableTextView tabTextView = caseBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab);
                    tabTextView.setChecked(false);
                }
                CheckableTextView checkableImageView = caseBinding.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.indicator);
                checkableImageView.setChecked(true);
                CheckableTextView tabTextView = caseBinding.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tab);
                tabTextView.setChecked(true);
                caseBinding.tabLayout.selectTab(caseBinding.tabLayout.getTabAt(position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * 切换监听
     */
    TabLayout.OnTabSelectedListener mOnTabChange = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            try {
                for (int i = 0; i < caseBinding.tabLayout.getTabCount(); i++) {
                    CheckableTextView tabTextView1 = caseBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.indicator);
                    tabTextView1.setChecked(false);
                    CheckableTextView tabTextView = caseBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab);
                    tabTextView.setChecked(false);
                }
                CheckableTextView tabTextView1 = caseBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.indicator);
                tabTextView1.setChecked(true);
                CheckableTextView tabTextView = caseBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tab);
                tabTextView.setChecked(true);
                caseBinding.viewPager.setCurrentItem(tab.getPosition(), true);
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
     * Titles of the two panel tabs: position 0 shows the references text and position 1 the
     * innovative design text.
     */
    private static final String[] references = {"参考资料", "创新设计"};

    /**
     * 标签页Fragment适配器
     */
    class TabPagerAdapter extends LLFragmentPagerAdapter {


        /**
         * 主要构造
         */
        TabPagerAdapter(FragmentManager fm, ViewPager container) {
            super(fm, container);
        }

        @Override
        public Fragment lazyGetItem(int position) {
            // Creates the page with file type position + 1 and category 3, editable only for a
            // mainer in status 1 before the end, and records it so the upload button can reach it.
            fragments[position] = LessonGroupFileFragment.getInstance(id, null, position + 1, 3, isMainer && status == 1 && !isEnd);
            return fragments[position];
        }

        @Override
        public int getCount() {
            // The page count follows the seven titles, so tabs and fragments must stay the same
            // length.
            return tabs.length;
        }
    }

    TabLayout.OnTabSelectedListener referenceDesignOnTabChange = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            try {
                for (int i = 0; i < caseBinding.referenceDesign.getTabCount(); i++) {
                    CheckableTextView tabTextView = caseBinding.referenceDesign.getTabAt(i).getCustomView().findViewById(R.id.tab);
                    tabTextView.setChecked(false);
                }
                CheckableTextView tabTextView = caseBinding.referenceDesign.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tab);
                tabTextView.setChecked(true);
                // INVISIBLE rather than GONE keeps the space of both text views reserved while
                // only the selected one shows.
                caseBinding.references.setVisibility(caseBinding.referenceDesign.getSelectedTabPosition() == 0 ? View.VISIBLE : View.INVISIBLE);
                caseBinding.innovativeDesign.setVisibility(caseBinding.referenceDesign.getSelectedTabPosition() == 1 ? View.VISIBLE : View.INVISIBLE);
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
