/*
 * Binds the activity_lesson_group_process_detail_single_case layout. Its ConstraintLayout root
 * holds text views, a constraint Group, a nested ConstraintLayout, a NestedScrollView, a TabLayout
 * and a ViewPager. Both inflate overloads end in bind, which finds each of the nine children by id
 * in a fixed order. bind then either builds the binding through the private constructor or throws
 * a NullPointerException naming the first missing id.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;

import com.google.android.material.tabs.TabLayout;

public final class ActivityLessonGroupProcessDetailSingleCaseBinding implements ViewBinding {
  /**
   * Outer root, distinct from the nested groupShow layout; getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView caseDescription;

  @NonNull
  public final TextView caseType;

  /**
   * groupEdit is a constraint Group, a helper view that refers to other views by id rather than
   * containing them; bind looks it up like any other child.
   */
  @NonNull
  public final Group groupEdit;

  /**
   * groupShow is itself a ConstraintLayout inside the root, found by id and not cast from the
   * root.
   */
  @NonNull
  public final ConstraintLayout groupShow;

  @NonNull
  public final TextView publish;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, passing nine views it has found plus the cast root.
   */
  private ActivityLessonGroupProcessDetailSingleCaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull TextView caseDescription, @NonNull TextView caseType,
      @NonNull Group groupEdit, @NonNull ConstraintLayout groupShow, @NonNull TextView publish,
      @NonNull NestedScrollView scrollView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.caseDescription = caseDescription;
    this.caseType = caseType;
    this.groupEdit = groupEdit;
    this.groupShow = groupShow;
    this.publish = publish;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLessonGroupProcessDetailSingleCaseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonGroupProcessDetailSingleCaseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach (false), so the root returned is the layout's own root. When
    // attachToParent is true, addView attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_lesson_group_process_detail_single_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonGroupProcessDetailSingleCaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup sets id first and breaks on null, so the error path knows which view failed. If
    // cancel through groupShow are found but publish is not, id is R.id.publish and scrollView,
    // tabLayout and viewPager are never searched.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.caseDescription;
      TextView caseDescription = ViewBindings.findChildViewById(rootView, id);
      if (caseDescription == null) {
        break missingId;
      }

      id = R.id.caseType;
      TextView caseType = ViewBindings.findChildViewById(rootView, id);
      if (caseType == null) {
        break missingId;
      }

      id = R.id.groupEdit;
      Group groupEdit = ViewBindings.findChildViewById(rootView, id);
      if (groupEdit == null) {
        break missingId;
      }

      id = R.id.groupShow;
      ConstraintLayout groupShow = ViewBindings.findChildViewById(rootView, id);
      if (groupShow == null) {
        break missingId;
      }

      id = R.id.publish;
      TextView publish = ViewBindings.findChildViewById(rootView, id);
      if (publish == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityLessonGroupProcessDetailSingleCaseBinding((ConstraintLayout) rootView,
          cancel, caseDescription, caseType, groupEdit, groupShow, publish, scrollView, tabLayout,
          viewPager);
    }
    // The id is turned into its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
