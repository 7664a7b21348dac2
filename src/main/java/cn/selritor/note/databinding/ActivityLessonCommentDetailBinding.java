/*
 * Inflates the activity_lesson_comment_detail layout and gathers nine of its child views into
 * public final fields, among them a SmartRefreshLayout, two RecyclerViews and three
 * CheckableTextViews. Control runs from either inflate overload into bind, which checks each id in
 * order and reaches the private constructor only when all nine resolve. The first failure ends
 * binding with a NullPointerException naming that id. getRoot then returns the ConstraintLayout
 * root the fields were found under.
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
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LayoutTitle;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A binding is created only through inflate or bind. The constructor is private and does no
 * checking of its own; it relies on bind to pass non-null views.
 */
public final class ActivityLessonCommentDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appbar;

  @NonNull
  public final LinearLayout comment;

  @NonNull
  public final CheckableTextView hot;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CheckableTextView reply;

  @NonNull
  public final CheckableTextView time;

  @NonNull
  public final RecyclerView userList;

  private ActivityLessonCommentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appbar, @NonNull LinearLayout comment, @NonNull CheckableTextView hot,
      @NonNull LayoutTitle layoutTitle, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CheckableTextView reply,
      @NonNull CheckableTextView time, @NonNull RecyclerView userList) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.comment = comment;
    this.hot = hot;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.reply = reply;
    this.time = time;
    this.userList = userList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLessonCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding by hand keeps root pointing at the
    // layout's own top view for bind. Inflating with attach set to true would return the parent
    // instead.
    View root = inflater.inflate(R.layout.activity_lesson_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonCommentDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so the error below can name its id.
    int id;
    missingId: {
      id = R.id.appbar;
      LinearLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.comment;
      LinearLayout comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.hot;
      CheckableTextView hot = ViewBindings.findChildViewById(rootView, id);
      if (hot == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LayoutTitle layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // recyclerView and userList share the RecyclerView type but come from separate ids, so each
      // field gets its own view. Swapping the ids would swap the two fields without any error.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The view under this id must be a SmartRefreshLayout or a subclass, or this assignment
      // throws ClassCastException.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.reply;
      CheckableTextView reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.time;
      CheckableTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.userList;
      RecyclerView userList = ViewBindings.findChildViewById(rootView, id);
      if (userList == null) {
        break missingId;
      }

      return new ActivityLessonCommentDetailBinding((ConstraintLayout) rootView, appbar, comment,
          hot, layoutTitle, recyclerView, refreshLayout, reply, time, userList);
    }
    // getResourceName turns the id into a package:type/name string. A missing userList, the last
    // one looked up, is reported this way only after the eight lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
