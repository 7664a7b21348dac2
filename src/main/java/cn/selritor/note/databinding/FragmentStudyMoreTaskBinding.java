/*
 * Gives typed, direct access to the views of the fragment_study_more_task layout: a rich-text
 * editor with its tool container, a review module with score and status labels, a done label and a
 * scroll view. Either inflate overload builds the view tree and passes its root to bind. bind can
 * also wrap a tree inflated elsewhere; it resolves every required child by id and hands them to
 * the private constructor. The fields are final, so a binding never changes after bind returns,
 * and getRoot gives back the same view that bind received.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.ItemCaseModule;
import cn.selritor.note.widget.richtext.wmview.WMTextEditor;
import cn.selritor.note.widget.richtext.wmview.WMToolContainer;

public final class FragmentStudyMoreTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WMTextEditor content;

  @NonNull
  public final TextView done;

  @NonNull
  public final ItemCaseModule review;

  @NonNull
  public final TextView reviewScore;

  @NonNull
  public final TextView reviewStatus;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final WMToolContainer toolContainer;

  private FragmentStudyMoreTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull WMTextEditor content, @NonNull TextView done, @NonNull ItemCaseModule review,
      @NonNull TextView reviewScore, @NonNull TextView reviewStatus,
      @NonNull NestedScrollView scrollView, @NonNull WMToolContainer toolContainer) {
    this.rootView = rootView;
    this.content = content;
    this.done = done;
    this.review = review;
    this.reviewScore = reviewScore;
    this.reviewStatus = reviewStatus;
    this.scrollView = scrollView;
    this.toolContainer = toolContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyMoreTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's own layout_* attributes on its root are not turned into layout
    // params, so whoever adds the root to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyMoreTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build matching layout params, and attaching is always left false
    // here, so bind gets the layout's own root and not the parent. When attachToParent is true the
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_study_more_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyMoreTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view that
    // was not found. The order is fixed: if both done and scrollView are absent, the message names
    // done.
    missingId: {
      id = R.id.content;
      WMTextEditor content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.review;
      ItemCaseModule review = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.toolContainer;
      WMToolContainer toolContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new FragmentStudyMoreTaskBinding(
          (ConstraintLayout) rootView, content, done, review, reviewScore, reviewStatus,
          scrollView, toolContainer);
    }
    // Reached only through a break. For example, a missing toolContainer leaves id as
    // R.id.toolContainer, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
