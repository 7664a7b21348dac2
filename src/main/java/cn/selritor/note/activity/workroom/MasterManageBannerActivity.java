/*
 * Lets the user edit one workroom banner: a title, a rich-text body, a cover image and up to ten
 * attachments, which are then saved to the server. After a short delay the screen loads the
 * banner's current data by its id and fills the form. The cover image and attachments are uploaded
 * as soon as they are picked, and only the ids the server returns are kept. bannerId and the
 * adapter's item list are what save() later sends. An attachment picked through the file picker
 * comes back in onActivityResult and then takes the same doFileUpload path as media from the
 * gallery or camera.
 */
package cn.selritor.note.activity.workroom;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.activity.FullWebActivity;
import cn.selritor.note.activity.LookPictureMessageActivity;
import cn.selritor.note.activity.lesson.LessonFile;
import cn.selritor.note.activity.lesson.LessonFileBean;
import cn.selritor.note.activity.lesson.group.LessonContentAttachmentAdapter;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.bean.LookPictureBean;
import cn.selritor.note.databinding.ActivityWorkroomMasterManageBannerBinding;
import cn.selritor.note.global.BaseConstant;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.FileUploader;
import cn.selritor.note.util.GlideEngine;
import cn.selritor.note.util.ImageFileCropEngine2;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.util.MimeType;
import cn.selritor.note.util.SoftInputUtil;
import cn.selritor.note.util.SpaceItemDecoration;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.UploadManager;
import cn.selritor.note.util.Utils;
import cn.selritor.note.widget.permission.PermissionInterceptor;
import cn.selritor.note.widget.pop.DocumentSelectPop;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;

import java.util.stream.Collectors;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.rosuh.filepicker.config.FilePickerManager;

/**
 * Tied to its layout through the generated view binding and built without a presenter; every
 * request is made directly with RequestParams.
 */
public class MasterManageBannerActivity extends BaseActivity<IBasePresenter, ActivityWorkroomMasterManageBannerBinding> {

    /**
     * Banner id from the launching intent, used both to fetch the banner and to name it in the
     * save request.
     */
    private String id;
    /**
     * Server id of the uploaded cover image, set by getData from the stored banner or by
     * bannerCrop after a new upload; save() refuses to run while it is empty.
     */
    private String bannerId;
    /**
     * Holds the attachment list that is shown, counted against the ten-file limit and turned into
     * fileIdList on save.
     */
    private LessonContentAttachmentAdapter adapter;

    /**
     * Payload for the edit request, handed to RequestParams.addParamsClass with the POST_JSON
     * method in save().
     */
    private static class RequestBody implements Serializable {

        private String id;
        private String bannerTitle;
        private String bannerContent;
        private String bannerFileId;
        private List<String> fileIdList;

        public RequestBody(String id, String bannerTitle, String bannerContent, String bannerFileId, List<String> fileIdList) {
            this.id = id;
            this.bannerTitle = bannerTitle;
            this.bannerContent = bannerContent;
            this.bannerFileId = bannerFileId;
            this.fileIdList = fileIdList;
        }
    }

