/*
 * Gives typed access to the item_lesson_case_video_operate layout: a ConstraintLayout root with
 * two ImageViews (delete, img) and two TextViews (error, title). Both inflate overloads end in
 * bind, which finds the four children by ID in field order. If one is absent, bind throws a
 * NullPointerException carrying the resource name of the first missing view. Instances do not
 * change after construction.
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

public final class ItemLessonCaseVideoOperateBinding implements ViewBinding {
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

  private ItemLessonCaseVideoOperateBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemLessonCaseVideoOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means root-level layout attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonCaseVideoOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but is not attached yet, so inflate returns the item root for
    // bind.
    View root = inflater.inflate(R.layout.item_lesson_case_video_operate, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonCaseVideoOperateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets every failed lookup jump straight to the error path with id still holding the
    // ID that failed. For example, if img is absent, the delete and error lookups succeed and id
    // is left at R.id.img.
    missingId: {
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

      // Reached only once all four lookups succeed. The root must be a ConstraintLayout for the
      // cast to hold.
      return new ItemLessonCaseVideoOperateBinding((ConstraintLayout) rootView, delete, error, img,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
