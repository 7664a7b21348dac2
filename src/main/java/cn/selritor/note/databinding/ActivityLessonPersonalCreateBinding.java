/*
 * Connects the lesson creation layout to typed references for thirteen of its child views plus its
 * ConstraintLayout root. Either inflate overload builds the view tree and passes its root to bind.
 * Bind looks each child up by id in a fixed order and calls the private constructor only once
 * every lookup has succeeded. A missing view makes bind throw instead of returning a partly filled
 * object, so every public field of a returned binding is non-null and refers to a view inside the
 * tree returned by getRoot.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LayoutTitle;

public final class ActivityLessonPersonalCreateBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable from outside only through getRoot; bind casts the view it
   * was given to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView done;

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
  public final CheckableTextView switchText;

  @NonNull
  public final SwitchCompat switchTextbook;

  @NonNull
  public final CheckableTextView textbook;

  @NonNull
  public final LinearLayout textbookLL;

  @NonNull
  public final EditText title;

  @NonNull
  public final CheckableTextView version;

  /**
   * Private so that bind, which calls it only after all thirteen lookups returned non-null views,
   * is the one way to obtain an instance.
   */
  private ActivityLessonPersonalCreateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView done,
      @NonNull CheckableTextView grade, @NonNull CheckableTextView hours,
      @NonNull LayoutTitle layoutTitle, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull CheckableTextView subject,
      @NonNull CheckableTextView switchText, @NonNull SwitchCompat switchTextbook,
      @NonNull CheckableTextView textbook, @NonNull LinearLayout textbookLL,
      @NonNull EditText title, @NonNull CheckableTextView version) {
    this.rootView = rootView;
    this.done = done;
    this.grade = grade;
    this.hours = hours;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.subject = subject;
    this.switchText = switchText;
    this.switchTextbook = switchTextbook;
    this.textbook = textbook;
    this.textbookLL = textbookLL;
    this.title = title;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching, so the returned root is
   * detached and gets no layout params from a container.
   */
  @NonNull
  public static ActivityLessonPersonalCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonPersonalCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, and that root is
    // the view bind must receive; parent, when given, still supplies layout params for it. When
    // attachToParent is true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_lesson_personal_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere; the cast at the end throws ClassCastException if rootView
   * is not a ConstraintLayout.
   */
  @NonNull
  public static ActivityLessonPersonalCreateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before looking it up, so when findChildViewById returns null the
      // break leaves id naming that very view; if done and grade are found but hours is not, id is
      // R.id.hours on exit and the later ids are never checked.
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

      id = R.id.switchText;
      CheckableTextView switchText = ViewBindings.findChildViewById(rootView, id);
      if (switchText == null) {
        break missingId;
      }

      id = R.id.switchTextbook;
      SwitchCompat switchTextbook = ViewBindings.findChildViewById(rootView, id);
      if (switchTextbook == null) {
        break missingId;
      }

      id = R.id.textbook;
      CheckableTextView textbook = ViewBindings.findChildViewById(rootView, id);
      if (textbook == null) {
        break missingId;
      }

      id = R.id.textbookLL;
      LinearLayout textbookLL = ViewBindings.findChildViewById(rootView, id);
      if (textbookLL == null) {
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

      // Reached only when all thirteen lookups returned views.
      return new ActivityLessonPersonalCreateBinding((ConstraintLayout) rootView, done, grade,
          hours, layoutTitle, recyclerView, scrollView, subject, switchText, switchTextbook,
          textbook, textbookLL, title, version);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
