/*
 * Binds the head_note layout, whose ConstraintLayout root holds one required CheckableTextView
 * with id title. inflate creates the views and passes the root to bind, which looks up title and
 * either builds the binding or throws a NullPointerException naming the missing id.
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
import cn.selritor.note.widget.CheckableTextView;

public final class HeadNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckableTextView title;

  private HeadNoteBinding(@NonNull ConstraintLayout rootView, @NonNull CheckableTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters during inflation; the root is added to it only when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static HeadNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.head_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadNoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      CheckableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after title is found, so a root of another type fails
      // here with ClassCastException.
      return new HeadNoteBinding((ConstraintLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
