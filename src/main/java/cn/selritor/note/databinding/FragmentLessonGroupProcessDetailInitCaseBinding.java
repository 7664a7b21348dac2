/*
 * Binds the fragment_lesson_group_process_detail_init_case layout. inflate builds the tree and
 * passes its root to bind, which finds ten child views by id in a fixed order. It returns an
 * unchangeable holder of them, or throws naming the first id it could not find. groupEdit and
 * groupShow are ConstraintLayout Groups, so visibility set on either applies to every view it
 * references, switching a whole set at once.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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

public final class FragmentLessonGroupProcessDetailInitCaseBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupEdit;

  @NonNull
  public final Group groupShow;

  @NonNull
  public final TextView innovativeDesign;

  @NonNull
  public final TextView publish;

  @NonNull
  public final TabLayout referenceDesign;

  @NonNull
  public final RelativeLayout referenceDesignContent;

  @NonNull
  public final TextView references;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView upload;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so the only way in is bind, which has already checked every argument for null. The
   * argument order must match the call at the end of bind.
   */
  private FragmentLessonGroupProcessDetailInitCaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupEdit, @NonNull Group groupShow, @NonNull TextView innovativeDesign,
      @NonNull TextView publish, @NonNull TabLayout referenceDesign,
      @NonNull RelativeLayout referenceDesignContent, @NonNull TextView references,
      @NonNull TabLayout tabLayout, @NonNull TextView upload, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.groupEdit = groupEdit;
    this.groupShow = groupShow;
    this.innovativeDesign = innovativeDesign;
    this.publish = publish;
    this.referenceDesign = referenceDesign;
    this.referenceDesignContent = referenceDesignContent;
    this.references = references;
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
  public static FragmentLessonGroupProcessDetailInitCaseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root element's layout_ attributes are not applied until
    // the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonGroupProcessDetailInitCaseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout root that bind
    // expects, not parent.
    View root = inflater.inflate(R.layout.fragment_lesson_group_process_detail_init_case, parent, false);
    // parent must be non-null when attachToParent is true, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonGroupProcessDetailInitCaseBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.groupEdit;
      // Each typed assignment also checks the class. A view found under this id that is not a
      // Group fails here with a ClassCastException rather than the missing-view error.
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

      id = R.id.referenceDesignContent;
      RelativeLayout referenceDesignContent = ViewBindings.findChildViewById(rootView, id);
      if (referenceDesignContent == null) {
        break missingId;
      }

      id = R.id.references;
      TextView references = ViewBindings.findChildViewById(rootView, id);
      if (references == null) {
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

      // Runs only when all ten lookups have returned a view.
      return new FragmentLessonGroupProcessDetailInitCaseBinding((ConstraintLayout) rootView,
          groupEdit, groupShow, innovativeDesign, publish, referenceDesign,
          referenceDesignContent, references, tabLayout, upload, viewPager);
    }
    // The name comes back in package:type/entry form, for example ending in id/publish when that
    // view is absent. Later lookups were never reached, so only this first missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
