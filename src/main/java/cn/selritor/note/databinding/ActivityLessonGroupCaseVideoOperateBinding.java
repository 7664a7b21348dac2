/*
 * Binds the activity_lesson_group_case_video_operate layout: a ConstraintLayout root with a
 * TextView, an EditText, a LayoutTitle, a RecyclerView and three CheckableTextViews. inflate
 * creates the hierarchy and delegates to bind, which fills the seven final fields or throws. No
 * other state is kept.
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

public final class ActivityLessonGroupCaseVideoOperateBinding implements ViewBinding {
  /**
   * Returned by getRoot; the constructor receives it already cast to ConstraintLayout.
   */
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

  /**
   * title is an EditText here, so text typed by the user is read from this field.
   */
  @NonNull
  public final EditText title;

  @NonNull
  public final CheckableTextView tv;

  @NonNull
  public final CheckableTextView upload;

  /**
   * Private constructor; bind passes it only views it has already found, so every field is
   * non-null.
   */
  private ActivityLessonGroupCaseVideoOperateBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityLessonGroupCaseVideoOperateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonGroupCaseVideoOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false gives the root the parent's layout
    // params without attaching it. addView does the attaching, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_lesson_group_case_video_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonGroupCaseVideoOperateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump to the error path with id naming the view that
    // is missing. For example, with done and hint present but layout_title absent, id is
    // R.id.layout_title and the remaining lookups are skipped.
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

      // Only reached once all seven lookups have returned non-null.
      return new ActivityLessonGroupCaseVideoOperateBinding((ConstraintLayout) rootView, done, hint,
          layoutTitle, recyclerView, title, tv, upload);
    }
    // The resource name, rather than the raw integer, is what appears after the fixed message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
