/*
 * Hosts the three main tabs in a ViewPager kept in step with a TabContainer, and handles app-wide
 * events delivered through EventBus. On each resume it fetches the unread notice count and passes
 * it to the mine badge and to NoticeBubbleEvent subscribers. Kick-out and logout events finish
 * this activity. The re-login event also wipes user data first. A scanned book QR code starts
 * CreateNoteService. The EventBus registration made in initData is undone in onDestroy.
 */
package cn.selritor.note.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.jpush.android.api.JPushInterface;
import cn.selritor.note.R;
import cn.selritor.note.bean.BaseIntBean;
import cn.selritor.note.bean.BookQrCodeBean;
import cn.selritor.note.bean.EventBean;
import cn.selritor.note.bean.QRBean;
import cn.selritor.note.common.OnSimpleResponse;
import cn.selritor.note.data.FileManager;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.ActivityMainBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.fragment.MineFragment;
import cn.selritor.note.fragment.NoteFragment;
import cn.selritor.note.fragment.WorkFragment;
import cn.selritor.note.global.BaseConstant;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.presenter.MainPresenter;
import cn.selritor.note.room.AppDatabase;
import cn.selritor.note.room.BookLibrary;
import cn.selritor.note.service.CreateNoteService;
import cn.selritor.note.util.EventTrack;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.Exit;
import cn.selritor.note.util.GsonUtil;
import cn.selritor.note.util.NumberUtil;
import cn.selritor.note.util.RouteUtil;
import cn.selritor.note.util.StatusBarUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.Utils;
import cn.selritor.note.util.WindowUtil;
import cn.selritor.note.widget.PlaceHolderFragment;
import cn.selritor.note.widget.TabContainer;
import cn.selritor.note.widget.pop.PopConfirm;

