/*
 * Gives typed access to the six child views of the activity_group_book_detail layout, whose root
 * is a ConstraintLayout. Both inflate overloads inflate that layout and pass its root to bind.
 * bind looks up each child by id and builds the binding through the private constructor, or throws
 * a NullPointerException naming the first id it cannot find. Every field is final, so one binding
 * always refers to one inflated hierarchy.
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
import cn.selritor.note.widget.FixedImageView;
import cn.selritor.note.widget.LayoutTitleActivity;
import cn.selritor.note.widget.LayoutTouchVoiceCommentWithSlide;

public final class ActivityGroupBookDetailBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot; bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commentReplyHint;

  @NonNull
  public final FixedImageView ivBookDetailPage;

  @NonNull
  public final LayoutTitleActivity layoutTitleBookName;

  @NonNull
  public final LayoutTouchVoiceCommentWithSlide layoutTouchVoice;

  @NonNull
  public final View popFakePos;

  @NonNull
  public final RecyclerView rvBookDetailIndexlist;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
   * ever null.
   */
  private ActivityGroupBookDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commentReplyHint, @NonNull FixedImageView ivBookDetailPage,
      @NonNull LayoutTitleActivity layoutTitleBookName,
      @NonNull LayoutTouchVoiceCommentWithSlide layoutTouchVoice, @NonNull View popFakePos,
      @NonNull RecyclerView rvBookDetailIndexlist) {
    this.rootView = rootView;
    this.commentReplyHint = commentReplyHint;
    this.ivBookDetailPage = ivBookDetailPage;
    this.layoutTitleBookName = layoutTitleBookName;
    this.layoutTouchVoice = layoutTouchVoice;
    this.popFakePos = popFakePos;
    this.rvBookDetailIndexlist = rvBookDetailIndexlist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built from it, but attaching is left to
    // the explicit addView below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_group_book_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupBookDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each lookup, so after a break it holds the id that was not found. If
    // comment_reply_hint exists but iv_book_detail_page does not, the break leaves id equal to
    // R.id.iv_book_detail_page.
    missingId: {
      id = R.id.comment_reply_hint;
      TextView commentReplyHint = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyHint == null) {
        break missingId;
      }

      id = R.id.iv_book_detail_page;
      FixedImageView ivBookDetailPage = ViewBindings.findChildViewById(rootView, id);
      if (ivBookDetailPage == null) {
        break missingId;
      }

      id = R.id.layout_title_book_name;
      LayoutTitleActivity layoutTitleBookName = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBookName == null) {
        break missingId;
      }

      id = R.id.layoutTouchVoice;
      LayoutTouchVoiceCommentWithSlide layoutTouchVoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutTouchVoice == null) {
        break missingId;
      }

      id = R.id.pop_fake_pos;
      View popFakePos = ViewBindings.findChildViewById(rootView, id);
      if (popFakePos == null) {
        break missingId;
      }

      id = R.id.rv_book_detail_indexlist;
      RecyclerView rvBookDetailIndexlist = ViewBindings.findChildViewById(rootView, id);
      if (rvBookDetailIndexlist == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new ActivityGroupBookDetailBinding((ConstraintLayout) rootView, commentReplyHint,
          ivBookDetailPage, layoutTitleBookName, layoutTouchVoice, popFakePos, rvBookDetailIndexlist
          );
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message names
    // the missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
