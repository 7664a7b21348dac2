/*
 * Binds the eight child views of the activity_pen layout, among them a Group, two RecyclerViews
 * and a SmartRefreshLayout, to final fields under a ConstraintLayout root. inflate produces the
 * view tree and passes its root to bind. bind locates each child by id in a fixed order and throws
 * as soon as one is missing. A successful result therefore always holds a non-null reference for
 * every field.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.FixedImageView;
import cn.selritor.note.widget.LayoutTitle;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Built only through bind or inflate; the constructor is private.
 */
public final class ActivityPenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckableTextView describe;

  /**
   * A ConstraintLayout Group is itself a child view with an id, so it is found and checked like
   * the other children.
   */
  @NonNull
  public final Group groupMyDevice;

  @NonNull
  public final FixedImageView iv;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final RecyclerView myDevice;

  @NonNull
  public final RecyclerView nearbyDevice;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tv;

  /**
   * Assigns all eight children plus the root; the order of parameters matches the order of lookups
   * in bind.
   */
  private ActivityPenBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckableTextView describe, @NonNull Group groupMyDevice,
      @NonNull FixedImageView iv, @NonNull LayoutTitle layoutTitle,
      @NonNull RecyclerView myDevice, @NonNull RecyclerView nearbyDevice,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tv) {
    this.rootView = rootView;
    this.describe = describe;
    this.groupMyDevice = groupMyDevice;
    this.iv = iv;
    this.layoutTitle = layoutTitle;
    this.myDevice = myDevice;
    this.nearbyDevice = nearbyDevice;
    this.refreshLayout = refreshLayout;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityPenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving placement of getRoot to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout root rather than the
    // parent, which is what bind requires.
    View root = inflater.inflate(R.layout.activity_pen, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run describe, groupMyDevice, iv, layout_title, myDevice, nearbyDevice,
    // refreshLayout, tv, and id always holds the one being checked.
    missingId: {
      id = R.id.describe;
      CheckableTextView describe = ViewBindings.findChildViewById(rootView, id);
      if (describe == null) {
        break missingId;
      }

      id = R.id.groupMyDevice;
      Group groupMyDevice = ViewBindings.findChildViewById(rootView, id);
      if (groupMyDevice == null) {
        break missingId;
      }

      id = R.id.iv;
      FixedImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LayoutTitle layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.myDevice;
      // Both device lists are required; either one missing stops the binding.
      RecyclerView myDevice = ViewBindings.findChildViewById(rootView, id);
      if (myDevice == null) {
        break missingId;
      }

      id = R.id.nearbyDevice;
      RecyclerView nearbyDevice = ViewBindings.findChildViewById(rootView, id);
      if (nearbyDevice == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, or it throws ClassCastException.
      return new ActivityPenBinding((ConstraintLayout) rootView, describe, groupMyDevice, iv,
          layoutTitle, myDevice, nearbyDevice, refreshLayout, tv);
    }
    // Only the first missing view is reported. For example, if iv is absent after describe and
    // groupMyDevice were found, the message names iv and the remaining five ids are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
