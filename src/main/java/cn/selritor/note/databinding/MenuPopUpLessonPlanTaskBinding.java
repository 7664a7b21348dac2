/*
 * Makes four views of the menu_pop_up_lesson_plan_task layout available as final fields under a
 * LinearLayout root: the cancel text, a divider, the location text and the relate
 * CheckableTextView. inflate builds the tree, and bind resolves the four ids in order,
 * constructing the binding only if all are found. The first missing one ends it with a
 * NullPointerException naming that id.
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

public final class MenuPopUpLessonPlanTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Plain View type: bind checks only that R.id.divider exists, not its class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView location;

  @NonNull
  public final CheckableTextView relate;

  private MenuPopUpLessonPlanTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull View divider, @NonNull TextView location, @NonNull CheckableTextView relate) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.divider = divider;
    this.location = location;
    this.relate = relate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPopUpLessonPlanTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; the caller places getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPopUpLessonPlanTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns this layout's root, not parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.menu_pop_up_lesson_plan_task, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPopUpLessonPlanTaskBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.relate;
      // Throws ClassCastException if the view under R.id.relate is not a CheckableTextView.
      CheckableTextView relate = ViewBindings.findChildViewById(rootView, id);
      if (relate == null) {
        break missingId;
      }

      return new MenuPopUpLessonPlanTaskBinding((LinearLayout) rootView, cancel, divider, location,
          relate);
    }
    // Example: cancel, divider and location are found but relate is missing, so the message ends
    // with package:id/relate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
