/*
 * Holds typed references to the views of the public lesson layout, so a screen can reach them
 * without its own lookups. Either inflate overload builds the layout and passes its root to bind.
 * bind finds the apply text, the title widget and the recycler view, then hands them to the
 * private constructor. getRoot returns the ConstraintLayout root for display.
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
import cn.selritor.note.widget.LayoutTitle;

public final class ActivityPublicLessonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView apply;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityPublicLessonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView apply,
      @NonNull LayoutTitle layoutTitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.apply = apply;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with false and added by hand, so parent still supplies layout params
    // while bind gets the layout root rather than the parent. If attachToParent is true and parent
    // is null, the call fails at addView.
    View root = inflater.inflate(R.layout.activity_public_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicLessonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so a break leaves it holding the first ID that was not found.
    // For example, when the title widget is absent it holds R.id.layout_title, and that resource
    // name ends the exception message.
    missingId: {
      id = R.id.apply;
      TextView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LayoutTitle layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityPublicLessonBinding(
          (ConstraintLayout) rootView, apply, layoutTitle, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
