/*
 * Gives typed access to the date, done and reason text views of the
 * menu_pop_up_lesson_session_clazz_error layout. Both inflate overloads build the view tree and
 * hand it to bind, which is the only caller of the private constructor. bind looks up every view
 * and throws if one is absent, so once an instance exists all its fields are non-null and fixed.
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

public final class MenuPopUpLessonSessionClazzErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextView reason;

  private MenuPopUpLessonSessionClazzErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView date, @NonNull TextView done, @NonNull TextView reason) {
    this.rootView = rootView;
    this.date = date;
    this.done = done;
    this.reason = reason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPopUpLessonSessionClazzErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPopUpLessonSessionClazzErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it. The false flag
    // keeps the return value as the layout's own root rather than parent, which is what bind must
    // receive, so attaching is done on the next lines instead.
    View root = inflater.inflate(R.layout.menu_pop_up_lesson_session_clazz_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPopUpLessonSessionClazzErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the last id tried, so an early exit names the exact missing view: with date
    // and done found but reason absent, id is R.id.reason at the throw below.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.reason;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      return new MenuPopUpLessonSessionClazzErrorBinding(
          (ConstraintLayout) rootView, date, done, reason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
