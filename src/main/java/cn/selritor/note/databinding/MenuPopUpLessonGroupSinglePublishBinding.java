/*
 * Gives typed, final references to the five child views of the single-publish pop-up layout.
 * Either inflate overload reads the layout and hands its root to bind. bind looks up every child
 * by id and throws if any is absent, so a returned binding never holds a null view. Callers may
 * also call bind directly on a root they inflated elsewhere.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class MenuPopUpLessonGroupSinglePublishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView caseType;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText content;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextView hint;

  private MenuPopUpLessonGroupSinglePublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView caseType, @NonNull ImageView close, @NonNull EditText content,
      @NonNull TextView done, @NonNull TextView hint) {
    this.rootView = rootView;
    this.caseType = caseType;
    this.close = close;
    this.content = content;
    this.done = done;
    this.hint = hint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPopUpLessonGroupSinglePublishBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPopUpLessonGroupSinglePublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout root itself. A non-null
    // parent still supplies layout params, and the addView below does the attaching instead.
    View root = inflater.inflate(R.layout.menu_pop_up_lesson_group_single_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPopUpLessonGroupSinglePublishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before testing, so a break leaves id holding the first view not found.
    // If close is absent, id is R.id.close, and content, done and hint are never searched.
    missingId: {
      id = R.id.caseType;
      TextView caseType = ViewBindings.findChildViewById(rootView, id);
      if (caseType == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      return new MenuPopUpLessonGroupSinglePublishBinding((ConstraintLayout) rootView, caseType,
          close, content, done, hint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of that id, so a missing close yields a name ending
    // in id/close.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
