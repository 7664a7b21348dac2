/*
 * Offers camera, gallery and note as choices in a bottom sheet. Any button press first dismisses
 * the sheet. Then, if a callback was set, camera and gallery ask for their permissions and report
 * only when every one is granted, while note reports at once. A toggle shows or hides a fixed text
 * about accepted files.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.databinding.PopDocumentSelectSimpleBinding;
import cn.selritor.note.widget.permission.PermissionInterceptor;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Bottom sheet for choosing pictures or notes: camera, gallery or note. Camera and gallery call
 * back only when their permissions are granted.
 */
public class DocumentSelectSimplePop extends BottomPopupView implements View.OnClickListener {

    /**
     * The picture types of DocumentSelectPop and the five files its only caller takes.
     */
    private static final String TEXT = "图片：jpg、jpeg、png；\n" +
            "上传文件总数量不超过5个。";

    private OnSelectCallback callback;

    public DocumentSelectSimplePop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_document_select_simple;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopDocumentSelectSimpleBinding binding = PopDocumentSelectSimpleBinding.bind(getPopupImplView());
        // The toggle's checked state is flipped by hand on each click, and the info text's
        // visibility follows the new state.
        binding.fileDescribe.setOnClickListener(v -> {
            binding.fileDescribe.setChecked(!binding.fileDescribe.isChecked());
            binding.fileDescribeInfo.setVisibility(binding.fileDescribe.isChecked() ? View.VISIBLE : View.GONE);
        });
        binding.fileDescribeInfo.setText(TEXT);
        binding.close.setOnClickListener(this);
        binding.cancel.setOnClickListener(this);
        binding.camera.setOnClickListener(this);
        binding.gallery.setOnClickListener(this);
        binding.note.setOnClickListener(this);
    }

    public DocumentSelectSimplePop setOnSelectListener(OnSelectCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the callback check, so close, cancel and any press made without a
        // callback only close the sheet.
        dismiss();
        if (callback == null) return;
        switch (v.getId()) {
            case R.id.camera:
                // The camera choice also asks for both storage permissions, and the request runs
                // after the sheet is already dismissed.
                XXPermissions.with(getContext())
                        .permission(Permission.CAMERA, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
                        .interceptor(new PermissionInterceptor())
                        .unchecked()
                        .request((permissions, all) -> {
                            // A partial grant reports nothing; the caller gets no refusal
                            // callback.
                            if (!all) return;
                            callback.camera();
                        });
                break;
            case R.id.gallery:
                XXPermissions.with(getContext())
                        .permission(Permission.Group.STORAGE)
                        .interceptor(new PermissionInterceptor())
                        .unchecked()
                        .request((permissions, all) -> {
                            // Same rule as the camera: the storage group must be granted in full.
                            if (!all) return;
                            callback.gallery();
                        });
                break;
            // Note needs no permission and reports immediately.
            case R.id.note:
                callback.note();
                break;
        }
    }

    public interface OnSelectCallback {

        void camera();

        void gallery();

        void note();
    }
}
