/*
 * Binds the activity_lesson_group_case_review_rate layout, a ConstraintLayout root with eight
 * children: TextViews, an EditText, a LayoutTitle, a RecyclerView, a plain View and a
 * CheckableTextView. Callers use either inflate overload or call bind on an already inflated view.
 * Both paths end in bind, which resolves each child by id or throws a NullPointerException naming
 * the first id that is absent.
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

public final class ActivityLessonGroupCaseReviewRateBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView done;

  @NonNull
  public final EditText edit;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * space is typed only as View, so bind accepts any view class under that id.
   */
  @NonNull
  public final View space;

  @NonNull
  public final TextView title;

  @NonNull
  public final CheckableTextView total;

  @NonNull
  public final TextView tv2;

  /**
   * Only bind creates instances, after all eight lookups succeed.
   */
  private ActivityLessonGroupCaseReviewRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView done, @NonNull EditText edit, @NonNull LayoutTitle layoutTitle,
      @NonNull RecyclerView recyclerView, @NonNull View space, @NonNull TextView title,
      @NonNull CheckableTextView total, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.done = done;
    this.edit = edit;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.space = space;
    this.title = title;
    this.total = total;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLessonGroupCaseReviewRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonGroupCaseReviewRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent. That
    // lets bind receive the right view even when attachToParent is true, in which case parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_lesson_group_case_review_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonGroupCaseReviewRateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id, looks it up and breaks on null, so the break always carries the failing
    // id. If done, edit and layout_title exist but recyclerView is missing, id ends as
    // R.id.recyclerView and later ids are never searched.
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

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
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

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // Reached only after all eight views resolve; the cast assumes the layout's root is a
      // ConstraintLayout.
      return new ActivityLessonGroupCaseReviewRateBinding((ConstraintLayout) rootView, done, edit,
          layoutTitle, recyclerView, space, title, total, tv2);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
