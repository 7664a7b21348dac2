/*
 * Gives typed access to the views of the activity_lesson_session layout. inflate builds the layout
 * and passes its root to bind, or a caller can bind an existing tree. bind checks eleven child ids
 * in a fixed order, and the first one missing stops it with an exception. When all eleven are
 * found, the private constructor stores them once in final public fields, so callers can use them
 * without null checks.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LayoutTitle;
import cn.selritor.note.widget.OverScrollLayout;

import com.google.android.material.tabs.TabLayout;

public final class ActivityLessonSessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckableTextView date;

  @NonNull
  public final LayoutTitle layoutTitle;

  /**
   * modeCalendar and modeList are both ConstraintLayout Groups. Toggling a Group's visibility
   * changes every view it references at once.
   */
  @NonNull
  public final Group modeCalendar;

  @NonNull
  public final Group modeList;

  @NonNull
  public final OverScrollLayout osl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView switchButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView todayButton;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final RecyclerView week;

  /**
   * Private, so the only way to get an instance is through bind, where each view has already been
   * found.
   */
  private ActivityLessonSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckableTextView date, @NonNull LayoutTitle layoutTitle,
      @NonNull Group modeCalendar, @NonNull Group modeList, @NonNull OverScrollLayout osl,
      @NonNull RecyclerView recyclerView, @NonNull ImageView switchButton,
      @NonNull TabLayout tabLayout, @NonNull ImageView todayButton, @NonNull ViewPager viewPager,
      @NonNull RecyclerView week) {
    this.rootView = rootView;
    this.date = date;
    this.layoutTitle = layoutTitle;
    this.modeCalendar = modeCalendar;
    this.modeList = modeList;
    this.osl = osl;
    this.recyclerView = recyclerView;
    this.switchButton = switchButton;
    this.tabLayout = tabLayout;
    this.todayButton = todayButton;
    this.viewPager = viewPager;
    this.week = week;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLessonSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is neither given parent
    // layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params. The
    // actual attach is the addView below.
    View root = inflater.inflate(R.layout.activity_lesson_session, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonSessionBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the error.
    int id;
    // Each null result breaks out of this block, which skips the return and lands on the throw
    // with id still set to the id that failed.
    missingId: {
      id = R.id.date;
      CheckableTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LayoutTitle layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.modeCalendar;
      // Because Group is found the same way as ordinary views, the layout must give each Group an
      // id or bind fails.
      Group modeCalendar = ViewBindings.findChildViewById(rootView, id);
      if (modeCalendar == null) {
        break missingId;
      }

      id = R.id.modeList;
      Group modeList = ViewBindings.findChildViewById(rootView, id);
      if (modeList == null) {
        break missingId;
      }

      id = R.id.osl;
      OverScrollLayout osl = ViewBindings.findChildViewById(rootView, id);
      if (osl == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switchButton;
      ImageView switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // tabLayout and viewPager are looked up independently. Nothing in this class connects them
      // to each other.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.todayButton;
      ImageView todayButton = ViewBindings.findChildViewById(rootView, id);
      if (todayButton == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.week;
      RecyclerView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown after all lookups succeed.
      return new ActivityLessonSessionBinding((ConstraintLayout) rootView, date, layoutTitle,
          modeCalendar, modeList, osl, recyclerView, switchButton, tabLayout, todayButton,
          viewPager, week);
    }
    // Converts the failing id into its resource name. A missing week list, for example, gives a
    // message ending in "id/week".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
