/*
 * Wraps the menu_pop_up_grade_subject_filter2 layout, a LinearLayout root holding two
 * RecyclerViews and three TextViews. inflate builds the view tree, and bind resolves grade, reset,
 * subject, sure and total by id in that order. The private constructor runs only after all five
 * are found. So a finished binding never has a null field, and a layout missing any of these ids
 * fails at once with a NullPointerException.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class MenuPopUpGradeSubjectFilter2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * grade and subject are RecyclerViews here, unlike the CheckableTextView fields under the same
   * id names in MenuPopUpGradeSubjectFilterBinding; their adapters are not set here.
   */
  @NonNull
  public final RecyclerView grade;

  @NonNull
  public final TextView reset;

  @NonNull
  public final RecyclerView subject;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView total;

  /**
   * The five views arrive in the order bind passes them; grade and subject share a type, so
   * swapping them would go unnoticed.
   */
  private MenuPopUpGradeSubjectFilter2Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView grade, @NonNull TextView reset, @NonNull RecyclerView subject,
      @NonNull TextView sure, @NonNull TextView total) {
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
    return rootView;
  }

  @NonNull
  public static MenuPopUpGradeSubjectFilter2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPopUpGradeSubjectFilter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.menu_pop_up_grade_subject_filter2, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPopUpGradeSubjectFilter2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each search; if subject and total are both missing, the message names
    // subject.
    missingId: {
      id = R.id.grade;
      RecyclerView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.subject;
      RecyclerView subject = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires the view passed to bind to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new MenuPopUpGradeSubjectFilter2Binding((LinearLayout) rootView, grade, reset, subject,
          sure, total);
    }
    // getResourceName gives the readable name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
