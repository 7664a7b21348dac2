/*
 * Gives typed access to the views of the activity_lesson_record_reverse_rate layout. inflate
 * builds that layout and passes the root to bind, and bind can also be called on an existing view
 * tree. bind finds eight required child views by id and throws on the first one that is missing.
 * Otherwise it hands them all to the private constructor, which stores them in final fields.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LayoutTitle;

public final class ActivityLessonRecordReverseRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView done;

  /**
   * A ConstraintLayout Group, which shows or hides its member views together. It is still looked
   * up by id like any other view.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CheckableTextView same;

  @NonNull
  public final TextView title;

  @NonNull
  public final CheckableTextView total;

  @NonNull
  public final CheckableTextView tv;

  /**
   * Reached only from bind, after every argument was found, so no field is ever null.
   */
  private ActivityLessonRecordReverseRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView done, @NonNull Group group, @NonNull LayoutTitle layoutTitle,
      @NonNull RecyclerView recyclerView, @NonNull CheckableTextView same, @NonNull TextView title,
      @NonNull CheckableTextView total, @NonNull CheckableTextView tv) {
    this.rootView = rootView;
    this.done = done;
    this.group = group;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.same = same;
    this.title = title;
    this.total = total;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLessonRecordReverseRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonRecordReverseRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the view is added to parent only by the explicit
    // branch below.
    View root = inflater.inflate(R.layout.activity_lesson_record_reverse_rate, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonRecordReverseRateBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the error.
    int id;
    // On a miss, break jumps past the return at the end of this block straight to the throw, with
    // id naming the view that was not found.
    missingId: {
      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      // Group needs its own id in the layout. Without it, bind fails here even though the Group
      // draws nothing itself.
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LayoutTitle layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.same;
      CheckableTextView same = ViewBindings.findChildViewById(rootView, id);
      if (same == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      CheckableTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tv;
      CheckableTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout, and a different root type throws
      // ClassCastException.
      return new ActivityLessonRecordReverseRateBinding((ConstraintLayout) rootView, done, group,
          layoutTitle, recyclerView, same, title, total, tv);
    }
    // The resource name in the message, such as one ending in "id/total", tells which id the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
