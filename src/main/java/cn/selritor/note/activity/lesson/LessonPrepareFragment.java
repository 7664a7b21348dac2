/*
 * Shows the files of one lesson section in a tabbed ViewPager, with one LessonFileFragment per
 * tab, and, for a personal preparation, the section remark, per-tab file counts and a publish
 * button. initData reads the arguments, takes the type from the host activity, builds the tab list
 * and pager, and in the personal preparation host starts the remark and count requests. A pair of
 * listeners keeps each tab's checked look and the pager position in step in both directions.
 * Publishing first re-reads the preparation detail and only posts the publish request when there
 * are attachments and a lesson time is set.
 */
package cn.selritor.note.activity.lesson;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.group.LessonGroupDetailTaskFragment;
import cn.selritor.note.activity.lesson.record.LessonListenedToDetailActivity;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.databinding.FragmentLessonPrepareBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.SpannableBuilder;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LLFragmentPagerAdapter;
import cn.selritor.note.widget.pop.MenuLessonSessionClazzRemarkPop;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;

import java.util.Arrays;
import java.util.HashMap;
import java.util.IntSummaryStatistics;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class LessonPrepareFragment extends BaseFragment<IBasePresenter, FragmentLessonPrepareBinding> {

    /**
     * Packs the values under the keys read back in initData: "section" is the section id,
     * "category" caps the number of tabs used to size tab width, "state" is whether the lesson is
     * the user's own and "status" whether it is already published.
     */
    public static LessonPrepareFragment getInstance(String sectionId, int count, boolean isMine, boolean isPublished) {
        Bundle bundle = new Bundle();
        LessonPrepareFragment fragment = new LessonPrepareFragment();
        bundle.putString("section", sectionId);
        bundle.putInt("category", count);
        bundle.putBoolean("state", isMine);
        bundle.putBoolean("status", isPublished);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Built in initData and read by the tab listener to check whether a page is loaded.
     */
    private TabPagerAdapter pagerAdapter;
    private String sectionId;
    private String[] tabs;
    /**
     * Taken from the host activity; stays 0 when the host is none of the three known activities,
     * which gives the three-tab layout.
     */
    private int type;
    /**
     * True only for the user's own, unpublished lesson; passed to every file page and gates the
     * refresh flag.
     */
    private boolean canOperate;
    /**
     * Last remark read from or saved to the server, handed to the edit popup as its starting text.
     */
    private String remark;
    /**
     * Sum of all per-type file counts from the last successful count request; 0 until one
     * succeeds.
     */
    private int fileQuantity;

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used; every request is built inline with RequestParams.
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments the method returns before the pager and tabs are built, so the
        // fragment stays empty.
        if (bundle == null) {
            return;
        }
        sectionId = bundle.getString("section");
        boolean state = bundle.getBoolean("state");
        boolean status = bundle.getBoolean("status");
        // Example: own lesson (state true) not yet published (status false) gives true; a
        // published one gives false.
        canOperate = state && !status;
        int category = bundle.getInt("category");

        // A missing or zero "category" becomes 5, which also keeps the width division further down
        // from dividing by zero.
        if (category <= 0) category = 5;

        if (getActivity() instanceof LessonDetailActivity) {
            LessonDetailActivity activity = (LessonDetailActivity) requireActivity();
            type = activity.getType();
        } else if (getActivity() instanceof LessonListenedToDetailActivity) {
            LessonListenedToDetailActivity activity = (LessonListenedToDetailActivity) requireActivity();
            type = activity.getType();
        } else if (getActivity() instanceof LessonPersonalPrepareActivity) {
            LessonPersonalPrepareActivity activity = (LessonPersonalPrepareActivity) requireActivity();
            type = activity.getType();
            // Only the personal preparation host loads the remark and counts and attaches the
            // remark and publish click handlers; the other hosts only supply the type.
            getRemark();
            getFileQuantity(activity.getPreparationId());
            mBinding.remarkEdit.setOnClickListener(view -> new XPopup.Builder(requireContext()).isViewMode(true).asCustom(new MenuLessonSessionClazzRemarkPop(requireContext(), remark, this::resetRemark)).show());
            mBinding.publish.setOnClickListener(view -> publish(activity.getPreparationId()));
        }


        // Type 1 uses every tab of LessonGroupDetailTaskFragment.tabs, any other type the first
        // three; since the list is always a prefix, tab i here matches index i of tabsType in the
        // adapter and in fileQuantity.
        if (type == 1) {
            tabs = LessonGroupDetailTaskFragment.tabs;
        } else {
            // tabs must be set before the adapter is attached, because getCount reads its length.
            tabs = Arrays.stream(LessonGroupDetailTaskFragment.tabs).limit(3).toArray(String[]::new);
        }
        // A limit equal to the tab count keeps every page alive once created.
        mBinding.viewPager.setOffscreenPageLimit(tabs.length);
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), mBinding.viewPager);
        mBinding.viewPager.setAdapter(pagerAdapter);
        mBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);
        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);
        for (String tab : tabs) {
            TabLayout.Tab tabLayoutTab = mBinding.tabLayout.newTab().setCustomView(R.layout.tab_custom_30dba5_666666_dot);
            View customView = tabLayoutTab.getCustomView();
            if (customView != null) {
                // Example: a 1080 px screen with 3 tabs and category 5 gives min(3, 5) = 3 and 360
                // px per tab; with category 2 each tab is at least 540 px.
                customView.setMinimumWidth(getResources().getDisplayMetrics().widthPixels / Math.min(tabs.length, category));
                ((CheckableTextView) customView.findViewById(R.id.tab)).setText(tab);
            }
            mBinding.tabLayout.addTab(tabLayoutTab);
        }
        // Starts on the first tab so its indicator and label are checked and page 0 is shown.
        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));

        // Publish shows only with no section id and an operable lesson; the remark editor only
        // with a section id on the user's own lesson.
        mBinding.publish.setVisibility(TextUtils.isEmpty(sectionId) && canOperate ? View.VISIBLE : View.GONE);
        mBinding.remarkEdit.setVisibility(TextUtils.isEmpty(sectionId) || !state ? View.GONE : View.VISIBLE);
    }

    /**
     * Drives the tab strip from swipes: the selected page's tab is checked and then selected,
     * which runs mOnTabChange; that in turn sets the pager to the page it is already on, so the
     * two listeners do not loop.
     */
    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // A tab or custom view that is missing throws a NullPointerException, which is caught
            // and logged, leaving the tab look unchanged.
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    ((CheckableTextView) mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.indicator)).setChecked(false);
                    ((CheckableTextView) mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab)).setChecked(false);
                }
                ((CheckableTextView) mBinding.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.indicator)).setChecked(true);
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

    /**
     * Drives the pager from tab taps, clearing the checked state of every tab's indicator and
     * label before checking the chosen one.
     */
    TabLayout.OnTabSelectedListener mOnTabChange = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    ((CheckableTextView) mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.indicator)).setChecked(false);
                    ((CheckableTextView) mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab)).setChecked(false);
                }
                ((CheckableTextView) mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.indicator)).setChecked(true);
                ((CheckableTextView) mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tab)).setChecked(true);
                mBinding.viewPager.setCurrentItem(tab.getPosition(), true);

                // When the adapter reports the chosen page not loaded yet, notifyDataSetChanged is
                // called so it updates its pages.
                if (!pagerAdapter.hasLoaded(tab.getPosition())) pagerAdapter.notifyDataSetChanged();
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
     * Checks in order: attachments present, then lesson time set, then posts the publish request;
     * each exit path hides the loading view started here.
     */
    private void publish(String preparationId) {
        showLoading();
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_PERSONAL_PREPARATION_DETAIL)
                .setMethod(RequestMethod.GET)
                .addParams("id", preparationId)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonBaseBean.class)
                .setOnResponse(new IResponse<LessonBaseBean>() {
                    @Override
                    public void onSuccess(LessonBaseBean data) {
                        // Sums every per-type count, for example values 2, 0 and 1 give 3; only a
                        // sum of 0 stops with a toast asking for attachments.
                        IntSummaryStatistics statistics = data.getData().getFileQuantity().values().stream().collect(Collectors.summarizingInt(value -> value));
                        if (statistics.getSum() == 0) {
                            hideLoading();
                            ToastUtil.showToast("请上传附件");
                            return;
                        }

                        // Without a set lesson time the user is asked to add one; confirming opens
                        // the time page of the personal preparation host.
                        if (!data.getData().isSetTime()) {
                            hideLoading();
                            new XPopup.Builder(requireContext()).isViewMode(true).asConfirm("提示", "请先添加授课课节", "取消", "去添加", () -> {
                                if (requireContext() instanceof LessonPersonalPrepareActivity) {
                                    LessonPersonalPrepareActivity activity = (LessonPersonalPrepareActivity) requireContext();
                                    activity.toSetTimePage();
                                }
                            }, null, false).show();
                            return;
                        }

                        Map<String, String> map = new HashMap<>();
                        map.put("id", preparationId);
                        new RequestParams()
                                .setUrl(GlobalUrl.API_MODULE_PERSONAL_PREPARATION_PUBLISH)
                                .setMethod(RequestMethod.POST_JSON)
                                .addParamsClass(map)
                                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                                .setOnResponseClass(BaseBean.class)
                                .setOnResponse(new IResponse<BaseBean>() {
                                    @Override
                                    public void onSuccess(BaseBean data) {
                                        try {
                                            hideLoading();
                                            // The result is set before finishing so the caller
                                            // receives RESULT_OK; an exception here, such as the
                                            // fragment being detached, is swallowed.
                                            requireActivity().setResult(Activity.RESULT_OK);
                                            requireActivity().finish();
                                        } catch (Exception e) {
                                        }
                                    }

                                    @Override
                                    public void onFailure(String code, String errorMsg) {
                                        hideLoading();
                                        ToastUtil.showToast(errorMsg);
                                    }
                                })
                                .request();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                })
                .request();
    }


    /**
     * Called by the remark popup with the edited text; the cached remark and the remark view only
     * change after the server accepts it, so a failure leaves the old remark shown alongside a
     * toast.
     */
    private void resetRemark(String newRemark) {
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_PERSONAL_PREPARATION_SESSION_REMARK_EDIT)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("id", sectionId)
                .addParams("remark", newRemark)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponse<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        // Keeps the popup's next starting text in step with what was saved.
                        remark = newRemark;
                        mBinding.remark.setVisibility(View.VISIBLE);
                        mBinding.remark.setText(new SpannableBuilder().groupProcessDetailText("备注", remark));
                        mBinding.viewPager.setAutoHeight(true);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        ToastUtil.showToast(errorMsg);
                    }
                })
                .request();
    }


    /**
     * Loads the section remark; skipped when there is no section id, and failures are ignored
     * silently.
     */
    private void getRemark() {
        if (TextUtils.isEmpty(sectionId)) {
            return;
        }
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_PERSONAL_PREPARATION_SESSION_REMARK)
                .setMethod(RequestMethod.GET)
                .addParams("id", sectionId)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(new IResponse<BaseStringBean>() {
                    @Override
                    public void onSuccess(BaseStringBean data) {
                        remark = data.getData();
                        // An empty remark hides the remark view and turns the pager's auto height
                        // off; any text shows it and turns auto height on.
                        mBinding.remark.setVisibility(TextUtils.isEmpty(remark) ? View.GONE : View.VISIBLE);
                        mBinding.remark.setText(new SpannableBuilder().groupProcessDetailText("备注", remark));
                        mBinding.viewPager.setAutoHeight(!TextUtils.isEmpty(remark));
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                    }
                })
                .request();
    }

    /**
     * Requests the preparation detail for this section, passing the section id as
     * preparationTimeId, and relabels the tabs with the returned per-type counts.
     */
    public void getFileQuantity(String id) {
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_PERSONAL_PREPARATION_DETAIL)
                .setMethod(RequestMethod.GET)
                .addParams("id", id)
                .addParams("preparationTimeId", sectionId)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonBaseBean.class)
                .setOnResponse(new IResponse<LessonBaseBean>() {
                    @Override
                    public void onSuccess(LessonBaseBean data) {
                        fileQuantity(data.getData().getFileQuantity());
                        try {
                            // When the lesson can be edited, a "refresh" extra is put on the host
                            // activity's intent; an exception, such as a detached fragment, is
                            // swallowed.
                            if (!canOperate) return;
                            requireActivity().getIntent().putExtra("refresh", true);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                    }
                })
                .request();
    }

    /**
     * Total file count from the last successful count request, or 0 before any.
     */
    public int getQuantity() {
        return fileQuantity;
    }

    /**
     * Stores the total, then labels each tab with its type's count, looked up by the string form
     * of tabsType at the same index.
     */
    private void fileQuantity(HashMap<String, Integer> fileQuantity) {
        IntSummaryStatistics intSummaryStatistics = fileQuantity.values().stream().collect(Collectors.summarizingInt(value -> value));
        this.fileQuantity = (int) intSummaryStatistics.getSum();
        for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = mBinding.tabLayout.getTabAt(i);
            if (tabAt == null) continue;
            View customView = tabAt.getCustomView();
            if (customView == null) continue;
            // Example: if tabsType[i] is 2, the key is "2", and a count of 4 turns the label into
            // tabs[i] followed by "(4)".
            Integer integer = fileQuantity.get(String.valueOf(LessonGroupDetailTaskFragment.tabsType[i]));
            ((CheckableTextView) customView.findViewById(R.id.tab)).setText(LessonGroupDetailTaskFragment.tabs[i] + "(" + integer + ")");
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Results delivered to this fragment are passed on to every non-null child page so the file
     * pages can react to them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null) fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Creates one LessonFileFragment per tab on demand, through the lazyGetItem hook of
     * LLFragmentPagerAdapter.
     */
    class TabPagerAdapter extends LLFragmentPagerAdapter {

        TabPagerAdapter(@NonNull FragmentManager fm, ViewPager viewPager) {
            super(fm, viewPager);
        }

        @Override
        public Fragment lazyGetItem(int position) {
            // Each page gets the section id, the type code at its position and whether it may be
            // edited; a position past tabsType would throw.
            return LessonFileFragment.getInstance(sectionId, LessonGroupDetailTaskFragment.tabsType[position], canOperate);
        }

        @Override
        public int getCount() {
            return tabs.length;
        }
    }

}
