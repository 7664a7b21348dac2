/*
 * Process-wide singleton that uploads local files in parallel, shows each file's progress in a
 * popup, and polls the server for the conversion state of uploaded files. setParams must run
 * first: it binds the activity and listener, creates the thread pool, and starts a handler that
 * calls checkConvert after 15 seconds and then every 30. doFileUpload replaces the tracked list,
 * then on the main thread shows the popup and submits each path to CCUploader or FileUploader.
 * Every finished upload, success or failure, bumps a shared counter; when it reaches the number of
 * paths, the popup closes or asks for confirmation.
 */
package cn.selritor.note.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cn.selritor.note.activity.lesson.LessonFile;
import cn.selritor.note.activity.lesson.LessonFileBean;
import cn.selritor.note.activity.lesson.group.LessonGroupCreateContentFragment;
import cn.selritor.note.bean.BaseMapBean;
import cn.selritor.note.bean.FileUploadBean;
import cn.selritor.note.cc.CCUploader;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.widget.pop.FileUploadPop;

import com.lxj.xpopup.XPopup;

import java.util.stream.Collectors;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * <p>
 * 文件上传管理
 */
public class UploadManager {

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Core size is CPU_COUNT-1 clamped to 2..4: 8 CPUs give 4, 2 CPUs give 2. Because the queue
     * below is unbounded, tasks beyond the core threads wait in the queue.
     */
    private static final int corePoolSize = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    private static final int maximumPoolSize = CPU_COUNT * 2 + 1;
    private static final int keepAliveTime = 30;

    /**
     * Upload callbacks add to this list from worker threads while checkConvert streams it, which
     * the copy-on-write list allows.
     */
    private final List<LessonFile> data = new CopyOnWriteArrayList<>();

    private static UploadManager manager;
    private ThreadPoolExecutor threadPoolExecutor;
    private final ExecutorService checkConvertService = Executors.newSingleThreadExecutor();

    /**
     * Created on the first call and shared afterwards.
     */
    public static UploadManager getInstance() {
        if (manager == null) {
            manager = new UploadManager();
        }
        return manager;
    }

    private Activity context;
    private MHandler handler;

