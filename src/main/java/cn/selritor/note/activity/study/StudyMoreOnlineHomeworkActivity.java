/*
 * Screen for viewing and submitting one online homework: it loads the assignment for a project and
 * course, lets the user write a rich-text answer and attach up to 20 files, then posts both back.
 * On open, initData wires the editor and attachment list and defers getData, which fills the
 * requirement, any earlier answer, the attachments and the task id. Files come from a popup of
 * camera, gallery, audio and document pickers; each path list goes through doFileUpload, and the
 * shared UploadManager reports finished files and state changes back into the adapter. save sends
 * the editor HTML with the ids of every listed attachment and closes the screen with RESULT_OK
 * once the request completes.
 */
package cn.selritor.note.activity.study;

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
import cn.selritor.note.activity.study.adapter.StudyAttachmentAdapter;
import cn.selritor.note.activity.study.entity.HomeworkEntity;
import cn.selritor.note.bean.LookPictureBean;
import cn.selritor.note.databinding.ActivityStudyMoreOnlineHomeworkBinding;
import cn.selritor.note.global.BaseConstant;
import cn.selritor.note.net.http.HttpRequest;
import cn.selritor.note.net.http.ProgressSubscriber;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.GlideEngine;
import cn.selritor.note.util.MimeType;
import cn.selritor.note.util.SoftInputUtil;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import me.rosuh.filepicker.config.FilePickerManager;

