/*
 * Links the item_lesson_session_week_day layout to fields for its day and week texts, a
 * RelativeLayout and an image. The layout's root is the app's own AvgScreenWidthLayout. inflate
 * creates the tree and delegates to bind, which looks up the four children in order. bind throws
 * with the missing id's resource name on the first one it cannot find.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.AvgScreenWidthLayout;

public final class ItemLessonSessionWeekDayBinding implements ViewBinding {
    @NonNull
    private final AvgScreenWidthLayout rootView;

    @NonNull
    public final TextView day;

    @NonNull
    public final RelativeLayout ll;

    @NonNull
    public final ImageView today;

    @NonNull
    public final TextView week;

    private ItemLessonSessionWeekDayBinding(@NonNull AvgScreenWidthLayout rootView,
            @NonNull TextView day, @NonNull RelativeLayout ll, @NonNull ImageView today,
            @NonNull TextView week) {
        this.rootView = rootView;
        this.day = day;
        this.ll = ll;
        this.today = today;
        this.week = week;
    }

    @Override
    @NonNull
    public AvgScreenWidthLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLessonSessionWeekDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLessonSessionWeekDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated against parent for layout params but not attached. addView runs
        // only when attachToParent is true, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.item_lesson_session_week_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLessonSessionWeekDayBinding bind(@NonNull View rootView) {
        // Lookups run in the order day, ll, today, week. If several are missing, only the first in
        // this order is reported.
        int id;
        missingId: {
            id = R.id.day;
            TextView day = ViewBindings.findChildViewById(rootView, id);
            if (day == null) {
                break missingId;
            }

            id = R.id.ll;
            RelativeLayout ll = ViewBindings.findChildViewById(rootView, id);
            if (ll == null) {
                break missingId;
            }

            id = R.id.today;
            ImageView today = ViewBindings.findChildViewById(rootView, id);
            if (today == null) {
                break missingId;
            }

            id = R.id.week;
            TextView week = ViewBindings.findChildViewById(rootView, id);
            if (week == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated or supplied root is not an
            // AvgScreenWidthLayout. This happens only after all four children were found.
            return new ItemLessonSessionWeekDayBinding((AvgScreenWidthLayout) rootView, day, ll,
                    today, week);
        }
        // Example: without a child whose id is week, the message reads "Missing required view with
        // ID: cn.selritor.note:id/week".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