import com.lxj.xpopup.XPopup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<IBasePresenter, ActivityMainBinding> {

    public static final int TAB_HOME = 0;
    public static final int TAB_NOTE = 1;
    public static final int TAB_MINE = 2;

    private final static int TAB_COUNT = 3;
    /**
     * Set by the first re-login event so that later duplicates are ignored. It is never reset,
     * because the activity finishes right after setting it.
     */
    private boolean isReLoginPending = false;

    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent makes later getIntent calls return this intent and not the one that first
        // created the activity.
        setIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    protected MainPresenter createPresenter() {
        return null;
    }

    @Override
    void setStatusBarColor(int color) {
        StatusBarUtil.darkMode(this, Color.WHITE, 1.0F);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // An offscreen limit of 3 with only 3 pages keeps all the tab fragments attached while
        // swiping.
        mBinding.vp.setOffscreenPageLimit(TAB_COUNT);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        mBinding.vp.setAdapter(adapter);
        mBinding.vp.addOnPageChangeListener(mOnPageChangeListener);
        mBinding.tab.setCurrentTab(TAB_HOME);
        mBinding.tab.setOnTabChangeListener(mOnTabChange);
        Utils.report();

    }

    @Override
    public void onBackPressed() {
        // The first press calls doExitInOneSecond and shows a toast. A press while isExit() is
        // true sends the user to the launcher instead of finishing, so the app stays in the
        // background.
        if (exit.isExit()) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            EventTrack.exit();
        } else {
            exit.doExitInOneSecond();
            ToastUtil.showToast(getString(R.string.quit));
        }
    }

    ViewPager.OnPageChangeListener mOnPageChangeListener =
            new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    mBinding.tab.setCurrentTab(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };

    TabContainer.OnTabChangeListener mOnTabChange = new TabContainer.OnTabChangeListener() {
        @Override
        public boolean preTabChange(int position) {

            return false;
        }

        @Override
        public void onTabChanged(int position) {
            // Passing false jumps to the page without the scroll animation when a tab is tapped.
            mBinding.vp.setCurrentItem(position, false);

        }
    };

    private final Exit exit = new Exit();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(EventBean events) {
        if (events == null) {
            return;
        }
        int code = events.getCode();
        if (code == EventBean.CODE_KICKED ||
                code == EventBean.CODE_CLICK_LOGOUT) {
            // Kick-out and logout only close this screen; the data wipe below runs only for the
            // re-login code.
            finish();
        }
        // 重新登录：清理用户数据后跳转登录页
        if (code == 30) {
            if (isReLoginPending) {
                return;
            }
            isReLoginPending = true;
            // The push alias bound at login is removed, and the stored user, file and database
            // data are cleared before any new screen starts.
            JPushInterface.deleteAlias(this, 0);
            UserManager.cleanUser();
            FileManager.cleanFile();
            AppDatabase.getInstance().clear();
            // toHome is called before toLogin, so the login screen is the last one started.
            RouteUtil.toHome(this);
            RouteUtil.toLogin(this);
            finish();
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveEvent(Events.NotificationSetting event) {
        // Removing the sticky event first means the dialog is shown once and not again when a
        // subscriber registers later.
        EventBus.getDefault().removeStickyEvent(event);
        new XPopup.Builder(this)
                .isViewMode(true)
                .isRequestFocus(false)
                .asCustom(new PopConfirm(this, "提示", "通知权限未授权，请手动开启")
                        .setListener(() -> WindowUtil.notificationSetting(MainActivity.this)))
                .show();
    }

    /**
     * Positions outside 0 to 2 would fall back to PlaceHolderFragment, but getCount keeps the
     * pager to those three.
     */
    static class TabPagerAdapter extends FragmentPagerAdapter {
        TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment = PlaceHolderFragment.getInstance();
            switch (position) {
                case TAB_HOME:
                    fragment = WorkFragment.getInstance();
                    break;
                case TAB_NOTE:
                    fragment = NoteFragment.getInstance();
                    break;
                case TAB_MINE:
                    fragment = MineFragment.getInstance();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return TAB_COUNT;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getNotice();
    }

    /**
     * Lets callers refresh the badge without waiting for onResume.
     */
    public void unReadMessage() {
        getNotice();
    }

    /**
     * Only onSuccess is handled. Counts above 99 are clamped, so 150 becomes 99 before it reaches
     * the badge and the NoticeBubbleEvent.
     */
    private void getNotice() {
        new RequestParams()
                .setUrl(GlobalUrl.API_NOTICE_UNREAD)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseIntBean.class)
                .setOnResponse(new OnSimpleResponse<BaseIntBean>() {
                    @Override
                    public void onSuccess(BaseIntBean data) {
                        int value = data.getData();
                        value = Math.min(value, 99);
                        EventBus.getDefault().post(new Events.NoticeBubbleEvent(value));
                        mBinding.mine.showBadge(value);
                    }
                })
                .request();
    }

    /**
     * The notes tab's scanner (request 1010) reads the QR code on a note book's flyleaf (QRBean's
     * JSON). A book code adds that book, opened at the first page of its printing range.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, a failed result or a null intent leaves qr null, and the next
        // line drops it like a non-book code.
        QRBean qr = requestCode == BaseConstant.REQUEST_QR && resultCode == RESULT_OK && data != null
                ? GsonUtil.fromJson(data.getStringExtra("SCAN_RESULT"), QRBean.class) : null;
        if (qr == null || !QRBean.TYPE_BOOK.equals(qr.getCodeType())) return;
        BookLibrary book = AppDatabase.getInstance().bookLibraryDao().getById(qr.getCode());
        // printingId is a comma list whose first entry must have exactly three dot-separated
        // parts. For "12.3.5,13.1.1", first is [12, 3, 5], giving dotBookID 12 and dotPageID 3;
        // the third part is unused. A missing book or empty printingId gives an empty array, and
        // the scan is dropped.
        String[] first = book == null || TextUtils.isEmpty(book.printingId) ? new String[0] : book.printingId.split(",")[0].split("\\.");
        if (first.length != 3) return;
        startService(new Intent(this, CreateNoteService.class)
                .putExtra("data", new BookQrCodeBean(qr.getEditionId(), qr.getClassifyType(), qr.getMaterialsName()))
                .putExtra("bookId", qr.getCode())
                .putExtra("dotBookID", NumberUtil.parseInt(first[0]))
                .putExtra("dotPageID", NumberUtil.parseInt(first[1])));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in initData, so events stop reaching a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
