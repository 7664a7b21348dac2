/*
 * Builds and holds typed references to the four required child views of the
 * activity_lesson_group_process_detail_single layout. Both inflate overloads end in bind, the only
 * caller of the private constructor, so a binding exists only once all four views have been found.
 * The fields are fixed from construction on.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;
import cn.selritor.note.widget.LayoutTitle;

import com.google.android.material.tabs.TabLayout;

public final class ActivityLessonGroupProcessDetailSingleBinding implements ViewBinding {
  /**
   * Layout root. bind casts its argument to ConstraintLayout, so a root of another type throws
   * ClassCastException after the lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A plain ViewPager here, where the init case binding's viewPager is an AutoHeightViewPager.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind with every view already checked.
   */
  private ActivityLessonGroupProcessDetailSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitle layoutTitle, @NonNull TextView submit, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.submit = submit;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with a null parent and no attaching.
   */
  @NonNull
  public static ActivityLessonGroupProcessDetailSingleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonGroupProcessDetailSingleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root; parent, if any,
    // only lends layout params.
    View root = inflater.inflate(R.layout.activity_lesson_group_process_detail_single, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks layout_title, submit, tabLayout, then viewPager, and reports only the first one
   * missing: with submit and viewPager both absent, it names submit.
   */
  @NonNull
  public static ActivityLessonGroupProcessDetailSingleBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_title;
      LayoutTitle layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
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

      return new ActivityLessonGroupProcessDetailSingleBinding((ConstraintLayout) rootView,
          layoutTitle, submit, tabLayout, viewPager);
    }
    // Turns the id into its package:type/entry name, so a missing submit yields a message ending
    // in :id/submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
