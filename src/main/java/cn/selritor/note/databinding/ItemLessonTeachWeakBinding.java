/*
 * Binds the item_lesson_teach_weak layout: two CircleImageViews (avatar, avatar2), and TextViews
 * for hint, two names and a title under a ConstraintLayout root. inflate turns the layout into
 * views and passes the root to bind. bind fetches every child by id and builds the instance
 * through the private constructor. A missing child aborts bind with a NullPointerException
 * carrying the id's resource name.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CircleImageView;

public final class ItemLessonTeachWeakBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final CircleImageView avatar2;

    @NonNull
    public final TextView hint;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView name2;

    @NonNull
    public final TextView title;

    /**
     * Only bind calls this. Its arguments are already checked non-null, so every public field is
     * set.
     */
    private ItemLessonTeachWeakBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageView avatar, @NonNull CircleImageView avatar2,
            @NonNull TextView hint, @NonNull TextView name, @NonNull TextView name2,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.avatar2 = avatar2;
        this.hint = hint;
        this.name = name;
        this.name2 = name2;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLessonTeachWeakBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLessonTeachWeakBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with parent so the root gets fitting layout params, but without attaching. The
        // explicit addView below attaches only on request and fails if parent is null.
        View root = inflater.inflate(R.layout.item_lesson_teach_weak, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLessonTeachWeakBinding bind(@NonNull View rootView) {
        // id is updated before each search so that, after breaking out, it still names the failed
        // lookup rather than a later one.
        int id;
        missingId: {
            // Order here is avatar, avatar2, hint, name, name2, title. With both avatar2 and name2
            // absent, the exception names avatar2.
            id = R.id.avatar;
            CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.avatar2;
            CircleImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
            if (avatar2 == null) {
                break missingId;
            }

            id = R.id.hint;
            TextView hint = ViewBindings.findChildViewById(rootView, id);
            if (hint == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.name2;
            TextView name2 = ViewBindings.findChildViewById(rootView, id);
            if (name2 == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout happens last. A root of another type passes
            // every lookup and then throws ClassCastException here.
            return new ItemLessonTeachWeakBinding((ConstraintLayout) rootView, avatar, avatar2,
                    hint, name, name2, title);
        }
        // Converts the numeric id into a readable name such as "cn.selritor.note:id/name2" for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
