/*
 * Binds the fragment_lesson_group_process_detail_single_case layout and exposes ten of its views
 * as final typed fields. inflate creates the tree and hands its root to bind. bind finds each view
 * by id in a fixed order and throws naming the first one absent. groupEdit, groupShow and state
 * are ConstraintLayout Groups: visibility set on them is applied to the views they reference, so
 * each switches a set of views together.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentLessonGroupProcessDetailSingleCaseBinding implements ViewBinding {
  /**
   * Returned by getRoot. It must be a ConstraintLayout, because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView caseDescription;

  @NonNull
  public final TextView caseType;

  @NonNull
  public final Group groupEdit;

  @NonNull
  public final Group groupShow;

  @NonNull
  public final TextView publish;

  @NonNull
  public final Group state;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView upload;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so every instance is built by bind after each argument has been checked for null.
   * Keep the parameter order in step with the call at the end of bind.
   */
  private FragmentLessonGroupProcessDetailSingleCaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView back, @NonNull TextView caseDescription, @NonNull TextView caseType,
      @NonNull Group groupEdit, @NonNull Group groupShow, @NonNull TextView publish,
      @NonNull Group state, @NonNull TabLayout tabLayout, @NonNull TextView upload,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.caseDescription = caseDescription;
    this.caseType = caseType;
    this.groupEdit = groupEdit;
    this.groupShow = groupShow;
    this.publish = publish;
    this.state = state;
    this.tabLayout = tabLayout;
    this.upload = upload;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonGroupProcessDetailSingleCaseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout_ attributes are left unapplied until the view
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonGroupProcessDetailSingleCaseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs. Passing
    // parent still lets that root get LayoutParams suited to it.
    View root = inflater.inflate(R.layout.fragment_lesson_group_process_detail_single_case, parent, false);
    // addView is called on parent directly, so parent may be null only when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonGroupProcessDetailSingleCaseBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.back;
      // Lookups search only below rootView. A result of the wrong class fails this typed
      // assignment with a ClassCastException.
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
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
      Group groupShow = ViewBindings.findChildViewById(rootView, id);
      if (groupShow == null) {
        break missingId;
      }

      id = R.id.publish;
      TextView publish = ViewBindings.findChildViewById(rootView, id);
      if (publish == null) {
        break missingId;
      }

      id = R.id.state;
      Group state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.upload;
      TextView upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Every lookup succeeded to get here, so all ten views are non-null.
      return new FragmentLessonGroupProcessDetailSingleCaseBinding((ConstraintLayout) rootView,
          back, caseDescription, caseType, groupEdit, groupShow, publish, state, tabLayout,
          upload, viewPager);
    }
    // getResourceName yields package:type/entry; a missing caseType, for instance, is reported
    // with a name ending in id/caseType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
