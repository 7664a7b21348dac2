/*
 * Binds a ConstraintLayout row that holds two ImageViews, delete and img, and two TextViews, error
 * and title. inflate builds the layout without attaching it, attaches it by hand if asked, and
 * passes the root to bind. bind finds the four children by id in a fixed order and builds an
 * instance only when all four exist. When a lookup fails, the labeled block ends early and the id
 * recorded at that moment becomes the resource name in the thrown exception. Fields are final, so
 * a binding always refers to the views it was built with.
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

public final class ItemLessonGroupCaseVideoOperateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView error;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView title;

  private ItemLessonGroupCaseVideoOperateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView delete, @NonNull TextView error, @NonNull ImageView img,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.delete = delete;
    this.error = error;
    this.img = img;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonGroupCaseVideoOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonGroupCaseVideoOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value the row's own root; with true, inflate would return the parent
    // and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_lesson_group_case_video_operate, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonGroupCaseVideoOperateBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the error.
    int id;
    missingId: {
      // Example: if delete exists but error does not, id holds R.id.error when the break runs, so
      // the message names error and later ids are never checked.
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ItemLessonGroupCaseVideoOperateBinding((ConstraintLayout) rootView, delete, error,
          img, title);
    }
    // Only reached through a break, so id always holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
