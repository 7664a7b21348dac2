/*
 * Binds the item_lesson_day_summary layout: a LinearLayout root with three numbered sets of
 * children, ll1 to ll3, name1 to name3 and section1 to section3. inflate builds the tree and
 * passes it to bind, which resolves all nine by id and builds the object only if each is found.
 * Otherwise it throws a NullPointerException naming the first absent id.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.FixedLinearLayout;

public final class ItemLessonDaySummaryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each numbered field is set once from its own id, and none is null on a built object, since
     * bind calls the constructor only after all lookups succeed.
     */
    @NonNull
    public final FixedLinearLayout ll1;

    @NonNull
    public final FixedLinearLayout ll2;

    @NonNull
    public final FixedLinearLayout ll3;

    @NonNull
    public final TextView name1;

    @NonNull
    public final TextView name2;

    @NonNull
    public final TextView name3;

    @NonNull
    public final TextView section1;

    @NonNull
    public final TextView section2;

    @NonNull
    public final TextView section3;

    /**
     * Private and without checks; bind is the only caller and passes views it has already found.
     */
    private ItemLessonDaySummaryBinding(@NonNull LinearLayout rootView, @NonNull FixedLinearLayout ll1,
            @NonNull FixedLinearLayout ll2, @NonNull FixedLinearLayout ll3, @NonNull TextView name1,
            @NonNull TextView name2, @NonNull TextView name3, @NonNull TextView section1, @NonNull TextView section2,
            @NonNull TextView section3) {
        this.rootView = rootView;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.ll3 = ll3;
        this.name1 = name1;
        this.name2 = name2;
        this.name3 = name3;
        this.section1 = section1;
        this.section2 = section2;
        this.section3 = section3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLessonDaySummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is left without container LayoutParams and the caller
        // must lay it out.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLessonDaySummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes the LayoutParams; the view is added to it afterwards, and only
        // when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_lesson_day_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLessonDaySummaryBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run ll1 to ll3, then the names, then the sections, so when several views are
        // absent the error names the earliest in that order. If ll3 and name1 are both absent, the
        // message names ll3.
        missingId: {
            id = R.id.ll1;
            // findChildViewById searches below rootView and the result is cast to
            // FixedLinearLayout on assignment; a view with this id but another class throws
            // ClassCastException instead of the missing-view error.
            FixedLinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
            if (ll1 == null) {
                break missingId;
            }

            id = R.id.ll2;
            FixedLinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
            if (ll2 == null) {
                break missingId;
            }

            id = R.id.ll3;
            FixedLinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
            if (ll3 == null) {
                break missingId;
            }

            id = R.id.name1;
            TextView name1 = ViewBindings.findChildViewById(rootView, id);
            if (name1 == null) {
                break missingId;
            }

            id = R.id.name2;
            TextView name2 = ViewBindings.findChildViewById(rootView, id);
            if (name2 == null) {
                break missingId;
            }

            id = R.id.name3;
            TextView name3 = ViewBindings.findChildViewById(rootView, id);
            if (name3 == null) {
                break missingId;
            }

            id = R.id.section1;
            TextView section1 = ViewBindings.findChildViewById(rootView, id);
            if (section1 == null) {
                break missingId;
            }

            id = R.id.section2;
            TextView section2 = ViewBindings.findChildViewById(rootView, id);
            if (section2 == null) {
                break missingId;
            }

            id = R.id.section3;
            TextView section3 = ViewBindings.findChildViewById(rootView, id);
            if (section3 == null) {
                break missingId;
            }

            // Reached only when no lookup broke out of the block.
            return new ItemLessonDaySummaryBinding((LinearLayout) rootView, ll1, ll2, ll3, name1, name2, name3,
                    section1, section2, section3);
        }
        // Example: with all three ll views and name1 present but name2 absent, id is R.id.name2
        // and the message ends in that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
