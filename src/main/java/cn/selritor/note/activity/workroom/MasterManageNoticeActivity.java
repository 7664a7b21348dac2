/*
 * Lets the user write a notice with a title, a rich-text body and up to 10 attachments, then posts
 * it to the notice-add endpoint. A popup offers camera, gallery, audio, video and file pickers.
 * Each returns local paths that go to doFileUpload, which hands them to the UploadManager
 * singleton together with the current attachment list. Each uploaded LessonFile is appended to the
 * attachment adapter, and refresh callbacks update its state. save validates the input, sends the
 * adapter's file ids with the text fields, and on success sets RESULT_EDIT_NOTICE and finishes.
 * The target flag links dispatchTouchEvent to the soft-input listener so the formatting toolbar
 * shows only when the keyboard opens for the content editor.
 */
package cn.selritor.note.activity.workroom;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.activity.FullWebActivity;
import cn.selritor.note.activity.LookPictureMessageActivity;
import cn.selritor.note.activity.lesson.LessonFile;
import cn.selritor.note.activity.lesson.group.LessonContentAttachmentAdapter;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.bean.LookPictureBean;
import cn.selritor.note.databinding.ActivityWorkroomMasterManageNoticeBinding;
import cn.selritor.note.global.BaseConstant;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.GlideEngine;
import cn.selritor.note.util.MimeType;
import cn.selritor.note.util.SoftInputUtil;
import cn.selritor.note.util.SpaceItemDecoration;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.UploadManager;
import cn.selritor.note.util.Utils;
import cn.selritor.note.widget.pop.DocumentSelectPop;

import com.chad.library.adapter.base.BaseQuickAdapter;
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

public class MasterManageNoticeActivity extends BaseActivity<IBasePresenter, ActivityWorkroomMasterManageNoticeBinding> {
    /**
     * Read from the "parent_id" and "id" intent extras; showPop will not open the picker popup
     * when both are empty.
     */
    private String projectId, studioId;
    /**
     * Holds the attachments. Its item count enforces the 10-file limit, and its ids become
     * fileIdList when the notice is saved.
     */
    private LessonContentAttachmentAdapter adapter;

    /**
     * Starts the screen for a result with request code 100. The first id travels as "parent_id"
     * and studioId as "id", the same keys initData reads back.
     */
    public static void startActivity(Activity mContext, String id, String studioId) {
        mContext.startActivityForResult(new Intent(mContext, MasterManageNoticeActivity.class)
                .putExtra("parent_id", id)
                .putExtra("id", studioId), 100);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        projectId = getIntent().getStringExtra("parent_id");
        studioId = getIntent().getStringExtra("id");

        // Binds the editor to the tool container so the formatting controls in it act on the
        // content editor.
        mBinding.content.getEditText().setupWithToolContainer(mBinding.toolContainer);
        mBinding.content.getEditText().setupPadding(getResources().getDimensionPixelSize(R.dimen.sw_16dp) * 2);

        int paddingH = (int) (getResources().getDimension(R.dimen.sw_16dp) * 2);
        int tableSpace = (int) (getResources().getDimension(R.dimen.sw_106dp) * 3);
        // Width left for gaps after side padding and three sw_106dp cells, split by 6. For
        // example, with a 1080px screen, 48px per sw_16dp and 318px per sw_106dp: (1080 - 96 -
        // 954) / 6 = 5px.
        int space = (getResources().getDisplayMetrics().widthPixels - paddingH - tableSpace) / 6;

        adapter = new LessonContentAttachmentAdapter(new ArrayList<>());
        // Chooses a preview by the icon resource Utils.getMimeTypeByFileName returns for the
        // file's title, not its path, so a title without a known extension falls through to the
        // unsupported branch.
        adapter.setOnItemClickListener((a, view, position) -> {
            LessonFile file = adapter.getData().get(position);
            String src = file.path;
            int res = Utils.getMimeTypeByFileName(file.title);

            if (res == R.mipmap.mime_type_img) {
                // The viewer reads the static mList, so it must be set before the activity starts;
                // the list holds one image, opened at index 0.
                LookPictureMessageActivity.mList = Collections.singletonList(new LookPictureBean().setPath(src));
                LookPictureMessageActivity.startActivity(this, 0);
            } else if (res == R.mipmap.mime_type_video || res == R.mipmap.mime_type_audio) {
                // Video and audio share one player call; the boolean tells it the file is audio.
                Utils.play(this, src, res == R.mipmap.mime_type_audio);
            } else if (res == R.mipmap.mime_type_pdf || res == R.mipmap.mime_type_word || res == R.mipmap.mime_type_excel || res == R.mipmap.mime_type_ppt) {

                // Document types open in an online viewer. The path is encoded into its src query
                // parameter.
                src = (res == R.mipmap.mime_type_pdf ?
                        "https://docs.example/pdf.html?src=" : "https://view.officeapps.live.com/op/view.aspx?src=") + Uri.encode(src);
                // src now holds the viewer URL rather than the file path.
                FullWebActivity.startActivity(this, src);
            } else {
                // Any other type only shows a toast saying preview is not supported.
                ToastUtil.showToast("暂不支持预览");
            }
        });
        // Any child click in a row removes that row, with no check of which view was tapped. The
        // removal is local only, so the file's id is simply left out of the next save.
        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> {
            this.adapter.remove(position);
        });
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.addItemDecoration(new SpaceItemDecoration(space, 3));

