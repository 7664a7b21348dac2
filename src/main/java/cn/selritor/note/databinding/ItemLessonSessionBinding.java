/*
 * Wraps the item_lesson_session layout in an object whose public fields point at its child views,
 * so callers can set them without looking up ids. Either inflate method builds the view tree and
 * hands it to bind. bind finds each required child by id, in a fixed order, and passes them to the
 * private constructor. If any child is missing, bind stops at that one and throws, so a built
 * instance never has a null field.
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

public final class ItemLessonSessionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView gradeSubject;

    @NonNull
    public final TextView name;

    /**
     * Not looked up among the children: bind fills it by casting the root view, so it is the same
     * object as rootView.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView school;

    @NonNull
    public final TextView timestamp;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView type;

    private ItemLessonSessionBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageView avatar, @NonNull View divider,
            @NonNull TextView gradeSubject, @NonNull TextView name,
            @NonNull ConstraintLayout root, @NonNull TextView school,
            @NonNull TextView timestamp, @NonNull TextView title, @NonNull TextView type) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.divider = divider;
        this.gradeSubject = gradeSubject;
        this.name = name;
        this.root = root;
        this.school = school;
        this.timestamp = timestamp;
        this.title = title;
        this.type = type;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLessonSessionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLessonSessionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while asking the inflater not to attach lets the parent's layout params
        // apply to the new root. The view is added by hand only when the caller asks. With
        // attachToParent true and a null parent, addView throws.
        View root = inflater.inflate(R.layout.item_lesson_session, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLessonSessionBinding bind(@NonNull View rootView) {
        // Holds the last id looked up, so after a break out of the block it names the view that
        // was missing.
        int id;
        missingId: {
            id = R.id.avatar;
            CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.gradeSubject;
            TextView gradeSubject = ViewBindings.findChildViewById(rootView, id);
            if (gradeSubject == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // The view with this id is the layout's root, which a search among the root's children
            // would not return, so it is cast directly. This cast throws ClassCastException before
            // the lookups for school, timestamp, title and type if the root is not a
            // ConstraintLayout.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.school;
            TextView school = ViewBindings.findChildViewById(rootView, id);
            if (school == null) {
                break missingId;
            }

            id = R.id.timestamp;
            TextView timestamp = ViewBindings.findChildViewById(rootView, id);
            if (timestamp == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.type;
            TextView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            return new ItemLessonSessionBinding((ConstraintLayout) rootView, avatar, divider,
                    gradeSubject, name, root, school, timestamp, title, type);
        }
        // getResourceName gives the full "package:id/entry" form, so a missing avatar gives a
        // message like "Missing required view with ID: cn.selritor.note:id/avatar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
