/*
 * Binds the fragment_lesson_conslusion layout, whose root is a NestedScrollView, to one EditText,
 * plain TextViews and three CheckableTextView instances. inflate builds the tree and hands it to
 * bind, which fetches each child by ID and throws if any is absent, so every field of a
 * constructed instance is non-null. The root itself is not a field; it is reached only through
 * getRoot.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;

public final class FragmentLessonConslusionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView done;

  /**
   * The only editable view among the fields; typing it as EditText lets callers read its text
   * without a cast.
   */
  @NonNull
  public final EditText edit;

  @NonNull
  public final TextView hint;

  /**
   * Declared as the project's CheckableTextView, so bind throws ClassCastException at the
   * assignment if the layout puts a plain TextView under this ID.
   */
  @NonNull
  public final CheckableTextView same;

  @NonNull
  public final CheckableTextView tv;

  @NonNull
  public final CheckableTextView tv2;

  private FragmentLessonConslusionBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView done, @NonNull EditText edit, @NonNull TextView hint,
      @NonNull CheckableTextView same, @NonNull CheckableTextView tv,
      @NonNull CheckableTextView tv2) {
    this.rootView = rootView;
    this.done = done;
    this.edit = edit;
    this.hint = hint;
    this.same = same;
    this.tv = tv;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonConslusionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonConslusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lesson_conslusion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonConslusionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.same;
      CheckableTextView same = ViewBindings.findChildViewById(rootView, id);
      if (same == null) {
        break missingId;
      }

      id = R.id.tv;
      CheckableTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv2;
      CheckableTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only here, after all six lookups succeed, so a root
      // of another type surfaces as ClassCastException rather than the missing-view message.
      return new FragmentLessonConslusionBinding((NestedScrollView) rootView, done, edit, hint,
          same, tv, tv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
