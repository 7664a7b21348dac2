/*
 * Adds nothing to StandardGSYVideoPlayer; both constructors pass straight through, the second for
 * inflating it from a layout.
 */
package cn.selritor.note.widget.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Video player of the live-lesson screen.
 */
public class LiveControlVideo extends StandardGSYVideoPlayer {

    public LiveControlVideo(Context context) {
        super(context);
    }

    public LiveControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
