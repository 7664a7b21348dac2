/*
 * Gives typed access to the activity_study_more_online_homework_result layout: a RelativeLayout
 * root and nine children found by ID. It shares the content, layout_title, recyclerView, request
 * and scrollView IDs and types with the homework binding. It has no toolContainer, done or upload,
 * and adds operate, a review RelativeLayout, and reviewScore and reviewStatus TextViews. Both
 * inflate overloads end in bind, which fills every field once or throws naming the first missing
 * view.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.LayoutTitle;
import cn.selritor.note.widget.richtext.wmview.WMTextEditor;

public final class ActivityStudyMoreOnlineHomeworkResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WMTextEditor content;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final TextView operate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView request;

  /**
   * Bound as its own field; reviewScore and reviewStatus are looked up from rootView by their own
   * IDs, not from inside this view.
   */
  @NonNull
  public final RelativeLayout review;

  @NonNull
  public final TextView reviewScore;

  @NonNull
  public final TextView reviewStatus;

  @NonNull
  public final NestedScrollView scrollView;

  private ActivityStudyMoreOnlineHomeworkResultBinding(@NonNull RelativeLayout rootView,
      @NonNull WMTextEditor content, @NonNull LayoutTitle layoutTitle, @NonNull TextView operate,
      @NonNull RecyclerView recyclerView, @NonNull TextView request,
      @NonNull RelativeLayout review, @NonNull TextView reviewScore,
      @NonNull TextView reviewStatus, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.content = content;
    this.layoutTitle = layoutTitle;
    this.operate = operate;
    this.recyclerView = recyclerView;
    this.request = request;
    this.review = review;
    this.reviewScore = reviewScore;
    this.reviewStatus = reviewStatus;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyMoreOnlineHomeworkResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the inflater applies no container layout params
    // to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyMoreOnlineHomeworkResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_study_more_online_homework_result, parent, false);
    if (attachToParent) {
      // Adds the inflated root as the last child of parent, which must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyMoreOnlineHomeworkResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The nine lookups run from content to scrollView in field order, and that order decides which
    // ID is reported when several are missing: reviewScore is named before scrollView.
    missingId: {
      id = R.id.content;
      WMTextEditor content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      id = R.id.request;
      TextView request = ViewBindings.findChildViewById(rootView, id);
      if (request == null) {
        break missingId;
      }

      id = R.id.review;
      RelativeLayout review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      id = R.id.reviewScore;
      TextView reviewScore = ViewBindings.findChildViewById(rootView, id);
      if (reviewScore == null) {
        break missingId;
      }

      id = R.id.reviewStatus;
      TextView reviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (reviewStatus == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast to RelativeLayout is the last check
      // and throws ClassCastException for any other root type.
      return new ActivityStudyMoreOnlineHomeworkResultBinding((RelativeLayout) rootView, content,
          layoutTitle, operate, recyclerView, request, review, reviewScore, reviewStatus,
          scrollView);
    }
    // id still holds the ID of the failed lookup, and its resource name, such as
    // package:id/review, completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
