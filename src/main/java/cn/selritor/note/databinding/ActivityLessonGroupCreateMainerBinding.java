/*
 * Gives typed access to the views of the lesson group create mainer layout, built either by
 * inflate or by bind on an existing tree. The names work against the reader here: the layout's top
 * ConstraintLayout is kept in the private rootView_, while the public rootView field is a
 * NestedScrollView child that has the id rootView. bind looks up each child by id in a fixed order
 * and either returns a full binding or throws, naming the first id that was missing.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import cn.selritor.note.widget.LayoutTitle;

public final class ActivityLessonGroupCreateMainerBinding implements ViewBinding {
  /**
   * Holds the layout's top view. It carries a trailing underscore because the name rootView is
   * taken by the child field below.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView done;

  @NonNull
  public final CheckableTextView grade;

  @NonNull
  public final CheckableTextView hours;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final TextView operate;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is not the root: it is the NestedScrollView with id rootView, found under the root like
   * any other child. Use getRoot for the top view.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CheckableTextView subject;

  @NonNull
  public final CheckableTextView textbook;

  /**
   * An EditText, so unlike the other bound text views its content is user input.
   */
  @NonNull
  public final EditText title;

  /**
   * users and recyclerView are two separate RecyclerViews under different ids; each needs its own
   * adapter.
   */
  @NonNull
  public final RecyclerView users;

  @NonNull
  public final CheckableTextView version;

  private ActivityLessonGroupCreateMainerBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TextView done, @NonNull CheckableTextView grade, @NonNull CheckableTextView hours,
      @NonNull LayoutTitle layoutTitle, @NonNull TextView operate,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView rootView,
      @NonNull CheckableTextView subject, @NonNull CheckableTextView textbook,
      @NonNull EditText title, @NonNull RecyclerView users, @NonNull CheckableTextView version) {
    this.rootView_ = rootView_;
    this.done = done;
    this.grade = grade;
    this.hours = hours;
    this.layoutTitle = layoutTitle;
    this.operate = operate;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.subject = subject;
    this.textbook = textbook;
    this.title = title;
    this.users = users;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns rootView_, the ConstraintLayout, not the public rootView field.
    return rootView_;
  }

  @NonNull
  public static ActivityLessonGroupCreateMainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonGroupCreateMainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the returned view is this layout's root rather than the parent.
    // Attachment happens only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_lesson_group_create_mainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonGroupCreateMainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id naming the missing view. The code after the block runs only
    // when some lookup failed.
    missingId: {
      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.grade;
      CheckableTextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.hours;
      CheckableTextView hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LayoutTitle layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.operate;
      TextView operate = ViewBindings.findChildViewById(rootView, id);
      if (operate == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Inside bind the names swap roles: the parameter rootView is the whole tree, while the
      // local rootView_ holds the NestedScrollView child with id rootView.
      id = R.id.rootView;
      NestedScrollView rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.subject;
      CheckableTextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.textbook;
      CheckableTextView textbook = ViewBindings.findChildViewById(rootView, id);
      if (textbook == null) {
        break missingId;
      }

      id = R.id.title;
      EditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.users;
      RecyclerView users = ViewBindings.findChildViewById(rootView, id);
      if (users == null) {
        break missingId;
      }

      id = R.id.version;
      CheckableTextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The swap is undone here. The cast parameter becomes the field rootView_ and the local
      // rootView_ becomes the field rootView, matching the fields' declared types. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityLessonGroupCreateMainerBinding((ConstraintLayout) rootView, done, grade,
          hours, layoutTitle, operate, recyclerView, rootView_, subject, textbook, title, users,
          version);
    }
    // Resolves the numeric id to its resource name for the message; for example, a missing title
    // view yields a name ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
