/*
 * Binds the seven views of the activity_lesson_online layout to typed fields: filter and school
 * CheckableTextView fields, a title bar, a RecyclerView, a SmartRefreshLayout, a search EditText
 * and a plain view. bind looks up each child by id in declaration order and returns a binding only
 * after all seven resolve. The first one not found aborts it with an exception naming that id. The
 * inflate overloads only create the tree and delegate to bind.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LayoutTitle;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityLessonOnlineBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CheckableTextView filter;

  public final LayoutTitle layoutTitle;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final CheckableTextView school;

  public final EditText search;

  /**
   * Bound only as View, so code that needs a narrower type must cast it.
   */
  public final View view;

  private ActivityLessonOnlineBinding(ConstraintLayout rootView, CheckableTextView filter,
      LayoutTitle layoutTitle, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      CheckableTextView school, EditText search, View view) {
    this.rootView = rootView;
    this.filter = filter;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.school = school;
    this.search = search;
    this.view = view;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityLessonOnlineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLessonOnlineBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets parent only for layout params; the view is added afterwards when
    // attachToParent is true, which needs a non-null parent. The layout root is returned either
    // way.
    View root = inflater.inflate(R.layout.activity_lesson_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLessonOnlineBinding bind(View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.filter;
      CheckableTextView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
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

      id = R.id.school;
      CheckableTextView school = ViewBindings.findChildViewById(rootView, id);
      if (school == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // This is the last lookup: reaching the return below means all seven ids were found, so no
      // field of the binding is null.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityLessonOnlineBinding((ConstraintLayout) rootView, filter, layoutTitle,
          recyclerView, refreshLayout, school, search, view);
    }
    // Example: if filter through school resolve but search does not, id is R.id.search here and
    // view is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
