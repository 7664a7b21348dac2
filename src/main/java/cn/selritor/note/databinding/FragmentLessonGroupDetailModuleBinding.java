/*
 * Builds a typed holder for the fragment_lesson_group_detail_module layout, with a
 * ConstraintLayout root and six child views, including a SmartRefreshLayout from the scwang
 * refresh library. The inflate overloads create the root and pass it to bind. bind resolves each
 * child by id and returns the holder only when all six are present. Otherwise it throws
 * NullPointerException naming the first missing id.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentLessonGroupDetailModuleBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout here, unlike the RelativeLayout roots of the create-step
   * bindings, so bind requires a ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final TextView operate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * users and recyclerView are two distinct RecyclerViews, each configured separately by callers.
   */
  @NonNull
  public final RecyclerView users;

  private FragmentLessonGroupDetailModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView infoTitle, @NonNull TextView operate,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView users) {
    this.rootView = rootView;
    this.infoTitle = infoTitle;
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
  public static FragmentLessonGroupDetailModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonGroupDetailModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root that bind searches.
    // The parent only supplies layout params, and addView below performs any attachment, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lesson_group_detail_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonGroupDetailModuleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out to the lines after this block, with id left on the view that was
    // not found.
    missingId: {
      // Checks run in alphabetical order of id name, so if both operate and users were absent,
      // only operate would be reported.
      id = R.id.infoTitle;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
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

      // Reached only after all six lookups succeeded. The cast throws ClassCastException if the
      // root passed to bind is not a ConstraintLayout.
      return new FragmentLessonGroupDetailModuleBinding((ConstraintLayout) rootView, infoTitle,
          operate, recyclerView, refreshLayout, scrollView, users);
    }
    // Turns the failing id into a package:type/entry resource name for the exception message, so
    // the missing view can be named instead of shown as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
