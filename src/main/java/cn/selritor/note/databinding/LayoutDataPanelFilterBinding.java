/*
 * Wraps an inflated layout_data_panel_filter layout, exposing six CheckableTextView children and
 * one nested ConstraintLayout as typed fields under a ConstraintLayout root. Inflating runs
 * through inflate into bind. bind searches the seven ids in a fixed order (date, filter,
 * filterEdit, grade, reset, subject, teacherGroup) and stops at the first missing one, so a
 * returned binding has all seven set.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;

public final class LayoutDataPanelFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckableTextView date;

  @NonNull
  public final CheckableTextView filter;

  /**
   * Unlike its siblings this child is a ConstraintLayout; the lookup takes its type from the
   * variable it is assigned to, so a view of another type carrying this id fails with a
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout filterEdit;

  @NonNull
  public final CheckableTextView grade;

  @NonNull
  public final CheckableTextView reset;

  @NonNull
  public final CheckableTextView subject;

  @NonNull
  public final CheckableTextView teacherGroup;

  /**
   * Private; only bind reaches it, after all seven lookups returned non-null.
   */
  private LayoutDataPanelFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckableTextView date, @NonNull CheckableTextView filter,
      @NonNull ConstraintLayout filterEdit, @NonNull CheckableTextView grade,
      @NonNull CheckableTextView reset, @NonNull CheckableTextView subject,
      @NonNull CheckableTextView teacherGroup) {
    this.rootView = rootView;
    this.date = date;
    this.filter = filter;
    this.filterEdit = filterEdit;
    this.grade = grade;
    this.reset = reset;
    this.subject = subject;
    this.teacherGroup = teacherGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDataPanelFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDataPanelFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does when attachToParent is true, so that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_data_panel_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDataPanelFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first; if date and filter exist but filterEdit does not, the break leaves
    // id at R.id.filterEdit and the later four lookups are skipped.
    missingId: {
      id = R.id.date;
      CheckableTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.filter;
      CheckableTextView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.filterEdit;
      ConstraintLayout filterEdit = ViewBindings.findChildViewById(rootView, id);
      if (filterEdit == null) {
        break missingId;
      }

      id = R.id.grade;
      CheckableTextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.reset;
      CheckableTextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.subject;
      CheckableTextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.teacherGroup;
      CheckableTextView teacherGroup = ViewBindings.findChildViewById(rootView, id);
      if (teacherGroup == null) {
        break missingId;
      }

      return new LayoutDataPanelFilterBinding((ConstraintLayout) rootView, date, filter, filterEdit,
          grade, reset, subject, teacherGroup);
    }
    // Converts the numeric id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
