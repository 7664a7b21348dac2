/*
 * Bottom sheet offering three attachment sources (image gallery, video, audio) plus a cancel
 * button. Every tap first dismisses the sheet. For the three sources it then asks, through
 * XXPermissions, for the runtime permissions that source needs, and forwards the choice to the
 * OnSelectCallback from setOnSelectListener only once every one of them is granted. The callback
 * is read at click time, so it must be set before the user taps; with none set, any tap just
 * closes the sheet.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.databinding.PopNoteAttachmentBinding;
import cn.selritor.note.widget.permission.PermissionInterceptor;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.core.BottomPopupView;

public class NoteAttachmentPop extends BottomPopupView implements View.OnClickListener {
    public NoteAttachmentPop(@NonNull Context context) {
        super(context);
    }

    /**
     * Read only inside onClick and the permission callbacks; null means taps only close the sheet.
     */
    private OnSelectCallback callback;

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds to the layout inflated from getImplLayoutId; one listener serves all four buttons,
        // so onClick branches on the view id.
        PopNoteAttachmentBinding popBinding = PopNoteAttachmentBinding.bind(getPopupImplView());
        popBinding.gallery.setOnClickListener(this);
        popBinding.video.setOnClickListener(this);
        popBinding.audio.setOnClickListener(this);
        popBinding.cancel.setOnClickListener(this);
    }

    /**
     * Returns this so it can be chained onto construction before the popup is shown.
     */
    public NoteAttachmentPop setOnSelectListener(OnSelectCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_note_attachment;
    }

    @Override
    public void onClick(View view) {
        // Dismissal comes before the null check so every button, cancel included, closes the
        // sheet; cancel has no case below and does nothing more.
        dismiss();

        if (callback == null) return;
        switch (view.getId()) {
            case R.id.gallery: {
                // Gallery and video request the same camera and storage set; the lambda is the
                // grant callback, and `all` is true only when every requested permission was
                // granted, so a partial grant selects nothing.
                XXPermissions.with(getContext())
                        .permission(
                                Permission.CAMERA,
                                Permission.READ_EXTERNAL_STORAGE,
                                Permission.WRITE_EXTERNAL_STORAGE
                        )
                        .interceptor(new PermissionInterceptor())
                        .unchecked()
                        .request((permissions, all) -> {
                            if (all) {
                                callback.imgGallery();
                            }
                        });
                break;
            }
            case R.id.video: {
                XXPermissions.with(getContext())
                        .permission(
                                Permission.CAMERA,
                                Permission.READ_EXTERNAL_STORAGE,
                                Permission.WRITE_EXTERNAL_STORAGE
                        )
                        .interceptor(new PermissionInterceptor())
                        .unchecked()
                        .request((permissions, all) -> {
                            if (all) {
                                callback.videoGallery();
                            }
                        });
                break;
            }
            case R.id.audio: {
                // Audio asks only for recording permission, so a denial here does not depend on
                // camera or storage.
                XXPermissions.with(getContext())
                        .permission(
                                Permission.RECORD_AUDIO
                        )
                        .interceptor(new PermissionInterceptor())
                        .unchecked()
                        .request((permissions, all) -> {
                            if (all) {
                                callback.audio();
                            }
                        });
                break;
            }
        }
    }

    /**
     * Implemented by the caller; one method is called per granted choice.
     */
    public interface OnSelectCallback {
        void imgGallery();

        void videoGallery();

        void audio();
    }
}