public class StudyMoreOnlineHomeworkActivity
        extends BaseActivity<IBasePresenter, ActivityStudyMoreOnlineHomeworkBinding> {

    /**
     * Read from the "parent_id" extra; passed to both the info and the submit requests.
     */
    private String projectId;
    /**
     * Read from the "id" extra; passed to both requests alongside projectId.
     */
    private String courseId;
    /**
     * Stays null until getData's response arrives; save sends it as the homework's task id.
     */
    private String taskId;
    /**
     * Holds both the loaded and the newly uploaded attachments; its size is the count checked
     * against the 20-file limit.
     */
    private StudyAttachmentAdapter adapter;
    /**
     * True when the latest touch landed in the content editor; the soft-input callback reads it to
     * decide whether the tool bar shows.
     */
    private boolean target;

    /**
     * The two ids go under the extra keys "parent_id" and "id", which initData reads back into
     * projectId and courseId.
     */
    public static void startActivity(Context mContext, String projectId, String courseId) {
        mContext.startActivity(new Intent(mContext, StudyMoreOnlineHomeworkActivity.class)
                .putExtra("parent_id", projectId)
                .putExtra("id", courseId)
        );
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        projectId = getIntent().getStringExtra("parent_id");
        courseId = getIntent().getStringExtra("id");
        // The editor's formatting tools live in a separate container, shown only while the
        // keyboard is up for this editor.
        mBinding.content.getEditText().setupWithToolContainer(mBinding.toolContainer);
        mBinding.content.getEditText().setupPadding(getResources().getDimensionPixelSize(R.dimen.sw_16dp) * 2);

        // Starts empty; getData replaces the list once the server answers.
        adapter = new StudyAttachmentAdapter(new ArrayList<>(), true);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The type is judged from the file title, not the path, and the returned icon resource
            // id serves as the type key for the branches below.
            LessonFile file = this.adapter.getData().get(position);
            String path = file.path;
            int resId = Utils.getMimeTypeByFileName(file.title);
            if (resId == R.mipmap.mime_type_img) {
                // The picture viewer reads its images from a static list, so the list must be set
                // before the viewer starts; index 0 opens that single image.
                LookPictureMessageActivity.mList = Collections.singletonList(new LookPictureBean().setPath(path));
                LookPictureMessageActivity.startActivity(this, 0);
            } else if (resId == R.mipmap.mime_type_video || resId == R.mipmap.mime_type_audio) {
                // The final flag is true only for audio, so one player call handles both media
                // kinds.
                Utils.play(this, path, resId == R.mipmap.mime_type_audio);
            } else if (resId == R.mipmap.mime_type_pdf
                    || resId == R.mipmap.mime_type_word
                    || resId == R.mipmap.mime_type_excel
                    || resId == R.mipmap.mime_type_ppt) {
                // PDFs open in one web viewer and Word, Excel and PPT files in another. The path
                // is appended to the query encoded.
                FullWebActivity.startActivity(this, (resId == R.mipmap.mime_type_pdf ?
                        "https://edu.app.example/pdf.html?src=" : "https://view.officeapps.live.com/op/view.aspx?src=") + Uri.encode(path));
            } else {
                ToastUtil.showToast("暂不支持预览");
            }
        });
        // A click on any child view of a row removes that attachment from the list only; nothing
        // is sent to the server until save.
        adapter.setOnItemChildClickListener((adapter, view, position)
                -> this.adapter.remove(position));
        mBinding.recyclerView.setAdapter(adapter);

        mBinding.upload.setOnClickListener(v -> showPop());

        mBinding.done.setOnClickListener(v -> save());

        // The request runs on the main looper 100 ms after setup rather than inline in initData.
        new Handler().postDelayed(this::getData, 100);
    }

    @Override
    public void setListener() {
        mBinding.layoutTitle.setOnClickListener(this::finish);

        // While the keyboard is shown the done button hides; the tool bar shows only if the
        // keyboard is up and the last touch was in the editor, so focusing another field does not
        // bring it up.
        new SoftInputUtil().attachSoftInput(mBinding.scrollView, (isShow, offset, extra) -> {
            mBinding.done.setVisibility(isShow ? View.GONE : View.VISIBLE);
            mBinding.toolContainer.setVisibility(isShow && target ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Remember whether the touch landed in the editor, so the tool bar shows only for it
        target = isInsideTargetView(mBinding.content, ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Fills the screen from the server response; the requirement text falls back to a fixed
     * placeholder when empty.
     */
    private void getData() {
        HttpRequest.studyHomeworkInfo(new ProgressSubscriber<HomeworkEntity>(this) {
            @Override
            public void onNext(HomeworkEntity o) {
                super.onNext(o);
                // Kept for save, which must send it back with the answer.
                taskId = o.id;
                mBinding.request.setText(TextUtils.isEmpty(o.require) ? "暂无" : o.require);
                mBinding.content.fromHtml(o.homeworkContent);
                // Homework type 1 hides the upload button, so for that type the user can only
                // write text.
                mBinding.upload.setVisibility(o.homeworkType == 1 ? View.GONE : View.VISIBLE);
                // Replaces any rows already present with the attachments returned by the server.
                adapter.setNewData(o.attachments);
            }
        }, projectId, courseId);
    }

    /**
     * Refuses to submit only when both the editor is empty and there are no attachments; either
     * one alone is enough.
     */
    private void save() {
        if (TextUtils.isEmpty(mBinding.content.getEditText().getText())
                && adapter.getItemCount() == 0) {
            ToastUtil.showToast("请输入或上传附件");
            return;
        }
        // Success is handled in onComplete, so the screen closes with RESULT_OK only after the
        // request stream finishes, not on each emitted value.
        HttpRequest.studyHomework(new ProgressSubscriber<Object>(this) {
                                      @Override
                                      public void onComplete() {
                                          super.onComplete();
                                          setResult(RESULT_OK);
                                          finish();
                                      }
                                  }, projectId,
                courseId,
                taskId,
                mBinding.content.getHtml(),
                adapter.getData().stream().map(LessonFile::getId)
                        .collect(Collectors.toList())
        );
    }

    private void showPop() {
        // Caps the list at 20 attachments; the pickers below also cap one selection at the smaller
        // of the remaining room and 5, e.g. 17 present gives 3, 10 present gives 5.
        if (adapter.getItemCount() >= 20) {
            ToastUtil.showToast("最多上传20个文件");
            return;
        }
        new XPopup.Builder(this).isViewMode(true)
                .asCustom(new DocumentSelectPop(this, true).setOnSelectListener(new DocumentSelectPop.OnSelectCallback() {

                            // The note option does nothing here.
                            @Override
                            public void note() {

                            }

                            @Override
                            public void camera() {
                                // Camera capture yields one photo and is not limited by remaining
                                // room beyond the 20-file check at the top.
                                PictureSelector.create(StudyMoreOnlineHomeworkActivity.this)
                                        .openCamera(SelectMimeType.ofImage())
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(ArrayList<LocalMedia> result) {
                                                if (result != null && !result.isEmpty()) {
                                                    // Real file paths, not content URIs, are handed to
                                                    // the uploader.
                                                    doFileUpload(result.stream().map(LocalMedia::getRealPath).collect(Collectors.toList()));
                                                }
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                            }

                            @Override
                            public void video() {
                                // Records a single video; the result goes to the same upload path
                                // as photos.
                                PictureSelector.create(StudyMoreOnlineHomeworkActivity.this)
                                        .openCamera(SelectMimeType.ofVideo())
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(ArrayList<LocalMedia> result) {
                                                if (result != null && !result.isEmpty()) {
                                                    doFileUpload(result.stream().map(LocalMedia::getRealPath).collect(Collectors.toList()));
                                                }
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                            }

                            @Override
                            public void gallery() {
                                // Only PNG, JPEG and GIF images from 1 byte to 100 MiB are listed.
                                PictureSelector.create(StudyMoreOnlineHomeworkActivity.this)
                                        .openGallery(SelectMimeType.ofImage())
                                        .setQueryOnlyMimeType("image/png", "image/jpeg", "image/gif")
                                        .setFilterMinFileSize(1)//最小过滤
                                        .setFilterMaxFileSize(100 * 1024 * 1024)//最大过滤
                                        .setImageEngine(GlideEngine.createGlideEngine())
                                        .isWithSelectVideoImage(true)
                                        .setMaxSelectNum(Math.min(20 - adapter.getItemCount(), 5))
                                        .isDisplayCamera(false)
                                        .isFastSlidingSelect(true)// 是否可以滑动多选
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(ArrayList<LocalMedia> result) {
                                                if (result != null && !result.isEmpty()) {
                                                    doFileUpload(result.stream().map(LocalMedia::getRealPath)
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
                                // Only MP4, FLV and QuickTime videos up to 200 MiB are listed, one
                                // at a time, and the picker returns as soon as one is tapped.
                                PictureSelector.create(StudyMoreOnlineHomeworkActivity.this)
                                        .openGallery(SelectMimeType.ofVideo())
                                        .setQueryOnlyMimeType("video/mp4", "video/x-flv", "video/quicktime")
                                        .setFilterMinFileSize(1)//最小过滤
                                        .setFilterMaxFileSize(200 * 1024 * 1024)//最大过滤
                                        .setImageEngine(GlideEngine.createGlideEngine())
                                        .isDisplayCamera(false)
                                        .setSelectionMode(SelectModeConfig.SINGLE)
                                        .isDirectReturnSingle(true)
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(ArrayList<LocalMedia> result) {
                                                if (result != null && !result.isEmpty()) {
                                                    doFileUpload(result.stream().map(LocalMedia::getRealPath)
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
                                // Only MPEG audio up to 100 MiB is listed, with the same per-pick
                                // cap as images.
                                PictureSelector.create(StudyMoreOnlineHomeworkActivity.this)
                                        .openGallery(SelectMimeType.ofAudio())
                                        .setQueryOnlyMimeType("audio/mpeg")
                                        .setFilterMinFileSize(1)//最小过滤
                                        .setFilterMaxFileSize(100 * 1024 * 1024)//最大过滤
                                        .setImageEngine(GlideEngine.createGlideEngine())
                                        .setMaxSelectNum(Math.min(20 - adapter.getItemCount(), 5))
                                        .isDisplayCamera(false)
                                        .isFastSlidingSelect(true)// 是否可以滑动多选
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(ArrayList<LocalMedia> result) {
                                                if (result != null && !result.isEmpty()) {
                                                    doFileUpload(result.stream().map(LocalMedia::getRealPath)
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
                                // Documents come back through onActivityResult under
                                // REQUEST_SELECT_DOCUMENT rather than through a callback.
                                FilePickerManager.from(StudyMoreOnlineHomeworkActivity.this)
                                        .registerFileType(Arrays.asList(new MimeType.AudioFileType(),
                                                new MimeType.VideoFileType(),
                                                new MimeType.WordFileType(),
                                                new MimeType.ExcelFileType(),
                                                new MimeType.PptFileType(),
                                                new MimeType.PdfFileType()), true)
                                        .maxSelectable(Math.min(20 - adapter.getItemCount(), 5))
                                        .setTheme(R.style.FilePickerTheme)
                                        .forResult(BaseConstant.REQUEST_SELECT_DOCUMENT);
                            }
                        })
                ).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled picker or any other request code is ignored.
        if (requestCode == BaseConstant.REQUEST_SELECT_DOCUMENT && resultCode == RESULT_OK) {
            doFileUpload(FilePickerManager.obtainData(true));
        }
    }

    /**
     * Sends local paths to the shared UploadManager together with the current attachment list, and
     * turns its callbacks into list updates.
     */
    private void doFileUpload(List<String> paths) {
        try {
            // The singleton keeps this activity and listener as its parameters, so they must be
            // set before each upload starts.
            UploadManager.getInstance().setParams(this,
                    new UploadManager.OnUploadListener() {
                        @Override
                        public void onSuccess(LessonFile file) {
                            // Each finished upload becomes a new row at the end of the list.
                            adapter.addData(file);
                        }

                        @Override
                        public void refresh(String id, String state) {
                            // Matches a row by id; if no row has that id the update is dropped.
                            adapter.getData().stream()
                                    .filter(it -> TextUtils.equals(id, it.getId()))
                                    .findFirst()
                                    .ifPresent(it -> {
                                        it.state = state;
                                        // Redraws every row with payload 0 rather than just the
                                        // changed one, since the matched position is not tracked.
                                        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0);
                                    });
                        }
                    }).doFileUpload(adapter.getData(), paths);
        } catch (Exception ignore) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tied to this screen's lifetime because the singleton holds this activity as its context.
        UploadManager.getInstance().onDestroy();
    }
}
