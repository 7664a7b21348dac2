/*
 * Binds the activity_structural_line layout to four typed fields: a title, a CheckableTextView, a
 * RecyclerView and an AttachView. Both inflate overloads lead into bind, which looks the views up
 * in that order. bind builds the binding only when all four exist, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.AttachView;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LayoutTitleActivity;

public final class ActivityStructuralLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleActivity layoutTitle;

  @NonNull
  public final CheckableTextView name;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AttachView send;

  /**
   * Private; bind passes all four views only after each was found, so none of the public fields is
   * null.
   */
  private ActivityStructuralLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleActivity layoutTitle, @NonNull CheckableTextView name,
      @NonNull RecyclerView recyclerView, @NonNull AttachView send) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.name = name;
    this.recyclerView = recyclerView;
    this.send = send;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStructuralLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStructuralLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its LayoutParams but leaves attaching to the check below.
    View root = inflater.inflate(R.layout.activity_structural_line, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStructuralLineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Uses the same layout_title and recyclerView ids as ActivityStructuralBinding, so renaming
      // either id affects both bindings.
      id = R.id.layout_title;
      LayoutTitleActivity layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.name;
      CheckableTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.send;
      // Lookup order decides what is reported: with both name and send absent, the exception names
      // name, since it is checked first.
      AttachView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityStructuralLineBinding((ConstraintLayout) rootView, layoutTitle, name,
          recyclerView, send);
    }
    // Converts the failing int id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
