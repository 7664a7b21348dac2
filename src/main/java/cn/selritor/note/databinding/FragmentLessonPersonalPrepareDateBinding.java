/*
 * Binds the personal prepare date layout, giving typed access to an add TextView and a
 * RecyclerView under a ConstraintLayout root. Both inflate overloads route through bind, which
 * checks add and then recyclerView. It throws with the resource name of the first absent ID.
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

public final class FragmentLessonPersonalPrepareDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the element with this ID must be a TextView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView add;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentLessonPersonalPrepareDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView add, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.add = add;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonPersonalPrepareDateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no layout params are generated for the root from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonPersonalPrepareDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lesson_personal_prepare_date, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonPersonalPrepareDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed check jump straight to the error path with id already set
    // to the ID being checked; if add is missing, recyclerView is never looked up.
    missingId: {
      id = R.id.add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentLessonPersonalPrepareDateBinding(
          (ConstraintLayout) rootView, add, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
