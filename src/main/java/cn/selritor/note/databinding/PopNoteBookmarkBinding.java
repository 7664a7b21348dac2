/*
 * Binds the pop_note_bookmark layout: a ConstraintLayout root holding a close ImageView, a
 * RelativeLayout and the rvMark RecyclerView. Each inflate overload inflates the layout and ends
 * in bind, and bind can also wrap an existing tree. bind resolves the three ids in declaration
 * order and builds the binding only when all are found, so its fields are never null.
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

public final class PopNoteBookmarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBottomBookmarkClose;

  /**
   * The lookup result is assigned to a RelativeLayout, so a view of another class under
   * rl_bottom_book_mark_title_area would fail in bind with ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final RelativeLayout rlBottomBookMarkTitleArea;

  @NonNull
  public final RecyclerView rvMark;

  private PopNoteBookmarkBinding(@NonNull ConstraintLayout rootView,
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
  public static PopNoteBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNoteBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. addView below does, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pop_note_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNoteBookmarkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id tracks the view being searched, so after a break it names the first missing one. If
    // iv_bottom_bookmark_close is found but rl_bottom_book_mark_title_area is not, the message
    // names rl_bottom_book_mark_title_area and rv_mark is skipped.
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

      return new PopNoteBookmarkBinding((ConstraintLayout) rootView, ivBottomBookmarkClose,
          rlBottomBookMarkTitleArea, rvMark);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
