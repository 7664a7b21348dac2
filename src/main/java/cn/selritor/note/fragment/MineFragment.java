/*
 * Builds the "mine" profile screen: it shows the stored user name, level and avatar, and links
 * each menu row to its own activity. initData wires the avatar tap to a popup that asks for
 * storage permission, opens a single-image picker with cropping and passes the cropped file to
 * uploadAvatar. The logout popup calls the logout API and, only on success, wipes local user data
 * before routing to login. The fragment registers with EventBus in initData and unregisters in
 * onDestroy, so receiveEvent can update the unread badge from notice-count events.
 */
package cn.selritor.note.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import cn.jpush.android.api.JPushInterface;
import cn.selritor.note.R;
import cn.selritor.note.activity.FeedBackActivity;
import cn.selritor.note.activity.LookPictureMessageActivity;
import cn.selritor.note.activity.NoticeMsgActivity;
import cn.selritor.note.activity.PenActivity;
import cn.selritor.note.activity.SystemSettingActivity;
import cn.selritor.note.activity.TeachInfoActivity;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.EventBean;
import cn.selritor.note.bean.LookPictureBean;
import cn.selritor.note.data.FileManager;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.FragmentMineBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.room.AppDatabase;
import cn.selritor.note.util.EventTrack;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.GlideEngine;
import cn.selritor.note.util.ImageFileCropEngine;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.util.RouteUtil;
import cn.selritor.note.util.StatusBarUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.permission.PermissionInterceptor;
import cn.selritor.note.widget.pop.AvatarManagePop;
import cn.selritor.note.widget.pop.LogoutPopup;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<IBasePresenter, FragmentMineBinding> {
    /**
     * Creates the fragment with an empty arguments Bundle; no values are passed in, and all
     * displayed data is read from UserManager in initData.
     */
    public static MineFragment getInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is created; every request here is built directly through RequestParams.
        return null;
    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with the register call in initData, so the bus stops delivering
        // events to a destroyed fragment whose binding is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The status bar is set up before the views are filled; the toolbar padding depends on the
        // status bar height.
        initBar();
        EventBus.getDefault().register(this);
        // Name, level and avatar come from UserManager at creation time, so they stay unchanged
        // until the fragment is rebuilt or an upload replaces the avatar.
        mBinding.nick.setText(UserManager.getUserName());
        mBinding.level.setText(UserManager.getUserLevel());
        ImageLoader.loadImage(requireContext(), UserManager.getUserIcon(), mBinding.avatar);
        mBinding.avatar.setOnClickListener(v -> {
            ArrayList<LookPictureBean> list = new ArrayList<>();
            LookPictureBean bean = new LookPictureBean();
            bean.setPath(UserManager.getUserIcon());
            list.add(bean);
            // The viewer reads its images from this static list, so the list must be assigned
            // before the activity starts; index 0 selects its only entry.
            LookPictureMessageActivity.mList = list;
            LookPictureMessageActivity.startActivity(requireContext(), 0);
        });
        mBinding.teachInfo.setOnClickListener(v -> {
            TeachInfoActivity.startActivity(requireContext());
        });
        mBinding.notice.setOnClickListener(v -> {
            NoticeMsgActivity.startActivity(requireContext());
        });
        mBinding.pen.setOnClickListener(v -> {
            PenActivity.startActivity(requireContext());
        });
        mBinding.feedback.setOnClickListener(v -> {
            FeedBackActivity.startActivity(requireContext());
        });
        mBinding.setting.setOnClickListener(v -> {
            SystemSettingActivity.startActivity(requireContext());
        });
        // A view keeps a single click listener, so this assignment replaces the preview listener
        // above, and tapping the avatar opens the manage popup.
        mBinding.avatar.setOnClickListener(v -> {
            new XPopup.Builder(requireContext()).isViewMode(true)
                    .asCustom(new AvatarManagePop(requireContext()).setListener(() -> {
                        // The picker runs only after the storage permission group is requested;
                        // the interceptor handles the permission prompts around the request.
                        XXPermissions.with(MineFragment.this)
                                .permission(Permission.Group.STORAGE)
                                .interceptor(new PermissionInterceptor())
                                .unchecked()
                                .request((permissions, allGranted) -> {
                                    // If any storage permission is denied, nothing happens and the
                                    // gallery never opens.
                                    if (!allGranted) {
                                        return;
                                    }
                                    PictureSelector.create(this)
                                            .openGallery(SelectMimeType.ofImage())
                                            .setQueryOnlyMimeType("image/png", "image/jpeg")
                                            .setFilterMinFileSize(1)
                                            .setFilterMaxFileSize(1024L * 5 * 1024)
                                            .setImageEngine(GlideEngine.createGlideEngine())
                                            .isDisplayCamera(false)
                                            .setSelectionMode(SelectModeConfig.SINGLE)
                                            .isDirectReturnSingle(true)
                                            .setCropEngine(new ImageFileCropEngine())
                                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                                @Override
                                                public void onResult(ArrayList<LocalMedia> result) {
                                                    // The cut path is the cropped file produced by
                                                    // ImageFileCropEngine, and that file is what gets
                                                    // uploaded.
                                                    uploadAvatar(result.get(0).getCutPath());
                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            });
                                });
                    })).show();
        });
        mBinding.logout.setOnClickListener(v -> {
            new XPopup.Builder(requireContext()).isViewMode(true)
                    .asCustom(new LogoutPopup(requireContext(), () -> {
                        // Logout runs only after the user confirms in LogoutPopup, and it is a GET
                        // request against the app API base URL.
                        new RequestParams()
                                .setUrl(GlobalUrl.API_LOGOUT_JC)
                                .setMethod(RequestMethod.GET)
                                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                                .setOnResponseClass(BaseBean.class)
                                .setOnResponse(new IResponse<BaseBean>() {
                                    @Override
                                    public void onSuccess(BaseBean data) {
                                        ToastUtil.showToast(getString(R.string.logout_success));
                                        // Local state is wiped in this order: user record, cached
                                        // files, the Room database, the tracking session and the
                                        // push alias. Only then does the app route to login and
                                        // post the logout event to other subscribers.
                                        UserManager.cleanUser();
                                        FileManager.cleanFile();
                                        AppDatabase.getInstance().clear();
                                        EventTrack.signOff();
                                        JPushInterface.deleteAlias(requireContext(), 0);
                                        RouteUtil.toLogin(requireContext());
                                        EventBus.getDefault().post(new EventBean(EventBean.CODE_CLICK_LOGOUT));
                                    }

                                    @Override
                                    public void onFailure(String code, String message) {
                                        // On failure only a toast is shown, so the user stays
                                        // signed in with all local data intact.
                                        ToastUtil.showToast(getString(R.string.logout_failure));
                                    }
                                }).request();
                    })).show();
        });
    }

    private void initBar() {
        StatusBarUtil.darkMode(requireActivity());
        StatusBarUtil.setPaddingSmart(requireContext(), mBinding.toolbar);
    }

    /**
     * Runs on the main thread because it changes the badge views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(Events.NoticeBubbleEvent event) {
        if (event == null) {
            return;
        }
        // A count above zero shows the badge. Zero or less hides it with INVISIBLE, so its layout
        // space is kept. For example, count 3 shows "3"; count 0 hides the badge, though its text
        // is still set to "0".
        mBinding.unread.setVisibility(event.getCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        mBinding.unread.setText(String.valueOf(event.getCount()));
    }

    private void uploadAvatar(String path) {
        // The loading hint stays up until onSuccess or onFailure calls hideLoading.
        showLoadingWithHint("正在上传");

        // The cropped image is sent as a multipart file under the "file" field. The custom timeout
        // header and the child-thread flag are both set on this request.
        new RequestParams()
                .setUrl(GlobalUrl.API_UPDATE_AVATAR)
                .setMethod(RequestMethod.POST_FILE)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParamFiles("file", new File(path))
                .setChildThread(true)
                .addHeaders("custom_header_timeout", "true")
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(new IResponse<BaseStringBean>() {
                    @Override
                    public void onSuccess(BaseStringBean data) {
                        hideLoading();
                        ToastUtil.showToast("上传成功");
                        // 在主线程中执行 UI 操作
                        new Handler(Looper.getMainLooper()).post(() -> {
                            // The server's returned string is stored as the user icon for later
                            // screens. The view, however, reloads from the local cropped path, so
                            // the new avatar appears without fetching it again.
                            UserManager.saveUserIcon(data.getData());
                            ImageLoader.loadImage(requireContext(), path, mBinding.avatar);
                        });
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        hideLoading();
                        // The server's message is shown as is, and the stored avatar stays
                        // unchanged.
                        ToastUtil.showToast(message);
                    }
                }).request();

    }
}
