/*
 * Binds the menu_pop_up_study_online_evaluate_filter layout. Its ConstraintLayout root has
 * CheckableTextView choices for clazz and school, a date section made of a background View plus
 * start, end, hint and title TextViews, and done and reset TextViews. inflate builds the tree and
 * calls bind, which checks the eleven children one by one from clazz to schoolTitle. An instance
 * exists only when every child was found; otherwise the first missing id is named in a
 * NullPointerException.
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
import cn.selritor.note.widget.CheckableTextView;

public final class MenuPopUpStudyOnlineEvaluateFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckableTextView clazz;

  @NonNull
  public final TextView clazzTitle;

  /**
   * Declared as plain View, so the dateBg lookup accepts any view type.
   */
  @NonNull
  public final View dateBg;

  @NonNull
  public final TextView dateEnd;

  @NonNull
  public final TextView dateHint;

  @NonNull
  public final TextView dateStart;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextView reset;

  @NonNull
  public final CheckableTextView school;

  @NonNull
  public final TextView schoolTitle;

  /**
   * Only bind calls this private constructor, after every lookup has succeeded, so none of the
   * eleven fields can be null.
   */
  private MenuPopUpStudyOnlineEvaluateFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckableTextView clazz, @NonNull TextView clazzTitle, @NonNull View dateBg,
      @NonNull TextView dateEnd, @NonNull TextView dateHint, @NonNull TextView dateStart,
      @NonNull TextView dateTitle, @NonNull TextView done, @NonNull TextView reset,
      @NonNull CheckableTextView school, @NonNull TextView schoolTitle) {
    this.rootView = rootView;
    this.clazz = clazz;
    this.clazzTitle = clazzTitle;
    this.dateBg = dateBg;
    this.dateEnd = dateEnd;
    this.dateHint = dateHint;
    this.dateStart = dateStart;
    this.dateTitle = dateTitle;
    this.done = done;
    this.reset = reset;
    this.school = school;
    this.schoolTitle = schoolTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPopUpStudyOnlineEvaluateFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPopUpStudyOnlineEvaluateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the return value is this layout's root rather
    // than parent; parent still sets layout parameters.
    View root = inflater.inflate(R.layout.menu_pop_up_study_online_evaluate_filter, parent, false);
    // Attaching needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPopUpStudyOnlineEvaluateFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null: if dateHint is missing, id is R.id.dateHint at the break,
    // and dateStart through schoolTitle are never searched.
    missingId: {
      id = R.id.clazz;
      CheckableTextView clazz = ViewBindings.findChildViewById(rootView, id);
      if (clazz == null) {
        break missingId;
      }

      id = R.id.clazzTitle;
      TextView clazzTitle = ViewBindings.findChildViewById(rootView, id);
      if (clazzTitle == null) {
        break missingId;
      }

      id = R.id.dateBg;
      View dateBg = ViewBindings.findChildViewById(rootView, id);
      if (dateBg == null) {
        break missingId;
      }

      id = R.id.dateEnd;
      TextView dateEnd = ViewBindings.findChildViewById(rootView, id);
      if (dateEnd == null) {
        break missingId;
      }

      id = R.id.dateHint;
      TextView dateHint = ViewBindings.findChildViewById(rootView, id);
      if (dateHint == null) {
        break missingId;
      }

      id = R.id.dateStart;
      TextView dateStart = ViewBindings.findChildViewById(rootView, id);
      if (dateStart == null) {
        break missingId;
      }

      id = R.id.dateTitle;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.school;
      CheckableTextView school = ViewBindings.findChildViewById(rootView, id);
      if (school == null) {
        break missingId;
      }

      id = R.id.schoolTitle;
      TextView schoolTitle = ViewBindings.findChildViewById(rootView, id);
      if (schoolTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a root of another type throws
      // ClassCastException.
      return new MenuPopUpStudyOnlineEvaluateFilterBinding((ConstraintLayout) rootView, clazz,
          clazzTitle, dateBg, dateEnd, dateHint, dateStart, dateTitle, done, reset, school,
          schoolTitle);
    }
    // id is declared outside the labeled block, so it still names exactly the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException here means no caller receives a binding with an unbound field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
