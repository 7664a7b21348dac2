/*
 * Binds a color menu whose ConstraintLayout root holds fourteen children, seven ImageViews and
 * seven LinearLayouts, whose names end in black, blue, blue sea, green, purple, red and yellow.
 * The inflate methods build the layout and pass its root to bind, which looks up all fourteen ids
 * one by one and constructs the binding only once every lookup succeeds. If any lookup fails, bind
 * throws a NullPointerException naming that id. The binding only holds references; it links an
 * ImageView to a LinearLayout by name alone, not in code.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class LayoutColorMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The seven ImageView fields are followed by seven LinearLayout fields with matching color
   * suffixes; nothing in this class ties one to the other.
   */
  @NonNull
  public final ImageView ivColorMenuBlack;

  @NonNull
  public final ImageView ivColorMenuBlue;

  @NonNull
  public final ImageView ivColorMenuBlueSea;

  @NonNull
  public final ImageView ivColorMenuGreen;

  @NonNull
  public final ImageView ivColorMenuPurple;

  @NonNull
  public final ImageView ivColorMenuRed;

  @NonNull
  public final ImageView ivColorMenuYellow;

  @NonNull
  public final LinearLayout llColorMenuBlack;

  @NonNull
  public final LinearLayout llColorMenuBlue;

  @NonNull
  public final LinearLayout llColorMenuBlueSea;

  @NonNull
  public final LinearLayout llColorMenuGreen;

  @NonNull
  public final LinearLayout llColorMenuPurple;

  @NonNull
  public final LinearLayout llColorMenuRed;

  @NonNull
  public final LinearLayout llColorMenuYellow;

  /**
   * All fourteen children are passed by position, and each group of seven shares one type, so
   * swapping two ImageView or two LinearLayout arguments in the call in bind would still compile
   * and silently mix up the fields.
   */
  private LayoutColorMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivColorMenuBlack, @NonNull ImageView ivColorMenuBlue,
      @NonNull ImageView ivColorMenuBlueSea, @NonNull ImageView ivColorMenuGreen,
      @NonNull ImageView ivColorMenuPurple, @NonNull ImageView ivColorMenuRed,
      @NonNull ImageView ivColorMenuYellow, @NonNull LinearLayout llColorMenuBlack,
      @NonNull LinearLayout llColorMenuBlue, @NonNull LinearLayout llColorMenuBlueSea,
      @NonNull LinearLayout llColorMenuGreen, @NonNull LinearLayout llColorMenuPurple,
      @NonNull LinearLayout llColorMenuRed, @NonNull LinearLayout llColorMenuYellow) {
    this.rootView = rootView;
    this.ivColorMenuBlack = ivColorMenuBlack;
    this.ivColorMenuBlue = ivColorMenuBlue;
    this.ivColorMenuBlueSea = ivColorMenuBlueSea;
    this.ivColorMenuGreen = ivColorMenuGreen;
    this.ivColorMenuPurple = ivColorMenuPurple;
    this.ivColorMenuRed = ivColorMenuRed;
    this.ivColorMenuYellow = ivColorMenuYellow;
    this.llColorMenuBlack = llColorMenuBlack;
    this.llColorMenuBlue = llColorMenuBlue;
    this.llColorMenuBlueSea = llColorMenuBlueSea;
    this.llColorMenuGreen = llColorMenuGreen;
    this.llColorMenuPurple = llColorMenuPurple;
    this.llColorMenuRed = llColorMenuRed;
    this.llColorMenuYellow = llColorMenuYellow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutColorMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached menu with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutColorMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value the menu's own root instead of the parent; attaching
    // happens by hand next.
    View root = inflater.inflate(R.layout.layout_color_menu, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutColorMenuBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the error.
    int id;
    missingId: {
      // Every ImageView is looked up before any LinearLayout. Example: if iv_color_menu_green and
      // ll_color_menu_red are both missing, the break happens at the green ImageView, so the
      // message names iv_color_menu_green and ll_color_menu_red is never checked.
      id = R.id.iv_color_menu_black;
      ImageView ivColorMenuBlack = ViewBindings.findChildViewById(rootView, id);
      if (ivColorMenuBlack == null) {
        break missingId;
      }

      id = R.id.iv_color_menu_blue;
      ImageView ivColorMenuBlue = ViewBindings.findChildViewById(rootView, id);
      if (ivColorMenuBlue == null) {
        break missingId;
      }

      id = R.id.iv_color_menu_blue_sea;
      ImageView ivColorMenuBlueSea = ViewBindings.findChildViewById(rootView, id);
      if (ivColorMenuBlueSea == null) {
        break missingId;
      }

      id = R.id.iv_color_menu_green;
      ImageView ivColorMenuGreen = ViewBindings.findChildViewById(rootView, id);
      if (ivColorMenuGreen == null) {
        break missingId;
      }

      id = R.id.iv_color_menu_purple;
      ImageView ivColorMenuPurple = ViewBindings.findChildViewById(rootView, id);
      if (ivColorMenuPurple == null) {
        break missingId;
      }

      id = R.id.iv_color_menu_red;
      ImageView ivColorMenuRed = ViewBindings.findChildViewById(rootView, id);
      if (ivColorMenuRed == null) {
        break missingId;
      }

      id = R.id.iv_color_menu_yellow;
      ImageView ivColorMenuYellow = ViewBindings.findChildViewById(rootView, id);
      if (ivColorMenuYellow == null) {
        break missingId;
      }

      // From here on, each LinearLayout lookup runs only because all seven ImageViews were found.
      id = R.id.ll_color_menu_black;
      LinearLayout llColorMenuBlack = ViewBindings.findChildViewById(rootView, id);
      if (llColorMenuBlack == null) {
        break missingId;
      }

      id = R.id.ll_color_menu_blue;
      LinearLayout llColorMenuBlue = ViewBindings.findChildViewById(rootView, id);
      if (llColorMenuBlue == null) {
        break missingId;
      }

      id = R.id.ll_color_menu_blue_sea;
      LinearLayout llColorMenuBlueSea = ViewBindings.findChildViewById(rootView, id);
      if (llColorMenuBlueSea == null) {
        break missingId;
      }

      id = R.id.ll_color_menu_green;
      LinearLayout llColorMenuGreen = ViewBindings.findChildViewById(rootView, id);
      if (llColorMenuGreen == null) {
        break missingId;
      }

      id = R.id.ll_color_menu_purple;
      LinearLayout llColorMenuPurple = ViewBindings.findChildViewById(rootView, id);
      if (llColorMenuPurple == null) {
        break missingId;
      }

      id = R.id.ll_color_menu_red;
      LinearLayout llColorMenuRed = ViewBindings.findChildViewById(rootView, id);
      if (llColorMenuRed == null) {
        break missingId;
      }

      id = R.id.ll_color_menu_yellow;
      LinearLayout llColorMenuYellow = ViewBindings.findChildViewById(rootView, id);
      if (llColorMenuYellow == null) {
        break missingId;
      }

      // Argument order here must match the constructor's parameter order one for one; a
      // ClassCastException is thrown if the root is not a ConstraintLayout.
      return new LayoutColorMenuBinding((ConstraintLayout) rootView, ivColorMenuBlack, ivColorMenuBlue, ivColorMenuBlueSea, ivColorMenuGreen, ivColorMenuPurple, ivColorMenuRed, ivColorMenuYellow, llColorMenuBlack, llColorMenuBlue, llColorMenuBlueSea, llColorMenuGreen, llColorMenuPurple, llColorMenuRed, llColorMenuYellow);
    }
    // Only a break reaches this line, so id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
