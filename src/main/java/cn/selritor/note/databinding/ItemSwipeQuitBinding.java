/*
 * Binds the item_swipe_quit layout, a LinearLayout root containing a CardView, a ShapedImageView,
 * an ImageView, two inner LinearLayouts and three TextViews. bind checks the eight child ids in
 * declaration order, stopping with a NullPointerException at the first absent one, and passes the
 * root twice to the constructor, as rootView and as llSwipeItem. The inflate overloads only create
 * the view, optionally attach it, and delegate to bind.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.ShapedImageView;

public final class ItemSwipeQuitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvSwipeItemCard;

  @NonNull
  public final ShapedImageView ivPortraitLeftMenu;

  /**
   * Typed LinearLayout; bind throws ClassCastException if R.id.iv_swipe_item_delete resolves to a
   * view of another class.
   */
  @NonNull
  public final LinearLayout ivSwipeItemDelete;

  @NonNull
  public final ImageView ivSwipeItemIcon;

  /**
   * Same object as rootView and the value of getRoot.
   */
  @NonNull
  public final LinearLayout llSwipeItem;

  @NonNull
  public final LinearLayout llSwipeItemHidden;

  @NonNull
  public final TextView tvSwipeItemDelete;

  @NonNull
  public final TextView tvSwipeItemGroupname;

  @NonNull
  public final TextView tvSwipeItemNameShort;

  private ItemSwipeQuitBinding(@NonNull LinearLayout rootView, @NonNull CardView cvSwipeItemCard,
      @NonNull ShapedImageView ivPortraitLeftMenu, @NonNull LinearLayout ivSwipeItemDelete,
      @NonNull ImageView ivSwipeItemIcon, @NonNull LinearLayout llSwipeItem,
      @NonNull LinearLayout llSwipeItemHidden, @NonNull TextView tvSwipeItemDelete,
      @NonNull TextView tvSwipeItemGroupname, @NonNull TextView tvSwipeItemNameShort) {
    this.rootView = rootView;
    this.cvSwipeItemCard = cvSwipeItemCard;
    this.ivPortraitLeftMenu = ivPortraitLeftMenu;
    this.ivSwipeItemDelete = ivSwipeItemDelete;
    this.ivSwipeItemIcon = ivSwipeItemIcon;
    this.llSwipeItem = llSwipeItem;
    this.llSwipeItemHidden = llSwipeItemHidden;
    this.tvSwipeItemDelete = tvSwipeItemDelete;
    this.tvSwipeItemGroupname = tvSwipeItemGroupname;
    this.tvSwipeItemNameShort = tvSwipeItemNameShort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwipeQuitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call so it returns the row; when attachToParent
   * is true, the row is added to parent afterwards.
   */
  @NonNull
  public static ItemSwipeQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_swipe_quit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwipeQuitBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.cv_swipe_item_card;
      CardView cvSwipeItemCard = ViewBindings.findChildViewById(rootView, id);
      if (cvSwipeItemCard == null) {
        break missingId;
      }

      id = R.id.iv_portrait_left_menu;
      ShapedImageView ivPortraitLeftMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivPortraitLeftMenu == null) {
        break missingId;
      }

      id = R.id.iv_swipe_item_delete;
      LinearLayout ivSwipeItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivSwipeItemDelete == null) {
        break missingId;
      }

      id = R.id.iv_swipe_item_icon;
      ImageView ivSwipeItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSwipeItemIcon == null) {
        break missingId;
      }

      // No lookup here: llSwipeItem is the root itself, so this step cannot break out and id keeps
      // the previous value until the next assignment.
      LinearLayout llSwipeItem = (LinearLayout) rootView;

      id = R.id.ll_swipe_item_hidden;
      LinearLayout llSwipeItemHidden = ViewBindings.findChildViewById(rootView, id);
      if (llSwipeItemHidden == null) {
        break missingId;
      }

      id = R.id.tv_swipe_item_delete;
      TextView tvSwipeItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeItemDelete == null) {
        break missingId;
      }

      id = R.id.tv_swipe_item_groupname;
      TextView tvSwipeItemGroupname = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeItemGroupname == null) {
        break missingId;
      }

      id = R.id.tv_swipe_item_name_short;
      TextView tvSwipeItemNameShort = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeItemNameShort == null) {
        break missingId;
      }

      // rootView is cast again for the first parameter; both casts yield the same object, so
      // rootView and llSwipeItem are identical.
      return new ItemSwipeQuitBinding((LinearLayout) rootView, cvSwipeItemCard, ivPortraitLeftMenu,
          ivSwipeItemDelete, ivSwipeItemIcon, llSwipeItem, llSwipeItemHidden, tvSwipeItemDelete,
          tvSwipeItemGroupname, tvSwipeItemNameShort);
    }
    // id holds whichever of the eight lookups failed last, e.g. R.id.tv_swipe_item_groupname if
    // only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
