/*
 * Holds the item_lesson_comment layout's views: a ConstraintLayout root containing a
 * GestureImageView and a CircleLoadingView. inflate creates the root and delegates to bind, which
 * looks up both children by ID. If either is absent, bind throws an exception naming the first one
 * missing.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.util.Glide.progress.CircleLoadingView;
import cn.selritor.note.widget.GestureImageView;

public final class ItemLessonCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GestureImageView iv;

  @NonNull
  public final CircleLoadingView loadingView;

  private ItemLessonCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull GestureImageView iv, @NonNull CircleLoadingView loadingView) {
    this.rootView = rootView;
    this.iv = iv;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout attributes on the root yield no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching, so the returned view is the item root that
    // bind expects.
    View root = inflater.inflate(R.layout.item_lesson_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // iv is looked up first, so when both views are missing the exception names iv.
    missingId: {
      id = R.id.iv;
      GestureImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.loadingView;
      CircleLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Constructor argument order matches the lookup order. The root cast requires a
      // ConstraintLayout at the top of the layout.
      return new ItemLessonCommentBinding((ConstraintLayout) rootView, iv, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without one of these IDs fails here at bind time, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
