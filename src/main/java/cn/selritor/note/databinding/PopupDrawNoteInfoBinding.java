/*
 * Gives typed access to the views of the popup_draw_note_info layout. Both inflate overloads
 * create the layout and pass its root to bind. bind looks up seventeen child views by resource ID
 * and builds an instance holding them. Every path to the private constructor goes through bind, so
 * each instance holds all seventeen views; a layout missing any of them throws instead of
 * producing a binding. The fields are final and set once, so callers can read them but never
 * replace them.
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
import cn.selritor.note.widget.CircleImageView;

public final class PopupDrawNoteInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.iv_popup_note_info_portrait, the first ID that bind checks.
   */
  @NonNull
  public final CircleImageView ivPopupNoteInfoPortrait;

  /**
   * A TextView bound from R.id.iv_popup_note_info_time. It is a different view from
   * tvPopupNoteInfoTime, which comes from R.id.tv_popup_note_info_time.
   */
  @NonNull
  public final TextView ivPopupNoteInfoTime;

  @NonNull
  public final TextView tvPopupNoteInfoCommentCount;

  @NonNull
  public final TextView tvPopupNoteInfoCommentCountTip;

  @NonNull
  public final TextView tvPopupNoteInfoLikeCount;

  @NonNull
  public final TextView tvPopupNoteInfoLikeCountTip;

  @NonNull
  public final TextView tvPopupNoteInfoName;

  @NonNull
  public final TextView tvPopupNoteInfoNameOnPortrait;

  @NonNull
  public final TextView tvPopupNoteInfoReadCount;

  @NonNull
  public final TextView tvPopupNoteInfoReadCountTip;

  @NonNull
  public final TextView tvPopupNoteInfoTime;

  @NonNull
  public final TextView tvPopupNoteInfoTimeInteractiveCountTip;

  @NonNull
  public final TextView tvPopupNoteInfoTimePageCount;

  @NonNull
  public final TextView tvPopupNoteInfoTimePageCountTip;

  @NonNull
  public final TextView tvPopupNoteInfoTimeTip;

  @NonNull
  public final TextView tvPopupNoteInfoTip;

  @NonNull
  public final TextView tvPopupNoteInfoTitle;

  /**
   * Called only from bind, after every lookup has returned non-null, so the views are stored
   * without being checked again.
   */
  private PopupDrawNoteInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivPopupNoteInfoPortrait, @NonNull TextView ivPopupNoteInfoTime,
      @NonNull TextView tvPopupNoteInfoCommentCount,
      @NonNull TextView tvPopupNoteInfoCommentCountTip, @NonNull TextView tvPopupNoteInfoLikeCount,
      @NonNull TextView tvPopupNoteInfoLikeCountTip, @NonNull TextView tvPopupNoteInfoName,
      @NonNull TextView tvPopupNoteInfoNameOnPortrait, @NonNull TextView tvPopupNoteInfoReadCount,
      @NonNull TextView tvPopupNoteInfoReadCountTip, @NonNull TextView tvPopupNoteInfoTime,
      @NonNull TextView tvPopupNoteInfoTimeInteractiveCountTip,
      @NonNull TextView tvPopupNoteInfoTimePageCount,
      @NonNull TextView tvPopupNoteInfoTimePageCountTip, @NonNull TextView tvPopupNoteInfoTimeTip,
      @NonNull TextView tvPopupNoteInfoTip, @NonNull TextView tvPopupNoteInfoTitle) {
    this.rootView = rootView;
    this.ivPopupNoteInfoPortrait = ivPopupNoteInfoPortrait;
    this.ivPopupNoteInfoTime = ivPopupNoteInfoTime;
    this.tvPopupNoteInfoCommentCount = tvPopupNoteInfoCommentCount;
    this.tvPopupNoteInfoCommentCountTip = tvPopupNoteInfoCommentCountTip;
    this.tvPopupNoteInfoLikeCount = tvPopupNoteInfoLikeCount;
    this.tvPopupNoteInfoLikeCountTip = tvPopupNoteInfoLikeCountTip;
    this.tvPopupNoteInfoName = tvPopupNoteInfoName;
    this.tvPopupNoteInfoNameOnPortrait = tvPopupNoteInfoNameOnPortrait;
    this.tvPopupNoteInfoReadCount = tvPopupNoteInfoReadCount;
    this.tvPopupNoteInfoReadCountTip = tvPopupNoteInfoReadCountTip;
    this.tvPopupNoteInfoTime = tvPopupNoteInfoTime;
    this.tvPopupNoteInfoTimeInteractiveCountTip = tvPopupNoteInfoTimeInteractiveCountTip;
    this.tvPopupNoteInfoTimePageCount = tvPopupNoteInfoTimePageCount;
    this.tvPopupNoteInfoTimePageCountTip = tvPopupNoteInfoTimePageCountTip;
    this.tvPopupNoteInfoTimeTip = tvPopupNoteInfoTimeTip;
    this.tvPopupNoteInfoTip = tvPopupNoteInfoTip;
    this.tvPopupNoteInfoTitle = tvPopupNoteInfoTitle;
  }

  /**
   * Returns the view that was passed to bind; every field refers to a view found beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is left unattached.
   */
  @NonNull
  public static PopupDrawNoteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static PopupDrawNoteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching means parent only supplies layout params for the root.
    // Attaching is done by the addView below, and bind runs on the same root either way.
    View root = inflater.inflate(R.layout.popup_draw_note_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order. Example: if tv_popup_note_info_like_count were absent, the first
   * four lookups would succeed and id would become R.id.tv_popup_note_info_like_count. The break
   * would then skip the remaining twelve lookups, and the message would name that resource.
   */
  @NonNull
  public static PopupDrawNoteInfoBinding bind(@NonNull View rootView) {
    // Stops at the first child view missing from the layout and reports its ID.
    int id;
    // A break jumps past the return to the exception code below. The block cannot complete
    // normally, because it ends in a return.
    missingId: {
      // id is reassigned before each lookup, so it holds the ID of the view being checked whenever
      // a break fires.
      id = R.id.iv_popup_note_info_portrait;
      CircleImageView ivPopupNoteInfoPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupNoteInfoPortrait == null) {
        break missingId;
      }

      id = R.id.iv_popup_note_info_time;
      TextView ivPopupNoteInfoTime = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupNoteInfoTime == null) {
        break missingId;
      }

      id = R.id.tv_popup_note_info_comment_count;
      TextView tvPopupNoteInfoCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupNoteInfoCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_popup_note_info_comment_count_tip;
      TextView tvPopupNoteInfoCommentCountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupNoteInfoCommentCountTip == null) {
        break missingId;
      }

      id = R.id.tv_popup_note_info_like_count;
      TextView tvPopupNoteInfoLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupNoteInfoLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_popup_note_info_like_count_tip;
      TextView tvPopupNoteInfoLikeCountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupNoteInfoLikeCountTip == null) {
        break missingId;
      }

      id = R.id.tv_popup_note_info_name;
      TextView tvPopupNoteInfoName = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupNoteInfoName == null) {
        break missingId;
      }

      id = R.id.tv_popup_note_info_name_on_portrait;
      TextView tvPopupNoteInfoNameOnPortrait = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupNoteInfoNameOnPortrait == null) {
        break missingId;
      }

      id = R.id.tv_popup_note_info_read_count;
      TextView tvPopupNoteInfoReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupNoteInfoReadCount == null) {
        break missingId;
      }

      id = R.id.tv_popup_note_info_read_count_tip;
      TextView tvPopupNoteInfoReadCountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupNoteInfoReadCountTip == null) {
        break missingId;
      }

      id = R.id.tv_popup_note_info_time;
      TextView tvPopupNoteInfoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupNoteInfoTime == null) {
        break missingId;
      }

      id = R.id.tv_popup_note_info_time_interactive_count_tip;
      TextView tvPopupNoteInfoTimeInteractiveCountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupNoteInfoTimeInteractiveCountTip == null) {
        break missingId;
      }

      id = R.id.tv_popup_note_info_time_page_count;
      TextView tvPopupNoteInfoTimePageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupNoteInfoTimePageCount == null) {
        break missingId;
      }

      id = R.id.tv_popup_note_info_time_page_count_tip;
      TextView tvPopupNoteInfoTimePageCountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupNoteInfoTimePageCountTip == null) {
        break missingId;
      }

      id = R.id.tv_popup_note_info_time_tip;
      TextView tvPopupNoteInfoTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupNoteInfoTimeTip == null) {
        break missingId;
      }

      id = R.id.tv_popup_note_info_tip;
      TextView tvPopupNoteInfoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupNoteInfoTip == null) {
        break missingId;
      }

      id = R.id.tv_popup_note_info_title;
      TextView tvPopupNoteInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupNoteInfoTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view. The cast assumes the root is a
      // ConstraintLayout and throws ClassCastException if it is not.
      return new PopupDrawNoteInfoBinding((ConstraintLayout) rootView, ivPopupNoteInfoPortrait,
          ivPopupNoteInfoTime, tvPopupNoteInfoCommentCount, tvPopupNoteInfoCommentCountTip,
          tvPopupNoteInfoLikeCount, tvPopupNoteInfoLikeCountTip, tvPopupNoteInfoName,
          tvPopupNoteInfoNameOnPortrait, tvPopupNoteInfoReadCount, tvPopupNoteInfoReadCountTip,
          tvPopupNoteInfoTime, tvPopupNoteInfoTimeInteractiveCountTip, tvPopupNoteInfoTimePageCount,
          tvPopupNoteInfoTimePageCountTip, tvPopupNoteInfoTimeTip, tvPopupNoteInfoTip,
          tvPopupNoteInfoTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view rather than giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of inflate and bind get this exception rather than a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
