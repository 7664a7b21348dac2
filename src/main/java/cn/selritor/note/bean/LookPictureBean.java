/*
 * Describes an image by a file path, a Drawable, or both; the setters return this so calls chain,
 * as in new LookPictureBean().setPath(p).setDrawable(d).
 */
package cn.selritor.note.bean;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class LookPictureBean implements Serializable {
    private String path;
    private Drawable drawable;

    public String getPath() {
        return path == null ? "" : path;
    }

    public LookPictureBean setPath(String path) {
        this.path = path;
        return this;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public LookPictureBean setDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }
}
