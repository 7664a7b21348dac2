/*
 * Wraps the menu_pop_up_lesson_plan_manage layout: a ConstraintLayout root with a delete TextView
 * and an EditText with id edit. inflate creates the tree and forwards it to bind. bind looks up
 * delete and then edit, and returns a binding holding both or throws a NullPointerException naming
 * the first id it could not find.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class MenuPopUpLessonPlanManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final EditText edit;

  private MenuPopUpLessonPlanManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView delete, @NonNull EditText edit) {
    this.rootView = rootView;
    this.delete = delete;
    this.edit = edit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPopUpLessonPlanManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout attributes
    // against, and the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPopUpLessonPlanManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_pop_up_lesson_plan_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPopUpLessonPlanManageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      // Reaching this check means delete was found, and id now holds R.id.edit, so the thrown
      // message names edit. For example, a layout with delete but no edit yields a message ending
      // in id/edit.
      if (edit == null) {
        break missingId;
      }

      return new MenuPopUpLessonPlanManageBinding((ConstraintLayout) rootView, delete, edit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
