package cn.selritor.note.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView for one choice in a row of choices; its selector drawable follows the selected state
 * that the owner sets.
 */
public class SelectorImageView extends AppCompatImageView {

    public SelectorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
