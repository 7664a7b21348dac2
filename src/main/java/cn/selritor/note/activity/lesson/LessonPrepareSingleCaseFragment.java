/*
 * Shows one indicator's attached files, split into group tabs, and lets the user publish it,
 * restart its upload or edit a session remark. initData reads the arguments and works out
 * canOperate. It then builds the tab strip and a lazily filled pager of file fragments, wires the
 * buttons, and requests the remark and the node detail. nodeDetail can only narrow canOperate, and
 * it pushes the result into every child file fragment already created. The per-group file counts
 * are summed into fileQuantity, which publishing requires to be non-zero. An empty sectionId
 * selects edit mode (operate bar, description); a non-empty one selects session mode (remark).
 */
package cn.selritor.note.activity.lesson;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.group.LessonGroupDetailTaskFragment;
import cn.selritor.note.activity.lesson.group.LessonGroupFileFragment;
import cn.selritor.note.activity.lesson.group.LessonNodeDetailBean;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.databinding.FragmentLessonPrepareSingleCaseBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.LessonNodePresenter;
import cn.selritor.note.util.SoftInputUtil;
import cn.selritor.note.util.SpannableBuilder;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.view.LessonCaseView;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LLFragmentPagerAdapter;
import cn.selritor.note.widget.pop.MenuLessonSessionClazzRemarkPop;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;

import java.util.stream.Collectors;

import java.util.HashMap;

/**
 * 单项指标Fragment
 */
