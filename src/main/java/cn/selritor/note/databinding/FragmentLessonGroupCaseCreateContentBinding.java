/*
 * Holds typed references to the six child views of the fragment_lesson_group_case_create_content
 * layout: three TextViews, two CheckableTextViews and a NestedScrollView. inflate builds the view
 * tree and passes it to bind, which looks each view up in a fixed order and throws if any is
 * absent. Every public field is therefore non-null once construction succeeds. Callers reach the
 * tree itself through getRoot.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;

public final class FragmentLessonGroupCaseCreateContentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot so the caller can hand it to a fragment or
   * container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView describe;

  /**
   * grade and subject use the app's own CheckableTextView widget. The layout must declare that
   * class, or a subclass, under those ids, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final CheckableTextView grade;

  @NonNull
  public final TextView next;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CheckableTextView subject;

  @NonNull
  public final TextView theme;

  private FragmentLessonGroupCaseCreateContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView describe, @NonNull CheckableTextView grade, @NonNull TextView next,
      @NonNull NestedScrollView scrollView, @NonNull CheckableTextView subject,
      @NonNull TextView theme) {
    this.rootView = rootView;
    this.describe = describe;
    this.grade = grade;
    this.next = next;
    this.scrollView = scrollView;
    this.subject = subject;
    this.theme = theme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonGroupCaseCreateContentBinding inflate(@NonNull LayoutInflater inflater) {
    // For when there is no container yet. It is the same as the three-argument form with a null
    // parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonGroupCaseCreateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater take layout params from it without
    // attaching. addView below attaches only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lesson_group_case_create_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonGroupCaseCreateContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run describe, grade, next, scrollView, subject, theme. The first null breaks out
    // with id still holding that view's id, so one call reports at most one missing view.
    missingId: {
      id = R.id.describe;
      TextView describe = ViewBindings.findChildViewById(rootView, id);
      if (describe == null) {
        break missingId;
      }

      id = R.id.grade;
      CheckableTextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subject;
      CheckableTextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.theme;
      TextView theme = ViewBindings.findChildViewById(rootView, id);
      if (theme == null) {
        break missingId;
      }

      // The private constructor is reached only from here, after all six lookups succeed. Its
      // argument order must match its parameter order.
      return new FragmentLessonGroupCaseCreateContentBinding(
          (ConstraintLayout) rootView, describe, grade, next, scrollView, subject, theme);
    }
    // Turns the failing integer id into its resource name, so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
