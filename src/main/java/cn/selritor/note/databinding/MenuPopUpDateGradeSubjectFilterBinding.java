/*
 * Wraps the menu_pop_up_date_grade_subject_filter layout, a LinearLayout root with six typed child
 * views. inflate builds the view tree and passes it to bind. bind looks up date, grade, reset,
 * subject, sure and total in that order and builds the binding only if all are present. Otherwise
 * it throws a NullPointerException that names the first missing id.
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
import cn.selritor.note.widget.CheckableTextView;

public final class MenuPopUpDateGradeSubjectFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * date is a CheckableTextView in this layout, whereas in MenuPopUpDashboardFilterBinding the
   * same id name is a Group; each binding checks against its own layout.
   */
  @NonNull
  public final CheckableTextView date;

  @NonNull
  public final CheckableTextView grade;

  @NonNull
  public final TextView reset;

  @NonNull
  public final CheckableTextView subject;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView total;

  /**
   * Private, so instances come only from bind, after every view has been checked.
   */
  private MenuPopUpDateGradeSubjectFilterBinding(@NonNull LinearLayout rootView,
      @NonNull CheckableTextView date, @NonNull CheckableTextView grade, @NonNull TextView reset,
      @NonNull CheckableTextView subject, @NonNull TextView sure, @NonNull TextView total) {
    this.rootView = rootView;
    this.date = date;
    this.grade = grade;
    this.reset = reset;
    this.subject = subject;
    this.sure = sure;
    this.total = total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static MenuPopUpDateGradeSubjectFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no container to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPopUpDateGradeSubjectFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; whether to attach is decided in the next step.
    View root = inflater.inflate(R.layout.menu_pop_up_date_grade_subject_filter, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPopUpDateGradeSubjectFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each search, so after a break it names the view that was absent; with grade
    // and total both missing, grade is reported first.
    missingId: {
      id = R.id.date;
      CheckableTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.grade;
      CheckableTextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.subject;
      CheckableTextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new MenuPopUpDateGradeSubjectFilterBinding((LinearLayout) rootView, date, grade, reset,
          subject, sure, total);
    }
    // Turns the numeric id into a readable resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
