/*
 * Connects the thumbnail-and-mark layout to eight typed fields: an activity title widget, a linear
 * container, a recycler view, three text views and two plain views. inflate creates the tree from
 * the layout, and bind checks all eight IDs before the private constructor records them. As a
 * result, a constructed binding has every field set. getRoot returns the ConstraintLayout root for
 * the caller to display.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.LayoutTitleActivity;

public final class ActivityThumbnailAndMarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view found in bind is cast to LayoutTitleActivity on assignment, which fails if the layout
   * uses another class under this ID.
   */
  @NonNull
  public final LayoutTitleActivity layoutTitleThumbnailAndMark;

  @NonNull
  public final LinearLayout llThumbnail;

  @NonNull
  public final RecyclerView rvMark;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvThumbnail;

  @NonNull
  public final TextView tvThumbnailNext;

  /**
   * Declared as a plain View, so any view type the layout places under view_mark satisfies the
   * field.
   */
  @NonNull
  public final View viewMark;

  @NonNull
  public final View viewThumbnail;

  private ActivityThumbnailAndMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleActivity layoutTitleThumbnailAndMark, @NonNull LinearLayout llThumbnail,
      @NonNull RecyclerView rvMark, @NonNull TextView tvMark, @NonNull TextView tvThumbnail,
      @NonNull TextView tvThumbnailNext, @NonNull View viewMark, @NonNull View viewThumbnail) {
    this.rootView = rootView;
    this.layoutTitleThumbnailAndMark = layoutTitleThumbnailAndMark;
    this.llThumbnail = llThumbnail;
    this.rvMark = rvMark;
    this.tvMark = tvMark;
    this.tvThumbnail = tvThumbnail;
    this.tvThumbnailNext = tvThumbnailNext;
    this.viewMark = viewMark;
    this.viewThumbnail = viewThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThumbnailAndMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThumbnailAndMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and then added with addView, so bind always gets
    // the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_thumbnail_and_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThumbnailAndMarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Eight lookups run in declaration order, and the first missing ID is the one reported. For
    // example, if tv_mark and view_mark are both absent, id holds R.id.tv_mark at the break.
    missingId: {
      id = R.id.layout_title_thumbnail_and_mark;
      LayoutTitleActivity layoutTitleThumbnailAndMark = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleThumbnailAndMark == null) {
        break missingId;
      }

      id = R.id.ll_thumbnail;
      LinearLayout llThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (llThumbnail == null) {
        break missingId;
      }

      id = R.id.rv_mark;
      RecyclerView rvMark = ViewBindings.findChildViewById(rootView, id);
      if (rvMark == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_thumbnail;
      TextView tvThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_thumbnail_next;
      TextView tvThumbnailNext = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbnailNext == null) {
        break missingId;
      }

      id = R.id.view_mark;
      View viewMark = ViewBindings.findChildViewById(rootView, id);
      if (viewMark == null) {
        break missingId;
      }

      id = R.id.view_thumbnail;
      View viewThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (viewThumbnail == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed.
      return new ActivityThumbnailAndMarkBinding(
          (ConstraintLayout) rootView, layoutTitleThumbnailAndMark, llThumbnail, rvMark, tvMark,
          tvThumbnail, tvThumbnailNext, viewMark, viewThumbnail);
    }
    // Turns the ID left in id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
