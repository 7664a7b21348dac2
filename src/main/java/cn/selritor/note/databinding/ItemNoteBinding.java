/*
 * Binds the item_note layout's progress bar, image view and two text views to typed public fields.
 * Either inflate overload builds the view tree and passes its root to bind. bind finds each child
 * by id and either returns a binding holding them with the root, or throws naming the first id it
 * could not find. The constructor is private, so bind is the only way to get an instance.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class ItemNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar indicator;

  @NonNull
  public final ImageView ivItemNoteCover;

  @NonNull
  public final TextView ivItemNoteFinish;

  @NonNull
  public final TextView ivItemNoteName;

  private ItemNoteBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar indicator,
      @NonNull ImageView ivItemNoteCover, @NonNull TextView ivItemNoteFinish,
      @NonNull TextView ivItemNoteName) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivItemNoteCover = ivItemNoteCover;
    this.ivItemNoteFinish = ivItemNoteFinish;
    this.ivItemNoteName = ivItemNoteName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Form for callers with no container: the root gets no parent layout params and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params for that parent, while
    // the addView below does the attaching. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves this block with id still holding the lookup that failed, so the code after it
    // reports only that one. Lookups run in declaration order: if both the cover and name views
    // were absent, the message would name only the cover id.
    missingId: {
      id = R.id.indicator;
      ProgressBar indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_item_note_cover;
      ImageView ivItemNoteCover = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNoteCover == null) {
        break missingId;
      }

      id = R.id.iv_item_note_finish;
      TextView ivItemNoteFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNoteFinish == null) {
        break missingId;
      }

      id = R.id.iv_item_note_name;
      TextView ivItemNoteName = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNoteName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so every field matches its NonNull
      // annotation.
      return new ItemNoteBinding((ConstraintLayout) rootView, indicator, ivItemNoteCover,
          ivItemNoteFinish, ivItemNoteName);
    }
    // getResourceName turns the numeric id back into its package:type/name form so the message can
    // name the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
