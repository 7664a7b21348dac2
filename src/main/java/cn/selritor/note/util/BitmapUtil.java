package cn.selritor.note.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import cn.selritor.note.application.MyApplication;

/**
 * Bitmap helpers: scaling, capturing a view, saving to the gallery.
 */
public class BitmapUtil {
    /**
     * The picture the share screen shows and saves.
     */
    public static Bitmap mBitmapShared;

    public static Bitmap scaleBitmap(Bitmap bitmap, float newWidth, float newHeight) {
        Matrix matrix = new Matrix();
        matrix.postScale(newWidth / bitmap.getWidth(), newHeight / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Draws the view as it is on screen into a new bitmap.
     */
    public static Bitmap screenShot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Adds the bitmap to the gallery under the name, then shows the toast when one is given.
     */
    public static void saveBitmap(Bitmap bitmap, String name, String toast) {
        if (bitmap == null) return;
        MediaStore.Images.Media.insertImage(MyApplication.getInstance().getContentResolver(), bitmap, name, null);
        if (!TextUtils.isEmpty(toast)) {
            ToastUtil.showToast(toast);
        }
    }
}
