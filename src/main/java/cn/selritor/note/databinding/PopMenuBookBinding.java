/*
 * Holds typed references to the views of the pop_menu_book layout: a ConstraintLayout root, a
 * nested ConstraintLayout, five TextViews and a divider View. Callers either inflate the layout
 * through one of the two inflate methods, both of which end in bind, or call bind on a view tree
 * they already have. bind looks up every child by id in a fixed order and builds the binding only
 * when all are present, so each public field is non-null once an instance exists.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

/**
 * Only bind creates instances, through the private constructor, so the fields never change after
 * construction.
 */
public final class PopMenuBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView tvPopupRenameBookBack;

  @NonNull
  public final TextView tvPopupRenameBookCancel;

  @NonNull
  public final TextView tvPopupRenameBookDelete;

  @NonNull
  public final TextView tvPopupRenameBookDownload;

  @NonNull
  public final TextView tvPopupRenameBookShare;

  @NonNull
  public final View viewPopupRenameBookDivider;

  private PopMenuBookBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull TextView tvPopupRenameBookBack, @NonNull TextView tvPopupRenameBookCancel,
      @NonNull TextView tvPopupRenameBookDelete, @NonNull TextView tvPopupRenameBookDownload,
      @NonNull TextView tvPopupRenameBookShare, @NonNull View viewPopupRenameBookDivider) {
    this.rootView = rootView;
    this.cl = cl;
    this.tvPopupRenameBookBack = tvPopupRenameBookBack;
    this.tvPopupRenameBookCancel = tvPopupRenameBookCancel;
    this.tvPopupRenameBookDelete = tvPopupRenameBookDelete;
    this.tvPopupRenameBookDownload = tvPopupRenameBookDownload;
    this.tvPopupRenameBookShare = tvPopupRenameBookShare;
    this.viewPopupRenameBookDivider = viewPopupRenameBookDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMenuBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere, so the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMenuBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so the parent only supplies layout parameters.
    // Attaching is done by addView below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_menu_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMenuBookBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step stores its id in id before searching, so when a break leaves this block, id names
    // the view that failed. For example, if tv_popup_rename_book_delete is found but
    // tv_popup_rename_book_download is not, that break fires, the message names
    // tv_popup_rename_book_download, and the later lookups never run.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.tv_popup_rename_book_back;
      TextView tvPopupRenameBookBack = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupRenameBookBack == null) {
        break missingId;
      }

      id = R.id.tv_popup_rename_book_cancel;
      TextView tvPopupRenameBookCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupRenameBookCancel == null) {
        break missingId;
      }

      id = R.id.tv_popup_rename_book_delete;
      TextView tvPopupRenameBookDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupRenameBookDelete == null) {
        break missingId;
      }

      id = R.id.tv_popup_rename_book_download;
      TextView tvPopupRenameBookDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupRenameBookDownload == null) {
        break missingId;
      }

      id = R.id.tv_popup_rename_book_share;
      TextView tvPopupRenameBookShare = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupRenameBookShare == null) {
        break missingId;
      }

      id = R.id.view_popup_rename_book_divider;
      View viewPopupRenameBookDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewPopupRenameBookDivider == null) {
        break missingId;
      }

      // The cast assumes the root of the bound tree is a ConstraintLayout. Any other root type
      // passed to bind fails here with ClassCastException rather than the missing-view error.
      return new PopMenuBookBinding((ConstraintLayout) rootView, cl, tvPopupRenameBookBack,
          tvPopupRenameBookCancel, tvPopupRenameBookDelete, tvPopupRenameBookDownload,
          tvPopupRenameBookShare, viewPopupRenameBookDivider);
    }
    // Only a break reaches this point, and getResourceName turns the numeric id into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
