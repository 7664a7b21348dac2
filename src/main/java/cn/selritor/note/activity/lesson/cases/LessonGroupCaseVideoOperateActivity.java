/*
 * Screen for adding or editing a group-case video entry: the user picks up to five video files,
 * each is uploaded through CCUploader on a thread pool with progress shown in a FileUploadPop, and
 * the title plus the uploaded videos' references are posted to an add or edit endpoint. A
 * non-empty record id switches to edit mode and first loads the existing title and video list.
 * Upload callbacks may arrive off the main thread, so every UI change is posted to the main
 * looper. A shared atomic counter tracks finished uploads, and the last one releases the uploader
 * and dismisses or confirms the popup.
 */
package cn.selritor.note.activity.lesson.cases;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.bean.FileUploadBean;
import cn.selritor.note.cc.CCUploader;
import cn.selritor.note.databinding.ActivityLessonGroupCaseVideoOperateBinding;
import cn.selritor.note.global.BaseConstant;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.FileUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.Utils;
import cn.selritor.note.widget.pop.FileUploadPop;
import cn.selritor.note.widget.pop.GroupCaseVideoTipPop;

import com.lxj.xpopup.XPopup;

import java.util.stream.Collectors;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class LessonGroupCaseVideoOperateActivity extends BaseActivity<IBasePresenter, ActivityLessonGroupCaseVideoOperateBinding> {

    /**
     * Record id from the "data" extra; when empty the screen adds a new entry, otherwise it loads
     * and edits this record.
     */
    private String id;
    /**
     * Case id from the "id" extra, sent as preparationCaseId on submit.
     */
    private String caseId;

    public static void startActivity(Activity mContext, String caseId, String id) {
        // Request code 100 lets the caller receive the RESULT_OK set after a successful submit;
        // caseId goes under "id" and the record id under "data", the same pairing initData reads
        // back.
        mContext.startActivityForResult(new Intent(mContext, LessonGroupCaseVideoOperateActivity.class).putExtra("id", caseId).putExtra("data", id), 100);
    }

    private LessonGroupCaseVideoOperateAdapter adapter;

    private final static int keepAliveTime = 30;
    private final static int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Clamped between 2 and 4 core threads: with 8 CPUs, min(7, 4) = 4 and max(2, 4) = 4; with 2
     * CPUs, min(1, 4) = 1 is raised to 2.
     */
    private final static int corePoolSize = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    /**
     * With the unbounded LinkedBlockingDeque used below, tasks beyond the core threads wait in the
     * queue rather than adding threads.
     */
    private final static int maximumPoolSize = CPU_COUNT * 2 + 1;

    @Override
    protected void initData(Bundle savedInstanceState) {
        caseId = getIntent().getStringExtra("id");
        id = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(id)) {
            // Edit mode only: getData runs 100 ms later through a Handler on the current thread's
            // looper.
            new Handler().postDelayed(this::getData, 100);
            mBinding.layoutTitle.setTitle("视频编辑");
        }

        adapter = new LessonGroupCaseVideoOperateAdapter(new ArrayList<>());
        // Only the delete view is registered as child-clickable in the adapter, so any child click
        // removes that row and frees a slot under the five-file cap.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> adapter.remove(position));
        mBinding.recyclerView.setAdapter(adapter);

        mBinding.upload.setOnClickListener(v -> {
            if (adapter.getItemCount() >= 5) {
                ToastUtil.showToast("最多上传5个文件");
                return;
            }
            String[] mimeTypes = {"video/mp4", "video/x-flv", "video/quicktime"};
            Intent intent = new Intent(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ?
                    Intent.ACTION_OPEN_DOCUMENT : Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            // The broad type is narrowed by EXTRA_MIME_TYPES, so the picker offers only the three
            // listed video formats.
            intent.setType("*/*");
            startActivityForResult(intent, BaseConstant.REQUEST_SELECT_DOCUMENT);
        });

        mBinding.done.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mBinding.title.getText())) {
                ToastUtil.showToast("请输入视频标题");
                return;
            }
            if (adapter.getData().isEmpty()) {
                ToastUtil.showToast("请上传视频");
                return;
            }
            submit();
        });
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);

        mBinding.hint.setOnClickListener(v -> new XPopup.Builder(this).isViewMode(true).asCustom(new GroupCaseVideoTipPop(this)).show());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (requestCode == BaseConstant.REQUEST_SELECT_DOCUMENT && resultCode == RESULT_OK && data != null) {
            List<String> paths = new ArrayList<>();
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    paths.add(FileUtil.getFilePathByUri(this, clipData.getItemAt(i).getUri()));
                }
            }
            // A multi-select result arrives in clip data and a single pick in getData; both
            // sources are collected.
            if (data.getData() != null) paths.add(FileUtil.getFilePathByUri(this, data.getData()));

            // keep only existing, non-empty audio/video files under 1 GB, up to the remaining slots
            doFileUpload(paths.stream().filter(s -> {
                // The limit uses the free slots: with 3 videos already listed and 4 files picked,
                // only the first 2 that pass the filter are uploaded.
                File file = new File(s);
                return file.exists() && file.isFile() && file.length() < 1024 * 1024 * 1024 && file.length() > 0 && Utils.isAVS(s);
            }).limit(5 - adapter.getData().size()).collect(Collectors.toList()));
        }
    }

    private void doFileUpload(List<String> paths) {
        // An empty list opens no popup and starts no upload.
        if (paths == null || paths.isEmpty()) return;

        // Shared by all callbacks of this batch: error records whether any upload failed, latch
        // counts uploads that have finished either way.
        AtomicBoolean error = new AtomicBoolean(false);
        AtomicInteger latch = new AtomicInteger(0);
        XPopup.Builder builder = new XPopup.Builder(this).isLightStatusBar(true).dismissOnBackPressed(false).dismissOnTouchOutside(false);
        // One popup row per path; progress and error updates later find their row by this path.
        FileUploadPop pop = new FileUploadPop(this, paths.stream().map(s -> new FileUploadBean(s, Utils.getFileName(s))).collect(Collectors.toList()));
        builder.asCustom(pop).show();

        for (String path : paths) {
            // Each file uploads as its own pool task, so several run at once and finish in any
            // order.
            threadPoolExecutor.execute(() -> {
                CCUploader.upload(this, path, new IResponse<String>() {
                    @Override
                    public void onSuccess(String videoId, String fileId) {
                        LessonGroupCaseVideo video = new LessonGroupCaseVideo(fileId, Utils.getFileName(path), videoId);
                        // The adapter is only changed on the main thread; rows appear in
                        // completion order, not pick order.
                        new Handler(Looper.getMainLooper()).post(() -> adapter.addData(video));

                        doNext(latch, paths, pop, error.get());
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        error.set(true);

                        // Marks this file's row in the popup with the failure message.
                        refreshProgress(pop, path, msg);

                        doNext(latch, paths, pop, error.get());
                    }

                    @Override
                    public void onSuccess(String videoId) {

                    }

                    @Override
                    public void onProgress(int progress) {
                        refreshProgress(pop, path, progress);
                    }

                    @Override
                    public void onChange(String hintText) {
                        // Hint text changes reuse the error-text overload, so they appear in the
                        // row's error field.
                        refreshProgress(pop, path, hintText);
                    }
                });
            });
        }
    }

    /**
     * Shut down in onDestroy; tasks already queued still run, but no new ones are accepted.
     */
    private final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, TimeUnit.SECONDS, new LinkedBlockingDeque<>());

    @Override
    protected void onDestroy() {
        super.onDestroy();
        threadPoolExecutor.shutdown();
    }

    private void refreshProgress(FileUploadPop pop, String id, int progress) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (pop == null) {
                return;
            }
            // Finds the row whose id equals the file path; a null popup or unmatched path makes
            // the update a no-op.
            FileUploadBean bean = pop.getData().stream().filter(b -> TextUtils.equals(b.getId(), id)).findFirst().orElse(null);
            if (bean == null) return;
            bean.setProgress(progress);
            pop.refresh(bean);
        });
    }

    /**
     * Same lookup as the progress overload, but stores a text message on the row instead of a
     * percentage.
     */
    private void refreshProgress(FileUploadPop pop, String id, String error) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (pop == null) {
                return;
            }
            FileUploadBean bean = pop.getData().stream().filter(b -> TextUtils.equals(b.getId(), id)).findFirst().orElse(null);
            if (bean == null) return;
            bean.setError(error);
            pop.refresh(bean);
        });
    }

    private void doNext(AtomicInteger latch, List<String> paths, FileUploadPop pop, boolean error) {
        // incrementAndGet gives each finishing upload a distinct count, so only the call that
        // reaches paths.size() continues: with 3 files, the third finisher releases the uploader
        // and closes out the popup.
        if (latch.incrementAndGet() != paths.size()) return;
        CCUploader.release(this);

        new Handler(Looper.getMainLooper()).post(() -> {
            if (pop == null) {
                return;
            }
            // Uses the flag value the caller read; if it is set, the popup stays open with a
            // confirmation instead of being dismissed.
            if (error) {
                pop.showConfirm();
            } else {
                pop.dismiss();
            }
        });
    }

    private void getData() {
        showLoading();
        new RequestParams().setUrl(GlobalUrl.API_MODULE_GROUP_CASE_VIDEO_DETAIL)
                .setMethod(RequestMethod.GET)
                .addParams("id", id)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonGroupCaseModuleBean.class)
                .setOnResponse(new IResponseView<LessonGroupCaseModuleBean>() {
                    @Override
                    public void onSuccess(LessonGroupCaseModuleBean result) {
                        super.onSuccess(result);
                        hideLoading();
                        // Loads the stored title into the input so an unchanged title still passes
                        // the submit check.
                        mBinding.title.setText(result.getData().getTitle());
                        List<LessonGroupCaseVideo> allVideo = result.getData().getVideoList();
                        if (allVideo.isEmpty()) {
                            // An empty server list clears the adapter and shows the empty view.
                            adapter.setNewData(null);
                            adapter.setEmptyView(getEmptyView(null));
                        } else {
                            adapter.setNewData(allVideo);
                        }
                    }

                    @Override
                    public void onFailure(String code, String error) {
                        super.onFailure(code, error);
                        hideLoading();
                    }
                })
                .request();
    }

    public static class RequestBody {
        /**
         * Fields of the JSON body built for the add and edit requests.
         */
        private String preparationCaseId;
        private String id;
        private String courseTitle;
        private List<String> fileIdList;

        public RequestBody(String preparationCaseId, String id, String courseTitle, List<String> fileIdList) {
            this.preparationCaseId = preparationCaseId;
            this.id = id;
            this.courseTitle = courseTitle;
            this.fileIdList = fileIdList;
        }
    }

    private void submit() {
        showLoading();
        // The record id selects the endpoint: empty means add, otherwise edit; the same test
        // chooses the success toast.
        new RequestParams().setUrl(TextUtils.isEmpty(id) ? GlobalUrl.API_MODULE_GROUP_CASE_VIDEO_ADD : GlobalUrl.API_MODULE_GROUP_CASE_VIDEO_EDIT)
                .setMethod(RequestMethod.POST_JSON)
                .addParamsClass(new RequestBody(caseId, id, mBinding.title.getText().toString(), adapter.getData().stream().map(LessonGroupCaseVideo::getPath).collect(Collectors.toList())))
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(new IResponseView<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        super.onSuccess(result);
                        hideLoading();
                        // Tells the caller to refresh before this screen closes.
                        setResult(RESULT_OK);
                        finish();
                        ToastUtil.showToast(TextUtils.isEmpty(id) ? "添加成功" : "编辑成功");
                    }

                    @Override
                    public void onFailure(String code, String error) {
                        super.onFailure(code, error);
                        hideLoading();
                        // On failure the screen stays open with the entered data and shows the
                        // server message.
                        ToastUtil.showToast(error);
                    }
                })
                .request();
    }

    private static class IdBody {
        private String id;

        public IdBody(String id) {
            this.id = id;
        }
    }

}
