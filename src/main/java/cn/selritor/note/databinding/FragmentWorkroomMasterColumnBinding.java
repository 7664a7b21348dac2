/*
 * Wraps an inflated layout whose root is a ConstraintLayout and keeps direct references to its
 * TabLayout and ViewPager, so callers can reach them without looking them up again. Both inflate
 * overloads lead to bind. bind looks up each required child by id, tabLayout first and then
 * viewPager, and it either builds the wrapper or throws on the first child it cannot find. The
 * constructor is private, so bind is the only way to get an instance, and each field it fills is
 * non-null.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentWorkroomMasterColumnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentWorkroomMasterColumnBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkroomMasterColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkroomMasterColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, even when a parent is given. The parent still supplies
    // layout params for the root, and the explicit addView below does the attaching. With true,
    // inflate would return the parent rather than the layout root, and bind would then search and
    // cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_workroom_master_column, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this throws NullPointerException, so any
      // caller that asks to attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkroomMasterColumnBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A different root type fails here
      // with ClassCastException, after both lookups have succeeded.
      return new FragmentWorkroomMasterColumnBinding((ConstraintLayout) rootView, tabLayout,
          viewPager);
    }
    // This point is reached only through a break, so id holds the first id whose lookup returned
    // null. For example, if tabLayout is found but viewPager is not, the message names the
    // viewPager resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
