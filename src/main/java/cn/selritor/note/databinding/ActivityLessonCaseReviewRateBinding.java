/*
 * Inflates the activity_lesson_case_review_rate layout, or takes a tree already inflated from it,
 * and resolves nine child views by id into typed public final fields. Both inflate overloads end
 * in bind. bind looks up every view in a fixed order and calls the private constructor only after
 * all nine are found, so a half-filled binding never exists. The root stays private and is reached
 * through getRoot.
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

public final class ActivityLessonCaseReviewRateBinding implements ViewBinding {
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

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View space;

  @NonNull
  public final TextView title;

  @NonNull
  public final CheckableTextView total;

  @NonNull
  public final TextView tv2;

  private ActivityLessonCaseReviewRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView done, @NonNull EditText edit, @NonNull LayoutTitle layoutTitle,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView, @NonNull View space,
      @NonNull TextView title, @NonNull CheckableTextView total, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.done = done;
    this.edit = edit;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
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
  public static ActivityLessonCaseReviewRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonCaseReviewRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attaching is always
    // left to the step below, so the same bind call runs whether or not the root is attached.
    View root = inflater.inflate(R.layout.activity_lesson_case_review_rate, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonCaseReviewRateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so the error below can name its id.
    int id;
    missingId: {
      id = R.id.done;
      // The generic lookup is cast to the declared type at this assignment. A view with this id
      // that is not a TextView therefore throws ClassCastException rather than being reported as
      // missing.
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

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      // Reached only after all nine lookups returned views. A root that is not a ConstraintLayout
      // fails this cast with ClassCastException.
      return new ActivityLessonCaseReviewRateBinding((ConstraintLayout) rootView, done, edit,
          layoutTitle, recyclerView, scrollView, space, title, total, tv2);
    }
    // id still holds the first id, in lookup order, that had no view. For example, if done is
    // found but edit is not, the message names the edit resource and the seven later lookups never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