        mBinding.upload.setOnClickListener(v -> showPop());
        mBinding.done.setOnClickListener(v -> save());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Recomputed on every touch before the event is dispatched, so the soft-input callback
        // sees whether the latest touch landed inside the content editor.
        target = isInsideTargetView(mBinding.content, ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * True when the last touch was inside the content editor; read by the soft-input callback in
     * setListener.
     */
    private boolean target;

    @Override
    public void setListener() {
        mBinding.layoutTitle.setOnClickListener(this::finish);
        // While the keyboard is up the done button is hidden. The tool container shows only when
        // the keyboard is up and the touch that opened it was in the content editor, so typing in
        // the title field shows no toolbar.
        new SoftInputUtil().attachSoftInput(mBinding.scrollView, (isSoftInputShow, softInputLayoutHeight, navigationHeight) -> {
            mBinding.done.setVisibility(isSoftInputShow ? View.GONE : View.VISIBLE);
            mBinding.toolContainer.setVisibility(isSoftInputShow && target ? View.VISIBLE : View.GONE);
        });
    }

    private void save() {
        // An empty title scrolls back to the top, focuses the title field and shows a toast asking
        // for it; nothing is sent.
        if (TextUtils.isEmpty(mBinding.theme.getText())) {
            mBinding.scrollView.scrollTo(0, 0);
            mBinding.theme.requestFocus();
            ToastUtil.showToast("请输入标题");
            return;
        }
        // The notice needs body text or at least one attachment; either one is enough.
        if (TextUtils.isEmpty(mBinding.content.getEditText().getText()) && adapter.getItemCount() == 0) {
            ToastUtil.showToast("请输入正文或上传附件");
            return;
        }
        showLoading();
        RequestParams params = new RequestParams();
        // The body goes as HTML only when the editor has text, otherwise as an empty string.
        // fileIdList lists the adapter's ids in display order.
        params.setUrl(GlobalUrl.API_MODULE_WORKROOM_MANAGE_NOTICE_ADD)
                .setMethod(RequestMethod.POST_JSON)
                .addParamsClass(new RequestBody(
                        projectId,
                        studioId,
                        mBinding.theme.getText().toString(),
                        (!TextUtils.isEmpty(mBinding.content.getEditText().getText()) ? (mBinding.content.getHtml()) : ""),
                        adapter.getData().stream().map(LessonFile::getId).collect(Collectors.toList())
                ))
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponse<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        hideLoading();
                        // The list fragment checks this result code in its onActivityResult to
                        // reload.
                        setResult(MasterManageActivity.RESULT_EDIT_NOTICE);
                        finish();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // On failure the screen stays open with the input intact, so the user can
                        // retry.
                        hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    private void showPop() {
        // With neither id present the button does nothing.
        if (TextUtils.isEmpty(projectId) && TextUtils.isEmpty(studioId)) {
            return;
        }
        // Hard cap of 10 attachments. Multi-select pickers below also cap a selection at min(10 -
        // count, 5): with 7 attached that is 3, with 2 attached it is 5.
        if (adapter.getItemCount() >= 10) {
            ToastUtil.showToast("最多上传10个文件");
            return;
        }
        new XPopup.Builder(this)
                .isViewMode(true)
                .asCustom(new DocumentSelectPop(this, true)
                        .setOnSelectListener(new DocumentSelectPop.OnSelectCallback() {
                            @Override
                            public void note() {

                            }

                            @Override
                            public void camera() {
                                // Captures one photo. The callback maps each result to its real
                                // path before upload.
                                PictureSelector.create(MasterManageNoticeActivity.this)
                                        .openCamera(SelectMimeType.ofImage())
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(ArrayList<LocalMedia> pictures) {
                                                // Null or empty results, such as a cancelled
                                                // capture, start no upload.
                                                if (pictures == null || pictures.isEmpty()) return;
                                                doFileUpload(pictures.stream().map(LocalMedia::getRealPath).collect(Collectors.toList()));
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                            }

                            @Override
                            public void video() {
                                // Records a video through the camera; the result is handled the
                                // same way as photos.
                                PictureSelector.create(MasterManageNoticeActivity.this)
                                        .openCamera(SelectMimeType.ofVideo())
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(ArrayList<LocalMedia> pictures) {
                                                if (pictures == null || pictures.isEmpty()) return;
                                                doFileUpload(pictures.stream().map(LocalMedia::getRealPath).collect(Collectors.toList()));
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                            }

                            @Override
                            public void gallery() {
                                // Picks PNG, JPEG or GIF images between 1 byte and 100 MiB, at
                                // most the remaining-slot cap.
                                PictureSelector
                                        .create(MasterManageNoticeActivity.this)
                                        .openGallery(SelectMimeType.ofImage())
                                        .setQueryOnlyMimeType("image/png", "image/jpeg", "image/gif")
                                        .setFilterMinFileSize(1)
                                        .setFilterMaxFileSize(100 * 1024 * 1024)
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
                                // Picks exactly one MP4, FLV or QuickTime video of up to 200 MiB.
                                // Direct return ends the picker on the first tap.
                                PictureSelector.create(MasterManageNoticeActivity.this)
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
                                // Picks MP3 audio between 1 byte and 100 MiB, capped like the
                                // image gallery.
                                PictureSelector
                                        .create(MasterManageNoticeActivity.this)
                                        .openGallery(SelectMimeType.ofAudio())
                                        .setQueryOnlyMimeType("audio/mpeg")
                                        .setFilterMinFileSize(1)
                                        .setFilterMaxFileSize(100 * 1024 * 1024)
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
                                // This picker has no callback. It reports through onActivityResult
                                // with REQUEST_SELECT_DOCUMENT, and the selected paths are read
                                // there.
                                FilePickerManager
                                        .from(MasterManageNoticeActivity.this)
                                        .registerFileType(Arrays.asList(
                                                new MimeType.AudioFileType(),
                                                new MimeType.VideoFileType(),
                                                new MimeType.WordFileType(),
                                                new MimeType.ExcelFileType(),
                                                new MimeType.PptFileType(),
                                                new MimeType.PdfFileType()
                                        ), true)
                                        .maxSelectable(Math.min(10 - adapter.getItemCount(), 5))
                                        .setTheme(R.style.FilePickerTheme)
                                        .forResult(BaseConstant.REQUEST_SELECT_DOCUMENT);
                            }
                        })).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful document pick is handled; other request codes and cancellations only
        // reach the superclass.
        if (requestCode == BaseConstant.REQUEST_SELECT_DOCUMENT && resultCode == Activity.RESULT_OK) {
            doFileUpload(FilePickerManager.obtainData(true));
        }
    }

    /**
     * Registers this activity's listener on the shared UploadManager, then passes it the current
     * attachments and the new paths. Any exception is caught and dropped, so nothing is added and
     * no message is shown.
     */
    private void doFileUpload(List<String> list) {
        try {
            UploadManager.getInstance().setParams(this, new UploadManager.OnUploadListener() {
                @Override
                public void onSuccess(LessonFile file) {
                    // Each uploaded file is appended as it completes, so items may arrive one by
                    // one.
                    adapter.addData(file);
                }

                @Override
                public void refresh(String id, String state) {
                    // Finds the first attachment with a matching id and stores the new state. If
                    // none matches, nothing happens; otherwise every row is rebound with payload
                    // 0.
                    adapter.getData().stream().filter(o -> TextUtils.equals(id, o.getId())).findFirst().ifPresent(f -> {
                        f.state = state;
                        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0);
                    });
                }
            }).doFileUpload(adapter.getData(), list);
        } catch (Exception ignore) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the shared upload manager this screen is gone once the activity is destroyed.
        UploadManager.getInstance().onDestroy();
    }

    @Override
    protected IBasePresenter createPresenter() {
        // This screen has no presenter; requests are built directly with RequestParams.
        return null;
    }

    /**
     * JSON body for the add-notice request, passed to addParamsClass with POST_JSON.
     */
    private static class RequestBody implements Serializable {
        private String projectId;
        private String studioId;

        /**
         * noticeTitle : 必填
         * 通知标题
         */
        private String noticeTitle;

        /**
         * noticeContent : 选填
         * 通知内容
         */
        private String noticeContent;

        /**
         * fileIdList : 选填
         * 通知附件ID
         */
        private List<String> fileIdList;

        /**
         * Arguments go in the same order save builds them: project id, studio id, title, HTML
         * content, file ids.
         */
        public RequestBody(String projectId, String studioId, String noticeTitle, String noticeContent, List<String> fileIdList) {
            this.projectId = projectId;
            this.studioId = studioId;
            this.noticeTitle = noticeTitle;
            this.noticeContent = noticeContent;
            this.fileIdList = fileIdList;
        }
    }
}