public class LessonPrepareSingleCaseFragment extends BaseFragment<LessonNodePresenter, FragmentLessonPrepareSingleCaseBinding>
        implements LessonCaseView {

    //设置监听，页面切换后同步选中对应的tab
    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Every tab is unchecked first, and then only the tab at the selected page is checked,
            // so exactly one indicator and label stay highlighted.
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    ((CheckableTextView) mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.indicator)).setChecked(false);
                    ((CheckableTextView) mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab)).setChecked(false);
                }
                ((CheckableTextView) mBinding.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.indicator)).setChecked(true);
                ((CheckableTextView) mBinding.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tab)).setChecked(true);
                // Selecting the tab also fires mOnTabChange, which repeats the check marking and
                // points the pager at this same position.
                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(position));
            } catch (Exception e) {
                // A null tab or custom view, or a failed cast, is only printed, so the marks may
                // be left partly reset.
                e.printStackTrace();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    //设置监听，点击Tab后让viewPager对应切换
    TabLayout.OnTabSelectedListener mOnTabChange = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            try {
                // The same uncheck-all, then check-one pass as onPageSelected, here driven by a
                // tab click.
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    ((CheckableTextView) mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.indicator)).setChecked(false);
                    ((CheckableTextView) mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab)).setChecked(false);
                }
                ((CheckableTextView) mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.indicator)).setChecked(true);
                ((CheckableTextView) mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tab)).setChecked(true);
                mBinding.viewPager.setCurrentItem(tab.getPosition(), true);

                // hasLoaded comes from the lazy adapter; when a page is reported as not loaded
                // yet, notifying a data change makes the pager re-query it.
                if (!pagerAdapter.hasLoaded(tab.getPosition()))
                    pagerAdapter.notifyDataSetChanged();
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
    private TabPagerAdapter pagerAdapter; //适配器
    private String id; //上级ID
    private String caseId; //指标ID
    private String sectionId; //授课节点ID

    /**
     * Total number of files across all groups, set in fileQuantity(); the publish button refuses
     * to publish while it is 0.
     */
    private int fileQuantity;
    /**
     * Comes from node detail; the value 1 makes the description editor appear and makes a
     * description mandatory on publish.
     */
    private int source;
    /**
     * Starts as state && !status from the arguments, then is ANDed with canBubbleComment in
     * nodeDetail, so it can only change from true to false.
     */
    private boolean canOperate; //是否可编辑

    /**
     * Current session remark: loaded by getRemark, replaced after a successful edit, and handed to
     * the remark popup as its initial text.
     */
    private String remark;

    /**
     * Argument keys: "data" holds caseId and "section" holds sectionId. For example, status=true
     * and status2=false makes the fragment editable, while status2=true always makes it read-only.
     */
    public static LessonPrepareSingleCaseFragment getInstance(String id, String caseId, String sectionId, boolean status, boolean status2) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("data", caseId);
        bundle.putString("section", sectionId);
        bundle.putBoolean("state", status);
        bundle.putBoolean("status", status2);
        LessonPrepareSingleCaseFragment fragment = new LessonPrepareSingleCaseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 在fragment中，重写 onActivityResult，super执行后，遍历all child fragment, onactivityresult
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        返回数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results delivered to this fragment would not otherwise reach the file pages, so each
        // non-null child fragment is given the same result.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment != null) fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected LessonNodePresenter createPresenter() {
        return new LessonNodePresenter(this);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void setListener() {
        super.setListener();

        // The keyboard is watched only in edit mode, because the operate bar is shown only when
        // sectionId is empty.
        if (!TextUtils.isEmpty(sectionId)) return;

        new SoftInputUtil().attachSoftInput(mBinding.scrollView, (keyboardShown, keyboardHeight, extra) -> {
            if (!canOperate) return;
            // INVISIBLE keeps the bar's layout space while the keyboard is up, so the content
            // above it does not jump.
            mBinding.operate.setVisibility(keyboardShown ? View.INVISIBLE : View.VISIBLE);
        });
    }

    @Override
    protected void initData(Bundle args) {
        // Reads getArguments() directly; the args parameter is not used.
        Bundle arg = getArguments();
        if (arg == null) return;
        id = arg.getString("id");
        caseId = arg.getString("data");
        sectionId = arg.getString("section");

        boolean status = arg.getBoolean("state");
        boolean status2 = arg.getBoolean("status");
        canOperate = status && !status2;

        mBinding.operate.setVisibility(TextUtils.isEmpty(sectionId) && canOperate ? View.VISIBLE : View.GONE);
        // The remark edit button depends on the raw state flag rather than canOperate, so it can
        // show even when file editing is blocked.
        mBinding.remarkEdit.setVisibility(!TextUtils.isEmpty(sectionId) && status ? View.VISIBLE : View.GONE);

        //设置缓存页面数量
        mBinding.viewPager.setOffscreenPageLimit(LessonGroupDetailTaskFragment.tabs.length);

        //添加适配器
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), mBinding.viewPager);
        mBinding.viewPager.setAdapter(pagerAdapter);
        //设置监听函数
        mBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);
        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);
        //单页添加分组标签
        for (String title : LessonGroupDetailTaskFragment.tabs) {
            TabLayout.Tab newTab = mBinding.tabLayout.newTab().setCustomView(R.layout.tab_custom_30dba5_666666_dot);
            View customView = newTab.getCustomView();
            if (customView != null) {
                // Each tab is at least one fifth of the screen width; for example, on a 1080 px
                // wide screen that is 216 px.
                customView.setMinimumWidth(getResources().getDisplayMetrics().widthPixels / 5);
                CheckableTextView tab = customView.findViewById(R.id.tab);
                tab.setText(title);
            }
            mBinding.tabLayout.addTab(newTab);
        }

        //修改备注
        mBinding.remarkEdit.setOnClickListener(view -> new XPopup.Builder(requireContext())
                .isViewMode(true)
                .asCustom(new MenuLessonSessionClazzRemarkPop(requireContext(), remark, this::resetRemark))
                .show());
        //重新上传
        mBinding.cancel.setOnClickListener(view -> new XPopup.Builder(requireContext())
                .isViewMode(true)
                .asConfirm("提示", "重选上传方式后，已上传文件将全部清空！", "取消", "确定", () -> {
                    showLoading();
                    // On success deleteSingleCaseSuccess closes the screen with RESULT_OK; on
                    // failure error() hides the loading view and shows the message.
                    mPresenter.deleteSingleCase(-1, caseId);
                }, null, false).show());
        //发布单项指标
        mBinding.publish.setOnClickListener(view -> {
            // Checks run in this order: at least one file must exist, and then, only when source
            // is 1, the description must be filled in; if it is empty, the view scrolls to the
            // editor first.
            if (getQuantity() == 0) {
                ToastUtil.showToast("请上传附件");
                return;
            }
            if ((source == 1) && TextUtils.isEmpty(mBinding.description.getText())) {
                mBinding.scrollView.scrollTo(0, mBinding.edit.getTop());
                ToastUtil.showToast("请填写优化修改说明");
                return;
            }
            int st = source;
            showLoading();
            // Success is handled in publishSingleCaseSuccess; a missing session is handled in
            // publishSingleCaseDateLackError; other failures go to error().
            mPresenter.publishSingleCase(id, caseId, mBinding.description.getText().toString(), st, 5);
        });

        // The remark is requested only in session mode (getRemark returns at once otherwise),
        // while node detail is always requested.
        getRemark();
        mPresenter.nodeDetail(id, caseId, sectionId, 5);
    }

    /**
     * Posts the new remark for this session. On success the remark view is made visible even if
     * the content is empty, unlike getRemark; a failure only shows a toast and keeps the old
     * remark.
     */
    private void resetRemark(String content) {
        new RequestParams().setUrl(GlobalUrl.API_MODULE_PERSONAL_PREPARATION_SESSION_REMARK_EDIT)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("id", sectionId)
                .addParams("remark", content)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponse<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        remark = content;
                        mBinding.remark.setVisibility(View.VISIBLE);
                        mBinding.remark.setText(new SpannableBuilder().groupProcessDetailText("备注", remark));
                        mBinding.viewPager.setAutoHeight(true);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    /**
     * Loads the session remark, hiding the view and turning off pager auto-height when it is
     * empty; a failure is ignored and leaves the remark null.
     */
    private void getRemark() {
        if (TextUtils.isEmpty(sectionId)) return;
        new RequestParams().setUrl(GlobalUrl.API_MODULE_PERSONAL_PREPARATION_SESSION_REMARK)
                .setMethod(RequestMethod.GET)
                .addParams("id", sectionId)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(new IResponse<BaseStringBean>() {
                    @Override
                    public void onSuccess(BaseStringBean data) {
                        remark = data.getData();
                        mBinding.remark.setVisibility(TextUtils.isEmpty(remark) ? View.GONE : View.VISIBLE);
                        mBinding.remark.setText(new SpannableBuilder().groupProcessDetailText("备注", remark));
                        mBinding.viewPager.setAutoHeight(!TextUtils.isEmpty(remark));
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                    }
                }).request();
    }

    //刷新单项文件
    @Override
    public void nodeDetail(LessonNodeDetailBean.DataBean data) {
        source = data.getSource();
        // The &= means a later detail response can never re-enable editing that was already turned
        // off.
        canOperate &= data.canBubbleComment();

        // The editable description box and the read-only "优化修改" text are mutually exclusive,
        // because they need canOperate true and false respectively; the read-only text also needs
        // a non-empty description.
        mBinding.viewPager.setAutoHeight((TextUtils.isEmpty(sectionId)) && (source == 1));
        mBinding.edit.setVisibility((TextUtils.isEmpty(sectionId)) && source == 1 && canOperate ? View.VISIBLE : View.GONE);
        mBinding.optimization.setVisibility(TextUtils.isEmpty(sectionId) && source == 1 && (!canOperate) && (!TextUtils.isEmpty(data.getCaseDescribe())) ? View.VISIBLE : View.GONE);
        mBinding.optimization.setText(new SpannableBuilder().groupProcessDetailText("优化修改", data.getCaseDescribe()));
        try {
            mBinding.operate.setVisibility(TextUtils.isEmpty(sectionId) && canOperate ? View.VISIBLE : View.GONE);
            // Only pages already created are updated: their arguments are replaced by a single
            // "boolean" flag and then redrawn. Pages created later get canOperate through
            // lazyGetItem.
            for (Fragment fragment : getChildFragmentManager().getFragments())
                if (fragment instanceof LessonGroupFileFragment) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("boolean", canOperate);
                    fragment.setArguments(bundle);
                    ((LessonGroupFileFragment) fragment).refreshUI();
                }
            // This is inside the try block, so a failure while applying the counts is printed
            // instead of crashing.
            fileQuantity(data.getFileQuantity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-requests the per-group counts; the reply arrives in nodeFileQuantity.
     */
    public void getFileQuantity() {
        mPresenter.nodeFileQuantity(id, caseId, sectionId, 5);
    }

    @Override
    public void nodeFileQuantity(HashMap<String, Integer> groupFileQuantity) {
        fileQuantity(groupFileQuantity);
        try {
            // Flags the host activity's intent with refresh=true; if the fragment has no activity,
            // requireActivity throws and the flag is skipped.
            requireActivity().getIntent().putExtra("refresh", true);
        } catch (Exception ignore) {
        }
    }

    public int getQuantity() {
        return fileQuantity;
    }

    private void fileQuantity(HashMap<String, Integer> groupFileQuantity) {
        // Sums every group's count, for example {"1":2,"2":3} gives 5; the long sum is then
        // narrowed to int.
        fileQuantity = (int) groupFileQuantity.values().stream().collect(Collectors.summarizingInt((Integer value) -> value)).getSum();
        for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = mBinding.tabLayout.getTabAt(i);
            if (tabAt == null) continue;
            View customView = tabAt.getCustomView();
            if (customView == null) continue;
            // Counts are keyed by the string form of tabsType[i], so tabs and tabsType must line
            // up index by index; a title then reads, for example, name + "(3)".
            Integer quantity = groupFileQuantity.get(String.valueOf(LessonGroupDetailTaskFragment.tabsType[i]));
            CheckableTextView tab = customView.findViewById(R.id.tab);
            tab.setText(LessonGroupDetailTaskFragment.tabs[i] + "(" + quantity + ")");
        }
    }

    @Override
    public void error(String error) {
        hideLoading();
        ToastUtil.showToast(error);
    }

    @Override
    public void deleteSingleCaseSuccess(int response) {
        // RESULT_OK lets the caller know the indicator changed before this screen closes.
        hideLoading();
        requireActivity().setResult(Activity.RESULT_OK);
        requireActivity().finish();
    }

    @Override
    public void publishSingleCaseSuccess() {
        // The screen finishes right away, so the loading view is not hidden first.
        ToastUtil.showToast("发布成功");
        requireActivity().setResult(Activity.RESULT_OK);
        requireActivity().finish();
    }

    @Override
    public void publishSingleCaseDateLackError(String msg) {
        hideLoading();
        new XPopup.Builder(requireContext())
                .isViewMode(true)
                .asConfirm("提示", "请先添加授课课节", "取消", "去添加", () -> {
                    // The jump to the time-setting page happens only when the host is
                    // LessonPersonalPrepareActivity; in any other host, confirming just closes the
                    // dialog.
                    if (requireContext() instanceof LessonPersonalPrepareActivity)
                        ((LessonPersonalPrepareActivity) requireContext()).toSetTimePage();
                }, null, false)
                .show();
    }

    /**
     * 核心适配器
     */
    class TabPagerAdapter extends LLFragmentPagerAdapter {
        /**
         * A lazy pager adapter over the group tabs; pages are built only when lazyGetItem is
         * called for their position.
         */
        TabPagerAdapter(FragmentManager fm, ViewPager pager) {
            super(fm, pager);
        }

        @Override
        public Fragment lazyGetItem(int position) {
            // canOperate is read at creation time and passed twice, so a page built after
            // nodeDetail gets the narrowed value; tabsType[position] picks the file group.
            return LessonGroupFileFragment.getInstance(id, caseId, sectionId, LessonGroupDetailTaskFragment.tabsType[position], 5, canOperate, canOperate, false);
        }

        @Override
        public int getCount() {
            // The page count follows tabs, and lazyGetItem indexes tabsType by the same position,
            // so the two arrays need the same length.
            return LessonGroupDetailTaskFragment.tabs.length;
        }
    }
}
