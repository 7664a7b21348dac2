/*
 * Maps the item_mark layout onto four typed fields: a CircleImageView, two ImageViews and a
 * TextView under a ConstraintLayout root. Field names are the camel-case forms of the snake_case
 * ids, for example iv_item_mark_pic becomes ivItemMarkPic. inflate creates the views and bind
 * resolves each one by id. bind fails on the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CircleImageView;

public final class ItemMarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivItemMarkPic;

  @NonNull
  public final ImageView ivItemMarkSelect;

  @NonNull
  public final ImageView ivItemMarkSubmit;

  @NonNull
  public final TextView tvItemMarkPage;

  /**
   * Reachable only from bind, after every view has been found, so no field can end up null.
   */
  private ItemMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivItemMarkPic, @NonNull ImageView ivItemMarkSelect,
      @NonNull ImageView ivItemMarkSubmit, @NonNull TextView tvItemMarkPage) {
    this.rootView = rootView;
    this.ivItemMarkPic = ivItemMarkPic;
    this.ivItemMarkSelect = ivItemMarkSelect;
    this.ivItemMarkSubmit = ivItemMarkSubmit;
    this.tvItemMarkPage = tvItemMarkPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params but not attached here. addView below attaches only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarkBinding bind(@NonNull View rootView) {
    // id follows the lookup order pic, select, submit, page. After a break it identifies the first
    // child that was not found.
    int id;
    missingId: {
      id = R.id.iv_item_mark_pic;
      CircleImageView ivItemMarkPic = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMarkPic == null) {
        break missingId;
      }

      id = R.id.iv_item_mark_select;
      ImageView ivItemMarkSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMarkSelect == null) {
        break missingId;
      }

      id = R.id.iv_item_mark_submit;
      ImageView ivItemMarkSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMarkSubmit == null) {
        break missingId;
      }

      id = R.id.tv_item_mark_page;
      TextView tvItemMarkPage = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMarkPage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last, so a root of the wrong type passes all lookups
      // and then throws ClassCastException.
      return new ItemMarkBinding((ConstraintLayout) rootView, ivItemMarkPic, ivItemMarkSelect,
          ivItemMarkSubmit, tvItemMarkPage);
    }
    // Builds the message from the resource name, e.g. "Missing required view with ID:
    // cn.selritor.note:id/tv_item_mark_page" when the page text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
