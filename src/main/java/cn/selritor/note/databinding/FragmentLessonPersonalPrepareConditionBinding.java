/*
 * Binds the personal prepare condition layout, which holds a session TextView and an included
 * empty-state section. That section gets its own nested LayoutDataEmptyBinding. bind finds the
 * include's view, wraps it in the nested binding, then finds session. It throws naming the first
 * ID it cannot locate.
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

public final class FragmentLessonPersonalPrepareConditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view, so callers reach the views inside the include through
   * empty's own fields.
   */
  @NonNull
  public final LayoutDataEmptyBinding empty;

  @NonNull
  public final TextView session;

  private FragmentLessonPersonalPrepareConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutDataEmptyBinding empty, @NonNull TextView session) {
    this.rootView = rootView;
    this.empty = empty;
    this.session = session;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonPersonalPrepareConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonPersonalPrepareConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own top view; attaching inside the
    // inflate call would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_lesson_personal_prepare_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonPersonalPrepareConditionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The include is first looked up as a plain View, since only its presence is checked before
      // it is handed to the nested bind.
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The nested binding is built before session is looked up, so whatever that bind does with
      // the empty view has already happened even if session then turns out to be missing.
      LayoutDataEmptyBinding binding_empty = LayoutDataEmptyBinding.bind(empty);

      id = R.id.session;
      TextView session = ViewBindings.findChildViewById(rootView, id);
      if (session == null) {
        break missingId;
      }

      return new FragmentLessonPersonalPrepareConditionBinding(
          (ConstraintLayout) rootView, binding_empty, session);
    }
    // id still holds the ID of the step that failed, either empty or session, and its resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
