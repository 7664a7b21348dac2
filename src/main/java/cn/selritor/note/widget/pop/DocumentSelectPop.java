/*
 * Bottom sheet that lets the user pick where an attachment comes from: camera, gallery, video,
 * file or note. It shows a collapsible panel with type and size limits. Each tap or long press
 * first dismisses the sheet, then asks XXPermissions, through PermissionInterceptor, for the
 * permissions that source needs. The matching OnSelectCallback method runs only when every
 * requested permission is granted. The callback has to be set with setOnSelectListener before the
 * user taps; otherwise a tap only closes the sheet. The two-argument constructor picks the
 * stricter limits text and can hide the camera and note entries.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.databinding.PopDocumentSelectBinding;
import cn.selritor.note.widget.permission.PermissionInterceptor;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.core.BottomPopupView;

public class DocumentSelectPop extends BottomPopupView implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Limits text used by the one-argument constructor: larger per-file sizes and at most 50 files
     * in total.
     */
    private static final String TEXT = "文档：doc、docx、ppt、pptx、pdf，单个文件不超过200MB；\n" +
            "图片：jpg、jpeg、png，单个文件不超过200MB；\n" +
            "视频：mp4、mov、flv，单个文件不超过500MB；\n" +
            "音频：mp3，m4a，单个文件不超过200MB；\n" +
            "上传文件总数量不超过50个。";

    /**
     * Limits text used by the two-argument constructor: smaller per-file sizes and at most 10
     * files in total.
     */
    private static final String TEXT2 = "文档：doc、docx、ppt、pptx、pdf，单个文件不超过100MB；\n" +
            "图片：jpg、jpeg、png，单个文件不超过100MB；\n" +
            "视频：mp4、mov、flv，单个文件不超过200MB；\n" +
            "音频：mp3，m4a，单个文件不超过100MB；\n" +
            "上传文件总数量不超过10个。";

    /**
     * Set by the constructor and written into the info panel in onCreate, so changing it after
     * creation has no visible effect.
     */
    private String text;
    private OnSelectCallback callback;
    /**
     * When true, onCreate hides the camera and note entries; the one-argument constructor leaves
     * it false.
     */
    private boolean hide;

    public DocumentSelectPop(@NonNull Context mContext) {
        super(mContext);
        text = TEXT;
    }

    /**
     * The limits text depends on which constructor is used, not on the flag, so passing false
     * still selects TEXT2 while keeping every entry visible.
     */
    public DocumentSelectPop(@NonNull Context mContext, boolean hide) {
        super(mContext);
        this.hide = hide;
        text = TEXT2;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_document_select;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopDocumentSelectBinding binding = PopDocumentSelectBinding.bind(getPopupImplView());
        // The checked state is flipped by hand and the info panel follows it, so the panel is
        // visible only while the header is checked.
        binding.fileDescribe.setOnClickListener(v -> {
            binding.fileDescribe.setChecked(!binding.fileDescribe.isChecked());
            binding.fileDescribeInfo.setVisibility(binding.fileDescribe.isChecked() ? View.VISIBLE : View.GONE);
        });
        binding.fileDescribeInfo.setText(text);
        // Hidden entries still get listeners below, but a GONE view cannot receive taps.
        binding.camera.setVisibility(hide ? View.GONE : View.VISIBLE);
        binding.note.setVisibility(hide ? View.GONE : View.VISIBLE);
        binding.close.setOnClickListener(this);
        binding.cancel.setOnClickListener(this);
        binding.camera.setOnClickListener(this);
        // Camera and gallery also take long presses, which onLongClick routes to video recording
        // and audio picking.
        binding.camera.setOnLongClickListener(this);
        binding.gallery.setOnClickListener(this);
        binding.gallery.setOnLongClickListener(this);
        binding.video.setOnClickListener(this);
        binding.file.setOnClickListener(this);
        binding.note.setOnClickListener(this);
    }

    public DocumentSelectPop setOnSelectListener(OnSelectCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes before the callback check, so the sheet always closes, even when no
        // listener is set.
        dismiss();
        if (callback == null) return;
        switch (v.getId()) {
            case R.id.camera:
                // The camera needs camera access plus storage read and write; camera() runs only
                // when the all flag reports that every permission was granted.
                XXPermissions.with(getContext())
                        .permission(Permission.CAMERA, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
                        .interceptor(new PermissionInterceptor())
                        .unchecked()
                        .request((permissions, all) -> {
                            if (!all) return;
                            callback.camera();
                        });
                break;
            case R.id.video:
                XXPermissions.with(getContext()).permission(Permission.Group.STORAGE)
                        .interceptor(new PermissionInterceptor())
                        .unchecked()
                        .request((permissions, all) -> {
                            if (!all) return;
                            callback.galleryVideo();
                        });
                break;
            case R.id.gallery:
                XXPermissions.with(getContext())
                        .permission(Permission.Group.STORAGE)
                        .interceptor(new PermissionInterceptor())
                        .unchecked()
                        .request(((permissions, all) -> {
                            if (!all) return;
                            callback.gallery();
                        }));
                break;
            case R.id.file:
                // File picking needs two requests in a row: the storage group is asked for only
                // after MANAGE_EXTERNAL_STORAGE is fully granted, and file() runs only after both
                // succeed.
                XXPermissions.with(getContext())
                        .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                        .interceptor(new PermissionInterceptor())
                        .unchecked()
                        .request(((permissions, all) -> {
                            if (!all) return;
                            XXPermissions.with(getContext())
                                    .permission(Permission.Group.STORAGE)
                                    .interceptor(new PermissionInterceptor())
                                    .unchecked()
                                    .request((permissions1, all1) -> {
                                        if (!all1) return;
                                        callback.file();
                                    });
                        }));
                break;
            // Writing a note needs no permission, so the callback is called directly.
            case R.id.note:
                callback.note();
                break;
        }
    }

    // Long press: camera records a video, gallery picks audio
    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the press so no click follows; with no callback, or for any
        // other view, false is returned and a normal click can still fire.
        dismiss();
        if (callback == null) return false;
        switch (v.getId()) {
            case R.id.gallery:
                XXPermissions.with(getContext())
                        .permission(Permission.Group.STORAGE)
                        .interceptor(new PermissionInterceptor())
                        .unchecked()
                        .request(((permissions, all) -> {
                            if (!all) return;
                            callback.galleryAudio();
                        }));
                return true;
            case R.id.camera:
                XXPermissions.with(getContext())
                        .permission(Permission.CAMERA, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
                        .interceptor(new PermissionInterceptor())
                        .unchecked()
                        .request((permissions, all) -> {
                            if (!all) return;
                            callback.video();
                        });
                return true;
        }
        return false;
    }

    /**
     * Receiver of the user's choice; video() has an empty default body, so an implementer that
     * leaves it out turns a camera long press into nothing after permissions are granted.
     */
    public interface OnSelectCallback {

        void camera();

        default void video() {}

        void gallery();

        void galleryAudio();

        void galleryVideo();

        void file();

        void note();
    }

}
