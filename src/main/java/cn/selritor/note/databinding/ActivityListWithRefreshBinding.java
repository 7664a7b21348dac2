/*
 * Gives typed access to the activity_list_with_refresh layout: a LayoutTitle, a RecyclerView and a
 * SmartRefreshLayout. inflate builds the layout and hands its root to bind. bind looks up the
 * three ids in order and throws for the first one missing. Otherwise it passes all three to the
 * private constructor, which stores them in final fields.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.LayoutTitle;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityListWithRefreshBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A SmartRefreshLayout from the scwang smart refresh library, required like the other views, so
   * the layout must contain it with this id.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private, so instances come only from bind, where each view was already found.
   */
  private ActivityListWithRefreshBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitle layoutTitle, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListWithRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListWithRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only shapes the layout params. Attaching waits for the
    // explicit addView.
    View root = inflater.inflate(R.layout.activity_list_with_refresh, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListWithRefreshBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks to the code after this block, skipping the return. id then names the
    // missing view, checked in the order layout_title, recyclerView, refreshLayout.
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

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityListWithRefreshBinding((ConstraintLayout) rootView, layoutTitle,
          recyclerView, refreshLayout);
    }
    // The message uses the resource name, e.g. one ending in "id/refreshLayout", instead of the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
