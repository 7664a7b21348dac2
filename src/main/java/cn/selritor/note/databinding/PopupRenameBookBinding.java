/*
 * Wraps the popup_rename_book layout: the static factories either inflate it or take an existing
 * view tree, look up one ConstraintLayout, five TextViews and a plain View by id, and pass them to
 * a private constructor that stores them in final fields. Callers get an instance through inflate
 * or bind and then read the public fields or getRoot; no lookup happens after construction. If any
 * view is absent, construction stops with a NullPointerException naming the missing id.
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

public final class PopupRenameBookBinding implements ViewBinding {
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
  public final TextView tvPopupRenameBookRename;

  @NonNull
  public final TextView tvPopupRenameBookShare;

  @NonNull
  public final View viewPopupRenameBookDivider;

  private PopupRenameBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull TextView tvPopupRenameBookBack,
      @NonNull TextView tvPopupRenameBookCancel, @NonNull TextView tvPopupRenameBookDelete,
      @NonNull TextView tvPopupRenameBookRename, @NonNull TextView tvPopupRenameBookShare,
      @NonNull View viewPopupRenameBookDivider) {
    this.rootView = rootView;
    this.cl = cl;
    this.tvPopupRenameBookBack = tvPopupRenameBookBack;
    this.tvPopupRenameBookCancel = tvPopupRenameBookCancel;
    this.tvPopupRenameBookDelete = tvPopupRenameBookDelete;
    this.tvPopupRenameBookRename = tvPopupRenameBookRename;
    this.tvPopupRenameBookShare = tvPopupRenameBookShare;
    this.viewPopupRenameBookDivider = viewPopupRenameBookDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRenameBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRenameBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the layout params fit it; attaching happens
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_rename_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRenameBookBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up; a failed lookup breaks out with id still set, and
    // the code after the block reports that id.
    int id;
    // Lookups run in a fixed order and the first gap wins: if cl, back and cancel are found but
    // the delete view is not, id stays R.id.tv_popup_rename_book_delete and the remaining lookups
    // are skipped.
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

      id = R.id.tv_popup_rename_book_rename;
      TextView tvPopupRenameBookRename = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupRenameBookRename == null) {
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

      // Reached only when all seven lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown.
      return new PopupRenameBookBinding((ConstraintLayout) rootView, cl, tvPopupRenameBookBack,
          tvPopupRenameBookCancel, tvPopupRenameBookDelete, tvPopupRenameBookRename,
          tvPopupRenameBookShare, viewPopupRenameBookDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
