/*
 * Wraps the views of the activity_note_select layout in one object, so callers reach them as typed
 * fields instead of repeated id lookups. Both inflate overloads end in bind. bind finds every
 * required child by id under the given root, then either builds the binding or throws naming the
 * first id it could not find. The root and six children are set once in the private constructor
 * and never reassigned.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.LayoutTitle;

/**
 * Instances come only from bind or the inflate methods, because the constructor is private.
 */
public final class ActivityNoteSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final TextView now;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView result;

  @NonNull
  public final TextView sure;

  /**
   * Receives views that bind has already checked for null; it does no lookups of its own.
   */
  private ActivityNoteSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottom, @NonNull LayoutTitle layoutTitle, @NonNull TextView now,
      @NonNull RecyclerView recyclerView, @NonNull TextView result, @NonNull TextView sure) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.layoutTitle = layoutTitle;
    this.now = now;
    this.recyclerView = recyclerView;
    this.result = result;
    this.sure = sure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the inflater returns the layout's own root rather than the
    // parent, which is the view bind must receive; attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_note_select, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since a null parent makes this call throw a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom;
      // findChildViewById returns null when no child of rootView carries the id, which sends
      // control out of the labeled block.
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LayoutTitle layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.now;
      TextView now = ViewBindings.findChildViewById(rootView, id);
      if (now == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; a root of another type throws
      // ClassCastException here.
      return new ActivityNoteSelectBinding((ConstraintLayout) rootView, bottom, layoutTitle, now,
          recyclerView, result, sure);
    }
    // Reached only through a break, with id holding the missing view. If now and sure are both
    // absent, the lookups stop at now, so only now's resource name appears and sure is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
