/*
 * Binds the item_pre_lesson_head layout, whose root is a LinearLayout holding title and type
 * labels. inflate builds the row and calls bind, which requires both labels before creating the
 * holder.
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

public final class ItemPreLessonHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  private ItemPreLessonHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.title = title;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreLessonHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without layout params derived from its layout_*
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreLessonHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below, so bind receives the row root; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_pre_lesson_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreLessonHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // title is checked before type, and id keeps the failing one, so with both missing the message
    // names title.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The root must be a LinearLayout, not a ConstraintLayout, or this cast throws.
      return new ItemPreLessonHeadBinding((LinearLayout) rootView, title, type);
    }
    // Names the missing view by its full resource name, such as that of R.id.type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
