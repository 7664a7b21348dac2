package cn.selritor.note.widget.stickyitemdecoration;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the copy of a section header that stays at the top of a list (see StickyItemDecoration).
 * When the section shown changes it asks the DataCallback to fill the copy for that header's
 * position.
 */
public class StickyHeadContainer extends FrameLayout {
    private int dataPosition = -1;
    private DataCallback dataCallback;

    public interface DataCallback {
        void onDataChange(int position);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    void notifyDataChange(int position) {
        if (position != dataPosition && dataCallback != null) {
            dataPosition = position;
            dataCallback.onDataChange(position);
        }
    }

    /**
     * Pushes the copy up by offset pixels, as the next section's header reaches it.
     */
    void scrollChild(int offset) {
        setTranslationY(offset);
    }
}
