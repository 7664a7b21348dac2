/*
 * Lets the user create or edit a workroom profile entry made of a title, a rich-text body and up
 * to ten uploaded attachments, then submit it either as a draft or as published. After a 200 ms
 * delay, initData calls getData. getData either takes the project, studio and column ids from a
 * passed MasterProfile for a new entry, or loads an existing entry by id and fills the form
 * through init. Picked files from the camera, gallery or file picker end up in doFileUpload, which
 * hands them to the shared UploadManager and appends each uploaded LessonFile to the adapter. save
 * builds a RequestBody from the form and the adapter's attachment ids, posts it to the add or edit
 * URL, posts EventBus events and closes the screen. doNext and showPop do nothing until getData
 * has set studioId and columnId.
 */
package cn.selritor.note.activity.workroom;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.activity.FullWebActivity;
import cn.selritor.note.activity.LookPictureMessageActivity;
import cn.selritor.note.activity.lesson.LessonFile;
import cn.selritor.note.activity.lesson.group.LessonContentAttachmentAdapter;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.bean.LookPictureBean;
import cn.selritor.note.databinding.ActivityWorkroomMasterProfileOperateBinding;
import cn.selritor.note.global.BaseConstant;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.GlideEngine;
import cn.selritor.note.util.MimeType;
import cn.selritor.note.util.SoftInputUtil;
import cn.selritor.note.util.SpaceItemDecoration;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.UploadManager;
import cn.selritor.note.util.Utils;
import cn.selritor.note.widget.pop.DocumentSelectPop;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import me.rosuh.filepicker.config.FilePickerManager;

import org.greenrobot.eventbus.EventBus;

public class MasterProfileOperateActivity extends BaseActivity<IBasePresenter, ActivityWorkroomMasterProfileOperateBinding> {

    /**
     * Opens the screen to edit the existing entry with this id; getData then loads its contents
     * from the server.
     */
    public static void startActivity(Context mContext, String title, String id) {
        mContext.startActivity(new Intent(mContext, MasterProfileOperateActivity.class)
                .putExtra("title", title)
                .putExtra("id", id));
    }

    /**
     * Opens the screen for a new entry; getData reads only the project, studio and column ids from
     * data, so the form starts empty.
     */
    public static void startActivity(Context mContext, String title, MasterProfile data) {
        mContext.startActivity(new Intent(mContext, MasterProfileOperateActivity.class)
                .putExtra("title", title)
                .putExtra("data", data));
    }

    /**
     * projectId, studioId and columnId are filled by getData and sent with every save. id comes
     * from the intent; when it is empty the entry is new, which selects the add URL and changes
     * which events save posts.
     */
    private String projectId, studioId, columnId, id;

    /**
     * Holds the uploaded attachments. Its data is both the visible grid and the source of
     * fileIdList in save, and its item count enforces the ten-file limit.
     */
    private LessonContentAttachmentAdapter adapter;

