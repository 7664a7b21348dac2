/*
 * Holds typed references to the children of an inflated layout rooted in a ConstraintLayout: two
 * TextViews, an ImageView, an inner ConstraintLayout, a RecyclerView and a SmartRefreshLayout.
 * Both inflate overloads inflate the layout, optionally add it to a parent, and hand the root to
 * bind. bind resolves each child by id in declaration order and stops at the first one that is
 * absent, so callers either get a wrapper with every field non-null or an exception naming the
 * missing id. Instances can come only from bind, because the constructor is private.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentWorkroomMasterColumnOperateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView done;

  @NonNull
  public final ImageView draft;

  @NonNull
  public final TextView draftNum;

  @NonNull
  public final ConstraintLayout operate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The constructor only stores the views it is given; all checking for missing views happens in
   * bind before this is called.
   */
  private FragmentWorkroomMasterColumnOperateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView done, @NonNull ImageView draft, @NonNull TextView draftNum,
      @NonNull ConstraintLayout operate, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.done = done;
    this.draft = draft;
    this.draftNum = draftNum;
    this.operate = operate;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkroomMasterColumnOperateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkroomMasterColumnOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is deliberately not passed to inflate. Attachment is done by hand below, so
    // the returned view is always the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_workroom_master_column_operate, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this line throws NullPointerException; the
      // single-argument overload avoids that by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkroomMasterColumnOperateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in a fixed order: done, draft, draftNum, operate, recyclerView,
      // refreshLayout. If several views are missing, only the first in this order is reported.
      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.draft;
      ImageView draft = ViewBindings.findChildViewById(rootView, id);
      if (draft == null) {
        break missingId;
      }

      id = R.id.draftNum;
      TextView draftNum = ViewBindings.findChildViewById(rootView, id);
      if (draftNum == null) {
        break missingId;
      }

      id = R.id.operate;
      // The inner operate container is found the same way as the leaf views; findChildViewById
      // searches below rootView, so nesting depth does not matter.
      ConstraintLayout operate = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast to ConstraintLayout only after all six lookups succeed. A layout whose
      // root is another type throws ClassCastException here instead of the missing-view error.
      return new FragmentWorkroomMasterColumnOperateBinding((ConstraintLayout) rootView, done, draft,
          draftNum, operate, recyclerView, refreshLayout);
    }
    // id still holds the value from the failing lookup. For example, if done and draft are found
    // but draftNum is not, getResourceName turns the draftNum id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
