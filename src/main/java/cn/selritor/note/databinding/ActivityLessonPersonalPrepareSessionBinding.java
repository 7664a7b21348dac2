/*
 * Connects the prepare session layout, a ConstraintLayout root, to eleven typed child views: a
 * LayoutTitleWithIconText bar, an ImageView, a plain View and eight TextViews. inflate builds the
 * tree and hands its root to bind. Bind resolves each id in turn and constructs the binding only
 * when all are present; otherwise it throws with the first missing id.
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
import cn.selritor.note.widget.LayoutTitleWithIconText;

public final class ActivityLessonPersonalPrepareSessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id; only its presence is
   * checked.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final TextView clazz;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView done;

  @NonNull
  public final LayoutTitleWithIconText layoutTitle;

  @NonNull
  public final TextView session;

  @NonNull
  public final ImageView status;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView week;

  /**
   * Private; bind is its only caller and passes views it has already checked for null.
   */
  private ActivityLessonPersonalPrepareSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bg, @NonNull TextView clazz, @NonNull TextView date, @NonNull TextView day,
      @NonNull TextView done, @NonNull LayoutTitleWithIconText layoutTitle,
      @NonNull TextView session, @NonNull ImageView status, @NonNull TextView subject,
      @NonNull TextView title, @NonNull TextView week) {
    this.rootView = rootView;
    this.bg = bg;
    this.clazz = clazz;
    this.date = date;
    this.day = day;
    this.done = done;
    this.layoutTitle = layoutTitle;
    this.session = session;
    this.status = status;
    this.subject = subject;
    this.title = title;
    this.week = week;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLessonPersonalPrepareSessionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the root anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonPersonalPrepareSessionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root instead of parent, the view bind needs; parent,
    // if given, only provides layout params. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_lesson_personal_prepare_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; the cast at construction throws ClassCastException
   * otherwise.
   */
  @NonNull
  public static ActivityLessonPersonalPrepareSessionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id changes before each lookup, so a break leaves it naming the missing view; if bg, clazz
      // and date are found but day is absent, the exception names day and the remaining seven ids
      // are not looked up.
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.clazz;
      TextView clazz = ViewBindings.findChildViewById(rootView, id);
      if (clazz == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LayoutTitleWithIconText layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.session;
      TextView session = ViewBindings.findChildViewById(rootView, id);
      if (session == null) {
        break missingId;
      }

      id = R.id.status;
      // Assigning to an ImageView variable checks the found view's class; a view of another class
      // with this id causes ClassCastException here rather than the missing-view exception.
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      return new ActivityLessonPersonalPrepareSessionBinding((ConstraintLayout) rootView, bg, clazz,
          date, day, done, layoutTitle, session, status, subject, title, week);
    }
    // Turns the numeric id into its resource name for the message, so the thrown
    // NullPointerException identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
