/*
 * Binds the item_note_grid layout's six child views to typed public fields, two of them the app's
 * own CheckableTextView and FixedImageView types. Either inflate overload builds the tree and
 * hands its root to bind. bind looks the children up in a fixed order, then either wraps them with
 * the root in a new binding or throws a NullPointerException naming the first missing id. The
 * constructor is private, so instances exist only through bind.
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
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.FixedImageView;

public final class ItemNoteGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckableTextView attachments;

  @NonNull
  public final TextView comment;

  @NonNull
  public final FixedImageView cover;

  @NonNull
  public final ImageView mark;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView write;

  private ItemNoteGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckableTextView attachments, @NonNull TextView comment,
      @NonNull FixedImageView cover, @NonNull ImageView mark, @NonNull TextView title,
      @NonNull ImageView write) {
    this.rootView = rootView;
    this.attachments = attachments;
    this.comment = comment;
    this.cover = cover;
    this.mark = mark;
    this.title = title;
    this.write = write;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row: there is no parent, so it gets no parent-derived layout params and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent only for layout params and never attaches the root itself.
    // Attaching happens in the explicit addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_note_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteGridBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The reported id is the earliest missing one in this order: attachments, comment, cover,
    // mark, title, write. If mark and write were both absent, the message would name mark and
    // write would never be looked up.
    missingId: {
      id = R.id.attachments;
      CheckableTextView attachments = ViewBindings.findChildViewById(rootView, id);
      if (attachments == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.cover;
      FixedImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.mark;
      ImageView mark = ViewBindings.findChildViewById(rootView, id);
      if (mark == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.write;
      ImageView write = ViewBindings.findChildViewById(rootView, id);
      if (write == null) {
        break missingId;
      }

      // Reached only after all six views were found; the root cast happens here, after the
      // lookups.
      return new ItemNoteGridBinding((ConstraintLayout) rootView, attachments, comment, cover, mark,
          title, write);
    }
    // The id from the failed step is turned back into a resource name for the message. The throw
    // is a NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
