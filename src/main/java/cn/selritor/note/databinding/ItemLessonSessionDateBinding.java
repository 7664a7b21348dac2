/*
 * Gives typed access to the views of the item_lesson_session_date layout. inflate builds the tree
 * and bind resolves six required children by id: one image, three CheckableTextViews, one TextView
 * and one ConstraintLayout Group. The constructor stores them together with the root. A failed
 * lookup ends bind with an exception that names the missing id, so callers never receive a partly
 * filled instance.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;

public final class ItemLessonSessionDateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView add;

    @NonNull
    public final CheckableTextView clazz;

    @NonNull
    public final CheckableTextView name;

    /**
     * A ConstraintLayout helper rather than a drawn view. It is still resolved by id like the
     * others, and bind fails without it.
     */
    @NonNull
    public final Group none;

    @NonNull
    public final TextView session;

    @NonNull
    public final CheckableTextView subject;

    private ItemLessonSessionDateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView add,
            @NonNull CheckableTextView clazz, @NonNull CheckableTextView name, @NonNull Group none,
            @NonNull TextView session, @NonNull CheckableTextView subject) {
        this.rootView = rootView;
        this.add = add;
        this.clazz = clazz;
        this.name = name;
        this.none = none;
        this.session = session;
        this.subject = subject;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLessonSessionDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLessonSessionDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done separately, and only when
        // attachToParent is true, in which case parent must not be null.
        View root = inflater.inflate(R.layout.item_lesson_session_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLessonSessionDateBinding bind(@NonNull View rootView) {
        // The labeled block acts as a single exit for all lookups. Each step records its id before
        // searching, so the code after the block reports the first view that was not found.
        int id;
        missingId: {
            id = R.id.add;
            ImageView add = ViewBindings.findChildViewById(rootView, id);
            if (add == null) {
                break missingId;
            }

            id = R.id.clazz;
            CheckableTextView clazz = ViewBindings.findChildViewById(rootView, id);
            if (clazz == null) {
                break missingId;
            }

            id = R.id.name;
            CheckableTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.none;
            Group none = ViewBindings.findChildViewById(rootView, id);
            if (none == null) {
                break missingId;
            }

            id = R.id.session;
            TextView session = ViewBindings.findChildViewById(rootView, id);
            if (session == null) {
                break missingId;
            }

            id = R.id.subject;
            CheckableTextView subject = ViewBindings.findChildViewById(rootView, id);
            if (subject == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws; all six child lookups have
            // already succeeded by this point.
            return new ItemLessonSessionDateBinding((ConstraintLayout) rootView, add, clazz, name,
                    none, session, subject);
        }
        // The id is turned back into its resource name only on this failure path, giving a message
        // such as "Missing required view with ID: cn.selritor.note:id/session".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
