/*
 * Bottom popup that creates a new lesson record note or edits an existing one, offering six
 * note-type tabs, a text field of up to 500 characters and, in create mode only, up to three
 * images, three videos and three documents. onCreate wires every control. Files are gathered from
 * the camera, the gallery or a document picker into two lists. The done button either sends an
 * edit request or uploads the collected files through UploadManager2 and then sends an add request
 * carrying the returned ids. Success closes the popup before the caller's IResultCallBack is told.
 * The document picker's result arrives separately as an EventBus DocumentEvent, so the popup is
 * registered on the bus between onCreate and onDismiss.
 */
package cn.selritor.note.widget.pop;

import android.Manifest;
import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.selritor.note.R;
import cn.selritor.note.adapter.PictureAdapter;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.common.IResultCallBack;
import cn.selritor.note.databinding.MenuPopUpLessonRecordBinding;
import cn.selritor.note.global.BaseConstant;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.GlideEngine;
import cn.selritor.note.util.MeOnCameraInterceptListener;
import cn.selritor.note.util.MimeType;
import cn.selritor.note.util.SoftInputUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.UploadManager;
import cn.selritor.note.util.UploadManager2;
import cn.selritor.note.util.Utils;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.permission.PermissionInterceptor;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import me.rosuh.filepicker.config.FilePickerManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MenuLessonRecordPop extends BottomPopupView {

    /**
     * Kept as an Activity rather than a plain context because the document picker and
     * UploadManager2 are both started from it.
     */
    private final Activity context;
    /**
     * activityId, preparationId, sectionId and recordId are only sent by add(). id and content
     * belong to edit mode: id names the record passed to edit(), and content pre-fills the text
     * field.
     */
    private final String activityId, preparationId, sectionId, recordId, id, content;
    /**
     * type chooses the add target: 1 sends sectionId, any other value sends preparationId.
     * noteType is 1-based and only picks the tab selected when the popup opens.
     */
    private final int type, noteType;
    /**
     * isEdit hides the upload row and routes the done button to edit(). isCustomLesson only
     * matters for add() when type is 1.
     */
    private final boolean isCustomLesson, isEdit;
    /**
     * Tab order fixes the noteType numbering: index 0 is noteType 1, index 5 is noteType 6.
     */
    public static final String[] tabs = {"导入", "授课", "作业", "小结", "板书", "其他"};
    private MenuPopUpLessonRecordBinding mBinding;
    private IResultCallBack listener;
    /**
     * Holds local image paths, at most three in practice because every image entry point checks
     * the count first.
     */
    private PictureAdapter adapter;
    /**
     * Holds local video and document paths together. The per-kind limits are found by filtering
     * this list on the icon returned by Utils.getMimeTypeByFileName.
     */
    private Adapter attachment;

    public MenuLessonRecordPop(
            Activity context,
            String activityId,
            String preparationId,
            String sectionId,
            String recordId,
            int type,
            int noteType,
            boolean isCustomLesson,
            boolean isEdit,
            String id,
            String content
    ) {
        super(context);
        this.context = context;
        this.activityId = activityId;
        this.preparationId = preparationId;
        this.sectionId = sectionId;
        this.recordId = recordId;
        this.type = type;
        this.noteType = noteType;
        this.isCustomLesson = isCustomLesson;
        this.isEdit = isEdit;
        this.id = id;
        this.content = content;
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Unregistering here pairs with the register call in onCreate.
        UploadManager2.getInstance().onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public MenuLessonRecordPop setCallback(IResultCallBack callback) {
        listener = callback;
        return this;
    }

    /**
     * Drives the checked look of the custom tab views, because the custom views carry their own
     * checked state.
     */
    TabLayout.OnTabSelectedListener mOnTabChange = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            try {
                // Clears the indicator and the label in every tab first, then checks only the
                // selected tab's two views, so exactly one tab looks active. Any exception, such
                // as a tab without that custom view, is printed and swallowed, which leaves the
                // styling as far as it got.
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    ((CheckableTextView) mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.indicator)).setChecked(false);
                    ((CheckableTextView) mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab)).setChecked(false);
                }
                ((CheckableTextView) mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.indicator)).setChecked(true);
                ((CheckableTextView) mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tab)).setChecked(true);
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
     * Shows a live length counter, e.g. 12 typed characters display "12/500". The counter is
     * hidden while the field is empty.
     */
    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            mBinding.hint.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            mBinding.hint.setText(s.length() + "/500");
        }
    };

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = MenuPopUpLessonRecordBinding.bind(getPopupImplView());
        // Must run before any DocumentEvent can be delivered to onEvent.
        EventBus.getDefault().register(this);
        // Keeps the attachment area above the keyboard. The callback receives whether the keyboard
        // is shown and its height in pixels.
        new SoftInputUtil().attachSoftInput(mBinding.textView, (show, height, extra) -> {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.attachments.getLayoutParams();
            // While the keyboard is shown, the attachment bar grows to the sw_60dp dimension plus
            // the keyboard height. When hidden, it returns to wrap_content.
            layoutParams.height = show ? getResources().getDimensionPixelSize(R.dimen.sw_60dp) + height : ViewGroup.LayoutParams.WRAP_CONTENT;
            mBinding.attachments.setLayoutParams(layoutParams);

            // The spacer takes the keyboard height, which is zero or the last reported value when
            // hidden, pushing the content up by the same amount.
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) mBinding.space.getLayoutParams();
            layoutParams1.height = height;
            mBinding.space.setLayoutParams(layoutParams1);
        });
        // Attachments are not editable in edit mode, so the whole upload row is hidden and edit()
        // never sends files.
        mBinding.uploadLayout.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        // The listener is added before the tabs so the selections made while building them,
        // including the one below, already restyle the tab views.
        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);
        for (String text : tabs) {
            TabLayout.Tab tab = mBinding.tabLayout.newTab().setCustomView(R.layout.tab_custom_30dba5_666666_dot);
            View view = tab.getCustomView();
            if (view != null) {
                // Each tab is at least a sixth of the screen width, so the six tabs together span
                // the screen.
                view.setMinimumWidth(getResources().getDisplayMetrics().widthPixels / 6);
                ((CheckableTextView) view.findViewById(R.id.tab)).setText(text);
            }
            mBinding.tabLayout.addTab(tab);
        }
        // Converts the 1-based noteType into a tab index, e.g. noteType 3 selects "作业" at index 2.
        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(noteType - 1));
        mBinding.close.setOnClickListener(v -> dismiss());
        mBinding.edit.addTextChangedListener(watcher);
        // Set after the watcher is attached so pre-filled content also updates the counter.
        mBinding.edit.setText(content);
        // Puts the cursor after the pre-filled text, or at 0 when the content is null or empty.
        mBinding.edit.setSelection(TextUtils.isEmpty(content) ? 0 : content.length());
        // The lambda parameter named adapter shadows this field, hence this.adapter inside it.
        adapter = new PictureAdapter(new ArrayList<>());
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.delete) {
                this.adapter.remove(position);
            }
        });
        mBinding.imgs.setAdapter(adapter);
        // Rows are removed through their delete child view. Removal lowers the counts checked by
        // the limits below.
        attachment = new Adapter(new ArrayList<>());
        attachment.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.delete) {
                attachment.remove(position);
            }
        });
        mBinding.resources.setAdapter(attachment);
        mBinding.camera.setOnClickListener(v -> {
            // Taking a photo adds one image at a time, so a single check against three is enough.
            if (adapter.getItemCount() >= 3) {
                ToastUtil.showToast("单次最多上传3张图片");
                return;
            }
            // All three permissions must be granted. Otherwise the callback returns without
            // opening the camera.
            XXPermissions
                    .with(getContext())
                    .permission(Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .interceptor(new PermissionInterceptor())
                    .unchecked()
                    .request((permissions, all) -> {
                        if (!all) return;
                        PictureSelector.create(getContext())
                                .openCamera(SelectMimeType.ofImage())
                                .setCameraInterceptListener(new MeOnCameraInterceptListener())
                                .forResultActivity(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        if (result != null && !result.isEmpty()) {
                                            // Null or empty results are ignored. Otherwise each
                                            // captured item's real file path is appended to the
                                            // image list.
                                            adapter.addData(result
                                                    .stream()
                                                    .map(LocalMedia::getRealPath)
                                                    .collect(Collectors.toList())
                                            );
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    });
        });
        // Long press on the camera button records a video instead. It returns true in every branch
        // so the press is consumed and no click follows.
        mBinding.camera.setOnLongClickListener(v -> {
            // Counts existing videos only, so documents in the same list do not reduce the video
            // allowance.
            long count = attachment.getData().stream()
                    .filter(file -> Utils.getMimeTypeByFileName(file) == R.mipmap.mime_type_video).count();
            if (count >= 3) {
                ToastUtil.showToast("单次最多上传3个视频");
                return true;
            }
            XXPermissions
                    .with(getContext())
                    .permission(Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .interceptor(new PermissionInterceptor())
                    .unchecked()
                    .request((permissions, all) -> {
                        if (!all) return;
                        // Recording is capped at 60 seconds, and the recorded path joins the
                        // attachment list with documents.
                        PictureSelector.create(getContext())
                                .openCamera(SelectMimeType.ofVideo())
                                .setRecordVideoMinSecond(0)
                                .setRecordVideoMaxSecond(60)
                                .setCameraInterceptListener(new MeOnCameraInterceptListener())
                                .forResultActivity(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        if (result != null && !result.isEmpty()) {
                                            attachment.addData(result
                                                    .stream()
                                                    .map(LocalMedia::getRealPath)
                                                    .collect(Collectors.toList()));
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    });
            return true;
        });
        // The gallery is limited to PNG, JPEG and GIF images between 1 byte and 30 MB. The
        // selectable number is 3 minus the images already held, e.g. one image held allows two
        // more.
        mBinding.gallery.setOnClickListener(v -> {
            if (adapter.getItemCount() >= 3) {
                ToastUtil.showToast("单次最多上传3张图片");
                return;
            }
            XXPermissions.with(getContext())
                    .permission(Permission.Group.STORAGE)
                    .interceptor(new PermissionInterceptor())
                    .unchecked()
                    .request((permissions, all) -> {
                        if (!all) return;

                        PictureSelector.create(getContext())
                                .openGallery(SelectMimeType.ofImage())
                                .setQueryOnlyMimeType("image/png", "image/jpeg", "image/gif")
                                .setFilterMinFileSize(1)
                                .setFilterMaxFileSize(30 * 1024 * 1024) // 30M
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .isWithSelectVideoImage(false) // 和视频不能混选
                                .setMaxSelectNum(3 - adapter.getItemCount())
                                .isDisplayCamera(false)
                                .isFastSlidingSelect(true) // 手滑选择
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        if (result != null && !result.isEmpty()) {
                                            adapter.addData(result
                                                    .stream()
                                                    .map(LocalMedia::getRealPath)
                                                    .collect(Collectors.toList()));
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    });
        });
        // Picks MP4, FLV or QuickTime videos between 1 byte and 200 MB. count is captured before
        // the permission request, so the allowance is 3 minus the videos present when the button
        // was tapped, e.g. one video allows two.
        mBinding.video.setOnClickListener(v -> {
            long count = attachment.getData().stream()
                    .filter(file -> Utils.getMimeTypeByFileName(file) == R.mipmap.mime_type_video).count();
            if (count >= 3) {
                ToastUtil.showToast("单次最多上传3个视频");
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
                                .setFilterMaxFileSize(200 * 1024 * 1024) // 200M
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setMaxSelectNum((int) (3 - count))
                                .isDisplayCamera(false)
                                .isFastSlidingSelect(true) // 手滑选择
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        if (result != null && !result.isEmpty()) {
                                            attachment.addData(result
                                                    .stream()
                                                    .map(LocalMedia::getRealPath)
                                                    .collect(Collectors.toList()));
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    });
        });
        // A document is any attachment whose icon resolves to PDF, Word, Excel or PowerPoint.
        // Videos in the same list are not counted here.
        mBinding.document.setOnClickListener(v -> {
            long count = attachment.getData().stream()
                    .filter(file ->
                            Utils.getMimeTypeByFileName(file) == R.mipmap.mime_type_pdf ||
                                    Utils.getMimeTypeByFileName(file) == R.mipmap.mime_type_word ||
                                    Utils.getMimeTypeByFileName(file) == R.mipmap.mime_type_excel ||
                                    Utils.getMimeTypeByFileName(file) == R.mipmap.mime_type_ppt).count();
            if (count >= 3) {
                ToastUtil.showToast("单次最多上传3个文档");
                return;
            }
            // 先申请所有文件的管理权限，再申请文件访问权限
            XXPermissions.with(getContext())
                    .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                    .interceptor(new PermissionInterceptor())
                    .unchecked()
                    .request((permissions, all) -> {
                        if (!all) return;

                        // Runs only after all-files access is granted, then asks for the storage
                        // group. Both must succeed before the picker opens.
                        XXPermissions.with(getContext())
                                .permission(Permission.Group.STORAGE)
                                .interceptor(new PermissionInterceptor())
                                .unchecked()
                                .request((storagePermissions, allStorage) -> {
                                    if (!allStorage) return;

                                    // The picker is started for a result with
                                    // REQUEST_SELECT_DOCUMENT and returns nothing here. Chosen
                                    // files reach this popup later through onEvent. Only Word,
                                    // Excel, PowerPoint and PDF types are registered, and
                                    // selection is capped at 3 minus the documents counted above.
                                    FilePickerManager.from(context)
                                            .registerFileType(Arrays.asList(
                                                    new MimeType.WordFileType(),
                                                    new MimeType.ExcelFileType(),
                                                    new MimeType.PptFileType(),
                                                    new MimeType.PdfFileType()), true)
                                            .maxSelectable((int) (3 - count))
                                            .setTheme(R.style.FilePickerTheme)
                                            .forResult(BaseConstant.REQUEST_SELECT_DOCUMENT);
                                });
                    });
        });
        // Validates the input, then chooses between edit() and add().
        mBinding.done.setOnClickListener(v -> {
            // Editing needs non-empty text because it sends no attachments.
            if (isEdit) {
                if (TextUtils.isEmpty(mBinding.edit.getText())) {
                    ToastUtil.showToast("请输入笔记内容");
                    return;
                }
                edit();
            } else {
                // Creating needs either text or at least one image or attachment. Both empty shows
                // a toast and stops.
                if (TextUtils.isEmpty(mBinding.edit.getText())
                        && !Stream.concat(adapter.getData().stream(), attachment.getData().stream())
                        .findAny()
                        .isPresent()) {
                    ToastUtil.showToast("请输入笔记内容或上传附件");
                    return;
                }
                // Images come first, followed by videos and documents, in the order they were
                // added.
                List<String> data = Stream.concat(adapter.getData().stream(), attachment.getData().stream())
                        .collect(Collectors.toList());
                // Text-only notes skip the upload and send a null annex.
                if (data.isEmpty()) {
                    add(null);
                } else {
                    UploadManager2.getInstance().setParams(context, new UploadManager.OnUploadListener() {
                        @Override
                        public void finish(List<String> idList) {
                            // The uploaded ids are joined with commas, e.g. ids "a" and "b" become
                            // "a,b".
                            add(String.join(",", idList));
                        }
                    }).doFileUpload(data);
                }
            }
        });
    }

    /**
     * Delivered on the main thread because it changes the attachment list shown in the
     * RecyclerView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.DocumentEvent event) {
        // Reads the paths chosen in the document picker and appends them to the attachment list.
        List<String> result = FilePickerManager.obtainData(true);
        attachment.addData(result);
    }

    /**
     * Lists attachment file paths. Each row shows the file name, an icon matching the file type
     * and a delete button.
     */
    public static class Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public Adapter(List<String> data) {
            super(R.layout.item_lesson_record_attachment, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Registers the delete view so the item-child click listener set in onCreate receives
            // it with the row position.
            helper.addOnClickListener(R.id.delete);
            helper.setText(R.id.text, Utils.getFileName(item))
                    .setImageResource(R.id.img, Utils.getMimeTypeByFileName(item));
        }
    }

    /**
     * Creates a note. annex is null or the comma-joined ids returned by the upload.
     */
    private void add(String annex) {
        // noteType is the selected tab index plus one. category is 2 only for a custom lesson when
        // type is 1, and 1 in every other case. The same type value is sent both as courseType and
        // as type.
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_LISTEN_DETAIL_RECORD_COMMENT_ADD)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("activityId", activityId)
                .addParams("targetId", type == 1 ? sectionId : preparationId) // 节次Id或备课Id
                .addParams("recordId", recordId) // 活动记录id
                .addParams("uploadType", 1)
                .addParams("courseType", type)
                .addParams("noteType", mBinding.tabLayout.getSelectedTabPosition() + 1) // 笔记类型 1导入 2授课 3作业 4小结 5板书 6其他
                .addParams("type", type)
                .addParams("category", type == 1 && isCustomLesson ? 2 : 1) // 课堂类别，自定义课为2
                .addParams("content", mBinding.edit.getText().toString())
                .addParams("annex", annex)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(new IResponse<BaseStringBean>() {
                    @Override
                    public void onSuccess(BaseStringBean data) {
                        // The callback runs only after the dismiss completes and receives the
                        // string data from the response.
                        dismissWith(() -> {
                            if (listener != null) {
                                listener.onSuccess(data.getData());
                            }
                        });
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // On failure only the message is shown, and the popup stays open so the
                        // user can retry.
                        ToastUtil.showToast(errorMsg);
                    }
                })
                .request();
    }

    /**
     * Updates the existing record named by id with the current text and the selected tab as
     * noteType. No attachment data is sent.
     */
    private void edit() {
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_LISTEN_DETAIL_RECORD_EDIT)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("id", id)
                .addParams("content", mBinding.edit.getText().toString())
                .addParams("noteType", mBinding.tabLayout.getSelectedTabPosition() + 1) // 笔记类型 1导入 2授课 3作业 4小结 5板书 6其他
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponse<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        // Edit success reports null to the callback, because BaseBean carries no
                        // data field used here.
                        dismissWith(() -> {
                            if (listener != null) {
                                listener.onSuccess(null);
                            }
                        });
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        ToastUtil.showToast(errorMsg);
                    }
                })
                .request();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_lesson_record;
    }
}
