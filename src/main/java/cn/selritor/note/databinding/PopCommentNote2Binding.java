/*
 * Binds seven views of the pop_comment_note2 layout: big and small as plain views, the done and et
 * text views, the gallery and group CheckableTextViews and one recyclerView. Callers go through
 * inflate, which builds the tree, or call bind directly. bind resolves the seven views in order
 * and only then builds the binding, so no field is null and none changes later.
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
import cn.selritor.note.widget.CheckableTextView;

public final class PopCommentNote2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View type: bind accepts any view class with id big, and callers must cast to use
   * anything beyond View.
   */
  @NonNull
  public final View big;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextView et;

  @NonNull
  public final CheckableTextView gallery;

  /**
   * Same class as gallery but a separate lookup by R.id.group, checked right after gallery.
   */
  @NonNull
  public final CheckableTextView group;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View small;

  private PopCommentNote2Binding(@NonNull ConstraintLayout rootView, @NonNull View big,
      @NonNull TextView done, @NonNull TextView et, @NonNull CheckableTextView gallery,
      @NonNull CheckableTextView group, @NonNull RecyclerView recyclerView, @NonNull View small) {
    this.rootView = rootView;
    this.big = big;
    this.done = done;
    this.et = et;
    this.gallery = gallery;
    this.group = group;
    this.recyclerView = recyclerView;
    this.small = small;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCommentNote2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCommentNote2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root stays the layout root that bind expects to be a
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.pop_comment_note2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCommentNote2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in the order big, done, et, gallery, group, recyclerView, small; e.g. if
    // gallery and small are both absent, the message names gallery, since small is never reached.
    missingId: {
      id = R.id.big;
      View big = ViewBindings.findChildViewById(rootView, id);
      if (big == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.et;
      TextView et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.gallery;
      CheckableTextView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.group;
      CheckableTextView group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.small;
      View small = ViewBindings.findChildViewById(rootView, id);
      if (small == null) {
        break missingId;
      }

      return new PopCommentNote2Binding(
          (ConstraintLayout) rootView, big, done, et, gallery, group, recyclerView, small);
    }
    // A class mismatch in any typed lookup throws ClassCastException at that assignment rather
    // than this NullPointerException, which covers only absent ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
