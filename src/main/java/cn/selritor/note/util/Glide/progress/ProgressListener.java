package cn.selritor.note.util.Glide.progress;

/**
 * Download progress of one image URL, in percent.
 */
public interface ProgressListener {
    void onProgress(int progress);

    void onComplete();
}
