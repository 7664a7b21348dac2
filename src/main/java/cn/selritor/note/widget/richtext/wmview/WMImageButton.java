/*
 * Gives toolbar image buttons a transparent background and even padding.
 */
package cn.selritor.note.widget.richtext.wmview;

import android.content.Context;
import android.graphics.Color;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * Button of the rich-text toolbar.
 */
public class WMImageButton extends AppCompatImageButton {

    public WMImageButton(Context context) {
        super(context);
        setBackgroundColor(Color.TRANSPARENT);
        // Ten density-independent pixels in pixels, truncated: density 2.75 gives 27.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }
}
