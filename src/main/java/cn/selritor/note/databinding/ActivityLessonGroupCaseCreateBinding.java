/*
 * Gives typed access to the views of the activity_lesson_group_case_create layout: a title bar,
 * six CheckableTextView step views and a ViewPager. An instance is made only by bind, either
 * directly on an existing root or through the inflate overloads, which inflate the layout and then
 * call bind. bind looks up every required child in a fixed order. It either returns a binding
 * whose fields are all non-null or throws, naming the first view it could not find.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LayoutTitle;

public final class ActivityLessonGroupCaseCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final CheckableTextView step11;

  @NonNull
  public final CheckableTextView step12;

  @NonNull
  public final CheckableTextView step21;

  @NonNull
  public final CheckableTextView step22;

  @NonNull
  public final CheckableTextView step31;

  @NonNull
  public final CheckableTextView step32;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so every instance comes from bind after all eight child views were found.
   */
  private ActivityLessonGroupCaseCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitle layoutTitle, @NonNull CheckableTextView step11,
      @NonNull CheckableTextView step12, @NonNull CheckableTextView step21,
      @NonNull CheckableTextView step22, @NonNull CheckableTextView step31,
      @NonNull CheckableTextView step32, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.step11 = step11;
    this.step12 = step12;
    this.step21 = step21;
    this.step22 = step22;
    this.step31 = step31;
    this.step32 = step32;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root view that bind received and cast.
    return rootView;
  }

  @NonNull
  public static ActivityLessonGroupCaseCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to build layout
    // parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonGroupCaseCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout parameters. Attaching is
    // then done by hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lesson_group_case_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonGroupCaseCreateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so a break leaves id set to the missing view. If
    // step21 were absent, layout_title, step11 and step12 would be found and the error would name
    // step21.
    missingId: {
      id = R.id.layout_title;
      LayoutTitle layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.step11;
      CheckableTextView step11 = ViewBindings.findChildViewById(rootView, id);
      if (step11 == null) {
        break missingId;
      }

      id = R.id.step12;
      CheckableTextView step12 = ViewBindings.findChildViewById(rootView, id);
      if (step12 == null) {
        break missingId;
      }

      id = R.id.step21;
      CheckableTextView step21 = ViewBindings.findChildViewById(rootView, id);
      if (step21 == null) {
        break missingId;
      }

      id = R.id.step22;
      CheckableTextView step22 = ViewBindings.findChildViewById(rootView, id);
      if (step22 == null) {
        break missingId;
      }

      id = R.id.step31;
      CheckableTextView step31 = ViewBindings.findChildViewById(rootView, id);
      if (step31 == null) {
        break missingId;
      }

      id = R.id.step32;
      CheckableTextView step32 = ViewBindings.findChildViewById(rootView, id);
      if (step32 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new ActivityLessonGroupCaseCreateBinding(
          (ConstraintLayout) rootView, layoutTitle, step11, step12, step21, step22, step31, step32,
          viewPager);
    }
    // Reached only after a break; the numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
