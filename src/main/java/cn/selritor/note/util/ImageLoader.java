package cn.selritor.note.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;

import cn.selritor.note.R;
import cn.selritor.note.application.MyApplication;

/**
 * The app's image loading through Glide.
 */
public class ImageLoader {

    public interface saveBitmapListener {
        void onSaveSuccess(File file);

        void onSaveFailure();
    }

    public interface OnBitmapListener {
        void onBitmap(String url, Bitmap bitmap);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, R.mipmap.place_holder, imageView);
    }

    public static void loadImage(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * The placeholder shows while loading and stays when the url is empty or fails.
     */
    public static void loadImage(Context context, String url, int placeholder, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * Avatars: the default portrait stands while loading and when there is no picture.
     */
    public static void loadImagePortrait(Context context, String url, ImageView imageView) {
        loadImage(context, url, R.drawable.bg_default_portrait, imageView);
    }

    /**
     * Keeps the previous picture on screen until the new one is ready.
     */
    public static void loadImageShowPrev(Context context, String url, Drawable prev, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(prev))
                .into(imageView);
    }

    /**
     * A video's cover: the url's first frame when it is a video, the picture itself otherwise.
     */
    public static void loadVideoImage2(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(RequestOptions.frameOf(0).placeholder(R.mipmap.place_holder_video).error(R.mipmap.place_holder_video))
                .into(imageView);
    }

    /**
     * Downloads the picture as a bitmap and hands it to the listener with its url.
     */
    public static void getBitmap(Context context, String url, OnBitmapListener listener) {
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                listener.onBitmap(url, resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Writes the bitmap as name.png in the app's cache folder.
     */
    public static void saveBitmap(Bitmap bitmap, String name, saveBitmapListener listener) {
        File file = new File(MyApplication.getInstance().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onSaveFailure();
            return;
        }
        listener.onSaveSuccess(file);
    }
}
