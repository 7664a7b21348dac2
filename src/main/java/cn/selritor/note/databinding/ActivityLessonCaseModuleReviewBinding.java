/*
 * Binds the review variant of the lesson case module screen to six typed child views under a
 * ConstraintLayout root. It shares the title, operate, recyclerView and refreshLayout ids with the
 * non-review screen, and adds a NestedScrollView and a second RecyclerView named users. Both
 * inflate overloads inflate the layout and delegate to bind, which can also wrap an existing root.
 * bind looks up the six ids in order and stops at the first missing view, throwing with its
 * resource name. Otherwise it returns a holder whose fields are final and non-null.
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
import cn.selritor.note.widget.LayoutTitle;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityLessonCaseModuleReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final TextView operate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A second RecyclerView with its own id, separate from recyclerView; the two are distinct fields
   * and must not be confused when wiring adapters.
   */
  @NonNull
  public final RecyclerView users;

  /**
   * Private; bind calls it only after all six lookups have returned non-null views.
   */
  private ActivityLessonCaseModuleReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitle layoutTitle, @NonNull TextView operate,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView users) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.operate = operate;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.users = users;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLessonCaseModuleReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonCaseModuleReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.activity_lesson_case_module_review, parent, false);
    // When true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonCaseModuleReviewBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it holds the id that was not found.
    int id;
    missingId: {
      // Six lookups follow in a fixed order; with several views missing, only the first in this
      // order appears in the error.
      id = R.id.layout_title;
      LayoutTitle layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.operate;
      TextView operate = ViewBindings.findChildViewById(rootView, id);
      if (operate == null) {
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

      // Searched from the root like the others, so the lookups do not depend on where in the
      // hierarchy each view sits.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.users;
      RecyclerView users = ViewBindings.findChildViewById(rootView, id);
      if (users == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root element; any other root throws
      // ClassCastException.
      return new ActivityLessonCaseModuleReviewBinding((ConstraintLayout) rootView, layoutTitle,
          operate, recyclerView, refreshLayout, scrollView, users);
    }
    // Entered only through a break; the id becomes a name such as cn.selritor.note:id/users so the
    // exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
