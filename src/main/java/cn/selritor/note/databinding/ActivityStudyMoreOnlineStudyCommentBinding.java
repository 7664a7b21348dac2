/*
 * Wraps the activity_study_more_online_study_comment layout, whose root is a ConstraintLayout, and
 * keeps final references to five of its child views. Both inflate overloads end in bind, which
 * finds each child by id and builds the object only when all five exist. If any is missing, bind
 * throws a NullPointerException that names that id.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.LayoutTitle;

public final class ActivityStudyMoreOnlineStudyCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView comment;

  @NonNull
  public final RecyclerView comments;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final NestedScrollView scrollView;

  private ActivityStudyMoreOnlineStudyCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottom, @NonNull TextView comment, @NonNull RecyclerView comments,
      @NonNull LayoutTitle layoutTitle, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.comment = comment;
    this.comments = comments;
    this.layoutTitle = layoutTitle;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyMoreOnlineStudyCommentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyMoreOnlineStudyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens below through addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_study_more_online_study_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyMoreOnlineStudyCommentBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that on failure it identifies the missing view for the message
    // below.
    int id;
    missingId: {
      // Lookups run in this fixed order; when several ids are absent, the first one here is the
      // one reported.
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comments;
      RecyclerView comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LayoutTitle layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast fails if the layout's root is not a
      // ConstraintLayout.
      return new ActivityStudyMoreOnlineStudyCommentBinding((ConstraintLayout) rootView, bottom,
          comment, comments, layoutTitle, scrollView);
    }
    // getResourceName turns the int id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
