package cn.selritor.note.widget.pop;

import android.app.Activity;

import java.util.List;

/**
 * The comment popup where only the text is wanted: text is required, and the listener gets the
 * text alone.
 */
public class CommentPopup2 extends CommentPopup {

    public CommentPopup2(Activity context) {
        super(context, true);
    }

    public CommentPopup2 setOnResultListener(OnTextListener listener) {
        super.setOnResultListener(new OnResultListener() {
            @Override
            public void onFinish(String text, List<String> pictures) {
                listener.onResult(text);
            }

            @Override
            public void audio() {
            }
        });
        return this;
    }

    public interface OnTextListener {
        void onResult(String text);
    }
}
