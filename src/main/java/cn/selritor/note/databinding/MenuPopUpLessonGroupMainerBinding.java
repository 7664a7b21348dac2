/*
 * Exposes the cancel image, done text and RecyclerView of the menu_pop_up_lesson_group_mainer
 * layout as final fields of one object under a ConstraintLayout root. Both inflate overloads end
 * in bind, which resolves the three ids in order and returns a binding only if all are present.
 * Otherwise it throws a NullPointerException naming the missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class MenuPopUpLessonGroupMainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView done;

  @NonNull
  public final RecyclerView recyclerView;

  private MenuPopUpLessonGroupMainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancel, @NonNull TextView done, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.done = done;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPopUpLessonGroupMainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new view tree detached; the caller adds getRoot wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPopUpLessonGroupMainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the result this layout's root, which bind casts; parent only shapes
    // the LayoutParams.
    View root = inflater.inflate(R.layout.menu_pop_up_lesson_group_mainer, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPopUpLessonGroupMainerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root other than ConstraintLayout throws ClassCastException here.
      return new MenuPopUpLessonGroupMainerBinding((ConstraintLayout) rootView, cancel, done,
          recyclerView);
    }
    // Example: cancel is found but done is missing, so id is R.id.done and the message ends with
    // package:id/done. recyclerView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
