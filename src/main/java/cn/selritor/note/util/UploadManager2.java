/*
 * Uploads a batch of local files in parallel and shows a blocking progress popup while they run. A
 * caller must call setParams before doFileUpload, because setParams creates the thread pool the
 * uploads run on. doFileUpload moves to the main thread to build the popup, then queues one pool
 * task per path. Paths that Utils.isAVS accepts go through CCUploader and all others through
 * FileUploader. Each upload callback posts its progress or error to the popup on the main thread,
 * and each success or failure counts toward a shared total in doNext, which runs the listener and
 * popup finishing steps once every path has reported.
 */
package cn.selritor.note.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.selritor.note.activity.lesson.LessonFile;
import cn.selritor.note.activity.lesson.LessonFileBean;
import cn.selritor.note.bean.FileUploadBean;
import cn.selritor.note.cc.CCUploader;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.widget.pop.FileUploadPop;

import com.lxj.xpopup.XPopup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

public class UploadManager2 {

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    /**
     * With 8 cores this is max(2, min(7, 4)) = 4 core threads; with 2 cores it is max(2, min(1,
     * 4)) = 2.
     */
    private static final int corePoolSize = Math.max(2, Math.min(CPU_COUNT - 1, 4));

    /**
     * With 8 cores this gives 8 * 2 + 1 = 17.
     */
    private static final int maximumPoolSize = CPU_COUNT * 2 + 1;

    private static final int keepAliveTime = 30;

    private static UploadManager2 manager;

    private Activity context;

    private ThreadPoolExecutor threadPoolExecutor;

    private UploadManager.OnUploadListener listener;

    public static UploadManager2 getInstance() {
        if (manager == null) {
            manager = new UploadManager2();
        }
        return manager;
    }

