/*
 * Holds typed references to the views of the activity_teacher_weakness_lesson layout. Either
 * inflate overload builds that layout and hands the root to bind. bind looks up the title bar,
 * title text, refresh container and RecyclerView by id, and throws if any of them is absent. The
 * returned object exposes those views as final fields, and getRoot gives the ConstraintLayout at
 * the top.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTeacherWeaknessLessonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private ActivityTeacherWeaknessLessonBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitle layoutTitle, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherWeaknessLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is returned detached and gets no layout params
    // derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherWeaknessLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_teacher_weakness_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherWeaknessLessonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A failed lookup breaks out of this labeled block and skips the constructor, so id still
    // names the view that was missing. Lookups run in field order, and only the first miss is
    // reported.
    missingId: {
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

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityTeacherWeaknessLessonBinding((ConstraintLayout) rootView, layoutTitle,
          recyclerView, refreshLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
