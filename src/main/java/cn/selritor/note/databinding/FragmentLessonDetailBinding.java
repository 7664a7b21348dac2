/*
 * Binds the lesson detail fragment layout, ten fields in all. They are an avatar, several text
 * views, a checkable school label, a judges view, a SmartRefreshLayout, and a TabLayout with a
 * ViewPager. inflate builds the tree, and bind looks up all ten IDs in field order before the
 * private constructor stores them. A constructed instance therefore never has a null field.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentLessonDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView gradeSubject;

  /**
   * judges is typed as a plain View, so any view class under that ID fits.
   */
  @NonNull
  public final View judges;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView name;

  /**
   * Typed as SmartRefreshLayout from a third-party library; bind casts the found view to it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * CheckableTextView is an app widget, and the found view must be that class or a subclass.
   */
  @NonNull
  public final CheckableTextView school;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView teacher;

  @NonNull
  public final ViewPager viewPager;

  private FragmentLessonDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView gradeSubject, @NonNull View judges, @NonNull TextView level,
      @NonNull TextView name, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CheckableTextView school, @NonNull TabLayout tabLayout, @NonNull TextView teacher,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.gradeSubject = gradeSubject;
    this.judges = judges;
    this.level = level;
    this.name = name;
    this.refreshLayout = refreshLayout;
    this.school = school;
    this.tabLayout = tabLayout;
    this.teacher = teacher;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, which gives an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout root for bind. Attaching,
    // when asked, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lesson_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The block is left at the first missing view, with id holding that view's ID. For example, a
    // layout lacking both school and teacher reports only R.id.school, because it is checked
    // first.
    missingId: {
      // R.id.avatar and R.id.name are the same IDs the bubble popup binding uses. The search
      // covers only this root's tree, so they do not clash.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.gradeSubject;
      TextView gradeSubject = ViewBindings.findChildViewById(rootView, id);
      if (gradeSubject == null) {
        break missingId;
      }

      id = R.id.judges;
      View judges = ViewBindings.findChildViewById(rootView, id);
      if (judges == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.school;
      CheckableTextView school = ViewBindings.findChildViewById(rootView, id);
      if (school == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.teacher;
      TextView teacher = ViewBindings.findChildViewById(rootView, id);
      if (teacher == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root must be a ConstraintLayout for the
      // cast.
      return new FragmentLessonDetailBinding(
          (ConstraintLayout) rootView, avatar, gradeSubject, judges, level, name, refreshLayout,
          school, tabLayout, teacher, viewPager);
    }
    // The message ends with the missing view's resource name, for example id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
