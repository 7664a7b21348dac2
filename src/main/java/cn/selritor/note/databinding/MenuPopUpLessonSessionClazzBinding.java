/*
 * Wraps the menu_pop_up_lesson_session_clazz layout: five TextViews (date, day, done, session and
 * week) and a RecyclerView under a ConstraintLayout root. inflate builds the tree and hands it to
 * bind. bind finds the six ids in that order and returns the binding, or throws a
 * NullPointerException with the resource name of the first id it could not find.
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

public final class MenuPopUpLessonSessionClazzBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView done;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView session;

  @NonNull
  public final TextView week;

  private MenuPopUpLessonSessionClazzBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView date, @NonNull TextView day, @NonNull TextView done,
      @NonNull RecyclerView recyclerView, @NonNull TextView session, @NonNull TextView week) {
    this.rootView = rootView;
    this.date = date;
    this.day = day;
    this.done = done;
    this.recyclerView = recyclerView;
    this.session = session;
    this.week = week;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPopUpLessonSessionClazzBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPopUpLessonSessionClazzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters. Attachment is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_pop_up_lesson_session_clazz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPopUpLessonSessionClazzBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this block skips the constructor and leaves id set to the view that failed.
    missingId: {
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

      id = R.id.recyclerView;
      // A view with this id whose class is not RecyclerView raises ClassCastException from the
      // inferred cast.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.session;
      TextView session = ViewBindings.findChildViewById(rootView, id);
      if (session == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new MenuPopUpLessonSessionClazzBinding(
          (ConstraintLayout) rootView, date, day, done, recyclerView, session, week);
    }
    // For example, a tree with date, day and done but no recyclerView gives a message ending in
    // id/recyclerView, and session and week are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
