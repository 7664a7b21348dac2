/*
 * Holds typed references to the eleven child views with ids in
 * fragment_lesson_prepare_single_case, under a ConstraintLayout root. inflate creates the tree,
 * adds it to a parent if asked, and passes it to bind. bind resolves the views in a fixed order
 * and either constructs the holder or throws, naming the first id that is absent. Once an instance
 * exists, every field is final and non-null, so callers can use the fields without null checks.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.AutoHeightViewPager;

import com.google.android.material.tabs.TabLayout;

public final class FragmentLessonPrepareSingleCaseBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout edit;

  @NonNull
  public final LinearLayout operate;

  @NonNull
  public final TextView optimization;

  @NonNull
  public final TextView publish;

  @NonNull
  public final TextView remark;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View remarkEdit;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AutoHeightViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FragmentLessonPrepareSingleCaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull TextView description, @NonNull LinearLayout edit,
      @NonNull LinearLayout operate, @NonNull TextView optimization, @NonNull TextView publish,
      @NonNull TextView remark, @NonNull View remarkEdit, @NonNull NestedScrollView scrollView,
      @NonNull TabLayout tabLayout, @NonNull AutoHeightViewPager viewPager) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.description = description;
    this.edit = edit;
    this.operate = operate;
    this.optimization = optimization;
    this.publish = publish;
    this.remark = remark;
    this.remarkEdit = remarkEdit;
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
  public static FragmentLessonPrepareSingleCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonPrepareSingleCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams suited to the
    // parent's type. The returned view stays the layout's own root; if the inflater attached it,
    // bind would receive the parent instead.
    View root = inflater.inflate(R.layout.fragment_lesson_prepare_single_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonPrepareSingleCaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block takes the place of a separate throw for each view: any null lookup jumps
    // past the return to the single error path below.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.edit;
      LinearLayout edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.operate;
      LinearLayout operate = ViewBindings.findChildViewById(rootView, id);
      if (operate == null) {
        break missingId;
      }

      id = R.id.optimization;
      TextView optimization = ViewBindings.findChildViewById(rootView, id);
      if (optimization == null) {
        break missingId;
      }

      id = R.id.publish;
      TextView publish = ViewBindings.findChildViewById(rootView, id);
      if (publish == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.remark_edit;
      View remarkEdit = ViewBindings.findChildViewById(rootView, id);
      if (remarkEdit == null) {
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
      AutoHeightViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A different root type throws
      // ClassCastException here even when every id resolves.
      return new FragmentLessonPrepareSingleCaseBinding(
          (ConstraintLayout) rootView, cancel, description, edit, operate, optimization, publish,
          remark, remarkEdit, scrollView, tabLayout, viewPager);
    }
    // Only the first missing id is reported. For example, if both optimization and scrollView are
    // absent, the message names optimization because its check runs earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
