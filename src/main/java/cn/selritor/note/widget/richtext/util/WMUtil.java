package cn.selritor.note.widget.richtext.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

public class WMUtil {

    /**
     * Scales bitmap, keeping its proportions, so that it is width pixels wide.
     */
    public static Bitmap scaleBitmapToFitWidth(Bitmap bitmap, int width) {
        if (width <= 0 || bitmap.getWidth() == width) {
            return bitmap;
        }
        int height = Math.max(1, Math.round(bitmap.getHeight() * (width * 1f / bitmap.getWidth())));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Screen size in pixels: {width, height}.
     */
    public static int[] getScreenWidthAndHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
