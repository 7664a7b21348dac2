package cn.selritor.note.widget.richtext.span;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.style.ImageSpan;

/**
 * Picture in the rich text. Its source (the uri or url) is what the html keeps as the img src.
 */
public class WMImageSpan extends ImageSpan {

    public enum ImageType {
        URI, URL, RES
    }

    public WMImageSpan(Context context, Bitmap bitmap, Uri uri) {
        super(bitmapDrawable(context, bitmap), uri.toString());
    }

    public WMImageSpan(Context context, Bitmap bitmap, String url) {
        super(bitmapDrawable(context, bitmap), url);
    }

    public WMImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    private static BitmapDrawable bitmapDrawable(Context context, Bitmap bitmap) {
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return drawable;
    }
}
