/*
 * Wraps the menu_pop_up_lesson_session_clazz_delete layout: a ConstraintLayout root with cancel
 * and sure TextViews and a close ImageView. inflate creates the tree and passes it to bind. bind
 * finds the three ids in order and returns the binding, or throws a NullPointerException naming
 * the first one missing.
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

public final class MenuPopUpLessonSessionClazzDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView sure;

  private MenuPopUpLessonSessionClazzDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull ImageView close, @NonNull TextView sure) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.close = close;
    this.sure = sure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPopUpLessonSessionClazzDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPopUpLessonSessionClazzDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. When attachToParent is true the addView below does,
    // and a null parent then throws.
    View root = inflater.inflate(R.layout.menu_pop_up_lesson_session_clazz_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPopUpLessonSessionClazzDeleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id first, so on a break the error path knows which view was absent.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      // All three views were found; a root that is not a ConstraintLayout fails this cast.
      return new MenuPopUpLessonSessionClazzDeleteBinding(
          (ConstraintLayout) rootView, cancel, close, sure);
    }
    // Example: if cancel exists but close does not, id equals R.id.close and the message ends with
    // id/close; sure is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
