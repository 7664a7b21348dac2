/*
 * Image target that shows the loaded Drawable with MATRIX scaling and view bounds that follow the
 * image. Placeholders and error drawables get FIT_CENTER inside fixed bounds. Each callback first
 * calls the superclass, which draws the placeholder or error image, and then resets the view.
 */
package cn.selritor.note.util.Glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class GlideRequestListener extends ImageViewTarget<Drawable> {
    private ImageView iv;

    public GlideRequestListener(ImageView view) {
        super(view);
        iv = view;
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        super.onLoadStarted(placeholder);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv.setAdjustViewBounds(false);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv.setAdjustViewBounds(false);
    }


    /**
     * Left empty so ImageViewTarget does not set the image itself; onResourceReady sets it after
     * the scale type changes.
     */
    @Override
    protected void setResource(@Nullable Drawable resource) {
    }

    @Override
    public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
        super.onResourceReady(resource, transition);
        iv.setScaleType(ImageView.ScaleType.MATRIX);
        iv.setAdjustViewBounds(true);
        iv.setImageDrawable(resource);
    }
}
