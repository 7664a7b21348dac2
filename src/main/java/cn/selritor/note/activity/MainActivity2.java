/*
 * Hosts the three main tabs in a ViewPager kept in step with a TabContainer: selecting a page
 * updates the tab, and changing the tab moves the pager without animation. The activity subscribes
 * to EventBus while it exists; event code 30 clears user data, files and the database, opens login
 * and logs out of RongIM, while the kicked and logout codes just close it. Each resume checks for
 * an app update when SharedPreferenceUtils allows it, and opens UpgradeActivity if the server
 * reports one. Back pressed twice in time sends the task to the home screen instead of finishing.
 */
package cn.selritor.note.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;
import cn.selritor.note.bean.EventBean;
import cn.selritor.note.bean.UpgradeEntity;
import cn.selritor.note.data.FileManager;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.ActivityMain2Binding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.fragment.MineFragment;
import cn.selritor.note.fragment.NoteFragment;
import cn.selritor.note.fragment.WorkspaceFragment;
import cn.selritor.note.global.BaseConstant;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.presenter.MainPresenter;
import cn.selritor.note.room.AppDatabase;
import cn.selritor.note.util.EventTrack;
import cn.selritor.note.util.Exit;
import cn.selritor.note.util.RouteUtil;
import cn.selritor.note.util.SharedUtils.SharedPreferenceUtils;
import cn.selritor.note.util.StatusBarUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.Utils;
import cn.selritor.note.widget.PlaceHolderFragment;
import cn.selritor.note.widget.TabContainer;

import io.rong.imkit.RongIM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity2 extends BaseActivity<IBasePresenter, ActivityMain2Binding> {

    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, MainActivity2.class));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replaces the stored intent so later getIntent calls return the newest one, not the one
        // that first created the activity.
        setIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    protected MainPresenter createPresenter() {
        // No presenter is created; the update check below builds its request directly.
        return null;
    }

    @Override
    void setStatusBarColor(int color) {
        StatusBarUtil.darkMode(this, Color.WHITE, 1f);
    }

    /**
     * Page positions shared by the pager adapter and the tab container; they must match the order
     * of the tabs.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_NOTE = 1;
    public static final int TAB_MINE = 2;
    private static final int TAB_COUNT = 3;

    private TabPagerAdapter pagerAdapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // A limit equal to the tab count keeps every tab's fragment alive when switching.
        mBinding.vp.setOffscreenPageLimit(TAB_COUNT);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        mBinding.vp.setAdapter(pagerAdapter);
        mBinding.vp.addOnPageChangeListener(mOnPageChangeListener);
        // Set before the listener is attached, so this first selection does not call onTabChanged.
        mBinding.tab.setCurrentTab(TAB_HOME);
        mBinding.tab.setOnTabChangeListener(mOnTabChange);
    }

    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the tab bar in step when the user swipes the pager.
            mBinding.tab.setCurrentTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    };

    TabContainer.OnTabChangeListener mOnTabChange = new TabContainer.OnTabChangeListener() {
        @Override
        public void onTabChanged(int position) {
            // False turns off the scroll animation, so tapping a distant tab jumps straight to it.
            mBinding.vp.setCurrentItem(position, false);
        }

        @Override
        public boolean preTabChange(int position) {
            return false;
        }
    };

    /**
     * FragmentPagerAdapter calls getItem only when a position has no fragment yet; after that the
     * existing one is reused.
     */
    static class TabPagerAdapter extends FragmentPagerAdapter {

        TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Fallback for any position outside the three known tabs.
            BaseFragment baseFragment = PlaceHolderFragment.getInstance();
            switch (position) {
                case TAB_HOME:
                    baseFragment = WorkspaceFragment.getInstance();
                    break;
                case TAB_NOTE:
                    baseFragment = NoteFragment.getInstance();
                    break;
                case TAB_MINE:
                    baseFragment = MineFragment.getInstance();
                    break;
                default:
                    break;
            }
            return baseFragment;
        }

        @Override
        public int getCount() {
            return TAB_COUNT;
        }
    }

    /**
     * Makes sure code 30 is handled once, even if it is posted several times before the activity
     * finishes.
     */
    private boolean isReLoginPending = false;
    private final Exit exit = new Exit();

    @Override
    public void onBackPressed() {
        //在主页按返回键
        if (exit.isExit()) {
            //在1秒内按过两次返回键
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // Starting the home screen moves the app to the background and leaves this activity in
            // place instead of destroying it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            EventTrack.exit();
        } else {
            exit.doExitInOneSecond();
            ToastUtil.showToast(getString(R.string.quit));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(EventBean events) {
        if (events == null)
            return;

        switch (events.getCode()) {
            case 30:
                // Repeated events after the first would otherwise clear data again and open more
                // login screens.
                if (isReLoginPending) {
                    return;
                }

                isReLoginPending = true;
                // Clears local user, file and database data before going to login, so the next
                // account starts empty.
                UserManager.cleanUser();
                FileManager.cleanFile();
                AppDatabase.getInstance().clear();
                RouteUtil.toLogin(this);
                RongIM.getInstance().logout();
                this.finish();
                break;
            case EventBean.CODE_KICKED:
            case EventBean.CODE_CLICK_LOGOUT:
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData; receiveEvent stops receiving events after
        // this.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including returns from other screens; canCheckUpdate decides
        // whether a request is sent.
        checkUpdate();
    }


    private void checkUpdate() {
        if (!SharedPreferenceUtils.canCheckUpdate(this))
            return;

        new RequestParams()
                .setUrl(GlobalUrl.API_CHECK_UPDATE)
                .setMethod(RequestMethod.GET)
                .addParams("versionCode", Utils.getVersionCode(this))
                .addParams("source", BaseConstant.PLATFORM_APP_PHONE)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(UpgradeEntity.class)
                .setOnResponse(new IResponseView<UpgradeEntity>() {
                    @Override
                    public void onSuccess(UpgradeEntity result) {
                        super.onSuccess(result);
                        UpgradeEntity.DataBean data = result.getData();
                        // When an update is reported, its info is saved and UpgradeActivity opens
                        // with the data; otherwise the stored version status is set to false.
                        if (data.isCheckUpdate()) {
                            SharedPreferenceUtils.setUpgradeInfo(MainActivity2.this, data);
                            // SINGLE_TOP with CLEAR_TOP reuses an UpgradeActivity already on top
                            // instead of stacking another.
                            startActivity(new Intent(MainActivity2.this, UpgradeActivity.class).putExtra("data", data)
                                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
                        } else {
                            SharedPreferenceUtils.setVersionStatus(MainActivity2.this, false);
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                    }
                })
                .request();
    }


}