    /**
     * Each call replaces the context and listener held by the shared instance, so the most recent
     * caller receives the results. The executor is built only once and is kept until onDestroy
     * clears it; the next call after that builds a new one.
     */
    public UploadManager2 setParams(Activity context, UploadManager.OnUploadListener listener) {
        this.context = new WeakReference<Activity>(context).get();
        this.listener = listener;
        if (threadPoolExecutor == null) {
            threadPoolExecutor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, TimeUnit.SECONDS, new LinkedBlockingDeque<>());
        }
        return this;
    }

    public void doFileUpload(List<String> paths) {
        // On null or empty input it returns at once, so no popup appears and no listener callback
        // fires.
        if (paths == null || paths.isEmpty()) return;
        // The rest runs on the main thread because the popup is built and shown there.
        new Handler(Looper.getMainLooper()).post(() -> doFileUploadWrap(paths));
    }

    private void doFileUploadWrap(List<String> paths) {
        final Activity context = this.context;
        // These objects are shared by every upload task of this one batch: the failure flag, the
        // count of finished uploads and the ids of the successful ones. The ids end up in
        // completion order, not path order.
        final AtomicBoolean error = new AtomicBoolean(false);
        final AtomicInteger latch = new AtomicInteger(0);
        final List<String> ids = Collections.synchronizedList(new ArrayList<>());
        // The popup ignores the back key and touches outside it, so it stays until doNext
        // dismisses it or switches it to its confirm state. It gets one row per path, built from
        // the path and its file name.
        final FileUploadPop pop = (FileUploadPop) new XPopup.Builder(context).isLightStatusBar(true).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .asCustom(new FileUploadPop(context, paths.stream().map(itemList -> new FileUploadBean(itemList, Utils.getFileName(itemList))).collect(Collectors.toList())));
        pop.show();
        paths.forEach(path -> {
            threadPoolExecutor.execute(() -> {
                if (Utils.isAVS(path)) {
                    CCUploader.upload(context, path, new IResponse<String>() {
                        @Override
                        public void onSuccess(String videoId, String fileId) {
                            ids.add(fileId);
                            LessonFile file = new LessonFile(fileId, Utils.getFileName(path), videoId);
                            file.state = "Doing";
                            if (listener != null) {
                                // Each per-file success reaches the listener on the main thread.
                                new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(file));
                            }
                            // Holding the flag's lock serialises the count-and-finish step across
                            // threads. The flag is read here, at call time, so the call that
                            // completes the batch sees every failure recorded before it.
                            synchronized (error) { doNext(latch, paths, ids, pop, error.get()); }
                        }

                        @Override
                        public void onFailure(String msg, String errorMsg) {
                            // The flag is set before this upload is counted, so whichever callback
                            // later reaches the total reports the batch as failed.
                            error.set(true);
                            refreshProgress(pop, path, errorMsg);
                            synchronized (error) { doNext(latch, paths, ids, pop, error.get()); }
                        }

                        @Override
                        public void onProgress(int progress) {
                            refreshProgress(pop, path, progress);
                        }

                        @Override
                        public void onChange(String time) {
                            refreshProgress(pop, path, time);
                        }

                        @Override
                        public void onSuccess(String itemList) {
                        }
                    });
                } else {
                    FileUploader.upload(path, new IResponse<LessonFileBean>() {
                        @Override
                        public void onProgress(int progress) {
                            refreshProgress(pop, path, progress);
                        }

                        @Override
                        public void onSuccess(LessonFileBean data) {
                            // Only successful uploads add an id, so a batch with failures hands
                            // finish fewer ids than paths.
                            ids.add(data.getData().getId());
                            LessonFile file = new LessonFile(data.getData().getId(), Utils.getFileName(path), data.getData().getPath());
                            if (listener != null) {
                                new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(file));
                            }
                            synchronized (error) { doNext(latch, paths, ids, pop, error.get()); }
                        }

                        @Override
                        public void onFailure(String msg, String errorMsg) {
                            error.set(true);
                            refreshProgress(pop, path, errorMsg);
                            synchronized (error) { doNext(latch, paths, ids, pop, error.get()); }
                        }
                    });
                }
            });
        });
    }

    private void refreshProgress(FileUploadPop pop, String path, int progress) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (pop == null) return;
            // Rows are matched by comparing their id with the path string. If two rows share a
            // path, only the first is updated, and if no row matches, the update is skipped
            // silently.
            FileUploadBean bean = pop.getData().stream().filter(itemList -> TextUtils.equals(itemList.getId(), path)).findFirst().orElse(null);
            if (bean == null) return;
            bean.setProgress(progress);
            pop.refresh(bean);
        });
    }

    private void refreshProgress(FileUploadPop pop, String path, String error) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (pop == null) return;
            FileUploadBean bean = pop.getData().stream().filter(itemList -> TextUtils.equals(itemList.getId(), path)).findFirst().orElse(null);
            if (bean == null) return;
            bean.setError(error);
            pop.refresh(bean);
        });
    }

    private void doNext(AtomicInteger latch, List<String> paths, List<String> ids, FileUploadPop pop, boolean error) {
        // Each success or failure adds one, and only the call that brings the count up to the
        // number of paths continues. Example: with 3 paths, the first two calls return here and
        // the third runs the finishing steps.
        if (latch.incrementAndGet() != paths.size()) return;
        // This runs after every batch, even one with no CCUploader upload, unless onDestroy already
        // released it.
        if (context != null) CCUploader.release(context);
        if (listener != null) {
            // finish runs on the thread that delivered the last upload callback, not through the
            // main-thread handler.
            listener.finish(ids);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (pop == null) return;
            // Any failure in the batch keeps the popup open in its confirm state; otherwise the
            // popup is dismissed.
            if (error) {
                pop.showConfirm();
            } else {
                pop.dismiss();
            }
        });
    }

    public void onDestroy() {
        // shutdown lets queued uploads finish but refuses new ones. Any exception from these steps
        // is swallowed, including the one thrown when setParams never created a pool.
        try {
            CCUploader.release(context);
            context = null;
            threadPoolExecutor.shutdown();
            threadPoolExecutor = null;
        } catch (Exception e) {
        }
    }
}
