/*
 * Binds the item_lesson_date layout: a ConstraintLayout root with five children. inflate builds
 * the tree and passes it to bind, which resolves clazz, delete, school, section and timestamp by
 * id in that order. It builds the object only if all five are found; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;

public final class ItemLessonDateBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout only after all five lookups pass.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView clazz;

    @NonNull
    public final ImageView delete;

    @NonNull
    public final CheckableTextView school;

    @NonNull
    public final TextView section;

    @NonNull
    public final TextView timestamp;

    /**
     * Private and unchecked; bind guarantees every argument is non-null before calling it.
     */
    private ItemLessonDateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView clazz,
            @NonNull ImageView delete, @NonNull CheckableTextView school, @NonNull TextView section,
            @NonNull TextView timestamp) {
        this.rootView = rootView;
        this.clazz = clazz;
        this.delete = delete;
        this.school = school;
        this.section = section;
        this.timestamp = timestamp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLessonDateBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no LayoutParams from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLessonDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the binding can attach the view itself, and only on request;
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_lesson_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLessonDateBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves id naming the view that was absent.
        missingId: {
            id = R.id.clazz;
            // The result is cast to TextView on assignment, so a view with this id but another
            // class throws ClassCastException, not the missing-view error.
            TextView clazz = ViewBindings.findChildViewById(rootView, id);
            if (clazz == null) {
                break missingId;
            }

            id = R.id.delete;
            ImageView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.school;
            CheckableTextView school = ViewBindings.findChildViewById(rootView, id);
            if (school == null) {
                break missingId;
            }

            id = R.id.section;
            TextView section = ViewBindings.findChildViewById(rootView, id);
            if (section == null) {
                break missingId;
            }

            id = R.id.timestamp;
            TextView timestamp = ViewBindings.findChildViewById(rootView, id);
            if (timestamp == null) {
                break missingId;
            }

            // Reached only when every lookup found its view.
            return new ItemLessonDateBinding((ConstraintLayout) rootView, clazz, delete, school, section,
                    timestamp);
        }
        // Example: with clazz and delete present but school absent, id is R.id.school, and the
        // message is the fixed prefix followed by that view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
