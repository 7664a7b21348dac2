/*
 * Gives typed access to the activity_lesson_manage_create_task layout. Its views are add and done
 * TextViews, an AddSub named count, a title bar, a RecyclerView, a NestedScrollView and a plain
 * View named unifiedConfig. An instance is produced only by bind, called directly on a root or by
 * the inflate overloads after inflating the layout. bind looks up each of the seven children in
 * turn and returns a binding with every field non-null, or throws naming the first absent id.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.AddSub;
import cn.selritor.note.widget.LayoutTitle;

public final class ActivityLessonManageCreateTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final AddSub count;

  @NonNull
  public final TextView done;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed as View, so any view type with the unified_config id is accepted.
   */
  @NonNull
  public final View unifiedConfig;

  private ActivityLessonManageCreateTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView add, @NonNull AddSub count, @NonNull TextView done,
      @NonNull LayoutTitle layoutTitle, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull View unifiedConfig) {
    this.rootView = rootView;
    this.add = add;
    this.count = count;
    this.done = done;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.unifiedConfig = unifiedConfig;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root bind received.
    return rootView;
  }

  @NonNull
  public static ActivityLessonManageCreateTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonManageCreateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. If attachToParent is true, parent must be non-null for the addView
    // that follows.
    View root = inflater.inflate(R.layout.activity_lesson_manage_create_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonManageCreateTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With count absent, only add has been found; the break leaves id at R.id.count and the
    // exception names count.
    missingId: {
      id = R.id.add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.count;
      // The lookup result is cast to AddSub on assignment, so a view of another type here throws
      // ClassCastException.
      AddSub count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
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

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.unified_config;
      View unifiedConfig = ViewBindings.findChildViewById(rootView, id);
      if (unifiedConfig == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException unless it is a ConstraintLayout.
      return new ActivityLessonManageCreateTaskBinding(
          (ConstraintLayout) rootView, add, count, done, layoutTitle, recyclerView, scrollView,
          unifiedConfig);
    }
    // Only a break reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
