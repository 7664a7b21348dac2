/*
 * Binds the fragment_lesson_group_case_create_date layout: four TextViews (end, next, preview,
 * start) under a ConstraintLayout root. Either inflate overload creates the tree and hands it to
 * bind. bind finds each child by id and constructs the binding only if all four exist. Otherwise
 * it throws NullPointerException naming the first one missing.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class FragmentLessonGroupCaseCreateDateBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView end;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView preview;

  @NonNull
  public final TextView start;

  /**
   * Private, so bind is the only way to obtain an instance. All four fields are final and set
   * exactly once.
   */
  private FragmentLessonGroupCaseCreateDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView end, @NonNull TextView next, @NonNull TextView preview,
      @NonNull TextView start) {
    this.rootView = rootView;
    this.end = end;
    this.next = next;
    this.preview = preview;
    this.start = start;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonGroupCaseCreateDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root has no layout params from a container until
    // someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonGroupCaseCreateDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is a separate, optional step that
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_lesson_group_case_create_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonGroupCaseCreateDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run end, next, preview, start. If start were the only view missing, the three
    // earlier lookups succeed, their results are dropped, and the error names start.
    missingId: {
      id = R.id.end;
      TextView end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.preview;
      TextView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. bind called on any other view type
      // throws ClassCastException here, after all children were already found.
      return new FragmentLessonGroupCaseCreateDateBinding(
          (ConstraintLayout) rootView, end, next, preview, start);
    }
    // Resolves the id left by the failing step into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
