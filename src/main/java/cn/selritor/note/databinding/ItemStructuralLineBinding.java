/*
 * Binds the item_structural_line layout, whose root is a ConstraintLayout holding eleven required
 * descendants, among them a RelativeLayout container, a FixedImageView, a plain View and a
 * RecyclerView. bind looks the eleven ids up one after another and stops at the first null,
 * reporting that id. Only when all are found does it cast the root and construct the binding, so
 * callers holding an instance can use every field without null checks.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.FixedImageView;

public final class ItemStructuralLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Here container is a child found by R.id.container, not the root, unlike the same-named field
   * in ItemStructuralBinding.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView img;

  /**
   * Typed as FixedImageView; if the view with R.id.iv has another class, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final FixedImageView iv;

  @NonNull
  public final ImageView line;

  @NonNull
  public final TextView lineBottom;

  @NonNull
  public final TextView lineTop;

  /**
   * Held only as View, so any view class is accepted for R.id.location.
   */
  @NonNull
  public final View location;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemStructuralLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView content, @NonNull ImageView edit,
      @NonNull ImageView img, @NonNull FixedImageView iv, @NonNull ImageView line,
      @NonNull TextView lineBottom, @NonNull TextView lineTop, @NonNull View location,
      @NonNull TextView name, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.edit = edit;
    this.img = img;
    this.iv = iv;
    this.line = line;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.location = location;
    this.name = name;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStructuralLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false returns the row rather than parent, so bind receives the
   * layout root; attachToParent then decides whether it is added.
   */
  @NonNull
  public static ItemStructuralLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_structural_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStructuralLineBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Lookups run in this fixed order; if both content and edit were missing, only content would
      // be reported because the block exits at the first null.
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv;
      FixedImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      TextView lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_top;
      TextView lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.location;
      View location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast happens only here, after all eleven lookups succeed, so a wrong root type
      // surfaces as ClassCastException only when no child is missing.
      return new ItemStructuralLineBinding((ConstraintLayout) rootView, container, content, edit,
          img, iv, line, lineBottom, lineTop, location, name, recyclerView);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