    /**
     * Starts the editor with request code 100; after a successful save the caller gets
     * MasterManageActivity.RESULT_EDIT_BANNER as the result code.
     */
    public static void startActivity(Activity mContext, String id) {
        mContext.startActivityForResult(new Intent(mContext, MasterManageBannerActivity.class)
                .putExtra("id", id), 100);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Read before anything else, since getData and save both send this id.
        id = getIntent().getStringExtra("id");

        // Links the rich-text editor to the toolbar container, whose visibility setListener then
        // switches with the soft keyboard.
        mBinding.content.getEditText().setupWithToolContainer(mBinding.toolContainer);
        mBinding.content.getEditText().setupPadding(getResources().getDimensionPixelSize(R.dimen.sw_16dp) * 2);

        // Horizontal space left after two 16dp side margins and three 106dp tiles; with made-up
        // values of a 1080px screen, 48px and 318px, it gives 1080 - 96 - 954 = 30.
        int params = getResources().getDisplayMetrics().widthPixels - (int) (getResources().getDimension(R.dimen.sw_16dp) * 2) - (int) (getResources().getDimension(R.dimen.sw_106dp) * 3);
        // Splits the spare width over three columns and halves it for each side of a tile, so 30
        // becomes 30 / 3 / 2 = 5px; integer division drops any remainder.
        int space = params / 3 / 2;

        adapter = new LessonContentAttachmentAdapter(new ArrayList<>());
        // The preview is chosen from the mime icon that Utils derives from the file's title, not
        // from the stored path.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            LessonFile file = this.adapter.getData().get(position);
            String path = file.path;
            int drawable = Utils.getMimeTypeByFileName(file.title);
            if (drawable == R.mipmap.mime_type_img) {
                // The static list must be set before the viewer starts, because the viewer is
                // opened only with index 0 into that list.
                LookPictureMessageActivity.mList = Collections.singletonList(new LookPictureBean().setPath(path));
                LookPictureMessageActivity.startActivity(MasterManageBannerActivity.this, 0);
            } else if (drawable == R.mipmap.mime_type_video || drawable == R.mipmap.mime_type_audio) {
                // Video and audio share one player call; the boolean tells it the file is audio.
                Utils.play(this, path, drawable == R.mipmap.mime_type_audio);
            } else if (drawable == R.mipmap.mime_type_pdf || drawable == R.mipmap.mime_type_word || drawable == R.mipmap.mime_type_excel || drawable == R.mipmap.mime_type_ppt) {
                // The path is URL-encoded so it can sit inside the viewer's src query parameter.
                String url = "https://docs.example/pdf.html?src=" + Uri.encode(path);
                if (drawable == R.mipmap.mime_type_pdf) {
                    FullWebActivity.startActivity(this, url);
                } else {
                    // Word, Excel and PowerPoint files go to an online Office viewer instead,
                    // again with the path encoded as src.
                    FullWebActivity.startActivity(this, "https://view.officeapps.live.com/op/view.aspx?src=" + Uri.encode(path));
                }
            } else {
                // Any other file type only shows a toast saying preview is not supported.
                ToastUtil.showToast("暂不支持预览");
            }
        });
        // A click on any child view of an item removes that attachment from the list only; nothing
        // is sent to the server until save().
        adapter.setOnItemChildClickListener((adapter, view, position) -> this.adapter.remove(position));
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.addItemDecoration(new SpaceItemDecoration(space, 3));

        mBinding.upload.setOnClickListener(view -> showPop());
        // The cover picker needs the storage permission group; the picker opens only when every
        // requested permission is granted, and a denial does nothing.
        mBinding.upload2.setOnClickListener(view -> XXPermissions.with(this)
                .permission(Permission.Group.STORAGE)
                .interceptor(new PermissionInterceptor())
                .unchecked()
                .request((list, allGranted) -> {
                    if (!allGranted) return;
                    bannerCrop();
                }));
        // Tapping the banner image itself goes through the same permission check and picker as the
        // upload2 button.
        mBinding.banner.setOnClickListener(view -> mBinding.upload2.callOnClick());

        mBinding.done.setOnClickListener(view -> save());

        // Defers the first fetch by 200 ms so it runs after initData has returned and all
        // listeners are wired.
        new Handler().postDelayed(this::getData, 200);
    }

    @Override
    public void setListener() {
        mBinding.layoutTitle.setOnClickListener(this::finish);

        // The keyboard callback hides the done button while typing, and shows the formatting
        // toolbar only when the keyboard is up and the last touch landed in the content editor.
        new SoftInputUtil().attachSoftInput(mBinding.scrollView, (visible, softInputHeight, displayHeight) -> {
            mBinding.done.setVisibility(visible ? View.GONE : View.VISIBLE);
            mBinding.toolContainer.setVisibility(visible && target ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * Set on every touch before the event is dispatched, so the keyboard callback above sees where
     * the user last touched.
     */
    private boolean target;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Records whether this touch falls inside the content editor according to
        // isInsideTargetView, then passes the event on unchanged.
        target = isInsideTargetView(mBinding.content, ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Fetches the stored banner by id and fills every field of the form.
     */
    private void getData() {
        showLoading();
        new RequestParams().setUrl(GlobalUrl.API_MODULE_WORKROOM_MANAGE_BANNER_INFO)
                .setMethod(RequestMethod.GET)
                .addParams("id", id)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(MasterBannerBean2.class)
                .setOnResponse(new IResponseView<MasterBannerBean2>() {
                    @Override
                    public void onSuccess(MasterBannerBean2 result) {
                        super.onSuccess(result);
                        // The loading view is hidden with a 500 ms delay, while the fields below
                        // are filled straight away.
                        MasterManageBannerActivity.this.hideLoadingDelay(500);

                        // Keeping the stored cover id lets the user save without uploading a new
                        // image.
                        bannerId = result.getData().getBannerId();

                        mBinding.theme.setText(result.getData().getTitle());

                        // The body arrives as HTML and is loaded into the rich editor, which
                        // save() reads back with getHtml.
                        mBinding.content.fromHtml(result.getData().getContent());

                        // Replaces the whole attachment list with the server's files, so the
                        // ten-file count starts from what is already stored.
                        adapter.setNewData(result.getData().getFileList());

                        // Shows the stored cover from its URL, with bg_banner as the placeholder.
                        ImageLoader.loadImage(MasterManageBannerActivity.this,
                                result.getData().getUrl(),
                                R.mipmap.bg_banner, mBinding.banner);
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);

                        MasterManageBannerActivity.this.hideLoading();

                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    /**
     * Checks run in a fixed order: title first, then body or attachments, then the cover, and the
     * first failure shows its toast and stops.
     */
    private void save() {
        if (TextUtils.isEmpty(mBinding.theme.getText())) {
            // Scrolls back to the top and focuses the title field so the user can see which field
            // is empty.
            mBinding.scrollView.scrollTo(0, 0);
            mBinding.theme.requestFocus();
            ToastUtil.showToast("请输入标题");
            return;
        }
        // The body may be empty as long as at least one attachment is listed, and the reverse also
        // holds.
        if (TextUtils.isEmpty(mBinding.content.getEditText().getText()) && adapter.getItemCount() == 0) {
            ToastUtil.showToast("请输入正文或上传附件");
            return;
        }
        if (TextUtils.isEmpty(bannerId)) {
            ToastUtil.showToast("请上传轮播图");
            return;
        }

        showLoading();

        // The HTML is sent only when the editor's plain text is non-empty; otherwise an empty
        // string goes out, so markup with no visible text is not saved.
        RequestBody body = new RequestBody(id, mBinding.theme.getText().toString(),
                !TextUtils.isEmpty(mBinding.content.getEditText().getText()) ? mBinding.content.getHtml() : "",
                bannerId,
                adapter.getData().stream().map(LessonFile::getId).collect(Collectors.toList()));
        new RequestParams().setUrl(GlobalUrl.API_MODULE_WORKROOM_MANAGE_BANNER_EDIT)
                .setMethod(RequestMethod.POST_JSON)
                .addParamsClass(body)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponse<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        hideLoading();
                        // Reports the edit to the launching screen, which opened this one with
                        // request code 100.
                        setResult(MasterManageActivity.RESULT_EDIT_BANNER);
                        finish();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        hideLoading();

                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    /**
     * Picks one gallery image, crops it, uploads the cropped file and then shows it as the cover.
     */
    private void bannerCrop() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .setCropEngine(new ImageFileCropEngine2())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        showLoadingWithHint("正在上传");
                        // Direct single return in SINGLE mode hands back one item, and its crop
                        // output path is the file that gets uploaded.
                        String path = result.get(0).getCutPath();
                        FileUploader.upload(path, new IResponse<LessonFileBean>() {
                            @Override
                            public void onSuccess(LessonFileBean data) {
                                hideLoading();
                                // Only the server id is stored; save() sends this id, not the
                                // local path.
                                bannerId = data.getData().getId();
                                // The image load is posted to the main looper so the view is
                                // updated on the UI thread, whichever thread FileUploader uses for
                                // its callback; it shows the local cropped file, not a server URL.
                                new Handler(Looper.getMainLooper()).post(() -> ImageLoader.loadImage(MasterManageBannerActivity.this,
                                        path,
                                        R.mipmap.bg_banner, mBinding.banner));
                            }

                            @Override
                            public void onFailure(String code, String errorMsg) {
                                hideLoading();

                                ToastUtil.showToast(errorMsg);
                            }
                        });
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void showPop() {
        // Ten attachments is the hard cap; once it is reached no source menu opens at all.
        if (adapter.getItemCount() >= 10) {
            ToastUtil.showToast("最多上传10个文件");
            return;
        }
        new XPopup.Builder(this)
                .isViewMode(true)
                .asCustom(new DocumentSelectPop(this, true)
                        .setOnSelectListener(new DocumentSelectPop.OnSelectCallback() {
                            @Override
                            public void camera() {
                                // A camera photo is a single capture, so the ten-file cap checked
                                // above is enough here.
                                PictureSelector.create(MasterManageBannerActivity.this)
                                        .openCamera(SelectMimeType.ofImage())
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(ArrayList<LocalMedia> result) {
                                                if (result == null || result.isEmpty()) return;
                                                // Each picked item is turned into its real file path
                                                // and passed to the shared upload routine.
                                                doFileUpload(result.stream().map(LocalMedia::getRealPath).collect(Collectors.toList()));
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                            }

                            @Override
                            public void video() {
                                PictureSelector.create(MasterManageBannerActivity.this)
                                        .openCamera(SelectMimeType.ofVideo())
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(ArrayList<LocalMedia> result) {
                                                if (result == null || result.isEmpty()) return;
                                                doFileUpload(result.stream().map(LocalMedia::getRealPath).collect(Collectors.toList()));
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                            }

                            @Override
                            public void gallery() {
                                // Only PNG, JPEG and GIF files from 1 byte up to 1024 * 100 * 1024
                                // = 104,857,600 bytes (100 MiB) are listed.
                                PictureSelector.create(MasterManageBannerActivity.this)
                                        .openGallery(SelectMimeType.ofImage())
                                        .setQueryOnlyMimeType("image/png", "image/jpeg", "image/gif")
                                        .setFilterMinFileSize(1)
                                        .setFilterMaxFileSize(1024 * 100 * 1024)
                                        .setImageEngine(GlideEngine.createGlideEngine())
                                        .isWithSelectVideoImage(true)
                                        .setMaxSelectNum(Math.min(10 - adapter.getItemCount(), 5))
                                        .isDisplayCamera(false)
                                        .isFastSlidingSelect(true)
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(ArrayList<LocalMedia> result) {
                                                if (result == null || result.isEmpty()) return;
                                                doFileUpload(result.stream().map(LocalMedia::getRealPath).collect(Collectors.toList()));
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                            }

                            @Override
                            public void galleryVideo() {
                                // A single video of MP4, FLV or QuickTime type is allowed, up to
                                // 200 * 1024 * 1024 = 209,715,200 bytes.
                                PictureSelector.create(MasterManageBannerActivity.this)
                                        .openGallery(SelectMimeType.ofVideo())
                                        .setQueryOnlyMimeType("video/mp4", "video/x-flv", "video/quicktime")
                                        .setFilterMinFileSize(1)
                                        .setFilterMaxFileSize(200 * 1024 * 1024)
                                        .setImageEngine(GlideEngine.createGlideEngine())
                                        .isDisplayCamera(false)
                                        .setSelectionMode(SelectModeConfig.SINGLE)
                                        .isDirectReturnSingle(true)
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(ArrayList<LocalMedia> result) {
                                                if (result == null || result.isEmpty()) return;
                                                doFileUpload(result.stream().map(LocalMedia::getRealPath).collect(Collectors.toList()));
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                            }

                            @Override
                            public void galleryAudio() {
                                // Only MPEG audio is listed, with the same 100 MiB size ceiling
                                // and the same per-batch cap as images.
                                PictureSelector.create(MasterManageBannerActivity.this)
                                        .openGallery(SelectMimeType.ofAudio())
                                        .setQueryOnlyMimeType("audio/mpeg")
                                        .setFilterMinFileSize(1)
                                        .setFilterMaxFileSize(1024 * 100 * 1024)
                                        .setImageEngine(GlideEngine.createGlideEngine())
                                        .setMaxSelectNum(Math.min(10 - adapter.getItemCount(), 5))
                                        .isDisplayCamera(false)
                                        .isFastSlidingSelect(true)
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(ArrayList<LocalMedia> result) {
                                                if (result == null || result.isEmpty()) return;
                                                doFileUpload(result.stream().map(LocalMedia::getRealPath).collect(Collectors.toList()));
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                            }

                            @Override
                            public void file() {
                                // Documents go through a separate file picker that returns through
                                // onActivityResult under REQUEST_SELECT_DOCUMENT, not through a
                                // callback.
                                FilePickerManager.from(MasterManageBannerActivity.this)
                                        .registerFileType(Arrays.asList(new MimeType.AudioFileType(),
                                                        new MimeType.VideoFileType(),
                                                        new MimeType.WordFileType(),
                                                        new MimeType.ExcelFileType(),
                                                        new MimeType.PptFileType(),
                                                        new MimeType.PdfFileType())
                                                , true)
                                        .maxSelectable(Math.min(10 - adapter.getItemCount(), 5))
                                        .setTheme(R.style.FilePickerTheme)
                                        .forResult(BaseConstant.REQUEST_SELECT_DOCUMENT);
                            }

                            @Override
                            public void note() {

                            }
                        }))
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed document pick is handled; a cancelled pick or any other request code
        // does nothing here.
        if (requestCode == BaseConstant.REQUEST_SELECT_DOCUMENT && resultCode == RESULT_OK) {
            // Fetches the paths the document picker collected and sends them into the same upload
            // flow as media.
            doFileUpload(FilePickerManager.obtainData(true));
        }
    }

    /**
     * Hands paths to the shared UploadManager, which reports each finished file and each state
     * change back into the adapter.
     */
    private void doFileUpload(List<String> paths) {
        try {
            // UploadManager is a single shared instance, and setParams replaces its activity and
            // listener each time this runs.
            UploadManager.getInstance()
                    .setParams(this, new UploadManager.OnUploadListener() {
                        @Override
                        public void onSuccess(LessonFile file) {
                            // Each file that finishes uploading is appended, which is how newly
                            // picked attachments reach the list and so the save request.
                            adapter.addData(file);
                        }

                        @Override
                        public void refresh(String id, String state) {
                            // Status updates are matched by server id, and only the first matching
                            // item is updated.
                            adapter.getData().stream()
                                    .filter(item -> TextUtils.equals(id, item.getId()))
                                    .findFirst()
                                    .ifPresent(item -> {
                                        item.state = state;
                                        // Rebinds every row with payload 0 instead of only the one
                                        // that changed.
                                        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0);
                                    });
                        }
                    })
                    .doFileUpload(adapter.getData(), paths);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared uploader was given this activity and a listener that writes to its adapter,
        // so it is told when the screen is destroyed.
        UploadManager.getInstance().onDestroy();
    }

    @Override
    protected IBasePresenter createPresenter() {
        // Returns null because this screen issues its requests directly rather than through a
        // presenter.
        return null;
    }
}
