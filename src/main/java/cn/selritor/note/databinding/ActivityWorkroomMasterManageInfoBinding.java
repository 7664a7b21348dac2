/*
 * Gives typed access to the six child views of the info-management layout, whose root is a
 * ConstraintLayout. Its content field is a plain EditText, where other bindings in this package
 * use a WMTextEditor under the same name. inflate builds the tree and calls bind, which finds
 * every child by id and hands them to the private constructor. A missing child stops binding with
 * an exception naming the id.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.LayoutTitle;

public final class ActivityWorkroomMasterManageInfoBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot for use as the screen's content view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText content;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final ConstraintLayout operate;

  @NonNull
  public final TextView save;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Invoked only by bind, once all lookups have returned views.
   */
  private ActivityWorkroomMasterManageInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull EditText content, @NonNull LayoutTitle layoutTitle,
      @NonNull ConstraintLayout operate, @NonNull TextView save,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.layoutTitle = layoutTitle;
    this.operate = operate;
    this.save = save;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkroomMasterManageInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned detached, with no parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkroomMasterManageInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off keeps the return value as the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_workroom_master_manage_info, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkroomMasterManageInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    // Any null lookup breaks out to the throw; the first missing id in this order is the one
    // reported.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LayoutTitle layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.operate;
      ConstraintLayout operate = ViewBindings.findChildViewById(rootView, id);
      if (operate == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast requires the given view to be a ConstraintLayout, otherwise ClassCastException is
      // thrown.
      return new ActivityWorkroomMasterManageInfoBinding((ConstraintLayout) rootView, cancel,
          content, layoutTitle, operate, save, scrollView);
    }
    // id holds the failed lookup's id at this point, and its resource name is placed in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
