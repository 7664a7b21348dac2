/*
 * Binds the item_lesson_comment_user layout, whose root is a CheckableConstraintLayout. bind looks
 * up avatar, name and value by id, takes the root itself for the root field, and builds the object
 * only if all three children are found. Otherwise it throws a NullPointerException naming the
 * first absent id.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableConstraintLayout;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.CircleImageView;

public final class ItemLessonCommentUserBinding implements ViewBinding {
    @NonNull
    private final CheckableConstraintLayout rootView;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final CheckableTextView name;

    /**
     * Same object as rootView and getRoot(); it has no id lookup, so it can never be the view
     * reported as missing.
     */
    @NonNull
    public final CheckableConstraintLayout root;

    @NonNull
    public final CheckableTextView value;

    /**
     * Private: only bind builds instances, after each child lookup returned a view.
     */
    private ItemLessonCommentUserBinding(@NonNull CheckableConstraintLayout rootView,
            @NonNull CircleImageView avatar, @NonNull CheckableTextView name, @NonNull CheckableConstraintLayout root,
            @NonNull CheckableTextView value) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.name = name;
        this.root = root;
        this.value = value;
    }

    @Override
    @NonNull
    public CheckableConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLessonCommentUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLessonCommentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies LayoutParams only; attaching happens below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_lesson_comment_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLessonCommentUserBinding bind(@NonNull View rootView) {
        int id;
        // Any absent child breaks to the shared error code after the block, with id still set to
        // that child.
        missingId: {
            id = R.id.avatar;
            CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.name;
            CheckableTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // The cast sits between lookups, so a root of another class throws ClassCastException
            // after avatar and name were found but before value is checked.
            CheckableConstraintLayout root = (CheckableConstraintLayout) rootView;

            id = R.id.value;
            CheckableTextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            return new ItemLessonCommentUserBinding((CheckableConstraintLayout) rootView, avatar, name, root, value);
        }
        // Example: with avatar and name present but value absent, id is R.id.value and the message
        // ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
