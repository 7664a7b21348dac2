/*
 * Gives typed access to the views of the activity_lesson_record_reverse layout. A caller either
 * calls inflate, which builds the layout and hands its root to bind, or calls bind directly on a
 * view tree already built from that layout. bind looks up thirteen child views by id and
 * constructs the binding only when every one is present. The private constructor sets all fields
 * once, so each public field holds a non-null view for the life of the object.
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
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LayoutTitle;

public final class ActivityLessonRecordReverseBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText clazz;

  @NonNull
  public final ImageView clazzArrow;

  @NonNull
  public final CheckableTextView date;

  @NonNull
  public final TextView done;

  @NonNull
  public final CheckableTextView grade;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final TextView more;

  @NonNull
  public final EditText school;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CheckableTextView section;

  @NonNull
  public final CheckableTextView subject;

  @NonNull
  public final EditText teacher;

  @NonNull
  public final EditText title;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling here.
   */
  private ActivityLessonRecordReverseBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText clazz, @NonNull ImageView clazzArrow, @NonNull CheckableTextView date,
      @NonNull TextView done, @NonNull CheckableTextView grade, @NonNull LayoutTitle layoutTitle,
      @NonNull TextView more, @NonNull EditText school, @NonNull NestedScrollView scrollView,
      @NonNull CheckableTextView section, @NonNull CheckableTextView subject,
      @NonNull EditText teacher, @NonNull EditText title) {
    this.rootView = rootView;
    this.clazz = clazz;
    this.clazzArrow = clazzArrow;
    this.date = date;
    this.done = done;
    this.grade = grade;
    this.layoutTitle = layoutTitle;
    this.more = more;
    this.school = school;
    this.scrollView = scrollView;
    this.section = section;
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
  public static ActivityLessonRecordReverseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is never
    // attached here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonRecordReverseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params that
    // suit the parent without adding the view yet; attaching is done by the next step.
    View root = inflater.inflate(R.layout.activity_lesson_record_reverse, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonRecordReverseBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup breaks out of this labelled block on a miss and so skips the return inside it.
    // The code after the block therefore runs only when a view was not found, and id then holds
    // the first missing one in lookup order.
    missingId: {
      id = R.id.clazz;
      // findChildViewById searches the views beneath rootView. A null result leaves id set to
      // R.id.clazz for the error message.
      EditText clazz = ViewBindings.findChildViewById(rootView, id);
      if (clazz == null) {
        break missingId;
      }

      id = R.id.clazzArrow;
      ImageView clazzArrow = ViewBindings.findChildViewById(rootView, id);
      if (clazzArrow == null) {
        break missingId;
      }

      id = R.id.date;
      CheckableTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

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

      id = R.id.layout_title;
      LayoutTitle layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.school;
      EditText school = ViewBindings.findChildViewById(rootView, id);
      if (school == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.section;
      CheckableTextView section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }

      id = R.id.subject;
      CheckableTextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.teacher;
      EditText teacher = ViewBindings.findChildViewById(rootView, id);
      if (teacher == null) {
        break missingId;
      }

      id = R.id.title;
      EditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a ConstraintLayout. Any other root
      // throws ClassCastException here, even after every child was found.
      return new ActivityLessonRecordReverseBinding((ConstraintLayout) rootView, clazz, clazzArrow,
          date, done, grade, layoutTitle, more, school, scrollView, section, subject, teacher,
          title);
    }
    // getResourceName turns the int id into its full resource name. A missing teacher view, for
    // example, gives a message ending in "id/teacher" instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
