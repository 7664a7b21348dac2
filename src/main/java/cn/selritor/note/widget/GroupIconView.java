/*
 * Fills a horizontal row with up to four images, one for each user in list order. Each image is
 * loaded from that user's icon and takes an equal share of the width.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import cn.selritor.note.bean.ContactBean;
import cn.selritor.note.util.ImageLoader;

import java.util.List;

/**
 * 群头像：没有群图标时，由前四个成员的头像拼成
 */
public class GroupIconView extends LinearLayout {

    public GroupIconView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setList(List<ContactBean.UserBean> list) {
        // Clears earlier images so that each call replaces the row instead of adding to it.
        removeAllViews();
        // A list shorter than four adds fewer cells, and an empty list leaves the row blank.
        for (int i = 0; i < Math.min(4, list.size()); i++) {
            ImageView imageView = new ImageView(getContext());
            // Zero width with weight 1 splits the row evenly among the images that are added.
            addView(imageView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            ImageLoader.loadImage(getContext(), list.get(i).getUserIcon(), imageView);
        }
    }
}