    /**
     * Each call replaces the handler, dropping the old one's pending poll, and restarts the
     * 15-second delay. The pool is made once and kept until onDestroy clears it.
     */
    public UploadManager setParams(Activity activity, OnUploadListener uploadListener) {
        context = new WeakReference<>(activity).get();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = new MHandler(this);
        handler.sendEmptyMessageDelayed(0, 15000);
        listener = uploadListener;
        if (threadPoolExecutor == null) {
            threadPoolExecutor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize,
                    keepAliveTime,
                    TimeUnit.SECONDS,
                    new LinkedBlockingDeque<>());
        }
        return this;
    }

    public void doFileUpload(List<LessonFile> oldData, List<String> fileList) {

        // The tracked list is replaced even when fileList is empty, so such a call only resets
        // what checkConvert sees.
        data.clear();
        data.addAll(oldData);

        if (fileList == null || fileList.isEmpty()) {
            return;
        }

        // Posted so the popup is built and shown on the main thread whatever thread the caller is
        // on.
        new Handler(Looper.getMainLooper()).post(() -> doFileUploadWrap(fileList));
    }

    private void doFileUploadWrap(List<String> fileList) {
        final Activity context = this.context;

        // Shared by every callback of this batch: error records any failure, latch counts finished
        // files.
        AtomicBoolean error = new AtomicBoolean(false);
        AtomicInteger latch = new AtomicInteger(0);

        // refreshProgress finds a row by comparing its id with the upload path, so rows are
        // matched by path.
        List<FileUploadBean> files = fileList.stream()
                .map(path -> new FileUploadBean(path, Utils.getFileName(path)))
                .collect(Collectors.toList());

        FileUploadPop pop = new FileUploadPop(context, files);

        // Back and outside touches cannot close it; doNext closes it when all uploads are done.
        new XPopup.Builder(context)
                .isLightStatusBar(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(pop)
                .show();

        for (String path : fileList) {
            // One task per path; the upload callbacks may come back on other threads.
            threadPoolExecutor.execute(() -> {
                if (Utils.isAVS(path)) {
                    CCUploader.upload(context, path, new IResponse<String>() {
                        @Override
                        public void onSuccess(String videoId, String fileId) {
                            LessonFile lessonFile = new LessonFile(fileId, Utils.getFileName(path), videoId);
                            lessonFile.state = "Doing";
                            data.add(lessonFile);

                            // Re-arms the poll so checkConvert runs 15 seconds later with this new
                            // entry in data.
                            handler.sendEmptyMessageDelayed(0, 15000);

                            if (listener != null) {
                                new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(lessonFile));
                            }

                            // The lock keeps each completion's count and error read together. With
                            // 3 paths, the third completion sees the count reach 3 and ends the
                            // batch.
                            synchronized (error) { doNext(latch, fileList, pop, error.get()); }
                        }

                        @Override
                        public void onFailure(String code, String message) {
                            error.set(true);
                            refreshProgress(pop, path, message);
                            synchronized (error) { doNext(latch, fileList, pop, error.get()); }
                        }

                        @Override
                        public void onProgress(int curProgress) {
                            refreshProgress(pop, path, curProgress);
                        }

                        @Override
                        public void onChange(String tag) {
                            refreshProgress(pop, path, tag);
                        }

                        @Override
                        public void onSuccess(String data) {
                            // empty impl
                        }
                    });
                } else {
                    FileUploader.upload(path, new IResponse<LessonFileBean>() {
                        @Override
                        public void onProgress(int curProgress) {
                            refreshProgress(pop, path, curProgress);
                        }

                        @Override
                        public void onSuccess(LessonFileBean data) {
                            // Unlike the CCUploader branch, this entry gets no "Doing" state and
                            // does not re-arm the poll.
                            LessonFile lessonFile = new LessonFile(data.getData().getId(),
                                    Utils.getFileName(path),
                                    data.getData().getPath());
                            UploadManager.this.data.add(lessonFile);

                            if (listener != null) {
                                new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(lessonFile));
                            }

                            synchronized (error) { doNext(latch, fileList, pop, error.get()); }
                        }

                        @Override
                        public void onFailure(String code, String message) {
                            error.set(true);
                            refreshProgress(pop, path, message);
                            synchronized (error) { doNext(latch, fileList, pop, error.get()); }
                        }
                    });
                }
            });
        }

    }

    /**
     * Runs on the main thread; a path with no matching row is ignored.
     */
    private void refreshProgress(FileUploadPop pop, String id, int progress) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (pop == null) return;
            FileUploadBean bean = pop.getData().stream()
                    .filter(n -> TextUtils.equals(n.getId(), id))
                    .findFirst()
                    .orElse(null);

            if (bean == null) return;
            bean.setProgress(progress);
            pop.refresh(bean);
        });
    }

    /**
     * Shows the text as the row's error; onChange also uses it to show a status tag.
     */
    private void refreshProgress(FileUploadPop pop, String id, String message) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (pop == null) return;
            FileUploadBean bean = pop.getData().stream()
                    .filter(n -> TextUtils.equals(n.getId(), id))
                    .findFirst()
                    .orElse(null);

            if (bean == null) return;
            bean.setError(message);
            pop.refresh(bean);
        });
    }

    /**
     * Does nothing until the count equals the number of paths; then releases CCUploader once and
     * shows the confirm view if the flag passed in is true, else dismisses.
     */
    private void doNext(AtomicInteger latch, List<String> fileList, FileUploadPop pop, boolean error) {
        if (latch.incrementAndGet() != fileList.size()) return;
        CCUploader.release(context);

        new Handler(Looper.getMainLooper()).post(() -> {
            if (pop == null) return;
            if (error) {
                pop.showConfirm();
            } else {
                pop.dismiss();
            }
        });
    }

    /**
     * Called by the handler on its looper. Sends the ids of entries whose showConvert is true;
     * with none, polling stops until a new CCUploader success or setParams re-arms it.
     */
    private void checkConvert() {
        List<LessonGroupCreateContentFragment.IdBody> params = data.stream()
                .filter(LessonFile::showConvert)
                .map(n -> new LessonGroupCreateContentFragment.IdBody(n.getId()))
                .collect(Collectors.toList());

        if (params.isEmpty()) {
            handler.removeCallbacksAndMessages(null);
            return;
        }

        new RequestParams()
                .setUrl(GlobalUrl.API_UTIL_FILE_TRANSFER)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParamsClass(params)
                .setChildThread(true)
                .setOnResponseClass(BaseMapBean.class)
                .setOnResponse(new IResponse<BaseMapBean>() {
                    @Override
                    public void onSuccess(BaseMapBean data) {
                        // The response map is keyed by id; each key that matches a tracked entry
                        // is passed with its value to listener.refresh on the main thread, and
                        // other keys are ignored.
                        data.getData().keySet().stream().forEach(vid -> UploadManager.this.data.stream()
                                .filter(n -> TextUtils.equals(vid, n.getId()))
                                .findFirst()
                                .ifPresent(lessonFile -> {

                                    if (listener != null) {

                                        new Handler(Looper.getMainLooper()).post(() -> {
                                            listener.refresh(vid, data.getData().get(vid));
                                        });
                                    }
                                }));
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        // A failed check stops polling and shows the server message.
                        handler.removeCallbacksAndMessages(null);

                        ToastUtil.showToast(message);
                    }
                })
                .request();
    }

    private OnUploadListener listener;

    /**
     * All methods have empty defaults, so a listener overrides only what it needs.
     */
    public interface OnUploadListener {
        default void refresh(String id, String msg) {
        }

        default void finish(List<String> ids) {
        }

        default void onSuccess(LessonFile data) {
        }
    }

    /**
     * Bound to the looper of the thread that calls setParams, and holds the manager only weakly.
     */
    private static class MHandler extends Handler {
        WeakReference<UploadManager> mActivity;

        private MHandler(UploadManager context) {
            mActivity = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Clears queued messages first, so repeated re-arms collapse into one poll; from
            // setParams at 0 seconds, checks run at 15, 45, 75 and so on.
            removeCallbacksAndMessages(null);
            UploadManager context = mActivity.get();
            if (context == null) return;
            switch (msg.what) {
                case 0:
                    sendEmptyMessageDelayed(0, 30000);
                    context.checkConvert();
                    break;
            }
        }
    }


    /**
     * Every step is inside one try, so an exception, such as when setParams never ran, is
     * swallowed and the steps after it are skipped.
     */
    public void onDestroy() {

        try {
            CCUploader.release(context);
            context = null;

            // shutdown lets queued uploads finish but takes no new ones; clearing the field makes
            // the next setParams build a fresh pool.
            threadPoolExecutor.shutdown();
            checkConvertService.shutdown();
            handler.removeCallbacksAndMessages(null);
            threadPoolExecutor = null;
        } catch (Exception ignore) {
        }
    }
}
