/*
 * Binds the bottom bookmark pop-up layout: a close ImageView, a RelativeLayout and a RecyclerView,
 * each held in a final field beside the ConstraintLayout root. inflate reads the layout and passes
 * the root to bind. bind finds each child by id, in the same order as the fields, and throws on
 * the first one missing.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class PopupBottomBookmarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBottomBookmarkClose;

  @NonNull
  public final RelativeLayout rlBottomBookMarkTitleArea;

  @NonNull
  public final RecyclerView rvMark;

  private PopupBottomBookmarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBottomBookmarkClose,
      @NonNull RelativeLayout rlBottomBookMarkTitleArea, @NonNull RecyclerView rvMark) {
    this.rootView = rootView;
    this.ivBottomBookmarkClose = ivBottomBookmarkClose;
    this.rlBottomBookMarkTitleArea = rlBottomBookMarkTitleArea;
    this.rvMark = rvMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBottomBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBottomBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_bottom_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBottomBookmarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // ViewBindings.findChildViewById searches the children of rootView and their descendants, not
    // rootView itself, so an id placed on the root would count as missing.
    missingId: {
      id = R.id.iv_bottom_bookmark_close;
      ImageView ivBottomBookmarkClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBookmarkClose == null) {
        break missingId;
      }

      id = R.id.rl_bottom_book_mark_title_area;
      RelativeLayout rlBottomBookMarkTitleArea = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomBookMarkTitleArea == null) {
        break missingId;
      }

      id = R.id.rv_mark;
      RecyclerView rvMark = ViewBindings.findChildViewById(rootView, id);
      if (rvMark == null) {
        break missingId;
      }

      // Builds the binding only when all three lookups returned views.
      return new PopupBottomBookmarkBinding((ConstraintLayout) rootView, ivBottomBookmarkClose,
          rlBottomBookMarkTitleArea, rvMark);
    }
    // id still holds the lookup that failed. If rv_mark is absent, the message names that id
    // rather than the two found before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
