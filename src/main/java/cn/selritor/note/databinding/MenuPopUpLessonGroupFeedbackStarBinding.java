/*
 * Gathers seven child views of the menu_pop_up_lesson_group_feedback_star layout, including an
 * AndRatingBar, into final fields under a ConstraintLayout root. Both inflate overloads end in
 * bind, which looks the ids up in declaration order. It returns a binding only when all of them
 * exist; the first missing id ends it with a NullPointerException naming that id.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.FixedImageView;

import per.wsj.library.AndRatingBar;

public final class MenuPopUpLessonGroupFeedbackStarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View a;

  @NonNull
  public final FixedImageView b;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextView hint;

  @NonNull
  public final AndRatingBar ratingBar;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes from bind with all seven references already checked for null.
   */
  private MenuPopUpLessonGroupFeedbackStarBinding(@NonNull ConstraintLayout rootView,
      @NonNull View a, @NonNull FixedImageView b, @NonNull ImageView close, @NonNull TextView done,
      @NonNull TextView hint, @NonNull AndRatingBar ratingBar, @NonNull TextView title) {
    this.rootView = rootView;
    this.a = a;
    this.b = b;
    this.close = close;
    this.done = done;
    this.hint = hint;
    this.ratingBar = ratingBar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPopUpLessonGroupFeedbackStarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPopUpLessonGroupFeedbackStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root rather than parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.menu_pop_up_lesson_group_feedback_star, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPopUpLessonGroupFeedbackStarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.a;
      View a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.b;
      FixedImageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // If the view under R.id.ratingBar is not an AndRatingBar, this assignment throws
      // ClassCastException.
      AndRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new MenuPopUpLessonGroupFeedbackStarBinding((ConstraintLayout) rootView, a, b, close,
          done, hint, ratingBar, title);
    }
    // Example: if every view through done is found but hint is absent, id holds R.id.hint, so the
    // message ends with the resource name package:id/hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
