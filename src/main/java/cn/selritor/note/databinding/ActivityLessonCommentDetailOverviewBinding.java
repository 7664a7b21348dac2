/*
 * Binds five views of the activity_lesson_comment_detail_overview layout to final fields: an
 * appbar LinearLayout, a LayoutTitle, a SmartRefreshLayout and two RecyclerViews. The inflate
 * overloads produce a root and pass it to bind. bind resolves the ids in order and either calls
 * the private constructor with all five or throws naming the first id it could not find. getRoot
 * exposes the root afterwards.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.LayoutTitle;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Fields are public and final, so code holding a binding reads views directly and cannot reassign
 * them.
 */
public final class ActivityLessonCommentDetailOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appbar;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView userList;

  private ActivityLessonCommentDetailOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appbar, @NonNull LayoutTitle layoutTitle,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView userList) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.userList = userList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLessonCommentDetailOverviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving layout params and placement to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonCommentDetailOverviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that the returned View is always the layout's
    // root, never the parent. bind needs that root to cast and search.
    View root = inflater.inflate(R.layout.activity_lesson_comment_detail_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonCommentDetailOverviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so the error below can name its id.
    int id;
    missingId: {
      id = R.id.appbar;
      LinearLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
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

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.userList;
      RecyclerView userList = ViewBindings.findChildViewById(rootView, id);
      if (userList == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout. Any other root throws
      // ClassCastException even though all five views were found.
      return new ActivityLessonCommentDetailOverviewBinding((ConstraintLayout) rootView, appbar,
          layoutTitle, recyclerView, refreshLayout, userList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
