/*
 * Wraps the menu_pop_up_lesson_rethink layout and its ConstraintLayout root, exposing six named
 * children, including an EditText with id content and a NestedScrollView. inflate creates the tree
 * and forwards it to bind. bind looks up close, content, done, hint, scrollView and space in that
 * order and returns the binding only if all are found. A missing id ends the search and raises a
 * NullPointerException naming it.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class MenuPopUpLessonRethinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText content;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextView hint;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * space is typed as plain View, so any View subclass in the layout satisfies the lookup.
   */
  @NonNull
  public final View space;

  private MenuPopUpLessonRethinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull EditText content, @NonNull TextView done,
      @NonNull TextView hint, @NonNull NestedScrollView scrollView, @NonNull View space) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.done = done;
    this.hint = hint;
    this.scrollView = scrollView;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPopUpLessonRethinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPopUpLessonRethinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies layout parameters but the inflater does not attach to
    // it. Attaching happens only through addView when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.menu_pop_up_lesson_rethink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPopUpLessonRethinkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still naming the missing view, so only
    // the first absence is reported.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      return new MenuPopUpLessonRethinkBinding(
          (ConstraintLayout) rootView, close, content, done, hint, scrollView, space);
    }
    // Example: if close and content exist but done is missing, the checks stop at done and this
    // message ends with id/done; hint, scrollView and space are not examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
