/*
 * Builds a view binding for the activity_lesson_case_video_operate layout by finding seven child
 * views by id and storing them in typed public final fields. inflate creates the tree and passes
 * it to bind, while bind on its own can wrap a tree inflated elsewhere. Either way, the private
 * constructor runs only once every lookup has found its view, and getRoot returns the
 * ConstraintLayout at the top.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LayoutTitle;

/**
 * Holds no state beyond the views set in the constructor, so the same binding can be read
 * repeatedly without further lookups.
 */
public final class ActivityLessonCaseVideoOperateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView done;

  @NonNull
  public final CheckableTextView hint;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText title;

  @NonNull
  public final CheckableTextView tv;

  @NonNull
  public final CheckableTextView upload;

  private ActivityLessonCaseVideoOperateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView done, @NonNull CheckableTextView hint, @NonNull LayoutTitle layoutTitle,
      @NonNull RecyclerView recyclerView, @NonNull EditText title, @NonNull CheckableTextView tv,
      @NonNull CheckableTextView upload) {
    this.rootView = rootView;
    this.done = done;
    this.hint = hint;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.title = title;
    this.tv = tv;
    this.upload = upload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLessonCaseVideoOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML have no parent to turn them
    // into layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonCaseVideoOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater. The manual addView below keeps the inflated
    // root itself in hand for bind in both cases.
    View root = inflater.inflate(R.layout.activity_lesson_case_video_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonCaseVideoOperateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so the error below can name its id.
    int id;
    missingId: {
      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.hint;
      CheckableTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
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

      id = R.id.title;
      // Assigning to EditText casts the found view, so a plain TextView with this id throws
      // ClassCastException here rather than breaking out.
      EditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv;
      CheckableTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.upload;
      CheckableTextView upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      return new ActivityLessonCaseVideoOperateBinding((ConstraintLayout) rootView, done, hint,
          layoutTitle, recyclerView, title, tv, upload);
    }
    // Only the first missing id is reported. With done, hint and layout_title present but
    // recyclerView absent, the message names recyclerView and the remaining lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
