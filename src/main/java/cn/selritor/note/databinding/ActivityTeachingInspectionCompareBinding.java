/*
 * Binds the activity_teaching_inspection_compare layout, which pairs portrait and landscape ids:
 * Groups, school grade and group toggles, and spacer views for each. Beside these it holds two
 * barriers, a filter widget, two title bars, an orientation toggle, two TabLayouts and a
 * NoSwipeViewPager. inflate builds the tree and passes its root to bind, which resolves all
 * nineteen child views by id in declaration order. The binding is built only when each one exists.
 * Nothing here switches between the two sets; the fields just give callers direct, typed access to
 * both.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LayoutTeachingInspectionFilter;
import cn.selritor.note.widget.LayoutTitle;
import cn.selritor.note.widget.LayoutTitleWithIconText;
import cn.selritor.note.widget.NoSwipeViewPager;

import com.google.android.material.tabs.TabLayout;

public final class ActivityTeachingInspectionCompareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and Group are ConstraintLayout helper widgets, but they are still looked up as
   * children, so the layout must declare them with these ids or bind fails.
   */
  @NonNull
  public final Barrier barrierStart;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final LayoutTeachingInspectionFilter filterView;

  /**
   * Setting visibility on a ConstraintLayout Group applies it to every view the Group references,
   * so these fields can show or hide a whole set at once.
   */
  @NonNull
  public final Group landscape;

  @NonNull
  public final Group landscapeSchool;

  @NonNull
  public final CheckableTextView landscapeSchoolGrade;

  @NonNull
  public final CheckableTextView landscapeSchoolGroup;

  /**
   * landscapeSpace and portraitSpace are typed as plain View, so bind accepts any view class under
   * these ids.
   */
  @NonNull
  public final View landscapeSpace;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final LayoutTitleWithIconText layoutTitle2;

  @NonNull
  public final CheckableTextView orientation;

  @NonNull
  public final Group portrait;

  @NonNull
  public final Group portraitSchool;

  @NonNull
  public final CheckableTextView portraitSchoolGrade;

  @NonNull
  public final CheckableTextView portraitSchoolGroup;

  @NonNull
  public final View portraitSpace;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabLayout tabLayout2;

  @NonNull
  public final NoSwipeViewPager viewPager;

  /**
   * Parameter order matches both the field order and the argument list in bind, so adding a view
   * means changing all three together.
   */
  private ActivityTeachingInspectionCompareBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierStart, @NonNull Barrier barrierTop,
      @NonNull LayoutTeachingInspectionFilter filterView, @NonNull Group landscape,
      @NonNull Group landscapeSchool, @NonNull CheckableTextView landscapeSchoolGrade,
      @NonNull CheckableTextView landscapeSchoolGroup, @NonNull View landscapeSpace,
      @NonNull LayoutTitle layoutTitle, @NonNull LayoutTitleWithIconText layoutTitle2,
      @NonNull CheckableTextView orientation, @NonNull Group portrait,
      @NonNull Group portraitSchool, @NonNull CheckableTextView portraitSchoolGrade,
      @NonNull CheckableTextView portraitSchoolGroup, @NonNull View portraitSpace,
      @NonNull TabLayout tabLayout, @NonNull TabLayout tabLayout2,
      @NonNull NoSwipeViewPager viewPager) {
    this.rootView = rootView;
    this.barrierStart = barrierStart;
    this.barrierTop = barrierTop;
    this.filterView = filterView;
    this.landscape = landscape;
    this.landscapeSchool = landscapeSchool;
    this.landscapeSchoolGrade = landscapeSchoolGrade;
    this.landscapeSchoolGroup = landscapeSchoolGroup;
    this.landscapeSpace = landscapeSpace;
    this.layoutTitle = layoutTitle;
    this.layoutTitle2 = layoutTitle2;
    this.orientation = orientation;
    this.portrait = portrait;
    this.portraitSchool = portraitSchool;
    this.portraitSchoolGrade = portraitSchoolGrade;
    this.portraitSchoolGroup = portraitSchoolGroup;
    this.portraitSpace = portraitSpace;
    this.tabLayout = tabLayout;
    this.tabLayout2 = tabLayout2;
    this.viewPager = viewPager;
  }

  /**
   * getRoot narrows the ViewBinding return type to ConstraintLayout, so callers can use the
   * ConstraintLayout API on it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeachingInspectionCompareBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root has no layout params from a container until
    // some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeachingInspectionCompareBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater derive layout params from it
    // without attaching. addView below attaches when asked, and fails on a null parent.
    View root = inflater.inflate(R.layout.activity_teaching_inspection_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeachingInspectionCompareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // The labeled block runs nineteen lookups. The first null one breaks out with id left at that
    // view's id, so only that view is named in the exception, even if later views are also absent.
    missingId: {
      id = R.id.barrierStart;
      // findChildViewById is generic, so the assignment target picks the type. A view of another
      // class under this id fails with ClassCastException rather than a missing-view error.
      Barrier barrierStart = ViewBindings.findChildViewById(rootView, id);
      if (barrierStart == null) {
        break missingId;
      }

      id = R.id.barrierTop;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.filterView;
      LayoutTeachingInspectionFilter filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.landscape;
      Group landscape = ViewBindings.findChildViewById(rootView, id);
      if (landscape == null) {
        break missingId;
      }

      id = R.id.landscapeSchool;
      Group landscapeSchool = ViewBindings.findChildViewById(rootView, id);
      if (landscapeSchool == null) {
        break missingId;
      }

      id = R.id.landscapeSchoolGrade;
      CheckableTextView landscapeSchoolGrade = ViewBindings.findChildViewById(rootView, id);
      if (landscapeSchoolGrade == null) {
        break missingId;
      }

      id = R.id.landscapeSchoolGroup;
      CheckableTextView landscapeSchoolGroup = ViewBindings.findChildViewById(rootView, id);
      if (landscapeSchoolGroup == null) {
        break missingId;
      }

      id = R.id.landscapeSpace;
      View landscapeSpace = ViewBindings.findChildViewById(rootView, id);
      if (landscapeSpace == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LayoutTitle layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // layout_title2 is bound as a different widget class from layout_title, so the two cannot be
      // swapped when editing the layout.
      id = R.id.layout_title2;
      LayoutTitleWithIconText layoutTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle2 == null) {
        break missingId;
      }

      id = R.id.orientation;
      CheckableTextView orientation = ViewBindings.findChildViewById(rootView, id);
      if (orientation == null) {
        break missingId;
      }

      id = R.id.portrait;
      Group portrait = ViewBindings.findChildViewById(rootView, id);
      if (portrait == null) {
        break missingId;
      }

      id = R.id.portraitSchool;
      Group portraitSchool = ViewBindings.findChildViewById(rootView, id);
      if (portraitSchool == null) {
        break missingId;
      }

      id = R.id.portraitSchoolGrade;
      CheckableTextView portraitSchoolGrade = ViewBindings.findChildViewById(rootView, id);
      if (portraitSchoolGrade == null) {
        break missingId;
      }

      id = R.id.portraitSchoolGroup;
      CheckableTextView portraitSchoolGroup = ViewBindings.findChildViewById(rootView, id);
      if (portraitSchoolGroup == null) {
        break missingId;
      }

      id = R.id.portraitSpace;
      View portraitSpace = ViewBindings.findChildViewById(rootView, id);
      if (portraitSpace == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout2;
      TabLayout tabLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The local is typed NoSwipeViewPager, so a plain ViewPager under R.id.viewPager would fail
      // the cast at runtime instead of being reported as missing.
      NoSwipeViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all nineteen checks pass, so every @NonNull field receives a real view.
      return new ActivityTeachingInspectionCompareBinding((ConstraintLayout) rootView, barrierStart,
          barrierTop, filterView, landscape, landscapeSchool, landscapeSchoolGrade,
          landscapeSchoolGroup, landscapeSpace, layoutTitle, layoutTitle2, orientation, portrait,
          portraitSchool, portraitSchoolGrade, portraitSchoolGroup, portraitSpace, tabLayout,
          tabLayout2, viewPager);
    }
    // For example, if landscapeSpace were absent, the message would end with the resource name of
    // R.id.landscapeSpace, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
