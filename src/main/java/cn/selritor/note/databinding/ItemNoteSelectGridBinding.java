/*
 * Binds the item_note_select_grid layout's FixedImageView, image view and text view to typed
 * public fields. Either inflate overload builds the tree and passes its root to bind. bind finds
 * the three children by id and wraps them with the root cast to ConstraintLayout. At the first
 * child that is absent, it throws a NullPointerException naming that id instead.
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

public final class ItemNoteSelectGridBinding implements ViewBinding {
  /**
   * The root given to bind; a root that is not a ConstraintLayout fails the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FixedImageView cover;

  @NonNull
  public final ImageView select;

  @NonNull
  public final TextView title;

  private ItemNoteSelectGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull FixedImageView cover, @NonNull ImageView select, @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.select = select;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteSelectGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached instance with no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteSelectGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params; addView attaches when asked, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_note_select_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteSelectGridBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run cover, select, title. The first null exits with id unchanged, so a layout
    // lacking both select and title reports only select.
    missingId: {
      id = R.id.cover;
      FixedImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached when all three views exist.
      return new ItemNoteSelectGridBinding((ConstraintLayout) rootView, cover, select, title);
    }
    // The failing id is turned back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
