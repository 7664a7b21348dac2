/*
 * Shows one workroom's home screen: a tab strip and a pager whose pages come from a column list
 * fetched from the server, with a fixed "首页" page first and a fixed "画像" page last. initData reads
 * the launch extras, registers with EventBus and sends two requests. getWorkroom rebuilds the
 * columns, the pager and the tabs. getProjectWorkroom records how many studios of the first type
 * the project has and the first one's id. The category popup, the search popup and returned
 * results all go through doRefresh. A DraftEvent triggers a draft-count request whose result is
 * posted back on EventBus.
 */
package cn.selritor.note.activity.workroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.bean.BaseObjectListBean;
import cn.selritor.note.common.OnSimpleTabSelectedListener;
import cn.selritor.note.common.OnValueCallback;
import cn.selritor.note.databinding.ActivityWorkroomMasterHomeBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LLFragmentPagerAdapter;
import cn.selritor.note.widget.pop.MenuLessonGroupTypeAttachPop;
import cn.selritor.note.widget.pop.MenuWorkroomFilterPop;
import cn.selritor.note.widget.pop.SimpleXPopupCallback;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MasterHomeActivity extends BaseActivity<IBasePresenter, ActivityWorkroomMasterHomeBinding> {

    /**
     * Sent with every request and passed to each page fragment; it arrives as the "parent_id"
     * extra.
     */
    private String projectId;
    /**
     * Studio currently shown: first taken from the "id" extra, then replaced by the id the detail
     * response returns and by doRefresh.
     */
    private String studioId;
    /**
     * Id of the first studio in the project list. It is null until getProjectWorkroom succeeds,
     * and that request is skipped when projectId is empty.
     */
    private String mStudioId;
    /**
     * Read from the "category" extra with a default of 1. It picks the title and search hint, and
     * selects the row of MasterPacketActivity.tabs used for the category label and popup.
     */
    private int category;
    /**
     * Total number of first-type studios in the project; it stays 0 until getProjectWorkroom
     * succeeds.
     */
    private int mStudioCount;
    private int mDraftCount;
    /**
     * Page i of the pager and tab i both come from columns.get(i). Index 0 and the last index are
     * placeholders with id "-1" that lazyGetItem maps to fixed fragments.
     */
    private final List<MasterColumn> columns = new ArrayList<>();


    /**
     * The project id travels as "parent_id" and the studio id as "id", matching the keys initData
     * reads back.
     */
    public static void startActivity(Context mContext, int type, int category, String projectId, String id) {
        mContext.startActivity(new Intent(mContext, MasterHomeActivity.class)
                .putExtra("type", type)
                .putExtra("category", category)
                .putExtra("parent_id", projectId)
                .putExtra("id", id));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registration is undone in onDestroy; the draft subscriber receives events only between
        // the two calls.
        EventBus.getDefault().register(this);
        int type = getIntent().getIntExtra("type", 0);
        category = getIntent().getIntExtra("category", 1);
        projectId = getIntent().getStringExtra("parent_id");
        studioId = getIntent().getStringExtra("id");
        // A type of 0, which is also the default, hides the menu; any other value shows it.
        mBinding.menu.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        // The two requests run independently. While mStudioCount is still 0, choosing the first
        // category opens MasterPacketActivity instead of switching in place.
        getWorkroom();
        getProjectWorkroom();
    }

    @Override
    public void setListener() {
        super.setListener();
        // Categories 4, 3 and 2 have their own titles; every other value, including the default 1,
        // falls through to "名师工作室".
        mBinding.layoutTitle.setTitle(category == 4 ? "名校长空间" : category == 3 ? "名师团队" : category == 2 ? "名校长工作室" : "名师工作室");
        mBinding.search.setHint(category == 4 ? "搜索空间" : category == 3 ? "搜索团队" : "搜索工作室");
        mBinding.layoutTitle.setOnClickListener(this::finish);
        // The popup lists the entries of MasterPacketActivity.tabs[category], and the chosen entry
        // is matched by its text rather than by its key.
        mBinding.category.setOnClickListener(view -> {
            new XPopup.Builder(MasterHomeActivity.this)
                    .isViewMode(true)
                    .hasShadowBg(false)
                    .offsetX(getResources().getDimensionPixelSize(R.dimen.sw_m_10dp))
                    .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                    .atView(mBinding.category)
                    .asCustom(new MenuLessonGroupTypeAttachPop(MasterHomeActivity.this, mBinding.category.getText().toString(), Arrays.asList(MasterPacketActivity.tabs[category])).setListener((key, text) -> {
                        if (TextUtils.equals(text, MasterPacketActivity.tabs[category][0])) {
                            // With exactly one studio of the first type, the switch happens in
                            // this screen. With zero or several, the list screen opens at index 0.
                            if (mStudioCount == 1) {
                                mBinding.category.setText(text);
                                // A reload happens only when the single studio differs from the
                                // one on screen; the label is already updated above.
                                if (!TextUtils.equals(mStudioId, studioId)) {
                                    doRefresh(mStudioId, MasterPacketActivity.tabsType[0]);
                                }
                            } else {
                                MasterPacketActivity.startActivity(MasterHomeActivity.this, projectId, category, 0);
                            }
                        } else if (TextUtils.equals(text, MasterPacketActivity.tabs[category][1])) {
                            // The second and third entries always open the list screen at their
                            // own index.
                            MasterPacketActivity.startActivity(MasterHomeActivity.this, projectId, category, 1);
                        } else if (TextUtils.equals(text, MasterPacketActivity.tabs[category][2])) {
                            MasterPacketActivity.startActivity(MasterHomeActivity.this, projectId, category, 2);
                        }
                    }))
                    .show();
        });
        // The filter popup is anchored under the title bar and hides the keyboard when it closes.
        // A chosen studio id and type are passed to doRefresh.
        mBinding.search.setOnClickListener(view -> new XPopup.Builder(MasterHomeActivity.this)
                .isViewMode(true)
                .atView(mBinding.layoutTitle)
                .setPopupCallback(new SimpleXPopupCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        hideKeyboard();
                    }
                })
                .asCustom(new MenuWorkroomFilterPop(MasterHomeActivity.this, projectId, category).setListener(new OnValueCallback() {
                    @Override
                    public void onChange(String key, int value) {
                        doRefresh(key, value);
                    }
                }))
                .show());
    }

    private void doRefresh(String key, int value) {
        // Arrays.binarySearch needs tabsType sorted in ascending order and containing value. The
        // index it finds picks the label at the same position in tabs[category].
        mBinding.category.setText(MasterPacketActivity.tabs[category][Arrays.binarySearch(MasterPacketActivity.tabsType, value)]);
        // The label is updated even when the studio is unchanged; returning here only avoids a
        // needless refetch.
        if (TextUtils.equals(studioId, key)) {
            return;
        }
        studioId = key;
        getWorkroom();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 100 carries the new studio's "id" and its type under
        // "category". The type falls back to tabsType[0] when missing.
        if (requestCode == 100 && resultCode == RESULT_OK && data!=null) {
            doRefresh(data.getStringExtra("id"), data.getIntExtra("category", MasterPacketActivity.tabsType[0]));
        }
    }

    /**
     * Loads the detail of studioId within projectId. On success it replaces the whole column set
     * and rebuilds the pager and tabs from scratch.
     */
    private void getWorkroom() {
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_WORKROOM)
                .setMethod(RequestMethod.GET)
                .addParams("projectId", projectId)
                .addParams("studioId", studioId)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(WorkroomMasterDetailBean.class)
                .setOnResponse(new IResponseView<WorkroomMasterDetailBean>() {
                    @Override
                    public void onSuccess(WorkroomMasterDetailBean result) {
                        super.onSuccess(result);
                        // Adopting the server's id means later doRefresh comparisons and new
                        // fragments use the id actually shown.
                        studioId = result.getData().getId();
                        mDraftCount = result.getData().getDraftCount();
                        mBinding.category.setText(MasterPacketActivity.tabs[category][Arrays.binarySearch(MasterPacketActivity.tabsType, result.getData().getStudioType())]);
                        columns.clear();
                        // Framing example: if the server returns 3 columns, the list holds 5
                        // entries, "首页", the three columns and "画像", giving 5 pages and 5 tabs.
                        columns.add(new MasterColumn("-1", "首页"));
                        columns.addAll(result.getData().getColumnList());
                        columns.add(new MasterColumn("-1", "画像"));
                        // Every fragment currently held is removed, so the new adapter creates
                        // fresh pages for the new studio instead of reusing old ones.
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                            transaction.remove(fragment);
                            transaction.commitNowAllowingStateLoss();
                        }
                        mBinding.viewPager.setAdapter(null);
                        // Setting the offscreen limit to the column count keeps every page alive
                        // once it has been created.
                        mBinding.viewPager.setOffscreenPageLimit(columns.size());
                        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), mBinding.viewPager);
                        mBinding.viewPager.setAdapter(pagerAdapter);
                        mBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);
                        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);
                        // Each column's contents is flattened and marked with setCan(true) only
                        // when the studio type is 1; for any other type it is marked false.
                        columns.stream().flatMap(MasterColumn::streamContents).forEach(column -> (column).setCan(result.getData().getStudioType() == 1));
                        // Tabs are rebuilt one per column, with the name set on the
                        // CheckableTextView inside each custom view, so tab positions match page
                        // positions.
                        mBinding.tabLayout.removeAllTabs();
                        for (MasterColumn column : columns) {
                            TabLayout.Tab tab = mBinding.tabLayout.newTab().setCustomView(R.layout.tab_custom_3388ff_0f0828_line_padding_14);
                            View customView = tab.getCustomView();
                            if (customView != null) {
                                ((CheckableTextView) customView.findViewById(R.id.tab)).setText(column.getName());
                            }
                            mBinding.tabLayout.addTab(tab);
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    private void getProjectWorkroom() {
        // Without a project id there is no list to count, so mStudioCount stays 0 and mStudioId
        // stays null.
        if (TextUtils.isEmpty(projectId)) return;
        // Asks for page 1 with 10 studios of the first type. The total still counts every match,
        // so mStudioCount can exceed 10.
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_WORKROOM_LIST)
                .setMethod(RequestMethod.GET)
                .addParams("current", 1)
                .addParams("size", 10)
                .addParams("projectId", projectId)
                .addParams("studioType", MasterPacketActivity.tabsType[0])
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(WorkroomMasterBean.class)
                .setOnResponse(new IResponseView<WorkroomMasterBean>() {
                    @Override
                    public void onSuccess(WorkroomMasterBean result) {
                        super.onSuccess(result);
                        mStudioCount = result.getData().getTotal();
                        // An empty record list falls back to the id of a freshly constructed
                        // WorkroomMaster.
                        mStudioId = result.getData().getRecords().stream().findFirst().orElse(new WorkroomMaster()).getId();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);

                    }
                }).request();
    }

    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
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

    TabLayout.OnTabSelectedListener mOnTabChange = new OnSimpleTabSelectedListener() {
        @Override
        public void onTabSelected(final TabLayout.Tab tab) {
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    ((CheckableTextView) mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab)).setChecked(false);
                }
                ((CheckableTextView) mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tab)).setChecked(true);
                mBinding.viewPager.setCurrentItem(tab.getPosition(), false);
                if (!pagerAdapter.hasLoaded(tab.getPosition())) {
                    pagerAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private TabPagerAdapter pagerAdapter;

    /**
     * Returns the last draft count, taken from the detail response or from fetchDraftSize.
     */
    public int getDraftCount() {
        return mDraftCount;
    }

    class TabPagerAdapter extends LLFragmentPagerAdapter {

        TabPagerAdapter(FragmentManager fm, ViewPager viewPager) {
            super(fm, viewPager);
        }

        /**
         * Position 0 gives the home page and the last position gives the persona page. In between,
         * a column without children gets MasterColumnImplFragment and one with children gets
         * MasterColumnFragment. With 5 columns, positions 1 to 3 are real columns and 4 is the
         * persona page.
         */
        @Override
        public Fragment lazyGetItem(int position) {
            if (position == 0) return MasterHomeFragment.getInstance(projectId, studioId);
            if (position == columns.size() - 1) {
                return MasterPersonaFragment.getInstance();
            }
            MasterColumn column = columns.get(position);
            return column.getChildren().isEmpty() ? MasterColumnImplFragment.getInstance(projectId, studioId, column) : MasterColumnFragment.getInstance(projectId, studioId, column);
        }

        @Override
        public int getCount() {
            // Before the first detail response the list is empty, so the pager has no pages.
            return columns.size();
        }
    }

    /**
     * Counts drafts as the size of the returned list and broadcasts it as a DraftCountEvent. On
     * failure nothing changes, and the previous count stays.
     */
    private void fetchDraftSize() {
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_WORKROOM_PROFILE_DRAFT)
                .setMethod(RequestMethod.GET)
                .addParams("projectId", projectId)
                .addParams("studioId", studioId)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseObjectListBean.class)
                .setOnResponse(new IResponse<BaseObjectListBean>() {
                    @Override
                    public void onSuccess(BaseObjectListBean data) {
                        mDraftCount = data.getData().size();
                        EventBus.getDefault().post(new Events.DraftCountEvent(mDraftCount));
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                    }
                }).request();
    }

    /**
     * Runs on the main thread whenever a DraftEvent is posted, and only while this activity is
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void draft(Events.DraftEvent event) {
        fetchDraftSize();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected IBasePresenter createPresenter() {
        // This screen issues its requests directly and uses no presenter.
        return null;
    }
}
