/*
 * Holds direct references to the eleven named views of the lesson info layout, so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree and hands it
 * to bind. bind can also wrap a tree that was inflated elsewhere. It resolves each required ID
 * under the root and fails with the resource name of the first one it cannot find. The fields are
 * final and set once in the private constructor, so a binding always refers to the single tree it
 * was built from.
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
import cn.selritor.note.widget.CheckableTextView;

public final class FragmentLessonInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot, which returns it as the
   * layout's ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateTv;

  /**
   * Declared as the app's CheckableTextView rather than TextView, so the element with this ID must
   * be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CheckableTextView grade;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; groupOpen is
   * declared the same way.
   */
  @NonNull
  public final View groupAddress;

  @NonNull
  public final View groupOpen;

  @NonNull
  public final TextView method;

  @NonNull
  public final TextView open;

  @NonNull
  public final CheckableTextView subject;

  @NonNull
  public final TextView teacher;

  @NonNull
  public final TextView title;

  private FragmentLessonInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull TextView date, @NonNull TextView dateTv, @NonNull CheckableTextView grade,
      @NonNull View groupAddress, @NonNull View groupOpen, @NonNull TextView method,
      @NonNull TextView open, @NonNull CheckableTextView subject, @NonNull TextView teacher,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.address = address;
    this.date = date;
    this.dateTv = dateTv;
    this.grade = grade;
    this.groupAddress = groupAddress;
    this.groupOpen = groupOpen;
    this.method = method;
    this.open = open;
    this.subject = subject;
    this.teacher = teacher;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no layout params are generated for the root from a container, and
    // the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment even when attaching: given a parent without attaching, the
    // inflater still builds layout params from it and returns the layout's own root rather than
    // the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_lesson_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the ID in id before its lookup, so a break leaves id holding the first
    // missing view; for example, if date is found but dateTv is not, id is R.id.date_tv and the
    // views after it are never looked up.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.grade;
      CheckableTextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.group_address;
      View groupAddress = ViewBindings.findChildViewById(rootView, id);
      if (groupAddress == null) {
        break missingId;
      }

      id = R.id.group_open;
      View groupOpen = ViewBindings.findChildViewById(rootView, id);
      if (groupOpen == null) {
        break missingId;
      }

      id = R.id.method;
      TextView method = ViewBindings.findChildViewById(rootView, id);
      if (method == null) {
        break missingId;
      }

      id = R.id.open;
      TextView open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.subject;
      CheckableTextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.teacher;
      TextView teacher = ViewBindings.findChildViewById(rootView, id);
      if (teacher == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found, so a tree with a
      // different root type passes all lookups and then throws ClassCastException instead of the
      // missing-view error.
      return new FragmentLessonInfoBinding(
          (ConstraintLayout) rootView, address, date, dateTv, grade, groupAddress, groupOpen,
          method, open, subject, teacher, title);
    }
    // getResourceName turns the integer ID into its package:type/entry form, so the message names
    // the layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
