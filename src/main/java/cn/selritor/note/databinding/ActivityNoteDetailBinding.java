/*
 * Binds the activity_note_detail layout to eleven typed fields under a ConstraintLayout root.
 * Either inflate overload inflates the layout and hands the root to bind, which finds each child
 * in declaration order and builds the binding only once all are found. The first absent view ends
 * the lookup with a NullPointerException carrying its resource name. Each found view is assigned
 * to a typed local, so a layout change that swaps a view's class surfaces as a ClassCastException
 * during bind.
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
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.FixedImageView;
import cn.selritor.note.widget.LayoutTitleActivity;
import cn.selritor.note.widget.LayoutTouchWithSlide;

public final class ActivityNoteDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View anchor;

  @NonNull
  public final TextView attachmentCount;

  @NonNull
  public final ImageView close;

  @NonNull
  public final CheckableTextView comment;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final FixedImageView img;

  /**
   * The field is camelCase while the layout id is layout_title, as the lookup in bind shows; code
   * that searches by id must use the underscore form.
   */
  @NonNull
  public final LayoutTitleActivity layoutTitle;

  @NonNull
  public final LayoutTouchWithSlide layoutTouch;

  @NonNull
  public final RelativeLayout menu;

  /**
   * pages is a RecyclerView field and needs a layout manager and adapter set by the caller before
   * it shows anything.
   */
  @NonNull
  public final RecyclerView pages;

  @NonNull
  public final CheckableTextView replay;

  private ActivityNoteDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View anchor,
      @NonNull TextView attachmentCount, @NonNull ImageView close,
      @NonNull CheckableTextView comment, @NonNull TextView commentCount,
      @NonNull FixedImageView img, @NonNull LayoutTitleActivity layoutTitle,
      @NonNull LayoutTouchWithSlide layoutTouch, @NonNull RelativeLayout menu,
      @NonNull RecyclerView pages, @NonNull CheckableTextView replay) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.attachmentCount = attachmentCount;
    this.close = close;
    this.comment = comment;
    this.commentCount = commentCount;
    this.img = img;
    this.layoutTitle = layoutTitle;
    this.layoutTouch = layoutTouch;
    this.menu = menu;
    this.pages = pages;
    this.replay = replay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters; attachToParent needs a non-null parent
    // because addView is called directly.
    View root = inflater.inflate(R.layout.activity_note_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a failed lookup it identifies the missing
    // view.
    int id;
    // Lookups run from anchor to replay; for example, if anchor through img are found but
    // layout_title is absent, id equals R.id.layout_title when the block is left, and that name
    // appears in the exception message.
    missingId: {
      id = R.id.anchor;
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.attachmentCount;
      TextView attachmentCount = ViewBindings.findChildViewById(rootView, id);
      if (attachmentCount == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.comment;
      CheckableTextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentCount;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.img;
      FixedImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LayoutTitleActivity layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layoutTouch;
      LayoutTouchWithSlide layoutTouch = ViewBindings.findChildViewById(rootView, id);
      if (layoutTouch == null) {
        break missingId;
      }

      id = R.id.menu;
      RelativeLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.pages;
      RecyclerView pages = ViewBindings.findChildViewById(rootView, id);
      if (pages == null) {
        break missingId;
      }

      id = R.id.replay;
      CheckableTextView replay = ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }

      // The unchecked cast means a root of another class throws a ClassCastException here, after
      // all eleven lookups have passed.
      return new ActivityNoteDetailBinding((ConstraintLayout) rootView, anchor, attachmentCount,
          close, comment, commentCount, img, layoutTitle, layoutTouch, menu, pages, replay);
    }
    // getResourceName gives the full resource name, so the message shows which view was missing
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
