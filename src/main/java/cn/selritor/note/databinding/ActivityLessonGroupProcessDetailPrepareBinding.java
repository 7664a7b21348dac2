/*
 * Builds and holds typed references to the ten required child views of the
 * activity_lesson_group_process_detail_prepare layout. Both inflate overloads end in bind, which
 * looks every view up and is the only caller of the private constructor. A binding therefore
 * exists only with all fields set, and the fields never change after construction. Callers must go
 * through inflate or bind before using the views.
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

public final class ActivityLessonGroupProcessDetailPrepareBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts its argument to ConstraintLayout, so a root of another type
   * throws ClassCastException once every lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView done;

  /**
   * grade, hours, subject, textbook and version are all CheckableTextView, and bind checks each
   * one separately.
   */
  @NonNull
  public final CheckableTextView grade;

  @NonNull
  public final CheckableTextView hours;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CheckableTextView subject;

  @NonNull
  public final CheckableTextView textbook;

  /**
   * The only EditText among the fields; the other text views are TextView or CheckableTextView.
   */
  @NonNull
  public final EditText title;

  @NonNull
  public final CheckableTextView version;

  /**
   * Private, so every instance has passed bind's null checks.
   */
  private ActivityLessonGroupProcessDetailPrepareBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView done, @NonNull CheckableTextView grade, @NonNull CheckableTextView hours,
      @NonNull LayoutTitle layoutTitle, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull CheckableTextView subject,
      @NonNull CheckableTextView textbook, @NonNull EditText title,
      @NonNull CheckableTextView version) {
    this.rootView = rootView;
    this.done = done;
    this.grade = grade;
    this.hours = hours;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.subject = subject;
    this.textbook = textbook;
    this.title = title;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, leaving the root without layout params from a
   * parent.
   */
  @NonNull
  public static ActivityLessonGroupProcessDetailPrepareBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonGroupProcessDetailPrepareBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_lesson_group_process_detail_prepare, parent, false);
    // attachToParent true with a null parent throws NullPointerException here at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in the order below, alphabetical by field name, and only the first absent one
   * is reported: with grade and title both missing, the message names grade.
   */
  @NonNull
  public static ActivityLessonGroupProcessDetailPrepareBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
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

      id = R.id.version;
      CheckableTextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Reached only after all ten lookups found their view.
      return new ActivityLessonGroupProcessDetailPrepareBinding((ConstraintLayout) rootView, done,
          grade, hours, layoutTitle, recyclerView, scrollView, subject, textbook, title, version);
    }
    // Turns the id into its package:type/entry name, so a missing version yields a message ending
    // in :id/version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
