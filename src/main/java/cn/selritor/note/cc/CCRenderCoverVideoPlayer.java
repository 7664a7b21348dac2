package cn.selritor.note.cc;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Video-cloud player view of a list row, showing the video's cover picture until it plays.
 */
public class CCRenderCoverVideoPlayer extends CCRenderVideoPlayer {
    private ImageView coverImage;

    public CCRenderCoverVideoPlayer(Context context) {
        super(context);
    }

    public CCRenderCoverVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads the cover from url; res shows while it loads and when it fails.
     */
    public void loadCoverImage(String url, int res) {
        if (coverImage == null) {
            coverImage = new ImageView(getContext());
            coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            setThumbImageView(coverImage);
        }
        Glide.with(getContext().getApplicationContext())
                .load(url)
                .placeholder(res)
                .error(res)
                .into(coverImage);
    }
}
