package cn.selritor.note.cc;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Player view for videos kept on the video cloud (played with CCPlayerManager).
 */
public class CCRenderVideoPlayer extends StandardGSYVideoPlayer {

    public CCRenderVideoPlayer(Context context) {
        super(context);
    }

    public CCRenderVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
