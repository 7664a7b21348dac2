/*
 * Bottom popup for writing a comment with up to three images and posting it to the book comment
 * API. Images chosen in the gallery go into a PictureAdapter; on "done", text-only comments are
 * sent at once, while comments with images are first passed to the UploadManager2 singleton and
 * sent from its finish callback. sendMsg shows the shared loading popup, posts the JSON body and,
 * on success, dismisses and notifies the OnSimpleCallback set through setOnResultListener. The
 * keyboard height recorded in onCreate drives the expand/collapse sizing of the input box.
 */
package cn.selritor.note.widget.pop;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.selritor.note.R;
import cn.selritor.note.adapter.PictureAdapter;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.common.OnSimpleCallback;
import cn.selritor.note.databinding.PopCommentNote2Binding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.util.GlideEngine;
import cn.selritor.note.util.SoftInputUtil;
import cn.selritor.note.util.StatusBarUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.UploadManager;
import cn.selritor.note.util.UploadManager2;
import cn.selritor.note.widget.permission.PermissionInterceptor;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

public class CommentNotePopup2 extends BottomPopupView {
    PopCommentNote2Binding mBinding;
    private final Activity context;
    private final String bookId;
    private final String pageNum;
    private final String parentId;
    private final String userId;


    /**
     * Latest keyboard height reported by SoftInputUtil; stays 0 until the keyboard has been shown
     * once.
     */
    private int softInputHeight;
    private OnSimpleCallback callback;

