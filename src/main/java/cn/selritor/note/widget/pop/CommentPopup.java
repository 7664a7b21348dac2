/*
 * Bottom popup that collects a text message plus up to three attachments and hands them to the
 * caller without uploading anything itself. Images from the gallery go into a PictureAdapter,
 * while videos and documents go into a second adapter; the three-item limit counts both together.
 * Document picks come back as an EventBus DocumentEvent, so the popup registers in onCreate and
 * unregisters in onDismiss. "Done" joins both lists and calls OnResultListener.onFinish, and the
 * audio button closes the popup and calls audio() after microphone permission is granted.
 */
package cn.selritor.note.widget.pop;

import android.app.Activity;
import android.text.TextUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.selritor.note.R;
import cn.selritor.note.adapter.PictureAdapter;
import cn.selritor.note.databinding.PopCommentBinding;
import cn.selritor.note.global.BaseConstant;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.GlideEngine;
import cn.selritor.note.util.MimeType;
import cn.selritor.note.util.SoftInputUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.permission.PermissionInterceptor;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import me.rosuh.filepicker.config.FilePickerManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentPopup extends BottomPopupView {
    private PopCommentBinding mBinding;
    private Activity context;
    /**
     * When true, text is required even if files are attached; when false, files alone are enough.
     */
    private final boolean mustText;
    private OnResultListener callback;
    /**
     * Holds video and document paths; kept as a field because onEvent adds to it after the picker
     * returns.
     */
    private MenuLessonRecordPop.Adapter attachment;

    public CommentPopup setOnResultListener(OnResultListener callback) {
        this.callback = callback;
        return this;
    }

    public CommentPopup(Activity context, boolean mustText) {
        super(context);
        this.context = context;
        this.mustText = mustText;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = PopCommentBinding.bind(getPopupImplView());
        // Must be balanced by the unregister in onDismiss, or the event bus keeps a reference to a
        // closed popup.
        EventBus.getDefault().register(this);
        // Shows the upload tips popup on top of this one.
        mBinding.tips.setOnClickListener(view -> new XPopup.Builder(getContext())
                .isViewMode(true)
                .asCustom(new FileUploadTipPop(getContext()))
                .show());
        // Resizes the spacer under the scroll view to the second callback argument, at least 1 px,
        // e.g. 0 gives 1 px and 700 gives 700 px, so the content can scroll above the keyboard.
        new SoftInputUtil().attachSoftInput(mBinding.scrollView, (boolean b, int i, int i1) -> {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.space.getLayoutParams();
            layoutParams.height = Math.max(1, i);
            mBinding.space.setLayoutParams(layoutParams);
        });
        PictureAdapter adapter = new PictureAdapter(new CopyOnWriteArrayList<>());
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.delete) {
                adapter.remove(position);
            }
        });
        mBinding.imgs.setAdapter(adapter);
        attachment = new MenuLessonRecordPop.Adapter(new ArrayList<>());
        attachment.setOnItemChildClickListener(((a, view, position) -> {
            if (view.getId() == R.id.delete) {
                attachment.remove(position);
            }
        }));
        mBinding.files.setAdapter(attachment);
        mBinding.audio.setOnClickListener(view -> {
            XXPermissions.with(getContext())
                    .permission(Permission.RECORD_AUDIO)
                    .interceptor(new PermissionInterceptor())
                    .unchecked()
                    .request((permissions, all) -> {
                        if (!all) return;
                        // The popup closes first and recording is left to the caller through
                        // audio().
                        dismiss();
                        if (callback != null) callback.audio();
                    });
        });
        mBinding.gallery.setOnClickListener(view -> {
            // Images and other attachments share one limit, e.g. one image plus one video gives 2,
            // leaving one slot.
            int current = adapter.getItemCount() + attachment.getItemCount();
            if (current >= 3) {
                ToastUtil.showToast("单次最多上传3个附件");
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
                                .setMaxSelectNum(3 - current)
                                .isDisplayCamera(true)
                                .isFastSlidingSelect(true)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        if (result != null && !result.isEmpty()) {
                                            // Images go into the picture adapter, unlike videos
                                            // below, which go into attachment.
                                            adapter.addData(result.stream().map(LocalMedia::getRealPath).collect(Collectors.toList()));
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    });
        });

        mBinding.video.setOnClickListener(view -> {
            int current = adapter.getItemCount() + attachment.getItemCount();
            if (current >= 3) {
                ToastUtil.showToast("单次最多上传3个附件");
                return;
            }
            XXPermissions.with(getContext())
                    .permission(Permission.Group.STORAGE)
                    .interceptor(new PermissionInterceptor())
                    .unchecked()
                    .request((permissions, all) -> {
                        if (!all) return;
                        PictureSelector.create(getContext())
                                .openGallery(SelectMimeType.ofVideo())
                                .setQueryOnlyMimeType("video/mp4", "video/x-flv", "video/quicktime")
                                .setFilterMinFileSize(1)
                                .setFilterMaxFileSize(1024 * 1024 * 500)
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setMaxSelectNum(3 - current)
                                .isDisplayCamera(false)
                                .isFastSlidingSelect(true)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        if (result != null && !result.isEmpty()) {
                                            // Videos are stored as real file paths in the
                                            // attachment adapter alongside documents.
                                            attachment.addData(result.stream().map(LocalMedia::getRealPath).collect(Collectors.toList()));
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    });
        });

        mBinding.document.setOnClickListener(view -> {
            int current = adapter.getItemCount() + attachment.getItemCount();
            if (current >= 3) {
                ToastUtil.showToast("单次最多上传3个附件");
                return;
            }
            // Two permission steps are chained: the file picker opens only if
            // MANAGE_EXTERNAL_STORAGE and then the storage group are both granted.
            XXPermissions.with(getContext())
                    .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                    .interceptor(new PermissionInterceptor())
                    .unchecked()
                    .request((permissions, all) -> {
                        if (!all) return;
                        XXPermissions.with(getContext())
                                .permission(Permission.Group.STORAGE)
                                .interceptor(new PermissionInterceptor())
                                .unchecked()
                                .request((permissions2, all2) -> {
                                    if (!all2) return;
                                    // Opened from the Activity with REQUEST_SELECT_DOCUMENT; the
                                    // selection is not returned here but read in onEvent.
                                    FilePickerManager.from(context)
                                            .registerFileType(Arrays.asList(new MimeType.AudioFileType(),
                                                    new MimeType.VideoFileType(),
                                                    new MimeType.WordFileType(),
                                                    new MimeType.ExcelFileType(),
                                                    new MimeType.PptFileType(),
                                                    new MimeType.PdfFileType()), true)
                                            .maxSelectable(3 - current)
                                            .setTheme(R.style.FilePickerTheme)
                                            .forResult(BaseConstant.REQUEST_SELECT_DOCUMENT);
                                });
                    });
        });
        mBinding.done.setOnClickListener(view -> {
            // Images come first in the combined list, followed by videos and documents in the
            // order added.
            List<String> list = Stream.concat(
                    adapter.getData().stream(), attachment.getData().stream())
                    .collect(Collectors.toList());
            // Since && binds tighter than ||, sending is refused when text is required and empty,
            // or when there is no text and no file; e.g. mustText false with one image and no text
            // passes.
            if (mustText && TextUtils.isEmpty(mBinding.et.getText()) || (TextUtils.isEmpty(mBinding.et.getText()) && list.isEmpty())) {
                ToastUtil.showToast(R.string.leave_message_hint);
                return;
            }
            if (callback != null) {
                // Text and all file paths go to the caller; this popup does no network work.
                callback.onFinish(mBinding.et.getText().toString(), list);
            }
            dismiss();
        });
    }

    // Adds the files chosen in the document picker
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.DocumentEvent event) {
        // Reads the paths the file picker holds and appends them to the attachment list on the
        // main thread.
        List<String> list = FilePickerManager.obtainData(true);
        attachment.addData(list);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Pairs with the register call in onCreate, so no more DocumentEvents reach this popup
        // after it closes.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_comment;
    }

    /**
     * Callback for the caller: onFinish gets the text and the combined image and attachment paths,
     * and audio is called when the user picks voice recording.
     */
    public interface OnResultListener {
        void onFinish(String text, List<String> pictures);

        void audio();
    }
}
