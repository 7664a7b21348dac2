/*
 * Holds typed references to the views of the activity_study_review_homework_task_rate layout.
 * inflate builds the view tree and hands it to bind, which looks up each required child by id and
 * throws if any is absent. Callers read the public fields after that and attach getRoot() to the
 * screen.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.FixedConstraintLayout;
import cn.selritor.note.widget.LayoutTitle;

public final class ActivityStudyReviewHomeworkTaskRateBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts the root to ConstraintLayout, so a root
   * of another type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FixedConstraintLayout bg;

  @NonNull
  public final TextView content;

  @NonNull
  public final Guideline guid;

  @NonNull
  public final Guideline guid2;

  @NonNull
  public final Guideline guid3;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView scoreCalc;

  /**
   * Called only from bind after every lookup has succeeded, so no field is ever null.
   */
  private ActivityStudyReviewHomeworkTaskRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull FixedConstraintLayout bg, @NonNull TextView content, @NonNull Guideline guid,
      @NonNull Guideline guid2, @NonNull Guideline guid3, @NonNull Guideline guideline,
      @NonNull LayoutTitle layoutTitle, @NonNull TextView score, @NonNull TextView scoreCalc) {
    this.rootView = rootView;
    this.bg = bg;
    this.content = content;
    this.guid = guid;
    this.guid2 = guid2;
    this.guid3 = guid3;
    this.guideline = guideline;
    this.layoutTitle = layoutTitle;
    this.score = score;
    this.scoreCalc = scoreCalc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyReviewHomeworkTaskRateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, layout params from the root tag are not resolved against a parent, and the
    // returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyReviewHomeworkTaskRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the root by hand. Passing attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_study_review_homework_task_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyReviewHomeworkTaskRateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The lookups run in a fixed order, and id holds the last id tried. If guid2 is absent, bg
    // through guid are found, id is R.id.guid2 at the break, and the message names guid2.
    missingId: {
      id = R.id.bg;
      FixedConstraintLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.guid;
      Guideline guid = ViewBindings.findChildViewById(rootView, id);
      if (guid == null) {
        break missingId;
      }

      id = R.id.guid2;
      Guideline guid2 = ViewBindings.findChildViewById(rootView, id);
      if (guid2 == null) {
        break missingId;
      }

      id = R.id.guid3;
      Guideline guid3 = ViewBindings.findChildViewById(rootView, id);
      if (guid3 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LayoutTitle layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.scoreCalc;
      TextView scoreCalc = ViewBindings.findChildViewById(rootView, id);
      if (scoreCalc == null) {
        break missingId;
      }

      // Reached only when all nine children were found.
      return new ActivityStudyReviewHomeworkTaskRateBinding((ConstraintLayout) rootView, bg,
          content, guid, guid2, guid3, guideline, layoutTitle, score, scoreCalc);
    }
    // Turns the numeric id into its resource name for the message. An id the resources do not know
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
