/*
 * Wraps the item_lesson_comment_pic layout, whose root is itself the only view, a ShapedImageView,
 * so bind needs no child lookup.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selritor.note.R;
import cn.selritor.note.widget.ShapedImageView;

public final class ItemLessonCommentPicBinding implements ViewBinding {
    @NonNull
    private final ShapedImageView rootView;

    /**
     * Same object as rootView; both fields point at the root.
     */
    @NonNull
    public final ShapedImageView avatar;

    private ItemLessonCommentPicBinding(@NonNull ShapedImageView rootView, @NonNull ShapedImageView avatar) {
        this.rootView = rootView;
        this.avatar = avatar;
    }

    @Override
    @NonNull
    public ShapedImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLessonCommentPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLessonCommentPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_lesson_comment_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLessonCommentPicBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check a null argument would yield a
        // binding whose fields are both null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class throws ClassCastException here.
        ShapedImageView avatar = (ShapedImageView) rootView;
        return new ItemLessonCommentPicBinding(avatar, avatar);
    }
}