    @Override
    protected IBasePresenter createPresenter() {
        // The screen builds its requests directly with RequestParams, so it has no presenter.
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        mBinding.layoutTitle.setTitle("发布" + getIntent().getStringExtra("title"));
        mBinding.content.getEditText().setupWithToolContainer(mBinding.toolContainer);
        mBinding.content.getEditText().setupPadding(getResources().getDimensionPixelSize(R.dimen.sw_16dp) * 2);
        // Spacing for a three-column grid: the screen width, minus two 16dp margins and three
        // 106dp cells, split into six gaps. For example, with a width of 1080 px, 16dp = 48 px and
        // 106dp = 318 px, this gives (1080 - 96 - 954) / 6 = 5 px.
        int padding = (getResources().getDisplayMetrics().widthPixels - (int) (getResources().getDimension(R.dimen.sw_16dp) * 2) - (int) (getResources().getDimension(R.dimen.sw_106dp) * 3)) / 6;
        adapter = new LessonContentAttachmentAdapter(new ArrayList<>());
        // The preview kind is chosen from the file's title through Utils.getMimeTypeByFileName,
        // not from its path; the path is only the URL that gets opened.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            LessonFile entity = this.adapter.getData().get(position);
            String url = entity.path;
            int type = Utils.getMimeTypeByFileName(entity.title);
            if (type == R.mipmap.mime_type_img) {
                // The picture viewer gets its list through a static field, so the field is set to
                // just this one image before the viewer is launched at index 0.
                LookPictureMessageActivity.mList = Collections.singletonList(new LookPictureBean().setPath(url));
                LookPictureMessageActivity.startActivity(this, 0);
            } else if (type == R.mipmap.mime_type_video || type == R.mipmap.mime_type_audio) {
                // Video and audio share one player; the last argument is true only for audio.
                Utils.play(this, url, type == R.mipmap.mime_type_audio);
            } else if (type == R.mipmap.mime_type_pdf
                    || type == R.mipmap.mime_type_word
                    || type == R.mipmap.mime_type_excel
                    || type == R.mipmap.mime_type_ppt) {
                // PDFs and Office documents open in different web viewer pages, with the file
                // address encoded into the src parameter.
                FullWebActivity.startActivity(this, (type == R.mipmap.mime_type_pdf ? "https://docs.example/pdf.html?src=" : "https://view.officeapps.live.com/op/view.aspx?src=") + Uri.encode(url));
            } else {
                ToastUtil.showToast("暂不支持预览");
            }
        });
        // A child click on an item removes it from the grid, which also drops its id from the next
        // save because fileIdList is rebuilt from the adapter data.
        adapter.setOnItemChildClickListener((adapter, view, position) -> this.adapter.remove(position));
        mBinding.recyclerView.setAdapter(adapter);
        // The 3 matches the three columns assumed in the padding calculation above.
        mBinding.recyclerView.addItemDecoration(new SpaceItemDecoration(padding, 3));
        mBinding.upload.setOnClickListener(v -> showPop());
        //保存/提交
        mBinding.save.setOnClickListener(v -> doNext(0));
        // The done button submits with status 1 (publish), while the save button above submits
        // with status 0 (draft).
        mBinding.done.setOnClickListener(v -> doNext(1));
        // The load is posted with a delay rather than run inline; until it finishes, studioId and
        // columnId are empty, so save, publish and upload taps are ignored.
        new Handler().postDelayed(this::getData, 200);
    }

    /**
     * Checks the form before saving: a title is required, and so is either body text or at least
     * one attachment.
     */
    private void doNext(int operate) {
        if (TextUtils.isEmpty(studioId) || TextUtils.isEmpty(columnId)) {
            return;
        }
        if (TextUtils.isEmpty(mBinding.theme.getText())) {
            // The view scrolls back to the top so the title field that takes focus can be seen.
            mBinding.scrollView.scrollTo(0, 0);
            mBinding.theme.requestFocus();
            ToastUtil.showToast("请输入标题");
        } else if (TextUtils.isEmpty(mBinding.content.getEditText().getText()) && adapter.getItemCount() == 0) {
            ToastUtil.showToast("请输入正文或上传附件");
        } else {
            save(operate);
        }
    }

    /**
     * Fills the form from a loaded entry: the body is parsed from HTML, and the attachment list
     * replaces the adapter's data.
     */
    private void init(MasterProfile object) {
        mBinding.theme.setText(object.getTitle());
        mBinding.content.fromHtml(object.getContent());
        adapter.setNewData(object.getFileList());
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
        // While the keyboard is up, the save and done buttons are hidden. The formatting toolbar
        // shows only when the keyboard is visible and the last touch landed inside the content
        // editor.
        new SoftInputUtil().attachSoftInput(mBinding.scrollView, (visible, height, bottom) -> {
            mBinding.save.setVisibility(visible ? View.GONE : View.VISIBLE);
            mBinding.done.setVisibility(visible ? View.GONE : View.VISIBLE);
            mBinding.toolContainer.setVisibility(!visible || !target ? View.GONE : View.VISIBLE);
        });
    }

    /**
     * Whether the most recent touch fell inside the content editor; the soft-input callback in
     * setListener reads it.
     */
    private boolean target;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // This is set before the event is dispatched, so that any keyboard change the touch causes
        // sees the current value.
        target = isInsideTargetView(mBinding.content, ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Opens the source chooser for new attachments. Each option leads to doFileUpload with local
     * file paths, except note, which does nothing.
     */
    private void showPop() {
        if (TextUtils.isEmpty(studioId) || TextUtils.isEmpty(columnId)) {
            return;
        }
        // At ten attachments no chooser opens at all.
        if (adapter.getItemCount() >= 10) {
            ToastUtil.showToast("最多上传10个文件");
            return;
        }
        new XPopup.Builder(this)
                .isViewMode(true)
                .asCustom(new DocumentSelectPop(this, true).setOnSelectListener(new DocumentSelectPop.OnSelectCallback() {

                    @Override
                    public void camera() {
                        PictureSelector.create(MasterProfileOperateActivity.this)
                                .openCamera(SelectMimeType.ofImage())
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        // A null or empty result, such as from a capture that was
                                        // abandoned, uploads nothing.
                                        if (result != null && !result.isEmpty()) {
                                            doFileUpload(result.stream()
                                                    .map(LocalMedia::getRealPath)
                                                    .collect(Collectors.toList()));
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }

                    @Override
                    public void note() {

                    }

                    @Override
                    public void video() {
                        PictureSelector.create(MasterProfileOperateActivity.this)
                                .openCamera(SelectMimeType.ofVideo())
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        if (result != null && !result.isEmpty()) {
                                            doFileUpload(result.stream()
                                                    .map(LocalMedia::getRealPath)
                                                    .collect(Collectors.toList()));
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }

                    @Override
                    public void gallery() {
                        // Gallery images are limited to PNG, JPEG and GIF between 1 byte and 100
                        // MiB. At most min(remaining slots, 5) can be picked: with 7 attachments
                        // that is min(3, 5) = 3, and with 2 it is 5.
                        PictureSelector.create(MasterProfileOperateActivity.this)
                                .openGallery(SelectMimeType.ofImage())
                                .setQueryOnlyMimeType("image/png", "image/jpeg", "image/gif")
                                .setFilterMinFileSize(1)
                                .setFilterMaxFileSize(1024 * 1024 * 100)
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .isWithSelectVideoImage(true)
                                .setMaxSelectNum(Math.min(10 - adapter.getItemCount(), 5))
                                .isDisplayCamera(false)
                                .isFastSlidingSelect(true)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        if (result != null && !result.isEmpty()) {
                                            doFileUpload(result.stream()
                                                    .map(LocalMedia::getRealPath)
                                                    .collect(Collectors.toList()));
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }

                    @Override
                    public void galleryVideo() {
                        // A single video of up to 200 MiB in MP4, FLV or QuickTime format is
                        // returned as soon as it is tapped, so no extra confirm step is needed.
                        PictureSelector.create(MasterProfileOperateActivity.this)
                                .openGallery(SelectMimeType.ofVideo())
                                .setQueryOnlyMimeType("video/mp4", "video/x-flv", "video/quicktime")
                                .setFilterMinFileSize(1)
                                .setFilterMaxFileSize(1024 * 1024 * 200)
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .isDisplayCamera(false)
                                .setSelectionMode(SelectModeConfig.SINGLE)
                                .isDirectReturnSingle(true)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        if (result != null && !result.isEmpty()) {
                                            doFileUpload(result.stream()
                                                    .map(LocalMedia::getRealPath)
                                                    .collect(Collectors.toList()));
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }

                    @Override
                    public void galleryAudio() {
                        // Audio is limited to MPEG audio files, with the same size bounds and
                        // per-pick limit as gallery images.
                        PictureSelector.create(MasterProfileOperateActivity.this)
                                .openGallery(SelectMimeType.ofAudio())
                                .setQueryOnlyMimeType("audio/mpeg")
                                .setFilterMinFileSize(1)
                                .setFilterMaxFileSize(1024 * 1024 * 100)
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setMaxSelectNum(Math.min(10 - adapter.getItemCount(), 5))
                                .isDisplayCamera(false)
                                .isFastSlidingSelect(true)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        if (result != null && !result.isEmpty()) {
                                            doFileUpload(result.stream()
                                                    .map(LocalMedia::getRealPath)
                                                    .collect(Collectors.toList()));
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }

                    @Override
                    public void file() {
                        // Unlike the PictureSelector routes, this picker has no callback: its
                        // result comes back through onActivityResult under
                        // REQUEST_SELECT_DOCUMENT.
                        FilePickerManager.from(MasterProfileOperateActivity.this)
                                .registerFileType(Arrays.asList(new MimeType.AudioFileType()
                                        , new MimeType.VideoFileType()
                                        , new MimeType.WordFileType()
                                        , new MimeType.ExcelFileType()
                                        , new MimeType.PptFileType()
                                        , new MimeType.PdfFileType()), true)
                                .maxSelectable(Math.min(10 - adapter.getItemCount(), 5))
                                .setTheme(R.style.FilePickerTheme)
                                .forResult(BaseConstant.REQUEST_SELECT_DOCUMENT);
                    }
                })).show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this picker's request code with RESULT_OK is handled; a cancelled pick leaves the
        // attachments unchanged.
        if (requestCode == BaseConstant.REQUEST_SELECT_DOCUMENT && resultCode == RESULT_OK) {
            // 从返回结果中获取选中的文件集合
            List<String> docSelectList = FilePickerManager.obtainData(true);
            doFileUpload(docSelectList);
        }
    }

    /**
     * Points the shared UploadManager at this screen's listener, then passes it the current
     * attachment list along with the new paths. onSuccess appends each finished upload, and
     * refresh updates the state of the item whose id matches and redraws the whole list with a
     * payload, so that rows update in place.
     */
    private void doFileUpload(List<String> paths) {
        try {
            UploadManager.getInstance().setParams(this, new UploadManager.OnUploadListener() {
                @Override
                public void onSuccess(LessonFile entity) {
                    adapter.addData(entity);
                }

                @Override
                public void refresh(String id, String state) {
                    // Only the first item with the same id is updated; if no item matches, nothing
                    // is redrawn.
                    adapter.getData().stream()
                            .filter(item -> TextUtils.equals(id, item.getId()))
                            .findFirst()
                            .ifPresent(lessonFile -> {
                                lessonFile.state = state;
                                adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0);
                            });
                }
            }).doFileUpload(adapter.getData(), paths);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared UploadManager still holds the listener set in doFileUpload, and that listener
        // captures this screen's adapter, so the manager is told the screen is gone.
        UploadManager.getInstance().onDestroy();
    }

    /**
     * Without an id, the entry is new: only the scope ids are taken from the passed data, and no
     * request is made. With an id, the entry's detail is fetched; the scope ids are set and the
     * form is filled before the loading view is hidden.
     */
    private void getData() {
        if (TextUtils.isEmpty(id)) {
            MasterProfile object = (MasterProfile) getIntent().getSerializableExtra("data");
            if (object == null) {
                object = new MasterProfile();
            }
            projectId = object.getProjectId();
            studioId = object.getStudioId();
            columnId = object.getColumnId();
            return;
        }
        showLoading();
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_WORKROOM_PROFILE_DETAIL)
                .setMethod(RequestMethod.GET)
                .addParams("id", id)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(MasterProfileObjectBean.class)
                .setOnResponse(new IResponse<MasterProfileObjectBean>() {
                    @Override
                    public void onSuccess(MasterProfileObjectBean response) {
                        projectId = response.getData().getProjectId();
                        studioId = response.getData().getStudioId();
                        columnId = response.getData().getColumnId();
                        init(response.getData());
                        // The loading view is hidden after a 500 ms delay rather than right away.
                        hideLoadingDelay(500);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        hideLoading();
                        ToastUtil.showToast(msg);
                    }
                })
                .request();
    }

    /**
     * status is 0 for a draft and 1 for publish. The body is sent as HTML only when the editor has
     * text; otherwise an empty string is sent. Attachment ids are sent in the same order as the
     * grid.
     */
    private void save(int status) {
        showLoading();
        RequestBody body = new RequestBody(projectId
                , studioId
                , columnId
                , id
                , mBinding.theme.getText().toString()
                , !TextUtils.isEmpty(mBinding.content.getEditText().getText()) ? mBinding.content.getHtml() : ""
                , status
                , adapter.getData().stream().map(LessonFile::getId).collect(Collectors.toList()));
        // An empty id means the entry was never stored, so the add endpoint is used; otherwise the
        // edit endpoint updates the entry in place.
        new RequestParams()
                .setUrl(TextUtils.isEmpty(id) ? GlobalUrl.API_MODULE_WORKROOM_PROFILE_ADD : GlobalUrl.API_MODULE_WORKROOM_PROFILE_EDIT)
                .setMethod(RequestMethod.POST_JSON)
                .addParamsClass(body)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponse<BaseBean>() {
                    // Outcome by case: a new draft posts DraftEvent; an edited draft posts
                    // nothing; publishing a new entry posts only WorkroomProfileEvent; publishing
                    // an edited entry posts both events. Every case then closes the screen.
                    @Override
                    public void onSuccess(BaseBean response) {
                        hideLoading();
                        //status保存时的逻辑
                        if (status == 0) {
                            //新增/编辑，保存才会执行更新草稿列表
                            if (TextUtils.isEmpty(id)) {
                                EventBus.getDefault().post(new Events.DraftEvent());
                            }
                        } else {//发布时，保存 && 新增/编辑
                            if (!TextUtils.isEmpty(id)) {
                                EventBus.getDefault().post(new Events.DraftEvent());
                            }
                            EventBus.getDefault().post(new Events.WorkroomProfileEvent(columnId));
                        }
                        finish();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        hideLoading();
                        ToastUtil.showToast(msg);
                    }
                })
                .request();
    }

    /**
     * The payload passed whole to addParamsClass for the add or edit request. It carries the scope
     * ids, the entry id from the intent, the title, the HTML body, the status and the attachment
     * ids.
     */
    private static class RequestBody implements Serializable {
        private String projectId;
        private String studioId;
        private String columnId;
        private String id;
        private String title;
        private String content;
        private int status;
        private List<String> fileIdList;

        public RequestBody(String projectId, String studioId, String columnId, String id, String title, String content, int status, List<String> fileIdList) {
            this.projectId = projectId;
            this.studioId = studioId;
            this.columnId = columnId;
            this.id = id;
            this.title = title;
            this.content = content;
            this.status = status;
            this.fileIdList = fileIdList;
        }
    }

}
