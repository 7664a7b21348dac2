/*
 * Binds the activity_lesson_group_case layout with the same seven views and ids as
 * ActivityLessonGroupBinding, under a ConstraintLayout root. These are create and search
 * TextViews, filter and type CheckableTextViews, a LayoutTitle, a TabLayout and a ViewPager.
 * inflate builds the tree, and bind checks each child in order, throwing at the first absent id,
 * so the private constructor gets only non-null views. Only the layout resource differs between
 * the two classes.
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
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LayoutTitle;

import com.google.android.material.tabs.TabLayout;

public final class ActivityLessonGroupCaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView create;

  @NonNull
  public final CheckableTextView filter;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final TextView search;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CheckableTextView type;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private: bind is the only path, and it has checked every argument for null first.
   */
  private ActivityLessonGroupCaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView create, @NonNull CheckableTextView filter, @NonNull LayoutTitle layoutTitle,
      @NonNull TextView search, @NonNull TabLayout tabLayout, @NonNull CheckableTextView type,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.create = create;
    this.filter = filter;
    this.layoutTitle = layoutTitle;
    this.search = search;
    this.tabLayout = tabLayout;
    this.type = type;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLessonGroupCaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonGroupCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The addView below does, and it needs parent non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lesson_group_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonGroupCaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned ahead of each lookup, so the value left after a break is the first missing
    // view. With type and viewPager both absent, the exception names type.
    missingId: {
      id = R.id.create;
      TextView create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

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

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.type;
      CheckableTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting requires the layout's root element to be a ConstraintLayout.
      return new ActivityLessonGroupCaseBinding(
          (ConstraintLayout) rootView, create, filter, layoutTitle, search, tabLayout, type,
          viewPager);
    }
    // Reached only by break; getResourceName turns the id into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
