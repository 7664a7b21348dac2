/*
 * Builds and holds typed references to the seventeen required child views of the
 * activity_lesson_group_process_detail_init_case_remark layout. Both inflate overloads end in
 * bind, and bind is the only caller of the private constructor. bind finds and checks every view
 * first, so an existing binding has all fields set. Callers get an instance from inflate or bind
 * before using the fields, which are fixed from then on.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.ExpandLayout;
import cn.selritor.note.widget.LayoutTitle;

public final class ActivityLessonGroupProcessDetailInitCaseRemarkBinding implements ViewBinding {
  /**
   * Layout root. bind casts its argument to ConstraintLayout, so a root of another type throws
   * ClassCastException after every lookup has passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * EditText in this layout, while ActivityLessonGroupProcessDetailInitCaseBinding types the same
   * design id as a TextView; code shared between the two bindings cannot assume one type.
   */
  @NonNull
  public final EditText design;

  /**
   * One of two CheckableTextView fields, designNot and designYes, looked up separately; profileNot
   * and profileYes follow the same pattern.
   */
  @NonNull
  public final CheckableTextView designNot;

  @NonNull
  public final CheckableTextView designYes;

  /**
   * Both ExpandLayout fields are required like the rest; bind throws if either is missing.
   */
  @NonNull
  public final ExpandLayout expandDesign;

  @NonNull
  public final ExpandLayout expandProfile;

  @NonNull
  public final ConstraintLayout indicator;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final LinearLayout operate;

  @NonNull
  public final TextView preview;

  /**
   * Also an EditText here, unlike the TextView profile of the init case binding.
   */
  @NonNull
  public final EditText profile;

  @NonNull
  public final CheckableTextView profileNot;

  @NonNull
  public final CheckableTextView profileYes;

  @NonNull
  public final TextView publish;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * Private, so every instance passes through bind's null checks first; each of the eighteen
   * fields is assigned once.
   */
  private ActivityLessonGroupProcessDetailInitCaseRemarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText design, @NonNull CheckableTextView designNot,
      @NonNull CheckableTextView designYes, @NonNull ExpandLayout expandDesign,
      @NonNull ExpandLayout expandProfile, @NonNull ConstraintLayout indicator,
      @NonNull LayoutTitle layoutTitle, @NonNull LinearLayout operate, @NonNull TextView preview,
      @NonNull EditText profile, @NonNull CheckableTextView profileNot,
      @NonNull CheckableTextView profileYes, @NonNull TextView publish,
      @NonNull NestedScrollView scrollView, @NonNull TextView tv, @NonNull TextView tv2,
      @NonNull TextView tv3) {
    this.rootView = rootView;
    this.design = design;
    this.designNot = designNot;
    this.designYes = designYes;
    this.expandDesign = expandDesign;
    this.expandProfile = expandProfile;
    this.indicator = indicator;
    this.layoutTitle = layoutTitle;
    this.operate = operate;
    this.preview = preview;
    this.profile = profile;
    this.profileNot = profileNot;
    this.profileYes = profileYes;
    this.publish = publish;
    this.scrollView = scrollView;
    this.tv = tv;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with a null parent and no attaching, so the inflated root gets no layout params from
   * a parent.
   */
  @NonNull
  public static ActivityLessonGroupProcessDetailInitCaseRemarkBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonGroupProcessDetailInitCaseRemarkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root and not parent; parent only
    // lends layout params.
    View root = inflater.inflate(R.layout.activity_lesson_group_process_detail_init_case_remark, parent, false);
    // Attaching happens here; passing attachToParent true with a null parent fails with
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in the order below, alphabetical by field name, and stops at the first absent
   * one: if expandDesign and tv3 are both missing, only expandDesign is reported.
   */
  @NonNull
  public static ActivityLessonGroupProcessDetailInitCaseRemarkBinding bind(
      @NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.design;
      EditText design = ViewBindings.findChildViewById(rootView, id);
      if (design == null) {
        break missingId;
      }

      id = R.id.designNot;
      CheckableTextView designNot = ViewBindings.findChildViewById(rootView, id);
      if (designNot == null) {
        break missingId;
      }

      id = R.id.designYes;
      CheckableTextView designYes = ViewBindings.findChildViewById(rootView, id);
      if (designYes == null) {
        break missingId;
      }

      id = R.id.expandDesign;
      ExpandLayout expandDesign = ViewBindings.findChildViewById(rootView, id);
      if (expandDesign == null) {
        break missingId;
      }

      id = R.id.expandProfile;
      ExpandLayout expandProfile = ViewBindings.findChildViewById(rootView, id);
      if (expandProfile == null) {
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
      EditText profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.profileNot;
      CheckableTextView profileNot = ViewBindings.findChildViewById(rootView, id);
      if (profileNot == null) {
        break missingId;
      }

      id = R.id.profileYes;
      CheckableTextView profileYes = ViewBindings.findChildViewById(rootView, id);
      if (profileYes == null) {
        break missingId;
      }

      id = R.id.publish;
      TextView publish = ViewBindings.findChildViewById(rootView, id);
      if (publish == null) {
        break missingId;
      }

      // scrollView comes after publish and before tv in the check order, so which missing view
      // gets reported depends on this order.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups found their view.
      return new ActivityLessonGroupProcessDetailInitCaseRemarkBinding((ConstraintLayout) rootView, design,
          designNot, designYes, expandDesign, expandProfile, indicator, layoutTitle, operate,
          preview, profile, profileNot, profileYes, publish, scrollView, tv, tv2, tv3);
    }
    // Turns the id into its package:type/entry name, so a missing tv3 yields a message ending in
    // :id/tv3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
