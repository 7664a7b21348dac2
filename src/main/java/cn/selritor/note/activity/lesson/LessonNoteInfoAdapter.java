/*
 * Binds each lesson note to a full-page gesture image view that loads the note's cover with Glide
 * and shows download progress in a circular loader. Progress comes through a ProgressInterceptor
 * listener registered under the cover URL for each bind. Once the image is ready, the note's
 * width, height and regions are handed to the view so its taps can be matched to regions. The
 * single gesture listener given to the constructor is shared by every page.
 */
package cn.selritor.note.activity.lesson;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.selritor.note.R;
import cn.selritor.note.util.Glide.GlideApp;
import cn.selritor.note.util.Glide.progress.CircleLoadingView;
import cn.selritor.note.util.Glide.progress.ProgressInterceptor;
import cn.selritor.note.util.Glide.progress.ProgressListener;
import cn.selritor.note.widget.GestureImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LessonNoteInfoAdapter extends BaseQuickAdapter<LessonNote.NoteBean, BaseViewHolder> {
    /**
     * This one listener receives taps from all pages. The receiver works out which page was tapped
     * from the pager's current item.
     */
    private final GestureImageView.OnGestureListener listener;

    public LessonNoteInfoAdapter(List<LessonNote.NoteBean> data, GestureImageView.OnGestureListener listener) {
        super(R.layout.item_lesson_note_info, data);
        this.listener = listener;
    }

    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, LessonNote.NoteBean item, @NonNull List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) return;
        for (Integer p : (List<Integer>) (List) payloads) {

        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LessonNote.NoteBean item) {
        GestureImageView photoView = helper.getView(R.id.iv);
        // The listener is set on every bind because recycled views may come from any position.
        photoView.setGestureListener(listener);
        CircleLoadingView loadingView = helper.getView(R.id.loadingView);
        // The progress listener is keyed by the cover URL. It is removed when loading completes,
        // fails or is served from cache. Each bind registers a new one.
        ProgressInterceptor.addListener(item.getCover(), new ProgressListener() {
            @Override
            public void onProgress(int progress) {
                // Progress updates are posted to the main looper so the loader view is touched on
                // the UI thread, whatever thread reports progress.
                new Handler(Looper.getMainLooper()).post(() -> {
                    loadingView.setVisibility(View.VISIBLE);
                    loadingView.setProgress(progress);
                });
            }

            @Override
            public void onComplete() {
                ProgressInterceptor.removeListener(item.getCover());
            }
        });
        // DiskCacheStrategy.DATA keeps the downloaded source data on disk, so a later bind of the
        // same cover can skip the network.
        GlideApp.with(mContext).load(item.getCover()).diskCacheStrategy(DiskCacheStrategy.DATA)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        ProgressInterceptor.removeListener(item.getCover());
                        new Handler(Looper.getMainLooper()).post(() -> {
                            loadingView.setVisibility(View.GONE);
                        });
                        // Returning false lets Glide go on to its normal failure handling on the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        ProgressInterceptor.removeListener(item.getCover());
                        // Regions are applied only after the image is ready, so the view has the
                        // note's size and regions together with the drawable.
                        photoView.setRegion(item.getWidth(), item.getHeight(), item.getRegion());
                        new Handler(Looper.getMainLooper()).post(() -> {
                            loadingView.setVisibility(View.GONE);
                        });
                        // Returning false leaves Glide to set the drawable into photoView itself.
                        return false;
                    }
                })

                .into(photoView);
    }
}
