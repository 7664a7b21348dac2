/*
 * Collects the three child views of the activity_notice_msg layout, a title, a TabLayout and a
 * ViewPager, under a ConstraintLayout root. inflate builds the tree and hands the root to bind.
 * bind looks the children up in order and either returns a complete binding or throws for the
 * first missing id.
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
import cn.selritor.note.widget.LayoutTitle;

import com.google.android.material.tabs.TabLayout;

/**
 * Instances exist only after bind has found every required child.
 */
public final class ActivityNoticeMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores views already confirmed non-null by bind.
   */
  private ActivityNoticeMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitle layoutTitle, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so root stays the layout's own root; adding to the parent is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_notice_msg, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or a NullPointerException is
      // thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeMsgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Leaving the block by break skips the return, so only a complete set of views reaches the
    // constructor.
    missingId: {
      id = R.id.layout_title;
      LayoutTitle layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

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

      // rootView must be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new ActivityNoticeMsgBinding((ConstraintLayout) rootView, layoutTitle, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of id; if layout_title is missing, tabLayout and
    // viewPager are not looked up at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
