/*
 * Binds fragment_note: a ConstraintLayout root holding an image, a title widget, a refresh layout,
 * a RecyclerView, a TextView and a plain View. inflate builds the tree and hands its root to bind.
 * bind requires all six ids and returns a holder whose fields are fixed, or throws a
 * NullPointerException naming the first missing id. getRoot returns the same root that was bound.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.LayoutTitleFragment;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final LayoutTitleFragment layoutTitleNote;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The field name rvNote comes from the id rv_note: the underscore is dropped and the next letter
   * capitalised.
   */
  @NonNull
  public final RecyclerView rvNote;

  @NonNull
  public final TextView search;

  /**
   * Typed as View, so the layout may use any view class under search_layout without breaking bind.
   */
  @NonNull
  public final View searchLayout;

  private FragmentNoteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clear,
      @NonNull LayoutTitleFragment layoutTitleNote, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvNote, @NonNull TextView search, @NonNull View searchLayout) {
    this.rootView = rootView;
    this.clear = clear;
    this.layoutTitleNote = layoutTitleNote;
    this.refreshLayout = refreshLayout;
    this.rvNote = rvNote;
    this.search = search;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_* attributes get no
    // LayoutParams until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation so that the root, not the parent, reaches
    // bind.
    View root = inflater.inflate(R.layout.fragment_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Six checks run in field order, and each one leaves id pointing at the view just requested.
    missingId: {
      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.layout_title_note;
      LayoutTitleFragment layoutTitleNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleNote == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_note;
      RecyclerView rvNote = ViewBindings.findChildViewById(rootView, id);
      if (rvNote == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_layout;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups were non-null. A root that is not a ConstraintLayout
      // still throws ClassCastException here.
      return new FragmentNoteBinding(
          (ConstraintLayout) rootView, clear, layoutTitleNote, refreshLayout, rvNote, search,
          searchLayout);
    }
    // Example: if only search_layout is missing, the first five checks pass, id stays at
    // R.id.search_layout, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