    public CommentNotePopup2 setOnResultListener(OnSimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    private final LoadingPopupView loading;

    public CommentNotePopup2(Activity context, String bookId, String pageNum, String parentId,
                             String userId) {
        super(context);
        this.context = context;
        this.bookId = bookId;
        this.pageNum = pageNum;
        this.parentId = parentId;
        this.userId = userId;
        // Built once here and reused by every sendMsg call, so one loading view is shown and
        // updated for the whole request.
        loading = new XPopup.Builder(getContext())
                .hasNavigationBar(false)
                .hasShadowBg(false)
                .asLoading();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = PopCommentNote2Binding.bind(getPopupImplView());
        // Only heights reported while the keyboard is open are stored, so closing it keeps the
        // last known height for the expand button.
        new SoftInputUtil().attachSoftInput(mBinding.et, (boolean b, int keyboardHeight, int rootViewHeight) -> {
            if (b) {
                softInputHeight = keyboardHeight;
            }
        });
        mBinding.big.setOnClickListener(view -> {
            // The height formula subtracts the keyboard height, so expanding is refused until a
            // real height is known.
            if (softInputHeight == 0) return;
            // Takes the smaller of sw_240dp and the screen space left after the status bar,
            // navigation bar, sw_100dp and the keyboard; e.g. 2000 − 80 − 120 − 300 − 800 = 700
            // px, and if sw_240dp is 720 px the box becomes 700 px high.
            int res = Math.min(getResources().getDimensionPixelSize(R.dimen.sw_240dp),
                    getResources().getDisplayMetrics().heightPixels -
                            StatusBarUtil.getStatusBarHeight(getContext()) -
                            SoftInputUtil.getNavigationBarHeight(getContext()) -
                            getResources().getDimensionPixelSize(R.dimen.sw_100dp) -
                            softInputHeight
            );
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.et.getLayoutParams();
            layoutParams.height = res;
            mBinding.et.setLayoutParams(layoutParams);
            mBinding.group.setVisibility(View.VISIBLE);
            mBinding.big.setVisibility(View.GONE);
        });
        mBinding.small.setOnClickListener(view -> {
            // Collapsing restores the fixed sw_130dp height and swaps the buttons back, undoing
            // the expand handler.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.et.getLayoutParams();
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.sw_130dp);
            mBinding.et.setLayoutParams(layoutParams);
            mBinding.group.setVisibility(View.GONE);
            mBinding.big.setVisibility(View.VISIBLE);
        });
        // Holds local image paths; its contents are what "done" uploads.
        PictureAdapter adapter = new PictureAdapter(new CopyOnWriteArrayList<>());
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.delete) {
                adapter.remove(position);
            }
        });
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.gallery.setOnClickListener(view -> {
            // Caps the list at three images before asking for permissions.
            if (adapter.getItemCount() >= 3) {
                ToastUtil.showToast("图片最多上传3张");
                return;
            }
            XXPermissions.with(getContext())
                    .permission(Permission.CAMERA, Permission.READ_EXTERNAL_STORAGE,
                            Permission.WRITE_EXTERNAL_STORAGE)
                    .interceptor(new PermissionInterceptor())
                    .unchecked()
                    .request((permissions, all) -> {
                        if (!all) return;
                        PictureSelector.create(getContext())
                                .openGallery(SelectMimeType.ofImage())
                                .setQueryOnlyMimeType("image/png", "image/jpeg", "image/gif")
                                .setFilterMinFileSize(1)
                                .setFilterMaxFileSize(1024 * 1024 * 200)
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .isWithSelectVideoImage(false)
                                .setMaxSelectNum(3 - adapter.getItemCount())
                                .isDisplayCamera(true)
                                .isFastSlidingSelect(true)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        if (result != null && !result.isEmpty()) {
                                            // Stores each selected item's real file path, not the
                                            // LocalMedia object.
                                            adapter.addData(result.stream().map(LocalMedia::getRealPath).collect(Collectors.toList()));
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    });
        });
        mBinding.done.setOnClickListener(view -> {
            // Refuses to send when there is neither text nor an image.
            if (TextUtils.isEmpty(mBinding.et.getText()) && adapter.getItemCount() == 0) {
                ToastUtil.showToast("请输入评论或图片");
                return;
            }
            List<String> list = adapter.getData();
            if (list.isEmpty()) {
                sendMsg(mBinding.et.getText().toString(), null);
            } else {
                // Images are uploaded first, and the comment is only sent from the finish callback
                // with the list the uploader reports back.
                UploadManager2.getInstance().setParams(context, new UploadManager.OnUploadListener() {
                    @Override
                    public void finish(List<String> list) {
                        sendMsg(mBinding.et.getText().toString(), list);
                    }
                }).doFileUpload(list);
            }
            // Runs right after the send or upload has been started, without waiting for either to
            // finish.
            dismiss();
        });
    }

    private void sendMsg(String content, List<String> list) {
        // Shown before the request so the user sees progress until a success or failure callback
        // hides it.
        loading.show();
        Map<String, Object> params = new HashMap<>();
        params.put("parentId", parentId);
        params.put("bookId", bookId);
        params.put("pageNumId", pageNum);
        params.put("receiveUserId", userId);
        params.put("content", content);
        // The annexIdList key is left out entirely for comments without attachments.
        if (list != null && !list.isEmpty()) params.put("annexIdList", list);
        new RequestParams()
                .setUrl(GlobalUrl.API_BOOK_COMMENT)
                .setMethod(RequestMethod.POST_JSON)
                .addParamsClass(params)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(new IResponseView<BaseStringBean>() {
                    @Override
                    public void onSuccess(BaseStringBean result) {
                        super.onSuccess(result);
                        // Keeps the loading view up for 500 ms, then closes this popup and tells
                        // the caller the comment was posted.
                        loading.delayDismissWith(500, () -> {
                            CommentNotePopup2.this.dismiss();
                            if (callback != null) callback.onResult();
                        });
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        super.onFailure(code, msg);
                        // The loading view is updated through the main looper, so this works
                        // whichever thread delivers the failure.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            loading.setTitle(msg);
                            // The server message replaces the loading title and stays visible for
                            // 1.5 s before the loading view closes.
                            loading.delayDismiss(1500);
                        });
                    }
                })
                .request();
    }

    @Override
    protected void onDismiss() {
        // Releases the upload singleton before the popup's own dismiss handling.
        UploadManager2.getInstance().onDestroy();
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_comment_note2;
    }
}
