/*
 * Builds and holds typed references to the ten required child views of the
 * activity_lesson_group_process_detail_init_case layout. Both inflate overloads end in bind, and
 * bind is the only path to the private constructor. bind checks every view before any object
 * exists, so a built binding never has an unset field. Callers must obtain an instance through
 * inflate or bind before touching the public fields. Those fields never change afterwards.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.AutoHeightViewPager;
import cn.selritor.note.widget.LayoutTitle;

import com.google.android.material.tabs.TabLayout;

public final class ActivityLessonGroupProcessDetailInitCaseBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to ConstraintLayout, so a root of any
   * other type fails with ClassCastException, and only after every lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * TextView here, while the remark binding types the same design id as EditText; each field's
   * type follows the view in its own layout.
   */
  @NonNull
  public final TextView design;

  @NonNull
  public final ConstraintLayout indicator;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final LinearLayout operate;

  @NonNull
  public final TextView preview;

  @NonNull
  public final TextView profile;

  @NonNull
  public final TextView publish;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tv;

  @NonNull
  public final AutoHeightViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has already confirmed every argument is
   * non-null.
   */
  private ActivityLessonGroupProcessDetailInitCaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView design, @NonNull ConstraintLayout indicator,
      @NonNull LayoutTitle layoutTitle, @NonNull LinearLayout operate, @NonNull TextView preview,
      @NonNull TextView profile, @NonNull TextView publish, @NonNull TabLayout tabLayout,
      @NonNull TextView tv, @NonNull AutoHeightViewPager viewPager) {
    this.rootView = rootView;
    this.design = design;
    this.indicator = indicator;
    this.layoutTitle = layoutTitle;
    this.operate = operate;
    this.preview = preview;
    this.profile = profile;
    this.publish = publish;
    this.tabLayout = tabLayout;
    this.tv = tv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so nothing supplies layout params to the inflated
   * root.
   */
  @NonNull
  public static ActivityLessonGroupProcessDetailInitCaseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonGroupProcessDetailInitCaseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root itself, not parent;
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_lesson_group_process_detail_init_case, parent, false);
    // Attaching is done here instead, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the ids up in the order below, which is alphabetical by field name, so with several
   * views absent the exception names the first in that order: with both preview and tv missing, it
   * reports preview.
   */
  @NonNull
  public static ActivityLessonGroupProcessDetailInitCaseBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.design;
      TextView design = ViewBindings.findChildViewById(rootView, id);
      if (design == null) {
        break missingId;
      }

      id = R.id.indicator;
      ConstraintLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LayoutTitle layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.operate;
      LinearLayout operate = ViewBindings.findChildViewById(rootView, id);
      if (operate == null) {
        break missingId;
      }

      id = R.id.preview;
      TextView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.profile;
      TextView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.publish;
      TextView publish = ViewBindings.findChildViewById(rootView, id);
      if (publish == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.viewPager;
      AutoHeightViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new ActivityLessonGroupProcessDetailInitCaseBinding((ConstraintLayout) rootView, design,
          indicator, layoutTitle, operate, preview, profile, publish, tabLayout, tv, viewPager);
    }
    // Turns the numeric id into its package:type/entry resource name, so a missing tv yields a
    // message ending in :id/tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
