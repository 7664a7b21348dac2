/*
 * Holds typed references to the views of the item_share_note_2_members_user layout, whose root is
 * a ConstraintLayout. Both inflate overloads end in bind, which looks up each required child by id
 * and throws on the first one absent, so a returned instance has every field non-null. The root
 * ConstraintLayout is exposed twice, through getRoot and through clItemUserContrainer, which are
 * the same object.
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

public final class ItemShareNote2MembersUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind casts the root itself instead of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout clItemUserContrainer;

  @NonNull
  public final ImageView ivItemUserChecked;

  @NonNull
  public final TextView tvItemUserNameText;

  @NonNull
  public final TextView tvItemUserNameTextFull;

  @NonNull
  public final View viewItemUserNameBg;

  private ItemShareNote2MembersUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemUserContrainer, @NonNull ImageView ivItemUserChecked,
      @NonNull TextView tvItemUserNameText, @NonNull TextView tvItemUserNameTextFull,
      @NonNull View viewItemUserNameBg) {
    this.rootView = rootView;
    this.clItemUserContrainer = clItemUserContrainer;
    this.ivItemUserChecked = ivItemUserChecked;
    this.tvItemUserNameText = tvItemUserNameText;
    this.tvItemUserNameTextFull = tvItemUserNameTextFull;
    this.viewItemUserNameBg = viewItemUserNameBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the XML root are not resolved and
   * the view is returned detached.
   */
  @NonNull
  public static ItemShareNote2MembersUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareNote2MembersUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for it, while attachToRoot false
    // makes it return the inflated row itself rather than parent, which is what bind needs;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.item_share_note_2_members_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareNote2MembersUserBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Throws ClassCastException if the given view is not a ConstraintLayout, before any child is
      // looked up.
      ConstraintLayout clItemUserContrainer = (ConstraintLayout) rootView;

      id = R.id.iv_item_user_checked;
      ImageView ivItemUserChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivItemUserChecked == null) {
        break missingId;
      }

      id = R.id.tv_item_user_name_text;
      TextView tvItemUserNameText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUserNameText == null) {
        break missingId;
      }

      id = R.id.tv_item_user_name_text_full;
      TextView tvItemUserNameTextFull = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUserNameTextFull == null) {
        break missingId;
      }

      id = R.id.view_item_user_name_bg;
      View viewItemUserNameBg = ViewBindings.findChildViewById(rootView, id);
      if (viewItemUserNameBg == null) {
        break missingId;
      }

      return new ItemShareNote2MembersUserBinding((ConstraintLayout) rootView,
          clItemUserContrainer, ivItemUserChecked, tvItemUserNameText, tvItemUserNameTextFull,
          viewItemUserNameBg);
    }
    // id still holds the last id tried, e.g. R.id.tv_item_user_name_text_full if the third lookup
    // returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
