/*
 * Binds the fragment_lesson_group_process_detail_together_case layout, which has twelve child
 * views under a ConstraintLayout root. These include two ConstraintLayout Groups, two material
 * TabLayouts, a ProgressBar, a ViewPager and a CheckableTextView named upload. Either inflate
 * overload passes the tree to bind. bind resolves the twelve ids in order and constructs the
 * binding only when all exist, otherwise throwing NullPointerException with the first missing
 * view's name.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;

import com.google.android.material.tabs.TabLayout;

public final class FragmentLessonGroupProcessDetailTogetherCaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * groupEdit and groupShow are ConstraintLayout Groups. Each one sets the visibility of all views
   * its layout entry references in a single call.
   */
  @NonNull
  public final Group groupEdit;

  @NonNull
  public final Group groupShow;

  @NonNull
  public final TextView innovativeDesign;

  @NonNull
  public final TextView publish;

  /**
   * A second material TabLayout alongside tabLayout. The two share a class and are told apart only
   * by id.
   */
  @NonNull
  public final TabLayout referenceDesign;

  @NonNull
  public final TextView references;

  @NonNull
  public final TextView score;

  /**
   * Declared as ProgressBar, so any ProgressBar subclass under this id passes bind. Only
   * ProgressBar methods are reachable without a further cast.
   */
  @NonNull
  public final ProgressBar seekBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CheckableTextView upload;

  /**
   * This is the androidx.viewpager ViewPager, so the layout must declare that class, or a
   * subclass, under this id.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way to build an instance. All twelve fields are final.
   */
  private FragmentLessonGroupProcessDetailTogetherCaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull Group groupEdit, @NonNull Group groupShow,
      @NonNull TextView innovativeDesign, @NonNull TextView publish,
      @NonNull TabLayout referenceDesign, @NonNull TextView references, @NonNull TextView score,
      @NonNull ProgressBar seekBar, @NonNull TabLayout tabLayout, @NonNull CheckableTextView upload,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.groupEdit = groupEdit;
    this.groupShow = groupShow;
    this.innovativeDesign = innovativeDesign;
    this.publish = publish;
    this.referenceDesign = referenceDesign;
    this.references = references;
    this.score = score;
    this.seekBar = seekBar;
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
  public static FragmentLessonGroupProcessDetailTogetherCaseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment leave the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonGroupProcessDetailTogetherCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. addView below runs only when asked, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_lesson_group_process_detail_together_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonGroupProcessDetailTogetherCaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run cancel, groupEdit, groupShow, innovativeDesign, publish, referenceDesign,
    // references, score, seekBar, tabLayout, upload, viewPager. A break leaves id on the first
    // absent view, and later views are never searched.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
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

      id = R.id.innovativeDesign;
      TextView innovativeDesign = ViewBindings.findChildViewById(rootView, id);
      if (innovativeDesign == null) {
        break missingId;
      }

      id = R.id.publish;
      TextView publish = ViewBindings.findChildViewById(rootView, id);
      if (publish == null) {
        break missingId;
      }

      id = R.id.referenceDesign;
      TabLayout referenceDesign = ViewBindings.findChildViewById(rootView, id);
      if (referenceDesign == null) {
        break missingId;
      }

      id = R.id.references;
      TextView references = ViewBindings.findChildViewById(rootView, id);
      if (references == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.seekBar;
      ProgressBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.upload;
      CheckableTextView upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Argument order must match the constructor. The TextViews, Groups and TabLayouts each share
      // a type, so swapping tabLayout and referenceDesign would compile but bind the wrong tabs.
      return new FragmentLessonGroupProcessDetailTogetherCaseBinding(
          (ConstraintLayout) rootView, cancel, groupEdit, groupShow, innovativeDesign, publish,
          referenceDesign, references, score, seekBar, tabLayout, upload, viewPager);
    }
    // Reports the id of the view whose lookup failed, resolved to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
