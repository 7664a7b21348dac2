/*
 * Binds the fragment_lesson_group_create_content layout. It has three TextViews, a RecyclerView, a
 * NestedScrollView and a CheckableTextView named upload. Both inflate overloads produce a view
 * tree and pass it to bind. bind looks up the six children in order and constructs the binding
 * only when every one is present, otherwise throwing with the first missing view's name. The
 * binding only locates views and configures none of them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;

public final class FragmentLessonGroupCreateContentBinding implements ViewBinding {
  /**
   * Root view handed out by getRoot. It is typed ConstraintLayout because bind casts to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView describe;

  @NonNull
  public final TextView next;

  /**
   * bind attaches no adapter or layout manager. It only locates the list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView theme;

  /**
   * A CheckableTextView. The layout must declare that widget class, or a subclass, under the
   * upload id, or bind throws ClassCastException at this assignment.
   */
  @NonNull
  public final CheckableTextView upload;

  private FragmentLessonGroupCreateContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView describe, @NonNull TextView next, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull TextView theme,
      @NonNull CheckableTextView upload) {
    this.rootView = rootView;
    this.describe = describe;
    this.next = next;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.theme = theme;
    this.upload = upload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonGroupCreateContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonGroupCreateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by hand only if asked. attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_lesson_group_create_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonGroupCreateContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run describe, next, recyclerView, scrollView, theme, upload. The first null leaves
    // id pointing at that view and skips the rest.
    missingId: {
      id = R.id.describe;
      TextView describe = ViewBindings.findChildViewById(rootView, id);
      if (describe == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.theme;
      TextView theme = ViewBindings.findChildViewById(rootView, id);
      if (theme == null) {
        break missingId;
      }

      id = R.id.upload;
      CheckableTextView upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameters. describe, next and theme share
      // the TextView type, so swapping two of them would still compile but bind the wrong views.
      return new FragmentLessonGroupCreateContentBinding(
          (ConstraintLayout) rootView, describe, next, recyclerView, scrollView, theme, upload);
    }
    // Maps the failing id to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
