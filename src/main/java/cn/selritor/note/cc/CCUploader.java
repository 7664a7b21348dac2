package cn.selritor.note.cc;

import android.content.Context;

import cn.selritor.note.activity.lesson.LessonFileBean;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.util.FileUploader;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Uploads audio and video for the video cloud. The file goes to the app's own upload path
 * (FileUploader); on success the response hears onSuccess(videoId, fileId), where videoId is the
 * address the file is played from, and then onSuccess(fileId). Progress and failures are handed
 * on. After release, uploads already started report nothing more.
 */
public class CCUploader {
    private static final AtomicInteger generation = new AtomicInteger();

    public static void upload(Context context, String path, IResponse<String> response) {
        final int started = generation.get();
        FileUploader.upload(path, new IResponse<LessonFileBean>() {
            @Override
            public void onSuccess(LessonFileBean bean) {
                if (started != generation.get()) return;
                String fileId = bean.getData().getId();
                response.onSuccess(bean.getData().getPath(), fileId);
                response.onSuccess(fileId);
            }

            @Override
            public void onFailure(String code, String error) {
                if (started != generation.get()) return;
                response.onFailure(code, error);
            }

            @Override
            public void onProgress(int progress) {
                if (started != generation.get()) return;
                response.onProgress(progress);
            }
        });
    }

    public static void release(Context context) {
        generation.incrementAndGet();
    }
}
