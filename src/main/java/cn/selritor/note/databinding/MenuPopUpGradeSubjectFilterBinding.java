/*
 * Wraps the menu_pop_up_grade_subject_filter layout, a LinearLayout root with two
 * CheckableTextViews and three TextViews, as typed fields. The two inflate overloads build the
 * view tree and pass it to bind. bind looks up grade, reset, subject, sure and total in order and
 * builds the binding only if every one is found. Otherwise it throws a NullPointerException that
 * names the first missing id.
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

public final class MenuPopUpGradeSubjectFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * grade and subject must be the project's CheckableTextView in the layout; a different class
   * fails the assignment in bind with ClassCastException.
   */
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
   * Private, so an instance comes only from bind, after all five views were found.
   */
  private MenuPopUpGradeSubjectFilterBinding(@NonNull LinearLayout rootView,
      @NonNull CheckableTextView grade, @NonNull TextView reset,
      @NonNull CheckableTextView subject, @NonNull TextView sure, @NonNull TextView total) {
    this.rootView = rootView;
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
  public static MenuPopUpGradeSubjectFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root stays detached with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPopUpGradeSubjectFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; the view is not attached by this call.
    View root = inflater.inflate(R.layout.menu_pop_up_grade_subject_filter, parent, false);
    // If attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPopUpGradeSubjectFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups go from grade to total, so with reset and sure both absent, reset is reported.
    missingId: {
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

      // Reached only when every lookup succeeded; the cast requires the view passed to bind to be
      // a LinearLayout.
      return new MenuPopUpGradeSubjectFilterBinding((LinearLayout) rootView, grade, reset, subject,
          sure, total);
    }
    // Converts the first missing id to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
