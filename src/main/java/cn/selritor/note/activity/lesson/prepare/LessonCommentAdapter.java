/*
 * Binds each PrepareFileInfo.DataBean to a row holding a GestureImageView and a CircleLoadingView.
 * A full bind starts a Glide load of the item's path, and a ProgressInterceptor listener keyed by
 * that path drives the circular progress view until the load ends. Partial binds with payload 0
 * push the item's size, cloud-note flag and point into the image view without reloading the
 * bitmap. The gesture listener given to the constructor is attached to every row's image view on
 * each full bind.
 */
package cn.selritor.note.activity.lesson.prepare;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.util.Glide.GlideApp;
import cn.selritor.note.util.Glide.progress.CircleLoadingView;
import cn.selritor.note.util.Glide.progress.ProgressInterceptor;
import cn.selritor.note.util.Glide.progress.ProgressListener;
import cn.selritor.note.widget.GestureImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LessonCommentAdapter extends BaseQuickAdapter<PrepareFileInfo.DataBean, BaseViewHolder> {

    /**
     * A single listener shared by all rows. It is set again on each full bind, so recycled image
     * views always carry it.
     */
    private final GestureImageView.OnGestureListener listener;

    public LessonCommentAdapter(List<PrepareFileInfo.DataBean> data, GestureImageView.OnGestureListener listener) {
        super(R.layout.item_lesson_comment, data);
        this.listener = listener;
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, PrepareFileInfo.DataBean item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) {
            return;
        }
        // Payloads are read as integer action codes. Only code 0 is handled; other codes do
        // nothing here.
        for (int action : (List<Integer>) (List) payloads) {
            if (action == 0) {
                ((GestureImageView) helper.getView(R.id.iv)).setPointAndRegion(item.getWidth(), item.getHeight(), item.isCloudNote(), item.getPoint());
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, PrepareFileInfo.DataBean item) {

        GestureImageView photoView = helper.getView(R.id.iv);
        photoView.setGestureListener(listener);

        CircleLoadingView loadingView = helper.getView(R.id.loadingView);

        // The progress listener is keyed by image path, so it is registered before the Glide
        // request starts. It is removed when loading completes, fails or is served from cache.
        ProgressInterceptor.addListener(item.getPath(), new ProgressListener() {
            @Override
            public void onProgress(int progress) {
                // Progress is posted to the main looper so the views are touched only on the UI
                // thread. The first progress callback also makes the hidden loading view visible.
                new Handler(Looper.getMainLooper()).post(() -> {
                    loadingView.setVisibility(View.VISIBLE);
                    loadingView.setProgress(progress);
                });
            }

            @Override
            public void onComplete() {
                ProgressInterceptor.removeListener(item.getPath());
            }
        });

        // The load caches both source and decoded data on disk and runs at high priority. It
        // prefers RGB_565, which uses two bytes per pixel instead of four.
        GlideApp.with(mContext)
                .load(item.getPath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)
                .format(DecodeFormat.PREFER_RGB_565)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Failure unregisters the progress listener and hides the spinner.
                        // Returning false lets Glide apply its normal failure handling to the
                        // target.
                        ProgressInterceptor.removeListener(item.getPath());
                        new Handler(Looper.getMainLooper()).post(() -> loadingView.setVisibility(View.GONE));
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        ProgressInterceptor.removeListener(item.getPath());
                        new Handler(Looper.getMainLooper()).post(() -> loadingView.setVisibility(View.GONE));
                        // Images at least three times taller than wide are also passed to
                        // setImageFilePath with their dimensions, id and path. For example,
                        // 1000x3000 gives a ratio of 3.0 and qualifies, while 1000x2900 gives 2.9
                        // and does not.
                        if (resource.getIntrinsicHeight() * 1.0f / resource.getIntrinsicWidth() >= 3.f) {
                            photoView.setImageFilePath(resource.getIntrinsicWidth(), resource.getIntrinsicHeight(), item.getId(), item.getPath());
                        }
                        // Returning false lets Glide still set the drawable into photoView.
                        return false;
                    }
                })
                .into(photoView);
    }
}
