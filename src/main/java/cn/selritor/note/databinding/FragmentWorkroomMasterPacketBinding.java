/*
 * Binds a layout rooted in a ConstraintLayout to typed fields: a LinearLayout, a RecyclerView
 * inside a SmartRefreshLayout, and two CheckableTextViews. Each inflate overload ends in bind,
 * which resolves five ids in a fixed order. bind either returns a wrapper whose fields are all
 * non-null or throws with the resource name of the first absent view. The private constructor
 * makes bind the only way to create an instance.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentWorkroomMasterPacketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout filter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CheckableTextView stage;

  @NonNull
  public final CheckableTextView subject;

  /**
   * The constructor does no checks of its own; it relies on bind having confirmed each view is
   * present before calling it.
   */
  private FragmentWorkroomMasterPacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout filter, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CheckableTextView stage,
      @NonNull CheckableTextView subject) {
    this.rootView = rootView;
    this.filter = filter;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stage = stage;
    this.subject = subject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkroomMasterPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkroomMasterPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means the returned view is always the layout root, even
    // when a parent is supplied for layout params.
    View root = inflater.inflate(R.layout.fragment_workroom_master_packet, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkroomMasterPacketBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // The order filter, recyclerView, refreshLayout, stage, subject decides which id is reported
      // when more than one view is absent.
      id = R.id.filter;
      LinearLayout filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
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

      id = R.id.stage;
      CheckableTextView stage = ViewBindings.findChildViewById(rootView, id);
      if (stage == null) {
        break missingId;
      }

      id = R.id.subject;
      CheckableTextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; if the layout's root is some other type, this
      // throws ClassCastException even though all five children were found.
      return new FragmentWorkroomMasterPacketBinding((ConstraintLayout) rootView, filter,
          recyclerView, refreshLayout, stage, subject);
    }
    // Control arrives here only by breaking out of the block, so id is the one that failed. For
    // example, if filter is found but recyclerView is not, the message names the recyclerView
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
