/*
 * Wraps the menu_pop_up_lesson_session_clazz_add layout, binding ten views under its
 * ConstraintLayout root. Six are plain TextViews (cancel, date, day, done, session and week),
 * three are CheckableTextView widgets (grade, lesson and subject), and one is a RecyclerView.
 * inflate turns the resource into a view tree and passes it to bind, which resolves the ids in a
 * fixed order and returns the binding only if all ten are present. The first missing id stops the
 * lookups and is reported by its resource name in a NullPointerException.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;

public final class MenuPopUpLessonSessionClazzAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView done;

  /**
   * grade, lesson and subject use the app's CheckableTextView, so the lookups for these ids
   * require that class in the layout.
   */
  @NonNull
  public final CheckableTextView grade;

  @NonNull
  public final CheckableTextView lesson;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView session;

  @NonNull
  public final CheckableTextView subject;

  @NonNull
  public final TextView week;

  private MenuPopUpLessonSessionClazzAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull TextView date, @NonNull TextView day,
      @NonNull TextView done, @NonNull CheckableTextView grade, @NonNull CheckableTextView lesson,
      @NonNull RecyclerView recyclerView, @NonNull TextView session,
      @NonNull CheckableTextView subject, @NonNull TextView week) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.date = date;
    this.day = day;
    this.done = done;
    this.grade = grade;
    this.lesson = lesson;
    this.recyclerView = recyclerView;
    this.session = session;
    this.subject = subject;
    this.week = week;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPopUpLessonSessionClazzAddBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes no parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPopUpLessonSessionClazzAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater never attaches the root. When attachToParent is
    // true the explicit addView does it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.menu_pop_up_lesson_session_clazz_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPopUpLessonSessionClazzAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup so that a break leaves it naming the missing view for the error
    // path.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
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

      id = R.id.grade;
      // If the view under R.id.grade is not a CheckableTextView, the inferred cast throws
      // ClassCastException rather than taking the missing-id path.
      CheckableTextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.lesson;
      CheckableTextView lesson = ViewBindings.findChildViewById(rootView, id);
      if (lesson == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.week;
      TextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      // All ten views were found; the root must be a ConstraintLayout or this cast fails.
      return new MenuPopUpLessonSessionClazzAddBinding(
          (ConstraintLayout) rootView, cancel, date, day, done, grade, lesson, recyclerView,
          session, subject, week);
    }
    // Example: with every view present except subject, id equals R.id.subject here and the message
    // ends with id/subject; week is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
