/*
 * Wraps the layout_calendar layout: a ConstraintLayout root holding one RecyclerView, exposed as
 * rvLayoutCalendar. inflate inflates the layout, attaches it by hand when asked, and delegates to
 * bind. bind finds the RecyclerView under the id rv_layout_calendar and returns the binding, or
 * throws a NullPointerException whose message gives that id's resource name.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class LayoutCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLayoutCalendar;

  private LayoutCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLayoutCalendar) {
    this.rootView = rootView;
    this.rvLayoutCalendar = rvLayoutCalendar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root, not the parent, because attachToRoot is false; bind
    // depends on receiving that root.
    View root = inflater.inflate(R.layout.layout_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The field name rvLayoutCalendar maps to the resource id rv_layout_calendar; if the id is
      // renamed in the layout, this lookup fails with the missing-view error.
      id = R.id.rv_layout_calendar;
      RecyclerView rvLayoutCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvLayoutCalendar == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException at this cast.
      return new LayoutCalendarBinding((ConstraintLayout) rootView, rvLayoutCalendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
