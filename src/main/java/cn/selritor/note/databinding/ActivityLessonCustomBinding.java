/*
 * Inflates the activity_lesson_custom layout, or takes a tree from it, and resolves nine child
 * views into public final fields: four EditTexts, two CheckableTextViews, an ImageView, a TextView
 * and a LayoutTitle. bind is the single place lookups happen. It walks the ids in a fixed order
 * and builds the binding through the private constructor only when none is missing. Otherwise it
 * throws a NullPointerException whose message names the missing id. getRoot returns the
 * ConstraintLayout root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LayoutTitle;

/**
 * Holds view references only and never reads or writes the EditText contents, so typed text lives
 * in the views themselves.
 */
public final class ActivityLessonCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText clazz;

  @NonNull
  public final ImageView clazzArrow;

  @NonNull
  public final TextView done;

  @NonNull
  public final CheckableTextView grade;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final EditText school;

  @NonNull
  public final CheckableTextView subject;

  @NonNull
  public final EditText teacher;

  @NonNull
  public final EditText title;

  private ActivityLessonCustomBinding(@NonNull ConstraintLayout rootView, @NonNull EditText clazz,
      @NonNull ImageView clazzArrow, @NonNull TextView done, @NonNull CheckableTextView grade,
      @NonNull LayoutTitle layoutTitle, @NonNull EditText school, @NonNull CheckableTextView subject,
      @NonNull EditText teacher, @NonNull EditText title) {
    this.rootView = rootView;
    this.clazz = clazz;
    this.clazzArrow = clazzArrow;
    this.done = done;
    this.grade = grade;
    this.layoutTitle = layoutTitle;
    this.school = school;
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
  public static ActivityLessonCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach keeps the return value the layout root. When attachToParent is
    // true, the root is added to parent afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_lesson_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonCustomBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so the error below can name its id.
    int id;
    missingId: {
      id = R.id.clazz;
      // clazz and clazzArrow are looked up separately, so each id must be present; losing either
      // one aborts the whole bind.
      EditText clazz = ViewBindings.findChildViewById(rootView, id);
      if (clazz == null) {
        break missingId;
      }

      id = R.id.clazzArrow;
      ImageView clazzArrow = ViewBindings.findChildViewById(rootView, id);
      if (clazzArrow == null) {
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

      id = R.id.school;
      EditText school = ViewBindings.findChildViewById(rootView, id);
      if (school == null) {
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

      // Argument order must match the constructor's parameters. Several share the EditText type,
      // so swapping school and teacher here would still compile.
      return new ActivityLessonCustomBinding((ConstraintLayout) rootView, clazz, clazzArrow, done,
          grade, layoutTitle, school, subject, teacher, title);
    }
    // Lookup order decides what is reported. With clazz, clazzArrow and done present but grade
    // absent, the message names grade, and school, subject, teacher and title are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
